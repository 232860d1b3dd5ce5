/*
 * Checks what submitExtraData does for each role type and level, and that cancelling the exit
 * dialog keeps the game. A created role at level 1 must save player info, add the role-creation
 * tracking point and upload the tracking uid with the verified user id only once. Level 5 must
 * save player info only, type 4 must do neither, and null data must not throw.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.dataeye.tracking.sdk.trackingAPI.DCTrackingPoint;
import com.huawei.android.hms.agent.HMSAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SubmitExtraDataAndExitTest extends GameTestBase {

	private void submit(int type, String level) {
		// Clears both records so that each call's effects are seen alone.
		DCTrackingPoint.points.clear();
		HMSAgent.Game.playerInfo = null;
		UserExtraData data = new UserExtraData();
		data.setDataType(type);
		data.setServerID(7);
		data.setRoleID("r1");
		data.setRoleName("Ann");
		data.setRoleLevel(level);
		sdk.submitExtraData(data);
	}

	@Test
	public void roleCreationSavesPlayerTracksAndUploadsUidOnce() throws Exception {
		init();
		login("p1");
		submit(3, "1");
		assertEquals("7 1 Ann", HMSAgent.Game.playerInfo.area + " " + HMSAgent.Game.playerInfo.rank + " " + HMSAgent.Game.playerInfo.role);
		assertEquals("{_DESelf_Role_Create={accountId=p1, roleId=r1, roleName=Ann}}", DCTrackingPoint.points.toString());
		assertEquals("{cid=9, uid=" + DCTrackingAgent.getUID(activity) + ", userId=" + YHSDK.getInstance().getUToken().getSuid() + "}",
				stats.take("dataEyeUid.do", 5000).toString());
		Thread.sleep(300);
		submit(3, "1");
		// A second identical creation must not upload again within 500 ms.
		assertNull(stats.take("dataEyeUid.do", 500));
	}

	@Test
	public void roleCreatePointBelowLevelTwoAndPlayerInfoOnCreateOnly() throws Exception {
		init();
		login("p1");
		submit(3, "5");
		assertTrue(DCTrackingPoint.points.isEmpty());
		assertEquals("5", HMSAgent.Game.playerInfo.rank);
		submit(4, "1");
		assertTrue(DCTrackingPoint.points.isEmpty());
		assertNull(HMSAgent.Game.playerInfo);
		sdk.submitExtraData(null);
	}

	@Test
	public void exitCancelKeepsTheGame() throws Exception {
		init();
		sdk.exitSDK();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// button2 is cancel: the dialog must close, the Activity must not finish, and
		// onCancelQuitResult must be the last callback heard.
		dialog.findViewById(android.R.id.button2).performClick();
		assertFalse(dialog.isShowing() || activity.isFinishing());
		assertEquals("onCancelQuitResult", game.heard.get(game.heard.size() - 1));
	}
}
