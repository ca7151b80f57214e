// Stand-in for the com.kk engine's fonts: the font asset font/<name>.ttf at one size.
package com.kk.res;

import android.content.Context;
import android.graphics.Typeface;

import com.kk.opengl.font.Font;

public class FontRes {

	private static final float SIZE = 24;
	private static Context sContext;

	public static void init(Context pContext) {
		sContext = pContext.getApplicationContext();
	}

	public static Font getFont(String pName) {
		return new Font(Typeface.createFromAsset(sContext.getAssets(), "font/" + pName + ".ttf"), SIZE);
	}
}
