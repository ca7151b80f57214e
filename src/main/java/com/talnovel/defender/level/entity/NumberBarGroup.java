/*
 * A bar region with a digit number on it. Every frame it asks the subclass for the value and
 * redraws the number only when the value differs from the one shown.
 */
package com.talnovel.defender.level.entity;

import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.level.scene.LevelScene;

/**
 * A bar with a number that follows the saved value as it changes.
 */
public abstract class NumberBarGroup extends PackerGroup {

	private NumberGroupStatic mNumber;
	/**
	 * Starts at -1, so the first showNum draws any non-negative value.
	 */
	private int mShownNum = -1;

	public NumberBarGroup(LevelScene pLevelScene, String pBarRegionName) {
		super(pLevelScene);
		attachChild(new PackerSprite(pBarRegionName, mVertexBufferObjectManager));
		// The group is sized to the bar before the number joins, so the number never changes the
		// size used to place it.
		setWrapSize();
		mNumber = new NumberGroupStatic("checkpoint_bar_number", pLevelScene);
		attachChild(mNumber);
		// Runs inside this constructor, before a subclass's own fields are set, so getNum must not
		// depend on them.
		showNum();
	}

	protected abstract int getNum();

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		showNum();
	}

	private void showNum() {
		int num = getNum();
		if (num != mShownNum) {
			mShownNum = num;
			mNumber.setNum(num + "");
			// The number is centred half the bar's height to the right of the bar's middle: a
			// 200×40 bar puts it at (120, 20).
			mNumber.setCentrePosition(getWidthHalf() + getHeightHalf(), getHeightHalf());
		}
	}
}
