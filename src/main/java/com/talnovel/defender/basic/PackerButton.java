/*
 * A click button drawn from a named packed region; position, region and listener go straight to
 * ButtonSprite.
 */
package com.talnovel.defender.basic;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A button of a packed texture region.
 */
public class PackerButton extends ButtonSprite {

	public PackerButton(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager, pOnClickListener);
	}
}
