/*
 * Runs one session as a game would: init, log in and wait for verification, report a created role,
 * pay, then open the exit dialog and cancel it. It asserts nothing; its output comes from the
 * printing listener.
 */
package com.evvavio.sdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

// A game's part, run by: mvn -B -q test -Dtest=GameExample
// GameTestBase starts the stats server, the game's Activity, YHSDK.init and a listener that prints each callback.
public class GameExample extends GameTestBase {

	@Test
	public void play() throws Exception {
		init();
		login("player-1");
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
		// button2 is the cancel button, so the game keeps running.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
	}
}
