/*
 * Routes analytics events to AnalyticsManager and FirebaseTestEventOutputController, and sets
 * device user properties on FirebaseManager. Every logging overload ends in logEventWithParams.
 * That method drops calls with no context or an empty event name, queues events in the static
 * pendingEvents list while the privacy policy is unconfirmed, and skips them when tracking is
 * restricted. Otherwise it tags them with the SPM session id. flushPending replays the queue once
 * and then sets it to null, so events logged later before confirmation are discarded. The static
 * initializer prepares the join point that reportDeviceInfo needs to read the Android ID through
 * MethodAspect.
 */
package com.elrovio.statistics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.elrovio.widget.PrivacyUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.countrylocation.location.LocationUtil;
import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.LogLevel;
import com.renvozo.library.analytics.track.AnalyticsManager;
import com.renvozo.library.channel.ChannelConfigLoader;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.hwanalytics.firebase.FirebaseManager;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.util.Debug.Debug;
import app.core.context.AppContext;
import app.settings.AppSettings;
import app.settings.SubscribeManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAgent {
    private static final String TAG = "MTFirebaseAnalytics";
    /**
     * flushPending sets this to null, after which addIfNotNull turns every further queuing attempt
     * into a no-op.
     */
    private static List<StatisticEvent> pendingEvents = new CopyOnWriteArrayList<>();
    /**
     * Only isEnabled and setEnabled touch this flag, and logEventWithParams does not check it.
     */
    private static boolean enabled = false;

    /**
     * A null list means the queue has already been flushed, so the event is dropped without error.
     */
    public static void addIfNotNull(List<StatisticEvent> list, StatisticEvent param) {
        if (list != null) {
            list.add(param);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * A non-null map is modified in place and returned, while a null one is replaced by a new map
     * holding only session_id.
     */
    public static Map<String, String> withSessionId(Map<String, String> params) {
        if (params == null) {
            final Map<String, String> newParams = new HashMap<>(16);
            newParams.put("session_id", SPMManager.Companion.getInstance().getSessionId());
            return newParams;
        } else {
            params.put("session_id", SPMManager.Companion.getInstance().getSessionId());
            return params;
        }
    }

    /**
     * The SDK is built and started before initMtAnalytics calls setChannel on it.
     */
    public static void initAnalytics(Application application) {
        AnalyticsSdk.newBuilder(application)
                .setEnabled(true)
                .setLogConsoleLevel(LogLevel.LOW)
                .setLogFileLevel(LogLevel.MEDIUM_LOW)
                .setFlags(17)
                .init();
        initMtAnalytics(application);
    }

    /**
     * Replays only when called with false. The field is cleared before the loop, so a replayed
     * event that still finds the policy unconfirmed is dropped rather than re-queued, and a second
     * call does nothing.
     */
    public static void flushPending(boolean isEnabled) {
        if (!isEnabled && pendingEvents != null) {
            List<StatisticEvent> list = pendingEvents;
            pendingEvents = null;
            for (StatisticEvent event : list) {
                if (event.getParams() != null) {
                    logEventWithParams(AppContext.getContext(), event.getEvent(), event.getParams());
                } else {
                    logEvent(AppContext.getContext(), event.getEvent());
                }
            }
        }
    }

    public static void logEvent(Context context, String event) {
        logEventWithParams(context, event, null);
    }

    /** Same as {@link #logEventWithParams}. */
    public static void logEvent(Context context, String event, Map<String, String> params) {
        logEventWithParams(context, event, params);
    }

    /** An event without parameters: same as {@link #logEvent(Context, String)}. */
    public static void logSimpleEvent(Context context, String event) {
        logEvent(context, event);
    }

    public static void logEventWithParam(Context context, String event, String key, String value) {
        final Map<String, String> params = new HashMap<>(16);
        params.put(key, value);

        logEventWithParams(context, event, params);
    }

    /**
     * The checks run in this order: invalid input is discarded, an unconfirmed policy queues the
     * event, and restricted tracking drops it. Only then does the caller's own map, now carrying
     * session_id, reach both outputs.
     */
    public static void logEventWithParams(Context context, String event, Map<String, String> params) {
        if (context == null || TextUtils.isEmpty(event)) {
            return;
        }

        if (!PrivacyUtil.isPolicyConfirmed()) {
            addIfNotNull(pendingEvents, new StatisticEvent(event, params));
            return;
        }
        if (PrivacyUtil.isTrackingRestricted(AppContext.getContext())) {
            return;
        }

        final Map<String, String> p = withSessionId(params);
        AnalyticsManager.INSTANCE.logEventWithParams(event, p);
        FirebaseTestEventOutputController.Companion.logEvent(event, p);
    }

    public static void setCollectionEnabled(Context context, boolean enabled) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enabled);
    }

    /**
     * Channel setup is skipped when tracking is restricted, and a failure while loading or setting
     * the channel is logged without stopping startup.
     */
    public static void initMtAnalytics(Context context) {
        if (PrivacyUtil.isTrackingRestricted(context)) {
            return;
        }
        try {
            AnalyticsSdk.setChannel(ChannelConfigLoader.getChannel(context));
        } catch (Exception e) {
            Debug.logException(e);
        }
    }

    public static void setEnabled(boolean enabled) {
        FirebaseAgent.enabled = enabled;
    }

    public static void setUserId(Context context, String userId) {
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }

    // 切面环绕的原始调用
    static final String getSecureString(ContentResolver resolver, String name, JoinPoint joinPoint) {
        // Performs the plain Secure settings lookup, and the joinPoint argument is not read here.
        return Settings.Secure.getString(resolver, name);
    }

    private static JoinPoint.StaticPart androidIdJoinPoint;
    /**
     * Describes the Settings.Secure.getString call as a static join point, which reportDeviceInfo
     * later combines with the real resolver and name.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MTFirebaseAnalyticsAgent.java", FirebaseAgent.class);
        androidIdJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString",
                "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String",
                "resolver:name", "", "java.lang.String"), 174);
    }

    static {
        // Runs at class load, so androidIdJoinPoint is set before reportDeviceInfo can use it.
        initJoinPoints();
    }

    public static void reportDeviceInfo(Context context) {
        if (context == null) {
            return;
        }
        // An empty or null SIM country is stored as the literal string null; otherwise it is
        // upper-cased, so us becomes US.
        String countryCode = LocationUtil.getSimCountryIso(context);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "null";
        } else {
            countryCode = countryCode.toUpperCase(Locale.getDefault());
        }
        FirebaseManager.INSTANCE.setUserProperty("Sim_Country_Code", countryCode);

        // One try covers all remaining properties, so an exception in any step is logged and every
        // property after it stays unset.
        try {
            FirebaseManager.INSTANCE.setUserProperty("cpu_count", String.valueOf(Runtime.getRuntime().availableProcessors()));
            FirebaseManager.INSTANCE.setUserProperty("ram_size", String.valueOf(DeviceUtils.getRamSize()));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            FirebaseManager.INSTANCE.setUserProperty("density", String.valueOf(metrics.density));
            FirebaseManager.INSTANCE.setUserProperty("screen_height", String.valueOf(metrics.heightPixels));
            FirebaseManager.INSTANCE.setUserProperty("screen_width", String.valueOf(metrics.widthPixels));
            int sdk = Build.VERSION.SDK_INT;
            FirebaseManager.INSTANCE.setUserProperty("sdk_int", String.valueOf(sdk));
            FirebaseManager.INSTANCE.setUserProperty("hardware", Build.HARDWARE);

            FirebaseManager.INSTANCE.setUserProperty("appsflyer_id", AppSettings.getAppsflyerId(context));
            FirebaseManager.INSTANCE.setUserProperty("gles_version", ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().getGlEsVersion());
            // API 21 and later report the ABI lists as bracketed Arrays.toString text such as
            // [arm64-v8a, armeabi-v7a], while older devices report the two legacy fields.
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                FirebaseManager.INSTANCE.setUserProperty("supported_abis", Arrays.toString(Build.SUPPORTED_ABIS));
                FirebaseManager.INSTANCE.setUserProperty("supported_32_bit_abis", Arrays.toString(Build.SUPPORTED_32_BIT_ABIS));
                FirebaseManager.INSTANCE.setUserProperty("supported_64_bit_abis", Arrays.toString(Build.SUPPORTED_64_BIT_ABIS));
            } else {
                FirebaseManager.INSTANCE.setUserProperty("cpu_abi", Build.CPU_ABI);
                FirebaseManager.INSTANCE.setUserProperty("cpu_abi2", Build.CPU_ABI2);
            }

            String payStatus = SubscribeManager.isUserPaid() ? "Paying" : "Non-paying";
            FirebaseManager.INSTANCE.setUserProperty("UserPaymentStatus", payStatus);

            //设备标志码
            ContentResolver contentResolver = context.getContentResolver();
            // The runtime join point carries the resolver and android_id as arguments, and
            // MethodAspect's around advice decides the value returned.
            JoinPoint joinPoint = Factory.makeJP(androidIdJoinPoint, null, null, contentResolver, "android_id");
            String ANDROID_ID = (String) MethodAspect.aspectOf().aroundSecureSettingsGetString(
                    new ContentResolverClosure(new Object[] { contentResolver, Settings.Secure.ANDROID_ID, joinPoint })
                            .linkClosureAndJoinPoint(0));
            // device_id is set only when the advice returns a non-empty value.
            if (!TextUtils.isEmpty(ANDROID_ID)) {
                FirebaseManager.INSTANCE.setUserProperty("device_id", ANDROID_ID);
            }
        } catch (Exception e) {
            Debug.logException(e);
        }
    }
}
