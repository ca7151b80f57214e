/*
 * Plays a spine animation as a plain animated sprite. animate records whether the play loops and
 * which listener to use, and calls the listener's start at once. Each frame update then adds the
 * elapsed time, and the listener's end is called once a second has passed.
 */
package com.talnovel.defender.basic;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.spine.AnimationState;

/**
 * A spine animation, shown by its placeholder region. Played once, it ends after PLAY_TIME seconds.
 */
public class PackerAnimatedSpineSprite extends AnimatedSprite {

	private static final float PLAY_TIME = 1f;

	private boolean mLoop;
	private AnimationState.AnimationStateListener mListener;
	private float mPlayTime;

	public PackerAnimatedSpineSprite(float pX, float pY, String pName, Scene pScene) {
		super(pX, pY, pName, pScene.getVertexBufferObjectManager());
	}

	public void animate(boolean pLoop) {
		animate(pLoop, null, null);
	}

	public void animate(boolean pLoop, String pAnimationName, AnimationState.AnimationStateListener pListener) {
		mLoop = pLoop;
		mListener = pListener;
		mPlayTime = 0;
		if (mListener != null) {
			mListener.start(0);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// A looping play, or one without a listener, never ends. Once the time reaches the limit,
		// this check keeps end from firing again. For example, frames of 0.4, 0.4 and 0.3 s fire
		// it on the third frame.
		if (mLoop || mListener == null || mPlayTime >= PLAY_TIME) {
			return;
		}
		mPlayTime += pSecondsElapsed;
		if (mPlayTime >= PLAY_TIME) {
			mListener.end(0);
		}
	}

	public void setDisplay(boolean pDisplay) {
		setVisible(pDisplay);
	}
}
