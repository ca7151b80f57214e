/*
 * Supplies NumberBarGroup with the player's power total read from DataUtil, drawn with the
 * checkpoint_power_bar frame at y 7, where LevelScreenTest expects it at 640,7.
 */
package com.talnovel.defender.level.entity;

import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.util.DataUtil;

/**
 * The player's power.
 */
public class PowerBarGroup extends NumberBarGroup {

	public PowerBarGroup(LevelScene pLevelScene) {
		super(pLevelScene, "checkpoint_power_bar");
		setPositionY(7);
	}

	@Override
	protected int getNum() {
		return DataUtil.getPowerTotalNum(getActivity());
	}
}
