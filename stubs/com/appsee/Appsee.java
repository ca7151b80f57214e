// Stand-in for the Appsee SDK: events go to the log, nothing leaves the device.
package com.appsee;

import android.util.Log;

import java.util.Map;

public class Appsee {

	public static void addEvent(String pName, Map<String, Object> pProps) {
		Log.d("Appsee", pName + " " + pProps);
	}
}
