// Stand-in for Huawei's agent handler.
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {
	void onResult(int retCode, GameUserData userData);

	void onChange();
}
