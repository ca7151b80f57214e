/*
 * Builds a level's screen when the engine creates the scene. It reads the player record from the
 * bundle, then adds the fight layer, the skill bar and the dialog layer, in that order. The
 * getters let the skill dialogs and the fight layer reach one another.
 */
package com.talnovel.defender.game.scene;

import com.kk.content.SceneBundle;
import com.kk.engine.Engine;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.game.dialog.GameFailDialog;
import com.talnovel.defender.game.entity.ui.group.SkillGroup;
import com.talnovel.defender.game.layer.GameFightLayer;
import com.talnovel.defender.vo.Vo_Player;

/**
 * A level being played: the fight layer, the skill bar along the bottom, and the dialog layer on top.
 */
public class GameScene extends Scene implements IConstant {

	private Vo_Player mVo_Player;
	private GameFightLayer mGameFightLayer;
	private SkillGroup mSkillGroup;
	private EntityGroup mGameDialogLayer;
	private GameFailDialog mFailDialog;

	public GameScene(Engine pEngine) {
		super(pEngine);
	}

	@Override
	public void onSceneCreate(SceneBundle pBundle) {
		// Must be read first, because the fight layer's constructor loads its map from this
		// record.
		mVo_Player = (Vo_Player) pBundle.getObjectExtra(GAMESCENE_BUNDLE_KEY);

		mGameFightLayer = new GameFightLayer(this);
		attachChild(mGameFightLayer);

		mSkillGroup = new SkillGroup(this);
		mSkillGroup.setCentrePositionX(CAMERA_WIDTH / 2);
		// Aligned to the bottom of the screen: a bar 80 high sits at y = 400.
		mSkillGroup.setPositionY(CAMERA_HEIGHT - mSkillGroup.getHeight());
		attachChild(mSkillGroup);

		// Attached last, after the other layers. The skill toasts and the fail dialog attach to
		// this layer.
		mGameDialogLayer = new EntityGroup(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this);
		attachChild(mGameDialogLayer);
	}

	public Vo_Player getVo_Player() {
		return mVo_Player;
	}

	public GameFightLayer getGameFightLayer() {
		return mGameFightLayer;
	}

	public SkillGroup getSkillGroup() {
		return mSkillGroup;
	}

	public EntityGroup getGameDialogLayer() {
		return mGameDialogLayer;
	}

	public void setmFailDialog(GameFailDialog pFailDialog) {
		mFailDialog = pFailDialog;
	}
}
