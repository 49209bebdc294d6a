/*
 * Intercepts calls to device and package queries with AspectJ around-advice and sends most of them
 * through cachedFetch, which returns a fallback when its switch is off, serves a stored result, or
 * proceeds to the real call. Package-list queries, whether called directly or through
 * Method.invoke, proceed only when AppSettings reports privacy consent and otherwise yield an
 * empty ArrayList. Camera count and android_id are cached with no expiry after the first non-null
 * result, while active network info is cached for 20 seconds. All state sits in static concurrent
 * maps keyed by the join point's string form, so every call site and thread shares it. The OAID
 * client fetch is replaced by null, and a render-process-gone callback tears down the WebView and
 * finishes the current activity.
 */
package com.elrovio.beautyplus.aspect;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.CrashInfoCollector;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.util.Debug.Debug;

import app.settings.AppSettings;
import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 对Method方法进行自定义切面
 *
 */
@Aspect
public final class MethodAspect {
    private static final String TAG = "MethodAspect";


    /**
     * Limit on how often cachedFetch lets a key reach the real call while nothing is cached; a
     * call returning null five times in a row (counts 0 to 4) is not proceeded on the sixth.
     */
    private static final int MAX_API_RETRIES = 5;

    /**
     * Freshness window of 20 000 ms, applied only when cachedFetch verifies timestamps: a value
     * stored at t=0 is served at t=20 s and refetched at t=20.001 s.
     */
    private static final long CACHE_TTL_MS = 20 * 1000;

    private static final String METHOD_INVOKE_POINTCUT = "call(* java.lang.reflect.Method.invoke(..))";
    private static final String CAMERA_COUNT_POINTCUT = "call(* android.hardware.Camera.getNumberOfCameras())";
    private static final String ACTIVE_NETWORK_POINTCUT = "call(* android.net.ConnectivityManager.getActiveNetworkInfo())";
    private static final String SYSTEM_SETTINGS_POINTCUT = "call(* android.provider.Settings.System.getString(..))";
    private static final String SECURE_SETTINGS_POINTCUT = "call(* android.provider.Settings.Secure.getString(..))";

    private static final String ANDROID_ID_KEY = "android_id";
    private static final String INSTALLED_APPLICATIONS_POINTCUT = "call(* android.content.pm.PackageManager.getInstalledApplications(..))";
    private static final String INSTALLED_PACKAGES_POINTCUT = "call(* android.content.pm.PackageManager.getInstalledPackages(..))";
    private static final String QUERY_RECEIVERS_POINTCUT = "call(* android.content.pm.PackageManager.queryBroadcastReceivers(..))";
    private static final String METHOD_GET_INSTALLED_APPLICATIONS = "getInstalledApplications";
    private static final String METHOD_GET_INSTALLED_PACKAGES = "getInstalledPackages";
    private static final String METHOD_QUERY_BROADCAST_RECEIVERS = "queryBroadcastReceivers";

    private static final String OAID_FETCH_HUAWEI_POINTCUT = "call(* com.appsflyer.oaid.OaidClient.fetchHuawei())";

    private static final String RENDER_PROCESS_GONE_POINTCUT="call(* android.webkit.WebViewClient.onRenderProcessGone(..))";

    /**
     * Only non-null results are stored, and only for callers that do not skip the cache.
     */
    private static final Map<String, Object> resultCache = new ConcurrentHashMap<>(16);
    /**
     * Counts passes through the fetch path per key, successful or not, and stops rising at
     * MAX_API_RETRIES.
     */
    private static final Map<String, Integer> failureCounts = new ConcurrentHashMap<>(16);

    /**
     * Written together with resultCache and read by isRecentlyCached to judge an entry's age.
     */
    private static final Map<String, Long> timestamps = new ConcurrentHashMap<>(16);

    /**
     * Set once by the static initializer; it stays null if construction failed, and getInstance
     * then throws.
     */
    public static MethodAspect INSTANCE;

    private static Throwable initError;

    static {
        try {
            initInstance();
        } catch (Throwable throwable) {
            // Kept as the cause of the NoAspectBoundException raised by getInstance, so the
            // original failure is not lost.
            initError = throwable;
        }
    }

