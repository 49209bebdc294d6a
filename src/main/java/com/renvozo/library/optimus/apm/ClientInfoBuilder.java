/*
 * Builds the JSON client-description body that goes with an upload. It refreshes the engine, then
 * copies app, device, network, locale, user and location fields into fixed keys, and adds the
 * constant SDK and OS identifiers. Because refresh runs before any getter, the engine must be
 * ready for refresh first. The JSON string is returned even when filling fails partway.
 */
package com.renvozo.library.optimus.apm;

import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.res.ANRTrace;

import org.json.JSONObject;

public class ClientInfoBuilder {

    private final static String KEY_APP_KEY = "appKey";
    private final static String KEY_APP_VERSION = "appVersion";
    private final static String KEY_SDK_TYPE = "sdkType";
    private final static String KEY_SDK_VERSION = "sdkVersion";
    private final static String KEY_DEVICE_MODEL = "deviceModel";
    private final static String KEY_RESOLUTION = "resolution";
    private final static String KEY_CHANNEL = "channel";
    private final static String KEY_CARRIER = "carrier";
    private final static String KEY_NETWORK = "network";
    private final static String KEY_OS_TYPE = "osType";
    private final static String KEY_OS_VERSION = "osVersion";
    private final static String KEY_OS_VERSION_CODE = "osVersionCode";
    private final static String KEY_LANGUAGE = "language";
    private final static String KEY_COUNTRY = "country";
    private final static String KEY_CITY = "city";
    private final static String KEY_UID = "uid";
    private final static String KEY_GID = "gid";
    private final static String KEY_TOKEN = "token";
    private final static String KEY_TIMEZONE = "timezone";
    private final static String KEY_LONGITUDE = "longitude";
    private final static String KEY_LATITUDE = "latitude";
    private final static String KEY_PACKAGE_NAME = "packageName";
    private final static String KEY_LAST_UPLOAD_TIME = "lastUploadTime";
    private final static String KEY_ADVERTISING_ID = "advertisingId";
    private final static String KEY_LOG_TYPE = "logType";

    /**
     * logType is written first, so it stays in the output even if a later getter throws.
     * Package-private: only code in this package builds the body this way.
     */
    static String buildClientInfoBody(ApmEngine engine, String logType) {
        ANRTrace.enter(55330);
        JSONObject json = new JSONObject();

        // Refreshed before any getter is read, so every field reflects the engine's state at this
        // moment rather than a cached earlier one.
        engine.refresh();
        try {
            // org.json put with a null value removes the key, so a getter returning null leaves
            // its key absent instead of writing JSON null.
            json.put(KEY_LOG_TYPE, logType);
            json.put(KEY_APP_KEY, engine.getAppKey());
            json.put(KEY_APP_VERSION, engine.getAppVersion());
            json.put(KEY_SDK_TYPE, "android");
            json.put(KEY_SDK_VERSION, "2.0.9-beta-2");
            json.put(KEY_DEVICE_MODEL, engine.getDeviceModel());
            json.put(KEY_RESOLUTION, engine.getResolution());
            json.put(KEY_CHANNEL, engine.getChannel());
            json.put(KEY_CARRIER, engine.getCarrier());
            json.put(KEY_NETWORK, engine.getNetwork());
            json.put(KEY_OS_TYPE, "android");
            // OS release string and numeric API level come from the platform directly, not from
            // the engine.
            json.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            json.put(KEY_OS_VERSION_CODE, Build.VERSION.SDK_INT);
            json.put(KEY_LANGUAGE, engine.getLanguage());
            json.put(KEY_COUNTRY, engine.getCountry());
            json.put(KEY_CITY, engine.getCity());
            json.put(KEY_UID, engine.getUid());
            json.put(KEY_GID, engine.getGid());
            json.put(KEY_TOKEN, engine.getToken());
            json.put(KEY_TIMEZONE, engine.getTimezone());
            // Longitude, latitude and advertising id are written only when non-empty, since
            // TextUtils.isEmpty is true for both null and "".
            if (!TextUtils.isEmpty(engine.getLongitude())) {
                json.put(KEY_LONGITUDE, engine.getLongitude());
            }

            if (!TextUtils.isEmpty(engine.getLatitude())) {
                json.put(KEY_LATITUDE, engine.getLatitude());
            }
            json.put(KEY_PACKAGE_NAME, engine.getPackageName());
            json.put(KEY_LAST_UPLOAD_TIME, engine.getLastUploadTime());
            if (!TextUtils.isEmpty(engine.getAdvertisingId())) {
                json.put(KEY_ADVERTISING_ID, engine.getAdvertisingId());
            }
        } catch (Throwable e) {
            // Throwable is caught so that a failing getter or a non-finite number rejected by put
            // only truncates the body; keys added before the failure are still serialized below.
            ApmLogger.error("buildClientInfoBody error.", e);
        }

        String s = json.toString();
        ANRTrace.exit(55330);
        return s;
    }
}
