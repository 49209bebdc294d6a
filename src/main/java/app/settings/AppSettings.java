/*
 * Keeps the app's flags, counters and small caches in one named preference store reached through a
 * lazily made singleton. Every static accessor calls prefs() with either a caller's context or
 * AppContext.getContext() and reads or writes a single key, mostly with a fixed default. A few
 * methods combine several keys (privacy consent, onboarding), work a value out from the system
 * (device id, GL version) or convert JSON with Gson, and crash state goes through
 * SharedPrefStore's static helpers by file name.
 */
package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.elrovio.util.TimeFormatUtils;
import com.elrovio.util.common.SharedPrefStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.http.api.AdvanceApi;

import java.util.List;

import app.core.context.AppContext;

/**
 * The app's own preferences ("APP_SETTINGS"): start-up and version flags, privacy and protocol
 * consent, push, location, debug switches and small caches. Every accessor reads or writes one
 * key of one shared store.
 */
public class AppSettings extends SharedPrefStore {

    /**
     * The store's file name. Both the singleton and the static crash helpers are given it; values
     * saved under one name are not read back under another, so changing it leaves earlier data
     * behind.
     */
    private static final String CONFIG_NAME = "APP_SETTINGS";

    /** The onboarding subscription page is offered again one day after it was last shown. */
    private static final long ONBOARD_SUB_INTERVAL = 24L * 60 * 60 * 1000;

    /**
     * Holds the online switch list as JSON text, which getOnlineSwitchList parses.
     */
    private static final String KEY_ONLINE_SWITCH_LIST = "ONLINE_SWITCH_LIST";

    /**
     * A prefix: an A/B test code is appended to it, giving one flag per code, e.g. code "b12"
     * gives the key "KEY_HW_ENTER_TEST_b12".
     */
    private static final String KEY_HW_ENTER_TEST = "KEY_HW_ENTER_TEST_";
    /**
     * resetCameraAdOptType removes this key rather than writing a value to it.
     */
    private static final String KEY_CAMERA_AD_OPT_TYPE = "CAMERA_AD_OPT_TYPE";
    /**
     * A prefix for reportEnterTest3: the point name is appended, one flag per point.
     */
    private static final String KEY_ENTER_TEST3 = "ENTER_TEST3_";

    /**
     * Created on the first prefs() call and then kept for the process; it is read and written only
     * under the class lock.
     */
    private static AppSettings instance;

    /**
     * Public, yet the static accessors use only the one instance that prefs() creates.
     */
    public AppSettings(Context context, String name) {
        super(context, name);
    }

    /**
     * Lazily creates the one store under the class lock, so two threads racing here still get a
     * single instance. The first caller's context decides it: the application context is preferred
     * so the singleton does not keep an Activity alive, and the given context is used only when
     * that is null. Later calls ignore their context and return the same store.
     */
    private static SharedPrefStore prefs(Context context) {
        synchronized (AppSettings.class) {
            if (instance == null) {
                Context app = context.getApplicationContext();
                instance = new AppSettings(app != null ? app : context, CONFIG_NAME);
            }
            return instance;
        }
    }

    // ---- keys given by the callers

    public static boolean getBooleanValue(Context context, String key) {
        // Keys given by callers are used as they are, with no prefix; an unset key reads false.
        return prefs(context).getBoolean2(key, false);
    }

    public static boolean isBooleanKeyEnabled(Context context, String key) {
        // Reads the same key with the same default as getBooleanValue, so the two always return
        // the same value.
        return prefs(context).getBoolean2(key, false);
    }

    /** Writes the flag only for a non-empty key. */
    public static void setBooleanValueIfValid(Context context, String key, boolean value) {
        // A null context or a null or empty key returns without writing, so no value ever lands
        // under an empty key.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        prefs(context).putBoolean2(key, value);
    }

    /** The per-feature badge flags read by isPremiumKeyEnabled (on until the feature is opened). */
    public static void setBooleanByKey(String key, boolean value) {
        // The key is the prefix plus the feature key, e.g. "filter" becomes "PREMIUM_KEY_filter";
        // a null key becomes "PREMIUM_KEY_null" by string concatenation.
        prefs(AppContext.getContext()).putBoolean2(KEY_PREMIUM_KEY + key, value);
    }

