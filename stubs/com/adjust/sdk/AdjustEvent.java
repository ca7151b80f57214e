// Stand-in for the Adjust SDK's event: a token and its callback parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

	private final String mToken;
	private final Map<String, String> mParams = new LinkedHashMap<String, String>();

	public AdjustEvent(String pToken) {
		// No token check here, unlike Adjust, which validates event tokens.
		mToken = pToken;
	}

	public void addCallbackParameter(String pKey, String pValue) {
		mParams.put(pKey, pValue);
	}

	@Override
	public String toString() {
		return mToken + " " + mParams;
	}
}
