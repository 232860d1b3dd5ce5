/*
 * Device identifiers as strings that are never null, with a null value becoming "". getMAC and
 * getIMEI also turn any exception, such as a missing permission or system service, into "", while
 * getUDID and getPhoneModel catch nothing.
 */
package com.evvavio.sdk.utils.phone;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneInfoUtil {

	public static String getPhoneModel() {
		return orEmpty(Build.MODEL);
	}

	public static String getMAC(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return orEmpty(wifi.getConnectionInfo().getMacAddress());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return orEmpty(tm.getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getUDID(Context context) {
		return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
