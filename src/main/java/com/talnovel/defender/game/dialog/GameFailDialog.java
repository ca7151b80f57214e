/*
 * Shows the level-failed dialog over a GameScene: a one-shot title animation that, once it ends,
 * reveals a looping title and two light-dot effects, plus snow and three buttons laid out against
 * the title. show pops the content in with a scale bounce. Every click plays a sound and restarts
 * LevelScene for the player's theme. Menu goes back plainly, continue passes the player flagged
 * for auto play, and shop stores a flag to open the store dialog. Building the dialog also reports
 * the failed level to MMSDK.
 */
package com.talnovel.defender.game.dialog;

import android.util.Log;

import com.kk.content.SceneBundle;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.spine.AnimationState;
import com.kk.util.spine.Event;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.SceneMgr;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerAnimatedSpineSprite;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.game.scene.GameScene;
import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.DataUtil;
import com.talnovel.defender.vo.Vo_Player;

/**
 * 通关失败
 * 
 * 
 */
public class GameFailDialog extends DialogGroup implements ButtonSprite.OnClickListener {

	private GameScene mGameScene;
	private PackerGroup mContentGroup;

	private PackerAnimatedSpineSprite mFailTitleAnimated;// 失败标题
	private PackerAnimatedSpineSprite mFailTitleAnimatedXunhuan;// 失败标题循环
	private PackerAnimatedSpineSprite mGuangdianAnimated1;// 光点动画
	private PackerAnimatedSpineSprite mGuangdianAnimated2;// 光点动画
	private ScaleButtonSprite mBackToMenuBtn;
	private ScaleButtonSprite mContinueBtn;
	private ScaleButtonSprite mShopBtn;

	private PackerAnimatedSpineSprite mXuehuaAnimated;// 雪花

	public GameFailDialog(EntityGroup pParent) {
		super(pParent);

		// The parent's scene must be a GameScene or the cast throws; the dialog registers itself
		// there before building its content.
		mGameScene = (GameScene) pParent.getScene();
		mGameScene.setmFailDialog(this);
		init();
		Vo_Player vo_Player = mGameScene.getVo_Player();
		// The level string must parse as an integer or a NumberFormatException leaves the
		// constructor; the reported value is one higher, so level "4" is sent as 5.
		int intLevel = Integer.parseInt(vo_Player.getLevelStr());
		intLevel++;
		MMSDK.passGameFailTj(intLevel);
	}

	private void init() {

		// Everything goes into one group so show can scale it as a unit and it can be centred in
		// one call.
		mContentGroup = new PackerGroup(mGameScene);

		mFailTitleAnimated = new PackerAnimatedSpineSprite(0, 0, "shibai_shibai_donghua", mGameScene);
		// Plays once; animationListener is already set here because field initializers run before
		// the constructor body calls init.
		mFailTitleAnimated.animate(false, null, animationListener);
		mContentGroup.attachChild(mFailTitleAnimated);
		// Only the title is attached so far, so the centre offsets used below (-5, -169, +161)
		// come from a group sized around the title.
		mContentGroup.setWrapSize();

		mFailTitleAnimatedXunhuan = new PackerAnimatedSpineSprite(0, 298, "shibai_shibai_xunhuan", mGameScene);
		mFailTitleAnimatedXunhuan.animate(true);
		mFailTitleAnimatedXunhuan.setCentrePositionX(mContentGroup.getCentreX() - 5);
		// Hidden until the intro title ends; the end callback turns this and both light-dot
		// sprites on.
		mFailTitleAnimatedXunhuan.setDisplay(false);
		mContentGroup.attachChild(mFailTitleAnimatedXunhuan);

		mGuangdianAnimated1 = new PackerAnimatedSpineSprite(0, 300, "shibai_guangdian_xuehua", mGameScene);
		mGuangdianAnimated1.animate(true);
		mGuangdianAnimated1.setCentrePositionX(mContentGroup.getCentreX() - 169);
		mGuangdianAnimated1.setDisplay(false);
		mContentGroup.attachChild(mGuangdianAnimated1);

		mGuangdianAnimated2 = new PackerAnimatedSpineSprite(0, 300, "shibai_guangdian_xuehua", mGameScene);
		mGuangdianAnimated2.animate(true);
		mGuangdianAnimated2.setCentrePositionX(mContentGroup.getCentreX() + 161);
		mGuangdianAnimated2.setDisplay(false);
		mContentGroup.attachChild(mGuangdianAnimated2);

		mXuehuaAnimated = new PackerAnimatedSpineSprite(0, 100, "shibai_xuehua_xuehua", mGameScene);
		mXuehuaAnimated.animate(true);
		mXuehuaAnimated.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(mXuehuaAnimated);

		mBackToMenuBtn = new ScaleButtonSprite(0, 0, "game_win_button_menu", mVertexBufferObjectManager, this);
		mBackToMenuBtn.setX(mFailTitleAnimated.getX());
		// All three buttons sit in one row 33 px below the title: menu on its left edge, continue
		// on its centre, shop on its right edge.
		mBackToMenuBtn.setY(mFailTitleAnimated.getBottomY() + 33);
		mContentGroup.attachChild(mBackToMenuBtn);

		mContinueBtn = new ScaleButtonSprite(0, 0, "game_lose_button_again", mVertexBufferObjectManager, this);
		mContinueBtn.setCentrePositionX(mFailTitleAnimated.getCentreX());
		mContinueBtn.setPositionY(mBackToMenuBtn.getY());
		mContentGroup.attachChild(mContinueBtn);

		mShopBtn = new ScaleButtonSprite(0, 0, "game_lose_button_shop", mVertexBufferObjectManager, this);
		mShopBtn.setRightPositionX(mFailTitleAnimated.getRightX());
		mShopBtn.setPositionY(mContinueBtn.getY());
		mContentGroup.attachChild(mShopBtn);

		// Centres the whole group 155 px above the dialog's centre.
		mContentGroup.setCentrePosition(getCentreX(), getCentreY() - 155);
		this.attachChild(mContentGroup);
	}

