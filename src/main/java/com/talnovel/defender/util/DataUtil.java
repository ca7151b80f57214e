/*
 * Persists player progress and inventory as key/value entries through SharedPreferencesUtils,
 * spread over three preference files: defender for counters and flags, defender_star for per-map
 * stars and defender_award for per-map pass stars. Each setter writes one key and its paired
 * getter reads the same file and key, returning a fixed fallback when nothing has been stored yet,
 * so a new player starts from those fallbacks. No value is cached here; every call goes to the
 * helper, and the only getter that alters a stored value is the power count, which is capped.
 */
package com.talnovel.defender.util;

import android.content.Context;

import com.kk.util.SharedPreferencesUtils;
import com.talnovel.defender.IConstant;

public class DataUtil implements IConstant{
	/** shared file name*/
	private static final String SHARED_NAME = "defender";
	
	/**
	 * Used only as the key prefix for per-map stars in defender_star: mapId 3 is stored under
	 * has_novice3.
	 */
	private static String HAS_NOVICE = "has_novice";
	
	/**
	 * set player star over the map
	 */
	public static void setStar(Context pContext, int mapId,int pAward) {
		SharedPreferencesUtils.editInt(pContext, "defender_star", HAS_NOVICE + mapId, pAward);
	}
	
	/**
	 * get player star over the map
	 */
	public static int getStar(Context pContext, int mapId) {
		// A map with no stored value reads as 1 star, unlike getPassStar, which falls back to 0.
		return SharedPreferencesUtils.getInt(pContext, "defender_star", HAS_NOVICE + mapId, 1);
	}
	
	/**
	 * guide flag
	 */
	public static void setGuide(Context pContext, boolean pFlag){
		// The guide flag lives under key fish_guide and reads false until setGuide(true) has been
		// stored.
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, "fish_guide", pFlag);
	}
	
	/**
	 * guide flag
	 */
	public static boolean getGuide(Context pContext){
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, "fish_guide", false);
	}
	
	/**
	 * The unlock fallbacks step through 1, 1, 3, 6, 9 and 12 for the main line and branches one to
	 * five, so a fresh install already reports each branch at that starting value.
	 */
	public static void setMainLevelOpen(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "main_level_open", value);
	}
	
	public static int getMainLevelOpen(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "main_level_open", 1);
	}
	
	public static void setBranchOneLevelOpen(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "branch_one_level_open", value);
	}
	
	public static int getBranchOneLevelOpen(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "branch_one_level_open", 1);
	}
	
	public static void setBranchTwoLevelOpen(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "branch_two_level_open", value);
	}
	
	public static int getBranchTwoLevelOpen(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "branch_two_level_open", 3);
	}
	
	public static void setBranchThreeLevelOpen(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "branch_three_level_open", value);
	}
	
	public static int getBranchThreeLevelOpen(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "branch_three_level_open", 6);
	}
	
	public static void setBranchFourLevelOpen(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "branch_four_level_open", value);
	}
	
	public static int getBranchFourLevelOpen(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "branch_four_level_open", 9);
	}
	
	public static void setBranchFiveLevelOpen(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "branch_five_level_open", value);
	}
	
	public static int getBranchFiveLevelOpen(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "branch_five_level_open", 12);
	}
	
	public static void setAutoShowStoreDialog(Context pContext, boolean pValue){
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, "auto_show_store_dialog", pValue);
	}
	
	public static boolean getAutoShowStoreDialog(Context pContext){
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, "auto_show_store_dialog", false);
	}
	
	public static void setPassStar(Context pContext, int mapId ,int pAward) {
		// Main and branch pass stars share the defender_award file; the award_ and branch_award_
		// prefixes keep them apart, so map 4 uses award_4 here and branch_award_4 in
		// setBranchPassStar.
		SharedPreferencesUtils.editInt(pContext, "defender_award", "award_" + mapId, pAward);
	}
	
	public static int getPassStar(Context pContext, int mapId) {
		return SharedPreferencesUtils.getInt(pContext, "defender_award", "award_" + mapId, 0);
	}
	
	public static void setBranchPassStar(Context pContext, int mapId ,int pAward) {
		SharedPreferencesUtils.editInt(pContext, "defender_award", "branch_award_" + mapId, pAward);
	}
	
	public static int getBranchPassStar(Context pContext, int mapId) {
		return SharedPreferencesUtils.getInt(pContext, "defender_award", "branch_award_" + mapId, 0);
	}
	
	/**
	 * system time
	 */
	public static void setSystemTime(Context pContext ,String pValue){
		SharedPreferencesUtils.editString(pContext, SHARED_NAME, "power_time", pValue);
		
	}
	
	public static String getSystemTime(Context pContext){

			// Stored as text, with "1" returned before the first setSystemTime call; callers must
			// parse it themselves.
			return SharedPreferencesUtils.getString(pContext, SHARED_NAME, "power_time", "1");
	
	}
	
	
	public static void setGetPowerTotalTime(Context pContext, int pValue){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "all_power_time", pValue);
	}
	
	public static int getGetPowerTotalTime(Context pContext){
		// Total power time and power count are separate int keys, all_power_time with fallback 1
		// and all_power_num with fallback 5.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "all_power_time", 1);
	}
	
	public static void setPowerTotalNum(Context pContext, int pValue){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "all_power_num", pValue);
	}
	
	public static int getPowerTotalNum(Context pContext){
		int num = SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "all_power_num", 5);
		// Caps the count at 5 on read only, leaving the stored value as written: a stored 7
		// returns 5, a stored 3 returns 3, and negative values pass through.
		return num >= 5 ? 5 : num;
	}
	
	public static void setIsAlreadyBuyTowerStatic(Context pContext, String pTowerTextureName, boolean pIsBuy){
		// The caller's texture name is used as the key itself inside the shared defender file, so
		// it must differ from every fixed key there, such as rampage or prop_ice, or the two would
		// write the same entry.
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, pTowerTextureName, pIsBuy);
	}
	
	public static boolean getIsAlreadyBuyTowerStatic(Context pContext, String pTowerTextureName){
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, pTowerTextureName, false);
	}
	
	public static void setPlayerDiamond(Context pContext, int value){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "player_diamonds_num", value);
	}
	
	public static int getPlayerDiamond(Context pContext){
		// A new player starts with 10 diamonds.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "player_diamonds_num", 10);
	}

	public static void setPlayerFireBallPropNum(Context pContext, int pValue){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "prop_fireball", pValue);
	}
	
	public static int getPlayerFireBallPropNum(Context pContext){
		// Fireball, ice and heart props each start at 2, while rampage starts at 0.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "prop_fireball", 2);
	}
	
	public static void setPlayerIcePropNum(Context pContext, int pValue){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "prop_ice", pValue);
	}
	
	public static int getPlayerIcePropNum(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "prop_ice", 2);
	}
	
	public static void setPlayerHeartPropNum(Context pContext, int pValue){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "prop_heart", pValue);
	}
	
	public static int getPlayerHeartPropNum(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "prop_heart", 2);
	}
	
	public static void setPlayerRampageNum(Context pContext, int pValue){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, "rampage", pValue);
	}
	
	public static int getPlayerRampageNum(Context pContext){
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, "rampage", 0);
	}
	
	public static void setPlayerSelectedTower(Context pContext, int pTowerType, boolean pIsBuy){
		// The tower type is appended to selected_tower, so type 2 uses key selected_tower2; every
		// type reads false until set.
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, "selected_tower" + pTowerType, pIsBuy);
	}
	
	public static boolean getPlayerSelectedTower(Context pContext, int pTowerType){
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, "selected_tower" + pTowerType, false);
	}
	
}
