/*
 * Callbacks a game implements to hear the SDK; YHSDK calls each one on every registered listener
 * in turn, and only onAuthResult arrives from the background thread that onLoginResult starts.
 */
package com.evvavio.sdk;

import android.view.KeyEvent;

import com.evvavio.sdk.verify.UToken;

public interface IYHActivitySDKListener {

	void onResult(int stateCode, String resultStr);

	void onInitResult(InitResult initResult);

	void onLoginResult(String loginResult);

	void onAuthResult(UToken token);

	void onSwitchAccount();

	void onSwitchAccount(String uid);

	void onLogout();

	void onPayResult(YHPayResult payResult);

	void onKeyDowns(int keyCode, KeyEvent event);

	void onSureQuitResult();

	void onCancelQuitResult();
}
