package com.talnovel.defender.game;

/**
 * Rules of a level being played.
 */
public interface GameConstant {
	/** size of a map cell, the maps' tile size, in pixels */
	public static final int GRID_SIZE = 50;
	/** lives at the start of a level */
	public static final int GAME_LIFE = 5;
	/** monster pace, in pixels a second */
	public static final float MONSTER_SPEED = 150;
	/** seconds between two monsters */
	public static final float MONSTER_INTERVAL = 2;
	/** part of the pace left while slowed down */
	public static final float SLOW_DOWN_RATE = 0.5f;
	/** seconds a slow-down lasts */
	public static final float SLOW_DOWN_TIME = 5;
}
