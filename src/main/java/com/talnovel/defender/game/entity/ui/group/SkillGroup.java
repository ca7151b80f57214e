/*
 * Builds the in-game bar of three consumable skill buttons: heal, slow-down and fireball. Their
 * stock counts are loaded through DataUtil, and each button gets a count badge and a dark cooldown
 * overlay. A click on a button with stock spends one item, starts that button's cooldown and opens
 * the matching skill dialog. A click with no stock pauses the fight and opens the store on that
 * item instead. The counts live in the three mCurrent fields during play, and this class writes
 * them back only when one reaches zero or when saveAllPropNum is called.
 */
package com.talnovel.defender.game.entity.ui.group;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.color.Color;
import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.game.GameConstant;
import com.talnovel.defender.game.entity.skill.AddBloodDialog;
import com.talnovel.defender.game.entity.skill.FireAttackDialog;
import com.talnovel.defender.game.entity.skill.SlowDownDialog;
import com.talnovel.defender.game.scene.GameScene;
import com.talnovel.defender.pay.dialog.StoreDialog;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.CDMesh;
import com.talnovel.defender.util.DataUtil;
import com.talnovel.defender.util.LogKlw;

public class SkillGroup extends PackerGroup implements ButtonSprite.OnClickListener,GameConstant{
	
	
	/**
	 * Overlays start hidden with isRealPress true; showCD sets it false, which makes onClick
	 * ignore that button.
	 */
	private CDMesh mFireBallCDMesh;
	private CDMesh mIceCDMesh;
	private CDMesh mHeartCDMesh;
	/**
	 * "Pay" sprites that replace the count badge while a count is zero.
	 */
	private PackerSprite mAddFireBallPropPlus;
	private PackerSprite mAddIcePropPlus;
	private PackerSprite mAddHeartPropPlus;
	
	/**
	 * Working stock counts, read once in init; the badges and click logic use these fields, not
	 * stored data.
	 */
	private int mCurrentFireBallNum;
	private int mCurrentIceNum;
	private int mCurrentHeartNum;
	
	private NumberGroupStatic mFireBallNum;
	private NumberGroupStatic mIceNum;
	private NumberGroupStatic mHeartNum;
	
	private ScaleButtonSprite mFireBallButton;
	private ScaleButtonSprite mIceButton;
	private ScaleButtonSprite mHeartButton;
	
	private GameScene mGameScene;

	/**
	 * init must finish before setWrapSize so the wrapped size covers every child it attaches.
	 */
	public SkillGroup(GameScene pGameScene) {
		super(pGameScene);
		mGameScene = pGameScene;
		init();
		this.setWrapSize();

	}
	
