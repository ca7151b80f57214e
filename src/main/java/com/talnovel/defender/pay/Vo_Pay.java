/*
 * Pairs a product id with its price as display text; StoreDialog shows getPrice beside each pack's
 * diamonds.
 */
package com.talnovel.defender.pay;

/**
 * A product and its price as shown.
 */
public class Vo_Pay {

	private String mProductId;
	private String mPrice;

	public Vo_Pay(String pProductId, String pPrice) {
		mProductId = pProductId;
		mPrice = pPrice;
	}

	public String getProductId() {
		return mProductId;
	}

	public String getPrice() {
		return mPrice;
	}
}
