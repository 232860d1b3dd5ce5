// Stand-in for Huawei's order query result entity.
package com.huawei.hms.support.api.pay;

public class OrderResult {
	public int returnCode;
	public String returnDesc;
	public String requestId;
	public String sign;

	public int getReturnCode() {
		return returnCode;
	}

	public String getReturnDesc() {
		return returnDesc;
	}
}
