/*
 * The heart skill. It gives the fight layer one life, up to the starting lives, and then shows the
 * heart toast on the game's dialog layer.
 */
package com.talnovel.defender.game.entity.skill;

import com.talnovel.defender.common.dialog.ToastSpriteDialog;
import com.talnovel.defender.game.scene.GameScene;

/**
 * Heart: gives back a life.
 */
public class AddBloodDialog extends ToastSpriteDialog {

	private GameScene mGameScene;

	public AddBloodDialog(GameScene pGameScene) {
		super(pGameScene.getGameDialogLayer(), "skill_effect_heart");
		mGameScene = pGameScene;
	}

	@Override
	public void show() {
		mGameScene.getGameFightLayer().addLife();
		super.show();
	}
}
