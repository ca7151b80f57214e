/*
 * Starts the game. It builds the engine at the camera size, shows the engine's view, and loads
 * audio and the payment SDK. Only then does it open the menu scene. After that it passes key
 * presses to the current scene, and passes pause, resume, destroy and activity results to the SDK.
 */
package com.talnovel.defender;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.kk.engine.Engine;
import com.talnovel.defender.menu.scene.MenuScene;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;

/**
 * The start: the engine's view as content, the SDKs, then the menu.
 */
public class MainActivity extends Activity implements IConstant {

	private Engine mEngine;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		setContentView(mEngine.getView());
		AudRes.init(this);
		MMSDK.getInstance().initSDK(this);
		// Comes after the audio and SDK set-up. The menu starts with scene key 0 and, through the
		// shorter overload, an empty bundle.
		SceneMgr.getInstance().startScene(mEngine.getScene(), 0, MenuScene.class, 0);
	}

	public Engine getEngine() {
		return mEngine;
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The scene gets each key first. The activity's default handling runs only when the scene
		// returns false.
		return mEngine.getScene().onKeyDown(pKeyCode, pEvent) || super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MMSDK.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MMSDK.onResume();
	}

	@Override
	protected void onDestroy() {
		mEngine.stop();
		MMSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		// The SDK returns true for results it handled. Any other result goes to the default
		// handling.
		if (!MMSDK.getInstance().onActivityResult(pRequestCode, pResultCode, pData)) {
			super.onActivityResult(pRequestCode, pResultCode, pData);
		}
	}
}
