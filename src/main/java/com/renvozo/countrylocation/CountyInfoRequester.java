/*
 * Sends a one-shot location lookup to a server on a background thread and reports one outcome
 * through a callback: success, failure or timeout. startRequest marks the instance busy and arms a
 * main-thread timeout. It then builds a parameter map from device info and RequestParams, posts it
 * with HttpRequester, and parses the "data" field of the JSON reply into a LocationBean with Gson.
 * The requesting and timedOut flags are shared by the worker thread and the main-thread timeout;
 * whichever finishes first decides the outcome. onSuccess and onFailed run on the worker thread,
 * while onTimeout runs on the main thread.
 */
package com.renvozo.countrylocation;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renvozo.countrylocation.location.AdvertisingIdClient2;
import com.renvozo.countrylocation.location.LocationUtil;
import com.renvozo.countrylocation.location.TokenEncoder;
import com.renvozo.secret.MtSecret;
import com.res.ANRTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 国家编码信息请求器
 *
 */

public class CountyInfoRequester {
	protected Context appContext;
	protected Handler mainHandler;
	/**
	 * Set only by handleTimeout and cleared by scheduleTimeout; once set, notifySuccess and
	 * notifyFailed return silently, so a result that arrives after the timeout is dropped.
	 */
	protected boolean timedOut = false;
	/**
	 * True from startRequest until the first outcome is reported; a second startRequest while it
	 * is true is ignored.
	 */
	protected boolean requesting = false;
	protected RequestParams requestParams;
	protected ResultCallback callback;

	/**
	 * Keeps only the application context, so a pending request holds no Activity; a null argument
	 * throws NullPointerException.
	 */
	public CountyInfoRequester(Context mContext, RequestParams requestParams) {
		Objects.requireNonNull(mContext, "mContext == null");
		Objects.requireNonNull(requestParams, "mRequerstParameter == null");
		mainHandler = new Handler(Looper.getMainLooper());
		appContext = mContext.getApplicationContext();
		this.requestParams = requestParams;
	}

	/**
	 * Clears timedOut and removes every pending callback and message on mainHandler before posting
	 * a new delay of getTimeout() milliseconds, so only the latest timeout can fire.
	 */
	protected void scheduleTimeout() {
		ANRTrace.e(59897);
		timedOut = false;
		mainHandler.removeCallbacksAndMessages(null);
		mainHandler.postDelayed(new Runnable() {
			@Override public void run() {
				ANRTrace.e(59955);
				handleTimeout();
				ANRTrace.a(59955);
			}
		}, requestParams.getTimeout());
		ANRTrace.a(59897);
	}

	/**
	 * Does nothing if the timeout already fired; otherwise it ends the request and calls onFailed
	 * on the caller's thread, which is the worker thread here.
	 */
	protected void notifyFailed() {
		ANRTrace.e(59902);
		if (timedOut){
			ANRTrace.a(59902);
			return;
		}
		requesting = false;
		if (callback != null) {
			callback.onFailed();
		}
		ANRTrace.a(59902);
	}
	/**
	 * Runs on the main thread when the delay elapses. The posted timeout is never cancelled on
	 * success, so it relies on requesting already being false to do nothing after a result.
	 */
	protected void handleTimeout() {
		ANRTrace.e(59903);
		if (!requesting){
			ANRTrace.a(59903);
			return;
		}
		requesting = false;
		timedOut = true;
		if (callback != null){
			callback.onTimeout();
		}
		ANRTrace.a(59903);
	}

	/**
	 * A null callback is allowed; outcomes are still tracked but not reported.
	 */
	public void setCallback(ResultCallback callback){
		ANRTrace.e(59898);
		this.callback = callback;
		ANRTrace.a(59898);
	}

