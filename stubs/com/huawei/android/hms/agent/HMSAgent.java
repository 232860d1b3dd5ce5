// Stand-in for Huawei's HMS agent; sign-in and billing are not rebuilt. Login answers with the player
// set, else a failure; pay and the order query answer unpaid unless a test sets the answer.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

public class HMSAgent {

	public static final int UNPAID = -1;
	public static boolean connected;

	public static boolean init(Activity activity) {
		return activity != null;
	}

	public static void connect(Activity activity, ConnectHandler handler) {
		connected = activity != null;
		handler.onConnect(connected ? 0 : UNPAID);
	}

	public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
		// Reports 0 at once without checking anything, unlike the HMS agent, which looks for an
		// update.
		handler.onResult(0);
	}

	public static void destroy() {
		connected = false;
	}

	public static class Game {
		public static GameUserData player;
		public static boolean floatWindowShown;
		public static GamePlayerInfo playerInfo;

		public static void showFloatWindow(Activity activity) {
			// Only sets a flag, unlike the HMS agent, which puts a floating window on screen.
			floatWindowShown = true;
		}

		public static void hideFloatWindow(Activity activity) {
			floatWindowShown = false;
		}

		/**
		 * forceLogin is ignored here, unlike the HMS agent, where it decides whether a sign-in
		 * screen may be shown.
		 */
		public static void login(LoginHandler handler, int forceLogin) {
			handler.onResult(player == null ? UNPAID : 0, player);
		}

		public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
			playerInfo = info;
			handler.onResult(0);
		}
	}

	public static class Pay {
		public static PayReq payReq;
		public static OrderRequest orderRequest;
		public static int payCode = UNPAID;
		public static PayResultInfo payResult;
		public static int orderCode = UNPAID;
		public static OrderResult orderResult;

		public static void pay(PayReq req, PayHandler handler) {
			payReq = req;
			handler.onResult(payCode, payResult);
		}

		public static void getOrderDetail(OrderRequest req, GetOrderHandler handler) {
			orderRequest = req;
			handler.onResult(orderCode, orderResult);
		}
	}
}
