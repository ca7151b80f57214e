// Stand-in for the in-app billing helper: no store, nothing is paid unless a test says so.
package com.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	private static volatile boolean sPurchaseSucceeds;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult pResult);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult pResult, Inventory pInventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase pPurchase, IabResult pResult);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult pResult, Purchase pPurchase);
	}

	public IabHelper(Context pContext, String pBase64Key) {
	}

	/**
	 * Succeeds at once, unlike the real IabHelper, which first binds the billing service and
	 * reports later.
	 */
	public void startSetup(OnIabSetupFinishedListener pListener) {
		pListener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener pListener) {
		pListener.onQueryInventoryFinished(new IabResult(0, "Inventory is empty."), new Inventory());
	}

	public void launchPurchaseFlow(Activity pActivity, String pSku, int pRequestCode,
			OnIabPurchaseFinishedListener pListener, String pExtraData) {
		if (sPurchaseSucceeds) {
			pListener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(pSku, pExtraData));
		} else {
			pListener.onIabPurchaseFinished(new IabResult(1, "User canceled / billing not available here"), null);
		}
	}

	public void consumeAsync(Purchase pPurchase, OnConsumeFinishedListener pListener) {
		pListener.onConsumeFinished(pPurchase, new IabResult(0, "Consumed"));
	}

	/**
	 * Always false here; the real helper returns true for its own purchase request code.
	 */
	public boolean handleActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		return false;
	}

	public void dispose() {
	}

	// Test hook: only tests call it.
	public static void setPurchaseSucceedsForTest(boolean pSucceeds) {
		sPurchaseSucceeds = pSucceeds;
	}
}
