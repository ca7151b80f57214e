/*
 * Tests of the seven-day sign-in reward: the dialog that start opens, each kind of reward, what a
 * gap between claims does to the streak, and the second reward table after a full week.
 * SevenDaysData holds the zero-based day index and the claim dates, and tests set them directly to
 * reach a given day without waiting real days. Rewards are checked through the counts saved by
 * DataUtil and through the text frame. claim sets the guide flag with DataUtil.setGuide, taps
 * start and then the dialog's green button, and lets half a second pass.
 */
package com.talnovel.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovel.defender.level.dialog.sevenday.SevenDaysData;
import com.talnovel.defender.level.dialog.sevenday.Vo_SevenDays;
import com.talnovel.defender.util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SevenDaysTest {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86400000.
	 */
	private static final long DAY = 86400000;

	/** the claim at the level screen, as a user does it */
	private static void claim(Phone pPhone) {
		DataUtil.setGuide(pPhone.mActivity, true);
		pPhone.tap("menu_button_start");
		pPhone.tap("comm_button_green");
		pPhone.waitSeconds(0.5f);
	}

	@Test
	public void claimGrantsTheDayAndAdvances() {
		Phone phone = new Phone();
		DataUtil.setGuide(phone.mActivity, true);
		phone.tap("menu_button_start");
		// a second tap while the dialog closes claims nothing more
		phone.tap("comm_button_green");
		phone.tap("comm_button_green");
		phone.waitSeconds(0.5f);
		// Day one gives 3 diamonds once: 10 at the start, 13 after, even though the green button
		// was tapped twice.
		assertEquals(13, DataUtil.getPlayerDiamond(phone.mActivity));
		String screen = phone.screen();
		assertTrue(screen.contains("tips_qdcg"));
		assertFalse(screen.contains("signin_bg"));
		assertTrue(screen.contains("checkpoint_bar_number#3 [422,24"));
		// The claim moves the day index from 0 to 1.
		assertEquals(1, SevenDaysData.getDayIndex(phone.mActivity, 0));

		// claimed today: not shown again
		phone.tap("comm_button_back");
		phone.tap("menu_button_start");
		assertFalse(phone.screen().contains("signin_bg"));
	}

	@Test
	public void eachRewardKindReachesThePlayer() {
		Phone phone = new Phone();
		// day 3 gives a tower: its card is lit
		SevenDaysData.setDayIndex(phone.mActivity, 2);
		claim(phone);
		assertTrue(DataUtil.getIsAlreadyBuyTowerStatic(phone.mActivity, "checkpoint_item_fc"));
		phone.tap("checkpoint_button_level");
		assertTrue(phone.screen().contains("checkpoint_item_fc#0"));
		assertTrue(phone.screen().contains("checkpoint_item_hhl#1"));


		// day 2 gives a heart, day 4 an ice, day 6 a fireball
		phone.tap("comm_redbutton_shut");
		// Indexes 1, 3 and 5 are days 2, 4 and 6. Each round resets the index and the last date,
		// goes back to the menu and claims again.
		for (int day : new int[] { 1, 3, 5 }) {
			SevenDaysData.setDayIndex(phone.mActivity, day);
			SevenDaysData.setLastDate(phone.mActivity, 50);
			phone.tap("comm_button_back");
			claim(phone);
		}
		assertEquals(3, DataUtil.getPlayerHeartPropNum(phone.mActivity));
		assertEquals(3, DataUtil.getPlayerIcePropNum(phone.mActivity));
		assertEquals(3, DataUtil.getPlayerFireBallPropNum(phone.mActivity));
	}

	@Test
	public void aGapOfTwoDaysResetsTheStreakAndOneDayKeepsIt() {
		Phone phone = new Phone();
		SevenDaysData.setDayIndex(phone.mActivity, 4);
		// A claim one and a quarter days ago (30 hours) is not on the same day, so equalsLastDate
		// is false, yet the index stays at 4 and the streak goes on.
		SevenDaysData.setReceiveGiftDate(phone.mActivity, System.currentTimeMillis() - DAY - DAY / 4);
		assertFalse(new Vo_SevenDays(phone.mActivity).equalsLastDate());
		assertEquals(4, SevenDaysData.getDayIndex(phone.mActivity, 0));

		// Two days and a second ago is too long: building a Vo_SevenDays is enough to reset the
		// index to 0, so the check runs in its constructor.
		SevenDaysData.setReceiveGiftDate(phone.mActivity, System.currentTimeMillis() - 2 * DAY - 1000);
		new Vo_SevenDays(phone.mActivity);
		assertEquals(0, SevenDaysData.getDayIndex(phone.mActivity, 0));
	}

	@Test
	public void aFullWeekSwitchesToTheSecondTable() {
		Phone phone = new Phone();
		SevenDaysData.setDayIndex(phone.mActivity, 6);
		// Claiming the seventh day (index 6) wraps the index to 0 and records that a full week was
		// claimed.
		claim(phone);
		assertEquals(0, SevenDaysData.getDayIndex(phone.mActivity, 0));
		assertTrue(SevenDaysData.getHasReceiveOneWeekDate(phone.mActivity, false));

		// With that recorded, loading the data again gives the second table: still seven days, but
		// its third day awards 8.
		SevenDaysData.initSevenDaysData(phone.mActivity);
		assertEquals(7, SevenDaysData.getVoSevenDays().getVoSevenDaysItems().size());
		assertEquals(8, SevenDaysData.getVoSevenDays().getVoSevenDaysItems().get(2).getAwardNumber());
	}
}
