/*
 * Builds the store dialog: one row per prop with its count, buy button and diamond price, one
 * button per diamond pack labelled with its diamonds and price, and a close button. Prop buys are
 * paid in diamonds at once. Pack buys go through MMSDK, and diamonds are credited only in the
 * success callback. When the store is opened inside GameScene, prop counts are read and written
 * through that game's SkillGroup as well as DataUtil, and cancel lifts the game's pause.
 */
package com.talnovel.defender.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.common.dialog.ToastSpriteDialog;
import com.talnovel.defender.game.entity.ui.group.SkillGroup;
import com.talnovel.defender.game.scene.GameScene;
import com.talnovel.defender.pay.IPayConstant;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.DataUtil;

/**
 * The store: props for diamonds, and diamond packs for money. Inside a game the skill bar follows the props bought,
 * and closing the store resumes the game.
 */
public class StoreDialog extends DialogGroup implements ButtonSprite.OnClickListener, IPayConstant {

	/**
	 * Failure toasts are attached here, on the layer that opened the store.
	 */
	private EntityGroup mParent;
	/** the skill bar of the game that opened the store, or null */
	private SkillGroup mSkillGroup;
	/**
	 * Index i in each array matches index i in the IPayConstant arrays.
	 */
	private NumberGroupStatic[] mPropNums = new NumberGroupStatic[PROP_KEYS.length];
	private ScaleButtonSprite[] mPropButtons = new ScaleButtonSprite[PROP_KEYS.length];
	private ScaleButtonSprite[] mPackButtons = new ScaleButtonSprite[DIAMOND_PACK_IDS.length];
	private ScaleButtonSprite mCancelBtn;

	/**
	 * @param pPropName the DataUtil key of the prop to mark, or ""
	 */
	public StoreDialog(EntityGroup pParent, String pPropName) {
		super(pParent);
		mParent = pParent;
		// Set only when the store sits in a GameScene; getPropNum, setPropNum and cancel treat
		// null as being on a menu or level screen.
		if (getScene() instanceof GameScene) {
			mSkillGroup = ((GameScene) getScene()).getSkillGroup();
		}

		PackerGroup contentGroup = new PackerGroup(getScene());
		PackerSprite dialogBg = new PackerSprite("comm_frame_l", mVertexBufferObjectManager);
		contentGroup.attachChild(dialogBg);
		contentGroup.setWrapSize();

		// props: icon, count, buy button with the price
		for (int i = 0; i < PROP_KEYS.length; i++) {
			// Rows are 100 px apart: prop 0 at y 60, prop 1 at 160, prop 2 at 260.
			float y = 60 + i * 100;
			// An empty or unknown key matches no prop, so nothing is marked; the marker sits 10 px
			// left of and above the icon.
			if (PROP_KEYS[i].equals(pPropName)) {
				contentGroup.attachChild(new PackerSprite(30, y - 10, "store_item_selected", mVertexBufferObjectManager));
			}
			contentGroup.attachChild(new PackerSprite(40, y, PROP_ICONS[i], mVertexBufferObjectManager));
			mPropNums[i] = new NumberGroupStatic("signin_number", getScene());
			mPropNums[i].setNum(getPropNum(i) + "");
			mPropNums[i].setPosition(130, y + 20);
			contentGroup.attachChild(mPropNums[i]);
			mPropButtons[i] = new ScaleButtonSprite(180, y, "store_button_buy", mVertexBufferObjectManager, this);
			contentGroup.attachChild(mPropButtons[i]);
			NumberGroupStatic price = new NumberGroupStatic("signin_number", getScene());
			price.setNum(PROP_PRICES[i] + "");
			// The price is centred 25 px to the right of the button's right edge.
			price.setCentrePosition(mPropButtons[i].getRightX() + 25, mPropButtons[i].getCentreY());
			contentGroup.attachChild(price);
		}

		// diamond packs: diamonds and price
		for (int i = 0; i < DIAMOND_PACK_IDS.length; i++) {
			// Pack buttons form a column at x 330, 80 px apart: y 50, 130, 210 and 290.
			mPackButtons[i] = new ScaleButtonSprite(330, 50 + i * 80, "store_button_diamond", mVertexBufferObjectManager,
					this);
			contentGroup.attachChild(mPackButtons[i]);
			// Every pack id must already be in MMSDK.mVoPayMap; if get returned null, getPrice
			// would throw here.
			Text packText = new Text(0, 0, FontRes.getFont("pay_text_content1"), DIAMOND_PACK_NUMS[i] + " / "
					+ MMSDK.mVoPayMap.get(DIAMOND_PACK_IDS[i]).getPrice(), mVertexBufferObjectManager);
			packText.setCentrePosition(mPackButtons[i].getCentreX(), mPackButtons[i].getCentreY());
			contentGroup.attachChild(packText);
		}

		mCancelBtn = new ScaleButtonSprite(0, 0, "comm_redbutton_shut", mVertexBufferObjectManager, this);
		// Right-aligned with the background and left at y 0, so the close button sits at the
		// frame's top-right.
		mCancelBtn.setRightPositionX(dialogBg.getRightX());
		contentGroup.attachChild(mCancelBtn);

		// Centres the whole content in the dialog once all children are added.
		contentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(contentGroup);
	}

