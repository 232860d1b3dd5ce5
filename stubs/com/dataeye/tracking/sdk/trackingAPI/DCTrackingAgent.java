// Stand-in for DataEye's tracking agent: keeps what it is told for tests to read.
package com.dataeye.tracking.sdk.trackingAPI;

import android.content.Context;

import java.util.UUID;

public class DCTrackingAgent {

	private static final String UID = UUID.randomUUID().toString();
	public static String appId;
	public static String channelId;
	public static boolean resumed;

	public static void initWithAppIdAndChannelId(Context context, String appId, String channelId) {
		DCTrackingAgent.appId = appId;
		DCTrackingAgent.channelId = channelId;
	}

	public static void resume(Context context) {
		resumed = true;
	}

	public static void pause(Context context) {
		resumed = false;
	}

	public static String getUID(Context context) {
		return UID;
	}
}
