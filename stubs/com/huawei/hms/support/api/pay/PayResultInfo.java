// Stand-in for Huawei's pay result entity.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
	public String amount;
	public String sign;
}
