/*
 * Replaces the engine's scene with a new one built by reflection from a class, and remembers the
 * key of the scene last started. One lazily made instance is shared. Callers pass the current
 * scene only so its engine can be reached.
 */
package com.talnovel.defender;

import com.kk.content.SceneBundle;
import com.kk.engine.Engine;
import com.kk.entity.scene.Scene;

/**
 * Switches the engine's current scene.
 */
public class SceneMgr {

	private static SceneMgr instance = null;
	/** key of the current scene; a level screen's key is its theme */
	private int mSceneKey;

	private SceneMgr() {
	}

	public static SceneMgr getInstance() {
		if (instance == null) {
			instance = new SceneMgr();
		}
		return instance;
	}

	/**
	 * key of the level screen of a theme
	 */
	public int getGameSceneKey(int pTheme) {
		// The key is the theme itself: theme 3 gives key 3.
		return pTheme;
	}

	public int getSceneKey() {
		return mSceneKey;
	}

	public void startScene(Scene pCurrentScene, int pSceneKey, Class<? extends Scene> pSceneClass, int pFlag) {
		startScene(pCurrentScene, pSceneKey, pSceneClass, pFlag, new SceneBundle());
	}

	/**
	 * Replaces pCurrentScene by a new scene of pSceneClass, started with pBundle. The engine keeps no scene
	 * behind the current one, so pFlag changes nothing here.
	 */
	public void startScene(Scene pCurrentScene, int pSceneKey, Class<? extends Scene> pSceneClass, int pFlag,
			SceneBundle pBundle) {
		// Set before the scene is built, so it holds the new key even when building throws.
		mSceneKey = pSceneKey;
		try {
			// The class needs a public constructor that takes only an Engine, since getConstructor
			// finds no other.
			Scene scene = pSceneClass.getConstructor(Engine.class).newInstance(pCurrentScene.getEngine());
			pCurrentScene.getEngine().setScene(scene, pBundle);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(pSceneClass.getName(), e);
		}
	}
}
