// Stand-in for the DataEye SDK's agent: there is no report to send.
package com.dataeye;

public class DCAgent {

	public static void setReportMode(int pMode) {
	}
}
