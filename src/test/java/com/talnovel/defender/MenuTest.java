/*
 * Checks the menu's settings dialog, exit dialog and dialog animations through Phone.
 * isMusicPlaying reaches AudRes's private MUSICS map by reflection and asks the menu music's
 * player whether it is playing.
 */
package com.talnovel.defender;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.talnovel.defender.res.AudRes;
import com.talnovel.defender.util.OptionsAudioData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static boolean isMusicPlaying() throws Exception {
		Field musics = AudRes.class.getDeclaredField("MUSICS");
		musics.setAccessible(true);
		// The map holds the track only after playMusic has created it, so if music is off from the
		// start, get yields null and the call throws.
		return ((Map<String, MediaPlayer>) musics.get(null)).get("mfx/Main_BGMusic.mp3").isPlaying();
	}

	@Test
	public void settingsSwitchMusicAndSoundAndShowAbout() throws Exception {
		Phone phone = new Phone();
		// The menu starts its music in onSceneCreate.
		assertTrue(isMusicPlaying());
		phone.tap("menu_button_setting");
		phone.waitSeconds(0.5f);
		// Tapping setting_switch by name hits the sound switch here; frame #1 at y 288 shows it
		// off.
		phone.tap("setting_switch");
		assertFalse(OptionsAudioData.isSoundOn(phone.mActivity));
		assertTrue(phone.screen().contains("setting_switch#1 [442,288"));
		// The point 492,217 is the music switch: turning it off pauses the cached player, and
		// turning it on plays it again.
		phone.tap(492, 217);
		assertFalse(OptionsAudioData.isMusicOn(phone.mActivity));
		assertFalse(isMusicPlaying());
		phone.tap(492, 217);
		assertTrue(OptionsAudioData.isMusicOn(phone.mActivity));
		assertTrue(isMusicPlaying());

		phone.tap("menu_settiing_about");
		String screen = phone.screen();
		assertTrue(screen.contains("\"Defender\""));
		assertTrue(screen.contains("\"version:1.0\""));
		assertFalse(screen.contains("setting_switch"));
		// The about tab hides the switches and swaps the tab frames: menu_settiing shows #1 and
		// menu_settiing_about shows #0.
		assertTrue(screen.contains("menu_settiing#1") && screen.contains("menu_settiing_about#0"));
		phone.tap("menu_settiing");
		assertTrue(phone.screen().contains("setting_switch"));

		// closing shrinks and fades for 0.3 s before the dialog goes
		phone.tap("comm_redbutton_shut");
		phone.waitSeconds(0.2f);
		assertTrue(phone.screen().contains("comm_frame_m"));
		phone.waitSeconds(0.2f);
		assertFalse(phone.screen().contains("comm_frame_m"));

		// a new dialog shows the saved switches
		phone.tap("menu_button_setting");
		// Frame #0 marks a switch as on and #1 as off, read from the saved options: music is on at
		// 195 and sound is off at 288.
		assertTrue(phone.screen().contains("setting_switch#0 [442,195"));
		assertTrue(phone.screen().contains("setting_switch#1 [442,288"));
	}

	@Test
	public void backKeyAsksBeforeExiting() {
		Phone phone = new Phone();
		phone.back();
		assertTrue(phone.screen().contains("menu_word_exit"));
		phone.tap("comm_redbutton_shut");
		// 0.4 s outlasts the 0.3 s close animation; closing the dialog does not finish the
		// activity.
		phone.waitSeconds(0.4f);
		assertFalse(phone.screen().contains("menu_word_exit"));
		assertFalse(phone.mActivity.isFinishing());

		phone.back();
		phone.waitSeconds(0.4f);
		// The green button in the exit dialog finishes the activity and logs gameTimes.
		phone.tap("comm_button_green");
		assertTrue(phone.mActivity.isFinishing());
		assertTrue(Phone.events("DCEvent").contains("gameTimes="));
	}

	@Test
	public void aShowAnimationSettlesAtFullSize() {
		Phone phone = new Phone();
		phone.back();
		// At 0.05 s the exit frame is not yet full size; by 0.35 s it is 420x260 at 190,110.
		phone.waitSeconds(0.05f);
		assertFalse(phone.screen().contains("comm_frame_s [190,110 420x260]"));
		phone.waitSeconds(0.3f);
		assertTrue(phone.screen().contains("comm_frame_s [190,110 420x260]"));
	}
}
