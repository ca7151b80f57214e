/*
 * A group built at the origin with zero size. It takes the size of its children only when
 * setWrapSize is called.
 */
package com.talnovel.defender.basic;

import com.kk.entity.Entity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;

/**
 * A group that takes the size of what it holds.
 */
public class PackerGroup extends EntityGroup {

	public PackerGroup(Scene pScene) {
		super(0, 0, 0, 0, pScene);
	}

	/**
	 * size from the origin to the right and bottom edges of the children
	 */
	public void setWrapSize() {
		// Measured from the group's own origin: one child at (10, 20) sized 30×40 gives 40×60, and
		// with no children the size stays 0×0.
		float width = 0;
		float height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			Entity child = getChildByIndex(i);
			width = Math.max(width, child.getRightX());
			height = Math.max(height, child.getBottomY());
		}
		setSize(width, height);
	}

	public void setDisplay(boolean pDisplay) {
		setVisible(pDisplay);
	}
}
