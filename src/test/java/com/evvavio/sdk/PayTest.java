/*
 * Checks pay against HMSAgent.Pay using real RSA signing. The app pair signs outgoing requests:
 * its private key goes into the settings, and tests verify with its public key. The payService
 * pair signs billing answers: tests sign with its private key and the SDK gets its public key, so
 * only answers signed by that key may count as paid.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

public class PayTest extends GameTestBase {

	// {private, public}, Base64 as the settings hold them
	private static String[] keyPair() throws Exception {
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		return new String[] { Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()),
				Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()) };
	}

	/**
	 * JUnit makes a new instance for each test, so every test gets fresh keys; the empty
	 * constructor exists to declare the checked exception these initializers can throw.
	 */
	private final String[] app = keyPair();
	private final String[] payService = keyPair();

	public PayTest() throws Exception {
	}

	/**
	 * Sets the pay settings, inits, logs in as p1 and pays 6 for order-1, returning only the
	 * callbacks heard during pay.
	 */
	private String pay() throws Exception {
		settings.put("HM_pay_priv_key", app[0]);
		settings.put("HM_pay_pub_key", payService[1]);
		settings.put("HM_pay_url", "https://game.example/paid");
		settings.put("HM_merchantName", "Game Co");
		init();
		login("p1");
		YHPayParams params = new YHPayParams();
		params.setOrderID("order-1");
		params.setPrice(6);
		game.heard.clear();
		sdk.pay(params);
		return game.heard.toString();
	}

	@Test
	public void payHandsSignedRequestToBilling() throws Exception {
		assertEquals("[onResult[11, pay onPayFailure]]", pay());
		PayReq req = HMSAgent.Pay.payReq;
		// Price 6 must become "6.00", the order id must fill requestId and extReserved, and
		// merchantId and applicationID must come from HM_cpid and HM_APPID.
		assertEquals("6.00 order-1 order-1 merchant-1 app-1 https://game.example/paid Game Co", req.amount + " " + req.requestId
				+ " " + req.extReserved + " " + req.merchantId + " " + req.applicationID + " " + req.url + " " + req.merchantName);
		assertTrue(PaySignUtil.checkSign(req, app[1]));
	}

	@Test
	public void paidOnlyWhenSignedByPayService() throws Exception {
		PayResultInfo paid = new PayResultInfo();
		paid.amount = "6.00";
		paid.sign = PaySignUtil.calculateSignString(paid, payService[0]);
		HMSAgent.Pay.payCode = 0;
		HMSAgent.Pay.payResult = paid;
		assertEquals("[onResult[10, pay success]]", pay());
		// HMSAgent.Pay hands back this same object, so changing amount after signing breaks the
		// sign and the payment must be refused.
		paid.amount = "0.01";
		assertEquals("[onResult[11, pay onPayFailure]]", pay());

		OrderResult order = new OrderResult();
		order.requestId = "order-1";
		order.sign = PaySignUtil.calculateSignString(order, payService[0]);
		// With this pay code the test expects an order query whose request is signed with the app
		// key and whose answer counts only when signed by payService.
		HMSAgent.Pay.payCode = 30002;
		HMSAgent.Pay.orderCode = 0;
		HMSAgent.Pay.orderResult = order;
		assertEquals("[onResult[10, pay success]]", pay());
		assertTrue(PaySignUtil.checkSign(HMSAgent.Pay.orderRequest, app[1]));
		order.sign = PaySignUtil.calculateSignString(order, app[0]);
		assertEquals("[onResult[11, pay onPayFailure]]", pay());
		HMSAgent.Pay.orderResult = null;
		assertEquals("[onResult[11, pay onPayFailure]]", pay());
		// The billing answers are static, so they go back to UNPAID for later tests.
		HMSAgent.Pay.payCode = HMSAgent.Pay.orderCode = HMSAgent.UNPAID;

		// After another init with no login, paying empty params must report code 2.
		init();
		game.heard.clear();
		sdk.pay(new YHPayParams());
		assertEquals("[onResult[2, The sdk is not inited.]]", game.heard.toString());
	}
}
