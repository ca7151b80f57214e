/*
 * Holds a fixed set of short string tokens as public static fields, one per named event, plus an
 * array that lists the 55 GameLevel tokens in level order. Nothing here computes or sends
 * anything; other code reads a field, or indexes the array, to get the token for a case. All
 * values are assigned when the class is initialized, and the array is filled from the GameLevel
 * fields at that same moment.
 */
package com.talnovel.defender.pay.mm;

/**
 * All members are static, so reads go through the class name and no instance holds state; the
 * fields are not final and are public, so any code can replace a token at run time.
 */
public class AjustEvent {

	/**
	 * Every token literal is six lowercase letters and digits with no shared structure, so a token
	 * cannot be derived from its field name and must be looked up through the field.
	 */
	public static String Adjust_Event_AdmobAd = "mc1qvb";
	/**
	 * The ClickAddDiamond fields share one prefix and differ only in their suffix; each suffix has
	 * its own literal, so adding a new case means adding a new field with its own token.
	 */
	public static String Adjust_Event_ClickAddDiamond_BuyOnewPowerDiamondNotEnough="gnce3x";
	public static String Adjust_Event_ClickAddDiamond_BuyPowerDiamondNotEnough="ccwey4";
	public static String Adjust_Event_ClickAddDiamond_BuyTowerDiamondNotEnough="ikce9e";
	public static String Adjust_Event_ClickAddDiamond_FromMenu="tcrk7a";
	public static String Adjust_Event_ClickAddDiamond_FromPropsStore="onmw9g";
	public static String Adjust_Event_ClickAddDiamond_FromPropsStoreDiamondNotEnough="36x13f";
	public static String Adjust_Event_ClickAddDiamond_FromWeaponStore="epaaf4";
	public static String Adjust_Event_ClickAddPower="43qe9r";
	public static String Adjust_Event_ClickBuyOnewPower="39iak2";
	public static String Adjust_Event_ClickHappyGiftFromMenu="ygq1vs";
	public static String Adjust_Event_ClickNewGiftFromMenu="u7d1kz";
	/**
	 * The ClickProp fields and the NotEnoughGoStore fields below name the same four props,
	 * FireBall, Heart, Ice and Rampage, with one separate token per prop in each group.
	 */
	public static String Adjust_Event_ClickProp_FireBall="bf1ava";
	public static String Adjust_Event_ClickProp_Heart="yja0l1";
	public static String Adjust_Event_ClickProp_Ice="bkmttl";
	public static String Adjust_Event_ClickProp_Rampage="ytf2sq";
	public static String Adjust_Event_FireBall_NotEnoughGoStore="i6pom1";
	public static String Adjust_Event_GoStoreFromMenu="cowkiv";
	public static String Adjust_Event_GPPAY="wr3bl1";
	public static String Adjust_Event_Heart_NotEnoughGoStore="s7d7za";
	public static String Adjust_Event_Ice_NotEnoughGoStore="o06x9q";
	public static String Adjust_Event_Rampage_NotEnoughGoStore="es75eo";
	public static String Adjust_Event_VungleAd="ijkgdd";
	public static String Adjust_Event_GameData="nxgnyl";
	public static String Adjust_Event_VungleAdNewGift="x9oc6c";
	public static String Adjust_Event_VungleAdHappyGift="s2z35h";
	/**
	 * The numbered GameLevel fields run from 1 to 55 with no gaps; each is also listed in the
	 * array below, so a new level needs both a field here and an entry there.
	 */
	public static String Adjust_Event_GameLevel1="swe2ze";
	public static String Adjust_Event_GameLevel2="m2uaj5";
	public static String Adjust_Event_GameLevel3="apo8sf";
	public static String Adjust_Event_GameLevel4="j3qa5k";
	public static String Adjust_Event_GameLevel5="htlk31";
	public static String Adjust_Event_GameLevel6="s6692a";
	public static String Adjust_Event_GameLevel7="2c1er5";
	public static String Adjust_Event_GameLevel8="ko0vi6";
	public static String Adjust_Event_GameLevel9="8zepyb";
	public static String Adjust_Event_GameLevel10="sa3rwi";
	public static String Adjust_Event_GameLevel11="m3j0tt";
	public static String Adjust_Event_GameLevel12="tol90r";
	public static String Adjust_Event_GameLevel13="nnp36j";
	public static String Adjust_Event_GameLevel14="8tc3ks";
	public static String Adjust_Event_GameLevel15="f8pe8t";
	public static String Adjust_Event_GameLevel16="jy97iv";
	public static String Adjust_Event_GameLevel17="7l2d4h";
	public static String Adjust_Event_GameLevel18="euu8cb";
	public static String Adjust_Event_GameLevel19="jkbtep";
	public static String Adjust_Event_GameLevel20="3varuh";
	public static String Adjust_Event_GameLevel21="gg4aw1";
	public static String Adjust_Event_GameLevel22="9y1pui";
	public static String Adjust_Event_GameLevel23="fp3a6a";
	public static String Adjust_Event_GameLevel24="3v467b";
	public static String Adjust_Event_GameLevel25="pmqcrz";
	public static String Adjust_Event_GameLevel26="ss8579";
	public static String Adjust_Event_GameLevel27="x90qls";
	public static String Adjust_Event_GameLevel28="gautj4";
	public static String Adjust_Event_GameLevel29="otcaya";
	public static String Adjust_Event_GameLevel30="da9os4";
	public static String Adjust_Event_GameLevel31="jsdp75";
	public static String Adjust_Event_GameLevel32="cmztcb";
	public static String Adjust_Event_GameLevel33="e4hcqk";
	public static String Adjust_Event_GameLevel34="c62v8x";
	public static String Adjust_Event_GameLevel35="w4h03u";
	public static String Adjust_Event_GameLevel36="t6abr7";
	public static String Adjust_Event_GameLevel37="fwfq5x";
	public static String Adjust_Event_GameLevel38="gpaliw";
	public static String Adjust_Event_GameLevel39="wv1iop";
	public static String Adjust_Event_GameLevel40="wkco5m";
	public static String Adjust_Event_GameLevel41="jst6h9";
	public static String Adjust_Event_GameLevel42="jl04ne";
	public static String Adjust_Event_GameLevel43="5gvz4o";
	public static String Adjust_Event_GameLevel44="t58wvp";
	public static String Adjust_Event_GameLevel45="w5qgsn";
	public static String Adjust_Event_GameLevel46="hl6yq8";
	public static String Adjust_Event_GameLevel47="21k0xf";
	public static String Adjust_Event_GameLevel48="3gsrqf";
	public static String Adjust_Event_GameLevel49="ndk0lw";
	public static String Adjust_Event_GameLevel50="67zi5g";
	public static String Adjust_Event_GameLevel51="4g2wak";
	public static String Adjust_Event_GameLevel52="ravhs6";
	public static String Adjust_Event_GameLevel53="kk4rpj";
	public static String Adjust_Event_GameLevel54="gcjr94";
	public static String Adjust_Event_GameLevel55="6au0q0";
	
