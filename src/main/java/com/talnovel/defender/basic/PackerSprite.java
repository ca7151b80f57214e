/*
 * An animated sprite from a named packed region. The shorter constructor places it at the origin,
 * for callers that position it afterwards by its centre or edges.
 */
package com.talnovel.defender.basic;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite of a packed texture region.
 */
public class PackerSprite extends AnimatedSprite {

	public PackerSprite(String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, pRegionName, pVertexBufferObjectManager);
	}

	public PackerSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager);
	}
}
