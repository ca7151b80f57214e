/*
 * Checks the level screen's top bar and guide through Phone. Each button is found by its frame
 * name, and each dialog that opens is closed with comm_redbutton_shut before the next tap.
 */
package com.talnovel.defender;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.menu.scene.MenuScene;
import com.talnovel.defender.util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

	@Test
	public void topBarOpensStoreAndGiftsAndGoesBack() {
		Phone phone = new Phone();
		phone.openLevelScreen();
		assertTrue(phone.scene() instanceof LevelScene);
		assertTrue(phone.screen().contains("checkpoint_bar_number#1 [402,24"));
		assertTrue(phone.screen().contains("checkpoint_bar_number#0 [422,24"));
		// The power bar's y of 7 comes from PowerBarGroup's constructor.
		assertTrue(phone.screen().contains("checkpoint_power_bar [640,7"));

		// Each top-bar button opens its dialog and logs one counter event: the shop button opens
		// the store, checkpoint_button_xslb the new gift, and checkpoint_button_new_gift the happy
		// gift.
		phone.tap("checkpoint_button_shop");
		assertTrue(phone.screen().contains("store_button_diamond"));
		assertTrue(Phone.events("DCEvent").contains("goStoreFromMenuTime=1"));
		phone.tap("comm_redbutton_shut");

		phone.tap("checkpoint_button_xslb");
		assertTrue(phone.screen().contains("gift_new_bg"));
		assertTrue(Phone.events("DCEvent").contains("clickNewGiftFromMenuTime=1"));
		phone.tap("comm_redbutton_shut");

		phone.tap("checkpoint_button_new_gift");
		assertTrue(phone.screen().contains("gift_happy_bg"));
		assertTrue(Phone.events("DCEvent").contains("clickHappyGiftFromMenuTime=1"));
		phone.tap("comm_redbutton_shut");

		// With no dialog open, the back button returns to MenuScene.
		phone.tap("comm_button_back");
		assertTrue(phone.scene() instanceof MenuScene);
	}

	@Test
	public void guideTapOpensTowerCardsOnce() {
		Phone phone = new Phone();
		// Starting from the menu opens the level screen with a dialog to close first, then the
		// test waits 0.5 s before the guide.
		phone.tap("menu_button_start");
		phone.tap("comm_redbutton_shut");
		phone.waitSeconds(0.5f);
		// the shade keeps taps from the top bar
		phone.tap("checkpoint_button_shop");
		assertFalse(phone.screen().contains("store_button_diamond"));
		// The guide tap stores the guide flag, removes the shade and opens the tower cards.
		phone.tap("checkpoint_checkpoint_guide");
		assertTrue(DataUtil.getGuide(phone.mActivity));
		String screen = phone.screen();
		assertFalse(screen.contains("guide_shade"));
		assertTrue(screen.contains("checkpoint_item_fc#1") && screen.contains("checkpoint_word_start"));

		phone.tap("comm_redbutton_shut");
		phone.tap("comm_button_back");
		// The second visit shows no shade because the guide flag was saved.
		phone.tap("menu_button_start");
		phone.tap("comm_redbutton_shut");
		phone.waitSeconds(0.5f);
		assertFalse(phone.screen().contains("guide_shade"));
		// the level's own button opens the same cards
		phone.tap("checkpoint_button_level");
		assertTrue(phone.screen().contains("checkpoint_word_start"));
	}

	@Test
	public void aDialogKeepsTapsFromWhatLiesUnder() {
		Phone phone = new Phone();
		phone.tap("menu_button_start");
		// the sign-in dialog covers the top bar's back button
		phone.tap("comm_button_back");
		// The tap lands on the dialog, so the scene is still the level screen.
		assertTrue(phone.scene() instanceof LevelScene);
	}
}