	/**
	 * Entry i holds the token for level i + 1, so level 12 reads index 11 and gets
	 * Adjust_Event_GameLevel12; an index below 0 or above 54 throws
	 * ArrayIndexOutOfBoundsException. Static initializers run in source order, so this array must
	 * stay after the fields it lists or its entries would be null. It keeps the field values as
	 * they were at class initialization: assigning a new string to a GameLevel field afterwards
	 * leaves the array entry unchanged, and writing into the array leaves the field unchanged.
	 */
	public static String[] Adjust_Event_GameLevel = {
        Adjust_Event_GameLevel1,
        Adjust_Event_GameLevel2,
        Adjust_Event_GameLevel3,
        Adjust_Event_GameLevel4,
        Adjust_Event_GameLevel5,
        Adjust_Event_GameLevel6,
        Adjust_Event_GameLevel7,
        Adjust_Event_GameLevel8,
        Adjust_Event_GameLevel9,
        Adjust_Event_GameLevel10,
        Adjust_Event_GameLevel11,
        Adjust_Event_GameLevel12,
        Adjust_Event_GameLevel13,
        Adjust_Event_GameLevel14,
        Adjust_Event_GameLevel15,
        Adjust_Event_GameLevel16,
        Adjust_Event_GameLevel17,
        Adjust_Event_GameLevel18,
        Adjust_Event_GameLevel19,
        Adjust_Event_GameLevel20,
        Adjust_Event_GameLevel21,
        Adjust_Event_GameLevel22,
        Adjust_Event_GameLevel23,
        Adjust_Event_GameLevel24,
        Adjust_Event_GameLevel25,
        Adjust_Event_GameLevel26,
        Adjust_Event_GameLevel27,
        Adjust_Event_GameLevel28,
        Adjust_Event_GameLevel29,
        Adjust_Event_GameLevel30,
        Adjust_Event_GameLevel31,
        Adjust_Event_GameLevel32,
        Adjust_Event_GameLevel33,
        Adjust_Event_GameLevel34,
        Adjust_Event_GameLevel35,
        Adjust_Event_GameLevel36,
        Adjust_Event_GameLevel37,
        Adjust_Event_GameLevel38,
        Adjust_Event_GameLevel39,
        Adjust_Event_GameLevel40,
        Adjust_Event_GameLevel41,
        Adjust_Event_GameLevel42,
        Adjust_Event_GameLevel43,
        Adjust_Event_GameLevel44,
        Adjust_Event_GameLevel45,
        Adjust_Event_GameLevel46,
        Adjust_Event_GameLevel47,
        Adjust_Event_GameLevel48,
        Adjust_Event_GameLevel49,
        Adjust_Event_GameLevel50,

        Adjust_Event_GameLevel51,
        Adjust_Event_GameLevel52,
        Adjust_Event_GameLevel53,
        Adjust_Event_GameLevel54,
        Adjust_Event_GameLevel55,
};
}
