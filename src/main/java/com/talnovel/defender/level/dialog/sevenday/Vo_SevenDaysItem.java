/*
 * Holds what one seven-day cell draws: region names for the icon, day word and award word, the
 * award count, and two marks. The constructor sets the drawn parts, and the two marks start false
 * until their setters run. The grid reads every field once, while it is being built, so the marks
 * must be set before then.
 */
package com.talnovel.defender.level.dialog.sevenday;

/**
 * 七天礼品表格项
 *
 */
public class Vo_SevenDaysItem {

    private int mDayIndex;
    private String mIconTextureRegionName;
    private String mDayWordTextureRegionName;
    private String mAwardWordTextureRegionName;
    /**
     * Shown with the digit tiles, in its decimal form.
     */
    private int mAwardNumber;
    /** 已领取 */
    private boolean mIsAlready;
    /** 今天 */
    private boolean mIsToday;

    public Vo_SevenDaysItem(int pDayIndex, String pIconTextureRegionName, String pDayWordTextureRegionName,
            String pAwardWordTextureRegionName, int pAwardNumber) {
        mDayIndex = pDayIndex;
        mIconTextureRegionName = pIconTextureRegionName;
        mDayWordTextureRegionName = pDayWordTextureRegionName;
        mAwardWordTextureRegionName = pAwardWordTextureRegionName;
        mAwardNumber = pAwardNumber;
    }

    public String getIconTextureRegionName() {
        return mIconTextureRegionName;
    }

    public String getDayWordTextureRegionName() {
        return mDayWordTextureRegionName;
    }

    public String getAwardWordTextureRegionName() {
        return mAwardWordTextureRegionName;
    }

    public int getAwardNumber() {
        return mAwardNumber;
    }

    public boolean isAlready() {
        return mIsAlready;
    }

    public void setIsAlready(boolean pIsAlready) {
        mIsAlready = pIsAlready;
    }

    public boolean isToday() {
        return mIsToday;
    }

    public void setIsToday(boolean pIsToday) {
        mIsToday = pIsToday;
    }
}
