/*
 * Resolves a location from the SIM card's country code: it reads the ISO code from the SIM, then
 * answers from a bundled JSON asset or from the server. The server request is signed the same way
 * as the IP lookup and adds a country_code field. All work runs on one new thread.
 * options.isEnabled() chooses the source: false reports the asset entry, and true reports the
 * server reply. Both sources report through onSuccess with Type.SIM. A missing SIM code, a missing
 * asset entry or an unusable reply ends in onFailed.
 */
package com.renvozo.countrylocation;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renvozo.countrylocation.location.AdvertisingIdClient2;
import com.renvozo.countrylocation.location.LocationUtil;
import com.renvozo.countrylocation.location.TokenEncoder;
import com.renvozo.secret.MtSecret;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * SIM 到国家
 */
public class SimLocalizer extends Localizer {
    public SimLocalizer(Context context, LocationOptions options) {
        super(context, options);
    }

    /**
     * Builds the same fields as the IP request, plus the upper-cased SIM country passed in as
     * country_code.
     */
    private HashMap<String, Object> buildRequestMap(String simCountry) {
        HashMap<String, Object> params = LocationUtil.getDeviceInfo(context);
        params.put("country_code", simCountry);
        Date currentDate = new Date();
        String token = options.getAppId();
        if (TextUtils.isEmpty(token)) {
            // With no app id, the token falls back to the current time in milliseconds as a
            // decimal string.
            token = String.valueOf(currentDate.getTime());
        }
        params.put("token", token);
        params.put("softid", options.getSourceType());
        String skinId = options.getToken();
        if (!TextUtils.isEmpty(skinId)) {
            params.put("skin", skinId);
        }
        String provider = options.getAccessKey();
        if (!TextUtils.isEmpty(provider)) {
            params.put("channel", provider);
        }
        // Only the value 1 is sent as "istest".
        int istest = options.getRetryCount();
        if (istest == 1) {
            params.put("istest", istest);
        }
        String encodeToken = TokenEncoder.encode(token);
        String key = "";

        // key: selected characters of the encoded token plus the current hour in GMT+8
        StringBuilder sb = new StringBuilder();
        // Needs at least 23 characters so that charAt(22) is valid. The key is the characters at
        // indices 2, 4, 7, 9, 12 and 22 plus the two-digit GMT+8 hour, for example eight
        // characters ending in "14". Otherwise the key stays empty.
        if (!TextUtils.isEmpty(encodeToken) && encodeToken.length() > 22) {
            sb.append(encodeToken.charAt(2));
            sb.append(encodeToken.charAt(4));
            sb.append(encodeToken.charAt(7));
            sb.append(encodeToken.charAt(9));
            sb.append(encodeToken.charAt(12));
            sb.append(encodeToken.charAt(22));
            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.CHINESE);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String dayTime = sdf.format(currentDate);
            sb.append(dayTime);
            key = sb.toString();
        }

        String secret = MtSecret.DesEnCrypt(token, key);
        if (secret == null) secret = "";
        params.put("secret", secret);
        // Milliseconds divided by 1000 give whole seconds.
        params.put("timestamp", currentDate.getTime() / 1000);
        //info
        String infoString = "";
        try {
            JSONObject obj = new JSONObject();
            String imei = "";
            String iccid = "";
            String advertsingid = "";
            String androidid = "";
            String mac = "";
            // With caching enabled, none of the five identifiers is read; only their empty
            // defaults are encrypted and sent.
            if (!options.isCacheEnabled()) {
                // Phone identifiers also need READ_PHONE_STATE; without it they stay empty.
                if (LocationUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    imei = LocationUtil.getDeviceId2(context);
                    iccid = LocationUtil.getSimSerialNumber2(context);
                }
                // A failed advertising-ID fetch is logged and leaves that field empty.
                try {
                    advertsingid = AdvertisingIdClient2.fetchAdvertisingInfo(context).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                androidid = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
                mac = LocationUtil.getWlanMacAddress();
            }
            // Any source can return null, so each identifier is turned into "" before it goes into
            // the JSON.
            if (imei == null) imei = "";
            obj.put("imei", imei);
            if (iccid == null) iccid = "";
            obj.put("iccid", iccid);
            if (advertsingid == null) advertsingid = "";
            obj.put("advertsingid", advertsingid);
            if (androidid == null) androidid = "";
            obj.put("androidid", androidid);
            if (mac == null) mac = "";
            obj.put("mac", mac);
            obj.put("lat", "");
            obj.put("lng", "");
            infoString = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String info = MtSecret.DesEnCrypt(infoString, key);
        if (info == null) info = "";
        params.put("info", info);
        return params;
    }

    @Override
    public void startLookup() {
        // All the work, including the asset read, runs off the caller's thread. Any exception not
        // caught inside reaches the outer catch and calls onFailed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //加载本地assets/location/location_iso.json文件
                    InputStream is = context.getAssets().open("location/location_iso.json");
                    byte[] buf = new byte[4096];
                    StringBuilder sb = new StringBuilder();
                    int len;
                    // Reads 4096-byte chunks until read returns 0 or -1, decoding each chunk with
                    // the default charset.
                    while ((len = is.read(buf)) > 0) {
                        sb.append(new String(buf, 0, len, Charset.defaultCharset()));
                    }
                    JSONObject assetObj = new JSONObject(sb.toString());
                    String simCountry = LocationUtil.getSimCountryIso(context);
                    // With no SIM country, the lookup fails before any request is built.
                    if (TextUtils.isEmpty(simCountry)) {
                        onFailed();
                        return;
                    }
                    // Upper-casing lets a lower-case SIM code such as "de" be looked up as "DE".
                    simCountry = simCountry.toUpperCase();
                    Gson localGson = new Gson();
                    // With the flag off, a code missing from the asset makes getString throw,
                    // which reaches the outer catch and calls onFailed. When the code is present,
                    // onSuccess runs here, before the server request.
                    if (!options.isEnabled()) {
                        //解析本地值
                        String dataJson = assetObj.getString(simCountry);
                        LocationBean localResult = localGson.fromJson(dataJson, LocationBean.class);
                        onSuccess(Type.SIM, dataJson, localResult);
                    }
                    // The request is built and sent even when the flag is off, so device info goes
                    // out either way. With the flag off, its reply is dropped at the next check.
                    HashMap<String, Object> params = buildRequestMap(simCountry);
                    String result = new HttpRequester().request(options.getUrl(), params, timeout);
                    if (!options.isEnabled()) return;
                    Log.v("dev", "sim result = " + result);
                    // A cancelled lookup returns with no callback.
                    if (isCancelled()) return;
                    if (TextUtils.isEmpty(result)) {
                        onFailed();
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A null "data" fails; otherwise the reply is parsed and reported. The
                        // inner catch turns parse errors into onFailed without reaching the outer
                        // catch.
                        if (obj.isNull("data")) {
                            onFailed();
                            return;
                        }
                        Gson gson = new Gson();
                        String dataJson = obj.getString("data");
                        LocationBean remoteResult = gson.fromJson(dataJson, LocationBean.class);
                        onSuccess(Type.SIM, dataJson, remoteResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed();
                }
            }
        }).start();
    }

    /**
     * The settings read that the aspect's closure runs: the system setting of that name.
     */
    static String getSettingString(SimLocalizer localizer, android.content.ContentResolver resolver, String name,
            org.aspectj.lang.JoinPoint joinPoint) {
        return Settings.System.getString(resolver, name);
    }
}
