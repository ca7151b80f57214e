/*
 * Runs a cooldown timer from startCD; onManagedUpdate counts the time and holds it while paused.
 * When the elapsed time reaches mCdTimes, the timer stops, hides this entity and sets the
 * real-press flag that isRealPress reports. getFrameName gives a label of the time left, but only
 * while real-show is set.
 */
package com.talnovel.defender.util;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * The cooldown sweep over a round button: it runs for its cd times in seconds, held while paused, then hides and
 * lets the button be pressed again.
 */
public class CDMesh extends Entity {

	private int mCdTimes;
	private float mElapsed;
	private boolean mRunning;
	private boolean mPause;
	private boolean mRealPress;
	private boolean mRealShow;

	public CDMesh(float pRadius, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pRadius * 2, pRadius * 2);
	}

	public void setCdTimes(int pCdTimes) {
		mCdTimes = pCdTimes;
	}

	public boolean isRealPress() {
		return mRealPress;
	}

	public void setRealPress(boolean pRealPress) {
		mRealPress = pRealPress;
	}

	public void setRealShow(boolean pRealShow) {
		mRealShow = pRealShow;
	}

	public void setPause(boolean pPause) {
		mPause = pPause;
	}

	public void startCD() {
		mElapsed = 0;
		mRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mRunning || mPause) {
			return;
		}
		// Pausing holds mElapsed where it is; a cd of 0 ends at the first unpaused update.
		mElapsed += pSecondsElapsed;
		if (mElapsed >= mCdTimes) {
			mRunning = false;
			mRealShow = false;
			setVisible(false);
			setRealPress(true);
		}
	}

	/** the part of the cooldown left, in percent */
	@Override
	protected String getFrameName() {
		// With a 10 s cd after 2 s: 100 - 100 * 2 / 10 = 80, shown as "cd 80%". While real-show is
		// off the label is null.
		return mRealShow ? "cd " + Math.round(100 - 100 * mElapsed / mCdTimes) + "%" : null;
	}
}
