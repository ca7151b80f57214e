/*
 * Builds the top bar of a level screen and routes its taps. A row of buttons runs from the
 * top-left corner: back, store and two gift buttons. The diamond bar is centred in the layer and
 * the power bar sits at its right edge. The constructor registers the layer with its `LevelScene`,
 * builds the widgets, and shows a guide shade while the guide is unfinished. Taps either return to
 * the menu scene or open a dialog on the scene's dialog layer. The guide shade's button calls back
 * into this layer to open a tower card dialog.
 */
package com.talnovel.defender.level.layer;

import com.kk.entity.sprite.ButtonSprite;
import com.talnovel.defender.SceneMgr;
import com.talnovel.defender.basic.PackerButton;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.guide.GuideGiftDialog;
import com.talnovel.defender.guide.GuideShade;
import com.talnovel.defender.level.dialog.ready.TowerCardDialog;
import com.talnovel.defender.level.entity.DiamondBarGroup;
import com.talnovel.defender.level.entity.PowerBarGroup;
import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.menu.scene.MenuScene;
import com.talnovel.defender.pay.dialog.HappyGiftDialog;
import com.talnovel.defender.pay.dialog.StoreDialog;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.DataUtil;

public class LevelUiLayer  extends BaseLevelLayer implements ButtonSprite.OnClickListener, GuideShade.OnGuideButtonClickCallback {
	private LevelScene mLevelScene;
	private ScaleButtonSprite mBackToMenuButton;
	private PackerButton fankuiButton;
	private ScaleButtonSprite mStoreButton;
	private ScaleButtonSprite mNewButton;
	private ScaleButtonSprite mGiftButton;
	private DiamondBarGroup mDiamondBarGroup;
	private PowerBarGroup mPowerBarGroup; 
	private GuideShade mGuideShade;
	
	public LevelUiLayer(LevelScene pLevelScene) {
		super(pLevelScene);
		mLevelScene = pLevelScene;
		
		// Registers this layer on the scene before any child widget is built, so the scene already
		// holds it when `init` runs.
		mLevelScene.setmLevelUiLayer(this);
		
		init();
		// The shade is given this layer as its guide callback, so its button ends in
		// `onGuideButtonClick` below.
		if(!DataUtil.getGuide(getActivity())){
			// guide not finished yet: show the guide shade
			mGuideShade = new GuideShade(this);
			mGuideShade.show(0, 90, 133, "checkpoint_checkpoint_guide", this);
		}
	}
	
	private void init() {
		// back to menu button 
		mBackToMenuButton = new ScaleButtonSprite(7, 7, "comm_button_back", mVertexBufferObjectManager, this);		
		attachChild(mBackToMenuButton);		
		// store button 
		mStoreButton = new ScaleButtonSprite(0, 0, "checkpoint_button_shop", mVertexBufferObjectManager, this);
		// Each button in the row starts 7 px right of the previous one and shares the back
		// button's vertical centre. For example, if the back button at x = 7 is 60 px wide, it
		// ends at 67 and the store button starts at 74.
		mStoreButton.setX(mBackToMenuButton.getRightX() + 7);
		mStoreButton.setCentrePositionY(mBackToMenuButton.getCentreY());
		attachChild(mStoreButton);
		// feedback button (created but not attached)
		fankuiButton = new PackerButton(0, 0, "game_fankui", mVertexBufferObjectManager, this);
		fankuiButton.setX(mStoreButton.getRightX()+7);
		fankuiButton.setCentrePositionY(mBackToMenuButton.getCentreY());
		
		// new button 
		mNewButton = new ScaleButtonSprite(0, 0, "checkpoint_button_xslb", mVertexBufferObjectManager, this);
		mNewButton.setX(mStoreButton.getRightX() + 7);
		mNewButton.setCentrePositionY(mBackToMenuButton.getCentreY());
		attachChild(mNewButton);
		// happy gift button 
		mGiftButton = new ScaleButtonSprite(0, 0, "checkpoint_button_new_gift", mVertexBufferObjectManager, this);
		mGiftButton.setX(mNewButton.getRightX() + 7);
		mGiftButton.setCentrePositionY(mBackToMenuButton.getCentreY());
		attachChild(mGiftButton);
		// diamond bar group 
		mDiamondBarGroup = new DiamondBarGroup(mLevelScene);
		// The diamond bar is centred on the layer's own width and on the button row's vertical
		// centre.
		mDiamondBarGroup.setCentrePositionX(getCentreX());
		mDiamondBarGroup.setCentrePositionY(mBackToMenuButton.getCentreY());
		attachChild(mDiamondBarGroup);
		// power bar group 
		mPowerBarGroup = new PowerBarGroup(mLevelScene);
		// Only the power bar's right edge is set, flush with the layer width; its y is left as
		// built.
		mPowerBarGroup.setRightPositionX(getWidth());
		attachChild(mPowerBarGroup);
	}

	
	/**
	 * Every tap plays the click sound first, then is matched by reference against the stored
	 * buttons. A button with no branch only plays the sound.
	 */
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		if(pButtonSprite == mBackToMenuButton) {
			SceneMgr.getInstance().startScene(mLevelScene, 1, MenuScene.class, 0);
		} else if(pButtonSprite == mStoreButton) {
			// Each dialog branch makes its `MMSDK` call before opening a new dialog parented to
			// the scene's dialog layer, so each tap builds a fresh dialog.
			MMSDK.gameGoStoreFromMenuTj();
			new StoreDialog(mLevelScene.getmLevelDialogLayer(), "").show();
		} else if(pButtonSprite == mNewButton) { 
			MMSDK.clickNewGiftFromMenuTj();
			new GuideGiftDialog(mLevelScene.getmLevelDialogLayer()).show();
		} else if(pButtonSprite == mGiftButton) {
			MMSDK.clickHappyGiftFromMenuTj();
			new HappyGiftDialog(mLevelScene.getmLevelDialogLayer()).show();
		} 
	}

	/**
	 * Returns the power bar built in `init`; it is only set once the constructor has run.
	 */
	public PowerBarGroup getmPowerBarGroup() {
		return mPowerBarGroup;
	}

	public DiamondBarGroup getmDiamondBarGroup() {
		return mDiamondBarGroup;
	}

	/**
	 * Invoked by the guide shade when its button is tapped.
	 */
	@Override
	public void onGuideButtonClick() {
		new TowerCardDialog(mLevelScene.getmLevelDialogLayer(), 1, 1, false).show();
	}
	
	
}
