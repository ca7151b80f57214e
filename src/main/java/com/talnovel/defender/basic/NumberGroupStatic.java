/*
 * Turns a digit string into a row of tiles and then sizes the group to fit that row. Each tile
 * sprite starts at the previous one's right edge.
 */
package com.talnovel.defender.basic;

import com.kk.entity.scene.Scene;

/**
 * A number drawn with the digit tiles (0 to 9) of a region.
 */
public class NumberGroupStatic extends PackerGroup {

	private String mRegionName;

	public NumberGroupStatic(String pRegionName, Scene pScene) {
		super(pScene);
		mRegionName = pRegionName;
	}

	public void setNum(String pNum) {
		detachChildren();
		float x = 0;
		for (int i = 0; i < pNum.length(); i++) {
			PackerSprite digit = new PackerSprite(x, 0, mRegionName, mVertexBufferObjectManager);
			// The tile index is the character minus '0', so "305" shows tiles 3, 0 and 5.
			digit.setCurrentTileIndex(pNum.charAt(i) - '0');
			attachChild(digit);
			x = digit.getRightX();
		}
		setWrapSize();
	}
}
