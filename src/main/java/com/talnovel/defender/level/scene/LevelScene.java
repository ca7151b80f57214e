/*
 * Builds the level-select screen when the scene is created and routes its taps. onSceneCreate
 * stacks three layers in order: the level buttons, the top bar, and a dialog layer that every
 * dialog opened here is attached to. A level button's position in mLevelButtons gives the level
 * number handed to the tower card dialog. If the bundle carries a Vo_Player with its auto flag
 * set, startGame goes straight on to this theme's game scene. Otherwise a pending store and the
 * seven-day dialog may open.
 */
package com.talnovel.defender.level.scene;

import com.kk.content.SceneBundle;
import com.kk.engine.Engine;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.SceneMgr;
import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.game.scene.GameScene;
import com.talnovel.defender.level.dialog.ready.TowerCardDialog;
import com.talnovel.defender.level.dialog.sevenday.SevenDaysData;
import com.talnovel.defender.level.dialog.sevenday.SevenDaysDialog;
import com.talnovel.defender.level.layer.LevelUiLayer;
import com.talnovel.defender.pay.dialog.StoreDialog;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.DataUtil;
import com.talnovel.defender.vo.Vo_Player;

import java.util.ArrayList;

/**
 * The level screen of a theme: a button for each open level, the top bar, and the dialog layer on top.
 */
public class LevelScene extends Scene implements ButtonSprite.OnClickListener, IConstant {

	/**
	 * Theme of this screen, taken from SceneMgr's scene key; it picks the game scene key in
	 * startGame and is passed to the tower cards.
	 */
	private int mTheme;
	/**
	 * Buttons in level order, so index 0 is level 1; onClick turns the index back into the level
	 * number.
	 */
	private ArrayList<ScaleButtonSprite> mLevelButtons = new ArrayList<ScaleButtonSprite>();
	private LevelUiLayer mLevelUiLayer;
	private EntityGroup mLevelDialogLayer;

	public LevelScene(Engine pEngine) {
		super(pEngine);
	}

	@Override
	public void onSceneCreate(SceneBundle pBundle) {
		mTheme = SceneMgr.getInstance().getSceneKey();

		// level layer: the first level where the guide points
		EntityGroup levelLayer = new EntityGroup(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this);
		// One button per open level, six to a row and 110 px apart: the eighth (i = 7) sits at 90
		// + 1 * 110 = 200, 133 + 1 * 110 = 243. With no level open the layer stays empty.
		for (int i = 0; i < DataUtil.getMainLevelOpen(getActivity()); i++) {
			ScaleButtonSprite levelButton = new ScaleButtonSprite(90 + i % 6 * 110, 133 + i / 6 * 110,
					"checkpoint_button_level", getVertexBufferObjectManager(), this);
			NumberGroupStatic levelNum = new NumberGroupStatic("checkpoint_bar_number", this);
			levelNum.setNum((i + 1) + "");
			levelNum.setCentrePosition(levelButton.getWidthHalf(), levelButton.getHeightHalf());
			levelButton.attachChild(levelNum);
			levelLayer.attachChild(levelButton);
			mLevelButtons.add(levelButton);
		}
		attachChild(levelLayer);

		// attachChild below adds the layer held in mLevelUiLayer, which only setmLevelUiLayer
		// assigns.
		new LevelUiLayer(this);
		attachChild(mLevelUiLayer);

		// Attached after the level and top-bar layers, as the layer that all of this screen's
		// dialogs go on.
		mLevelDialogLayer = new EntityGroup(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this);
		attachChild(mLevelDialogLayer);

		Vo_Player vo_Player = (Vo_Player) pBundle.getObjectExtra(LEVELSCENE_BUNDLE_KEY);
		if (vo_Player != null && vo_Player.ismIsAuto()) {
			// again: the level is played at once
			startGame(vo_Player);
			// Returning here skips the store and seven-day dialogs while the game starts.
			return;
		}
		// The flag is cleared before the store opens, so the store opens once for each time the
		// flag is set; GameTest checks it is false after the lose screen's shop button.
		if (DataUtil.getAutoShowStoreDialog(getActivity())) {
			DataUtil.setAutoShowStoreDialog(getActivity(), false);
			new StoreDialog(mLevelDialogLayer, "").show();
		}
		// Attached after the store, so both dialogs can be open together; it opens on each
		// creation of this screen while equalsLastDate is false.
		if (!SevenDaysData.getVoSevenDays().equalsLastDate()) {
			new SevenDaysDialog(mLevelDialogLayer).show();
		}
	}

	/**
	 * plays the level
	 */
	public void startGame(Vo_Player pVo_Player) {
		// Hands the player to the game scene in a fresh bundle under GAMESCENE_BUNDLE_KEY; the
		// scene key comes from this screen's theme.
		SceneBundle bundle = new SceneBundle();
		bundle.putObjectExtra(GAMESCENE_BUNDLE_KEY, pVo_Player);
		SceneMgr.getInstance().startScene(this, SceneMgr.getInstance().getGameSceneKey(mTheme), GameScene.class, 1,
				bundle);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		// indexOf gives the 0-based position in build order, so the first button opens level 1.
		int level = mLevelButtons.indexOf(pButtonSprite) + 1;
		new TowerCardDialog(mLevelDialogLayer, mTheme, level, false).show();
	}

	public void setmLevelUiLayer(LevelUiLayer pLevelUiLayer) {
		mLevelUiLayer = pLevelUiLayer;
	}

	public EntityGroup getmLevelDialogLayer() {
		return mLevelDialogLayer;
	}
}