	private void init(){
		
		// Counts are read before the badges are built, because addPropNumSprite uses them to
		// choose plus or number.
		mCurrentFireBallNum = DataUtil.getPlayerFireBallPropNum(getActivity());
		mCurrentIceNum = DataUtil.getPlayerIcePropNum(getActivity());
		mCurrentHeartNum = DataUtil.getPlayerHeartPropNum(getActivity());
		
		// The buttons are placed left to right: heart at x = -20, then each next button 13 units
		// past the previous button's right edge, so creation order fixes the layout.
		mHeartButton = new ScaleButtonSprite(-20, 0, "game_bottom_button_item_jiaxue",
				mVertexBufferObjectManager, this);
		mHeartButton.setScaleNum(0.97f);
		this.attachChild(mHeartButton);
		
		mIceButton = new ScaleButtonSprite(0, 0, "game_bottom_button_item_jiansu",
				mVertexBufferObjectManager, this);
		mIceButton.setX(mHeartButton.getRightX()+13);
		mIceButton.setScaleNum(0.97f);
		this.attachChild(mIceButton);
		
		mFireBallButton = new ScaleButtonSprite(0, 0, "game_bottom_button_item_huoyu",
				mVertexBufferObjectManager, this);
		mFireBallButton.setX(mIceButton.getRightX()+13);
		mFireBallButton.setScaleNum(0.97f);
		this.attachChild(mFireBallButton);
		
		// Meshes and badges need the buttons to exist already: meshes use each button's half
		// width, and badges use its right edge and identity.
		addFireBallCDMesh();
		addIceCDMesh();
		addHeartCDMesh();
		
		addPropNumSprite(mFireBallButton);
		addPropNumSprite(mIceButton);
		addPropNumSprite(mHeartButton);
		
	}
	//道具数量背景
	private void addPropNumSprite(ScaleButtonSprite pProp){
		// Each badge is its own group: a frame, a plus sprite and a number, all centred on the
		// frame.
		PackerGroup propNumGroup = new PackerGroup(mGameScene);
		PackerSprite propNumBg = new PackerSprite("game_bottom_button_item_number_frame", mVertexBufferObjectManager);
		propNumGroup.attachChild(propNumBg);
		propNumGroup.setWrapSize();
		// Buttons are matched by reference, and each branch fills that button's plus and number
		// fields. The plus sprite must exist before the set call, which hides it when the count is
		// positive.
		if(pProp == mFireBallButton){
			mAddFireBallPropPlus = new PackerSprite("game_bottom_button_item_pay", mVertexBufferObjectManager);
			mAddFireBallPropPlus.setCentrePosition(propNumBg.getCentreX(), propNumBg.getCentreY());
			propNumGroup.attachChild(mAddFireBallPropPlus);
			
			mFireBallNum = new NumberGroupStatic("checkpoint_heart_number", mGameScene);
			setFireBallPropNum(mCurrentFireBallNum);
			propNumGroup.attachChild(mFireBallNum);
			
			// With a zero count the set call leaves the plus visible, so the number is hidden here
			// explicitly.
			if(mCurrentFireBallNum == 0){
				mAddFireBallPropPlus.setVisible(true);
				mFireBallNum.setVisible(false);
			}
			
		}else if(pProp == mIceButton){
			mAddIcePropPlus = new PackerSprite("game_bottom_button_item_pay", mVertexBufferObjectManager);
			mAddIcePropPlus.setCentrePosition(propNumBg.getCentreX(), propNumBg.getCentreY());
			propNumGroup.attachChild(mAddIcePropPlus);
			
			mIceNum = new NumberGroupStatic("checkpoint_heart_number", mGameScene);
			setIcePropNum(mCurrentIceNum);
			propNumGroup.attachChild(mIceNum);
			
			if(mCurrentIceNum == 0){
				mAddIcePropPlus.setVisible(true);
				mIceNum.setVisible(false);
			}
			
		}else if(pProp == mHeartButton){
			mAddHeartPropPlus = new PackerSprite("game_bottom_button_item_pay", mVertexBufferObjectManager);
			mAddHeartPropPlus.setCentrePosition(propNumBg.getCentreX(), propNumBg.getCentreY());
			propNumGroup.attachChild(mAddHeartPropPlus);
			
			mHeartNum = new NumberGroupStatic("checkpoint_heart_number", mGameScene);
			setHeartPropNum(mCurrentHeartNum);
			propNumGroup.attachChild(mHeartNum);
			
			if(mCurrentHeartNum == 0){
				mAddHeartPropPlus.setVisible(true);
				mHeartNum.setVisible(false);
			}
			
		}
		
		// The badge is centred horizontally on the button's right edge; its y is left as built.
		propNumGroup.setCentrePositionX(pProp.getRightX());
		this.attachChild(propNumGroup);
		
	}
	
	/**
	 * Only a positive pNum replaces the stored count and swaps the number in for the plus. With
	 * zero or less, the current count is redrawn unchanged: a count of 3 and a call with 0 still
	 * shows "3".
	 */
	public void setFireBallPropNum(int pNum){
		if(pNum > 0){
			mCurrentFireBallNum = pNum;
			mAddFireBallPropPlus.setVisible(false);
			mFireBallNum.setVisible(true);
		}
		mFireBallNum.setNum(mCurrentFireBallNum+"");
		mFireBallNum.setCentrePosition(13, 13);
	}
	
