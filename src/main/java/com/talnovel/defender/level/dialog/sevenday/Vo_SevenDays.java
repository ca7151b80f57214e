/*
 * Wraps the stored sign-in progress for one Activity. The constructor applies the missed-day
 * reset, setVoSevenDaysItems marks table items as claimed or today from the day index, and
 * updateLastDate records a claim and advances the index. Indices above 6 are turned to 0 on both
 * read and write, and wrapping past 6 sets the one-week flag.
 */
package com.talnovel.defender.level.dialog.sevenday;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

/**
 * 七天对象
 *
 */
public class Vo_SevenDays {
    // ===========================================================
    // Fields
    // ===========================================================

    /** 活动 */
    private Activity mActivity;
    /** 七天礼品表格项对象数据列表 */
    private List<Vo_SevenDaysItem> mVoSevenDaysItems;
    // ===========================================================
    // Constructors
    // ===========================================================
    public Vo_SevenDays(Activity pActivity) {
        mActivity = pActivity;
        // 1.检查，超过一天，重置为0
        // 2.检查是否领取
        equalsLastDate();
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    /**
     * 获取七天礼品表格项对象数据列表
     * @return
     */
    public List<Vo_SevenDaysItem> getVoSevenDaysItems() {
        return mVoSevenDaysItems;
    }

    /**
     * 设置七天礼品表格项对象数据列表
     * @param pVoSevenDaysItems
     */
    public void setVoSevenDaysItems(List<Vo_SevenDaysItem> pVoSevenDaysItems) {
        // 之前领取过的，全部设置成已领取；当天的设置为今天
        int dayIndex = getDayIndex();
        // With a stored index of 3, items 0 to 2 are marked already claimed, item 3 is marked
        // today, and items 4 to 6 are left untouched.
        for (int i = 0; i < pVoSevenDaysItems.size(); i++) {
            if (i < dayIndex) {
                pVoSevenDaysItems.get(i).setIsAlready(true);
            } else if (i == dayIndex) {
                pVoSevenDaysItems.get(i).setIsToday(true);
            }
        }
        this.mVoSevenDaysItems = pVoSevenDaysItems;
    }

    public int getDayIndex() {
        int dayIndex = SevenDaysData.getDayIndex(mActivity, 0);
        // A stored value above 6 reads as 0.
        if (dayIndex > 6) {
            dayIndex = 0;
        }
        return dayIndex;
    }

    /**
     * When updateLastDate passes 7 after day 6, it is stored as 0 and the one-week flag is set,
     * which switches the next init to the second table.
     */
    public void setDayIndex(int pDayIndex) {
        // 如果为7，则重置为0
        if (pDayIndex > 6) {
            pDayIndex = 0;
            // 领取过7天连续签到
            SevenDaysData.setHasReceiveOneWeekDate(mActivity, true);
        }
        SevenDaysData.setDayIndex(mActivity, pDayIndex);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public boolean equalsLastDate() {
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The default of 50 matches no day of month, so with no record the result is false and the
        // reset check runs.
        int lastDate = SevenDaysData.getLastDate(mActivity, 50);

        boolean result;
        if (currentDate == lastDate) {
            result = true;
        } else {
            result = false;

            // 检查是否超过一天
            long currentTime = System.currentTimeMillis();
            long lastReceiveTime = SevenDaysData.getLastReceiveGiftDate(mActivity, 0);

            // 如果为0，则是新玩家
            if (lastReceiveTime > 0) {
                // Counts whole elapsed days, truncated. 30 hours gives 1 and keeps the streak; 50
                // hours gives 2 and resets it to day 0. A current time at least two days before
                // the last claim also resets it.
                long passedDays = (currentTime - lastReceiveTime) / 86400000;

                // 只要超过1天，则需要重新设置为0
                if (passedDays > 1 || passedDays < -1) {
                    setDayIndex(0);
                }
            }
        }

        return result;
    }

    /**
     * 更新领取记录
     */
    public void updateLastDate() {
        // 领取
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Only the day of month is stored, so equalsLastDate compares it without month or year.
        SevenDaysData.setLastDate(mActivity, currentDate);

        // 领取时间也记录
        long currentTime = System.currentTimeMillis();
        SevenDaysData.setReceiveGiftDate(mActivity, currentTime);

        // 设置为下次领取
        setDayIndex(getDayIndex() + 1);
    }

}
