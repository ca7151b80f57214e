// Stand-in for the com.kk engine (no renderer): the root of what is shown. It takes the view's touches in camera
// coordinates and hands them to the topmost visible entity that takes them.
package com.kk.entity.scene;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.kk.content.SceneBundle;
import com.kk.engine.Engine;
import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class Scene extends Entity {

	private final Engine mEngine;
	private Entity mTouchTarget;

	public Scene(Engine pEngine) {
		super(0, 0, pEngine.getCameraWidth(), pEngine.getCameraHeight());
		mEngine = pEngine;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public Activity getActivity() {
		return mEngine.getActivity();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	/** Called once the engine shows this scene, with the bundle it was started with. */
	public void onSceneCreate(SceneBundle pBundle) {
	}

	/** A key of the device; true takes it. */
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	/** A touch down goes to the entity that takes it; its moves and its up follow it there. */
	public boolean onSceneTouchEvent(int pAction, float pSceneX, float pSceneY) {
		if (pAction == MotionEvent.ACTION_DOWN) {
			mTouchTarget = findTouchArea(pSceneX, pSceneY);
			return mTouchTarget != null;
		}
		Entity target = mTouchTarget;
		if (pAction == MotionEvent.ACTION_UP || pAction == MotionEvent.ACTION_CANCEL) {
			mTouchTarget = null;
		}
		if (target == null) {
			return false;
		}
		float[] local = target.convertSceneToLocal(pSceneX, pSceneY);
		return target.onAreaTouched(pAction, local[0], local[1]);
	}
}
