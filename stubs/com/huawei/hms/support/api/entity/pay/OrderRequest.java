// Stand-in for Huawei's order query entity.
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest {

	private String merchantId;
	private String requestId;
	private String keyType;
	private String time;
	private String sign;

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
