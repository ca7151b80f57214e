/*
 * Holds the screen size used by the engine, full-screen groups and layers, and the keys under
 * which scene bundles carry a player record.
 */
package com.talnovel.defender;

/**
 * Constants shared across the game.
 */
public interface IConstant {
	/** camera size in pixels */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	/** bundle key of the Vo_Player a GameScene plays */
	public static final String GAMESCENE_BUNDLE_KEY = "gamescene_bundle_key";
	/** bundle key of the Vo_Player a LevelScene replays */
	public static final String LEVELSCENE_BUNDLE_KEY = "levelscene_bundle_key";
}
