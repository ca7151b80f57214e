/*
 * Reuses GuideGiftDialog with HAPPY_GIFT_ID, the gift_happy_bg frame and the HAPPY_GIFT contents
 * from IPayConstant.
 */
package com.talnovel.defender.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.talnovel.defender.guide.GuideGiftDialog;

/**
 * The happy gift: as the new-player gift, with its own product and contents.
 */
public class HappyGiftDialog extends GuideGiftDialog {

	public HappyGiftDialog(EntityGroup pParent) {
		super(pParent, HAPPY_GIFT_ID, "gift_happy_bg", HAPPY_GIFT);
	}
}