	public void startRequest(){
		ANRTrace.e(59899);
		if (requesting){
			ANRTrace.a(59899);
			return;
		}
		// Set before the worker thread starts, so a repeated call in the meantime is rejected.
		requesting = true;
		scheduleTimeout();
		new Thread(new Runnable() {
			@Override public void run() {
				ANRTrace.e(59883);
				try {
					HashMap<String, Object> map = buildRequestMap();
					// The same timeout value bounds the HTTP call as well as the main-thread
					// timer.
					String result = new HttpRequester().request(CountyInfoRequester.this.requestParams.getUrl(), map, requestParams.getTimeout());
					Log.v("CountryLocation", "CountyInfoRequester result = " + result);
					if (TextUtils.isEmpty(result)) {
						notifyFailed();
						ANRTrace.a(59883);
						return;
					}
					JSONObject jsonObject = new JSONObject(result);
					// A missing or JSON-null "data" key counts as failure; otherwise both the raw
					// data string and its parsed bean are passed on.
					if (!jsonObject.isNull("data")) {
						String data = jsonObject.getString("data");
						Gson gson = new Gson();
						LocationBean bean = gson.fromJson(data, LocationBean.class);
						notifySuccess(data, bean);
						ANRTrace.a(59883);
						return;
					}
					notifyFailed();
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailed();
				}
				ANRTrace.a(59883);
			}
		}).start();
		ANRTrace.a(59899);
	}

	protected void notifySuccess(String data, LocationBean bean) {
		ANRTrace.e(59901);
		if (timedOut){
			ANRTrace.a(59901);
			return;
		}
		requesting = false;
		if (callback != null) {
			callback.onSuccess(data, bean);
		}
		ANRTrace.a(59901);
	}

	public interface ResultCallback{
		void onSuccess(String json, LocationBean bean);
		void onFailed();
		void onTimeout();
	}