    public static String readString(Context context, String key, String defaultValue) {
        // The caller's default comes back while the key is unset.
        return prefs(context).getString2(key, defaultValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        prefs(context).putString2(key, value);
    }

    // ---- values that are worked out, not only stored

    /** The device's Android id, used to identify it to the location service. */
    public static String getDeviceId(Context context) {
        // Read from the system settings on each call and not stored in this store; a null id
        // becomes "" so callers need no null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Whether the device runs OpenGL ES 3.0 or later. */
    public static boolean isGl3Supported(Context context, boolean defaultValue) {
        // Each missing piece (context, activity service, configuration, known version) falls back
        // to the caller's default instead of guessing.
        if (context == null) {
            return defaultValue;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return defaultValue;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // An undefined GL version counts as unknown, so it also returns the default rather than
        // false.
        if (info == null || info.reqGlEsVersion == ConfigurationInfo.GL_ES_VERSION_UNDEFINED) {
            return defaultValue;
        }
        // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower,
        // so 0x30000 is 3.0: 0x30002 (3.2) passes and 0x20000 (2.0) fails.
        return info.reqGlEsVersion >= 0x30000;
    }

    public static boolean isGl3Supported(Context context) {
        // Here an unknown version counts as unsupported.
        return isGl3Supported(context, false);
    }

    /** Float textures come with OpenGL ES 3.0. */
    public static boolean isFloatTextureSupported(boolean defaultValue) {
        // Asks the device through the application context; this is separate from the stored flag
        // that isFloatTextureSupportedFlag reads.
        return isGl3Supported(AppContext.getContext(), defaultValue);
    }

    public static LocationBean getLocationBean(Context context) {
        // Parses the stored text on every call; no parsed copy is kept.
        String json = getLocationJson(context);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Null or empty text and malformed JSON all end in null, so callers handle a single
            // case.
            return new Gson().fromJson(json, LocationBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<AdvanceApi.SwitchInfo> getOnlineSwitchList() {
        // Uses the application context, since this method takes no context of its own.
        String json = prefs(AppContext.getContext()).getString2(KEY_ONLINE_SWITCH_LIST, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The TypeToken keeps SwitchInfo as the element type, which a plain List class would
            // lose to erasure; without it Gson would build maps instead of SwitchInfo objects.
            return new Gson().fromJson(json, new TypeToken<List<AdvanceApi.SwitchInfo>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static ApiResponse getArPerformanceData() {
        // Works like getLocationBean: empty or unparseable stored text gives null.
        String json = getArPerformanceJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ApiResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setArPerformanceData(ApiResponse data) {
        // A null response is stored as null rather than handed to Gson. A non-null one is stored
        // as its JSON, the form that getArPerformanceData parses back.
        prefs(AppContext.getContext()).putString2(KEY_AR_PERFORMANCE_DATA,
                data == null ? null : new Gson().toJson(data));
    }

    /** Consent counts as given when the privacy dialog is switched off online. */
    public static boolean isUserDataPrivacyAgreed() {
        // With the online switch off, this gives true whatever the flag holds; with it on, it
        // gives the stored agreement, which is false until setUserDataPrivacyAgreed(true) is
        // called.
        return isUserDataPrivacyAgreedFlag() || !isOnlineUserDataPrivacySwitch();
    }

    public static boolean isUserDataPrivacyAgreed(Context context) {
        // The context is not used; the answer is the same as from the no-argument form.
        return isUserDataPrivacyAgreed();
    }

    /** The dialog is due and the user has not agreed yet (the protocol dialog's Accept records the agreement). */
    public static boolean isUserDataPrivacyNotAgreed(Context context) {
        // Checks the user protocol key, not KEY_USER_DATA_PRIVACY_AGREED, so
        // setUserDataPrivacyAgreed does not change this result; setAgreeUserProtocol(context,
        // true) makes it false.
        return isShowUserDataPrivacy() && !isAgreeUserProtocol(context);
    }

    public static boolean isShowUserDataPrivacy() {
        // Both must hold: the online switch, which is off until set, and the show flag, which
        // reads true until setShowUserDataPrivacy(false) is called.
        return isOnlineUserDataPrivacySwitch()
                && prefs(AppContext.getContext()).getBoolean2(KEY_SHOW_USER_DATA_PRIVACY, true);
    }

    public static void setShowUserDataPrivacy(boolean show) {
        // Writes the same key as setShowUserDataPrivacyFlag; the two names set one value.
        setShowUserDataPrivacyFlag(show);
    }

    /** A crash handler writes at once (commit); other callers write in the background. */
    public static void setCrashOccur(boolean occur, boolean immediately) {
        Context context = AppContext.getContext();
        if (immediately) {
            // The static helper is given CONFIG_NAME, the name the singleton was built with,
            // instead of going through the singleton.
            SharedPrefStore.commitBoolean(context, CONFIG_NAME, KEY_CRASH_OCCUR, occur);
        } else {
            prefs(context).putBoolean2(KEY_CRASH_OCCUR, occur);
        }
    }

    public static boolean isCrashOccur() {
        Context context = AppContext.getContext();
        // Reads by file name through the static helper, the same path the immediate write uses;
        // false when nothing was ever written.
        return SharedPrefStore.readBooleanOr(context, CONFIG_NAME, KEY_CRASH_OCCUR, false);
    }

    public static boolean isTodayShowed() {
        // True only when the stored text equals today's formatted date, so the value given to
        // setTodayShowed must be in the format formatToday returns; a string for any other day
        // reads as not shown.
        return TimeFormatUtils.formatToday().equals(getTodayShowed());
    }

    public static void markNewHomeEntered() {
        // markNewHomeEntered only ever writes true; isNewHomeEntered reads it back.
        prefs(AppContext.getContext()).putBoolean2(KEY_NEW_HOME_ENTERED, true);
    }

    /** Records, once per point, that this user reached it in test 3. */
    public static void reportEnterTest3(String point) {
        // The key is the prefix plus the point, e.g. point "camera" gives "ENTER_TEST3_camera";
        // reporting the same point again rewrites the same true value.
        prefs(AppContext.getContext()).putBoolean2(KEY_ENTER_TEST3 + point, true);
    }

    public static void incrementSecondEnterApp() {
        // Reads the count and then writes it back plus one: never set (0) becomes 1, and 2 becomes
        // 3.
        prefs(AppContext.getContext()).putInt2(KEY_SECOND_ENTER_APP, getSecondEnterApp() + 1);
    }

    public static void resetSecondEnterApp() {
        // Writes 0 rather than removing the key; getSecondEnterApp reads 0 in either case.
        prefs(AppContext.getContext()).putInt2(KEY_SECOND_ENTER_APP, 0);
    }

    public static void resetCameraAdOptType(Context context) {
        // Removes the key, so the next read falls back to whatever default that reader passes.
        prefs(context).remove(KEY_CAMERA_AD_OPT_TYPE);
    }

    /** Onboarding is shown once, to a new install. */
    public static boolean shouldShowOnBoarding() {
        // KEY_SHOW_ONBOARDING_NEW reads true until cleared and KEY_NEW_USER reads false until
        // setNewUser(true), so with nothing stored the answer is false.
        return isShowOnBoardingNew() && isNewUser(AppContext.getContext());
    }

    public static boolean isOnboardSubDue() {
        long shown = getShowOnboardSubTime();
        // A time of 0, meaning never shown, is never due. If the page was shown at time t, then at
        // t plus 23 hours the check is false and at t plus 24 hours it is true; a clock set back
        // before t gives a negative gap, which is also not due.
        return shown > 0 && System.currentTimeMillis() - shown >= ONBOARD_SUB_INTERVAL;
    }

    /**
     * The key constants stand below the methods that use them, since method bodies may use fields
     * declared further down. Each stored value lives under the literal text, so renaming one
     * leaves earlier saved data unread, and two constants with equal text would share one value.
     */
    private static final String KEY_NEW_USER = "NEW_USER";
    private static final String KEY_SETUP_DONE = "SETUP_DONE";
    private static final String KEY_LANGUAGES_GRADE = "LANGUAGES_GRADE";
    private static final String KEY_IMAGE_EDIT_FLAG = "IMAGE_EDIT_FLAG";
    private static final String KEY_UNIFIED_PUSH_TOKEN = "UNIFIED_PUSH_TOKEN";
    private static final String KEY_TEST_FUNC_ENTRANCE = "TEST_FUNC_ENTRANCE";
    private static final String KEY_SCAN_AR_PERFORMANCE = "SCAN_AR_PERFORMANCE";
    private static final String KEY_LAST_PUSH_RES_ID = "LAST_PUSH_RES_ID";
    private static final String KEY_FEEDBACK_EDIT = "FEEDBACK_EDIT";
    private static final String KEY_OVERSEA_GID = "OVERSEA_GID";
    private static final String KEY_ONLINE_DEVICE_LEVEL = "ONLINE_DEVICE_LEVEL";
    private static final String KEY_FIREBASE_ID = "FIREBASE_ID";
    private static final String KEY_UPGRADE_SUB_PAGE = "UPGRADE_SUB_PAGE";
    private static final String KEY_UPDATE_VERSION_FIRST_RUN = "UPDATE_VERSION_FIRST_RUN";
    private static final String KEY_UI_CHECKER_SWITCH = "UI_CHECKER_SWITCH";
    private static final String KEY_SHOW_HOME_NEW_SOFTWARE = "SHOW_HOME_NEW_SOFTWARE";
    private static final String KEY_RESTORE_PURCHASE_DATE_UPLOADED = "RESTORE_PURCHASE_DATE_UPLOADED";
    private static final String KEY_PUSH_STATE = "PUSH_STATE";
    private static final String KEY_NEW_VERSION_FIRST_RUN = "NEW_VERSION_FIRST_RUN";
    private static final String KEY_FIRST_TIME_SHOW_HOME = "FIRST_TIME_SHOW_HOME";
    private static final String KEY_AR_PERFORMANCE_DATA = "AR_PERFORMANCE_DATA";
    private static final String KEY_USE_SETTING_LOCATION = "USE_SETTING_LOCATION";
    private static final String KEY_FILTER_SOURCE = "FILTER_SOURCE";
    private static final String KEY_DEBUG_EFFECT_TOOL = "DEBUG_EFFECT_TOOL";
    private static final String KEY_NEED_RESUME_VIDEO_PATH = "NEED_RESUME_VIDEO_PATH";
    private static final String KEY_INSTALL_VERSION_CODE = "INSTALL_VERSION_CODE";
    private static final String KEY_VERSION_CODE = "VERSION_CODE";
    private static final String KEY_USER_DATA_PRIVACY_AGREED = "USER_DATA_PRIVACY_AGREED";
    private static final String KEY_UPDATE_SWITCH = "UPDATE_SWITCH";
    private static final String KEY_SO_MISS_COUNT = "SO_MISS_COUNT";
    private static final String KEY_SIM_FLAG = "SIM_FLAG";
    private static final String KEY_SHOW_USER_DATA_PRIVACY = "SHOW_USER_DATA_PRIVACY";
    private static final String KEY_SHOW_BETA_TIPS = "SHOW_BETA_TIPS";
    private static final String KEY_PRAISE_SWITCH = "PRAISE_SWITCH";
    private static final String KEY_NEW_USER_FOR_SUBSCRIBE_AR = "NEW_USER_FOR_SUBSCRIBE_AR";
    private static final String KEY_MAKEUP_UPDATE = "MAKEUP_UPDATE";
    private static final String KEY_CRASH_FEEDBACK_TYPE = "CRASH_FEEDBACK_TYPE";
    private static final String KEY_AGREE_USER_PROTOCOL = "AGREE_USER_PROTOCOL";
    private static final String KEY_AGREE_GDPR_PROTOCOL = "AGREE_GDPR_PROTOCOL";
    private static final String KEY_TEST_MATERIAL_ENVIRONMENT = "TEST_MATERIAL_ENVIRONMENT";
    private static final String KEY_SHOW_DISCOUNT = "SHOW_DISCOUNT";
    private static final String KEY_PRINT_FACE_INFOS = "PRINT_FACE_INFOS";
    private static final String KEY_PREMIUM_KEY = "PREMIUM_KEY_";
    private static final String KEY_FIREBASE_OUTPUT = "FIREBASE_OUTPUT";
    private static final String KEY_DEBUG_MISS_SO = "DEBUG_MISS_SO";
    private static final String KEY_CRASH_DEBUG = "CRASH_DEBUG";
    private static final String KEY_CAMERA_EFFECT_CHECK = "CAMERA_EFFECT_CHECK";
    private static final String KEY_LOCATION_JSON = "LOCATION_JSON";
    private static final String KEY_SECONDARY_LOCATION_JSON = "SECONDARY_LOCATION_JSON";
    private static final String KEY_LOCALIZER_TYPE = "LOCALIZER_TYPE";
    private static final String KEY_ACTIVE_USER_ONE_DAY = "ACTIVE_USER_ONE_DAY";
    private static final String KEY_ACTIVE_USER_SAVE = "ACTIVE_USER_SAVE";
    private static final String KEY_ACTIVE_USER_STARTUP = "ACTIVE_USER_STARTUP";
    private static final String KEY_AD_ID = "AD_ID";
    private static final String KEY_APPSFLYER_ID = "APPSFLYER_ID";
    private static final String KEY_FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME";
    private static final String KEY_FIRST_RUN_TIME = "FIRST_RUN_TIME";
    private static final String KEY_GCM_TOKEN = "GCM_TOKEN";
    private static final String KEY_LAST_UPLOAD_TOKEN = "LAST_UPLOAD_TOKEN";
    private static final String KEY_NEWEST_VERSION = "NEWEST_VERSION";
    private static final String KEY_PUSH_TIME_SAVE = "PUSH_TIME_SAVE";
    private static final String KEY_TRACK3_LOYAL = "TRACK3_LOYAL";
    private static final String KEY_APPSFLYER_LOYAL_ONE_DAY = "APPSFLYER_LOYAL_ONE_DAY";
    private static final String KEY_CCPA_OPT_OUT = "CCPA_OPT_OUT";
    private static final String KEY_EFFECT_DISABLED = "EFFECT_DISABLED";
    private static final String KEY_BEAUTY_GROUP_ENABLED = "BEAUTY_GROUP_ENABLED";
    private static final String KEY_FLOAT_TEXTURE_SUPPORTED = "FLOAT_TEXTURE_SUPPORTED";
    private static final String KEY_NEW_HOME_ENTERED = "NEW_HOME_ENTERED";
    private static final String KEY_OPTION_ENABLED = "OPTION_ENABLED";
    private static final String KEY_PULLED_FB_DEEP_LINK = "PULLED_FB_DEEP_LINK";
    private static final String KEY_SHOW_GIPHY_WITH_NETWORK = "SHOW_GIPHY_WITH_NETWORK";
    private static final String KEY_SUBSCRIBE_AR_ENABLED = "SUBSCRIBE_AR_ENABLED";
    private static final String KEY_TODAY_SHOWED = "TODAY_SHOWED";
    private static final String KEY_CAMERA_STARTUP_TEST_USER = "CAMERA_STARTUP_TEST_USER";
    private static final String KEY_CRASH_OCCUR = "CRASH_OCCUR";
    private static final String KEY_USE_ID_PHOTO_CONFIG = "USE_ID_PHOTO_CONFIG";
    private static final String KEY_USE_LOCAL_FILTER_DATA = "USE_LOCAL_FILTER_DATA";
    private static final String KEY_SHOW_HOME_NEW_FEEDBACK = "SHOW_HOME_NEW_FEEDBACK";
    private static final String KEY_SHOW_ONBOARDING_NEW = "SHOW_ONBOARDING_NEW";
    private static final String KEY_SHOW_ONBOARD_SUB_TIME = "SHOW_ONBOARD_SUB_TIME";
    private static final String KEY_REWARDED_ARS = "REWARDED_ARS";
    private static final String KEY_REWARDED_FILTER_THEMES = "REWARDED_FILTER_THEMES";
    private static final String KEY_REWARDED_MOVIE_BLUR_LIST = "REWARDED_MOVIE_BLUR_LIST";
    private static final String KEY_LAST_VERSION_CODE = "LAST_VERSION_CODE";
    private static final String KEY_CLOUD_ALBUM_ENABLED = "CLOUD_ALBUM_ENABLED";
    private static final String KEY_FRAME_PART_ENABLE = "FRAME_PART_ENABLE";
    private static final String KEY_MAGNET_MODE = "MAGNET_MODE";
    private static final String KEY_NEED_RESET_ONLINE_DATA = "NEED_RESET_ONLINE_DATA";
    private static final String KEY_PERMISSION_TIP = "PERMISSION_TIP";
    private static final String KEY_PERMISSION_TIP_INTERRUPTED = "PERMISSION_TIP_INTERRUPTED";
    private static final String KEY_SPLASH_ENABLED = "SPLASH_ENABLED";
    private static final String KEY_ONLINE_USER_DATA_PRIVACY_SWITCH = "ONLINE_USER_DATA_PRIVACY_SWITCH";
    private static final String KEY_ONLINE_DIALOG_UPDATE = "ONLINE_DIALOG_UPDATE";
    private static final String KEY_PURCHASE_TIMES = "PURCHASE_TIMES";
    private static final String KEY_SIMPLE_BEAUTY = "SIMPLE_BEAUTY";
    private static final String KEY_AR_DOWNLOAD = "AR_DOWNLOAD";
    private static final String KEY_FAKE_NEW_USER = "FAKE_NEW_USER";
    private static final String KEY_HOME_DURATION = "HOME_DURATION";
    private static final String KEY_ONBOARDING_ENABLED = "ONBOARDING_ENABLED";
    private static final String KEY_PROXY_NEW_USER = "PROXY_NEW_USER";
    private static final String KEY_IMAGE_SEGMENT_FLAG = "IMAGE_SEGMENT_FLAG";
    private static final String KEY_IAP_PROMOTIONS_PURCHASE = "IAP_PROMOTIONS_PURCHASE";
    private static final String KEY_SECOND_ENTER_APP = "SECOND_ENTER_APP";

    public static boolean isNewUser(Context context) {
        // False until setNewUser(context, true); shouldShowOnBoarding reads it through the
        // application context.
        return prefs(context).getBoolean2(KEY_NEW_USER, false);
    }

    public static void setNewUser(Context context, boolean value) {
        // Any context reaches the same store, because prefs() returns the instance built on the
        // first call.
        prefs(context).putBoolean2(KEY_NEW_USER, value);
    }

    public static boolean getSetupDoneFlag() {
        // Methods without a Context argument take AppContext.getContext(); since prefs() keeps its
        // first instance, they reach the same store as the methods that take a context.
        return prefs(AppContext.getContext()).getBoolean2(KEY_SETUP_DONE, false);
    }

    public static void setSetupDoneFlag(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_SETUP_DONE, value);
    }

    public static int getLanguagesGrade(Context context) {
        // Reads 0 when never set.
        return prefs(context).getInt2(KEY_LANGUAGES_GRADE, 0);
    }

    public static void setLanguagesGrade(Context context, int value) {
        prefs(context).putInt2(KEY_LANGUAGES_GRADE, value);
    }

    public static void setHasImageEdit(Context context, int value) {
        // Stored as an int, and getImageEditFlag reads it back with 0 as the default.
        prefs(context).putInt2(KEY_IMAGE_EDIT_FLAG, value);
    }

    public static int getImageEditFlag(Context context) {
        return prefs(context).getInt2(KEY_IMAGE_EDIT_FLAG, 0);
    }

    public static String getUnifiedPushToken(Context context) {
        // An unset token reads as "" rather than null.
        return prefs(context).getString2(KEY_UNIFIED_PUSH_TOKEN, "");
    }

    public static void setUnifiedPushToken(Context context, String value) {
        prefs(context).putString2(KEY_UNIFIED_PUSH_TOKEN, value);
    }

    public static boolean isTestFuncEntrance() {
        // A test screen switch, off by default; setTestFuncEntrance writes it.
        return prefs(AppContext.getContext()).getBoolean2(KEY_TEST_FUNC_ENTRANCE, false);
    }

    public static void setTestFuncEntrance(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_TEST_FUNC_ENTRANCE, value);
    }

    public static boolean isScanArPerformance() {
        // Off by default; setScanArPerformance, which sits with the test screen switches, writes
        // it.
        return prefs(AppContext.getContext()).getBoolean2(KEY_SCAN_AR_PERFORMANCE, false);
    }

    public static void setLastPushResId(Context context, int value) {
        prefs(context).putInt2(KEY_LAST_PUSH_RES_ID, value);
    }

    public static int getLastPushResId(Context context) {
        // Reads 0 when never set.
        return prefs(context).getInt2(KEY_LAST_PUSH_RES_ID, 0);
    }

    public static boolean hasFeedbackEdit(Context context) {
        // Reads false until setHasFeedbackEdit writes true.
        return prefs(context).getBoolean2(KEY_FEEDBACK_EDIT, false);
    }

    public static void setHasFeedbackEdit(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_FEEDBACK_EDIT, value);
    }

    public static String getOverseaGid() {
        // Reads through the application context although setOverseaGid takes a context; both reach
        // the one store.
        return prefs(AppContext.getContext()).getString2(KEY_OVERSEA_GID, "");
    }

    public static void setOverseaGid(Context context, String value) {
        prefs(context).putString2(KEY_OVERSEA_GID, value);
    }

    public static int getOnlineDeviceLevel(Context context) {
        // A level stored as an int, 0 when unset.
        return prefs(context).getInt2(KEY_ONLINE_DEVICE_LEVEL, 0);
    }

    public static void setOnlineDeviceLevel(Context context, int value) {
        prefs(context).putInt2(KEY_ONLINE_DEVICE_LEVEL, value);
    }

    public static String getFirebaseId(Context context) {
        // An unset id reads as "".
        return prefs(context).getString2(KEY_FIREBASE_ID, "");
    }

    public static void setFirebaseId(Context context, String value) {
        prefs(context).putString2(KEY_FIREBASE_ID, value);
    }

    public static boolean isUpgradeSubPage() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_UPGRADE_SUB_PAGE, false);
    }

    public static void setUpgradeSubPage(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_UPGRADE_SUB_PAGE, value);
    }

    public static boolean isUpdateVersionFirstRun(Context context) {
        // Off until set, so a store that was never written reports no update run.
        return prefs(context).getBoolean2(KEY_UPDATE_VERSION_FIRST_RUN, false);
    }

    public static void setUpdateVersionFirstRun(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_UPDATE_VERSION_FIRST_RUN, value);
    }

    public static boolean isUiCheckerSwitchOn() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_UI_CHECKER_SWITCH, false);
    }

