/*
 * Gathers helpers for network monitoring. They map request exceptions to numeric error codes, read
 * device state (connectivity, DNS servers, memory, last location) and write such values into JSON
 * while estimating the serialized size. Several methods use reflection on OkHttp: isPluginOk
 * checks once whether OkHttpClient declares a PluginMode field, initialize then finds the matching
 * public field on RealConnection, and setHubbleBuild and isHubbleBuild write and read that field
 * to mark connections. The shared state lives in static fields, namely the cached plugin check and
 * the found field, so initialize must run before connection marking has any effect.
 */
package com.renvozo.hubble.log;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renvozo.hubble.exception.MissingNetPermissionException;
import com.renvozo.hubble.Hubble;
import com.renvozo.hubble.plugin.PluginMode;
import com.renvozo.hubble.stat.HostList;
import com.renvozo.hubble.stat.NetInfo;
import com.renvozo.hubble.stat.ErrorReport;
import com.renvozo.library.optimus.apm.util.SystemUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealConnection;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {
    /**
     * Result of isPluginOk, null until the first check runs; after that each call returns this
     * cached value without repeating the reflection.
     */
    private static Boolean pluginOkCache = null;

    /**
     * Public PluginMode field of RealConnection, found by initialize; while it is null,
     * isHubbleBuild returns false and setHubbleBuild does nothing.
     */
    public static Field isHubbleBuildField = null;

    /**
     * Hosts that isExcludedHost reports; matching is by exact, case-sensitive string equality, so
     * a subdomain or a different letter case is not excluded.
     */
    public static final List<String> excludedHosts = new LinkedList<>();

    static {
        excludedHosts.add("graph.facebook.com");
        excludedHosts.add("e.crashlytics.com");
        excludedHosts.add("log.tbs.qq.com");
        excludedHosts.add("cfg.imtt.qq.com");
    }

    /**
     * Returns the provider's last cached fix, or null when the provider has none or the lookup
     * throws for any reason, such as a missing permission or an unknown provider name.
     */
    @SuppressLint("MissingPermission")
    private static Location getLocation(Context context, String provider) {
        try {
            return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(provider);
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Expects a string that HttpUrl can parse as an http or https URL.
     */
    public static String getBaseUrl(String s) {
        return buildBaseUrl(HttpUrl.parse(s));
    }

    public static String buildBaseUrl(HttpUrl httpUrl) {
        boolean isHttps = httpUrl.isHttps();
        String proto = isHttps ? "https://" : "http://";

        int port = httpUrl.port();
        String defaultPort = "";
        if ((isHttps && port != 443) || (!isHttps && port != 80)) {
            defaultPort = ":" + Integer.toString(port);
        }

        return proto + httpUrl.host() + defaultPort;
    }

    /**
     * Multiplying by 1.0 forces floating-point division, so 3 over 4 gives 0.75 rather than 0; a
     * zero denominator yields 0 instead of infinity or NaN.
     */
    public static double safeRatio(long numerator, long denominator) {
        if (0 == denominator) {
            return 0;
        }

        return (1.0 * numerator) / denominator;
    }

    /**
     * Checks run from most specific to most general and the first match wins, so the IOException
     * subclasses (timeouts, connect failures, SSL and protocol errors) must be tested before the
     * plain IOException branch, or they would all fall into it. A null exception and any exception
     * that is not an IOException give -1.
     */
    public static int getErrorCode(Exception e) {
        if (e == null) {
            return -1;
        }

        if (e instanceof MissingNetPermissionException) {
            return 1006;
        }

        if (e instanceof UnknownHostException) {
            return 901;
        }

        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            return 903;
        }

        if (e instanceof ConnectException) {
            return 902;
        }

        if (e instanceof MalformedURLException) {
            return 900;
        }

        // Inside the SSL branch each listed subtype has its own code, and any other SSLException
        // gets 908.
        if (e instanceof SSLException) {
            if (e instanceof SSLHandshakeException) {
                return 909;
            }

            if (e instanceof SSLKeyException) {
                return 910;
            }

            if (e instanceof SSLPeerUnverifiedException) {
                return 911;
            }

            if (e instanceof SSLProtocolException) {
                return 912;
            }

            return 908;
        }

        // Only the message about too many follow-up requests is split out, as 1101, and that match
        // ignores case; a missing message gives 1100.
        if (e instanceof ProtocolException) {
            String message = e.getMessage();
            if (message == null) {
                return 1100;
            }

            if (message.toLowerCase().contains("too many follow-up requests")) {
                return 1101;
            }

            return 1100;
        }

        // Remaining IO failures are sorted by message text. The "closed" test ignores case while
        // the other tests are case-sensitive, and a message containing "closed" wins over all
        // later tests. A null message returns 1001 before the EOFException test, so an
        // EOFException without a message gets 1001, not 1003.
        if (e instanceof IOException) {
            String message = e.getMessage();
            if (message == null) {
                return 1001;
            }

            if (message.toLowerCase().contains("closed")) {
                return 1002;
            }

            if (message.contains("Canceled")) {
                return 1004;
            }

            if (message.contains("Network is unreachable")) {
                return 1005;
            }

            if (message.contains("XXXXXX???????XXX???")) {
                return 1006;
            }

            if (message.contains("recvfrom failed: ECONNRESET (Connection reset by peer)")) {
                return 411;
            }

            if (message.contains("recvfrom failed: EBADF")) {
                return 412;
            }

            if (message.contains("ftruncate failed: ENOENT (No such file or directory)")) {
                return 517;
            }

            if (e instanceof java.io.EOFException) {
                return 1003;
            }

            if (message.startsWith("unexpected end of stream on")) {
                return 1003;
            }

            return 1001;
        }

        return -1;
    }

    /**
     * Finds the client by reflection: it scans only the fields declared on the call's own class,
     * not its superclasses, and takes the first field whose type is OkHttpClient or a subclass. If
     * reading that field fails, the search stops and null is returned.
     */
    public static OkHttpClient getOkHttpClient(Call call) {
        OkHttpClient client = null;
        if (call == null) {
            return null;
        }

        Field[] declaredFields = call.getClass().getDeclaredFields();
        for (Field f : declaredFields) {
            if (OkHttpClient.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                try {
                    return (OkHttpClient)f.get(call);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                break;
            }
        }

        return client;
    }

    /**
     * Prefers the context held by Hubble; otherwise it asks ActivityThread for the current
     * Application through reflection, and returns null if that fails.
     */
    public static Context getApplicationContext() {
        if (Hubble.getContext() != null) {
            return Hubble.getContext();
        }

        Application app = null;
        try {
            app = (Application)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(
                null, (Object[])null);
        } catch (Throwable t) {
            LoggerHolder.getLogger().error("getApplicationContext errors.", t);
        }

        return app;
    }

    /**
     * Returns null below API 21 or for a null context. Otherwise it collects DNS server addresses
     * from every network whose type equals the active network's type, so two Wi-Fi networks both
     * contribute, and wraps them in a HostList whose array is null when none were found.
     */
    public static HostList getDnsInfo(Context context) {
        HostList hostList = null;
        if (Build.VERSION.SDK_INT >= 21 && context != null) {
            List<String> dnsList;

            dnsList = new LinkedList<>();
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                android.net.NetworkInfo info = cm.getActiveNetworkInfo();
                for (android.net.Network network : cm.getAllNetworks()) {
                    android.net.NetworkInfo netInfo = cm.getNetworkInfo(network);
                    if (info != null && netInfo != null && netInfo.getType() == info.getType()) {
                        for (InetAddress address : cm.getLinkProperties(network).getDnsServers()) {
                            dnsList.add(address.getHostAddress());
                        }
                    }
                }
            }

            hostList = new HostList(dnsList.isEmpty() ? null : dnsList.toArray(new String[dnsList.size()]));
        }

        return hostList;
    }

    /**
     * Renders at most the top 15 frames, each followed by a newline; the exception message and its
     * causes are not included.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        StackTraceElement[] elements = tr.getStackTrace();

        int maxDepth = 15;
        int counter = 0;
        for (int i = 0; i < elements.length; i++) {
            builder.append(elements[i].toString());
            if (i <= elements.length - 1) {
                builder.append("\n");
            }

            if (++counter >= maxDepth) {
                break;
            }
        }

        return builder.toString();
    }

    public static String getHost(String origin) {
        if (URLUtil.isNetworkUrl(origin)) {
            return HttpUrl.parse(origin).host();
        }

        return null;
    }

    /**
     * Returns null without reflection unless isPluginOk succeeded. getFields covers public fields
     * only, inherited ones included, and the first field typed PluginMode is returned.
     */
    public static Field getIsHubbleBuildField() {
        if (isPluginOk() == false) {
            return null;
        }

        try {
            Field[] fields = RealConnection.class.getFields();
            for (Field f : fields) {
                if (PluginMode.class == f.getType()) {
                    return f;
                }
            }
        } catch (Throwable t) {
            LoggerHolder.getLogger().error("getIsHubleBuildField errors.", t);
        }

        return null;
    }

    /**
     * Requires both coarse and fine location permission, else returns null. The providers are
     * preferred in the order GPS, network, passive, and the first non-null fix is used. The pair
     * holds longitude first and latitude second.
     */
    @SuppressLint("MissingPermission")
    public static Pair<Double, Double> getLastLocation(@NonNull Context context) {
        boolean hasCoarse = SystemUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean hasFine = SystemUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!hasCoarse || !hasFine) {
            return null;
        }

        Location loc_gps = getLocation(context, LocationManager.GPS_PROVIDER);
        Location loc_network = getLocation(context, LocationManager.NETWORK_PROVIDER);
        Location loc_passive = getLocation(context, LocationManager.PASSIVE_PROVIDER);

        Location location = null;
        if (loc_gps != null) {
            location = loc_gps;
        } else if (loc_network != null) {
            location = loc_network;
        } else if (loc_passive != null) {
            location = loc_passive;
        }

        if (location != null) {
            return new Pair<>(location.getLongitude(), location.getLatitude());
        }

        return null;
    }

    /**
     * Fills a new MemoryInfo with the system's current available, total, threshold and low-memory
     * values.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo2(Context context) {
        ActivityManager.MemoryInfo memi = new ActivityManager.MemoryInfo();
        ActivityManager mi = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        mi.getMemoryInfo(memi);
        return memi;
    }

    /**
     * Returns an empty NetInfo when there is no active network. For a mobile network the type is
     * the subtype name and the carrier comes from the network's extra info; for other networks the
     * type is the plain type name and the carrier stays unset.
     */
    public static NetInfo getNetworkState(Context context) {
        if (context == null) {
            return null;
        }

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        NetInfo net = new NetInfo();
        if (activeNetwork != null) {
            // Connected requires the network to be both available and connected.
            net.connected = activeNetwork.isAvailable() && activeNetwork.isConnected() ? true : false;

            String typeName = activeNetwork.getTypeName();
            if ("MOBILE".equalsIgnoreCase(typeName)) {
                net.type = activeNetwork.getSubtypeName();
                net.carrier = activeNetwork.getExtraInfo();
            } else {
                net.type = typeName;
            }
        }

        return net;
    }

    /**
     * Splits at the first question mark, so a/b?x=1&y=2 gives a/b and the array x=1, y=2. With no
     * question mark, or one at the very start, the whole string is returned with null params; an
     * empty string gives null.
     */
    public static Pair<String, String[]> splitUrlQuery(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String baseUrl = url;
        String[] params = null;
        int index = url.indexOf("?");
        if (index > 0) {
            baseUrl = url.substring(0, index);
            params = url.substring(index + 1).split("&");
        }

        return new Pair<>(baseUrl, params);
    }

    public static byte[] ipToBytes(String ip) {
        byte[] bytes = new byte[4];

        String[] splits = ip.split("\\.");
        for (int i = 0; i < splits.length; i++) {
            bytes[i] = (byte)Integer.parseInt(splits[i]);
        }

        return bytes;
    }

    /**
     * Reads the marker written by setHubbleBuild; only a RealConnection whose field holds
     * PluginMode.DEFAULT counts, and any failure to read gives false.
     */
    public static boolean isHubbleBuild(Connection conn) {
        if (conn == null || isHubbleBuildField == null) {
            return false;
        }

        if (!(conn instanceof RealConnection)) {
            return false;
        }

        try {
            Object value = isHubbleBuildField.get(conn);
            return value == PluginMode.DEFAULT;
        } catch (Throwable t) {
            LoggerHolder.getLogger().error("isHubbleBuild errors.", t);
        }

        return false;
    }

    public static boolean isExcludedHost(String host) {
        return excludedHosts.contains(host);
    }

    /**
     * Counts as OK only when an active network exists and reports itself connected; a thrown error
     * is logged as a warning and gives false.
     */
    public static boolean isNetworkOk(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        } catch (Throwable e) {
            LoggerHolder.getLogger().warn("isNetworkOk exception.", e.getMessage());
        }

        return false;
    }

    /**
     * Looks once for a PluginMode-typed field declared on OkHttpClient and caches the answer in
     * pluginOkCache, so later calls skip the reflection. The log lines append the application's
     * package name after two spaces.
     */
    public static boolean isPluginOk() {
        if (pluginOkCache != null) {
            return pluginOkCache.booleanValue();
        }

        String rName = "  " + (getApplicationContext() == null ? "" : getApplicationContext().getPackageName());

        boolean isPluginOk = false;
        Throwable error = null;

        try {
            Field[] fields = OkHttpClient.class.getDeclaredFields();
            for (Field field : fields) {
                if (PluginMode.class == field.getType()) {
                    isPluginOk = true;
                    break;
                }
            }

            // The cache is set here, or in the catch on failure, before the finally block reads it
            // to decide on reporting.
            pluginOkCache = Boolean.valueOf(isPluginOk);
            Log.d("HLog", "isPluginOk = " + isPluginOk + " " + "3.0.18" + rName);
        } catch (Throwable e) {
            pluginOkCache = Boolean.FALSE;
            error = e;
            Log.e("HLog", "isPluginOk = false, isPluginOk errors.3.0.18" + rName, e);
        } finally {
            if (pluginOkCache != null && pluginOkCache.booleanValue() == false) {
                ErrorReport.reportException(error);
            }
        }

        // Stores the local result again, so after a failure the cache ends false, matching the
        // returned value.
        pluginOkCache = Boolean.valueOf(isPluginOk);

        return isPluginOk;
    }

    /**
     * Treats Ethernet the same as Wi-Fi; a mobile or other type, a missing service, no active
     * network or a thrown error all give false.
     */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }

            int type = networkInfo.getType();
            switch (type) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return true;
            }
        } catch (final Throwable e) {
            LoggerHolder.getLogger().error("isWifi errors.", e);
        }

        return false;
    }

    /**
     * Formats like Object.toString, the class name then @ and the hash code in hex, so separate
     * client instances can be told apart in logs; null gives the word NULL.
     */
    public static String describeClient(OkHttpClient client) {
        if (client == null) {
            return "NULL";
        }

        return client.getClass().getName() + "@" + Integer.toHexString(client.hashCode());
    }

    // Puts the value under the key and returns an estimate of the characters it adds to the serialized JSON.
    public static <T> long putValueToJson(JSONObject json, String key, T value) {
        // Running total used by the nested and array branches; for plain values it stays 0, so a
        // skipped value returns 0.
        long subjsonSize = 0;
        try {
            // A null value matches no branch, so nothing is written and 0 is returned.
            if (value instanceof String) {
                String v = (String)value;
                // Empty strings are not written. As an example, key a with value bc gives
                // 1+1+3+2+2 = 9, the length of "a":"bc", including its comma.
                if (!TextUtils.isEmpty(v)) {
                    json.put(key, v);

                    /*"key":"v",*/
                    return key.length() + 1 + 3 + v.length() + 2;
                }
            } else if (value instanceof Long) {
                long v = (Long)value;
                // Values below zero are skipped and return 0; key n with 42 gives 1+3+2+1 = 7,
                // matching "n":42, with its comma.
                if (v > -1) {
                    json.put(key, v);

                    /*"key":v,*/
                    return key.length() + 3 + Long.toString(v).length() + 1/*,*/;
                }
            } else if (value instanceof Integer) {
                // Unlike longs, ints are written whatever their sign.
                int v = (Integer)value;
                json.put(key, v);

                /*"key":v,*/
                return key.length() + 3 + Integer.toString(v).length() + 1/*,*/;
            } else if (value instanceof Double) {
                double v = (Double)value;
                json.put(key, v);

                /*"key":v,*/
                return key.length() + 3 + Double.toString(v).length() + 1/*,*/;
            } else if (value instanceof Boolean) {
                boolean v = (Boolean)value;
                json.put(key, v);

                /*"key":v,*/
                return key.length() + 3 + (v ? 4 : 5)/*true or false*/ + 1/*,*/;
            } else if (value instanceof String[]) {
                String[] v = (String[])value;
                if (v.length > 0) {
                    JSONArray array = new JSONArray();
                    for (String s : v) {
                        array.put(s);

                        // Each element counts two quotes and one comma on top of its own length.
                        subjsonSize += (1/*"*/ + s.length() + 1/*"*/ + 1/*,*/);
                    }
                    json.put(key, array);

                    return key.length() + 1 + 3 + 2/*[]*/ + subjsonSize;
                }
            } else if (value instanceof ActivityManager.MemoryInfo) {
                ActivityManager.MemoryInfo v = (ActivityManager.MemoryInfo)value;

                JSONObject jv = new JSONObject();
                // The nested branches add up the sizes their members report, subtract one for the
                // trailing comma of the last member, then add the outer key and brackets; members
                // skipped for being empty or negative add nothing.
                subjsonSize += putValueToJson(jv, "avail", v.availMem);
                subjsonSize += putValueToJson(jv, "total", v.totalMem);
                subjsonSize += putValueToJson(jv, "isLow", v.lowMemory);
                subjsonSize += putValueToJson(jv, "threshold", v.threshold);

                json.put(key, jv);

                return subjsonSize - 1 + key.length() + 1 + 3 + 1;
            } else if (value instanceof NetInfo) {
                NetInfo v = (NetInfo)value;

                JSONObject jv = new JSONObject();
                subjsonSize += putValueToJson(jv, "isConnected", v.connected);
                subjsonSize += putValueToJson(jv, "type", v.type);
                subjsonSize += putValueToJson(jv, "carrier", v.carrier);

                json.put(key, jv);

                return subjsonSize - 1 + key.length() + 1 + 3 + 1;
            } else if (value instanceof ErrorReport) {
                ErrorReport v = (ErrorReport)value;

                JSONObject jv = new JSONObject();
                subjsonSize += putValueToJson(jv, "errorCode", v.kind);
                subjsonSize += putValueToJson(jv, "exceptionName", v.exceptionName);
                subjsonSize += putValueToJson(jv, "exceptionDetail", v.message);
                subjsonSize += putValueToJson(jv, "stacktrace", v.stackTrace);

                json.put(key, jv);

                return subjsonSize - 1 + key.length() + 1 + 3 + 1;
            } else if (value instanceof HostList) {
                HostList v = (HostList)value;
                // A HostList with null or empty hosts is not written; otherwise the hosts are
                // stored under dns1, dns2 and so on, numbered from one.
                if (v.hosts != null && v.hosts.length != 0) {
                    JSONObject jv = new JSONObject();
                    for (int i = 0; i < v.hosts.length; i++) {
                        subjsonSize += putValueToJson(jv, "dns" + (i + 1), v.hosts[i]);
                    }

                    json.put(key, jv);

                    return subjsonSize - 1 + key.length() + 1 + 3 + 1;
                }
            }
        } catch (JSONException exp) {
            // On a JSONException the error is logged and the size gathered so far is returned,
            // which may count entries already put into a nested object that was never attached.
            LoggerHolder.getLogger().error("put kv2json", exp);
        }

        return subjsonSize;
    }

    public static boolean isPoolHubbleBuild(ConnectionPool pool) {
        return false;
    }

    /**
     * elapsed is a delay in milliseconds added to wall-clock time, and the alarm uses RTC_WAKEUP,
     * so a change of the system clock moves it; a delay of 1,800,000 ms logs 30.0 minutes.
     */
    public static void scheduleAlarm(Context context, PendingIntent pendingIntent, long elapsed) {
        try {
            long delta = System.currentTimeMillis() + elapsed;
            LoggerHolder.getLogger().debug("Schedule alarm after (min) " + 1.0 * elapsed / 60 / 1000);
            AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

            // API 23 and up use the variant that also fires during Doze idle, API 19 to 22 need
            // setExact because plain set may be deferred there, and older releases use set, which
            // is exact on them.
            if (Build.VERSION.SDK_INT >= 23) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, delta, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                manager.setExact(AlarmManager.RTC_WAKEUP, delta, pendingIntent);
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, delta, pendingIntent);
            }
        } catch (Throwable e) {
            LoggerHolder.getLogger().error("setAlarmSchedule error", e);
        }
    }

    /**
     * Writes PluginMode.DEFAULT into the connection's marker field so that isHubbleBuild later
     * returns true for it; this does nothing until initialize has found the field.
     */
    public static void setHubbleBuild(RealConnection conn) {
        if (conn == null || isHubbleBuildField == null) {
            return;
        }

        try {
            isHubbleBuildField.set(conn, PluginMode.DEFAULT);
        } catch (Throwable t) {
            LoggerHolder.getLogger().error("setIsHubbleBuild errors.", t);
        }
    }

    /**
     * Shows nothing without a Hubble context, for an empty message, or while the tracker is
     * disabled.
     */
    public static void showToast(final String message) {
        final Context context = Hubble.getContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }

        if (!Hubble.getTracker().isEnabled()) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, and the toast is shown on that thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Run when Hubble starts: looks up the connection's plugin field once, so that isHubbleBuild
     * and setHubbleBuild work (they do nothing while it is unknown).
     */
    public static void initialize() {
        // Looks the field up only while it is unset, so repeated calls skip the reflection; if the
        // lookup returned null, the next call tries again.
        if (isHubbleBuildField == null) {
            isHubbleBuildField = getIsHubbleBuildField();
        }
    }
}
