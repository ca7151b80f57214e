// Stand-in for the com.kk engine (no renderer): a modifier that runs for a duration and tells its listener.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;
	private boolean mStarted;
	private boolean mFinished;

	public EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = onStep(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	/** Runs one step; returns the seconds it used. */
	protected abstract float onStep(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isDone();
}
