// Stand-in for the com.kk engine (no renderer): runs modifiers one after another.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(null);
		mModifiers = pModifiers;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (mIndex < mModifiers.length && (used < pSecondsElapsed || used == 0)) {
			used += mModifiers[mIndex].onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifiers[mIndex].isFinished()) {
				break;
			}
			mIndex++;
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mIndex == mModifiers.length;
	}
}
