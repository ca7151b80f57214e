/*
 * Persists the seven-day sign-in state in one SharedPreferences-backed store and holds the
 * process-wide Vo_SevenDays built from it. initSevenDaysData must run before getVoSevenDays is
 * used. It builds the reward table first, then constructs the Vo_SevenDays, whose constructor may
 * reset the stored day index, and finally marks the items against that index. The other static
 * methods are thin typed reads and writes, one per key, all under the same store name.
 */
package com.talnovel.defender.level.dialog.sevenday;

import android.app.Activity;
import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

/**
 * 七天数据
 *
 */
public class SevenDaysData {
    // ===========================================================
    // Constants
    // ===========================================================

    /** 保存本地文件数据名 */
    public static final String SEVEN_DAYS_SAVE_NAME = "Name_SevenDays";
    /**
     * All four keys live under SEVEN_DAYS_SAVE_NAME: the last date is an int day of month, the
     * receive date a long millisecond timestamp, the day index an int and the one-week key a
     * boolean.
     */
    public static final String SEVEN_DAYS_KEY_LAST_DATE = "Key_LastDate";
    public static final String SEVEN_DAYS_KEY_LAST_RECEIVE_DATE = "Key_LastReceiveDate";
    public static final String SEVEN_DAYS_KEY_DAY_INDEX = "Key_DayIndex";
    public static final String SEVEN_DAYS_KEY_ONE_WEEK_DATE = "Key_OneWeekDate";

    // ===========================================================
    // Fields
    // ===========================================================
    private static Vo_SevenDays VO_SEVEN_DAYS;

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    /**
     * 初始化七天信息
     * @param pActivity
     */
    public static final void initSevenDaysData(Activity pActivity) {
        // The item table has to be filled before the Vo_SevenDays is built, because
        // setVoSevenDaysItems reads it two lines below; which table it holds depends on the stored
        // one-week flag.
        SevenDaysItemData.initSevenDaysItemData(pActivity);
        VO_SEVEN_DAYS = new Vo_SevenDays(pActivity);
        VO_SEVEN_DAYS.setVoSevenDaysItems(SevenDaysItemData.getVoSevenDaysItemList());
    }

    /**
     * Null until initSevenDaysData has run; each later init replaces the instance.
     */
    public static final Vo_SevenDays getVoSevenDays(){
        return VO_SEVEN_DAYS;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public static int getDayIndex(Context pContext, int pDefaultDayIndex) {
        return SharedPreferencesUtils.getInt(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_DAY_INDEX, pDefaultDayIndex);
    }

    public static void setDayIndex(Context pContext, int pDayIndex) {
        SharedPreferencesUtils.editInt(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_DAY_INDEX, pDayIndex);
    }

    public static int getLastDate(Context pContext, int pDefaultLastDate) {
        return SharedPreferencesUtils.getInt(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_LAST_DATE, pDefaultLastDate);
    }

    public static void setLastDate(Context pContext, int pLastDate) {
        SharedPreferencesUtils.editInt(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_LAST_DATE, pLastDate);
    }

    public static long getLastReceiveGiftDate(Context pContext, long pDefaultLastDate) {
        return SharedPreferencesUtils.getLong(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_LAST_RECEIVE_DATE, pDefaultLastDate);
    }

    public static void setReceiveGiftDate(Context pContext, long pLastDate) {
        SharedPreferencesUtils.editLong(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_LAST_RECEIVE_DATE, pLastDate);
    }

    public static boolean getHasReceiveOneWeekDate(Context pContext, boolean flag) {
        return SharedPreferencesUtils.getBoolean(pContext,SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_ONE_WEEK_DATE,flag);
    }

    public static void setHasReceiveOneWeekDate(Context pContext, boolean flag) {
        SharedPreferencesUtils.editBoolean(pContext, SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_ONE_WEEK_DATE, flag);
    }

}
