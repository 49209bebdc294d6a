/*
 * Resolves the device's country from its default time zone ID by looking that ID up in a bundled
 * JSON asset, reports the outcome through notifySuccess or notifyFailed, then sends a request
 * built by buildRequestParams. All of this runs on a new thread started by loadFromAssets. The
 * request combines device info, option values, a key made from the encoded token plus the current
 * GMT+08 hour, and DES-encrypted device identifiers. A static initializer prepares the join-point
 * metadata used when the Android ID lookup goes through an aspect.
 */
package com.renvozo.countrylocation;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.google.gson.Gson;
import com.renvozo.countrylocation.location.AdvertisingIdClient2;
import com.renvozo.countrylocation.location.LocationUtil;
import com.renvozo.countrylocation.location.TokenEncoder;
import com.renvozo.secret.MtSecret;
import com.res.ANRTrace;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 根据时区定位
 */
public class TimeZoneLocalizer extends Localizer {
	public TimeZoneLocalizer(Context context, LocationOptions options) {
		super(context, options);
	}

	@Override public void loadFromAssets() {
		ANRTrace.e(59972);
		// loadFromAssets returns at once; results reach callers only through the notify callbacks
		// from this thread.
		new Thread(new Runnable() {
			@Override public void run() {
				ANRTrace.e(59841);
				try {
					JSONObject jsonObject = null;
					InputStream inputStream = context.getAssets().open("location/location_timezone.json");
					byte[] buffer = new byte[4096];
					StringBuilder sb = new StringBuilder();
					int len;
					while ((len = inputStream.read(buffer)) > 0) {
						sb.append(new String(buffer, 0, len, Charset.defaultCharset()));
					}
					jsonObject = new JSONObject(sb.toString());
					String currentTimezone = TimeZone.getDefault().getID();
					// isNull is true both when the zone ID is absent and when its value is JSON
					// null; either way failure is reported and no request is sent.
					if (jsonObject.isNull(currentTimezone)) {
						notifyFailed();
						ANRTrace.a(59841);
						return;
					}
					Gson gson = new Gson();
					String data = jsonObject.getString(currentTimezone);
					LocationBean bean = gson.fromJson(jsonObject.getString(currentTimezone), LocationBean.class);
					// Success is reported before the request, so an exception while building or
					// sending it still reaches the catch and also calls notifyFailed.
					notifySuccess(Type.TIMEZONE, data, bean);
					HashMap<String, Object> map = buildRequestParams(bean.getCountry_code());
					new HttpRequester().request(options.getUrl(), map, TimeZoneLocalizer.this.timeout);
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailed();
				}
				ANRTrace.a(59841);
			}
		}).start();
		ANRTrace.a(59972);
	}

	private HashMap<String, Object> buildRequestParams(String countryCode) {
		ANRTrace.e(59973);
		HashMap<String, Object> requestParamMap = LocationUtil.getDeviceInfo(context);
		requestParamMap.put("country_code", countryCode);
		Date date = new Date();
		String token = options.getAppId();
		// With no app ID, the current time in milliseconds serves as the token, from the same Date
		// used for the timestamp below.
		if (TextUtils.isEmpty(token)) {
			token = String.valueOf(date.getTime());
		}
		requestParamMap.put("token", token);
		requestParamMap.put("softid", options.getSourceType());
		String skin = options.getToken();
		if (!TextUtils.isEmpty(skin)) {
			requestParamMap.put("skin", skin);
		}
		String channel = options.getAccessKey();
		if (!TextUtils.isEmpty(channel)) {
			requestParamMap.put("channel", channel);
		}
		int test = options.getRetryCount();
		// istest is added only when the value is exactly 1.
		if (test == 1) {
			requestParamMap.put("istest", test);
		}
		String tokenEncode = TokenEncoder.encode(token);
		String secretKey = "";
		String key = "";
		// Index 22 is read, so at least 23 characters are needed; otherwise secretKey stays empty.
		// The key is the characters at 2, 4, 7, 9, 12 and 22 plus the two-digit hour in GMT+08,
		// e.g. six characters followed by "15" gives an eight-character key.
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
		// A null from encryption becomes an empty string so the map holds no null secret.
		String secret = MtSecret.DesEnCrypt(token, secretKey);
		if (secret == null) {
			secret = "";
		}
		requestParamMap.put("secret", secret);
		// Seconds, not milliseconds, taken from the same Date as the fallback token and the key's
		// hour.
		requestParamMap.put("timestamp", date.getTime() / 1000);
		try {
			JSONObject jsObject = new JSONObject();
			String imei = "";
			String iccid = "";
			String adline = "";
			String androidId = "";
			String mac = "";
			// Identifiers are gathered only when isCacheEnabled is false; otherwise all five
			// fields are sent empty.
			if (!options.isCacheEnabled()) {
				// IMEI and ICCID are read only when READ_PHONE_STATE is granted.
				if (LocationUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
					imei = LocationUtil.getDeviceId2(context);
					iccid = LocationUtil.getSimSerialNumber2(context);
				}
				try {
					AdvertisingIdClient2.AdInfo adInfo = AdvertisingIdClient2.fetchAdvertisingInfo(context);
					adline = adInfo.getAdvertisingId();
				} catch (Exception e) {
					adline = "";
					e.printStackTrace();
				}
				ContentResolver cr = context.getContentResolver();
				// the settings lookup goes through the app's aspect
				JoinPoint joinPoint = Factory.makeJP(getSettingStringJoinPoint, this, null, cr, Settings.Secure.ANDROID_ID);
				// The aspect receives a closure holding this, the resolver, the key and the join
				// point; its return value is used as the Android ID.
				androidId = (String) MethodAspect.aspectOf().aroundSettingsGetString(
						new TimeZoneLocalizeClosure(new Object[]{this, cr, Settings.Secure.ANDROID_ID, joinPoint}).linkClosureAndJoinPoint(4096));
				mac = LocationUtil.getWlanMacAddress();
			}
			jsObject.put("imei", imei == null?"":imei);
			jsObject.put("iccid", iccid == null?"":iccid);
			jsObject.put("advertsingid", adline == null?"":adline);
			jsObject.put("androidid", androidId == null?"":androidId);
			jsObject.put("mac", mac == null?"":mac);
			jsObject.put("lat", "");
			jsObject.put("lng", "");
			key = jsObject.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// If building the JSON threw, key is still empty and that empty string is what gets
		// encrypted.
		String info = MtSecret.DesEnCrypt(key, secretKey);
		if (info == null) {
			info = "";
		}
		requestParamMap.put("info", info);
		ANRTrace.a(59973);
		return requestParamMap;
	}

	static {
		ANRTrace.e(59975);
		initJoinPoints();
		ANRTrace.a(59975);
	}

	/**
	 * Set once by initJoinPoints from the static initializer; describes the
	 * Settings.System.getString call.
	 */
	private static JoinPoint.StaticPart getSettingStringJoinPoint;

	private static void initJoinPoints() {
		ANRTrace.e(59977);
		Factory factory = new Factory("TimeZoneLocalizer.java", TimeZoneLocalizer.class);
		getSettingStringJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$System", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 164);
		ANRTrace.a(59977);
	}

	/**
	 * Does the plain Settings.System.getString lookup; outter and joinPoint are not read.
	 */
	static final String getSystemSetting(TimeZoneLocalizer outter, ContentResolver resolver, String key, JoinPoint joinPoint) {
		ANRTrace.e(59976);
		String string = Settings.System.getString(resolver, key);
		ANRTrace.a(59976);
		return string;
	}
}
