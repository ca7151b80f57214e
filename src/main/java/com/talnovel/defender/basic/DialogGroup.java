/*
 * A full-camera group built on its parent's scene. show attaches it to that parent and cancel
 * detaches it again.
 */
package com.talnovel.defender.basic;

import com.kk.entity.group.EntityGroup;
import com.talnovel.defender.IConstant;

/**
 * A full-screen group over its parent; while shown it takes every tap that its children leave.
 */
public class DialogGroup extends EntityGroup implements IConstant {

	private EntityGroup mParent;

	public DialogGroup(EntityGroup pParent) {
		super(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, pParent.getScene());
		mParent = pParent;
	}

	public void show() {
		mParent.attachChild(this);
	}

	public void cancel() {
		detachSelf();
	}

	@Override
	public boolean onAreaTouched(int pAction, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning true claims the tap, so nothing below the dialog gets it. A subclass returns
		// false to let taps through.
		return true;
	}
}
