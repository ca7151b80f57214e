/*
 * Carries a theme and level string between scenes in scene bundles. LevelScene reads mIsAuto,
 * which stays false until setmIsAuto(true), to go straight on to the game.
 */
package com.talnovel.defender.vo;

/**
 * The level a player plays: its theme and its level string (level 1 is "0").
 */
public class Vo_Player {

	private int mTheme;
	private String mLevelStr;
	/** replay at once when the level screen opens */
	private boolean mIsAuto;

	public Vo_Player(int pTheme, String pLevelStr) {
		mTheme = pTheme;
		mLevelStr = pLevelStr;
	}

	public int getTheme() {
		return mTheme;
	}

	public String getLevelStr() {
		return mLevelStr;
	}

	public boolean ismIsAuto() {
		return mIsAuto;
	}

	public void setmIsAuto(boolean pIsAuto) {
		mIsAuto = pIsAuto;
	}
}
