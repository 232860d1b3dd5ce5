/*
 * Checks that init reports exactly one success result, connects the agent, starts tracking with
 * the YoppenID and channel, and posts device activation with exactly cid, imei, mac, model and
 * udid. It also checks that resume and pause show and hide the float window and toggle tracking,
 * and that destroy disconnects. Without a YoppenID, tracking must stay off while init and
 * activation still happen.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.huawei.android.hms.agent.HMSAgent;

import org.junit.Test;

import java.util.Map;

public class InitSDKTest extends GameTestBase {

	@Test
	public void initSDKStartsAgentTrackingAndLifecycle() throws Exception {
		init();
		assertEquals("[onResult[1, 初始化成功]]", game.heard.toString());
		assertTrue(HMSAgent.connected);
		assertEquals("de-key", DCTrackingAgent.appId);
		assertEquals("9", DCTrackingAgent.channelId);
		Map<String, String> device = stats.take("deviceActive.do", 5000);
		assertEquals("[cid, imei, mac, model, udid]", device.keySet().toString());
		assertEquals("9", device.get("cid"));

		YHSDK.getInstance().onResume();
		assertTrue(HMSAgent.Game.floatWindowShown && DCTrackingAgent.resumed);
		YHSDK.getInstance().onPause();
		assertFalse(HMSAgent.Game.floatWindowShown || DCTrackingAgent.resumed);
		YHSDK.getInstance().onDestroy();
		assertFalse(HMSAgent.connected);
	}

	@Test
	public void withoutDataEyeKeyTrackingStaysOff() throws Exception {
		settings.remove("YoppenID");
		// DCTrackingAgent's fields are static, so a value from an earlier test is cleared before
		// proving that init sets none.
		DCTrackingAgent.appId = null;
		init();
		YHSDK.getInstance().onResume();
		assertNull(DCTrackingAgent.appId);
		assertFalse(DCTrackingAgent.resumed);
		assertEquals("[onResult[1, 初始化成功]]", game.heard.toString());
		assertEquals("9", stats.take("deviceActive.do", 5000).get("cid"));
	}
}
