/*
 * Shop data held as parallel arrays, where entries at the same index describe one prop or one
 * diamond pack. StoreDialog sizes its rows from PROP_KEYS and DIAMOND_PACK_IDS and reads the other
 * arrays at the same index, so a new prop or pack needs an entry in every array of its group.
 */
package com.talnovel.defender.pay;

/**
 * Prices, diamond packs and gifts.
 */
public interface IPayConstant {
	/** the props on sale for diamonds, by their DataUtil keys */
	public static final String[] PROP_KEYS = { "prop_heart", "prop_ice", "prop_fireball" };
	public static final String[] PROP_ICONS = { "game_bottom_button_item_jiaxue", "game_bottom_button_item_jiansu",
			"game_bottom_button_item_huoyu" };
	/** diamonds a prop costs */
	public static final int[] PROP_PRICES = { 5, 5, 8 };

	/** diamond packs: product id and diamonds */
	public static final String[] DIAMOND_PACK_IDS = { "101", "102", "103", "104" };
	public static final int[] DIAMOND_PACK_NUMS = { 50, 120, 260, 560 };

	/** gifts: product id, then diamonds, hearts, ices and fireballs */
	public static final String NEW_GIFT_ID = "201";
	public static final int[] NEW_GIFT = { 20, 2, 2, 2 };
	public static final String HAPPY_GIFT_ID = "202";
	public static final int[] HAPPY_GIFT = { 50, 5, 5, 5 };
}
