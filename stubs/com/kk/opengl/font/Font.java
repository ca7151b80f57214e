// Stand-in for the com.kk engine (no renderer): a typeface at a size, which measures text.
package com.kk.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	private final Paint mPaint = new Paint();
	private final float mSize;

	public Font(Typeface pTypeface, float pSize) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mSize = pSize;
	}

	public float measureText(String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		return mSize;
	}
}
