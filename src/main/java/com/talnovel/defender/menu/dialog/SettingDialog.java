/*
 * Menu settings dialog with two tabs, sound settings and about, switched by the two title buttons.
 * On the title buttons tile 0 marks the active tab and tile 1 the inactive one. On the music and
 * sound switches tile 0 means on and tile 1 means off, and the constructor seeds them from
 * `OptionsAudioData`. Taps write changes straight back to the stored options. The about tab shows
 * the app label and version read from the package manager. It uses the same bounce-in `show` and
 * shrink-and-fade `cancel` as the other dialogs, with removal deferred to the animation listener.
 */
package com.talnovel.defender.menu.dialog;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.kk.util.modifier.IModifier;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.menu.scene.MenuScene;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.OptionsAudioData;

public class SettingDialog extends DialogGroup implements ButtonSprite.OnClickListener{

	private MenuScene mMenuScene;
	private PackerGroup mContentGroup;
	private PackerSprite mDialogBg;
	private ScaleButtonSprite mDialogTitleSetting;
	private ScaleButtonSprite mDialogTitleAbout;
	private PackerGroup mSoundSetGroup; // 声音设置group
	private ScaleButtonSprite mMusicBtn;
	private ScaleButtonSprite mAudioBtn;
	private ScaleButtonSprite mCancelBtn;

	private PackerGroup mAboutGroup;
	private PackerSprite mBgMusicTxt;
	private PackerSprite mGameAudioTxt;
	
	public SettingDialog(EntityGroup pParent) {
		super(pParent);
		// The parent must belong to a `MenuScene`; any other scene makes this cast throw.
		mMenuScene = (MenuScene) pParent.getScene();
		init();
		
		// The switch tiles can only be set after `init` has created the buttons.
		if(OptionsAudioData.isMusicOn(getActivity())) {
			mMusicBtn.setCurrentTileIndex(0);
		} else {
			mMusicBtn.setCurrentTileIndex(1);
		}
		if(OptionsAudioData.isSoundOn(getActivity())) {
			mAudioBtn.setCurrentTileIndex(0);
		} else {
			mAudioBtn.setCurrentTileIndex(1);
		}
	}

	private void init() {
		mContentGroup = new PackerGroup(mMenuScene);
		
		/* dialog bg */
		mDialogBg = new PackerSprite("comm_frame_m", mVertexBufferObjectManager);
		mContentGroup.attachChild(mDialogBg);
		mContentGroup.setWrapSize();
		
		/* dialog titles */
		mDialogTitleSetting = new ScaleButtonSprite(0, 0, "menu_settiing", mVertexBufferObjectManager, this);
		// The setting title ends and the about title begins at the frame's centre, so the two tabs
		// meet in the middle.
		mDialogTitleSetting.setRightPositionX(mDialogBg.getCentreX());
		mDialogTitleSetting.setScaleNum(1.0f);
		mContentGroup.attachChild(mDialogTitleSetting);
		mDialogTitleAbout = new ScaleButtonSprite(0, 0, "menu_settiing_about", mVertexBufferObjectManager, this);
		mDialogTitleAbout.setX(mDialogBg.getCentreX());
		// The about title starts on tile 1 (inactive), matching the sound group being shown first.
		mDialogTitleAbout.setCurrentTileIndex(1);
		mDialogTitleAbout.setScaleNum(1.0f);
		mContentGroup.attachChild(mDialogTitleAbout);
		
		/* sound setting group */
		mSoundSetGroup = new PackerGroup(mMenuScene);
		
		mBgMusicTxt = new PackerSprite("setting_music", mVertexBufferObjectManager);
		mSoundSetGroup.attachChild(mBgMusicTxt);
		mMusicBtn = new ScaleButtonSprite(0, 0, "setting_switch", mVertexBufferObjectManager, this);
		// Each switch sits 23 px right of its label, with its centre 3 px below the label's
		// centre.
		mMusicBtn.setX(mBgMusicTxt.getRightX() + 23);
		mMusicBtn.setCentrePositionY(mBgMusicTxt.getCentreY() + 3);
		mMusicBtn.setScaleNum(1.0f);
		mSoundSetGroup.attachChild(mMusicBtn);
		
		mGameAudioTxt = new PackerSprite("setting_audio", mVertexBufferObjectManager);
		// The sound row starts 53 px below the bottom of the music row.
		mGameAudioTxt.setY(mBgMusicTxt.getBottomY() + 53);
		mSoundSetGroup.attachChild(mGameAudioTxt);
		mAudioBtn = new ScaleButtonSprite(0, 0, "setting_switch", mVertexBufferObjectManager, this);
		mAudioBtn.setX(mGameAudioTxt.getRightX() + 23);
		mAudioBtn.setCentrePositionY(mGameAudioTxt.getCentreY() + 3);
		mAudioBtn.setScaleNum(1.0f);
		mSoundSetGroup.attachChild(mAudioBtn);
		// Sizing the group after both rows are attached gives it the rows' bounds, which its later
		// centring relies on.
		mSoundSetGroup.setWrapSize();
		
		/* about group */
		mAboutGroup = new PackerGroup(mMenuScene);
		// The about group is given the frame's size and starts hidden, so the sound tab is visible
		// first.
		mAboutGroup.setSize(mDialogBg.getWidth(), mDialogBg.getHeight());
		mAboutGroup.setDisplay(false);
		
		String packageName = mMenuScene.getActivity().getPackageName();
		PackageInfo pinfo;
		try {
			// If the package lookup throws, the catch is empty and the about group is attached
			// with no text.
			pinfo = mMenuScene.getActivity().getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
			
			String versionName = pinfo.versionName;
			String appName = getApplicationName();
			
			Text appNameText = new Text(0, 93, FontRes.getFont("pay_text_content1"), appName, mVertexBufferObjectManager);
			// The app name starts 73 px right of the about group's x at this point, with its top
			// at y = 93.
			appNameText.setX(mAboutGroup.getX() + 73);
			Text versionNameText = new Text(0, 0, FontRes.getFont("pay_text_content1"), "version:" + versionName, mVertexBufferObjectManager);
			versionNameText.setX(appNameText.getX());
			// The version line is left-aligned with the app name and placed 13 px below it.
			versionNameText.setY(appNameText.getBottomY() + 13);
			
			mAboutGroup.attachChild(appNameText);
			mAboutGroup.attachChild(versionNameText);
		} catch (PackageManager.NameNotFoundException e) {
		}

		/* cancel button */
		mCancelBtn = new ScaleButtonSprite(0, 0, "comm_redbutton_shut", mVertexBufferObjectManager, this);
		// The close button's right edge is flush with the frame's right edge.
		mCancelBtn.setRightPositionX(mDialogBg.getRightX());
		mContentGroup.attachChild(mCancelBtn);
		
		// The content group is centred first, then both tab groups are centred at half its size,
		// 23 px lower. Both tabs therefore occupy the same spot and switch in place. For example,
		// a 400×300 frame puts each tab's centre at (200, 173) inside the group.
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		mSoundSetGroup.setCentrePosition(mContentGroup.getWidthHalf(), mContentGroup.getHeightHalf() + 23);
		mContentGroup.attachChild(mSoundSetGroup);
		mAboutGroup.setCentrePosition(mContentGroup.getWidthHalf(), mContentGroup.getHeightHalf() + 23);
		mContentGroup.attachChild(mAboutGroup);
		
		attachChild(mContentGroup);
	}

