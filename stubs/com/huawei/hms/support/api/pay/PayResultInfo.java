// Stand-in for Huawei's pay result entity.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
	public int returnCode;
	public String orderID;
	public String amount;
	public String requestId;
	public String time;
	public String sign;
}
