/*
 * Builds a gift panel centred on the screen: a background, four icons with their counts, a close
 * button and a get button. Tapping get starts an SDK payment for the product id. On success, the
 * four counts are added to the saved diamonds and props and the panel closes. On failure a toast
 * shows and the panel stays open.
 */
package com.talnovel.defender.guide;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.common.dialog.ToastSpriteDialog;
import com.talnovel.defender.pay.IPayConstant;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.DataUtil;

/**
 * The new-player gift: its diamonds and props, and a get button that pays for it.
 */
public class GuideGiftDialog extends DialogGroup implements ButtonSprite.OnClickListener, IPayConstant {

	/** icons of a gift's diamonds, hearts, ices and fireballs */
	private static final String[] GIFT_ICONS = { "signin_item_zs_s", "signin_item_hx", "signin_item_bd",
			"signin_item_hy" };

	private EntityGroup mParent;
	private String mProductId;
	private int[] mGift;
	private ScaleButtonSprite mGetBtn;
	private ScaleButtonSprite mCancelBtn;

	public GuideGiftDialog(EntityGroup pParent) {
		// The default gift. The protected constructor lets subclasses pass their own product,
		// background and counts.
		this(pParent, NEW_GIFT_ID, "gift_new_bg", NEW_GIFT);
	}

	protected GuideGiftDialog(EntityGroup pParent, String pProductId, String pBgRegionName, int[] pGift) {
		super(pParent);
		mParent = pParent;
		mProductId = pProductId;
		// pGift is read at indices 0 to 3, in the order of GIFT_ICONS, so it needs at least four
		// entries.
		mGift = pGift;

		PackerGroup contentGroup = new PackerGroup(getScene());
		PackerSprite dialogBg = new PackerSprite(pBgRegionName, mVertexBufferObjectManager);
		contentGroup.attachChild(dialogBg);
		// The group is sized from the background alone, before the icons and buttons go in, so its
		// final centring uses the background's bounds.
		contentGroup.setWrapSize();

		for (int i = 0; i < GIFT_ICONS.length; i++) {
			PackerSprite icon = new PackerSprite(GIFT_ICONS[i], mVertexBufferObjectManager);
			// Icons sit at fifths of the background's width: a 500-wide background puts them at x
			// 100, 200, 300 and 400.
			icon.setCentrePosition(dialogBg.getWidth() * (i + 1) / 5, dialogBg.getCentreY());
			contentGroup.attachChild(icon);
			NumberGroupStatic number = new NumberGroupStatic("signin_number", getScene());
			number.setNum(pGift[i] + "");
			// Each count is centred 15 px below its icon's bottom edge.
			number.setCentrePosition(icon.getCentreX(), icon.getBottomY() + 15);
			contentGroup.attachChild(number);
		}

		mCancelBtn = new ScaleButtonSprite(0, 0, "comm_redbutton_shut", mVertexBufferObjectManager, this);
		mCancelBtn.setRightPositionX(dialogBg.getRightX());
		contentGroup.attachChild(mCancelBtn);

		mGetBtn = new ScaleButtonSprite(0, 0, "comm_button_green", mVertexBufferObjectManager, this);
		mGetBtn.setCentrePosition(dialogBg.getCentreX(), dialogBg.getBottomY() - 13);
		contentGroup.attachChild(mGetBtn);
		PackerSprite getTxt = new PackerSprite("gift_word_get", mVertexBufferObjectManager);
		getTxt.setCentrePosition(mGetBtn.getCentreX(), mGetBtn.getCentreY());
		contentGroup.attachChild(getTxt);

		contentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(contentGroup);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		if (pButtonSprite == mCancelBtn) {
			cancel();
		} else if (pButtonSprite == mGetBtn) {
			MMSDK.getInstance().pay(mProductId, new MMSDK.MMSDKCallBack() {
				@Override
				public void onPaySucceed(String payCode) {
					// Each gift count is added to the saved value: 100 saved diamonds plus a gift
					// of 20 gives 120.
					DataUtil.setPlayerDiamond(getActivity(), DataUtil.getPlayerDiamond(getActivity()) + mGift[0]);
					DataUtil.setPlayerHeartPropNum(getActivity(), DataUtil.getPlayerHeartPropNum(getActivity()) + mGift[1]);
					DataUtil.setPlayerIcePropNum(getActivity(), DataUtil.getPlayerIcePropNum(getActivity()) + mGift[2]);
					DataUtil.setPlayerFireBallPropNum(getActivity(),
							DataUtil.getPlayerFireBallPropNum(getActivity()) + mGift[3]);
					cancel();
				}

				@Override
				public void onPayFailed(String payCode) {
					// The toast attaches to the parent rather than to this panel, and the panel
					// stays open so the player can tap get again.
					new ToastSpriteDialog(mParent, "tips_pay_fail").show();
				}
			});
		}
	}
}
