/*
 * Login before init must init first and, with no player set, report failure code 5; with no active
 * network it must report code 0 instead.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

// In a class of its own: HMSSDK must not have been inited before.
public class LoginFailureTest extends GameTestBase {

	@Test
	public void loginInitsFirstAndReportsFailures() throws Exception {
		sdk.login();
		assertEquals("[onResult[1, 初始化成功], onResult[5, Login onFailure...]]", game.heard.toString());

		game.heard.clear();
		// A null active network makes SDKTools.isNetworkAvailable return false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		sdk.login();
		assertEquals("[onResult[0, The network now is unavailable]]", game.heard.toString());
	}
}
