/*
 * Process-wide hub between a game and the SDK: init stores the Activity and SDKParams, registered
 * listeners hear every result in registration order, and lifecycle calls pass to a single
 * ActivityCallbackAdapter. A login result reaches listeners at once and then, on a new thread,
 * goes to the stats server's auth.do; the reply becomes the UToken that getUToken returns. init
 * clears neither listeners nor tokenData, so both outlive a re-init.
 */
package com.evvavio.sdk;

import android.app.Activity;

import com.evvavio.sdk.utils.EvvaVioHttpUtils;
import com.evvavio.sdk.verify.UToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class YHSDK {

	private static final YHSDK INSTANCE = new YHSDK();

	private Activity context;
	private SDKParams params;
	private UToken tokenData;
	private ActivityCallbackAdapter activityCallback;
	/**
	 * Copy-on-write, so the auth thread can loop over it while others register without a
	 * ConcurrentModificationException.
	 */
	private final List<IYHActivitySDKListener> listeners = new CopyOnWriteArrayList<IYHActivitySDKListener>();

	public static YHSDK getInstance() {
		return INSTANCE;
	}

	public void init(Activity context, SDKParams params) {
		this.context = context;
		this.params = params;
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return params;
	}

	/**
	 * A YH_CHANNEL of "9" gives 9; no params or no key gives 0.
	 */
	public int getCurrChannel() {
		String channel = params == null ? null : params.getString("YH_CHANNEL");
		return channel == null ? 0 : Integer.parseInt(channel);
	}

	/**
	 * Null until the first login's verification thread has finished.
	 */
	public UToken getUToken() {
		return tokenData;
	}

	/**
	 * Adds rather than replaces; registering the same listener twice makes it hear each event
	 * twice.
	 */
	public void setSDKListener(IYHActivitySDKListener listener) {
		listeners.add(listener);
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResult(int code, String msg) {
		for (IYHActivitySDKListener listener : listeners) listener.onResult(code, msg);
	}

	public void onSwitchAccount() {
		for (IYHActivitySDKListener listener : listeners) listener.onSwitchAccount();
	}

	public void onSureQuitResult() {
		for (IYHActivitySDKListener listener : listeners) listener.onSureQuitResult();
	}

	public void onCancelQuitResult() {
		for (IYHActivitySDKListener listener : listeners) listener.onCancelQuitResult();
	}

	// 登录结果交给游戏, 再到统计服务器验证, 验证结果交给各监听
	public void onLoginResult(final String result) {
		for (IYHActivitySDKListener listener : listeners) listener.onLoginResult(result);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("cid", String.valueOf(getCurrChannel()));
				params.put("extension", result);
				// A failed request yields null, which UToken turns into an unsuccessful token
				// instead of throwing.
				tokenData = new UToken(EvvaVioHttpUtils.httpGet("https://stats.example/api/auth.do", params));
				for (IYHActivitySDKListener listener : listeners) listener.onAuthResult(tokenData);
			}
		}).start();
	}

	public void onResume() {
		if (activityCallback != null) activityCallback.onResume();
	}

	public void onPause() {
		if (activityCallback != null) activityCallback.onPause();
	}

	public void onStop() {
		if (activityCallback != null) activityCallback.onStop();
	}

	public void onDestroy() {
		if (activityCallback != null) activityCallback.onDestroy();
	}
}
