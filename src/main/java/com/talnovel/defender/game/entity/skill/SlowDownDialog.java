/*
 * The ice skill. It restarts the fight layer's slow-down timer, which halves monster pace, and
 * then shows the ice toast on the dialog layer.
 */
package com.talnovel.defender.game.entity.skill;

import com.talnovel.defender.common.dialog.ToastSpriteDialog;
import com.talnovel.defender.game.scene.GameScene;

/**
 * Ice: slows the monsters down for a while.
 */
public class SlowDownDialog extends ToastSpriteDialog {

	private GameScene mGameScene;

	public SlowDownDialog(GameScene pGameScene) {
		super(pGameScene.getGameDialogLayer(), "skill_effect_ice");
		mGameScene = pGameScene;
	}

	@Override
	public void show() {
		mGameScene.getGameFightLayer().slowDown();
		super.show();
	}
}
