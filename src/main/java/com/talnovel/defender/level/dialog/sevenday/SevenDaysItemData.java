/*
 * Builds the seven reward entries, one per day index 0 to 6, into one static list that is cleared
 * and refilled on each init, so repeated calls never pile up entries. Which table is used depends
 * on the stored one-week flag. The second table replaces the rewards at indices 2, 4 and 6 with
 * larger diamond awards of 8, 12 and 20. The same list object is returned every time and is marked
 * in place by Vo_SevenDays.
 */
package com.talnovel.defender.level.dialog.sevenday;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 七天礼品表格项对象数据
 *
 */
public class SevenDaysItemData {
    // ===========================================================
    // Fields
	// ===========================================================
    /** 存放VO_SEVEN_DAYS_ITEM数据的列表，请优先初始化方法 */
    private static final List<Vo_SevenDaysItem> VO_SEVEN_DAYS_ITEM_LIST = new ArrayList<Vo_SevenDaysItem>();
    // ===========================================================
    // Getter & Setter
    // ===========================================================

    /**
     * 初始化七天礼品表格项对象数据
     */
    public static final void initSevenDaysItemData(Activity pActivity) {
        // Defaults to false, so a new player gets the first table; in the shown code the flag
        // becomes true only when setDayIndex wraps past day 6.
        boolean isSecond = SevenDaysData.getHasReceiveOneWeekDate(pActivity,false);
        VO_SEVEN_DAYS_ITEM_LIST.clear();
        // In both tables the first argument equals the list position, and each table has exactly
        // seven entries, matching the 0 to 6 range of getDayIndex.
        if (!isSecond) {
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(0, "signin_item_zs_s", "signin_frame_word1", "signin_frame_word_zs", 3));// 钻石X3
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(1, "signin_item_hx", "signin_frame_word2", "signin_frame_word_jx", 1)); // +1
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(2, "signin_item_fc", "signin_frame_word3", "signin_frame_word_fc", 1));

            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(3, "signin_item_bd", "signin_frame_word4", "signin_frame_word_bd", 1));
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(4, "signin_item_hhl", "signin_frame_word5", "signin_frame_word_hhl", 1));

            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(5, "signin_item_hy", "signin_frame_word6", "signin_frame_word_hy", 1));
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(6, "signin_item_zdj", "signin_frame_word7", "signin_frame_word_zdj", 1));
        } else {
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(0, "signin_item_zs_s", "signin_frame_word1", "signin_frame_word_zs", 3));// 钻石X3
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(1, "signin_item_hx", "signin_frame_word2", "signin_frame_word_jx", 1)); // +1
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(2, "signin_item_zs_b", "signin_frame_word3", "signin_frame_word_zs", 8));// 钻石X8

            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(3, "signin_item_bd", "signin_frame_word4", "signin_frame_word_bd", 1));
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(4, "signin_item_zs_b", "signin_frame_word5", "signin_frame_word_zs", 12));// 钻石X12

            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(5, "signin_item_hy", "signin_frame_word6", "signin_frame_word_hy", 1));
            VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(6, "signin_item_zs_b", "signin_frame_word7", "signin_frame_word_zs", 20));// 钻石X20
        }
    }

    /**
     * Returns the live list, not a copy; flags set on its items by setVoSevenDaysItems stay until
     * the next init rebuilds them.
     */
    public static final List<Vo_SevenDaysItem> getVoSevenDaysItemList(){
        return VO_SEVEN_DAYS_ITEM_LIST;
    }

}
