// Stand-in for the com.kk engine's preference helper: Android's SharedPreferences, by file name and key.
package com.kk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

	private static SharedPreferences get(Context pContext, String pFileName) {
		return pContext.getSharedPreferences(pFileName, Context.MODE_PRIVATE);
	}

	public static int getInt(Context pContext, String pFileName, String pKey, int pDefault) {
		return get(pContext, pFileName).getInt(pKey, pDefault);
	}

	public static void editInt(Context pContext, String pFileName, String pKey, int pValue) {
		get(pContext, pFileName).edit().putInt(pKey, pValue).commit();
	}

	public static long getLong(Context pContext, String pFileName, String pKey, long pDefault) {
		return get(pContext, pFileName).getLong(pKey, pDefault);
	}

	public static void editLong(Context pContext, String pFileName, String pKey, long pValue) {
		get(pContext, pFileName).edit().putLong(pKey, pValue).commit();
	}

	public static boolean getBoolean(Context pContext, String pFileName, String pKey, boolean pDefault) {
		return get(pContext, pFileName).getBoolean(pKey, pDefault);
	}

	public static void editBoolean(Context pContext, String pFileName, String pKey, boolean pValue) {
		get(pContext, pFileName).edit().putBoolean(pKey, pValue).commit();
	}

	public static String getString(Context pContext, String pFileName, String pKey, String pDefault) {
		return get(pContext, pFileName).getString(pKey, pDefault);
	}

	public static void editString(Context pContext, String pFileName, String pKey, String pValue) {
		get(pContext, pFileName).edit().putString(pKey, pValue).commit();
	}
}
