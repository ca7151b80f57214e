// Stand-in for the com.kk engine (no renderer): a sprite that takes touches and tells its listener of a tap.
package com.kk.entity.sprite;

import android.view.MotionEvent;

import com.kk.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends AnimatedSprite {

	public static interface OnClickListener {
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final OnClickListener mOnClickListener;

	public ButtonSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager);
		mOnClickListener = pOnClickListener;
	}

	/** An up inside the button, after its down, is a tap. */
	@Override
	public boolean onAreaTouched(int pAction, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pAction == MotionEvent.ACTION_UP && contains(pTouchAreaLocalX, pTouchAreaLocalY)) {
			mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}
}
