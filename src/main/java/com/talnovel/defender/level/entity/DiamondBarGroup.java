/*
 * A number bar showing the saved diamond count. It reads the count from DataUtil on every frame
 * update.
 */
package com.talnovel.defender.level.entity;

import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.util.DataUtil;

/**
 * The player's diamonds.
 */
public class DiamondBarGroup extends NumberBarGroup {

	public DiamondBarGroup(LevelScene pLevelScene) {
		super(pLevelScene, "checkpoint_diamond_bar");
	}

	@Override
	protected int getNum() {
		return DataUtil.getPlayerDiamond(getActivity());
	}
}
