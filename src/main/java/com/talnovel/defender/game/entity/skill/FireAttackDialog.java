/*
 * The fireball skill. It removes every monster now on the road without costing lives, and then
 * shows the fireball toast on the game's dialog layer.
 */
package com.talnovel.defender.game.entity.skill;

import com.talnovel.defender.common.dialog.ToastSpriteDialog;
import com.talnovel.defender.game.scene.GameScene;

/**
 * Fireball: clears the monsters on the road.
 */
public class FireAttackDialog extends ToastSpriteDialog {

	private GameScene mGameScene;

	public FireAttackDialog(GameScene pGameScene) {
		super(pGameScene.getGameDialogLayer(), "skill_effect_fireball");
		mGameScene = pGameScene;
	}

	@Override
	public void show() {
		mGameScene.getGameFightLayer().clearMonsters();
		super.show();
	}
}