	@Override
	public void cancel() {
		// Only a store opened in a game has mSkillGroup, so the GameScene cast holds; the game's
		// pause is lifted through its fight layer.
		super.cancel();
		if (mSkillGroup != null) {
			((GameScene) getScene()).getGameFightLayer().setPauseMenuDialogPause(false);
		}
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		// Every branch is tested without returning early; a button matches at most one of them.
		if (pButtonSprite == mCancelBtn) {
			cancel();
		}
		for (int i = 0; i < PROP_KEYS.length; i++) {
			if (pButtonSprite == mPropButtons[i]) {
				buyProp(i);
			}
		}
		for (int i = 0; i < DIAMOND_PACK_IDS.length; i++) {
			if (pButtonSprite == mPackButtons[i]) {
				buyDiamondPack(i);
			}
		}
	}

	/**
	 * A prop that costs exactly the balance is allowed: 8 diamonds buy a fireball (price 8) and
	 * leave 0, while 7 show the toast and change nothing. Otherwise the price is taken, the count
	 * rises by 1, and the label is redrawn from the stored count.
	 */
	private void buyProp(int pIndex) {
		int diamond = DataUtil.getPlayerDiamond(getActivity());
		if (diamond < PROP_PRICES[pIndex]) {
			new ToastSpriteDialog(mParent, "tips_diamond_not_enough").show();
			return;
		}
		DataUtil.setPlayerDiamond(getActivity(), diamond - PROP_PRICES[pIndex]);
		setPropNum(pIndex, getPropNum(pIndex) + 1);
		mPropNums[pIndex].setNum(getPropNum(pIndex) + "");
	}

	private void buyDiamondPack(final int pIndex) {
		// Payment is asynchronous. Diamonds are added only in onPaySucceed, which reads the
		// balance at that moment, so pack 1 adds 120 to whatever is stored then. A failure only
		// shows a toast.
		MMSDK.getInstance().pay(DIAMOND_PACK_IDS[pIndex], new MMSDK.MMSDKCallBack() {
			@Override
			public void onPaySucceed(String payCode) {
				DataUtil.setPlayerDiamond(getActivity(), DataUtil.getPlayerDiamond(getActivity())
						+ DIAMOND_PACK_NUMS[pIndex]);
			}

			@Override
			public void onPayFailed(String payCode) {
				new ToastSpriteDialog(mParent, "tips_pay_fail").show();
			}
		});
	}

	/** the prop's count, the skill bar's inside a game */
	private int getPropNum(int pIndex) {
		// Index 0 is the heart, 1 is the ice, and any other index is the fireball, following
		// PROP_KEYS order.
		if (pIndex == 0) {
			return mSkillGroup != null ? mSkillGroup.getmCurrentHeartNum() : DataUtil.getPlayerHeartPropNum(getActivity());
		} else if (pIndex == 1) {
			return mSkillGroup != null ? mSkillGroup.getmCurrentIceNum() : DataUtil.getPlayerIcePropNum(getActivity());
		}
		return mSkillGroup != null ? mSkillGroup.getmCurrentFireBallNum()
				: DataUtil.getPlayerFireBallPropNum(getActivity());
	}

	/**
	 * Always writes the saved count, and inside a game the skill bar's count too, so the two stay
	 * equal and a bought prop shows on the bar at once.
	 */
	private void setPropNum(int pIndex, int pNum) {
		if (pIndex == 0) {
			DataUtil.setPlayerHeartPropNum(getActivity(), pNum);
			if (mSkillGroup != null) {
				mSkillGroup.setHeartPropNum(pNum);
			}
		} else if (pIndex == 1) {
			DataUtil.setPlayerIcePropNum(getActivity(), pNum);
			if (mSkillGroup != null) {
				mSkillGroup.setIcePropNum(pNum);
			}
		} else {
			DataUtil.setPlayerFireBallPropNum(getActivity(), pNum);
			if (mSkillGroup != null) {
				mSkillGroup.setFireBallPropNum(pNum);
			}
		}
	}
}
