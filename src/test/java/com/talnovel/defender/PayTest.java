/*
 * Robolectric tests of the store and gift screens: buying props with diamonds, buying diamond
 * packs through billing, and getting a gift for watching an ad. Each test starts a new Phone,
 * walks it to the level screen and checks three things: the counts saved through DataUtil, the
 * text frame, and the lines logged under analytics tags. Billing success and ad availability are
 * switches on IabHelper and on the VunglePub instance. Tests turn them on where needed, and
 * unpaidAgain turns both off after every test, so the next one starts unpaid and with no playable
 * ad.
 */
package com.talnovel.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.purchase.IabHelper;
import com.talnovel.defender.util.DataUtil;
import com.vungle.publisher.VunglePub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@After
	public void unpaidAgain() {
		IabHelper.setPurchaseSucceedsForTest(false);
		VunglePub.getInstance().setAdPlayableForTest(false);
	}

	/**
	 * Each call builds a new activity, goes past the first-run dialogs to the level screen and
	 * opens the shop from there.
	 */
	private static Phone openStore() {
		Phone phone = new Phone();
		phone.openLevelScreen();
		phone.tap("checkpoint_button_shop");
		return phone;
	}

	@Test
	public void storeSellsPropsForDiamonds() {
		Phone phone = openStore();
		assertTrue(phone.screen().contains("\"50 / $0.99\""));
		// A point in view pixels rather than a named region; it buys a heart, taking the diamonds
		// from the starting 10 to 5, so a heart costs 5.
		phone.tap(320, 125);
		assertEquals(5, DataUtil.getPlayerDiamond(phone.mActivity));
		assertEquals(3, DataUtil.getPlayerHeartPropNum(phone.mActivity));
		// A count shows in the frame as a region name with the number after '#', followed by its
		// left and top.
		assertTrue(phone.screen().contains("signin_number#3 [230,120"));

		// 5 diamonds left: a fireball costs 8
		phone.tap(320, 325);
		assertEquals(5, DataUtil.getPlayerDiamond(phone.mActivity));
		assertEquals(2, DataUtil.getPlayerFireBallPropNum(phone.mActivity));
		assertTrue(phone.screen().contains("tips_diamond_not_enough"));
	}

	@Test
	public void diamondPacksAreAnsweredUnpaid() {
		Phone phone = openStore();
		phone.tap("store_button_diamond");
		assertEquals(10, DataUtil.getPlayerDiamond(phone.mActivity));
		assertTrue(phone.screen().contains("tips_pay_fail"));
		assertTrue(Phone.events("DCEvent").contains("pay carota_diamond4=1"));

		// Only now does billing succeed: the same pack adds 560 diamonds, from 10 to 570, and the
		// success event names the same product.
		IabHelper.setPurchaseSucceedsForTest(true);
		phone.tap("store_button_diamond");
		assertEquals(570, DataUtil.getPlayerDiamond(phone.mActivity));
		assertTrue(Phone.events("DCEvent").contains("pay success carota_diamond4=1"));
	}

	@Test
	public void giftsComeWithAWatchedAndClickedAd() {
		// Unlike openStore, this path opens the gift button on the level screen; with no playable
		// ad the first claim logs a failed show request and grants nothing.
		Phone phone = new Phone();
		phone.openLevelScreen();
		phone.tap("checkpoint_button_xslb");
		phone.tap("gift_word_get");
		assertTrue(Phone.events("Adjust").contains("x9oc6c {showRequsetFail=1}"));
		assertEquals(10, DataUtil.getPlayerDiamond(phone.mActivity));

		phone.tap("comm_redbutton_shut");
		phone.tap("checkpoint_button_new_gift");
		// The ad is made playable only for this second attempt, after the dialog was shut and the
		// gift opened again.
		VunglePub.getInstance().setAdPlayableForTest(true);
		phone.tap("gift_word_get");
		assertTrue(Phone.events("Adjust").contains("s2z35h {showRequset=1,"));
		// Ending the ad with both flags true grants the gift: 10 diamonds become 60, hearts reach
		// 7, and the gift dialog closes.
		VunglePub.getInstance().endAdForTest(true, true);
		assertEquals(60, DataUtil.getPlayerDiamond(phone.mActivity));
		assertEquals(7, DataUtil.getPlayerHeartPropNum(phone.mActivity));
		assertFalse(phone.screen().contains("gift_happy_bg"));
	}
}
