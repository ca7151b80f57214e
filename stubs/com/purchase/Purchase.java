// Stand-in for the in-app billing helper's purchase: a sku and its developer payload.
package com.purchase;

public class Purchase {

	private final String mSku;
	private final String mDeveloperPayload;

	public Purchase(String pSku, String pDeveloperPayload) {
		mSku = pSku;
		mDeveloperPayload = pDeveloperPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	@Override
	public String toString() {
		return "Purchase(" + mSku + ", " + mDeveloperPayload + ")";
	}
}