    public static void setUiCheckerSwitch(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_UI_CHECKER_SWITCH, value);
    }

    public static boolean isShowHomeNewSoftware(Context context) {
        // Reads false when unset.
        return prefs(context).getBoolean2(KEY_SHOW_HOME_NEW_SOFTWARE, false);
    }

    public static void setShowHomeNewSoftware(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_SHOW_HOME_NEW_SOFTWARE, value);
    }

    public static boolean isRestorePurchaseDateUploaded(Context context) {
        // Reads false until setRestorePurchaseDateUploaded writes true.
        return prefs(context).getBoolean2(KEY_RESTORE_PURCHASE_DATE_UPLOADED, false);
    }

    public static void setRestorePurchaseDateUploaded(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_RESTORE_PURCHASE_DATE_UPLOADED, value);
    }

    public static int getPushState(Context context) {
        // A state stored as an int, 0 when unset.
        return prefs(context).getInt2(KEY_PUSH_STATE, 0);
    }

    public static void setPushState(Context context, int value) {
        prefs(context).putInt2(KEY_PUSH_STATE, value);
    }

    public static boolean isNewVersionFirstRun(Context context) {
        // Reads false when unset.
        return prefs(context).getBoolean2(KEY_NEW_VERSION_FIRST_RUN, false);
    }

    public static void setNewVersionFirstRun(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_NEW_VERSION_FIRST_RUN, value);
    }

    public static boolean isFirstTimeShowHome(Context context) {
        return prefs(context).getBoolean2(KEY_FIRST_TIME_SHOW_HOME, false);
    }

    public static void setFirstTimeShowHome(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_FIRST_TIME_SHOW_HOME, value);
    }

    public static String getArPerformanceJson() {
        // The raw JSON behind getArPerformanceData; it is null when unset, which that method turns
        // into a null result.
        return prefs(AppContext.getContext()).getString2(KEY_AR_PERFORMANCE_DATA, null);
    }

    public static boolean isUseSettingLocation(Context context) {
        // This is the flag that useSecondaryLocation returns.
        return prefs(context).getBoolean2(KEY_USE_SETTING_LOCATION, false);
    }

    public static void setUseSettingLocation(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_USE_SETTING_LOCATION, value);
    }

    public static boolean isFilterSource() {
        // Off by default; setFilterSource, with the test screen switches, writes it.
        return prefs(AppContext.getContext()).getBoolean2(KEY_FILTER_SOURCE, false);
    }

    public static boolean isDebugEffectTool(Context context) {
        return prefs(context).getBoolean2(KEY_DEBUG_EFFECT_TOOL, false);
    }

    public static void setDebugEffectTool(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_DEBUG_EFFECT_TOOL, value);
    }

    public static String getNeedResumeVideoPath() {
        // Null, not "", when no path is stored.
        return prefs(AppContext.getContext()).getString2(KEY_NEED_RESUME_VIDEO_PATH, null);
    }

    public static void setNeedResumeVideoPath(String value) {
        prefs(AppContext.getContext()).putString2(KEY_NEED_RESUME_VIDEO_PATH, value);
    }

    public static int getInstallVersionCode(Context context) {
        // The install-time version code is kept under its own key, apart from getVersionCode; both
        // read 0 when unset.
        return prefs(context).getInt2(KEY_INSTALL_VERSION_CODE, 0);
    }

    public static void setInstallVersionCode(Context context, int value) {
        prefs(context).putInt2(KEY_INSTALL_VERSION_CODE, value);
    }

    public static int getVersionCode(Context context) {
        // Reads 0 when unset.
        return prefs(context).getInt2(KEY_VERSION_CODE, 0);
    }

    public static void setVersionCode(Context context, int value) {
        prefs(context).putInt2(KEY_VERSION_CODE, value);
    }

    public static boolean isUserDataPrivacyAgreedFlag() {
        // The stored agreement alone; isUserDataPrivacyAgreed also takes the online switch into
        // account.
        return prefs(AppContext.getContext()).getBoolean2(KEY_USER_DATA_PRIVACY_AGREED, false);
    }

    public static void setUserDataPrivacyAgreed(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_USER_DATA_PRIVACY_AGREED, value);
    }

    public static boolean isUpdateSwitchOn(Context context) {
        // On by default: a store that never wrote the key reads true.
        return prefs(context).getBoolean2(KEY_UPDATE_SWITCH, true);
    }

    public static void setUpdateSwitch(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_UPDATE_SWITCH, value);
    }

    public static int getSoMissCount() {
        // Reads 0 when unset; setSoMissCount replaces the whole count.
        return prefs(AppContext.getContext()).getInt2(KEY_SO_MISS_COUNT, 0);
    }

    public static void setSoMissCount(int value) {
        prefs(AppContext.getContext()).putInt2(KEY_SO_MISS_COUNT, value);
    }

    public static boolean isSimFlag(Context context) {
        // On by default until setSimFlag writes false.
        return prefs(context).getBoolean2(KEY_SIM_FLAG, true);
    }

    public static void setSimFlag(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_SIM_FLAG, value);
    }

    public static void setShowUserDataPrivacyFlag(boolean value) {
        // setShowUserDataPrivacy writes this same key.
        prefs(AppContext.getContext()).putBoolean2(KEY_SHOW_USER_DATA_PRIVACY, value);
    }

    public static void setShowBetaTips(Context context, boolean value) {
        // Records whether the tips were shown, not whether to show them; shouldShowBetaTips reads
        // it inverted.
        prefs(context).putBoolean2(KEY_SHOW_BETA_TIPS, value);
    }

    /** The key holds whether the tips were shown: BetaTipsDialog sets it once shown, an update clears it. */
    public static boolean shouldShowBetaTips(Context context) {
        return !prefs(context).getBoolean2(KEY_SHOW_BETA_TIPS, false);
    }

    public static boolean isPraiseSwitchOn(Context context) {
        // On by default until setPraiseSwitch writes false.
        return prefs(context).getBoolean2(KEY_PRAISE_SWITCH, true);
    }

    public static void setPraiseSwitch(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_PRAISE_SWITCH, value);
    }

    public static boolean isNewUserForSubscribeAr() {
        // Reads false when unset.
        return prefs(AppContext.getContext()).getBoolean2(KEY_NEW_USER_FOR_SUBSCRIBE_AR, false);
    }

    public static void setNewUserForSubscribeAr(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_NEW_USER_FOR_SUBSCRIBE_AR, value);
    }

    public static String getMakeupUpdateString(Context context) {
        return prefs(context).getString2(KEY_MAKEUP_UPDATE, "");
    }

    public static void setMakeupUpdateString(Context context, String value) {
        prefs(context).putString2(KEY_MAKEUP_UPDATE, value);
    }

    public static int getCrashFeedbackType() {
        // A type stored as an int, 0 when unset.
        return prefs(AppContext.getContext()).getInt2(KEY_CRASH_FEEDBACK_TYPE, 0);
    }

    public static void setCrashFeedbackType(int value) {
        prefs(AppContext.getContext()).putInt2(KEY_CRASH_FEEDBACK_TYPE, value);
    }

    public static boolean isAgreeUserProtocol(Context context) {
        // The agreement that isUserDataPrivacyNotAgreed checks.
        return prefs(context).getBoolean2(KEY_AGREE_USER_PROTOCOL, false);
    }

    public static void setAgreeUserProtocol(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_AGREE_USER_PROTOCOL, value);
    }

    public static boolean isAgreeGdprProtocol(Context context) {
        // A separate key from the user protocol; setting one leaves the other as it was.
        return prefs(context).getBoolean2(KEY_AGREE_GDPR_PROTOCOL, false);
    }

    public static void setAgreeGdprProtocol(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_AGREE_GDPR_PROTOCOL, value);
    }

    public static boolean isTestMaterialEnvironment() {
        // Off by default; setTestMaterialEnvironment writes it.
        return prefs(AppContext.getContext()).getBoolean2(KEY_TEST_MATERIAL_ENVIRONMENT, false);
    }

    public static void setTestMaterialEnvironment(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_TEST_MATERIAL_ENVIRONMENT, value);
    }

    public static boolean isShowDiscount() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_SHOW_DISCOUNT, false);
    }

    public static boolean isPrintFaceInfos(Context context) {
        return prefs(context).getBoolean2(KEY_PRINT_FACE_INFOS, false);
    }

    public static void setPrintFaceInfos(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_PRINT_FACE_INFOS, value);
    }

    public static boolean isPremiumKeyEnabled(String key) {
        // Reads true while unset, and setBooleanByKey writes false. Both build the key from the
        // same prefix, so they must be given the same key text to meet.
        return prefs(AppContext.getContext()).getBoolean2(KEY_PREMIUM_KEY + key, true);
    }

    public static boolean isFirebaseOutput() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_FIREBASE_OUTPUT, false);
    }

    public static boolean isDebugMissSo() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_DEBUG_MISS_SO, false);
    }

    public static void setDebugMissSo(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_DEBUG_MISS_SO, value);
    }

    public static boolean isCrashDebug() {
        // Off by default; setCrashDebug writes it.
        return prefs(AppContext.getContext()).getBoolean2(KEY_CRASH_DEBUG, false);
    }

    public static void setCrashDebug(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_CRASH_DEBUG, value);
    }

    public static boolean isCameraEffectCheck(Context context) {
        return prefs(context).getBoolean2(KEY_CAMERA_EFFECT_CHECK, false);
    }

    public static void setCameraEffectCheck(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_CAMERA_EFFECT_CHECK, value);
    }

    public static String getLocationJson(Context context) {
        // The raw JSON that getLocationBean parses; null when unset.
        return prefs(context).getString2(KEY_LOCATION_JSON, null);
    }

    public static void setLocationJson(Context context, String value) {
        prefs(context).putString2(KEY_LOCATION_JSON, value);
    }

    public static String getSecondaryLocationJson(Context context) {
        // The location chosen in the settings, kept under its own key apart from the primary
        // location.
        return prefs(context).getString2(KEY_SECONDARY_LOCATION_JSON, null);
    }

    public static void setSecondaryLocationJson(Context context, String value) {
        prefs(context).putString2(KEY_SECONDARY_LOCATION_JSON, value);
    }

    /** The country chosen in the settings (the secondary location) is used while the settings' choose-country switch is on. */
    public static boolean useSecondaryLocation(Context context) {
        return isUseSettingLocation(context);
    }

    public static String getLocalizerType(Context context) {
        // Null, not "", when unset.
        return prefs(context).getString2(KEY_LOCALIZER_TYPE, null);
    }

    public static void setLocalizerType(Context context, String value) {
        prefs(context).putString2(KEY_LOCALIZER_TYPE, value);
    }

    public static String getActiveUserOneDayCache(Context context) {
        return prefs(context).getString2(KEY_ACTIVE_USER_ONE_DAY, "");
    }

    public static void setActiveUserOneDayCache(Context context, Object value) {
        // Any object is stored as its Gson JSON, and null is passed on as null. The getter returns
        // the raw JSON, "" when unset, and leaves parsing to the caller.
        prefs(context).putString2(KEY_ACTIVE_USER_ONE_DAY, value == null ? null : new Gson().toJson(value));
    }

    public static String getActiveUserSaveCache(Context context) {
        return prefs(context).getString2(KEY_ACTIVE_USER_SAVE, "");
    }

    public static void setActiveUserSaveCache(Context context, Object value) {
        // Uses the same scheme as the one-day cache, under its own key.
        prefs(context).putString2(KEY_ACTIVE_USER_SAVE, value == null ? null : new Gson().toJson(value));
    }

    public static String getActiveUserStartupCache(Context context) {
        return prefs(context).getString2(KEY_ACTIVE_USER_STARTUP, "");
    }

    public static void setActiveUserStartupCache(Context context, Object value) {
        // Uses the same scheme again: JSON in, raw text out.
        prefs(context).putString2(KEY_ACTIVE_USER_STARTUP, value == null ? null : new Gson().toJson(value));
    }

    public static String getAdId(Context context) {
        return prefs(context).getString2(KEY_AD_ID, "");
    }

    public static void setAdId(Context context, String value) {
        prefs(context).putString2(KEY_AD_ID, value);
    }

    public static String getAppsflyerId(Context context) {
        return prefs(context).getString2(KEY_APPSFLYER_ID, "");
    }

    public static void setAppsFlyerId(Context context, String value) {
        prefs(context).putString2(KEY_APPSFLYER_ID, value);
    }


    public static long getFirstLaunchTimeStamp(Context context) {
        // A timestamp stored as a long; 0 means never set.
        return prefs(context).getLong2(KEY_FIRST_LAUNCH_TIME, 0L);
    }

    public static void setFirstLaunchTimeStamp(Context context, long value) {
        prefs(context).putLong2(KEY_FIRST_LAUNCH_TIME, value);
    }

    public static long getFirstRunTime(Context context) {
        // Kept apart from the first launch time, and also 0 when unset.
        return prefs(context).getLong2(KEY_FIRST_RUN_TIME, 0L);
    }

    public static void setFirstRunTime(Context context, long value) {
        prefs(context).putLong2(KEY_FIRST_RUN_TIME, value);
    }

    public static String getGcmToken(Context context) {
        // An unset token reads as "".
        return prefs(context).getString2(KEY_GCM_TOKEN, "");
    }

    public static void setGcmToken(Context context, String value) {
        prefs(context).putString2(KEY_GCM_TOKEN, value);
    }

    public static String getLastUploadToken() {
        // An unset token reads as "".
        return prefs(AppContext.getContext()).getString2(KEY_LAST_UPLOAD_TOKEN, "");
    }

    public static void setLastUploadToken(String value) {
        prefs(AppContext.getContext()).putString2(KEY_LAST_UPLOAD_TOKEN, value);
    }

    public static String getNewestVersion() {
        return prefs(AppContext.getContext()).getString2(KEY_NEWEST_VERSION, "");
    }

    public static void setNewestVersion(String value) {
        prefs(AppContext.getContext()).putString2(KEY_NEWEST_VERSION, value);
    }

    public static long getPushTimeSave(Context context) {
        // A time stored as a long, 0 when unset.
        return prefs(context).getLong2(KEY_PUSH_TIME_SAVE, 0L);
    }

    public static void setPushTimeSave(Context context, long value) {
        prefs(context).putLong2(KEY_PUSH_TIME_SAVE, value);
    }

    public static boolean hasTrack3LoyalAchieved(Context context) {
        return prefs(context).getBoolean2(KEY_TRACK3_LOYAL, false);
    }

    public static void setHasTrack3LoyalAchieved(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_TRACK3_LOYAL, value);
    }

    public static boolean isAppsFlyerLoyalOneDay(Context context) {
        return prefs(context).getBoolean2(KEY_APPSFLYER_LOYAL_ONE_DAY, false);
    }

    public static void setAppsFlyerLoyalOneDay(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_APPSFLYER_LOYAL_ONE_DAY, value);
    }

    public static boolean isCcpaOptOut() {
        // Off until setCcpaOptOut(true) is called.
        return prefs(AppContext.getContext()).getBoolean2(KEY_CCPA_OPT_OUT, false);
    }

    public static void setCcpaOptOut(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_CCPA_OPT_OUT, value);
    }

    public static boolean isCcpaSwitchOn() {
        // Reads KEY_CCPA_OPT_OUT with the same default as isCcpaOptOut, so the two always agree.
        return prefs(AppContext.getContext()).getBoolean2(KEY_CCPA_OPT_OUT, false);
    }

    public static boolean isEffectDisabled() {
        // Off by default.
        return prefs(AppContext.getContext()).getBoolean2(KEY_EFFECT_DISABLED, false);
    }

    public static boolean isEnabled(Context context, boolean defaultValue) {
        // The caller's default applies while the key is unset.
        return prefs(context).getBoolean2(KEY_BEAUTY_GROUP_ENABLED, defaultValue);
    }

    public static boolean isFloatTextureSupportedFlag(boolean defaultValue) {
        // A stored flag, separate from the device check in isFloatTextureSupported; the caller's
        // default applies while the key is unset.
        return prefs(AppContext.getContext()).getBoolean2(KEY_FLOAT_TEXTURE_SUPPORTED, defaultValue);
    }

    public static boolean isNewHomeEntered() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_NEW_HOME_ENTERED, false);
    }

    public static boolean isOptionEnabled(Context context) {
        return prefs(context).getBoolean2(KEY_OPTION_ENABLED, false);
    }

    public static boolean isPulledFbDeepLink() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_PULLED_FB_DEEP_LINK, false);
    }

    public static void setPulledFbDeepLink(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_PULLED_FB_DEEP_LINK, value);
    }

    public static boolean isShowGiphyWithNetwork() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_SHOW_GIPHY_WITH_NETWORK, false);
    }

    public static void setShowGiphyWithNetwork(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_SHOW_GIPHY_WITH_NETWORK, value);
    }

    public static boolean isSubscribeArEnabled() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_SUBSCRIBE_AR_ENABLED, false);
    }

    public static String getTodayShowed() {
        // isTodayShowed compares this against today's formatted date.
        return prefs(AppContext.getContext()).getString2(KEY_TODAY_SHOWED, "");
    }

    public static void setTodayShowed(String value) {
        prefs(AppContext.getContext()).putString2(KEY_TODAY_SHOWED, value);
    }

    public static boolean isCameraStartupTestUser(Context context) {
        return prefs(context).getBoolean2(KEY_CAMERA_STARTUP_TEST_USER, false);
    }

    public static boolean shouldUseIdPhotoConfig() {
        // On by default: an unset key reads true.
        return prefs(AppContext.getContext()).getBoolean2(KEY_USE_ID_PHOTO_CONFIG, true);
    }

    public static boolean useLocalFilterData() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_USE_LOCAL_FILTER_DATA, false);
    }

    public static void setShowHomeNewFeedback(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_SHOW_HOME_NEW_FEEDBACK, value);
    }

    public static void setShowOnBoardingNew(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_SHOW_ONBOARDING_NEW, value);
    }

    public static boolean isShowOnBoardingNew() {
        // On by default, and shouldShowOnBoarding requires it; setShowOnBoardingNew(false) turns
        // it off.
        return prefs(AppContext.getContext()).getBoolean2(KEY_SHOW_ONBOARDING_NEW, true);
    }

    public static long getShowOnboardSubTime() {
        // 0 means never shown, which isOnboardSubDue treats as not due.
        return prefs(AppContext.getContext()).getLong2(KEY_SHOW_ONBOARD_SUB_TIME, 0L);
    }

    public static void setShowOnboardSubTime(long value) {
        // isOnboardSubDue subtracts this from System.currentTimeMillis(), so the value must be a
        // millisecond time on that clock.
        prefs(AppContext.getContext()).putLong2(KEY_SHOW_ONBOARD_SUB_TIME, value);
    }

    public static void setRewardedArs(Context context, String value) {
        // The text is stored as given; any list format inside it is up to the callers.
        prefs(context).putString2(KEY_REWARDED_ARS, value);
    }

    public static String getRewardedArs(Context context) {
        // Reads "" when unset.
        return prefs(context).getString2(KEY_REWARDED_ARS, "");
    }

    public static void setRewardedFilterThemes(Context context, String value) {
        prefs(context).putString2(KEY_REWARDED_FILTER_THEMES, value);
    }

    public static String getRewardedFilterThemes(Context context) {
        return prefs(context).getString2(KEY_REWARDED_FILTER_THEMES, "");
    }

    public static void setRewardedMovieBlurList(Context context, String value) {
        prefs(context).putString2(KEY_REWARDED_MOVIE_BLUR_LIST, value);
    }

    public static String getRewardedMovieBlurList(Context context) {
        return prefs(context).getString2(KEY_REWARDED_MOVIE_BLUR_LIST, "");
    }

    public static int getLastVersionCode(Context context) {
        return prefs(context).getInt2(KEY_LAST_VERSION_CODE, 0);
    }

    public static boolean isCloudAlbumEnabled(Context context) {
        return prefs(context).getBoolean2(KEY_CLOUD_ALBUM_ENABLED, false);
    }

    public static boolean isFramePartEnable(Context context, boolean defaultValue) {
        // The caller's default applies while the key is unset.
        return prefs(context).getBoolean2(KEY_FRAME_PART_ENABLE, defaultValue);
    }

    public static boolean isMagnetMode(Context context) {
        return prefs(context).getBoolean2(KEY_MAGNET_MODE, false);
    }

    public static void setMagnetMode(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_MAGNET_MODE, value);
    }

    public static boolean isNeedResetOnlineData(Context context) {
        // Reads false until setNeedResetOnlineData writes true.
        return prefs(context).getBoolean2(KEY_NEED_RESET_ONLINE_DATA, false);
    }

    public static void setNeedResetOnlineData(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_NEED_RESET_ONLINE_DATA, value);
    }

    public static boolean isPermissionTipEnabled(Context context) {
        // On by default until setPermissionTip writes false.
        return prefs(context).getBoolean2(KEY_PERMISSION_TIP, true);
    }

    public static void setPermissionTip(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_PERMISSION_TIP, value);
    }

    public static void setPermissionTipInterrupted(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_PERMISSION_TIP_INTERRUPTED, value);
    }

    public static boolean isSplashEnabled(Context context) {
        // Off by default.
        return prefs(context).getBoolean2(KEY_SPLASH_ENABLED, false);
    }

    public static void setOnlineUserDataPrivacySwitch(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_ONLINE_USER_DATA_PRIVACY_SWITCH, value);
    }

    public static boolean isOnlineUserDataPrivacySwitch() {
        // Off by default, which makes isUserDataPrivacyAgreed true and isShowUserDataPrivacy false
        // until this switch is set.
        return prefs(AppContext.getContext()).getBoolean2(KEY_ONLINE_USER_DATA_PRIVACY_SWITCH, false);
    }

    public static String getOnlineDialogUpdate() {
        return prefs(AppContext.getContext()).getString2(KEY_ONLINE_DIALOG_UPDATE, "");
    }

    public static void setOnlineDialogUpdate(String value) {
        // Replaces the stored text as a whole.
        prefs(AppContext.getContext()).putString2(KEY_ONLINE_DIALOG_UPDATE, value);
    }

    public static int getPurchaseTimes(Context context) {
        // A count stored as an int, 0 when unset; setPurchaseTimes replaces the whole value.
        return prefs(context).getInt2(KEY_PURCHASE_TIMES, 0);
    }

    public static void setPurchaseTimes(Context context, int value) {
        prefs(context).putInt2(KEY_PURCHASE_TIMES, value);
    }

    public static int getSimpleBeautyFlag(Context context, int defaultValue) {
        // The caller's default applies while the key is unset.
        return prefs(context).getInt2(KEY_SIMPLE_BEAUTY, defaultValue);
    }

    public static void setSimpleBeautyFlag(Context context, int value) {
        prefs(context).putInt2(KEY_SIMPLE_BEAUTY, value);
    }

    public static boolean isArDownloaded(Context context) {
        // Reads false until setArDownload writes true.
        return prefs(context).getBoolean2(KEY_AR_DOWNLOAD, false);
    }

    public static void setArDownload(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_AR_DOWNLOAD, value);
    }

    public static boolean isFakeNewUser() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_FAKE_NEW_USER, false);
    }

    public static boolean isHomeDurationEnabled(Context context) {
        return prefs(context).getBoolean2(KEY_HOME_DURATION, false);
    }

    public static void setHomeDurationEnabled(Context context, boolean value) {
        prefs(context).putBoolean2(KEY_HOME_DURATION, value);
    }

    public static boolean isOnboardingEnabled() {
        // On by default: an unset key reads true.
        return prefs(AppContext.getContext()).getBoolean2(KEY_ONBOARDING_ENABLED, true);
    }

    public static boolean isProxyNewUser() {
        return prefs(AppContext.getContext()).getBoolean2(KEY_PROXY_NEW_USER, false);
    }

    public static boolean readFlag(Context context, boolean defaultValue) {
        // Reads the image segment key, with the caller's default while it is unset.
        return prefs(context).getBoolean2(KEY_IMAGE_SEGMENT_FLAG, defaultValue);
    }

    public static void setIapPromotionsPurchase(Context context, boolean value) {
        // Write-only in this class.
        prefs(context).putBoolean2(KEY_IAP_PROMOTIONS_PURCHASE, value);
    }

    public static int getSecondEnterApp() {
        // Reads 0 when unset; incrementSecondEnterApp adds one to this value.
        return prefs(AppContext.getContext()).getInt2(KEY_SECOND_ENTER_APP, 0);
    }

    /** Whether the "entered A/B test" event was already sent for this test code (once per code). */
    public static boolean hasHwEnterTest(String abCode) {
        // Checks the prefix plus the code, e.g. code "a1" reads "KEY_HW_ENTER_TEST_a1"; it is
        // false until setHwEnterTestFlag marks that code.
        return prefs(AppContext.getContext()).getBoolean2(KEY_HW_ENTER_TEST + abCode, false);
    }

    public static void setHwEnterTestFlag(String abCode) {
        // Only ever writes true, so once a code is marked, it stays marked.
        prefs(AppContext.getContext()).putBoolean2(KEY_HW_ENTER_TEST + abCode, true);
    }

    // Test screen switches (TestFuncActivity).

    public static void setScanArPerformance(boolean value) {
        // The test screen switches from here on write keys whose getters appear earlier in the
        // class.
        prefs(AppContext.getContext()).putBoolean2(KEY_SCAN_AR_PERFORMANCE, value);
    }

    public static void setShowDiscount(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_SHOW_DISCOUNT, value);
    }

    public static void setFirebaseOutput(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_FIREBASE_OUTPUT, value);
    }

    public static void setFilterSource(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_FILTER_SOURCE, value);
    }

    public static void setOnboardingEnabled(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_ONBOARDING_ENABLED, value);
    }

    public static void setFakeNewUser(boolean value) {
        // isFakeNewUser reads this back, false by default.
        prefs(AppContext.getContext()).putBoolean2(KEY_FAKE_NEW_USER, value);
    }

    public static void setProxyNewUser(boolean value) {
        prefs(AppContext.getContext()).putBoolean2(KEY_PROXY_NEW_USER, value);
    }
}
