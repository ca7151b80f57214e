/*
 * Shows the main menu and turns its taps into scene changes or dialogs. onSceneCreate puts the
 * start button at the screen centre and the settings button in the bottom-right corner, adds the
 * dialog layer last, and starts the looping menu music. Start opens LevelScene, settings opens
 * SettingDialog, and the back key opens ExitDialog; both dialogs go on the same layer.
 */
package com.talnovel.defender.menu.scene;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.engine.Engine;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.SceneMgr;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.menu.dialog.ExitDialog;
import com.talnovel.defender.menu.dialog.SettingDialog;
import com.talnovel.defender.res.AudRes;

/**
 * The menu: start and settings buttons, and the dialog layer on top.
 */
public class MenuScene extends Scene implements ButtonSprite.OnClickListener, IConstant {

	private ScaleButtonSprite mStartButton;
	private ScaleButtonSprite mSettingButton;
	private EntityGroup mMenuDialogLayer;

	public MenuScene(Engine pEngine) {
		super(pEngine);
	}

	@Override
	public void onSceneCreate(SceneBundle pBundle) {
		mStartButton = new ScaleButtonSprite(0, 0, "menu_button_start", getVertexBufferObjectManager(), this);
		mStartButton.setCentrePosition(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2);
		attachChild(mStartButton);

		mSettingButton = new ScaleButtonSprite(0, 0, "menu_button_setting", getVertexBufferObjectManager(), this);
		// The right and bottom edges each sit 7 px inside the screen; the height is read after the
		// sprite exists, so the margin holds for any frame size.
		mSettingButton.setRightPositionX(CAMERA_WIDTH - 7);
		mSettingButton.setPositionY(CAMERA_HEIGHT - 7 - mSettingButton.getHeight());
		attachChild(mSettingButton);

		mMenuDialogLayer = new EntityGroup(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this);
		attachChild(mMenuDialogLayer);

		AudRes.playMusic("mfx/Main_BGMusic.mp3");
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		if (pButtonSprite == mStartButton) {
			// Always opens the level screen under the game scene key of theme 1.
			SceneMgr.getInstance().startScene(this, SceneMgr.getInstance().getGameSceneKey(1), LevelScene.class, 1);
		} else if (pButtonSprite == mSettingButton) {
			new SettingDialog(mMenuDialogLayer).show();
		}
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Other keys return false, so this scene does not handle them; back is consumed once the
		// exit dialog has opened.
		if (pKeyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		new ExitDialog(mMenuDialogLayer).show();
		return true;
	}
}
