// Stand-in for the com.kk engine (no renderer): a value that moves from one number to another over a duration.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public abstract class SingleValueModifier extends EntityModifier {

	private final float mDuration;
	private final float mFrom;
	private final float mTo;
	private float mSecondsElapsed;

	public SingleValueModifier(float pDuration, float pFrom, float pTo) {
		super(null);
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = (used == mDuration - mSecondsElapsed) ? mDuration : mSecondsElapsed + used;
		float percent = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		onSetValue(pItem, mFrom + (mTo - mFrom) * percent);
		return used;
	}

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
