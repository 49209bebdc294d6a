/*
 * Gets one device location fix and asks a server for location data that matches it. startLocating
 * checks the options, connectivity and permissions, picks the network provider before GPS, and
 * registers a listener. The first fix unregisters that listener and goes to handleLocation, which
 * records the coordinates and, on a new thread, posts a map built by buildRequestMap to
 * options.getUrl(). A response with a non-null "data" field becomes a LocationBean passed to
 * notifySuccess, and the other outcomes end in notifyFailed. The isCancelled checks stop a
 * cancelled run from reporting.
 */
package com.renvozo.countrylocation;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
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

public class GpsLocalizer extends Localizer {

    /**
     * Constructs a new {@link GpsLocalizer} instance.
     *
     * @param context The Context.
     * @param options The {@link LocationOptions}.
     */
    public GpsLocalizer(Context context, LocationOptions options) {
        super(context, options);
    }

    @Override
    public void startLocating() {
        super.startLocating();

        // Without a URL there is nowhere to send a fix, so the run fails before touching location
        // services.
        if (options == null || TextUtils.isEmpty(options.getUrl())) {
            notifyFailed();
            return;
        }

        if (!LocationUtil.isNetworkConnected(context)) {
            notifyFailed();
            return;
        }

        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        // The network provider is preferred when coarse permission is granted and the provider is
        // enabled. GPS is used only as a fallback with fine permission, and if neither holds,
        // provider stays null and the run fails.
        if (LocationUtil.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (LocationUtil
                .hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }

        if (TextUtils.isEmpty(provider)) {
            notifyFailed();
        } else {

            // Zero minimum time and distance take the first fix as soon as the provider has one,
            // and the listener removes itself then, so only one fix is handled. With no Looper
            // argument, callbacks arrive on the calling thread's looper, so the caller needs one.
            locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(final Location location) {
                    Log.v("zsy","onLocationChanged location  = " + location);
                    locationManager.removeUpdates(this);
                    if (!isCancelled()) {
                        handleLocation(location);
                    }

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                    Log.v("zsy","onStatusChanged   " + provider);
                }

                @Override
                public void onProviderEnabled(String provider) {

                    Log.v("zsy","onProviderEnabled   " + provider);
                }

                @Override
                public void onProviderDisabled(String provider) {

                    Log.v("zsy","onProviderDisabled   " + provider);
                    // A provider turned off while waiting would never deliver a fix, so the
                    // listener unregisters and fails the run.
                    locationManager.removeUpdates(this);
                    if (!isCancelled()) {
                        notifyFailed();
                    }
                }
            });
        }
    }

    private void handleLocation(final Location location){

        if (location == null) {
            notifyFailed();
        }
        updateLocation(location.getLongitude(), location.getLatitude());
        // The HTTP request blocks, so it runs on its own thread, using the inherited timeout.
        new Thread() {
            @Override
            public void run() {
                if (!LocationUtil.isNetworkConnected(context)) {
                    notifyFailed();
                } else {
                    HashMap<String, Object> body = buildRequestMap(location);
                    String jsonString = new HttpRequester()
                            .request(options.getUrl(), body, timeout);
                    Log.v("zsy","gps result = " + jsonString);
                    // Checked after the blocking request so that a run cancelled during the wait
                    // reports nothing.
                    if (isCancelled()) {
                        return;
                    }
                    if (TextUtils.isEmpty(jsonString)) {
                        notifyFailed();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // The raw "data" string goes to Gson and also to notifySuccess. The
                            // bean's coordinates are then overwritten with the device fix.
                            if (!jsonObject.isNull("data")) {
                                Gson gson=new Gson();
                                String data = jsonObject.getString("data");
                                LocationBean locationBean = gson.fromJson(data, LocationBean.class);
                                locationBean.setLongitude(location.getLongitude());
                                locationBean.setLatitude(location.getLatitude());
                                notifySuccess(Type.GPS, data, locationBean);
                            } else {
                                notifyFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyFailed();
                        }
                    }
                }
            }
        }.start();
    }



    private HashMap<String, Object> buildRequestMap(
            final Location location) {
        // Starts from LocationUtil.getDeviceInfo and adds fields. Without an app id, the current
        // time in milliseconds is used as both "token" and the input to the secret.
        final HashMap<String, Object> map = LocationUtil.getDeviceInfo(context);
        Date date = new Date();
        String appId = options.getAppId();
        if (TextUtils.isEmpty(appId)) {
            appId = String.valueOf(date.getTime());
        }
        map.put("token", appId);
        map.put("softid", options.getSourceType());

        String token = options.getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("skin", token);
        }

        String accessKey = options.getAccessKey();
        if (!TextUtils.isEmpty(accessKey)) {
            map.put("channel", accessKey);
        }

        int retryCount = options.getRetryCount();
        // istest is added only when getRetryCount returns exactly 1, and it carries that value.
        if (retryCount == 1) {
            map.put("istest", retryCount);
        }

        // secretKey
        String keyToken = TokenEncoder.encode(appId);
        StringBuilder secretKeyBuilder = new StringBuilder();
        // The key is the characters at positions 2, 4, 7, 9, 12 and 22 of the encoded app id,
        // followed by the two-digit hour in GMT+08, for example "14" between 14:00 and 14:59
        // there. A token of 22 characters or fewer gives an empty key.
        if (!TextUtils.isEmpty(keyToken) && keyToken.length() > 22) {
            secretKeyBuilder.append(keyToken.charAt(2));
            secretKeyBuilder.append(keyToken.charAt(4));
            secretKeyBuilder.append(keyToken.charAt(7));
            secretKeyBuilder.append(keyToken.charAt(9));
            secretKeyBuilder.append(keyToken.charAt(12));
            secretKeyBuilder.append(keyToken.charAt(22));
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.CHINESE);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String currentHour = dateFormat.format(date);
            secretKeyBuilder.append(currentHour);
        }
        String secretKey = secretKeyBuilder.toString();


        // A null result from DesEnCrypt is sent as an empty string. The same key encrypts the info
        // JSON below, so both values depend on the same hour.
        String secret = MtSecret.DesEnCrypt(appId, secretKey);
        if (secret == null) {
            secret = "";
        }
        map.put("secret", secret);

        // The timestamp is in seconds, taken from the same Date that gave the fallback app id and
        // the key hour.
        map.put("timestamp", date.getTime() / 1000L);

        String info = "";
        String imei = "";
        String iccid = "";
        String advertsingId = "";
        String androidId = "";
        String mac = "";
        String lon = "";
        String lat = "";
        String infoJson = "";
        try {
            JSONObject jsonObject = new JSONObject();

            // With caching enabled, none of the identifiers or coordinates are read, so info
            // encodes a JSON object whose values are all empty strings.
            if (options.isCacheEnabled()) {
                // ignore
            } else {
                if (LocationUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    imei = LocationUtil.getDeviceId2(context);
                    iccid = LocationUtil.getSimSerialNumber2(context);
                }
                // Failing to fetch the advertising id is only logged and leaves that value empty,
                // so the request still goes out.
                try {
                    advertsingId = AdvertisingIdClient2.fetchAdvertisingInfo(context)
                            .getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                androidId = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // wlan mac
                mac = LocationUtil.getWlanMacAddress();
                lon = String.valueOf(location.getLongitude());
                lat = String.valueOf(location.getLatitude());
            }
            // Null values become empty strings so that every key is present in the JSON.
            jsonObject.put("imei",
                    imei == null ? "" : imei);
            jsonObject.put("iccid",
                    iccid == null ? "" : iccid);
            jsonObject.put("advertsingid",
                    advertsingId == null ? "" : advertsingId);
            jsonObject.put("androidid",
                    androidId == null ? "" : androidId);
            jsonObject.put("mac",
                    mac == null ? "" : mac);
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lon);

            infoJson = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If building the JSON threw, infoJson is still the empty string and that is what gets
        // encrypted. A null result leaves info empty.
        String infoCode = MtSecret.DesEnCrypt(infoJson, secretKey);
        if (infoCode != null) {
            info = infoCode;
        }
        map.put("info", info);

        return map;
    }

  

    /**
     * The settings read that the aspect's closure runs: the system setting of that name.
     */
    static String getSettingString(GpsLocalizer localizer, android.content.ContentResolver resolver, String name,
            org.aspectj.lang.JoinPoint joinPoint) {
        // Neither localizer nor joinPoint is used, and the value comes only from the System
        // settings table.
        return Settings.System.getString(resolver, name);
    }
}
