package com.evvavio.sdk;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

// A game's part, run by: mvn -B -q test -Dtest=GameExample
// GameTestBase starts the stats server, the game's Activity, YHSDK.init and a listener that prints each callback.
public class GameExample extends GameTestBase {

	@Test
	public void play() throws Exception {
		sdk.initSDK(new SDKParams(settings));
		HMSAgent.Game.player = new GameUserData("Ann", "player-1", 1, 1, "auth-sign", "1700000000");
		sdk.login();
		game.await("onAuthResult");
		System.out.println("stats server user id: " + YHSDK.getInstance().getUToken().getSuid());

		UserExtraData role = new UserExtraData();
		role.setDataType(3);
		role.setServerID(1);
		role.setRoleName("Ann");
		role.setRoleLevel("1");
		sdk.submitExtraData(role);

		YHPayParams order = new YHPayParams();
		order.setOrderID("order-1");
		order.setPrice(6);
		sdk.pay(order);

		sdk.exitSDK();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
	}
}
