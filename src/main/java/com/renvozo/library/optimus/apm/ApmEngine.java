/*
 * Holds what an APM upload reads about the app, device and user. App and device descriptors are
 * computed on each call; network, carrier and country are snapshots that change only when refresh
 * runs; the token and last upload time live in the "apm_engine" SharedPreferences; the rest are
 * values the app sets. Most mutable fields are volatile so a value set on one thread is seen by
 * upload threads without locking. Fields never set or refreshed read as null, while the
 * credentials fall back to an empty string when there is no config.
 */
package com.renvozo.library.optimus.apm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.util.net.NetworkUtils;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * What an APM upload says about the app and the device, plus the app's settings for uploads:
 * credentials, user and channel, the server's sampling strategy and log-type filters.
 */
public class ApmEngine {
    private static final String PREFS = "apm_engine";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LAST_UPLOAD_TIME = "last_upload_time";

    private final Context context;
    private ApmConfig config;
    private volatile boolean enabled = true;
    private volatile boolean testEnvironment;
    private volatile boolean gdpr;
    private volatile boolean cacheEnabled = true;
    private volatile String uid;
    private volatile String channel;
    private volatile String extra;
    private volatile String adId;
    private volatile String network;
    private volatile String carrier;
    private volatile String country;
    private volatile String city;
    private volatile String latitude;
    private volatile String longitude;
    private volatile JSONObject strategyObj;
    private volatile Map<String, String> filterMap;

    public ApmEngine(Context context, ApmConfig config) {
        // Only the application context is kept, so the engine does not hold on to an Activity or
        // Service it was created from.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Fetched on each call; the framework keeps one SharedPreferences instance per name, so this
     * is cheap.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads again what can change while the app runs: network, carrier, country. */
    public void refresh() {
        int type = NetworkUtils.getNetworkType(context);
        // Any network type other than wifi or mobile is reported as "none".
        network = type == NetworkUtils.TYPE_WIFI ? "wifi" : type == NetworkUtils.TYPE_MOBILE ? "mobile" : "none";
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        carrier = telephony == null ? "" : telephony.getNetworkOperatorName();
        String simCountry = telephony == null ? null : telephony.getSimCountryIso();
        // The SIM country wins and is upper-cased with Locale.US so the device locale cannot
        // change the letters; without one, the default locale's country is used, which can be
        // empty.
        country = TextUtils.isEmpty(simCountry) ? Locale.getDefault().getCountry() : simCountry.toUpperCase(Locale.US);
    }

    public void setConfig(ApmConfig config) {
        this.config = config;
    }

    public String getAppKey() {
        return config == null ? "" : config.getAppKey();
    }

    public String getPassword() {
        return config == null ? "" : config.getPassword();
    }

    public String getRsaKey() {
        return config == null ? "" : config.getRsaKey();
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getAppName() {
        // loadLabel may return a localized CharSequence; String.valueOf turns it into plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels joined by "*", e.g. "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public String getNetwork() {
        return network;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getGid() {
        String gid = AnalyticsSdk.getGid();
        // A null gid from AnalyticsSdk is sent as an empty string.
        return gid == null ? "" : gid;
    }

    /** A random id made once per install, to tell this install's uploads apart. */
    public String getToken() {
        SharedPreferences prefs = prefs();
        // The first call creates and stores a UUID; apply writes it to disk in the background, but
        // later reads get it from memory at once. It lasts until app data is cleared.
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    public long getLastUploadTime() {
        // 0 means no upload has been recorded.
        return prefs().getLong(KEY_LAST_UPLOAD_TIME, 0L);
    }

    public void setLastUploadTime(long time) {
        prefs().edit().putLong(KEY_LAST_UPLOAD_TIME, time).apply();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        // Writes the same field as setUid; whichever runs last wins.
        this.uid = userId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Extra text the app adds to each upload. */
    public String getInfo() {
        // Returns what setExtra stored, null until then.
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAdvertisingId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The pre-release (test) server is used instead of the release one. */
    public boolean isPreEnv() {
        return testEnvironment;
    }

    public void setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
    }

    public String getStatUrl() {
        // Follows setTestEnvironment on every call, so a switch takes effect on the next upload
        // that asks for the address.
        return ApmConstants.getStatUrl(testEnvironment);
    }

    /** The user is under GDPR: uploads that carry device data are held back. */
    public boolean isGdpr() {
        return gdpr;
    }

    public void setGdpr(boolean gdpr) {
        this.gdpr = gdpr;
    }

    public boolean isGdprRestricted() {
        // Unlike isGdpr, this is also true when the engine is disabled.
        return gdpr || !enabled;
    }

    public boolean isCacheEnabled() {
        // Nothing in this class changes it, so it always reads true.
        return cacheEnabled;
    }

    public JSONObject getStrategyObj() {
        return strategyObj;
    }

    public void setStrategyObj(JSONObject strategyObj) {
        // Stored by reference, so later changes the caller makes to this object are seen by
        // readers here; the same holds for the filter map.
        this.strategyObj = strategyObj;
    }

    public Map<String, String> getFilterMap() {
        return filterMap;
    }

    public void setFilterMap(Map<String, String> filterMap) {
        this.filterMap = filterMap;
    }
}