	/**
	 * Starts from LocationUtil.getDeviceInfo and adds the request fields. skin and channel are
	 * sent only when non-empty, and istest only when test is exactly 1. getCountryCode must be
	 * non-null because it is upper-cased.
	 */
	private HashMap<String, Object> buildRequestMap() {
		ANRTrace.e(59900);
		HashMap<String, Object> requestParamMap = LocationUtil.getDeviceInfo(appContext);
		requestParamMap.put("country_code", requestParams.getCountryCode().toUpperCase());
		Date date = new Date();
		String token = requestParams.getToken();
		// With no token, the current time in milliseconds becomes the token. The same Date is
		// reused for the "timestamp" field in seconds, so the two agree.
		if (TextUtils.isEmpty(token)) {
			token = String.valueOf(date.getTime());
		}
		requestParamMap.put("token", token);
		requestParamMap.put("softid", requestParams.getSoftId());
		String skin = requestParams.getSkin();
		if (!TextUtils.isEmpty(skin)) {
			requestParamMap.put("skin", skin);
		}
		String channel = requestParams.getChannel();
		if (!TextUtils.isEmpty(channel)) {
			requestParamMap.put("channel", channel);
		}
		int test = requestParams.getTest();
		if (test == 1) {
			requestParamMap.put("istest", test);
		}
		String tokenEncode = TokenEncoder.encode(token);
		String secretKey = "";
		String key = "";
		// The key takes the characters at indexes 2, 4, 7, 9, 12 and 22 of the encoded token, then
		// the two-digit hour in GMT+08 (for example "09"), giving eight characters. An encoded
		// token of 22 characters or fewer leaves the key empty.
		if (!TextUtils.isEmpty(tokenEncode) && tokenEncode.length() > 22) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(tokenEncode.charAt(2));
			stringBuilder.append(tokenEncode.charAt(4));
			stringBuilder.append(tokenEncode.charAt(7));
			stringBuilder.append(tokenEncode.charAt(9));
			stringBuilder.append(tokenEncode.charAt(12));
			stringBuilder.append(tokenEncode.charAt(22));
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.CHINESE);
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
			String timestamp = dateFormat.format(date);
			stringBuilder.append(timestamp);
			secretKey = stringBuilder.toString();
		}
		// A null encryption result is sent as an empty string; "info" below is handled the same
		// way.
		String secret = MtSecret.DesEnCrypt(token, secretKey);
		if (secret == null) {
			secret = "";
		}
		requestParamMap.put("secret", secret);
		requestParamMap.put("timestamp", date.getTime() / 1000);
		try {
			JSONObject jsObject = new JSONObject();
			String imei = "";
			String iccid = "";
			String adline = "";
			String mac = "";
			// Phone identifiers are read only when READ_PHONE_STATE is granted; otherwise they
			// stay empty.
			if (LocationUtil.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
				imei = LocationUtil.getDeviceId2(appContext);
				iccid = LocationUtil.getSimSerialNumber2(appContext);
			}
			// The inner try makes an advertising-ID failure empty only that value, instead of
			// losing the whole info object.
			try {
				AdvertisingIdClient2.AdInfo adInfo = AdvertisingIdClient2.fetchAdvertisingInfo(appContext);
				adline = adInfo.getAdvertisingId();
			} catch (Exception e) {
				adline = "";
				e.printStackTrace();
			}
			mac = LocationUtil.getWlanMacAddress();
			// Null values become empty strings, and lat and lng are always empty.
			jsObject.put("imei", imei == null?"":imei);
			jsObject.put("iccid", iccid == null?"":iccid);
			jsObject.put("advertsingid", adline == null?"":adline);
			jsObject.put("mac", mac == null?"":mac);
			jsObject.put("lat", "");
			jsObject.put("lng", "");
			key = jsObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String info = MtSecret.DesEnCrypt(key, secretKey);
		if (info == null) {
			info = "";
		}
		requestParamMap.put("info", info);
		ANRTrace.a(59900);
		return requestParamMap;
	}


	/**
	 * Holds the request settings. The constructor sets every field, so the field defaults (URL,
	 * timeout of 10000 ms, test of 0) are always overwritten by the arguments.
	 */
	public static class RequestParams{
		private static final String DEFAULT_URL = "https://api.location.example/location";
		private String token;
		private int softId;
		private String skin;
		private String channel;
		private String countryCode;
		private int test = 0;
		private String url = DEFAULT_URL;
		private int timeout = 10000;

		public RequestParams(String url, String token, int softId, String skin, String channel, int timeout, String countryCode, int test){
			super();
			this.url = url;
			this.token = token;
			this.softId = softId;
			this.skin = skin;
			this.channel = channel;
			this.timeout = timeout;
			this.countryCode = countryCode;
			this.test = test;
		}
		public String getToken() {
			ANRTrace.e(59958);
			String token1 = token;
			ANRTrace.a(59958);
			return token1;
		}

		public void setToken(String token) {
			ANRTrace.e(59959);
			this.token = token;
			ANRTrace.a(59959);
		}

		public int getSoftId() {
			ANRTrace.e(59960);
			int softId1 = softId;
			ANRTrace.a(59960);
			return softId1;
		}

		public void setSoftId(int softId) {
			ANRTrace.e(59961);
			this.softId = softId;
			ANRTrace.a(59961);
		}

		public String getSkin() {
			ANRTrace.e(59962);
			String skin1 = skin;
			ANRTrace.a(59962);
			return skin1;
		}

		public void setSkin(String skin) {
			ANRTrace.e(59963);
			this.skin = skin;
			ANRTrace.a(59963);
		}

		public String getChannel() {
			ANRTrace.e(59964);
			String channel1 = channel;
			ANRTrace.a(59964);
			return channel1;
		}

		public void setChannel(String channel) {
			ANRTrace.e(59965);
			this.channel = channel;
			ANRTrace.a(59965);
		}

		public String getUrl() {
			ANRTrace.e(59956);
			String url1 = url;
			ANRTrace.a(59956);
			return url1;
		}

		public void setUrl(String url) {
			ANRTrace.e(59957);
			this.url = url;
			ANRTrace.a(59957);
		}

		/**
		 * Milliseconds; used both as the main-thread delay and as the HTTP timeout.
		 */
		public int getTimeout() {
			ANRTrace.e(59966);
			int timeout1 = timeout;
			ANRTrace.a(59966);
			return timeout1;
		}

		public void setTimeout(int timeout) {
			ANRTrace.e(59967);
			this.timeout = timeout;
			ANRTrace.a(59967);
		}

		/**
		 * Only the value 1 makes buildRequestMap send istest.
		 */
		public int getTest() {
			ANRTrace.e(59968);
			int test1 = test;
			ANRTrace.a(59968);
			return test1;
		}

		public void setTest(int test) {
			ANRTrace.e(59969);
			this.test = test;
			ANRTrace.a(59969);
		}

		/**
		 * Must be non-null before startRequest, since buildRequestMap calls toUpperCase on it.
		 */
		public String getCountryCode() {
			ANRTrace.e(59970);
			String countryCode1 = countryCode;
			ANRTrace.a(59970);
			return countryCode1;
		}

		public void setCountryCode(String countryCode) {
			ANRTrace.e(59971);
			this.countryCode = countryCode;
			ANRTrace.a(59971);
		}
	}
}
