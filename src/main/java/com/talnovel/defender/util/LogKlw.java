/*
 * Writes every message with Log.d under the fixed tag LogKlw.
 */
package com.talnovel.defender.util;

import android.util.Log;

/**
 * Debug log of the game.
 */
public class LogKlw {

	private static final String TAG = "LogKlw";

	public static void d(String pMsg) {
		Log.d(TAG, pMsg);
	}
}
