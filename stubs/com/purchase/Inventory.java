// Stand-in for the in-app billing helper's inventory: nothing is owned.
package com.purchase;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String pSku) {
		return mPurchases.get(pSku);
	}
}
