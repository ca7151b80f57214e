/*
 * Plays level 1 through Phone to check its map, skills, store and lose screen. startLevel opens
 * the level's tower cards and starts the game, and firstMonsterX reads a monster's x from the
 * screen text. Waits are built from ROAD_TIME, which evaluates to 42 * 50 / 150 = 14 s.
 */
package com.talnovel.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.talnovel.defender.game.bussiness.manager.TMXParse;
import com.talnovel.defender.game.scene.GameScene;
import com.talnovel.defender.level.scene.LevelScene;
import com.talnovel.defender.util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** seconds the first monster takes to walk the road of level 1 */
	private static final float ROAD_TIME = 42 * 50 / 150f;

	/**
	 * Expects the level screen to be open. The first tap opens the tower cards through
	 * LevelScene.onClick, and the second starts the game.
	 */
	private static Phone startLevel(Phone pPhone) {
		pPhone.tap("checkpoint_button_level");
		pPhone.tap("checkpoint_word_start");
		assertTrue(pPhone.scene() instanceof GameScene);
		return pPhone;
	}

	/** x of the first monster on the screen */
	private static float firstMonsterX(Phone pPhone) {
		// The offset 14 is the length of "game_monster [", so the parse runs from the x up to the
		// next comma: in "game_monster [150,50 40x40]" it reads 150. Only the first monster
		// counts, and with none on screen the parse throws.
		String screen = pPhone.screen();
		int at = screen.indexOf("game_monster [") + 14;
		return Float.parseFloat(screen.substring(at, screen.indexOf(',', at)));
	}

	@Test
	public void levelMapHasItsRoadsInOrderAndItsBarriers() {
		Phone phone = new Phone();
		TMXParse tmxParse = new TMXParse();
		// Level "0" is level 1's map.
		tmxParse.parseTMX(phone.mActivity, "0");
		assertEquals(43, tmxParse.getVo_RoadTMXs().size());
		// Roads are listed in path order, which the indices 16, 17 and 111 check.
		assertEquals(16, tmxParse.getVo_RoadTMXs().get(0).getIndexInGrids());
		assertEquals(17, tmxParse.getVo_RoadTMXs().get(1).getIndexInGrids());
		assertEquals(111, tmxParse.getVo_RoadTMXs().get(42).getIndexInGrids());
		assertEquals("map_road", tmxParse.getVo_RoadTMXs().get(0).getRegionName());
		// only the 12 set cells of the barrier layer, the empty ones none
		assertEquals(12, tmxParse.getVo_BarrierTMXs().size());
		assertEquals(3, tmxParse.getVo_BarrierTMXs().get(0).getIndexInGrids());
		assertEquals("map_barrier", tmxParse.getVo_BarrierTMXs().get(0).getRegionName());
		// The asserted cells agree with rows of 16 cells of 50 px: index 16 is drawn at 0,50,
		// index 3 at 150,0, and getIndex(2, 3) gives 2 * 16 + 3 = 35.
		assertEquals(35, tmxParse.getIndex(2, 3));

		phone.openLevelScreen();
		startLevel(phone);
		String screen = phone.screen();
		assertTrue(screen.contains("map_road [0,50 50x50]"));
		assertTrue(screen.contains("map_barrier [150,0 50x50]"));
		phone.waitSeconds(1);
		assertTrue(phone.screen().contains("game_monster [150,50 40x40]"));
	}

	@Test
	public void skillsCountDownCoolDownAndAct() {
		Phone phone = new Phone();
		phone.openLevelScreen();
		startLevel(phone);
		// ROAD_TIME + 0.1 s lets the first monster reach the end, which takes one life.
		phone.waitSeconds(ROAD_TIME + 0.1f);
		assertTrue(phone.screen().contains("game_life_number#4"));

		// heart: a life back, one heart less, 10 s of cooldown
		phone.tap("game_bottom_button_item_jiaxue");
		assertTrue(phone.screen().contains("game_life_number#5"));
		assertTrue(phone.screen().contains("cd 100% [253,402"));
		// A second tap during the cooldown uses nothing, so the count stays at 1.
		phone.tap("game_bottom_button_item_jiaxue");
		assertTrue(phone.screen().contains("checkpoint_heart_number#1 [326,405"));

		// fireball: the road is cleared
		phone.tap("game_bottom_button_item_huoyu");
		assertFalse(phone.screen().contains("game_monster"));
		// The fireball is also recorded in the event log.
		assertTrue(Phone.events("Adjust").contains("bf1ava {"));

		// The 10 s wait outlasts the heart's cooldown; the ice check below needs a monster on
		// screen again.
		phone.waitSeconds(10);
		assertFalse(phone.screen().contains("% [253,402"));
		phone.tap("game_bottom_button_item_jiaxue");
		// the last one: no cooldown, the buy sign instead of a count, saved at once
		assertFalse(phone.screen().contains("% [253,402"));
		assertTrue(phone.screen().contains("game_bottom_button_item_pay [318,400"));
		assertEquals(0, DataUtil.getPlayerHeartPropNum(phone.mActivity));

		// ice: half pace
		float x = firstMonsterX(phone);
		phone.waitSeconds(0.2f);
		float pace = firstMonsterX(phone) - x;
		phone.tap("game_bottom_button_item_jiansu");
		x = firstMonsterX(phone);
		phone.waitSeconds(0.2f);
		assertEquals(pace / 2, firstMonsterX(phone) - x, 0.5f);
	}

	@Test
	public void noPropLeftOpensTheStoreThatPausesTheGame() {
		Phone phone = new Phone();
		phone.openLevelScreen();
		// With no ice left, the ice tap opens the store instead of acting.
		DataUtil.setPlayerIcePropNum(phone.mActivity, 0);
		startLevel(phone);
		phone.tap("game_bottom_button_item_jiaxue");
		phone.waitSeconds(2);
		phone.tap("game_bottom_button_item_jiansu");
		assertTrue(Phone.events("Adjust").contains("o06x9q {"));
		assertTrue(phone.screen().contains("store_item_selected [130,190"));

		// paused: the cooldown and the monsters hold
		String screen = phone.screen();
		// The heart's 10 s cooldown, 2 s in, shows 100 - 20 = 80%. After 20 s more, the whole
		// screen text is unchanged.
		assertTrue(screen.contains("cd 80%"));
		phone.waitSeconds(20);
		assertEquals(screen, phone.screen());

		// an ice bought shows on the skill bar at once
		phone.tap(320, 225);
		// The ice's price of 5 diamonds leaves 5 in the saved balance.
		assertEquals(5, DataUtil.getPlayerDiamond(phone.mActivity));
		phone.tap("comm_redbutton_shut");
		// The count at 419,405 shows the ice just bought on the skill bar as soon as the store
		// closes.
		assertTrue(phone.screen().contains("checkpoint_heart_number#1 [419,405"));
		// 8.1 s covers the 8 s of cooldown left after the 2 s spent before the pause.
		phone.waitSeconds(8.1f);
		assertFalse(phone.screen().contains("cd "));
		phone.tap("game_bottom_button_item_jiansu");
		assertTrue(phone.screen().contains("skill_effect_ice"));
	}

	@Test
	public void losingOffersAgainShopAndMenu() {
		Phone phone = new Phone();
		phone.openLevelScreen();
		GameScene game = (GameScene) startLevel(phone).scene();
		phone.tap("game_bottom_button_item_jiaxue");
		// After the heart, the lose screen must not show at ROAD_TIME + 7.9 s (21.9 s) but must
		// show at 22.1 s.
		phone.waitSeconds(ROAD_TIME + 4 * 2 - 0.1f);
		assertFalse(phone.screen().contains("game_lose_button_again"));
		phone.waitSeconds(0.2f);
		assertTrue(phone.screen().contains("game_lose_button_again"));
		// Losing logs an event for the level.
		assertTrue(Phone.events("DCEvent").contains("GameLevel1 {"));
		// the counts are kept
		assertEquals(1, DataUtil.getPlayerHeartPropNum(phone.mActivity));
		// the title loop and light points show once the title has played
		assertFalse(phone.screen().contains("shibai_shibai_xunhuan"));
		phone.waitSeconds(1);
		assertTrue(phone.screen().contains("shibai_shibai_xunhuan"));

		// Again builds a new GameScene for the same level string instead of reusing the old scene.
		phone.tap("game_lose_button_again");
		assertTrue(phone.scene() instanceof GameScene);
		assertNotSame(game, phone.scene());
		assertEquals("0", ((GameScene) phone.scene()).getVo_Player().getLevelStr());

		// The wait passes the losing time. The shop button then returns to the level screen with
		// the store open and the auto-show flag cleared, as LevelScene.onSceneCreate does.
		phone.waitSeconds(ROAD_TIME + 4 * 2 + 0.2f);
		phone.tap("game_lose_button_shop");
		assertTrue(phone.scene() instanceof LevelScene);
		assertTrue(phone.screen().contains("store_button_diamond"));
		assertFalse(DataUtil.getAutoShowStoreDialog(phone.mActivity));

		// the sign-in dialog opens over the store
		phone.tap("comm_redbutton_shut");
		phone.waitSeconds(0.5f);
		phone.tap("comm_redbutton_shut");
		startLevel(phone);
		phone.waitSeconds(ROAD_TIME + 4 * 2 + 0.2f);
		// split gives one more piece per occurrence of RequsetAdTimes, so the later count must be
		// exactly one higher after the menu button.
		int interstitials = Phone.events("Adjust").split("RequsetAdTimes").length;
		phone.tap("game_win_button_menu");
		// This time the menu button opens the level screen without the store.
		assertTrue(phone.scene() instanceof LevelScene);
		assertFalse(phone.screen().contains("store_button_diamond"));
		assertEquals(interstitials + 1, Phone.events("Adjust").split("RequsetAdTimes").length);
	}
}
