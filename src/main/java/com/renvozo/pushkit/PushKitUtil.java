/*
 * Turns push-channel events into Intents for the host app and holds shared helpers for the push
 * layer. Each report method checks its inputs, builds an Intent whose action is the fixed prefix
 * plus the PUSH_KIT_APP_ID manifest meta-data value, stamps a distinct key_action code and its
 * extras, then hands it to sendPushBroadcast. sendPushBroadcast calls a cached receiver instance
 * on the main thread when one can be resolved, or else sends a broadcast scoped to the app's own
 * package. The HTTP client, logger and background HandlerThread are created lazily, and creation
 * is serialized on the class lock so concurrent first callers share one instance. Vendor support
 * probes cache their answer in DeviceData fields, where -1 means not yet checked, 1 means
 * supported and 0 means not supported.
 */
package com.renvozo.pushkit;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.renvozo.library.log.LogFacade;
import com.renvozo.library.log.TagLogger;
import com.renvozo.pushkit.DeviceData;

import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PushKitUtil {

    /**
     * Manifest meta-data key naming the receiver class; getPushReceiver reads the same string
     * literal, so both must change together.
     */
    public static final String RECEIVER_CLASS_KEY = "PUSH_KIT_RECEIVER_CLASS";
    /**
     * Volatile so the unlocked first check in getLogger sees a fully published instance; use
     * getLogger instead of reading this directly, since it may still be null.
     */
    public static volatile TagLogger logger;
    /**
     * Shared client published by getHttpClient and initHttpClient. Volatile makes a replacement
     * visible to later unlocked reads, while callers that already hold the old client keep using
     * it.
     */
    private static volatile OkHttpClient okHttpClient;
    /**
     * Created and started at most once under the class lock in getHandlerThread, then reused for
     * the life of the process.
     */
    private static HandlerThread handlerThread;
    /**
     * Receiver instance cached after the first successful reflective creation, so onReceive is
     * always called on that same object.
     */
    private static BroadcastReceiver pushReceiver;

    /**
     * Reports a token together with a second ("manu") token and channel under action code 10003.
     * It does nothing unless the context is non-null and both tokens are non-empty, and optional
     * strings are added only when non-empty.
     */
    public static void reportTokenResult(Context context, boolean success, String token, int channel, String manuToken, int manuChannel, String appLang, String country, String msg) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(manuToken)) {
            return;
        }
        String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
        Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key_action", 10003);
        intent.putExtra("key_token", token);
        intent.putExtra("key_channel", channel);
        intent.putExtra("key_token_manu", manuToken);
        intent.putExtra("key_channel_manu", manuChannel);
        if (!TextUtils.isEmpty(appLang)) {
            intent.putExtra("key_app_lang", appLang);
        }
        if (!TextUtils.isEmpty(country)) {
            intent.putExtra("key_country", country);
        }
        intent.putExtra("key_result", success);
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("key_msg", msg);
        }
        sendPushBroadcast(context, intent);
    }

    /**
     * Same as reportTokenResult but reports a single token and channel, using action code 10002.
     * An empty token or null context drops the report without any log.
     */
    public static void reportToken(Context context, boolean success, String token, int channel, String appLang, String country, String msg) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
        Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key_action", 10002);
        intent.putExtra("key_token", token);
        intent.putExtra("key_channel", channel);
        if (!TextUtils.isEmpty(appLang)) {
            intent.putExtra("key_app_lang", appLang);
        }
        if (!TextUtils.isEmpty(country)) {
            intent.putExtra("key_country", country);
        }
        intent.putExtra("key_result", success);
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("key_msg", msg);
        }
        sendPushBroadcast(context, intent);
    }

    /**
     * Double-checked lazy creation. The first check skips the lock once a client exists, and the
     * second check under the lock stops two racing threads from each building a client. The
     * default client has none of the timeouts or interceptors that initHttpClient sets.
     */
    public static OkHttpClient getHttpClient(){
        if(okHttpClient != null){
            return okHttpClient;
        }
        synchronized (PushKitUtil.class) {
            if(okHttpClient == null) {
                okHttpClient = new OkHttpClient();
            }
        }
        return okHttpClient;
    }

    /**
     * Replaces the shared client with one that uses the given interceptors.
     */
    public static OkHttpClient initHttpClient(Interceptor... interceptors) {
        // A null varargs array leaves the shared client as it is. An empty array (a call with no
        // arguments) still rebuilds it, with no interceptors.
        if (interceptors == null) {
            return getHttpClient();
        }
        synchronized (PushKitUtil.class) {
            // Connect, read and write timeouts are each 10 seconds, and OkHttp retries on
            // connection failure.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            // Interceptors run in the order given, because addInterceptor appends them to the
            // builder.
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Uses the DeviceData.oPushCode cache when it is 0 or 1. Otherwise it calls the static
     * isSupportPush(Context) on the vendor class by reflection and stores 1 or 0.
     */
    public static boolean isOppoSupported(Context context) {
        if (DeviceData.oPushCode != -1) {
            getLogger().warn("oppoOK: DeviceData.isSupportOppo=" + DeviceData.oPushCode);
            return DeviceData.oPushCode == 1;
        }
        boolean result = false;
        try {
            Class<?> clz = Class.forName("com.heytap.mcssdk.PushManager");
            if (clz != null) {
                Method m = clz.getMethod("isSupportPush", Context.class);
                // A static method is invoked with a null target. The result is unboxed to boolean,
                // so a null return would throw and land in the catch block.
                result = (boolean) m.invoke(null, new Object[]{context});
                getLogger().debug("oppoOK: bool=" + result);
                DeviceData.oPushCode = result ? 1 : 0;
                return result;
            } else {
                getLogger().warn("oppoOK Class.forName " + "com.heytap.mcssdk.PushManager" + " is null");
            }
        } catch (Exception e) {
            // When an exception occurs, the cache stays at -1 and the method returns false, so the
            // next call probes again.
            getLogger().warn("oppoOK Exception: ", e);
        }
        return result;
    }

    /**
     * Returns the package and class name of the first activity matched with MATCH_ALL, or null
     * when nothing matches. The order of the list comes from PackageManager.
     */
    public static Pair<String, String> resolveFirstActivity(Context context, Intent intent) {
        List<ResolveInfo> queryIntent = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        if (queryIntent == null || queryIntent.size() == 0) {
            return null;
        }
        ResolveInfo resolveInfo = queryIntent.get(0);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        Pair<String, String> result = new Pair<String, String>(activityInfo.packageName, activityInfo.name);
        return result;
    }

    /**
     * Delivery path shared by every report method. A resolvable receiver is called directly on the
     * main thread with the original context and intent, which skips the system broadcast.
     * Otherwise the intent goes out by sendBroadcast, restricted by the package the caller set.
     */
    private static void sendPushBroadcast(final Context context, final Intent intent) {
        // Records the application context the first time any report is sent, so other code can
        // reach it without a Context argument.
        if (PushConstants.APP_CONTEXT == null) {
            PushConstants.APP_CONTEXT = context.getApplicationContext();
        }
        final BroadcastReceiver receiver = getPushReceiver(context);
        if (receiver != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The post defers onReceive to the main looper, so the receiver always runs on the UI
            // thread even when the report comes from a background thread, and it runs after this
            // method returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    receiver.onReceive(context, intent);
                }
            });
        } else {
            context.sendBroadcast(intent);
        }
    }

    /**
     * Reports an alias binding under action code 10100. The token must be non-empty, and at least
     * one identifier must be present: a nonzero uid, an imei or a gid.
     */
    public static void reportUserAlias(Context context, boolean success, String currentToken, int channel, long uid, String imei, String gid, String message) {
        if (PushConstants.APP_CONTEXT == null) {
            PushConstants.APP_CONTEXT = context.getApplicationContext();
        }
        if (TextUtils.isEmpty(currentToken)) {
            return;
        }
        if (context == null) {
            return;
        }

        // Reduces uid to its sign. Only zero counts as "no uid", so a negative uid is still
        // reported.
        int uidCmp = (uid < 0) ? -1 : (uid == 0) ? 0 : 1;
        // For example, uid 0 with an empty imei and an empty gid returns here without sending
        // anything, while uid 0 with a gid of "g" goes on and sends only key_gid.
        if (uidCmp == 0 && TextUtils.isEmpty(imei) && TextUtils.isEmpty(gid)) {
            return;
        }

        // Extras are gathered in a Bundle and attached once with putExtras. The receiver sees the
        // same keys as the direct putExtra calls in the token reports.
        Bundle bundle = new Bundle();
        String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
        Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
        intent.setPackage(context.getPackageName());
        bundle.putInt("key_action", 10100);
        bundle.putString("key_token", currentToken);
        bundle.putInt("key_channel", channel);
        bundle.putBoolean("key_result", success);
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("key_msg", message);
        }

        if (uidCmp != 0) {
            bundle.putLong("key_uid", uid);
        }
        if (!TextUtils.isEmpty(imei)) {
            bundle.putString("key_imei", imei);
        }
        if (!TextUtils.isEmpty(gid)) {
            bundle.putString("key_gid", gid);
        }

        intent.putExtras(bundle);
        sendPushBroadcast(context, intent);
    }

    /**
     * Reports a message event under action code 10000. The payload is passed through as a string
     * without being parsed, and an empty payload drops the event.
     */
    public static void reportMessageArrival(Context context, String payload, int channel, boolean clicked, boolean arrivalStatistic) {
        if (PushConstants.APP_CONTEXT == null) {
            PushConstants.APP_CONTEXT = context.getApplicationContext();
        }
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        Bundle bundle = new Bundle();
        String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
        Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
        intent.setPackage(context.getPackageName());
        bundle.putInt("key_action", 10000);
        bundle.putInt("key_channel", channel);
        bundle.putBoolean("key_clicked", clicked);
        bundle.putBoolean("key_arrivalStatistic", arrivalStatistic);
        bundle.putString("key_payload", payload);
        intent.putExtras(bundle);
        sendPushBroadcast(context, intent);
    }

    /**
     * Reports a newly received token under action code 10001, carrying only the channel and the
     * token. There is no success flag or message.
     */
    public static void reportTokenReceived(Context context, String currentToken, int channel) {
        if (PushConstants.APP_CONTEXT == null) {
            PushConstants.APP_CONTEXT = context.getApplicationContext();
        }
        if (TextUtils.isEmpty(currentToken)) {
            return;
        }
        Bundle bundle = new Bundle();
        String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
        Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
        intent.setPackage(context.getPackageName());
        bundle.putInt("key_action", 10001);
        bundle.putInt("key_channel", channel);
        bundle.putString("key_token", currentToken);
        intent.putExtras(bundle);
        sendPushBroadcast(context, intent);
    }

    /**
     * Mirrors reportUserAlias with the same input rules and extras, but uses action code 10101.
     */
    public static void reportAliasResult(Context context, boolean success, String currentToken, int channel, long uid, String imei, String gid, String message) {
        if (PushConstants.APP_CONTEXT == null) {
            PushConstants.APP_CONTEXT = context.getApplicationContext();
        }
        if (TextUtils.isEmpty(currentToken)) {
            return;
        }
        if (context == null) {
            return;
        }

        int uidCmp = (uid < 0) ? -1 : (uid == 0) ? 0 : 1;
        if (uidCmp == 0 && TextUtils.isEmpty(imei) && TextUtils.isEmpty(gid)) {
            return;
        }

        Bundle bundle = new Bundle();
        String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
        Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
        intent.setPackage(context.getPackageName());
        bundle.putInt("key_action", 10101);
        bundle.putString("key_token", currentToken);
        bundle.putInt("key_channel", channel);
        bundle.putBoolean("key_result", success);
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("key_msg", message);
        }

        if (uidCmp != 0) {
            bundle.putLong("key_uid", uid);
        }
        if (!TextUtils.isEmpty(imei)) {
            bundle.putString("key_imei", imei);
        }
        if (!TextUtils.isEmpty(gid)) {
            bundle.putString("key_gid", gid);
        }
        intent.putExtras(bundle);
        sendPushBroadcast(context, intent);
    }

    /**
     * timeInMills is a delay relative to now, converted to a wall-clock trigger time for
     * RTC_WAKEUP. The alarm fires on the clock time, so changing the system time shifts it.
     */
    public static void scheduleAlarm(Context context, PendingIntent intent, long timeInMills) {
        long triggerAtTime = System.currentTimeMillis() + timeInMills;
        String msg;
        // Only the log text depends on this branch. For example, 30000 logs "30.0s", and 90000
        // logs 90000/60/1000 = "1.5min".
        if (timeInMills <= 60000) {
            msg = "Schedule alarm after " + timeInMills * 1.00 / 1000 + "s";
        } else {
            msg = "Schedule alarm after " + timeInMills * 1.00 / 60 / 1000 + "min";
        }
        getLogger().debug(msg);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // Picks the most precise API for the running platform: exact firing even in idle mode
            // from API 23, exact firing from API 19, and the plain inexact set below that.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, intent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, intent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, intent);
            }
        } catch (Throwable t) {
            getLogger().error("setAlarmSchedule " + t.toString());
        }
    }

    /**
     * Cancels alarms whose PendingIntent matches the one given. The caller must pass an equivalent
     * PendingIntent to the one scheduled.
     */
    public static void cancelAlarm(Context context, PendingIntent intent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(intent);
    }

    /**
     * Returns true only when there is an active network that reports itself connected. No active
     * network, or any thrown error, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = (networkInfo != null) && networkInfo.isConnected();
        } catch (Throwable t) {
            getLogger().error("checkNetConnection crash", t);
        }
        return connected;
    }

    /**
     * Stores switch number turn under the key "turn" plus that number, so turn 3 uses "turn3" in
     * the InnerConfig preferences. Turning a switch off removes the key instead of storing false,
     * and isSwitchOn then reads its default of false.
     */
    public static void setTurnSwitch(Context context, int turn, boolean open) {
        String key = "turn" + turn;
        if (open) {
            SpUtils.putBoolean(context, "InnerConfig", key, open);
        } else {
            SpUtils.removeKey(context, "InnerConfig", key);
        }
    }

    /**
     * Installs the shared logger as the LogFacade writer only when the key_show_log preference is
     * true. When it is false, nothing is changed.
     */
    public static void initLogging(Context context) {
        if (SpUtils.getBoolean(context, "InnerConfig", "key_show_log", false))
            LogFacade.setLogWriter(getLogger());
    }

    /**
     * Builds a JSON object with only the identifiers that are present; uid is written as a string
     * and only when it is nonzero. For example, uid 42, an empty imie and gid "g" give an object
     * with "uid":"42" and "gid":"g". When no field is present, the result is null, not "{}".
     */
    public static String buildAliasJson(long uid, String imie, String gid) {
        String uidJson = null;
        try {
            JSONObject json = new JSONObject();
            if (uid != 0) {
                json.put("uid", Long.toString(uid));
            }
            if (!TextUtils.isEmpty(imie)) {
                json.put("imei", imie);
            }
            if (!TextUtils.isEmpty(gid)) {
                json.put("gid", gid);
            }
            if (json.length() > 0) {
                uidJson = json.toString();
            }
        } catch (JSONException e) {
            getLogger().error("aliasJson", e);
        }
        return uidJson;
    }

    public static OkHttpClient createUnsafeHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        try {
            // Create a trust manager that does not validate certificate chains
            final X509TrustManager[] trustAllCerts = new X509TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
            // Install the all-trusting trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustAllCerts[0]}, null);
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0]);
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
        } catch (NoSuchAlgorithmException e) {
            getLogger().error(e);
        } catch (KeyManagementException e) {
            getLogger().error(e);
        }
        return builder.build();
    }

    /**
     * Renders at most the first 15 frames of the stack trace, each followed by a newline. The
     * exception message and the causes are not included, and a null throwable gives null.
     */
    public static String stackTraceToString(Throwable e) {
        if (e == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int line = 0;
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            sb.append(element.toString());
            if (i <= stackTrace.length-1) {
                sb.append("\n");
            }
            line ++ ;
            // Stops the loop once 15 frames have been appended, so a deep trace still yields a
            // short string.
            if(line >= 15){
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Lazily starts one shared background thread with its own looper. A Handler built on
     * getLooper() of the returned thread runs its work away from the main thread.
     */
    public static HandlerThread getHandlerThread() {
        if (handlerThread != null) {
            return handlerThread;
        }
        synchronized (PushKitUtil.class) {
            if (handlerThread == null) {
                HandlerThread thread = new HandlerThread("pushkit.thread");
                thread.start();
                handlerThread = thread;
            }
            return handlerThread;
        }
    }

    /**
     * Returns 0 both when the key is missing and when the application info or its meta-data cannot
     * be read. The errors are only logged.
     */
    public static int getMetaDataInt(Context context, String key) {
        int dataInt = 0;
        try {
            PackageManager manager = context.getPackageManager();
            Bundle extras = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            dataInt = extras.getInt(key);
        } catch (Throwable e) {
            getLogger().error(e);
        }
        return dataInt;
    }

    /**
     * Works like getMetaDataInt, with 0L as the fallback.
     */
    public static long getMetaDataLong(Context context, String key) {
        long dataLong = 0;
        try {
            PackageManager manager = context.getPackageManager();
            Bundle extras = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            dataLong = extras.getLong(key);
        } catch (Throwable e) {
            getLogger().error(e);
        }
        return dataLong;
    }

    /**
     * Returns "" only when an exception is thrown, for example when the app has no meta-data
     * bundle. A missing key in an existing bundle makes Bundle.getString return null, so callers
     * can get either value.
     */
    public static String getMetaDataString(Context context, String key) {
        String dataString = "";
        try {
            PackageManager manager = context.getPackageManager();
            Bundle extras = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            dataString = extras.getString(key);
        } catch (Throwable e) {
            getLogger().error(e);
        }
        return dataString;
    }

    /**
     * Uses the cached DeviceData.vPushCode when set. Otherwise it reads name/value rows from the
     * vendor's system content provider, requires both pushEnable to be "true" and a non-empty push
     * package name, and then checks the SDK version declared in that package's meta-data.
     */
    public static boolean isVivoSupported(Context context) {
        if (DeviceData.vPushCode != -1) {
            return (DeviceData.vPushCode) == 1;
        }
        String pkgName = null;
        boolean pushEnable = false;
        Uri uri = Uri.parse("content://com.vivo.push.sdk.service.SystemPushConfig/config");
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            DeviceData.vPushCode = 0;
            return false;
        }
        // Scans every row. If a name appears more than once, the last value wins; names are
        // compared ignoring case.
        while (query.moveToNext()) {
            String name = query.getString(query.getColumnIndex("name"));
            if ("pushPkgName".equalsIgnoreCase(name)) {
                pkgName = query.getString(query.getColumnIndex("value"));
            } else if ("pushEnable".equalsIgnoreCase(name)) {
                pushEnable = Boolean.parseBoolean(query.getString(query.getColumnIndex("value")));
            }
        }
        if (!pushEnable || TextUtils.isEmpty(pkgName)) {
            DeviceData.vPushCode = 0;
            return false;
        }
        long sdkVersion = 0;
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            String version = "";
            if (info.metaData != null) {
                // Prefers the namespaced meta-data key and falls back to the plain "sdk_version"
                // key only when the first one is absent or empty.
                version = info.metaData.get("com.vivo.push.sdk_version") == null ? "" : info.metaData.get("com.vivo.push.sdk_version").toString();
                if (TextUtils.isEmpty(version)) {
                    version = info.metaData.get("sdk_version") == null ? "" : info.metaData.get("sdk_version").toString();
                }
            }
            sdkVersion = Long.parseLong(version);
        } catch (Exception e) {
            // missing or unparsable version counts as 0
        }
        // Support requires a version of at least 1200. For example, "1300" parses to 1300 and
        // gives code 1, while an absent or non-numeric version leaves 0 and gives code 0. The
        // result is cached like the earlier negative outcomes.
        int code = (sdkVersion >= 1200) ? 1 : 0;
        DeviceData.vPushCode = code;
        return code == 1;
    }

    /**
     * Returns 1 when the named Google Play services content provider resolves and 0 otherwise.
     * Errors count as 0 and are logged with the "MLog" tag.
     */
    public static int isGmsAvailable(Context context) {
        int result = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            ProviderInfo providerInfo = packageManager.resolveContentProvider("com.google.android.gms.phenotype", 0);
            result = (providerInfo != null) ? 1 : 0;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (result == 0) {
            Log.d("MLog", "can't find gms contentProvider:" + "com.google.android.gms.phenotype");
        }
        return result;
    }

    /**
     * Lazily creates the shared logger with the tag "MLog", using the same double-checked locking
     * as getHttpClient.
     */
    public static TagLogger getLogger() {
        if (logger != null) {
            return logger;
        }
        synchronized (PushKitUtil.class) {
            if (logger == null) {
                TagLogger tagLogger = new TagLogger();
                tagLogger.setTag("MLog");
                logger = tagLogger;
            }
        }
        return logger;
    }

    /**
     * Returns the MIPUSH_APPID meta-data string with its last character removed.
     */
    public static String getMiPushAppId(Context context) {
        String mipushAppId = getMetaDataString(context, "MIPUSH_APPID");
        mipushAppId = mipushAppId.substring(0, mipushAppId.length() - 1);
        return mipushAppId;
    }

    /**
     * Returns the MIPUSH_APPKEY meta-data string with its last character removed.
     */
    public static String getMiPushAppKey(Context context) {
        String mipushAppKey = getMetaDataString(context, "MIPUSH_APPKEY");
        mipushAppKey = mipushAppKey.substring(0, mipushAppKey.length() - 1);
        return mipushAppKey;
    }

    /**
     * Returns PUSH_KIT_APP_ID with its last character removed. The report methods build their
     * action from the full, untrimmed value.
     */
    public static String getPushAppId(Context context) {
        String appId = getMetaDataString(context, "PUSH_KIT_APP_ID");
        appId = appId.substring(0, appId.length() - 1);
        return appId;
    }

    /**
     * Returns the platform API level of the device as a decimal string, for example "29". It does
     * not return a version of this library.
     */
    public static String getSdkVersion() {
        String sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
        return sdkVersion;
    }

    /**
     * Returns "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info != null) {
            return info.versionName;
        }
        return "";
    }

    /**
     * Returns -1 when the package info cannot be read. The value comes from the integer
     * versionCode field.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info != null) {
            return info.versionCode;
        }
        return -1;
    }

    /**
     * Searches the running processes for pid and returns the name of the last entry that matches.
     * It returns "" when the list is empty or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List runningApps = manager.getRunningAppProcesses();
        if (runningApps == null || runningApps.size() <= 0) {
            return processName;
        }
        Iterator iterator = runningApps.iterator();
        while (iterator.hasNext()) {
            RunningAppProcessInfo next = (RunningAppProcessInfo) iterator.next();
            if (next.pid == pid) {
                processName = next.processName;
            }
        }
        return processName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            getLogger().error(e);
        }
        return info;
    }

    /**
     * Reads the value written by setTurnSwitch. A removed or never-set switch reads as false.
     */
    public static boolean isSwitchOn(Context context, int turn) {
        return SpUtils.getBoolean(context, "InnerConfig", "turn" + turn, false);
    }

    /**
     * The class name comes from the receiver meta-data key. If that is empty, the first receiver
     * in this package that answers the push action is used. A failed lookup or instantiation is
     * not cached, so the next report tries again.
     */
    private static BroadcastReceiver getPushReceiver(Context context) {
        if (pushReceiver != null) {
            return pushReceiver;
        }
        String receiverName = getMetaDataString(context, "PUSH_KIT_RECEIVER_CLASS");
        getLogger().info("getPushReceiver receiverClassName: " + receiverName);
        if (TextUtils.isEmpty(receiverName)) {
            String packageName = context.getPackageName();
            String prefix = getMetaDataString(context, "PUSH_KIT_APP_ID");
            Intent intent = new Intent("com.renvozo.pushkit.action." + prefix);
            intent.setPackage(packageName);
            PackageManager pkgMgr = context.getPackageManager();
            List<ResolveInfo> resolveInfo = pkgMgr.queryBroadcastReceivers(intent, PackageManager.MATCH_ALL);

            if (resolveInfo == null || resolveInfo.size() == 0) {
                getLogger().error("get pushReceiver class error, can't find.");
                return null;
            }
            ResolveInfo info = resolveInfo.get(0);
            receiverName = info.activityInfo.name;
        }
        try {
            // Instantiates the class with its public no-argument constructor, outside the normal
            // receiver lifecycle. The instance is then reused for every later report.
            pushReceiver = (BroadcastReceiver) Class.forName(receiverName).newInstance();
        } catch (Throwable t) {
            getLogger().error("get pushReciever error. " + t.getMessage());
        }
        return pushReceiver;
    }

    // The bodies of the woven calls around this class's receiver query and reflective calls.
    public static List<ResolveInfo> queryReceivers(PackageManager packageManager, Intent intent, int flags,
                                                   org.aspectj.lang.JoinPoint joinPoint) {
        return packageManager.queryBroadcastReceivers(intent, flags);
    }

    /**
     * Calls the method and lets a RuntimeException thrown by the target pass through unchanged. An
     * access failure, or a checked exception or Error from the target, is wrapped in
     * IllegalStateException.
     */
    public static Object invokeMethod(java.lang.reflect.Method method, Object target, Object[] args,
                                      org.aspectj.lang.JoinPoint joinPoint) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