	public void setIcePropNum(int pNum){
		if(pNum > 0){
			mCurrentIceNum = pNum;
			mAddIcePropPlus.setVisible(false);
			mIceNum.setVisible(true);
		}
		mIceNum.setNum(mCurrentIceNum+"");
		mIceNum.setCentrePosition(13, 13);
	}
	
	public void setHeartPropNum(int pNum){
		if(pNum > 0){
			mCurrentHeartNum = pNum;
			mAddHeartPropPlus.setVisible(false);
			mHeartNum.setVisible(true);
		}
		mHeartNum.setNum(mCurrentHeartNum+"");
		mHeartNum.setCentrePosition(13, 13);
	}
	
	private void addFireBallCDMesh(){
		// The overlay radius is half the button width. Fire and ice get a cooldown setting of 15
		// and heart gets 10; all are hidden and pressable until first use.
		mFireBallCDMesh = new CDMesh(mFireBallButton.getWidthHalf(), mVertexBufferObjectManager);
		mFireBallCDMesh.setColor(Color.BLACK);
		mFireBallCDMesh.setScale(0.95f);
		mFireBallCDMesh.setCdTimes(15);
		mFireBallCDMesh.setAlpha(0.3f);
		this.attachChild(mFireBallCDMesh);
		
		mFireBallCDMesh.setVisible(false);
		mFireBallCDMesh.setRealPress(true);
	}
	private void addIceCDMesh(){
		mIceCDMesh = new CDMesh(mIceButton.getWidthHalf(), mVertexBufferObjectManager);
		mIceCDMesh.setColor(Color.BLACK);
		mIceCDMesh.setScale(0.95f);
		mIceCDMesh.setCdTimes(15);
		mIceCDMesh.setAlpha(0.3f);
		this.attachChild(mIceCDMesh);
	
		mIceCDMesh.setVisible(false);
		mIceCDMesh.setRealPress(true);
	}
	private void addHeartCDMesh(){
		mHeartCDMesh = new CDMesh(mHeartButton.getWidthHalf(), mVertexBufferObjectManager);
		mHeartCDMesh.setColor(Color.BLACK);
		mHeartCDMesh.setScale(0.95f);
		mHeartCDMesh.setCdTimes(10);
		mHeartCDMesh.setAlpha(0.3f);
		this.attachChild(mHeartCDMesh);
		
		mHeartCDMesh.setVisible(false);
		mHeartCDMesh.setRealPress(true);
	}
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		// The click sound plays for every click, even one ignored during cooldown.
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		
		// Each branch also requires the overlay to accept presses. The ids passed to MMSDK are 0
		// for heart, 1 for ice and 2 for fireball.
		if(pButtonSprite == mHeartButton && mHeartCDMesh.isRealPress()){
			LogKlw.d("---onClick---1");
			MMSDK.gameClickPropTj(0);
			if(mCurrentHeartNum > 0){
					showHeart(pButtonSprite);
			}else{
				MMSDK.propNotEnoughTj(0);
				showStoreDialog("prop_heart");
			}

		}else if(pButtonSprite == mIceButton && mIceCDMesh.isRealPress()){
			MMSDK.gameClickPropTj(1);
			if(mCurrentIceNum > 0){
					showIce(pButtonSprite);
			}else{
				MMSDK.propNotEnoughTj(1);
				showStoreDialog("prop_ice");
			}
		
		}else if(pButtonSprite == mFireBallButton && mFireBallCDMesh.isRealPress()){
			MMSDK.gameClickPropTj(2);
			if(mCurrentFireBallNum > 0){
					showFireBall(pButtonSprite);
			}else{
				MMSDK.propNotEnoughTj(2);
				showStoreDialog("prop_fireball");
			}
		}
	}
	
	private void showStoreDialog(String pPropName){
		// The fight layer is paused before the store opens on top of it.
		mGameScene.getGameFightLayer().setPauseMenuDialogPause(true);
		new StoreDialog(mGameScene.getGameDialogLayer(), pPropName).show();
	}
	
	/**
	 * The count is decremented first, then redrawn. At zero, 0 is stored at once, the plus is
	 * shown and no cooldown starts. Example: from 1 the count drops to 0, is saved, and the dialog
	 * opens. From 3 it drops to 2 and the cooldown starts, but 2 is not stored until
	 * saveAllPropNum.
	 */
	private void showFireBall(ButtonSprite pButtonSprite){
		mCurrentFireBallNum--;
		setFireBallPropNum(mCurrentFireBallNum);
		if(mCurrentFireBallNum == 0){
			DataUtil.setPlayerFireBallPropNum(getActivity(), 0);
			mFireBallNum.setVisible(false);
			mAddFireBallPropPlus.setVisible(true);
			new FireAttackDialog(mGameScene).show();
		}else{
			setFireBallPropNum(mCurrentFireBallNum);
			showCD(mFireBallCDMesh, pButtonSprite);
			new FireAttackDialog(mGameScene).show();
		}
	}
	
	/**
	 * Follows the same spend, zero and cooldown steps as showFireBall, for the slow-down item.
	 */
	private void showIce(ButtonSprite pButtonSprite){
		mCurrentIceNum--;
		setIcePropNum(mCurrentIceNum);
		if(mCurrentIceNum == 0){
			DataUtil.setPlayerIcePropNum(getActivity(), 0);
			mIceNum.setVisible(false);
			mAddIcePropPlus.setVisible(true);
			new SlowDownDialog(mGameScene).show();
		}else{
			setIcePropNum(mCurrentIceNum);
			showCD(mIceCDMesh, pButtonSprite);
			new SlowDownDialog(mGameScene).show();
		}
	}
	
	/**
	 * Follows the same steps again for the heal item, using the heart overlay and its shorter
	 * cooldown setting.
	 */
	private void showHeart(ButtonSprite pButtonSprite){
		mCurrentHeartNum--;
		setHeartPropNum(mCurrentHeartNum);
		if(mCurrentHeartNum == 0){
			DataUtil.setPlayerHeartPropNum(getActivity(), 0);
			mHeartNum.setVisible(false);
			mAddHeartPropPlus.setVisible(true);
			new AddBloodDialog(mGameScene).show();
		}else{
			setHeartPropNum(mCurrentHeartNum);
			showCD(mHeartCDMesh, pButtonSprite);
			new AddBloodDialog(mGameScene).show();
		}
	
	}
	
	/**
	 * The overlay is moved onto the pressed button and blocks further presses, then the cooldown
	 * starts.
	 */
	private void showCD(CDMesh pCDMesh, ButtonSprite pButtonSprite){
		pCDMesh.setRealShow(true);
		pCDMesh.setRealPress(false);
		pCDMesh.setPosition(pButtonSprite.getX(), pButtonSprite.getY());
		pCDMesh.setVisible(true);
		pCDMesh.startCD();
	}
	
	/**
	 * Writes all three working counts, including nonzero ones that spending never saved.
	 */
	public void saveAllPropNum(){
		DataUtil.setPlayerFireBallPropNum(getActivity(), mCurrentFireBallNum);
		DataUtil.setPlayerIcePropNum(getActivity(), mCurrentIceNum);
		DataUtil.setPlayerHeartPropNum(getActivity(), mCurrentHeartNum);
	}
	
	/**
	 * Pauses or resumes all three cooldowns together.
	 */
	public void setCDStatus(boolean pFlag){
		mFireBallCDMesh.setPause(pFlag);
		mIceCDMesh.setPause(pFlag);
		mHeartCDMesh.setPause(pFlag);
	}

	/**
	 * Returns the working count, which may differ from the stored value until saveAllPropNum runs.
	 */
	public int getmCurrentFireBallNum() {
		return mCurrentFireBallNum;
	}

	public int getmCurrentIceNum() {
		return mCurrentIceNum;
	}

	public int getmCurrentHeartNum() {
		return mCurrentHeartNum;
	}
	
	
}
