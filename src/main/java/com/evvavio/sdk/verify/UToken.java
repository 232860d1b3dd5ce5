/*
 * Parses the auth.do reply into a success flag and the server's user id.
 */
package com.evvavio.sdk.verify;

import org.json.JSONObject;

// 统计服务器 auth.do 的验证结果: {"state":1,"data":{"userID":...}}
public class UToken {

	private boolean suc;
	private int suid;

	public UToken(String authResult) {
		try {
			JSONObject json = new JSONObject(authResult);
			suc = json.getInt("state") == 1;
			if (suc) suid = json.getJSONObject("data").getInt("userID");
		} catch (Exception e) {
			// If state is 1 but data or userID is missing, suc was already true and is reset here,
			// and suid stays 0.
			suc = false;
		}
	}

	public boolean isSuc() {
		return suc;
	}

	public int getSuid() {
		return suid;
	}
}