    @NonNull
    public static MethodAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.elrovio.beautyplus.aspect.MethodAspect", initError);
        } else {
            return INSTANCE;
        }
    }

    public static boolean isInstalled() {
        return INSTANCE != null;
    }

    private static void initInstance() {
        INSTANCE = new MethodAspect();
    }

    /**
     * 在静态代码块初始化对应单例实现类
     */
    public MethodAspect() {

    }

    /**
     * 时间内有缓存
     * @param key 命中key
     * @return true 有缓存
     */
    private boolean isRecentlyCached(String key) {
        if (key == null) {
            return false;
        }
        Long lastTime = timestamps.get(key);
        if (lastTime == null) {
            return false;
        }
        // The bound is inclusive, so an entry exactly CACHE_TTL_MS old still counts as fresh.
        return System.currentTimeMillis() - lastTime <= CACHE_TTL_MS;
    }

    private Object getArgAt(ProceedingJoinPoint joinPoint, int index) {
        Object value = null;
        // Returns null both for a missing argument and for a null argument at that index.
        if (joinPoint != null && joinPoint.getArgs() != null && joinPoint.getArgs().length > index) {
            value = joinPoint.getArgs()[index];
        }
        return value;
    }

    private boolean hasNonEmptyArgs(ProceedingJoinPoint joinPoint) {
        boolean hasArgs = false;
        // The no-argument advices pass this as their ignoreCache flag, so they use the cache
        // because their signatures take no arguments.
        if (joinPoint != null && joinPoint.getArgs() != null && joinPoint.getArgs().length != 0) {
            hasArgs = true;
        }
        return hasArgs;
    }

    private Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            if (joinPoint != null) {
                // Proceeds with the original arguments; any Throwable from the real call is
                // printed and turned into null, so advised callers get null instead of the
                // exception.
                return joinPoint.proceed(joinPoint.getArgs());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * enable/ignoreCache/verifyTimestamp逻辑
     *
     * enable：开关
     * ignoreCache：是否跳过缓存
     * verifyTimestamp；是否验证时效性
     *
     * ignoreCache为true不读也不写缓存，强制从API中获取信息
     * verifyTimestamp为true验证缓存时效
     * @param fallback enable为false或出错时的返回值
     */
    private Object cachedFetch(ProceedingJoinPoint joinPoint, boolean enable, Object fallback, boolean ignoreCache, boolean verifyTimestamp) {
        try {
            if (joinPoint == null) {
                return fallback;
            }
            // The join point's string form names its kind and signature rather than the argument
            // values, so calls to one signature share a single cache entry and failure count.
            String key = joinPoint.toString();
            if (enable) {
                Object result = null;
                if (!ignoreCache) {
                    // With verification on, a stale or missing entry resets the failure count to 0
                    // and leaves result null, which forces a fresh call below.
                    if (verifyTimestamp && ! isRecentlyCached(key)) {
                        failureCounts.put(key, 0);
                    } else {
                        result = resultCache.get(key);
                    }
                }
                if (result == null) {
                    Integer failureCount = failureCounts.get(key);
                    if (failureCount == null) {
                        failureCount = 0;
                    }
                    // Callers that skip the cache always proceed, whatever the count.
                    if (failureCount < MAX_API_RETRIES || ignoreCache) {
                        result = proceed(joinPoint);
                        Debug.e(TAG, key + " from api: " + result);
                    }
                    if (!ignoreCache && result != null) {
                        resultCache.put(key, result);
                        timestamps.put(key, System.currentTimeMillis());
                    }
                    // The count rises after successful calls too; once it reaches MAX_API_RETRIES
                    // it is no longer written.
                    if (failureCount < MAX_API_RETRIES) {
                        failureCounts.put(key, failureCount + 1);
                    }
                } else {
                    Debug.e(TAG, key + " from cache: " + result);
                }
                // When enabled, a null from the real call is returned as null rather than as
                // fallback.
                return result;
            } else {
                Debug.e(TAG, key + " enable: false");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when the switch is off or when anything above threw.
        return fallback;

    }

    @Around(METHOD_INVOKE_POINTCUT)
    @Nullable
    public Object aroundReflectInvoke(@NonNull ProceedingJoinPoint joinPoint) {
        // For a call join point on Method.invoke, the target is the Method object being invoked.
        Object target = joinPoint.getTarget();
        if (target instanceof Method) {
            String methodName = ((Method) target).getName();
            if (methodName != null) {
                // Matching is by method name alone, so any reflected method with one of these
                // names is gated on consent; every other reflective call proceeds unchanged.
                switch (methodName) {
                    case METHOD_QUERY_BROADCAST_RECEIVERS:
                        // ignoreCache is true, so with consent each call reaches the real API and
                        // nothing is stored.
                        return cachedFetch(joinPoint, AppSettings.isUserDataPrivacyAgreed(), new ArrayList<>(), true, false);
                    case METHOD_GET_INSTALLED_PACKAGES:
                        return cachedFetch(joinPoint, AppSettings.isUserDataPrivacyAgreed(), new ArrayList<>(), true, false);
                    case METHOD_GET_INSTALLED_APPLICATIONS:
                        return cachedFetch(joinPoint, AppSettings.isUserDataPrivacyAgreed(), new ArrayList<>(), true, false);
                }
            }
        }
        return proceed(joinPoint);
    }

    @Around(CAMERA_COUNT_POINTCUT)
    @Nullable
    public Object aroundCameraCount(@Nullable ProceedingJoinPoint joinPoint) {
        // ignoreCache is false and timestamps are not checked, so the first non-null count is
        // served from then on; this class never clears the map.
        return cachedFetch(joinPoint, true, 0, hasNonEmptyArgs(joinPoint), false);
    }

    @Around(ACTIVE_NETWORK_POINTCUT)
    @Nullable
    public Object aroundActiveNetworkInfo(@Nullable ProceedingJoinPoint joinPoint) {
        // Timestamps are verified here, so the stored network info is reused for up to 20 s and
        // then fetched again.
        return cachedFetch(joinPoint, true, null, hasNonEmptyArgs(joinPoint), true);
    }

    @Around(SYSTEM_SETTINGS_POINTCUT)
    @Nullable
    public Object aroundSystemSettingsGetString(@Nullable ProceedingJoinPoint joinPoint) {
        // Index 1 is the setting name in getString(resolver, name).
        Object arg = getArgAt(joinPoint, 1);
        Object result = null;
        if (arg instanceof String && ANDROID_ID_KEY.equals(arg)) {
            // Only android_id is cached; every other setting name passes straight through.
            result = cachedFetch(joinPoint, true, null, false, false);
        } else {
            result = proceed(joinPoint);
        }
        return result;
    }

    @Around(SECURE_SETTINGS_POINTCUT)
    @Nullable
    public Object aroundSecureSettingsGetString(@Nullable ProceedingJoinPoint joinPoint) {
        Object arg = getArgAt(joinPoint, 1);
        Object result = null;
        if (arg instanceof String && ANDROID_ID_KEY.equals(arg)) {
            // The Secure signature gives a separate cache key from the System one, so each is
            // fetched and cached on its own.
            result = cachedFetch(joinPoint, true, null, false, false);
        } else {
            result = proceed(joinPoint);
        }
        return result;
    }

    @Around(INSTALLED_APPLICATIONS_POINTCUT)
    @Nullable
    public Object aroundInstalledApplications(@Nullable ProceedingJoinPoint joinPoint) {
        // Same consent rule and empty-list fallback as the reflective path in aroundReflectInvoke.
        return cachedFetch(joinPoint, AppSettings.isUserDataPrivacyAgreed(), new ArrayList<>(), true, false);
    }

    @Around(INSTALLED_PACKAGES_POINTCUT)
    @Nullable
    public Object aroundInstalledPackages(@Nullable ProceedingJoinPoint joinPoint) {
        return cachedFetch(joinPoint, AppSettings.isUserDataPrivacyAgreed(), new ArrayList<>(), true, false);
    }

    @Around(QUERY_RECEIVERS_POINTCUT)
    @Nullable
    public Object aroundQueryBroadcastReceivers(@Nullable ProceedingJoinPoint joinPoint) {
        return cachedFetch(joinPoint, AppSettings.isUserDataPrivacyAgreed(), new ArrayList<>(), true, false);
    }

    @Around(OAID_FETCH_HUAWEI_POINTCUT)
    @Nullable
    public Object fetchHuaweiAdid(@Nullable ProceedingJoinPoint joinPoint) {

        Debug.e("jdoe", "Appsflyer fetch huawei adid: return null always");

        // Never proceeds, so the OAID client's fetch never runs and callers always receive null.
        return null;
    }

    @Around(RENDER_PROCESS_GONE_POINTCUT)
    public boolean aroundRenderProcessGone(@Nullable ProceedingJoinPoint joinPoint) {
        ViewUtils.log(">>>enter aroundRenderProcessGone>>>>" + (joinPoint != null && joinPoint.getArgs() != null ? joinPoint.getArgs().length : null), "rroe");
        if(joinPoint!=null){
            Object[] args=joinPoint.getArgs();
            if(args!=null){
                try {
                    // getOrNull returns null for an empty array instead of throwing, and a
                    // non-WebView first argument is treated the same way.
                    WebView webView=ArraysKt.getOrNull(args,0) instanceof WebView? (WebView) ArraysKt.getOrNull(args,0):null;
                    ViewGroup viewGroup=webView!=null?webView.getParent() instanceof ViewGroup?(ViewGroup) webView.getParent():null:null;
                    if (viewGroup != null) {
                        // remove view first:
                        viewGroup.removeView(webView);
                    }
                    if(webView!=null){
                        webView.destroy();
                    }

                }catch (Throwable throwable){
                    // ignored, the current activity is finished below in any case
                }finally {
                    // Runs in finally, so the current activity is finished even when detaching or
                    // destroying the WebView threw.
                    Activity activity= ActivityStackTracker.getInstance().getCurrentActivity();
                    if(activity!=null){
                        activity.finish();
                    }
                }
                // Set only when an arguments array exists, after the teardown above whether or not
                // it failed.
                CrashInfoCollector.getInstance().renderProcessGone = true;

            }

        }
        // True is returned even when joinPoint is null; for onRenderProcessGone this tells the
        // WebView framework the app handled the loss, so the app process is not killed.
        return true;
    }

    // ---------------------------------------------------------------- names used by woven code

    /** Same as {@link #getInstance()}; the accessor AspectJ-woven call sites use. */
    @NonNull
    public static MethodAspect aspectOf() {
        return getInstance();
    }

    /** AspectJ's check whether the aspect instance exists. */
    public static boolean hasAspect() {
        return isInstalled();
    }

    /** Same as {@link #aroundReflectInvoke}. */
    public Object aroundMethodCall(@NonNull ProceedingJoinPoint joinPoint) {
        // These delegating methods carry no @Around annotation, so they act only when called
        // directly.
        return aroundReflectInvoke(joinPoint);
    }

    /** Same as {@link #aroundReflectInvoke}. */
    public Object aroundInvoke(@NonNull ProceedingJoinPoint joinPoint) {
        return aroundReflectInvoke(joinPoint);
    }

    /** Same as {@link #aroundSystemSettingsGetString}. */
    public Object aroundSettingsGetString(@Nullable ProceedingJoinPoint joinPoint) {
        return aroundSystemSettingsGetString(joinPoint);
    }

    /** Same as {@link #aroundSecureSettingsGetString}. */
    public Object aroundSettingsSecureGetString(@Nullable ProceedingJoinPoint joinPoint) {
        return aroundSecureSettingsGetString(joinPoint);
    }

    /** Same as {@link #aroundInstalledPackages}. */
    public Object aroundGetInstalledPackages(@Nullable ProceedingJoinPoint joinPoint) {
        return aroundInstalledPackages(joinPoint);
    }

    /**
     * Same as {@link #aroundReflectInvoke}; as the advice around Method.invoke, its woven call
     * sites handle invoke's own exceptions.
     */
    public Object aroundMethodInvoke(@NonNull ProceedingJoinPoint joinPoint)
            throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
        return aroundReflectInvoke(joinPoint);
    }

    /** Same as {@link #aroundActiveNetworkInfo}. */
    public Object aroundGetActiveNetworkInfo(@Nullable ProceedingJoinPoint joinPoint) {
        return aroundActiveNetworkInfo(joinPoint);
    }
}
