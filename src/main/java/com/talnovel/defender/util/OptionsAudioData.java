/*
 * Keeps the music and sound switches through SharedPreferencesUtils under the name SHARED_NAME,
 * with the keys music_on and sound_on. The getters read the store on every call, so AudRes sees a
 * change as soon as a setter has run.
 */
package com.talnovel.defender.util;

import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

/**
 * Music and sound switches, both on until turned off.
 */
public class OptionsAudioData {
	/** shared file name */
	private static final String SHARED_NAME = "options_audio";

	public static boolean isMusicOn(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, "music_on", true);
	}

	public static void setMusicOn(Context pContext, boolean pOn) {
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, "music_on", pOn);
	}

	public static boolean isSoundOn(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, "sound_on", true);
	}

	public static void setSoundOn(Context pContext, boolean pOn) {
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, "sound_on", pOn);
	}
}
