// Stand-in for the in-app billing helper's result: response 0 is success.
package com.purchase;

public class IabResult {

	private final int mResponse;
	private final String mMessage;

	public IabResult(int pResponse, String pMessage) {
		mResponse = pResponse;
		mMessage = pMessage;
	}

	public boolean isSuccess() {
		return mResponse == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response " + mResponse + ")";
	}
}
