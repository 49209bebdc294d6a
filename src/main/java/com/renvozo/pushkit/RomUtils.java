/*
 * Probes the device and package state for the push code. It checks whether a named process,
 * service or task is running, detects the ROM type from build properties, reads notification
 * permission, resolves intents to components and keeps push tokens as marker files on shared
 * storage. Reflective calls to SystemProperties.get and AppOpsManager.checkOpNoThrow go through
 * MethodAspect.aroundInvoke, using join point parts that the static initializer builds before any
 * helper can run. Token save, read and delete all rely on one directory path and on storing each
 * token reversed as a file name. Reflected notification fields are looked up on first use and then
 * cached in static fields.
 */
package com.renvozo.pushkit;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.hubble.Hubble;
import com.res.ANRTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class RomUtils {
    /**
     * Build property keys read by isMiui and isEmui; the values are assigned in the static block
     * just below.
     */
    private static final String PROP_MIUI_STORAGE;
    private static final String PROP_MIUI_VERSION_CODE;
    private static final String PROP_MIUI_VERSION_NAME;
    private static final String PROP_HW_EMUI_API_LEVEL;
    static {
        PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
        PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
        PROP_MIUI_STORAGE = "ro.miui.internal.storage";
        PROP_HW_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    }
    /**
     * Field handles cached by setFlymeNotificationIcon. internalAppField and
     * notificationBitmapIconField are resolved together in one branch, so a null internalAppField
     * means both still need lookup.
     */
    private static Field flymeNotificationField;
    private static Field internalAppField;
    private static Field notificationBitmapIconField;

    public static final String HUAWEI_BRAND = "Huawei".toLowerCase();
    public static final String HONOR_BRAND = "Honor".toLowerCase();

    static {
        // Runs at class load, so the three join point parts exist before getSystemProperty,
        // getHwEmuiApiLevel or isNotificationEnabled can call Factory.makeJP with them.
        ANRTrace.e(53733);
        initJoinPoints();
        ANRTrace.a(53733);
    }

    //region Join Point
    private static JoinPoint.StaticPart systemPropertyJoinPoint;
    /**
     * Each part describes a call to Method.invoke and belongs to one reflective helper: system
     * property read, API level read and notification op check.
     */
    private static JoinPoint.StaticPart hwEmuiLevelJoinPoint;
    private static JoinPoint.StaticPart notificationCheckJoinPoint;

    /**
     * All three parts use the same Method.invoke signature and differ only in their last position
     * argument. Each call site later joins its part with the target, method and arguments through
     * Factory.makeJP.
     */
    private static void initJoinPoints() {
        ANRTrace.e(53737);
        Factory factory = new Factory("OSUtil.java", RomUtils.class);

        systemPropertyJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 113);

        hwEmuiLevelJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 137);

        notificationCheckJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 204);
        ANRTrace.a(53737);
    }
    //endregion

    public static boolean isProcessRunningByPs(final String processName) {
        ANRTrace.e(53723);
        if (TextUtils.isEmpty(processName)) {
            ANRTrace.a(53723);
            return false;
        }

        boolean supportPidOf = false;
        String process;
        if (Build.VERSION.SDK_INT >= 24) {
            supportPidOf = true;
            process = "pidof " + processName;
        } else {
            int maxIndex = 15;
            int start = Math.max(0, processName.length() - maxIndex);
            process = processName.substring(start, processName.length());
            process = "ps " + process;
        }
        BufferedSource source = null;
        boolean ret = false;
        try {
            // Reads the command's whole standard output as UTF-8. Any exception is logged and
            // leaves ret false.
            source = Okio.buffer(Okio.source(Runtime.getRuntime().exec(process).getInputStream()));
            String line = source.readUtf8();
            if (!TextUtils.isEmpty(line)) {
                if (!supportPidOf) {
                    ret = line.contains(processName);
                } else {
                    ret = true;
                }
            }
        } catch (Exception e) {
            PushKitUtil.getLogger().error("process running", e);
        } finally {
            // Closes the source on every path, including after an exception, and marks the exit in
            // the finally block so the early-return paths and this path stay paired.
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            ANRTrace.a(53723);
        }
        return ret;
    }

    /**
     * Asks for up to 100 running tasks and returns true when a task's base activity belongs to
     * exactly the given package. A null or empty list returns false.
     */
    public static boolean isTaskRunning(Context context, String packageName) {
        ANRTrace.e(53725);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> infos = activityManager.getRunningTasks(100);

        if (infos == null || infos.size() <= 0) {
            ANRTrace.a(53725);
            return false;
        }

        for (ActivityManager.RunningTaskInfo info : infos) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                ANRTrace.a(53725);
                return true;
            }
        }
        ANRTrace.a(53725);
        return false;
    }

    /**
     * Asks for up to 200 running services and matches by substring on each service's process name.
     * For example, "push" matches "com.a.push:svc". Entries with a null process are skipped.
     */
    public static boolean isServiceRunning(Context context, String processName) {
        ANRTrace.e(53724);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> infos = activityManager.getRunningServices(200);

        if (infos.size() <= 0) {
            ANRTrace.a(53724);
            return false;
        }

        for (ActivityManager.RunningServiceInfo info : infos) {
            String process = info.process;
            if (process != null && process.contains(processName)) {
                ANRTrace.a(53724);
                return true;
            }
        }
        ANRTrace.a(53724);
        return false;
    }

    /**
     * Walks the running app processes and matches by substring on the process name. A null or
     * empty list returns false.
     */
    public static boolean isProcessRunning(Context context, String processName) {
        ANRTrace.e(53726);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

        if (processes == null || processes.size() == 0) {
            ANRTrace.a(53726);
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo info : processes) {
            String process = info.processName;
            if (process != null && process.contains(processName)) {
                ANRTrace.a(53726);
                return true;
            }
        }
        ANRTrace.a(53726);
        return false;
    }

    /**
     * Tries four checks in order and stops at the first true one. The shell-based ps/pidof check
     * runs only when the three ActivityManager queries all fail. The same string is passed to
     * isTaskRunning, which compares it for an exact package-name match rather than a substring.
     */
    public static boolean isAppRunning(Context context, String processName) {
        ANRTrace.e(53722);
        boolean result = isServiceRunning(context, processName);
        if (!result)
            result = isProcessRunning(context, processName);
        if (!result)
            result = isTaskRunning(context, processName);
        if (!result)
            result = isProcessRunningByPs(processName);
        ANRTrace.a(53722);
        return result;
    }

    /**
     * True when the API-level build property has a value in BuildProp. The result is logged at
     * debug level.
     */
    public static final boolean isEmui() {
        ANRTrace.e(53707);
        boolean result = hasAllSystemProperties(PROP_HW_EMUI_API_LEVEL);
        PushKitUtil.getLogger().debug(" isEMUI = " + result);
        ANRTrace.a(53707);
        return result;
    }

    public static final boolean isMiui() {
        ANRTrace.e(53708);
        // All three keys must be present; one missing key makes the result false.
        boolean result = hasAllSystemProperties(PROP_MIUI_VERSION_CODE, PROP_MIUI_VERSION_NAME, PROP_MIUI_STORAGE);
        PushKitUtil.getLogger().debug(" isMIUI = " + result);
        ANRTrace.a(53708);
        return result;
    }

    /**
     * Reads the display id through the reflected SystemProperties.get and lowercases it before the
     * substring test. getSystemProperty can return null, and TextUtils.isEmpty treats null as
     * empty, so both null and "" give false.
     */
    public static boolean isFlyme() {
        ANRTrace.e(53709);
        String buildVersion = getSystemProperty("ro.build.display.id", "");
        boolean result = !TextUtils.isEmpty(buildVersion) && buildVersion.toLowerCase().contains("flyme");
        ANRTrace.a(53709);
        return result;
    }

    /**
     * Calls Hubble.init with null arguments only as a probe. Any Throwable, Errors included, means
     * the library is treated as unsupported.
     */
    public static boolean isHubbleSupported() {
        ANRTrace.e(53729);
        try {
            Hubble.init(null, null);
        } catch (Throwable throwable) {
            PushKitUtil.getLogger().error("isHubbleSupport=false" + throwable.getMessage());
            ANRTrace.a(53729);
            return false;
        }
        ANRTrace.a(53729);
        return true;
    }

    /**
     * Looks up SystemProperties.get(String, String) by reflection and builds a full join point
     * from systemPropertyJoinPoint. The actual Method.invoke runs inside the closure handed to
     * aroundInvoke. When the class or method cannot be found, or an argument is rejected, it
     * returns null instead of defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        ANRTrace.e(53710);
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            Object[] args = new Object[]{key, defaultValue};
            JoinPoint joinPoint = Factory.makeJP(systemPropertyJoinPoint, null, get, clz, args);
            String value = (String) MethodAspect.aspectOf().aroundInvoke(new SystemPropertyGetClosure(new Object[]{get, clz, args, joinPoint}).linkClosureAndJoinPoint(16));
            ANRTrace.a(53710);
            return value;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException e) {
            PushKitUtil.getLogger().error("getSysProperty", e);
            ANRTrace.a(53710);
            return null;
        } catch (Exception e) {
            // the reflective call's checked exceptions can arrive undeclared through the aspect
            if (!(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                // Other checked and runtime exceptions are rethrown unchanged. The throw keyword
                // is there only so the compiler treats this path as ending.
                throw sneakyThrow(e);
            }
            PushKitUtil.getLogger().error("getSysProperty", e);
            ANRTrace.a(53710);
            return null;
        }
    }

    /**
     * Returns true only when every key has a non-null value in BuildProp, stopping at the first
     * missing one. With no keys the loop is skipped and the result is true. An IOException from
     * loading the properties counts as absent.
     */
    private static boolean hasAllSystemProperties(String... keys) {
        ANRTrace.e(53706);
        try {
            BuildProp buildProp = BuildProp.getInstance();
            for (String key : keys) {
                Object val = buildProp.getProperty(key);
                if (val == null) {
                    ANRTrace.a(53706);
                    return false;
                }
            }
            ANRTrace.a(53706);
            return true;
        } catch (IOException e) {
            ANRTrace.a(53706);
            return false;
        }
    }

    /**
     * Lists the per-package token directory and reverses each file name back into a token, so file
     * "cba" yields token "abc". Every token except expect is returned. It returns null when
     * context is null, expect is empty, or the directory is missing or empty. After a Throwable it
     * returns whatever list has been built so far.
     */
    public static List<String> readTokensFromSdcard(Context context, String expect) {
        ANRTrace.e(53731);
        if (context == null || TextUtils.isEmpty(expect)) {
            ANRTrace.a(53731);
            return null;
        }

        List<String> tokens = new LinkedList<>();
        String path = "/sdcard/.push/.thor_history" + File.separator + context.getPackageName();
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                ANRTrace.a(53731);
                return null;
            }
            // dir.list() gives null when the path is not a directory or cannot be read. That case
            // is handled like an empty directory.
            String[] namespace = dir.list();
            if (namespace == null || namespace.length == 0) {
                ANRTrace.a(53731);
                return null;
            }

            for (String file : namespace) {
                // The reversal undoes the one saveTokenToSdcard applies, so the two must stay in
                // step.
                String name = new StringBuilder(file).reverse().toString();
                if (!expect.equals(name)) {
                    tokens.add(name);
                }
            }
        } catch (Throwable e) {
            PushKitUtil.getLogger().error("readTokenAtSDCard error" +
                    e.getClass().getName() + " " + e.getMessage());
        }
        ANRTrace.a(53731);
        return tokens;
    }

    /**
     * Deletes the marker file for each token by rebuilding its reversed file name under the same
     * per-package directory. Missing files are skipped. A Throwable stops the loop, so later
     * tokens are left in place, and the error is logged.
     */
    public static void deleteTokensFromSdcard(Context context, List<String> tokens) {
        ANRTrace.e(53732);
        if (context == null) {
            ANRTrace.a(53732);
            return;
        }

        if (tokens == null || tokens.size() == 0) {
            ANRTrace.a(53732);
            return;
        }

        try {
            for (String token : tokens) {
                String reversedToken = new StringBuilder(token).reverse().toString();
                String dirPath = "/sdcard/.push/.thor_history" + File.separator + context.getPackageName();
                String path = dirPath + File.separator + reversedToken;
                File file = new File(path);
                if (file.exists()) {
                    boolean result = file.delete();
                    PushKitUtil.getLogger().debug("deleteTokenAtSDCard result=" + result + " token=" + token);
                }
            }
        } catch (Throwable e) {
            PushKitUtil.getLogger().error("deleteTokenAtSDCard error" +
                    e.getClass().getName() + " " + e.getMessage());
        }
        ANRTrace.a(53732);
    }

    /**
     * Creates the directory if needed, then an empty file named by the reversed token. An existing
     * file is left alone, so saving the same token twice changes nothing. Null context or empty
     * token returns at once, and any Throwable is only logged.
     */
    public static void saveTokenToSdcard(Context context, String token) {
        ANRTrace.e(53730);
        if (context == null) {
            ANRTrace.a(53730);
            return;
        }

        if (TextUtils.isEmpty(token)) {
            ANRTrace.a(53730);
            return;
        }

        String reversedToken = new StringBuilder(token).reverse().toString();
        File tokenFile;
        String dirPath = "/sdcard/.push/.thor_history" + File.separator + context.getPackageName();
        String path = dirPath + File.separator + reversedToken;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // The boolean result of mkdirs is ignored. If the directory still does not exist,
                // createNewFile throws and the catch below logs it.
                dir.mkdirs();
            }
            tokenFile = new File(path);
            if (!tokenFile.exists()) {
                boolean result = tokenFile.createNewFile();
                PushKitUtil.getLogger().debug("writeToken2SDCard result=" + result);
            }
        } catch (Throwable e) {
            PushKitUtil.getLogger().error("writeToken2SDCard error" +
                    e.getClass().getName() + " " + e.getMessage());
        }
        ANRTrace.a(53730);
    }

    /**
     * Returns null when the package is not installed or its icon is not a BitmapDrawable, because
     * the failed cast throws and is caught with the rest.
     */
    public static Bitmap getAppIcon(Context context, String packageName) {
        ANRTrace.e(53719);
        Bitmap bitmap;
        try {
            bitmap = ((BitmapDrawable) context.getPackageManager().getApplicationIcon(packageName)).getBitmap();
        } catch (Throwable e) {
            bitmap = null;
        }
        ANRTrace.a(53719);
        return bitmap;
    }

    /**
     * Queries activities with MATCH_ALL and returns the package and class name of the first match
     * in the order PackageManager gives. It returns null when nothing matches.
     */
    public static Pair<String, String> resolveActivity(Context context, Intent targetIntent) {
        ANRTrace.e(53717);
        PackageManager pm = context.getPackageManager();
        int flags = PackageManager.MATCH_ALL;
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(targetIntent, flags);
        if (resolveInfos != null && resolveInfos.size() != 0) {
            ActivityInfo info = resolveInfos.get(0).activityInfo;
            Pair pair = new Pair(info.packageName, info.name);
            ANRTrace.a(53717);
            return pair;
        }
        ANRTrace.a(53717);
        return null;
    }

    /**
     * Same as resolveActivity, but for services: the first match's package and class name, or
     * null.
     */
    public static Pair<String, String> resolveService(Context context, Intent targetIntent) {
        ANRTrace.e(53718);
        PackageManager pm = context.getPackageManager();
        int flags = PackageManager.MATCH_ALL;
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(targetIntent, flags);
        if (resolveInfos != null && resolveInfos.size() != 0) {
            ServiceInfo info = resolveInfos.get(0).serviceInfo;
            Pair pair = new Pair(info.packageName, info.name);
            ANRTrace.a(53718);
            return pair;
        }
        ANRTrace.a(53718);
        return null;
    }

    /**
     * Builds an implicit intent with the custom action and the default category, limited to the
     * given package, and resolves it to an activity.
     */
    public static Pair<String, String> resolveLightPushReceiver(Context context, String packageName) {
        ANRTrace.e(53727);
        Intent targetIntent = new Intent("action.send.light.push");
        targetIntent.addCategory(Intent.CATEGORY_DEFAULT);
        targetIntent.setPackage(packageName);
        Pair<String, String> pair = resolveActivity(context, targetIntent);
        ANRTrace.a(53727);
        return pair;
    }

    /**
     * Parses the string as a URI and resolves an ACTION_VIEW intent for that data, limited to the
     * given package.
     */
    public static Pair<String, String> resolveViewIntent(Context context, String packageName, String intent) {
        ANRTrace.e(53728);
        Uri uri = Uri.parse(intent);
        Intent targetIntent = new Intent(Intent.ACTION_VIEW);
        targetIntent.setPackage(packageName);
        targetIntent.setData(uri);
        Pair<String, String> pair = resolveActivity(context, targetIntent);
        ANRTrace.a(53728);
        return pair;
    }

    /**
     * Reaches a vendor-specific notification extension through reflection. It sets the extension's
     * internalApp field to 1 and, when a bitmap is given, its bitmap icon. Any exception, for
     * example fields that do not exist on this ROM, is logged and ignored. internalApp may already
     * be set when a later step fails.
     */
    public static void setFlymeNotificationIcon(Notification notification, Bitmap bitmap) {
        ANRTrace.e(53721);
        try {
            if (flymeNotificationField == null) {
                flymeNotificationField = Notification.class.getDeclaredField("mFlymeNotification");
            }
            if (internalAppField == null) {
                Class<?> notificationExtClass = Class.forName("android.app.NotificationExt");
                internalAppField = notificationExtClass.getDeclaredField("internalApp");
                internalAppField.setAccessible(true);
                notificationBitmapIconField = notificationExtClass.getDeclaredField("notificationBitmapIcon");
                notificationBitmapIconField.setAccessible(true);
            }

            Object mFlymeNotification = flymeNotificationField.get(notification);
            internalAppField.set(mFlymeNotification, 1);
            if (bitmap != null) {
                notificationBitmapIconField.set(mFlymeNotification, bitmap);
            }
        } catch (Exception e) {
            PushKitUtil.getLogger().error("flymeNotification", e);
        }
        ANRTrace.a(53721);
    }

    /**
     * Reads the API-level build property through the reflected SystemProperties.get(String) inside
     * the aspect and parses it as an int. Any exception returns 0; for example, an empty value
     * makes parseInt throw NumberFormatException.
     */
    public static int getHwEmuiApiLevel(Context context) {
        ANRTrace.e(53711);
        int apiLevel = 0;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            Object[] args = new Object[]{"ro.build.hw_emui_api_level"};
            JoinPoint joinPoint = Factory.makeJP(hwEmuiLevelJoinPoint, null, method, clz, args);
            Object o = MethodAspect.aspectOf().aroundInvoke(new HwEmuiPropertyGetClosure(new Object[]{method, clz, args, joinPoint}).linkClosureAndJoinPoint(16));
            apiLevel = Integer.parseInt((String) o);
        } catch (Exception e) {
            ANRTrace.a(53711);
            return apiLevel;
        }
        ANRTrace.a(53711);
        return apiLevel;
    }

    public static int getResourceId(Context context, String name, String defType) {
        ANRTrace.e(53720);
        // getIdentifier returns 0 when no resource of that name and type exists in the app's own
        // package.
        int identifier = context.getResources().getIdentifier(name, defType, context.getPackageName());
        ANRTrace.a(53720);
        return identifier;
    }

    /**
     * Returns the installed version code of the named system package, or 0 when it is absent,
     * because NameNotFoundException is caught as a Throwable.
     */
    public static int getXiaomiServiceVersionCode(Context context) {
        ANRTrace.e(53713);
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.xiaomi.xmsf", 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Throwable e) {
            ANRTrace.a(53713);
            return versionCode;
        }
        ANRTrace.a(53713);
        return versionCode;
    }

    /**
     * Same lookup as getXiaomiServiceVersionCode for a different package: 0 when it is missing or
     * the lookup throws.
     */
    public static int getHuaweiIdVersionCode(Context context) {
        ANRTrace.e(53712);
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hwid", 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Throwable e) {
            ANRTrace.a(53712);
            return versionCode;
        }
        ANRTrace.a(53712);
        return versionCode;
    }

    /**
     * Returns Build.DISPLAY, falling back to an empty string if reading it throws.
     */
    public static String getBuildDisplay(Context context) {
        ANRTrace.e(53716);
        String buildDisplay = "";
        try {
            buildDisplay = Build.DISPLAY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(53716);
        return buildDisplay;
    }

    //region Notification
    public static int getNotificationStatus(Context context) {
        ANRTrace.e(53715);
        boolean enable = isNotificationEnabled(context);
        int notificationStatus = 1;
        if (enable) {
            if (PushPrefs.getInstance().getShowNewNotification() == 1) {
                notificationStatus = 0;
            }
        }
        ANRTrace.a(53715);
        return notificationStatus;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        ANRTrace.e(53714);
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            boolean enabled = true;
            try {
                enabled = notificationManager.areNotificationsEnabled();
            } catch (Throwable e) {
                // on failure the notifications count as enabled
            }
            ANRTrace.a(53714);
            return enabled;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                boolean mode = false;
                try {
                    Object[] args = new Object[]{value, uid, pkg};
                    JoinPoint joinPoint = Factory.makeJP(notificationCheckJoinPoint, null, checkOpNoThrowMethod, appOps, args);
                    int ret = (Integer) MethodAspect.aspectOf()
                            .aroundInvoke(new NotificationCheckClosure(new Object[]{checkOpNoThrowMethod, appOps,
                                    args,
                                    joinPoint}).linkClosureAndJoinPoint(16));
                    // A mode of 0 is AppOpsManager.MODE_ALLOWED. Any other mode, such as ignored
                    // or errored, counts as disabled.
                    mode = ret == 0;
                } catch (Exception e) {
                    // reflection exceptions can arrive undeclared through the aspect
                    if (!(e instanceof RuntimeException) && !(e instanceof ClassNotFoundException)
                            && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException)
                            && !(e instanceof InvocationTargetException) && !(e instanceof IllegalAccessException)) {
                        // Reflection and runtime failures from the invoke count as enabled. Any
                        // other exception is rethrown unchanged.
                        throw sneakyThrow(e);
                    }
                    ANRTrace.a(53714);
                    return true;
                }
                ANRTrace.a(53714);
                return mode;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException | RuntimeException e) {
                ANRTrace.a(53714);
                return true;
            }
        }
        ANRTrace.a(53714);
        return true;
    }

    //endregion

    //region ajc supports for aspect

    static final Object invokeNotificationCheck(Method method, Object obj, Object[] args, final JoinPoint joinPoint) {
        try {
            ANRTrace.e(53734);
            Object result = method.invoke(obj, args);
            ANRTrace.a(53734);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the reflective SystemProperties.get call and rethrows any Throwable undeclared.
     * getSystemProperty sorts out the types it receives.
     */
    static final Object invokeSystemPropertyGet(Method method, Object obj, Object[] args, final JoinPoint joinPoint) {
        try {
            ANRTrace.e(53735);
            Object result = method.invoke(obj, args);
            ANRTrace.a(53735);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the reflective single-argument SystemProperties.get call. Any Throwable is rethrown
     * undeclared, and getHwEmuiApiLevel turns it into 0.
     */
    static final Object invokeHwEmuiPropertyGet(Method method, Object obj, Object[] args, final JoinPoint joinPoint) {
        try {
            ANRTrace.e(53736);
            Object result = method.invoke(obj, args);
            ANRTrace.a(53736);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write "throw sneakyThrow(e)" so the compiler knows that path
        // ends.
        throw (T) thrown;
    }
    //endregion ajc supports for aspect
}
