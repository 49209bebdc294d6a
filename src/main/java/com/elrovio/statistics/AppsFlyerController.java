/*
 * Connects the AppsFlyer SDK to the app and routes the app's AppsFlyer event logging through it.
 * init2 must run first: it registers a conversion listener, starts the SDK and sets the
 * initialized flag that the AppsFlyer logging methods check, so events logged earlier are dropped.
 * The listener stores attribution results in the public static maps and then posts an
 * AttributionEvent on the EventBus so that subscribers can read them. The save-count methods keep
 * JSON counters in AppSettings and fire a one-time event on the third save. trackUserAttributes
 * sends to AnalyticsAgent2 instead of AppsFlyer.
 */
package com.elrovio.statistics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.SaveStatisticsBean;
import com.elrovio.util.AppTools;
import com.elrovio.util.FragmentUtils;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;

import app.settings.AppSettings;
import app.settings.SubscribeManager;
import org.greenrobot.eventbus.EventBus;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppsFlyerController {

    /**
     * Set once by init2 and never cleared; the recordSave methods and logEventWithParams return
     * early while it is false.
     */
    private static boolean initialized = false;

    /**
     * Last install conversion data from the listener; null until the SDK reports success, and
     * replaced on each later report.
     */
    public static Map<String, Object> conversionData = null;
    /**
     * Last app-open attribution map from onAppOpenAttribution; null until that callback runs.
     */
    public static Map<String, String> attributionData = null;
    /**
     * The install's conversion data (OneLink's "af_dp" deep link, "is_first_launch"), kept until
     * the home page has handled it once and cleared it.
     */
    public static Map<String, Object> sOneLinkAttribution = null;

    @SuppressLint("HardwareIds")
    public static void init2(Application application) {
        // Repeat calls return here, so the listener and the SDK start happen at most once per
        // process.
        if (initialized) {
            return;
        }
        Debug.log("GDPR", "初始化AppsFlyer。");
        // The flag is set before the try block, so if any SDK call below throws, later calls still
        // return early and init is not retried.
        initialized = true;
        try {
            Debug.log("zdf", "初始化AppsFlyer。");
            AppsFlyerLib.getInstance().setDebugLog(AppTools.isTestFeatureDisabled());
            AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.VERBOSE);
            // Both success callbacks store their map in a static field before posting
            // AttributionEvent, so subscribers that read the fields when the event arrives see the
            // new data.
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(final Map<String, Object> conversionData) {
                    //第一次安装渠道获取成功
                    if (conversionData != null) {
                        Debug.e("zdf", "onInstallConversionDataLoaded: " + conversionData.toString());
                    } else {
                        Debug.e("zdf", "onInstallConversionDataLoaded: null");
                    }
                    AppsFlyerController.conversionData = conversionData;
                    // Both fields now hold the same map object: setting one field to null leaves
                    // the other intact, but a change to the map's contents shows through both.
                    AppsFlyerController.sOneLinkAttribution = conversionData;
                    // Records the value that FragmentUtils.getShortLink takes from the conversion
                    // data, together with the time the data arrived.
                    SubscribeManager.recordChannel(FragmentUtils.getShortLink(conversionData), System.currentTimeMillis());
                    EventBus.getDefault().post(new AttributionEvent());
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    //第一次安装渠道获取失败
                    Debug.e("zdf", "onInstallConversionFailure: " + errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> conversionData) {
                    if (conversionData != null) {
                        Debug.e("zdf", "onAppOpenAttribution: " + conversionData.toString());
                    } else {
                        Debug.e("zdf", "onAppOpenAttribution: null");
                    }
                    AppsFlyerController.attributionData = conversionData;
                    EventBus.getDefault().post(new AttributionEvent());
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    Debug.e("zdf", "onAttributionFailure: " + errorMessage);
                }
            };
            // Registers the listener under the dev key from string resources; reporting begins
            // only at start below.
            AppsFlyerLib.getInstance().init(ResUtils.getString(R.string.appsflyer_dev_key), conversionListener, application);
            AppsFlyerLib.getInstance().setCustomerUserId(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The currency comes from the default locale's country; it is left unset when that
            // locale has no country or its country has no currency.
            String currencyCode = currencyCodeOf(Locale.getDefault());
            if (currencyCode != null) {
                AppsFlyerLib.getInstance().setCurrencyCode(currencyCode);
            }
            AppsFlyerLib.getInstance().setCollectAndroidID(false);
            AppsFlyerLib.getInstance().start(application);
            // The AppsFlyer UID is read after start and saved in AppSettings.
            AppSettings.setAppsFlyerId(application, AppsFlyerLib.getInstance().getAppsFlyerUID(application));
        } catch (Exception exception) {
            // Any SDK failure is only logged, so callers of init2 never see the exception.
            Debug.logException(exception);
        }
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a locale without a supported
     * country, such as a language-only locale like en, and returns null for a country that has no
     * currency; both cases give null here. Locale.US gives USD.
     */
    private static String currencyCodeOf(Locale locale) {
        try {
            Currency currency = Currency.getInstance(locale);
            return currency == null ? null : currency.getCurrencyCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fires "photo save 3 times_1day" once, on the third save within 24 hours of first install;
     * saves after that window change nothing, and the cached record is left as it was.
     */
    public static void recordSaveWithinDay(Context context) {
        if (PrivacyUtil.isTrackingBlocked(context)) {
            return;
        }
        if (!initialized) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return;
            }
            long firstInstallTime = packageInfo.firstInstallTime;

            // The window is 86,400,000 ms counted from the package's firstInstallTime.
            if (System.currentTimeMillis() - firstInstallTime <= 24 * 60 * 60 * 1000L) {
                String oneDayCache = AppSettings.getActiveUserOneDayCache(context);
                SaveStatisticsBean oneDayStatisticsBean = null;
                // Both a missing cache and JSON that fails to parse start a fresh record that
                // counts this save as 1.
                if (TextUtils.isEmpty(oneDayCache)) {
                    oneDayStatisticsBean = new SaveStatisticsBean();
                    oneDayStatisticsBean.a = System.currentTimeMillis();
                    oneDayStatisticsBean.b = 1;
                    oneDayStatisticsBean.c = false;
                } else {
                    oneDayStatisticsBean = GsonUtils.fromJson6(oneDayCache, SaveStatisticsBean.class);
                    if (oneDayStatisticsBean == null) {
                        oneDayStatisticsBean = new SaveStatisticsBean();
                        oneDayStatisticsBean.a = System.currentTimeMillis();
                        oneDayStatisticsBean.b = 1;
                        oneDayStatisticsBean.c = false;
                    } else {
                        // Each call adds one to b; if the cache holds b = 2, this save makes it 3
                        // and the check below fires.
                        oneDayStatisticsBean.b++;
                    }
                }
                // c stays true once set, so the event is logged at most once per cached record,
                // even as b keeps growing.
                if (oneDayStatisticsBean.b >= 3 && !oneDayStatisticsBean.c) {
                    logEvent2(context, "photo save 3 times_1day");
                    oneDayStatisticsBean.c = true;
                }

                // The record is written back on every call inside the window, including the call
                // that fires the event.
                AppSettings.setActiveUserOneDayCache(context, oneDayStatisticsBean);
            }
        } catch (Exception e) {
            Debug.logException(e);
        }
    }

    /**
     * Works like recordSaveWithinDay, but over a window that starts at the time stored in a when
     * the record was created, not at install. Once more than 7 days have passed, the record
     * restarts.
     */
    public static void recordSaveWithinWeek(Context context) {
        if (PrivacyUtil.isTrackingBlocked(context)) {
            return;
        }
        if (!initialized) {
            return;
        }
        String active7DayCache = AppSettings.getActiveUserSaveCache(context);
        SaveStatisticsBean sevenDayStatisticsBean = null;
        if (TextUtils.isEmpty(active7DayCache)) {
            sevenDayStatisticsBean = new SaveStatisticsBean();
            sevenDayStatisticsBean.a = System.currentTimeMillis();
            sevenDayStatisticsBean.b = 1;
            sevenDayStatisticsBean.c = false;
        } else {
            sevenDayStatisticsBean = GsonUtils.fromJson6(active7DayCache, SaveStatisticsBean.class);
            if (sevenDayStatisticsBean == null) {
                sevenDayStatisticsBean = new SaveStatisticsBean();
                sevenDayStatisticsBean.a = System.currentTimeMillis();
                sevenDayStatisticsBean.b = 1;
                sevenDayStatisticsBean.c = false;
            } else {
                sevenDayStatisticsBean.b++;
            }
        }

        // The limit is 604,800,000 ms. The count is incremented before this check, so an expired
        // record loses that increment: with a set eight days ago and b = 2, the result is a fresh
        // record with b = 1 and no event. With a set three days ago and b = 2, b becomes 3 and the
        // event fires.
        if (System.currentTimeMillis() - sevenDayStatisticsBean.a > 7 * 24 * 60 * 60 * 1000L) {
            sevenDayStatisticsBean = new SaveStatisticsBean();
            sevenDayStatisticsBean.a = System.currentTimeMillis();
            sevenDayStatisticsBean.b = 1;
            sevenDayStatisticsBean.c = false;
        } else {
            if (sevenDayStatisticsBean.b >= 3 && !sevenDayStatisticsBean.c) {
                logEvent2(context, "photo save 3 times_7days");
                sevenDayStatisticsBean.c = true;
            }
        }

        // Saved on every call, whether the record was continued, restarted or just fired its
        // event.
        AppSettings.setActiveUserSaveCache(context, sevenDayStatisticsBean);
    }

    /**
     * Privacy is checked here and again in logEventWithParams; the event goes out with null
     * parameters.
     */
    public static void logEvent2(Context context, String eventName) {
        if (PrivacyUtil.isTrackingBlocked(context)) {
            return;
        }
        logEventWithParams(context, eventName, null);
    }

    /**
     * Every AppsFlyer event from this class ends here. It drops the event when tracking is blocked
     * or init2 has not run, and otherwise passes the name and params unchanged to
     * AppsFlyerLib.logEvent.
     */
    public static void logEventWithParams(Context context, String eventName, Map<String, Object> eventParams) {
        if (PrivacyUtil.isTrackingBlocked(context)) {
            return;
        }
        if (!initialized) {
            return;
        }
        // Writes the name and params to the debug log only when AppTools.isTestFeatureDisabled()
        // returns true.
        if (AppTools.isTestFeatureDisabled()) {
            Debug.log("AppsFlyerController", eventName + ":" + eventParams);
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventParams);
    }

    public static void logEventWithTimestamp(Context context, String eventName) {
        if (PrivacyUtil.isTrackingBlocked(context)) {
            return;
        }
        // The current time in milliseconds is sent as a decimal string under the key "t".
        String t = System.currentTimeMillis() + "";
        Map<String, Object> eventParams = new HashMap<>(4);
        eventParams.put("t", t);
        logEventWithParams(context, eventName, eventParams);
    }

    /**
     * Empty marker posted on the default EventBus after either attribution callback stores its
     * data; subscribers read the static maps themselves.
     */
    public static class AttributionEvent {

    }

    /**
     * Turns each value into a string by concatenation, so 42 becomes "42". It drops entries whose
     * key is empty or null or whose value is null, and sends the rest to AnalyticsAgent2 as
     * "af_ua_track". A null or empty map sends nothing. It checks neither the initialized flag nor
     * PrivacyUtil.
     */
    public static void trackUserAttributesObject(Map<String, Object> attributes) {
        if (attributes != null && !attributes.isEmpty()) {
            Map<String, String> map = new HashMap<>(16);
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (!TextUtils.isEmpty(key) && value != null) {
                    map.put(key, "" + value);
                }
            }
            // An input in which every entry is dropped still sends af_ua_track, with an empty map.
            AnalyticsAgent2.logEventInternal("af_ua_track", map);
        }
    }

    /**
     * Applies the same filtering and event name as trackUserAttributesObject, for a map of String
     * values.
     */
    public static void trackUserAttributes(Map<String, String> userAttributes) {
        if (userAttributes != null && !userAttributes.isEmpty()) {
            Map<String, String> map = new HashMap<>(16);
            for (Map.Entry<String, String> entry : userAttributes.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && value != null) {
                    map.put(key, "" + value);
                }
            }
            AnalyticsAgent2.logEventInternal("af_ua_track", map);
        }
    }

    /** An event whose parameters are all strings, such as a purchase's revenue. */
    public static void trackEvent(Context context, String eventName, Map<String, String> eventParams) {
        // Copies the string map into a new HashMap because logEventWithParams takes Map<String,
        // Object>; a null map stays null.
        logEventWithParams(context, eventName, eventParams == null ? null : new HashMap<String, Object>(eventParams));
    }
}
