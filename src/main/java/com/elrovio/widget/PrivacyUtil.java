package com.elrovio.widget;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.LocationUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.settings.AppSettings;

/**
 * 是否属于欧盟区
 */
public class PrivacyUtil {

    /**
     * Cached answer; null means not computed yet. It is volatile so the double-checked lock in
     * initEuroArea publishes the value to other threads.
     */
    private static volatile Boolean euroArea;
    private static final String USER_SELECT_NO_EURO_AREA = "USER_SELECT_NO_EURO_AREA";

    /**
     * 判断用户是否属于欧盟区：
     * 1、能获取到 SIM 卡国家代码时，按国家代码判断
     * 2、获取不到国家代码时，只要用户没有选择"非欧盟区"，就视为欧盟区
     */
    @SuppressWarnings("all")
    public static boolean isEuroArea(Context context) {
        ANRTrace.e(18920);
        boolean isEurope = false;
        // When the SIM reports a country, that country decides, and any stored user choice is
        // ignored.
        if (hasCountryCode(context)) {
            isEurope = LocationUtils.isEuropeanUnion(context);
        } else {  //手机卡的国家代码为空时
            boolean isChooseNo = AppSettings
                    .isBooleanKeyEnabled(context, USER_SELECT_NO_EURO_AREA);
            // With no country code and no stored "not euro area" choice, the user counts as euro
            // area, so the prompt is shown by default.
            isEurope = !isChooseNo;
        }
        ANRTrace.a(18920);
        return isEurope;
    }

    public static boolean hasCountryCode(Context context) {
        ANRTrace.e(18923);
        String countryCode = LocationUtils.getSimCountry(context);
        boolean empty = TextUtils.isEmpty(countryCode);
        ANRTrace.a(18923);
        return !empty;
    }

    public static boolean isOutsideEuroArea() {
        ANRTrace.e(18925);
        boolean needsPrompt = needsPrivacyPrompt(AppContext.getContext());
        ANRTrace.a(18925);
        return !needsPrompt;
    }

    public static void initEuroArea(Context context) {
        ANRTrace.e(18919);
        try {
            if (euroArea == null) {
                synchronized (PrivacyUtil.class) {
                    if (euroArea == null) {
                        try {
                            euroArea = isEuroArea(context);
                        } catch (Exception e) {
                            Debug.logError(e.getMessage());
                            // A failed lookup caches false, and later calls do not retry unless
                            // setEuroArea overwrites it.
                            euroArea = false;
                        }
                    }
                }
            }
        } finally {
            ANRTrace.a(18919);
        }
    }

    public static boolean getEuroArea(Context context){
        ANRTrace.e(18922);
        if(euroArea != null){
            boolean value = euroArea;
            ANRTrace.a(18922);
            return value;
        }
        initEuroArea(context);
        boolean value = euroArea;
        ANRTrace.a(18922);
        return value;
    }

    public static boolean needsPrivacyPrompt(Context context) {
        ANRTrace.e(18924);
        boolean isAgreeGdpr = AppSettings.isAgreeGdprProtocol(context);
        boolean isEuroArea = getEuroArea(context);
        // A prompt is needed only when the user has not agreed and is in the euro area.
        boolean needsPrompt = !isAgreeGdpr && isEuroArea;
        ANRTrace.a(18924);
        return needsPrompt;
    }

    public static void setEuroArea(boolean euroArea) {
        ANRTrace.e(18921);
        // Overwrites the cache outside the lock; later getEuroArea calls return this value without
        // checking again.
        PrivacyUtil.euroArea = euroArea;
        ANRTrace.a(18921);
    }


    // ---------------------------------------------------------------- restricted mode

    /**
     * Restricted mode: the user is in the euro area and has not agreed to the privacy policy, so
     * tracking, ads and other data-collecting SDKs stay off.
     */
    public static boolean isRestricted(Context context) {
        return context != null && needsPrivacyPrompt(context);
    }

    /** Same as {@link #isRestricted}. */
    public static boolean isPrivacyRestricted(Context context) {
        return isRestricted(context);
    }

    /** Same as {@link #isRestricted}. */
    public static boolean isRestrictedMode(Context context) {
        return isRestricted(context);
    }

    /** Same as {@link #isRestricted}: tracking is blocked while restricted. */
    public static boolean isTrackingBlocked(Context context) {
        return isRestricted(context);
    }

    /** Same as {@link #isRestricted}. */
    public static boolean isTrackingRestricted(Context context) {
        return isRestricted(context);
    }

    /** Same as {@link #isRestricted}: links that would collect data are not followed. */
    public static boolean shouldBlock(Context context) {
        return isRestricted(context);
    }

    /** Same as {@link #isRestricted}: online-only entries are hidden while restricted. */
    public static boolean isHidden(Context context) {
        return isRestricted(context);
    }

    /** Restricted flag passed to the country locator. */
    public static boolean getPrivacyFlag(Context context) {
        return isRestricted(context);
    }

    /** True once the euro-area check has run, so the restricted state is known. */
    public static boolean isReady() {
        return euroArea != null;
    }

    /** Same as {@link #getEuroArea}. */
    public static boolean isEurope(Context context) {
        return getEuroArea(context);
    }

    /** Same as {@link #getEuroArea}. */
    public static boolean isInGdprRegion(Context context) {
        return getEuroArea(context);
    }

    /** GDPR handling applies in the euro area. */
    public static boolean isGdprSupported(Context context) {
        return getEuroArea(context);
    }

    /** True when the user agreed to the privacy policy. */
    public static boolean isGdprAccepted(Context context) {
        return context != null && AppSettings.isAgreeGdprProtocol(context);
    }

    /** Same as {@link #isGdprAccepted}. */
    public static boolean isPrivacyAccepted(Context context) {
        return isGdprAccepted(context);
    }

    /** Same as {@link #isGdprAccepted}. */
    public static boolean isPrivacyAgreed(Context context) {
        return isGdprAccepted(context);
    }

    /** True when no policy confirmation is pending for the app's user. */
    public static boolean isPolicyConfirmed() {
        return !needsPrivacyPrompt(AppContext.getContext());
    }

    /** The privacy settings entry is shown to users in the euro area. */
    public static boolean isPrivacyEntryEnabled(Context context) {
        return context != null && getEuroArea(context);
    }

    /** Opens the privacy (data sharing consent) settings screen. */
    public static void openPrivacySettings(android.app.Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity,
                com.elrovio.beautyplus.setting.ccpa.CCPAActivity.class));
    }

    /** True in the app's main process (whose name is the package name). */
    public static boolean isMainProcess(android.app.Application application) {
        if (application == null) {
            return false;
        }
        String processName = null;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = android.app.Application.getProcessName();
        } else {
            android.app.ActivityManager manager = (android.app.ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (android.app.ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return processName == null || processName.equals(application.getPackageName());
    }
}
