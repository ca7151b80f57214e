/*
 * A button that shrinks to its scale number while the finger is down or moving on it. The scale
 * number is 0.9 unless setScaleNum changes it.
 */
package com.talnovel.defender.basic;

import android.view.MotionEvent;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A button that shrinks to its scale number while pressed.
 */
public class ScaleButtonSprite extends ButtonSprite {

	private float mScaleNum = 0.9f;

	public ScaleButtonSprite(float pX, float pY, String pRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	public void setScaleNum(float pScaleNum) {
		mScaleNum = pScaleNum;
	}

	@Override
	public boolean onAreaTouched(int pAction, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Any other action, such as up or cancel, sets the scale back to 1. The base class still
		// receives every touch, so clicks work as usual.
		setScale(pAction == MotionEvent.ACTION_DOWN || pAction == MotionEvent.ACTION_MOVE ? mScaleNum : 1);
		return super.onAreaTouched(pAction, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
