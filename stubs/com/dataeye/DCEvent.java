// Stand-in for the DataEye SDK: events go to the log, nothing leaves the device.
package com.dataeye;

import android.util.Log;

import java.util.Map;

public class DCEvent {

	public static void onEvent(String pName, Map<String, Object> pProps) {
		Log.d("DCEvent", pName + " " + pProps);
	}
}
