// Stand-in for the Adjust SDK: events go to the log, nothing leaves the device.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

	public static void trackEvent(AdjustEvent pEvent) {
		// Only logs; the Adjust SDK itself sends the event to its servers.
		Log.d("Adjust", pEvent.toString());
	}

	public static void onPause() {
	}

	public static void onResume() {
	}
}
