/*
 * Builds the static _reYunMap from YHSDK's YoppenID setting and logs maps at debug level; init
 * needs YHSDK.init to have run first, otherwise it finds no params and leaves the map null.
 */
package com.evvavio.sdk.facilitators;

import com.evvavio.sdk.SDKParams;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;

import java.util.HashMap;
import java.util.Map;

public class ObSDKHelper {

	// DataEye 参数, 未配置 YoppenID 时为 null
	public static Map<String, String> _reYunMap;

	public void init() {
		SDKParams params = YHSDK.getInstance().getSDKParams();
		String appKey = params == null ? null : params.getString("YoppenID");
		// Reset first, so a re-init without the key drops a map left by an earlier init.
		_reYunMap = null;
		if (appKey != null) {
			_reYunMap = new HashMap<String, String>();
			_reYunMap.put("YoppenID", appKey);
		}
	}

	public static void show(Map<String, String> map) {
		YHLogger.getInstance().d("ObSDKHelper params: " + map);
	}
}
