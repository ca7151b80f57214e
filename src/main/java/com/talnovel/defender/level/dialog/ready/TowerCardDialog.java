/*
 * Shows the ready panel for one level, centred on the screen. It has three tower cards, a close
 * button and a start button. Each card uses tile 0 when its tower is saved as bought and tile 1
 * otherwise. Start hands the level scene a new player record for the theme and level, and close
 * detaches the panel.
 */
package com.talnovel.defender.level.dialog.ready;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.DataUtil;
import com.talnovel.defender.vo.Vo_Player;

/**
 * Ready to play a level: the tower cards, lit (tile 0) where the tower is owned, and start.
 */
public class TowerCardDialog extends DialogGroup implements ButtonSprite.OnClickListener {

	private static final String[] TOWER_CARDS = { "checkpoint_item_fc", "checkpoint_item_hhl", "checkpoint_item_zdj" };

	private int mTheme;
	private int mLevel;
	private ScaleButtonSprite mCancelBtn;
	private ScaleButtonSprite mStartBtn;

	/**
	 * @param pLevel 1 for the first level
	 * @param pIsAuto kept for the callers; the dialog always waits for start
	 */
	public TowerCardDialog(EntityGroup pParent, int pTheme, int pLevel, boolean pIsAuto) {
		// The theme and level are kept only to build the player record when start is tapped.
		super(pParent);
		mTheme = pTheme;
		mLevel = pLevel;

		PackerGroup contentGroup = new PackerGroup(getScene());
		PackerSprite dialogBg = new PackerSprite("comm_frame_m", mVertexBufferObjectManager);
		contentGroup.attachChild(dialogBg);
		// The group is sized to the background before the cards and buttons are added, so centring
		// uses the background's bounds.
		contentGroup.setWrapSize();

		for (int i = 0; i < TOWER_CARDS.length; i++) {
			PackerSprite card = new PackerSprite(TOWER_CARDS[i], mVertexBufferObjectManager);
			card.setCurrentTileIndex(DataUtil.getIsAlreadyBuyTowerStatic(getActivity(), TOWER_CARDS[i]) ? 0 : 1);
			// Cards sit at quarters of the background's width: a 600-wide background puts them at
			// x 150, 300 and 450.
			card.setCentrePosition(dialogBg.getWidth() * (i + 1) / 4, dialogBg.getCentreY());
			contentGroup.attachChild(card);
		}

		mCancelBtn = new ScaleButtonSprite(0, 0, "comm_redbutton_shut", mVertexBufferObjectManager, this);
		mCancelBtn.setRightPositionX(dialogBg.getRightX());
		contentGroup.attachChild(mCancelBtn);

		mStartBtn = new ScaleButtonSprite(0, 0, "comm_button_green", mVertexBufferObjectManager, this);
		mStartBtn.setCentrePosition(dialogBg.getCentreX(), dialogBg.getBottomY() - 13);
		contentGroup.attachChild(mStartBtn);
		PackerSprite startTxt = new PackerSprite("checkpoint_word_start", mVertexBufferObjectManager);
		startTxt.setCentrePosition(mStartBtn.getCentreX(), mStartBtn.getCentreY());
		contentGroup.attachChild(startTxt);

		contentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(contentGroup);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		// Close detaches the panel. Start requires the scene to be a LevelScene and passes the
		// level as a zero-based string, so level 1 becomes "0". This handler does not cancel the
		// panel on start.
		if (pButtonSprite == mCancelBtn) {
			cancel();
		} else if (pButtonSprite == mStartBtn) {
			((LevelScene) getScene()).startGame(new Vo_Player(mTheme, (mLevel - 1) + ""));
		}
	}
}
