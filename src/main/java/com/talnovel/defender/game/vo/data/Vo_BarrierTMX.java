/*
 * A barrier map cell. As a subclass of the road cell it has a region and a grid index, and it is
 * placed the same way.
 */
package com.talnovel.defender.game.vo.data;

/**
 * A barrier cell of a level map, with the size of its image.
 */
public class Vo_BarrierTMX extends Vo_RoadTMX {

	private int mWidth;
	private int mHeight;

	public void setWidth(int pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(int pHeight) {
		mHeight = pHeight;
	}
}
