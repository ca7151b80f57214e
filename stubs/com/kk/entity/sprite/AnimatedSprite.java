// Stand-in for the com.kk engine (no renderer): a sprite of a texture region, sized by it, showing one of its tiles.
package com.kk.entity.sprite;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

public class AnimatedSprite extends Entity {

	private final String mRegionName;
	private final int mTileCount;
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, RegionRes.getRegionSize(pRegionName)[0], RegionRes.getRegionSize(pRegionName)[1]);
		mRegionName = pRegionName;
		mTileCount = RegionRes.getTileCount(pRegionName);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mTileCount) {
			throw new IndexOutOfBoundsException(mRegionName + " has no tile " + pTileIndex);
		}
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected String getFrameName() {
		return mTileCount > 1 ? mRegionName + "#" + mCurrentTileIndex : mRegionName;
	}
}
