/*
 * One map cell: the packed region to draw and its grid index. The fight layer turns the index into
 * pixels at 50 per cell.
 */
package com.talnovel.defender.game.vo.data;

/**
 * A road cell of a level map.
 */
public class Vo_RoadTMX {

	private String mRegionName;
	/** cell index, 16 cells a row */
	private int mIndexInGrids;

	public String getRegionName() {
		return mRegionName;
	}

	public void setRegionName(String pRegionName) {
		mRegionName = pRegionName;
	}

	public int getIndexInGrids() {
		return mIndexInGrids;
	}

	public void setIndexInGrids(int pIndexInGrids) {
		mIndexInGrids = pIndexInGrids;
	}
}
