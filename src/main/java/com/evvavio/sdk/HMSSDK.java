/*
 * Connects the host game layer (YHSDK) to the HMSAgent game, login and payment services, with
 * optional DCTrackingAgent tracking. initSDK(SDKParams) stores the configuration and then runs the
 * private initSDK. That method initializes and connects HMSAgent on the UI thread, decides
 * isUsingDCT from ObSDKHelper data, registers lifecycle and SDK listeners, and starts device
 * activation on a background thread. The SDKState field gates the entry points: login needs
 * StateInited or it initializes first, and pay needs StateLogined. Every outcome goes back through
 * YHSDK.onResult codes, and payment results are signature-checked with the configured public key.
 */
package com.evvavio.sdk;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.dataeye.tracking.sdk.trackingAPI.DCTrackingPoint;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.evvavio.sdk.facilitators.ObSDKHelper;
import com.evvavio.sdk.ui.GameExitDialog;
import com.evvavio.sdk.utils.EvvaVioHttpUtils;
import com.evvavio.sdk.utils.phone.PhoneInfoUtil;
import com.evvavio.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HMSSDK {

	/**
	 * Holder idiom: INSTANCE is only built when getInstance first touches this class, and JVM
	 * class initialization guarantees one instance even with concurrent callers.
	 */
	public static class HMSSDKInstance {
		private static final HMSSDK INSTANCE = new HMSSDK();
	}

	public static HMSSDK getInstance() {
		return HMSSDKInstance.INSTANCE;
	}

	/**
	 * The declaration order is relied on, because login and pay compare ordinal() values; a new
	 * state must be inserted in its place in this sequence.
	 */
	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}
	private SDKState state = SDKState.StateDefault;
	/**
	 * Set by login() when it is called before initialization; initSDK clears it and calls login()
	 * once at its end.
	 */
	private boolean loginAfterInit = false; // 初始化后是否直接登录
	private boolean DEBUG_MODES = false;  //是否开启调试
	private String appId;//应用的id
	private String cpid;//合作方的Cpid
	private String pay_priv_key;//应用的支付私钥
	private String pay_pub_key;//应用的支付公钥
	private String pay_url;//商户支付成功后的回调地址
	private String merchantName; 
	private String UserName;

	/**
	 * Static and written only inside the UI-thread runnable in initSDK. Lifecycle, login and role
	 * callbacks therefore see false until that runnable has completed.
	 */
	private static boolean isUsingDCT=false;  //是否使用DataEye统计

	/**
	 * The parse must come first, because initSDK reads DEBUG_MODES at once and pay later uses the
	 * key, merchant and URL fields.
	 */
	public void initSDK(SDKParams params) {
		parseSDKParams(params);
		initSDK();
	}

	/**
	 * Values are stored as given. pay_priv_key signs payment and order-query requests, and
	 * pay_pub_key verifies their results.
	 */
	public void parseSDKParams(SDKParams params) {
		this.DEBUG_MODES=params.getBoolean("HM_DEBUG_MODES");
		this.appId = params.getString("HM_APPID");
		this.pay_priv_key = params.getString("HM_pay_priv_key");
		this.pay_pub_key = params.getString("HM_pay_pub_key");
		this.cpid=params.getString("HM_cpid");
		this.pay_url=params.getString("HM_pay_url");
		this.merchantName=params.getString("HM_merchantName");
	}



	/**
	 * Filled from the "YoppenID" entry of ObSDKHelper._reYunMap; stays null when that map is
	 * missing.
	 */
	private static String DCTAppkey;
	/**
	 * Runs synchronously up to StateInited and onResult(1). The HMSAgent work is posted with
	 * runOnUiThread, which runs immediately only when the caller is already on the UI thread. So
	 * the success callback and a pending login can happen before HMSAgent.init has run.
	 */
	private void initSDK() {
		Log.e("evvavio", "DEBUG_MODES==" + DEBUG_MODES);
		if (DEBUG_MODES)
			YHLogger.DEBUG_MODES = true;
		else
			YHLogger.DEBUG_MODES = false;

		YHLogger.getInstance().setTesting(4086, 1, "initSDK()");
		state = SDKState.StateIniting;

		YHLogger.getInstance().i("initSDK()");

		try {
			// With no context nothing is set up, and state stays StateIniting. A later login()
			// then sees an ordinal below StateInited and calls initSDK again.
			if(YHSDK.getInstance().getContext() != null ) {
				YHSDK.getInstance().getContext().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The result is only logged; connect is attempted whether init succeeded
						// or not.
						boolean initSuccess = HMSAgent.init(YHSDK.getInstance().getContext());
						if (initSuccess) {
							YHLogger.getInstance().i("===初始化成功...==");
						} else {
							YHLogger.getInstance().i("===初始化失败...==");
						}

						// 连接华为游戏服务
						HMSAgent.connect(YHSDK.getInstance().getContext(), new ConnectHandler() {
							@Override
							public void onConnect(int rst) {
								// checkUpdate is started for any rst value, and its own result is
								// only logged.
								YHLogger.getInstance().i("===onConnect...==rst=" + rst);
								// 检查更新
								HMSAgent.checkUpdate(YHSDK.getInstance().getContext(), new CheckUpdateHandler() {
									@Override
									public void onResult(int rst) {
										YHLogger.getInstance().d("checkUpdate rst--->" + rst);
									}
								});
							}
						});

						try {
							ObSDKHelper obSDKHelper = new ObSDKHelper();
							obSDKHelper.init();

							// ObSDKHelper.init() above is expected to fill this static map. Null,
							// or an empty "YoppenID", leaves tracking disabled.
							Map<String, String> _reYunMap = ObSDKHelper._reYunMap;
							if (_reYunMap == null) {
								YHLogger.getInstance().d("DCTAppkey 为空 ");
								Log.d("evvavio", "DCTAppkey 为空 ");
								isUsingDCT = false;
							} else {
								DCTAppkey = _reYunMap.get("YoppenID");

								if (TextUtils.isEmpty(DCTAppkey)) {
									Log.d("evvavio", "DCTAppkey 为空 ");
									isUsingDCT = false;
								} else {
									YHLogger.getInstance().d("DCTAppkey 参数 : " + DCTAppkey);
									Log.d("evvavio", "DCTAppkey 参数 : 保密");
									ObSDKHelper.show(ObSDKHelper._reYunMap);
									isUsingDCT = true;
								}
							}

							if (isUsingDCT) {
								Log.i("evvavio===", "DCTrackingAgent--初始化成功");
								// The channel id is passed as the decimal string of
								// getCurrChannel().
								DCTrackingAgent.initWithAppIdAndChannelId(YHSDK.getInstance().getContext(), DCTAppkey,
										String.valueOf(YHSDK.getInstance().getCurrChannel()));

							}
						} catch (Exception e) {
							// Any failure while reading the key or starting tracking is only
							// logged, so isUsingDCT keeps whatever value it had, false by default.
							YHLogger.getInstance().d("YSDK 读取DCTAppkey参数出现异常 : " + e.getMessage());
						}
					}
				});

				// 生命周期监听
				YHSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
					// onResume and onPause mirror each other: tracking resumes or pauses and the
					// floating window is shown or hidden. onDestroy releases HMSAgent.
					@Override
					public void onResume() {
						super.onResume();
						if (isUsingDCT)
							DCTrackingAgent.resume(YHSDK.getInstance().getContext());

						//显示常驻浮标	
						HMSAgent.Game.showFloatWindow(YHSDK.getInstance().getContext());
					}
					
					@Override
					public void onPause() {
						super.onPause();

						if (isUsingDCT)
							DCTrackingAgent.pause(YHSDK.getInstance().getContext());

						//隐藏常驻浮标
						HMSAgent.Game.hideFloatWindow(YHSDK.getInstance().getContext());
					}

					@Override
					public void onStop() {
						super.onStop();
					}

					@Override
					public void onDestroy() {
						super.onDestroy();
						HMSAgent.destroy();
					}
				});

				// Reached right after posting the runnable, not after HMSAgent confirms, so
				// StateInited means setup was scheduled without error.
				state = SDKState.StateInited;
				YHLogger.getInstance().setTesting(4086, 1, "==初始化成功");

				YHLogger.getInstance().e("============初始化成功");
				YHSDK.getInstance().onResult(1, "初始化成功");
				// The flag is cleared before login() runs. Since state is now StateInited, login()
				// takes its real login branch instead of re-entering initSDK.
				if (loginAfterInit) {
					loginAfterInit = false;
					login();
				}
				//静默激活设备
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Runs on a new thread because activation performs an HTTP request, and
						// Android rejects network calls on the main thread.
						activation();
					}
				}).start();

				// Only onResult and onAuthResult act; every other callback is intentionally empty.
				YHSDK.getInstance().setSDKListener(new IYHActivitySDKListener() {
					@Override
					public void onSwitchAccount() {

					}

					@Override
					public void onSwitchAccount(String uid) {

					}

					@Override
					public void onSureQuitResult() {

					}

					@Override
					public void onResult(int stateCode, String resultStr) {

						// Code 4 is what login() sends with the player id on success, so resultStr
						// here is that id and is only logged.
						if (stateCode == 4) {

							YHLogger.getInstance().e("测试回高山大川爱疯舞\u9796" + resultStr);
						}
					}

					@Override
					public void onPayResult(YHPayResult payResult) {

					}

					@Override
					public void onLoginResult(String loginResult) {

					}

					@Override
					public void onLogout() {

					}

					@Override
					public void onKeyDowns(int keyCode, KeyEvent event) {

					}

					@Override
					public void onInitResult(InitResult initResult) {

					}

					@Override
					public void onCancelQuitResult() {

					}

					@Override
					public void onAuthResult(UToken token) {

						// A login report is sent only when the token succeeded and tracking is
						// enabled; it reads the UserName field when the thread runs and reports
						// code 1.
						if (token.isSuc()) {
							if(isUsingDCT) {
								new Thread(new Runnable() {
									@Override
									public void run() {
										//上报登录
										dataeyeReport(UserName,1);
									}
								}).start();

							}
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the state returns to StateDefault, so the next login() starts
			// initialization again, and the host receives code 2.
			state = SDKState.StateDefault;
			YHSDK.getInstance().onResult(2,
					"初始化失败");
			YHLogger.getInstance().setTesting(4086, 4, "初始化失败=>" + e.getMessage());
		}
	}

	/**
	 * Two paths: below StateInited, for example StateIniting (ordinal 1) against StateInited
	 * (ordinal 2), it records loginAfterInit and starts initialization; otherwise it checks the
	 * network and opens the HMSAgent login.
	 */
	public void login() {
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			loginAfterInit = true;
			initSDK();
		} else {
			if (!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())) {
				YHSDK.getInstance().onResult(0,
						"The network now is unavailable");
				return;
			}

			try {
				// StateLogin covers the time the login UI is open. The handler moves to
				// StateLogined on an authenticated user, or back to StateInited on failure.
				state = SDKState.StateLogin;
				// 显示登录界面
				HMSAgent.Game.login(new LoginHandler() {
					@Override
					public void onResult(int retCode, GameUserData userData) {
						// This line is logged for every result, including successes.
						YHLogger.getInstance().i("Login onFailure...retCode==" + retCode);
						// 登录结果
						if (retCode == 0 && userData != null) {
							YHLogger.getInstance().i("game login: onResult: retCode=" + retCode + "  user=" + userData.getDisplayName() + "|" + userData.getPlayerId() + "|" + userData.getIsAuth() + "|" + userData.getPlayerLevel());
							// Only getIsAuth() == 1 leads to success. With retCode 0 and another
							// auth value, neither branch runs: no result is sent and state stays
							// StateLogin.
							if (userData.getIsAuth() == 1) {
								
								state = SDKState.StateLogined;
								UserName = userData.getPlayerId();

								YHLogger.getInstance().setTesting(4086, 1, "Login success..."
										+ UserName);

								YHLogger.getInstance().i("Login success..."
										+ UserName);
								if (isUsingDCT){
									DCTrackingPoint.login(UserName);
								}

								// Cleared on each successful login so that the next
								// submitExtraData uploads the uid again for this account.
								isUploadUid = false;
								
								YHSDK.getInstance().onResult(
										4, UserName);
								// Stays "{}" if building the JSON fails, so onLoginResult always
								// receives a JSON string.
								String jsonZb = "{}";
								try {
									JSONObject objZb = new JSONObject();
									objZb.put("displayname",
											userData.getDisplayName());
									objZb.put("playerSSign",
											userData.getGameAuthSign());
									objZb.put("isauth", userData.getIsAuth());
									objZb.put("playerId",userData.getPlayerId());
									objZb.put("playerLevel",
											userData.getPlayerLevel());
									objZb.put("ts", userData.getTs());
									jsonZb = objZb.toString();
								} catch (JSONException e1) {
									YHLogger.getInstance().e(
											"error exception:"
													+ e1.getMessage());
								}
								YHSDK.getInstance().onLoginResult(jsonZb);
								HMSAgent.Game.showFloatWindow(YHSDK.getInstance().getContext());
							}
						} else {
							// 登录失败处理
							state = SDKState.StateInited;
							YHLogger.getInstance().setTesting(4086, 1, "Login onFailure...");
							YHLogger.getInstance().i("Login onFailure...");
							YHSDK.getInstance().onResult(
									5,
									"Login onFailure...");
						}
					}

					@Override
					public void onChange() {
						// 切换帐号回调
						HMSSDK.this.login();
					}
				}, 1);

			} catch (Exception e) {
				e.printStackTrace();
				// A thrown exception is treated like a failed login: state returns to StateInited
				// and code 5 carries the message.
				state = SDKState.StateInited;
				Log.e("evvavio", "-----login-------" + e.getMessage());
				YHSDK.getInstance().onResult(
						5,
						e.getMessage() + "Login onError...");
			}
		}
	}

	public void pay(YHPayParams params) {
		// Requires StateLogined (ordinal 4), although the message sent with code 2 talks about
		// initialization.
		if (state.ordinal() < SDKState.StateLogined.ordinal()) {
			YHSDK.getInstance().onResult(2,
					"The sdk is not inited.");
			return;
		}

		if (!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())) {
			YHSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}

		// The request gets the configured URL, merchant id, app id and merchant name. The amount
		// is formatted with Locale.US to two decimals, so price "6" becomes "6.00" with a dot
		// separator. A non-numeric price makes Float.valueOf throw, which the catch reports as
		// code 11. The order id fills both requestId and extReserved. The signature is computed
		// last over the filled request, so any field change must be made before that call.
		try {
			YHLogger.getInstance().e("CpOrderID=" + params.getOrderID());
			YHLogger.getInstance().e("Extension=" + params.getExtension());
			YHLogger.getInstance().e("Price=" + params.getPrice());

			YHLogger.getInstance().e(
					"ProductName=" + params.getProductName());
			YHLogger.getInstance().e(
					"ProductDesc=" + params.getProductDesc());
			YHLogger.getInstance().e("ServerId=" + params.getServerId());
			YHLogger.getInstance().e("ServerName=" + params.getServerName());
			YHLogger.getInstance().e("RoleId=" + params.getRoleId());
			YHLogger.getInstance().e("RoleName=" + params.getRoleName());
			YHLogger.getInstance().e(
					"getProductId=" + params.getProductId());

			// 构造支付请求对象
			PayReq payReq = new PayReq();
			// 支付请求地址
			payReq.url = pay_url;
			// 商品名称
			payReq.productName = params.getProductName();
			// 商品描述
			payReq.productDesc = params.getProductDesc();
			// 商户Id
			payReq.merchantId = cpid;
			// 应用Id
			payReq.applicationID = appId;
			// 支付金额，保留两位小数
			payReq.amount = String.format(Locale.US, "%.2f", Float.valueOf(params.getPrice()));
			// 商户自己的订单号
			payReq.requestId = params.getOrderID();
			// 国家码
			payReq.country = "CN";
			// 货币
			payReq.currency = "CNY";
			// 渠道来源
			payReq.sdkChannel = 3;
			// 接口版本
			payReq.urlVer = "2";
			// 商户名称
			payReq.merchantName = merchantName;
			// 服务类型
			payReq.serviceCatalog = "X6";
			// 自定义参数，传订单号
			payReq.extReserved = params.getOrderID();
			// 用私钥签名
			payReq.sign = PaySignUtil
					.calculateSignString(payReq, pay_priv_key);
			// 调用华为sdk支付，并监听支付结果的回调
			HMSAgent.Pay.pay(payReq, new PayHandler() {
				@Override
				public void onResult(int retCode, PayResultInfo payInfo) {
					// 支付结果. retCode==0 时还要用公钥校验签名
					// retCode 为 -1005、30002、30005、30012、30013 时查询服务器获取支付状态

					if (retCode == 0 && payInfo != null) {
						// A zero return alone is not accepted: code 10 is sent only if the
						// payload's signature verifies with pay_pub_key, otherwise code 11.
						boolean checkRst = PaySignUtil.checkSign(payInfo, pay_pub_key);
						YHLogger.getInstance().i("game pay: onResult: pay success and checksign=" + checkRst);
						if (checkRst) {
							YHLogger.getInstance().i("========支付成功=========");
							YHSDK.getInstance().onResult(10, "pay success");
						} else {
							YHLogger.getInstance().i("========签名失败,PayFailure=========");
							YHSDK.getInstance().onResult(11, "pay onPayFailure");
						}
					} else if (retCode == -1005
							|| retCode == 30002
							|| retCode == 30005
							|| retCode == 30012
							|| retCode == 30013) {
						// 查询服务器
						// 解析支付结果时，必须使用公钥验证签名信息
						YHLogger.getInstance().i("========需要去华为后台查询订单,reCode:=========" + retCode);
						// These return codes lead to a signed order query. It reuses
						// payReq.requestId, stamps the current time in milliseconds, uses key type
						// "1", and signs the string from getStringForSign with the private key.
						OrderRequest orderRequest = new OrderRequest();
						// 商户Id
						orderRequest.setMerchantId(cpid);
						orderRequest.setRequestId(payReq.requestId);
						orderRequest.setKeyType("1");
						orderRequest.setTime(System.currentTimeMillis() + "");

						String sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(orderRequest), pay_priv_key);
						orderRequest.setSign(sign);
						// 调用后台接口获取订单信息
						HMSAgent.Pay.getOrderDetail(orderRequest, new GetOrderHandler() {
							@Override
							public void onResult(int retCode, OrderResult checkPayResult) {

								YHLogger.getInstance().d(
										"查询订单接口,checkPay: requId(订单号)="
												+ orderRequest.getRequestId() + "查询结果"
												+ ",retCode=" + retCode);

								// A query result is used only when its own return code equals the
								// callback's retCode. A null or mismatching result is treated as
								// no answer and reported as code 11.
								if (checkPayResult != null
										&& checkPayResult.getReturnCode() == retCode) {
									// Only code 0 with a verified signature reports success. Every
									// other branch reports code 11 and differs only in its log
									// message, so no re-query happens here.
									if (retCode == 0) {
										//确认签名是否正确
										boolean checkRst = PaySignUtil.checkSign(checkPayResult, pay_pub_key);

										if (checkRst) {
											YHLogger.getInstance().i("========查询订单成功,支付成功=========");
											YHSDK.getInstance().onResult(10, "pay success");
										} else {
											YHLogger.getInstance().i("========查询订单,PayFailure=========");
											YHSDK.getInstance().onResult(11,
													"pay onPayFailure");
										}
									} else if (retCode == 30012
											|| retCode == 30013
											|| retCode == 30002) {
										YHLogger.getInstance().d(
												"checkPay: Pay failed. errorCode="
														+ retCode + "  errMsg="
														+ checkPayResult.getReturnDesc());
										YHSDK.getInstance().onResult(11, "pay onPayFailure");
									} else if (retCode == 30005) {
										YHLogger.getInstance().d(
												"网络失败，需要重新查询. errorCode="
														+ retCode + "  errMsg="
														+ checkPayResult.getReturnDesc());
										YHSDK.getInstance().onResult(11, "pay onPayFailure");
									} else {
										// 支付失败，不需要再查询
										YHLogger.getInstance().d(
												"checkPay: 支付失败，不需要再查询. errorCode="
														+ retCode + "  errMsg="
														+ checkPayResult.getReturnDesc());
										YHSDK.getInstance().onResult(11, "pay onPayFailure");
									}
								} else {
									// 没有查询结果返回，需要重新查询
									YHLogger.getInstance().d(
											"checkPay: 没有查询结果回来，需要重新查询. errorCode="
													+ retCode);
									YHSDK.getInstance().onResult(11, "pay onPayFailure");
								}

							}
						});
					} else {
						// 支付失败
						YHLogger.getInstance().i("game pay: onResult: pay fail=" + retCode);
						YHLogger.getInstance().i("========pay onPayFailure=========");
						YHSDK.getInstance().onResult(11, "pay onPayFailure");
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			YHSDK.getInstance().onResult(11,e.getMessage() + "--pay error");
		}
	}

	/**
	 * Set true only by uploadUid when the server answers active 0; reset on every successful
	 * login.
	 */
	private boolean isUploadUid=false;
	public void submitExtraData(UserExtraData data) {
		try {
			if (data == null) return;
			// Each call made while the flag is false starts a new upload thread. Calls made before
			// the first upload finishes can therefore start several uploads.
			if(!isUploadUid&&isUsingDCT){
				new Thread(new Runnable() {
					@Override
					public void run() {
						uploadUid();
					}
				}).start();
			}


			if (data.getDataType() == 3) {
				//3=创建角色
				if( Integer.valueOf(data.getRoleLevel())<2&&isUsingDCT){
					HashMap<String, String> map = new HashMap<String, String>();
					// Before any successful login UserName has no player id, and an empty value
					// falls back to the role name as accountId.
					if (UserName.isEmpty()){
						map.put("accountId", data.getRoleName());
					}else {
						map.put("accountId", UserName);
					}
					map.put("roleId", data.getRoleID());
					map.put("roleName", data.getRoleName());
					DCTrackingPoint.setEffectPoint("_DESelf_Role_Create",map);
				}
			}

			if (data.getDataType() == 3) {
				// Data type 3 also saves player info to the game service, using the server id as
				// area and the role level as rank. The result callback is ignored.
				GamePlayerInfo gpi = new GamePlayerInfo();
				// 大区名称
				gpi.area = String.valueOf(data.getServerID());
				// 玩家等级
				gpi.rank = data.getRoleLevel();
				// 角色名称
				gpi.role = data.getRoleName();
				// 社会关系
				gpi.sociaty = "Red Cliff II";
				// 提交玩家信息到Game Service
				HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {
					@Override
					public void onResult(int retCode) {
						// 提交完成后回调
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().e("扩展参数提交失败" + e.getMessage());
		}
	}

	public void switchLogin() {
		if (!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())) {
			YHSDK.getInstance().onResult(
					0,
					"WARNING:The network now is unavailable");
			return;
		}

		// The host is told about the switch before login() runs, so it can reset its own account
		// state first.
		YHSDK.getInstance().onSwitchAccount();

		login();
	}

	/**
	 * Shows the exit dialog. Confirming releases HMSAgent, notifies the host, finishes the
	 * activity and ends the process in that order, so the host callback runs before the process
	 * exits. Cancelling, or any exception while building the dialog, reports onCancelQuitResult.
	 */
	public void exitSDK() {
		try {
			YHLogger.getInstance().d("exitSDK11111111111111111");
			final GameExitDialog mGameExitDialog = new GameExitDialog(
					YHSDK.getInstance().getContext());
			mGameExitDialog
					.setPositiveOnClickListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(android.view.View v) {
							mGameExitDialog.dismiss();
							//退出之前销毁
							HMSAgent.destroy();
							YHSDK.getInstance().onSureQuitResult();
							YHSDK.getInstance().getContext().finish();
							System.exit(0);
						}
					});
			mGameExitDialog
					.setNegativeOnClickListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(android.view.View v) {
							mGameExitDialog.dismiss();
							YHSDK.getInstance().onCancelQuitResult();
						}
					});
			mGameExitDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().d("exitSDK222222222222222222");
			YHSDK.getInstance().onCancelQuitResult();
		}
	}


	/**
	 * Runs on the background thread started by initSDK. It sends channel, model, MAC, IMEI and
	 * UDID as GET parameters, ignores the response and only prints exceptions.
	 */
	private void activation() {
		try{
			Map<String, String> params = new HashMap<String, String>();
			String cid = String.valueOf(YHSDK.getInstance().getCurrChannel());
			String model = PhoneInfoUtil.getPhoneModel();
			String mac = PhoneInfoUtil.getMAC(YHSDK.getInstance().getContext());
			String imei = PhoneInfoUtil.getIMEI(YHSDK.getInstance().getContext());
			String udid = PhoneInfoUtil.getUDID(YHSDK.getInstance().getContext());
			YHLogger.getInstance().e("cid==" + cid);
			YHLogger.getInstance().e("model==" + model);
			YHLogger.getInstance().e("mac==" + mac);
			YHLogger.getInstance().e("imei==" + imei);
			YHLogger.getInstance().e("udid==" + udid);


			params.put("cid", cid);
			params.put("imei", imei);
			params.put("mac", mac);
			params.put("model", model);
			params.put("udid", udid);
			EvvaVioHttpUtils.httpGet("https://stats.example/api/deviceActive.do", params);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * The server's JSON answer must contain data.active. Only 0 marks the uid as uploaded; any
	 * other value, a parse error or a network error leaves the flag false, so the next
	 * submitExtraData tries again.
	 */
	private void uploadUid() {

		try {
			Map<String, String> params = new HashMap<String, String>();
			String cid = String.valueOf(YHSDK.getInstance().getCurrChannel());
			String userId = String.valueOf(YHSDK.getInstance().getUToken().getSuid());
			String uid = DCTrackingAgent.getUID(YHSDK.getInstance().getContext());
			YHLogger.getInstance().e("cid==" + cid);
			YHLogger.getInstance().e("userId==" + userId);
			YHLogger.getInstance().e("uid==" + uid);

			params.put("cid", cid);
			params.put("userId", userId);
			params.put("uid", uid);
			String uploadResult = EvvaVioHttpUtils.httpGet("https://stats.example/api/dataEyeUid.do", params);

			JSONObject uploadJson = new JSONObject(uploadResult);
			//0表示上传成功
			JSONObject dataObj = uploadJson.getJSONObject("data");
			int status = dataObj.getInt("active");
			if (status == 0) {
				isUploadUid = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Packs userName, the token's suid, the channel and code into one JSON string sent as the
	 * "report" parameter. If building it fails, "{}" is sent instead.
	 */
	private void dataeyeReport(String userid,int code) {
		try{
			String jsonZb="{}";
			try {
					JSONObject objZb = new JSONObject();
					objZb.put("userName", userid);
					objZb.put("uid", YHSDK.getInstance().getUToken().getSuid());
					objZb.put("cid", YHSDK.getInstance().getCurrChannel());
					objZb.put("code", code);
					jsonZb=objZb.toString();

				} catch (JSONException e) {
					YHLogger.getInstance().e(
							"error exception:"
									+ e.getMessage());
				}
			YHLogger.getInstance().e("jsonZb==" + jsonZb);
			Map<String, String> params = new HashMap<String, String>();
			params.put("report", jsonZb);
			EvvaVioHttpUtils.httpGet("https://stats.example/api/dataeyeReport.do", params);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
