// Stand-in for the com.kk engine: no OpenGL and no drawing. It holds the current scene, ticks it at a fixed step
// through a Handler on the main looper, hands the view's touches to it in camera coordinates, and can list the
// current frame as text.
package com.kk.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.kk.content.SceneBundle;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.FontRes;
import com.kk.res.RegionRes;

public class Engine {

	private static final long STEP_MILLISECONDS = 20;

	private final Activity mActivity;
	private final float mCameraWidth;
	private final float mCameraHeight;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final View mView;
	private Scene mScene;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			mScene.onUpdate(STEP_MILLISECONDS / 1000f);
			mHandler.postDelayed(this, STEP_MILLISECONDS);
		}
	};

	public Engine(Activity pActivity, float pCameraWidth, float pCameraHeight) {
		mActivity = pActivity;
		mCameraWidth = pCameraWidth;
		mCameraHeight = pCameraHeight;
		RegionRes.init(pActivity);
		FontRes.init(pActivity);
		mView = new View(pActivity) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				return mScene.onSceneTouchEvent(pEvent.getActionMasked(), pEvent.getX() * mCameraWidth / getWidth(),
						pEvent.getY() * mCameraHeight / getHeight());
			}
		};
		mScene = new Scene(this);
		mHandler.postDelayed(mTick, STEP_MILLISECONDS);
	}

	public View getView() {
		return mView;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public float getCameraWidth() {
		return mCameraWidth;
	}

	public float getCameraHeight() {
		return mCameraHeight;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public Scene getScene() {
		return mScene;
	}

	/** Shows the scene in place of the current one and starts it with the bundle. */
	public void setScene(Scene pScene, SceneBundle pBundle) {
		mScene = pScene;
		pScene.onSceneCreate(pBundle);
	}

	/** Stops the ticks. */
	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	/** The frame a renderer would draw: each visible region or text with its rectangle, in drawing order. */
	public String getFrame() {
		StringBuilder frame = new StringBuilder();
		mScene.appendFrame(frame, 0, 0, 1);
		return frame.toString();
	}
}