	@Override
	public void show() {
		// Scales 0.3 to 1.1, back to 0.8, then settles at 1, each step taking 0.1.
		final ScaleModifier scaleModifier1 = new ScaleModifier(0.1f, 0.3f, 1.1f);
		final ScaleModifier scaleModifier2 = new ScaleModifier(0.1f, 1.1f, 0.8f);
		final ScaleModifier scaleModifier3 = new ScaleModifier(0.1f, 0.8f, 1f);
		final SequenceEntityModifier sem = new SequenceEntityModifier(scaleModifier1, scaleModifier2,
				scaleModifier3);
		mContentGroup.registerEntityModifier(sem);

		super.show();
	}

	private AnimationState.AnimationStateListener animationListener = new AnimationState.AnimationStateListener() {

		@Override
		public void start(int trackIndex) {
		}

		@Override
		public void frameChanged(int trackIndex, int loopCount, float time) {
		}

		@Override
		public void event(int trackIndex, Event event) {
		}

		@Override
		public void end(int trackIndex) {
			// Only the end callback does anything; the other callbacks are left empty.
			mFailTitleAnimatedXunhuan.setDisplay(true);
			mGuangdianAnimated1.setDisplay(true);
			mGuangdianAnimated2.setDisplay(true);
		}

		@Override
		public void frameStarted(int trackIndex, int loopCount) {

		}

		@Override
		public void frameIndexChanged(int trackIndex, int loopCount, int frameIndex) {

		}

		@Override
		public void frameCompleted(int trackIndex, int loopCount) {

		}
	};

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The sound plays for any button, including one no branch matches.
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		if (mBackToMenuBtn == pButtonSprite) {
			int scene_key = SceneMgr.getInstance().getGameSceneKey(mGameScene.getVo_Player().getTheme());
			SceneMgr.getInstance().startScene(mGameScene, scene_key, LevelScene.class, 1);
			
			Log.e("test", "失败  返回菜单0000000000");
			
			MMSDK.showInterstitial();
		} else if (mContinueBtn == pButtonSprite) {
			SceneBundle bundle = new SceneBundle();
			Vo_Player vo_Player = mGameScene.getVo_Player();
			// The scene's own Vo_Player is flagged and put in the bundle under LEVELSCENE_BUNDLE_KEY.
			vo_Player.setmIsAuto(true);
			// The key lets LevelScene's receiver find the same player object that was just
			// flagged.
			bundle.putObjectExtra(IConstant.LEVELSCENE_BUNDLE_KEY, vo_Player);
			int scene_key = SceneMgr.getInstance().getGameSceneKey(mGameScene.getVo_Player().getTheme());
			SceneMgr.getInstance().startScene(mGameScene, scene_key, LevelScene.class, 1, bundle);
			
			Log.e("test", "失败  返回选关界 111111111");
			// Menu and continue show an interstitial; the shop path does not.
			MMSDK.showInterstitial();
		} else if (mShopBtn == pButtonSprite) {
			// Stores through DataUtil that the store dialog should open automatically; unlike
			// continue, no bundle is passed.
			DataUtil.setAutoShowStoreDialog(getActivity(), true);

			int scene_key = SceneMgr.getInstance().getGameSceneKey(mGameScene.getVo_Player().getTheme());
			SceneMgr.getInstance().startScene(mGameScene, scene_key, LevelScene.class, 1);
		}

	}


}
