/*
 * Looks up a location by sending device and app parameters to the URL in the options and turning
 * the reply into a LocationBean. startLookup checks the URL and the network, then on a new thread
 * calls buildRequestMap, posts the map with HttpRequester, and passes the "data" object of the
 * JSON reply to onSuccess with Type.IP, or calls onFailed. buildRequestMap derives one key per
 * call from the encoded token and the GMT+8 hour, and uses that key with MtSecret.DesEnCrypt for
 * both the "secret" field and the encrypted "info" device JSON.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class IpLocalizer extends Localizer {

    public IpLocalizer(Context context, LocationOptions options) {
        super(context, options);
    }

    /**
     * Starts from LocationUtil.getDeviceInfo and adds the token, the option fields, two encrypted
     * fields and a timestamp in seconds. One Date instance feeds the fallback token, the key's
     * hour and the timestamp, so all three agree.
     */
    private HashMap<String, Object> buildRequestMap() {
        HashMap<String, Object> params = LocationUtil.getDeviceInfo(context);
        Date currentDate = new Date();
        String token = options.getAppId();
        if (TextUtils.isEmpty(token)) {
            // With no app id, the token is the current time in milliseconds as a decimal string.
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
        // Only the value 1 is sent as "istest"; any other count leaves the key out of the map.
        int istest = options.getRetryCount();
        if (istest == 1) {
            params.put("istest", istest);
        }
        String encodeToken = TokenEncoder.encode(token);
        String key = "";

        // key: selected characters of the encoded token plus the current hour in GMT+8
        StringBuilder sb = new StringBuilder();
        // The length check needs at least 23 characters so that charAt(22) cannot throw. The key
        // is then the token characters at indices 2, 4, 7, 9, 12 and 22 followed by the two-digit
        // hour, eight characters in all; for example, hour 9 appends "09". Shorter or empty
        // encodings leave the key empty.
        if (!TextUtils.isEmpty(encodeToken) && encodeToken.length() > 22) {
            sb.append(encodeToken.charAt(2));
            sb.append(encodeToken.charAt(4));
            sb.append(encodeToken.charAt(7));
            sb.append(encodeToken.charAt(9));
            sb.append(encodeToken.charAt(12));
            sb.append(encodeToken.charAt(22));
            // Fixing the zone to GMT+08 makes the hour independent of the device's zone; HH gives
            // 00 to 23.
            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.CHINESE);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String dayTime = sdf.format(currentDate);
            sb.append(dayTime);
            key = sb.toString();
        }

        String secret = MtSecret.DesEnCrypt(token, key);
        // A null result from the encryption is sent as an empty string, so the map holds no null
        // values here.
        if (secret == null) secret = "";
        params.put("secret", secret);
        // Dividing by 1000 turns milliseconds into whole seconds; for example, 12345 ms becomes
        // 12.
        params.put("timestamp", currentDate.getTime() / 1000);
        //info
        String infoString = "";
        try {
            JSONObject obj = new JSONObject();
            String imei = "";
            String iccid = "";
            // Phone identifiers are read only when READ_PHONE_STATE is granted; otherwise they go
            // out as empty strings.
            if (LocationUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                imei = LocationUtil.getDeviceId2(context);
                iccid = LocationUtil.getSimSerialNumber2(context);
            }
            if (imei == null) imei = "";
            obj.put("imei", imei);
            if (iccid == null) iccid = "";
            obj.put("iccid", iccid);
            String advertsingid = "";
            // A failed advertising-ID fetch is logged and sent as empty, so the rest of the info
            // still builds.
            try {
                advertsingid = AdvertisingIdClient2.fetchAdvertisingInfo(context).getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (advertsingid == null) advertsingid = "";
            obj.put("advertsingid", advertsingid);
            String androidid = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            if (androidid == null) androidid = "";
            obj.put("androidid", androidid);
            String mac = LocationUtil.getWlanMacAddress();
            if (mac == null) mac = "";
            obj.put("mac", mac);
            // Latitude and longitude are always sent as empty strings from here.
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
        super.startLookup();
        // Both checks run on the caller's thread, so a missing URL or no connection calls onFailed
        // there, before any thread starts.
        if (options == null || TextUtils.isEmpty(options.getUrl())) {
            onFailed();
            return;
        }
        if (!LocationUtil.isNetworkConnected(context)) {
            onFailed();
            return;
        }

        new Thread() {
            @Override
            public void run() {
                // Connectivity is checked again on the worker thread, since it can change between
                // the first check and the start of the thread.
                if (!LocationUtil.isNetworkConnected(context)) {
                    onFailed();
                    return;
                }
                HashMap<String, Object> params = buildRequestMap();
                String result = new HttpRequester().request(options.getUrl(), params, timeout);
                Log.v("dev", "ip result = " + result);
                // A cancelled lookup returns without calling either callback, even when a reply
                // arrived.
                if (isCancelled()) return;
                if (TextUtils.isEmpty(result)) {
                    onFailed();
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    // A missing or JSON-null "data" counts as failure. A present one is passed on
                    // both as raw JSON text and as a LocationBean parsed by Gson. Any parse error
                    // lands in the catch and calls onFailed.
                    if (obj.isNull("data")) {
                        onFailed();
                        return;
                    }
                    Gson gson = new Gson();
                    String dataJson = obj.getString("data");
                    LocationBean remoteResult = gson.fromJson(dataJson, LocationBean.class);
                    onSuccess(Type.IP, dataJson, remoteResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed();
                }
            }
        }.start();
    }

    /**
     * The settings read that the aspect's closure runs: the system setting of that name.
     */
    static String getSettingString(IpLocalizer localizer, android.content.ContentResolver resolver, String name,
            org.aspectj.lang.JoinPoint joinPoint) {
        return Settings.System.getString(resolver, name);
    }
}
