// Stand-in for DataEye's tracking points: keeps what it is told for tests to read.
package com.dataeye.tracking.sdk.trackingAPI;

import java.util.LinkedHashMap;
import java.util.Map;

public class DCTrackingPoint {

	public static String loginAccount;
	public static final Map<String, Map<String, String>> points = new LinkedHashMap<String, Map<String, String>>();

	public static void login(String accountId) {
		loginAccount = accountId;
	}

	public static void setEffectPoint(String eventId, Map<String, String> values) {
		points.put(eventId, values);
	}
}
