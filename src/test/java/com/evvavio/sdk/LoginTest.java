/*
 * Checks the login callbacks in order (result 4 with the player id, then the player as JSON), the
 * dataeyeReport carrying the verified uid and channel, the tracking login and the float window. It
 * also checks that switchLogin reports onSwitchAccount before logging in again.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingPoint;
import com.huawei.android.hms.agent.HMSAgent;

import org.junit.Test;

public class LoginTest extends GameTestBase {

	@Test
	public void loginReportsPlayerAndVerifiedToken() throws Exception {
		init();
		login("p1");
		assertEquals("onResult[4, p1]", game.heard.get(0));
		assertEquals("onLoginResult[{\"displayname\":\"Name p1\",\"playerSSign\":\"auth-sign\",\"isauth\":1,"
				+ "\"playerId\":\"p1\",\"playerLevel\":3,\"ts\":\"1700000000\"}]", game.heard.get(1));
		// The uid is whatever the stats server assigned, so the test reads it back rather than
		// fixing it.
		int suid = YHSDK.getInstance().getUToken().getSuid();
		assertEquals("{\"userName\":\"p1\",\"uid\":" + suid + ",\"cid\":9,\"code\":1}",
				stats.take("dataeyeReport.do", 5000).get("report"));
		assertEquals("p1", DCTrackingPoint.loginAccount);
		assertTrue(HMSAgent.Game.floatWindowShown);
	}

	@Test
	public void switchLoginSwitchesThenLogsInAgain() throws Exception {
		init();
		login("p1");
		game.heard.clear();
		sdk.switchLogin();
		assertEquals("onSwitchAccount", game.heard.get(0));
		assertEquals("onResult[4, p1]", game.heard.get(1));
	}
}