	@Override
	public void show() {
		ScaleModifier step1 = new ScaleModifier(0.1f, 0.3f, 1.1f);
		ScaleModifier step2 = new ScaleModifier(0.1f, 1.1f, 0.8f);
		ScaleModifier step3 = new ScaleModifier(0.1f, 0.8f, 1.0f);
		SequenceEntityModifier sem = new SequenceEntityModifier(step1, step2, step3);
		mContentGroup.registerEntityModifier(sem);
		// The content group's bounce (0.3 → 1.1 → 0.8 → 1.0, 0.1 s per step) is registered before
		// the base `show`.
		super.show();
	}

	@Override
	public void cancel() {
		// The shrink runs over 0.3 s and the fade over 0.2 s, in parallel; the listener finishes
		// the close.
		ScaleModifier step1 = new ScaleModifier(0.3f, 1.0f, 0.0f);
		AlphaModifier step2 = new AlphaModifier(0.2f, 1.0f, 0.0f);
		ParallelEntityModifier pem = new ParallelEntityModifier(modifierListener, step1, step2);
		mContentGroup.registerEntityModifier(pem);
	}
	
	private IEntityModifier.IEntityModifierListener modifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// This calls the base class's `cancel`; the overridden one would only restart the
			// closing animation.
			SettingDialog.super.cancel();
		}
	};

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The click sound plays before any toggle below changes the stored options.
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		if(pButtonSprite == mCancelBtn) {
			cancel();
		} else if(pButtonSprite == mMusicBtn) {
			// Each switch's current tile decides the toggle. Music flips its tile, stores the new
			// value, and pauses or plays the main background track. The sound switch only flips
			// its tile and stores the value.
			if(mMusicBtn.getCurrentTileIndex() == 0) {
				mMusicBtn.setCurrentTileIndex(1);
				OptionsAudioData.setMusicOn(getActivity(), false);
				AudRes.pauseMusic("mfx/Main_BGMusic.mp3");
			} else {
				mMusicBtn.setCurrentTileIndex(0);
				OptionsAudioData.setMusicOn(getActivity(), true);
				AudRes.playMusic("mfx/Main_BGMusic.mp3");
			}
		} else if(pButtonSprite == mAudioBtn) {
			if(mAudioBtn.getCurrentTileIndex() == 0) {
				mAudioBtn.setCurrentTileIndex(1);
				OptionsAudioData.setSoundOn(getActivity(), false);
			} else {
				mAudioBtn.setCurrentTileIndex(0);
				OptionsAudioData.setSoundOn(getActivity(), true);
			}
		} else if(pButtonSprite == mDialogTitleSetting) {
			mSoundSetGroup.setDisplay(true);
			mAboutGroup.setDisplay(false);
			mDialogTitleAbout.setCurrentTileIndex(1);
			mDialogTitleSetting.setCurrentTileIndex(0);
		} else if(pButtonSprite == mDialogTitleAbout) {
			mSoundSetGroup.setDisplay(false);
			mAboutGroup.setDisplay(true);
			mDialogTitleSetting.setCurrentTileIndex(1);
			mDialogTitleAbout.setCurrentTileIndex(0);
		}
	}

	/**
	 * Looks up this app's own package through the application context's package manager and
	 * returns its label as a `String`.
	 */
	public String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = mMenuScene.getActivity().getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(mMenuScene.getActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}
}
