/*
 * Each test gets a new stats server, a fully set-up Activity and a YHSDK inited with channel 9, a
 * YoppenID and the two HM ids, with the test's own GameListener registered. Tests change settings
 * before calling init, because SDKParams reads this same map rather than a copy. YHSDK only adds
 * listeners, so listeners from earlier tests keep hearing events.
 */
package com.evvavio.sdk;

import android.app.Activity;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import example.stats.StatsServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

// Joins a game to the SDK as a game does. HMSSDK and YHSDK keep their state between the tests of a class.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected final HMSSDK sdk = HMSSDK.getInstance();
	protected final GameListener game = new GameListener();
	protected final Map<String, String> settings = new HashMap<String, String>();
	protected StatsServer stats;
	protected Activity activity;

	@Before
	public void startGame() throws Exception {
		stats = StatsServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		settings.put("YH_CHANNEL", "9");
		settings.put("YoppenID", "de-key");
		settings.put("HM_APPID", "app-1");
		settings.put("HM_cpid", "merchant-1");
		YHSDK.getInstance().init(activity, new SDKParams(settings));
		YHSDK.getInstance().setSDKListener(game.listener);
	}

	protected void init() {
		sdk.initSDK(new SDKParams(settings));
	}

	// Logs the player in and waits until the stats server has verified the login.
	protected void login(String playerId) throws InterruptedException {
		// Cleared so that await matches only this login's callbacks.
		game.heard.clear();
		// HMSAgent.Game.login answers with this player; while it is null, login fails.
		HMSAgent.Game.player = new GameUserData("Name " + playerId, playerId, 1, 3, "auth-sign", "1700000000");
		sdk.login();
		// onAuthResult comes only after the stats server has answered, from YHSDK's own thread.
		game.await("onAuthResult");
	}
}
