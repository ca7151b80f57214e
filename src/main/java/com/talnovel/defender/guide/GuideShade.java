/*
 * Shows a shade over a layer with one region to tap at a given spot; DialogGroup swallows every
 * other tap. Tapping the region saves the guide as done, removes the shade, and then runs the
 * caller's callback.
 */
package com.talnovel.defender.guide;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerButton;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.util.DataUtil;

/**
 * The first-run guide: a shade over the layer with one spot to tap. The tap ends the guide.
 */
public class GuideShade extends DialogGroup implements ButtonSprite.OnClickListener {

	public static interface OnGuideButtonClickCallback {
		public void onGuideButtonClick();
	}

	private OnGuideButtonClickCallback mCallback;

	public GuideShade(EntityGroup pLayer) {
		super(pLayer);
	}

	/**
	 * shows the guide step's region at pX, pY
	 */
	public void show(int pStep, float pX, float pY, String pRegionName, OnGuideButtonClickCallback pCallback) {
		mCallback = pCallback;
		attachChild(new PackerSprite("guide_shade", mVertexBufferObjectManager));
		attachChild(new PackerButton(pX, pY, pRegionName, mVertexBufferObjectManager, this));
		// The shade attaches itself to the layer only after the callback and both children are
		// set.
		show();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		DataUtil.setGuide(getActivity(), true);
		cancel();
		// Runs after cancel, so the shade is already detached when the callback acts.
		mCallback.onGuideButtonClick();
	}
}
