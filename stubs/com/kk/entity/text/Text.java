// Stand-in for the com.kk engine (no renderer): a line of text, sized by its font.
package com.kk.entity.text;

import com.kk.entity.Entity;
import com.kk.opengl.font.Font;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final String mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont.measureText(pText.toString()), pFont.getLineHeight());
		mText = pText.toString();
	}

	@Override
	protected String getFrameName() {
		return "\"" + mText + "\"";
	}
}
