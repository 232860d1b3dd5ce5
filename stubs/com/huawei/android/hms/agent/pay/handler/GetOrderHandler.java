// Stand-in for Huawei's agent handler.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.OrderResult;

public interface GetOrderHandler {
	void onResult(int retCode, OrderResult checkPayResult);
}
