/*
 * Checks what starting MainActivity sets going, what destroying it releases, and how pay codes are
 * read from text. After start, the menu scene shows, every analytics tag has logged the start
 * date, MMSDK has six pay entries and the sign-in table has seven days. Billing and the
 * interstitial ad leave their traces in the log. The reader is tried first on text in memory and
 * then on files opened through the activity.
 */
package com.talnovel.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnovel.defender.level.dialog.sevenday.SevenDaysData;
import com.talnovel.defender.menu.scene.MenuScene;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.pay.mm.TxtConfigurationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheMenuAndSetsTheSdkGoing() {
		Phone phone = new Phone();
		assertTrue(phone.scene() instanceof MenuScene);
		assertTrue(phone.screen().contains("menu_button_start"));
		for (String tag : new String[] { "Adjust", "Appsee", "DCEvent" }) {
			// The tag is the failure message, so a failing run names the one that logged no start.
			assertTrue(tag, Phone.events(tag).contains("startGameDate="));
		}
		assertEquals(6, MMSDK.mVoPayMap.size());
		assertEquals("$0.99", MMSDK.mVoPayMap.get("101").getPrice());
		assertEquals(7, SevenDaysData.getVoSevenDays().getVoSevenDaysItems().size());
		// billing is set up, then asked for what was bought
		assertTrue(Phone.events("MMSDK").contains("Query inventory was successful."));
		// an interstitial is asked for, and there is none
		assertTrue(Phone.events("Adjust").contains("RequsetAdTimes=1"));
		// Interstitial loads answer no fill in tests, and the app logs the failure reason under
		// the tag "test".
		assertTrue(Phone.events("test").contains("errorReason==No fill"));
	}

	@Test
	public void destroyReleasesTheSdk() {
		Phone phone = new Phone();
		MMSDK sdk = MMSDK.getInstance();
		// Taking the activity through pause, stop and destroy must drop the MMSDK instance, so the
		// next getInstance builds a new one.
		phone.mController.pause().stop().destroy();
		assertNotSame(sdk, MMSDK.getInstance());
	}

	@Test
	public void payCodesAreReadAsKeyValueLinesWithoutCommentsOrBlanks() throws Exception {
		// Lines starting with # and blank lines are dropped; other lines come back whole and
		// untrimmed, so " x" keeps its space though it has no "=", and "a=b=c" is not split.
		assertEquals(Arrays.asList(" x", "a=b=c"), TxtConfigurationUtil.readTxtConfiguration(
				new ByteArrayInputStream("# note\n\n x\na=b=c\n".getBytes("utf-8"))));
		Phone phone = new Phone();
		// Given the activity and a file name, the reader gives a map from key to value, here 101
		// to 30000001; a missing file gives null rather than an empty map.
		assertEquals("30000001", TxtConfigurationUtil.readTxtConfiguration(phone.mActivity, "mm.info").get("101"));
		assertNull(TxtConfigurationUtil.readTxtConfiguration(phone.mActivity, "missing.info"));
	}
}
