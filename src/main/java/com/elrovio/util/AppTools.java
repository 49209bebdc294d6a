/*
 * Static helpers for an Android app that gate features by device, channel and OS version, adjust
 * windows and settings files, test whether the native libraries load, and patch framework
 * internals by reflection (the main-thread handler, the QueuedWork lists, the main message queue
 * and WebView lock files). Every method brackets its body with ANRTrace.enter and ANRTrace.exit
 * using one id per method, so any new return path must call exit with the same id first. The
 * reflective invoke calls and the installed-package query pass through MethodAspect, using
 * JoinPoint static parts that the static initializer builds once before any method can run. The
 * gating helpers chain: the device-id and model checks go through isAllowedByMode, and the OS
 * version check goes through isVersionInRange, which uses compareVersions. replaceHandlerCallback
 * installs handleClearQueueMessage, so clearQueuedWorkFinishers runs before each message the main
 * handler receives.
 */
package com.elrovio.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.aspect.MethodAspect;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.util.notch.NotchHelper;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.channel.ChannelConfigLoader;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import app.settings.CameraConfig2;
import app.core.context.AppContext;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AppTools {
    public static final String CHANNEL_GOOGLE_PLAY = "googleplay";

    /**
     * Values for the mode argument of isAllowedByMode, whose case labels 0, 1 and 2 match these
     * constants: allow all, allow only listed values, allow only unlisted values.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_INCLUDE = 1;
    public static final int MODE_EXCLUDE = 2;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds. The product fits in int before it widens to
     * long.
     */
    private final static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Shared native-library flag. The static initializer sets it to true, checkNativeLibs rewrites
     * it after each probe, and isSoLoaded reads it.
     */
    private static boolean soLoaded;

    static{
        // Runs once at class load. The join-point static parts must exist before
        // finishPendingActivity, replaceHandlerCallback, stopFinalizerWatchdogDaemon or
        // isPackageInstalled pass them to Factory.makeJP.
        ANRTrace.enter(10411);
        //初始化AspectJ切点
        initJoinPoints();
        // Starts optimistic: until checkNativeLibs runs, isSoLoaded reports true.
        soLoaded = true;
        ANRTrace.exit(10411);
    }

    /**
     * Returns the last stored flag without probing the libraries again; call checkNativeLibs to
     * refresh it.
     */
    public static boolean isSoLoaded() {
        ANRTrace.enter(10406);
        boolean loaded = soLoaded;
        ANRTrace.exit(10406);
        return loaded;
    }

    /**
     * This is the release build: debug-only paths (short expiry times, debug logs) stay off.
     */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isFeatureDisabled() {
        ANRTrace.enter(10379);
        ANRTrace.exit(10379);
        return false;
    }

    public static boolean isTestFeatureDisabled() {
        ANRTrace.enter(10378);
        ANRTrace.exit(10378);
        return false;
    }

    /**
     * A null context counts as destroyed, and any non-Activity context (for example an
     * Application) counts as alive. Only an Activity that is finishing or already destroyed
     * returns true.
     */
    public static boolean isActivityDestroyed(Context context) {
        ANRTrace.enter(10392);
        if (context == null) {
            ANRTrace.exit(10392);
            return true;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            boolean destroyed = activity.isFinishing() || activity.isDestroyed();
            ANRTrace.exit(10392);
            return destroyed;
        } else {
            ANRTrace.exit(10392);
            return false;
        }
    }


    /**
     * Lower-cases Build.MODEL and checks for the substring, so any model name containing it
     * matches in any letter case.
     */
    public static boolean isJ250Model() {
        ANRTrace.enter(10400);
        String model = Build.MODEL;
        boolean contains = model.toLowerCase().contains("j250");
        ANRTrace.exit(10400);
        return contains;
    }

    public static boolean isMotoModel() {
        ANRTrace.enter(10399);
        String model = Build.MODEL;
        boolean contains = model.toLowerCase().contains("moto");
        ANRTrace.exit(10399);
        return contains;
    }

    /**
     * True while BaseActivity reports at least one resumed instance; a count of 0 means no such
     * activity is in the foreground.
     */
    public static boolean hasActiveBaseActivity() {
        ANRTrace.enter(10376);
        boolean active = BaseActivity.getResumeCount() > 0;
        ANRTrace.exit(10376);
        return active;
    }

    /**
     * Formats both instants as year:month:day in the default time zone and compares the strings.
     * For example, 23:59 and 00:01 on the next local day give different strings and return false,
     * even though they are two minutes apart.
     */
    public static boolean isSameDay(long time1, long time2) {
        ANRTrace.enter(10391);
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd");
        boolean isSameDay = format.format(time1).equals(format.format(time2)) ? true : false;
        ANRTrace.exit(10391);
        return isSameDay;
    }

    public static boolean isScrawlUnsupported(Context context) {
        ANRTrace.enter(10380);
        if (context == null) {
            ANRTrace.exit(10380);
            return false;
        } else {
            // Needs both an SDK level of 10 or lower and the model followed by a comma appearing
            // in the unable_scrawl string. The resource therefore lists models each ending in a
            // comma, and the comma stops one model from matching a longer name that starts with
            // it.
            boolean unsupported = Build.VERSION.SDK_INT <= 10 && context.getString(ResSTRING.unable_scrawl).contains(Build.MODEL + ",");
            ANRTrace.exit(10380);
            return unsupported;
        }
    }

    /**
     * Case-insensitive substring match against two fixed model codes; any other model returns
     * false.
     */
    public static boolean isSamsungModelListed() {
        ANRTrace.enter(10401);
        String model = Build.MODEL;
        boolean listed = model.toLowerCase().contains("sm-g610f") || model.toLowerCase().contains("sm-j730gm");
        ANRTrace.exit(10401);
        return listed;
    }


    /**
     * getDeviceId returns the channel string, so this method matches the channel against the list.
     * A null context gives a null value, which MODE_INCLUDE rejects unless the list holds null.
     */
    public static boolean isAllowedByDeviceId(Context context, int mode, List<String> list) {
        ANRTrace.enter(10385);
        boolean allowed = isAllowedByMode(mode, getDeviceId(context), list);
        ANRTrace.exit(10385);
        return allowed;
    }

    public static boolean isAllowedByModel(Context context, int mode, List<String> list) {
        ANRTrace.enter(10388);
        String model = Build.MODEL;
        // With no model name the check passes instead of rejecting the device.
        if(TextUtils.isEmpty(model)) {
            ANRTrace.exit(10388);
            return true;
        } else {
            boolean allowed = isAllowedByMode(mode, model, list);
            ANRTrace.exit(10388);
            return allowed;
        }
    }

    /**
     * Mode 0 always allows. Mode 1 allows only when a non-null list contains the value. Mode 2
     * allows only when a non-null list lacks it, so a null list rejects in both modes 1 and 2. Any
     * other mode falls through with the default true. Example: mode 2 with list ["a"] gives true
     * for "b" and false for "a".
     */
    public static boolean isAllowedByMode(int mode, String value, List<String> list) {
        ANRTrace.enter(10386);
        boolean allowed = true;
        switch(mode) {
            case 0:
                allowed = true;
                break;
            case 1:
                if(list == null || !list.contains(value)) {
                    allowed = false;
                }
                break;
            // There is no break here, but this is the last case, so nothing falls through.
            case 2:
                if(list != null && !list.contains(value)) {
                    allowed = true;
                } else {
                    allowed = false;
                }
        }
        ANRTrace.exit(10386);
        return allowed;
    }

    /**
     * An empty Build.VERSION.RELEASE passes. Otherwise the release string is checked against the
     * bounds under the mode rules of isVersionInRange.
     */
    public static boolean isAndroidVersionAllowed(int mode, String minVersion, String maxVersion) {
        ANRTrace.enter(10387);
        String release = Build.VERSION.RELEASE;
        if(TextUtils.isEmpty(release)) {
            ANRTrace.exit(10387);
            return true;
        } else {
            boolean allowed = isVersionInRange(mode, release, maxVersion, minVersion);
            ANRTrace.exit(10387);
            return allowed;
        }
    }

    /**
     * Only versionCode 48 triggers the migration; every other code leaves the files untouched.
     */
    public static void migratePrefsFile(Context context, int versionCode) {
        ANRTrace.enter(10372);
        if (versionCode == 48) {
            // getDir returns, and creates if needed, a directory named with an app_ prefix.
            // Removing "app_" from the path yields the package's shared_prefs folder, which holds
            // the preference XML files.
            String packageDir = context.getDir("shared_prefs", Context.MODE_PRIVATE).getPath().replace("app_", "");
            File oldMakeupPrefs = new File(packageDir + "/com.elrovio.makeup.b.xml");
            if (oldMakeupPrefs.exists()) {
                boolean rename = oldMakeupPrefs.renameTo(new File(packageDir + "/MakeupConfig.xml"));
                // A failed rename is only logged. The old file stays in place and the method still
                // returns normally.
                if (!rename) {
                    Debug.e("rvt log", "renameTo failure");
                }
            }
        }
        ANRTrace.exit(10372);
    }

    /**
     * Writes fixed theme and picture-filter ids into CameraConfig2 through the application
     * context, whatever values were stored before.
     */
    public static void initNativeSettings() {
        ANRTrace.enter(10371);
        CameraConfig2.setChosenTheme(AppContext.getContext(), 5016);
        CameraConfig2.setPictureFilterId(AppContext.getContext(), 1191);
        ANRTrace.exit(10371);
    }

    /**
     * Resets the native settings only for version codes below 6500; newer codes keep their stored
     * choices.
     */
    public static void initNativeSettingsIfOld(Context context, int versionCode) {
        ANRTrace.enter(10370);
        if (versionCode < 6500) {
            initNativeSettings();
        }
        ANRTrace.exit(10370);
    }

    /**
     * 如果当前系统亮度低于0.5,将亮度提升到0.5
     */
    public static void ensureMinBrightness(Window window, ContentResolver contentResolver, Context context) {
        ANRTrace.enter(10382);
        // This exact model name, in any case, is skipped before the window is touched.
        if ("XT1032".equalsIgnoreCase(Build.MODEL)) {
            ANRTrace.exit(10382);
            return;
        }
        // Stays 0 if the setting cannot be read, so the brightness floor is then always applied.
        float brightness = 0;
        try {
            // The system setting runs from 0 to 255. Dividing by 255F maps it to 0..1: for example
            // 100 gives about 0.39, which is below 0.5, so the window is raised to 0.5.
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255F;
        } catch (Settings.SettingNotFoundException e) {
            Debug.logThrowable(e);
        }
        // Only this window's brightness override changes; the system brightness setting is left as
        // it is.
        if (brightness < 0.5f) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = 0.5f;
            window.setAttributes(params);
        }
        ANRTrace.exit(10382);
    }

    /**
     * 保持屏幕亮起
     */
    public static void keepScreenOn(Window window) {
        ANRTrace.enter(10381);
        // The mask equals the flag, so only the keep-screen-on bit is set and all other window
        // flags are kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ANRTrace.exit(10381);
    }


    /**
     * Reads the daemon's static INSTANCE by reflection. If that fails, it logs and returns.
     * Otherwise it first clears the inherited thread field and falls back to calling the inherited
     * stop method.
     */
    public static void stopFinalizerWatchdogDaemon() {
        ANRTrace.enter(10396);
        Class<?> clazz;
        Object fieldInstance;
        try {
            // The nested class is looked up by its binary name, hence the dollar sign.
            clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            final Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            fieldInstance = field.get(null);
        } catch (Throwable e) {
            Debug.printThrowable("stopFinalizerWatchdogDaemonThread", e);
            ANRTrace.exit(10396);
            return;
        }

        try {
            // thread is declared on the superclass, so getDeclaredField must be called there and
            // not on the daemon class itself.
            final Field fieldThread = clazz.getSuperclass().getDeclaredField("thread");
            fieldThread.setAccessible(true);
            fieldThread.set(fieldInstance, null);
        } catch (Throwable e) {
            try {
                // Fallback when the thread field is missing or cannot be written. stop() is
                // invoked through MethodAspect with the join point built for it, and any failure
                // here is swallowed.
                final Method methodStop = clazz.getSuperclass().getDeclaredMethod("stop");
                methodStop.setAccessible(true);
                Object[] args = new Object[0];
                JoinPoint joinPoint = Factory.makeJP(joinPointFinishLoopInvoke, null, methodStop, fieldInstance, args);
                MethodAspect.getInstance().aroundReflectInvoke(new ReflectiveCall(new Object[]{methodStop, fieldInstance, args, joinPoint}).linkClosureAndJoinPoint(16));
            } catch (Throwable e1) {
            }
        }
        ANRTrace.exit(10396);
    }

    /**
     * Opens the lock file and tries to take its lock. If the lock is granted, it is released at
     * once and the file is kept. If another holder has it, the file is deleted and recreated. On
     * an I/O error the file is deleted and recreated only if that delete succeeds.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private static void removeStaleWebViewLock(File lockFile) {
        ANRTrace.enter(10408);
        try {
            final RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
            // tryLock returns null without blocking when another process holds an overlapping
            // lock.
            final FileLock lock = randomAccessFile.getChannel().tryLock();
            if (lock != null) {
                lock.close();
            } else {
                //File is locked, delete and recreate it.
                createFileIfNeeded(lockFile, lockFile.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Stays false when the file no longer exists, so createFileIfNeeded does nothing in
            // that case.
            boolean created = false;
            if (lockFile.exists()) {
                created = lockFile.delete();
            }
            //try create again
            createFileIfNeeded(lockFile, created);
        }
        ANRTrace.exit(10408);
    }

    /**
     * Clears the FINAL bit in the Field object's own accessFlags so that a later set on a final
     * static field is accepted.
     */
    private static void removeFinalFlag(Field field) throws Exception {
        ANRTrace.enter(10395);
        try {
            Field accessFlagFiled = Field.class.getDeclaredField("accessFlags");
            accessFlagFiled.setAccessible(true);
            // Keeps every other modifier bit and removes only FINAL; for example, private static
            // final becomes private static.
            accessFlagFiled.setInt(field, field.getModifiers() & ~Modifier.FINAL);
        } catch (NoSuchFieldException e) {
            try {
                // When Field has no accessFlags member, the flags are written on the object held
                // in its artField member instead. If that is also missing, the field is left
                // unchanged and no error is raised.
                Field artFiled = Field.class.getDeclaredField("artField");
                artFiled.setAccessible(true);
                Object artValue = artFiled.get(field);
                Field accessFlagFiled = artValue.getClass().getDeclaredField("accessFlags");
                accessFlagFiled.setAccessible(true);
                accessFlagFiled.setInt(artValue, field.getModifiers() & ~Modifier.FINAL);
            } catch (NoSuchFieldException e1) {
            }
        }
        ANRTrace.exit(10395);
    }

    /**
     * Position values passed as the last argument to makeSJP, one per static part below, so each
     * recorded join point carries its own fixed location.
     */
    private final static int SHIFT_METHOD_INSTALLED_PACKAGES = 141;
    private final static int SHIFT_METHOD_INVOKE_IN_HANDLER = 498;
    private final static int SHIFT_METHOD_INVOKE_GET_HANDLER = 502;
    private final static int SHIFT_METHOD_INVOKE_FINISHLOOP = 558;
    private final static int SHIFT_METHOD_CUR_ACTIVITY = 628;
    private final static int SHIFT_ACTIVITY_TOKEN = 650;
    /**
     * Static descriptors for the wrapped calls. Each is filled once by initJoinPoints and combined
     * with live targets and arguments through Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart joinPointGetInstalledPackages;
    private static JoinPoint.StaticPart joinPointHandlerInvoke;
    private static JoinPoint.StaticPart joinPointGetHandlerInvoke;
    private static JoinPoint.StaticPart joinPointFinishLoopInvoke;
    private static JoinPoint.StaticPart joinPointCurrentActivityInvoke;
    private static JoinPoint.StaticPart joinPointActivityTokenInvoke;

    /**
     * 在 static 代码块中初始化所有用到的切点
     */
    private static void initJoinPoints() {
        ANRTrace.enter(10418);
        // The factory is tied to this class. Five of the six signatures describe Method.invoke and
        // differ only in their position value, which lets the aspect tell the call sites apart.
        Factory mFactory = new Factory("AppTools.java", AppTools.class);
        //调用getInstalledPackages方法
        joinPointGetInstalledPackages = mFactory.makeSJP("method-call",
                mFactory.makeMethodSig("401", "getInstalledPackages",
                        "android.content.pm.PackageManager", "int", "arg0", "", "java.util.List"),
                SHIFT_METHOD_INSTALLED_PACKAGES);
        //Object activityThread = currentActivityThreadFunc.invoke(null);
        joinPointHandlerInvoke = mFactory.makeSJP("method-call",
                mFactory.makeMethodSig("181", "invoke",
                        "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"),
                SHIFT_METHOD_INVOKE_IN_HANDLER);
        //Handler mHandler = activityThread.getHandler();
        joinPointGetHandlerInvoke = mFactory.makeSJP("method-call",
                mFactory.makeMethodSig("181", "invoke",
                        "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"),
                SHIFT_METHOD_INVOKE_GET_HANDLER);
        //FinalizerWatchdogDaemon.stop()
        joinPointFinishLoopInvoke = mFactory.makeSJP("method-call",
                mFactory.makeMethodSig("181", "invoke",
                        "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"),
                SHIFT_METHOD_INVOKE_FINISHLOOP);
        //Object activityThread = currentActivityThreadFunc.invoke(null);
        joinPointCurrentActivityInvoke = mFactory.makeSJP("method-call",
                mFactory.makeMethodSig("181", "invoke",
                        "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"),
                SHIFT_METHOD_CUR_ACTIVITY);
        //Object token = getActivityTokenFunc.invoke(activity);
        joinPointActivityTokenInvoke = mFactory.makeSJP("method-call",
                mFactory.makeMethodSig("181", "invoke",
                        "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"),
                SHIFT_ACTIVITY_TOKEN);
        ANRTrace.exit(10418);
    }


    /**
     * 校验数字
     */
    public static boolean isVersionCodeMatch(int inClientVersion) {
        ANRTrace.enter(10389);
        // A required value of 0 matches every device.
        if (inClientVersion == 0) {
            ANRTrace.exit(10389);
            return true;
        }
        // Compares the required value with the device level stored in AppSettings, not with the
        // app's version code.
        final int clientDeviceLevel = AppSettings.getOnlineDeviceLevel(AppContext.getContext());
        ANRTrace.exit(10389);
        return inClientVersion == clientDeviceLevel;
    }

    /**
     * 判断so是否加载成功
     */
    public static boolean checkNativeLibs() {
        // Creates a native face-data instance and a native bitmap; either call fails with a
        // Throwable when the native code cannot load. Success stores true and resets the miss
        // counter to 0. Failure stores false and adds one to the counter, so the counter holds the
        // number of failures in a row.
        ANRTrace.enter(10405);
        try {
            new MTRtEffectFaceData().nativeInstance();
            NativeBitmap.createBitmap().recycle();

            soLoaded = true;

            if (AppTools.isTestFeatureDisabled() && AppSettings.isDebugMissSo()) {
                Debug.e("wlk", "--丢出UnsatisfiedLinkError-->");
                UnsatisfiedLinkError error = new UnsatisfiedLinkError("so miss test");
                ANRTrace.exit(10405);
                throw error;
            }

            AppSettings.setSoMissCount(0);

        } catch (Throwable e) {
            soLoaded = false;
            AppSettings.setSoMissCount(AppSettings.getSoMissCount() + 1);
        }

        boolean loaded = soLoaded;
        ANRTrace.exit(10405);
        return loaded;
    }


    /**
     * Replaces QueuedWork's static lists with FixSp instances. On SDK 25 or lower the target is
     * sPendingWorkFinishers; above that it is sFinishers and sWork. Any reflective failure is
     * logged and the remaining fields are left as they were.
     */
    public static void clearQueuedWorkFinishers() {
        ANRTrace.enter(10393);
        try {
            Class<?> queued_work = Class.forName("android.app.QueuedWork");
            Field[] fields = queued_work.getDeclaredFields();
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers)) {
                    // Both branches clear the final bit before writing, because these static
                    // fields may be declared final.
                    if (Build.VERSION.SDK_INT <= 25 && field.getName().equalsIgnoreCase("sPendingWorkFinishers")) {
                        field.setAccessible(true);
                        removeFinalFlag(field);

                        ConcurrentLinkedQueue<Runnable> value = (ConcurrentLinkedQueue<Runnable>) field.get(null);
                        // The instanceof check makes repeated calls cheap: once a FixSp instance
                        // is in place, the method only logs. This matters because the handler
                        // callback calls it for every message.
                        if (!(value instanceof FixSpConcurrentLinkQueue)) {
                            // The existing queue object is not passed to the replacement.
                            field.set(null, new FixSpConcurrentLinkQueue());
                            Debug.print("QueuedWork", "clearQueueWork1.");
                        } else {
                            Debug.print("QueuedWork", "clearQueueWork2.");
                        }
                        // On old SDKs only one field is needed, so the scan stops at the first
                        // match.
                        break;
                    } else if (Build.VERSION.SDK_INT > 25) {
                        if (field.getName().equalsIgnoreCase("sFinishers")) {
                            field.setAccessible(true);
                            removeFinalFlag(field);
                            // The same replacement is applied to both fields on newer SDKs, and
                            // the loop keeps scanning so that both sFinishers and sWork are
                            // reached.
                            LinkedList<Runnable> value = (LinkedList<Runnable>) field.get(null);
                            if (!(value instanceof FixSpLinkList)) {
                                field.set(null, new FixSpLinkList());
                                Debug.print("QueuedWork8.0", "finisher clearQueueWork1.");
                            } else {
                                Debug.print("QueuedWork8.0", "finisher clearQueueWork2.");
                            }
                        }

                        if (field.getName().equalsIgnoreCase("sWork")) {
                            field.setAccessible(true);
                            removeFinalFlag(field);
                            LinkedList<Runnable> value = (LinkedList<Runnable>) field.get(null);
                            if (!(value instanceof FixSpLinkList)) {
                                field.set(null, new FixSpLinkList());
                                Debug.print("QueuedWork8.0", "work clearQueueWork1.");
                            } else {
                                Debug.print("QueuedWork8.0", "work clearQueueWork2.");
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Debug.logThrowable(e);
        }
        ANRTrace.exit(10393);
    }

    /**
     * Compares dotted numeric versions part by part and returns a negative, zero or positive
     * difference. Example: "10.2" vs "9.5" gives 10 - 9 = 1. When all shared parts are equal, the
     * part count decides, so "8.1" vs "8.1.0" gives 2 - 3 = -1.
     */
    public static int compareVersions(String versionInfo, String testObj) {
        ANRTrace.enter(10384);
        // split takes a regex, so the dot must be escaped; an unescaped dot would match every
        // character.
        String[] versionParts = versionInfo.split("\\.");
        String[] testParts = testObj.split("\\.");
        int count = Math.min(versionParts.length, testParts.length);
        int diff = 0;
        for(int index = 0; index < count; ++index) {
            // A part is parsed with 0 as the fallback, so "1.x" compares like "1.0".
            diff = GeometryUtils.parseIntOrDefault(versionParts[index], 0) - GeometryUtils.parseIntOrDefault(testParts[index], 0);
            if(diff != 0) {
                break;
            }
        }
        // Only reached with a zero diff when every shared part matched; a longer version then
        // ranks higher.
        if(diff == 0) {
            diff = versionParts.length - testParts.length;
        }
        ANRTrace.exit(10384);
        return diff;
    }
    /**
     * WebView清理data下lock文件
     * @param processName 当前进程名
     */
    public static void clearWebViewDataLocks(Context context, String processName) {
        // Picks candidate webview_data.lock paths under the app data directory for this process
        // and repairs the first one found on disk. Before Android P it returns at once, because
        // setDataDirectorySuffix and per-process lock files are API 28 features.
        ANRTrace.enter(10407);
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT < android.os.Build.VERSION_CODES.P) {
            ANRTrace.exit(10407);
            return;
        }
        try {
            // A HashSet has no fixed iteration order. When several candidate lock files exist,
            // which one is repaired is not determined by the order in which paths are added.
            Set<String> webViewDataParentLocks = new HashSet<>(); //data/data/包名/目录下的其他文件夹格式
            String webViewDataParent = context.getDataDir().getAbsolutePath(); //data/data/包名
            String webViewSuffixFile; //方案2文件夹名字后面缀的文件夹名字
            String webViewPackageName = context.getPackageName(); //webView实例的应用包名

            //方案1
            if (TextUtils.equals(webViewPackageName, processName)) { //主进程
                // In the main process the process name equals the package name. Example: package
                // a.b gives the candidate directories app_webview, app_webview_a.b and
                // app_webview_a.b_main.
                final String dataDirectorySuffix = "_" + processName;

                webViewSuffixFile = dataDirectorySuffix;
                webViewDataParentLocks.add(webViewDataParent + "/app_webview" + "/webview_data.lock");
                webViewDataParentLocks.add(webViewDataParent + "/app_webview" + webViewSuffixFile + "/webview_data.lock");
                webViewDataParentLocks.add(webViewDataParent + "/app_webview" + webViewSuffixFile + "_main" + "/webview_data.lock");
                // When NotchHelper reports a notch screen, the app_hws_webview directories are
                // added as candidates as well.
                if (NotchHelper.getInstance().isNotchScreen()) {
                    webViewDataParentLocks.add(webViewDataParent + "/app_hws_webview" + "/webview_data.lock");
                    webViewDataParentLocks.add(webViewDataParent + "/app_hws_webview" + webViewSuffixFile + "/webview_data.lock");
                }
            } else {
                //方案2
                final String dataDirectorySuffix = TextUtils.isEmpty(processName) ? webViewPackageName : processName;
                // WebView only accepts this before any WebView is created in the process. If it is
                // called later, it throws, the catch below logs the exception, and no lock file is
                // processed.
                WebView.setDataDirectorySuffix(dataDirectorySuffix);

                // Example: process a.b:remote gives the candidate directories
                // app_webview_a.b:remote and app_webview_a.b:remote_main. An empty process name
                // falls back to the package name.
                webViewSuffixFile = "_" + dataDirectorySuffix;
                webViewDataParentLocks.add(webViewDataParent + "/app_webview" + webViewSuffixFile + "/webview_data.lock");
                webViewDataParentLocks.add(webViewDataParent + "/app_webview" + webViewSuffixFile + "_main" + "/webview_data.lock");
                if (NotchHelper.getInstance().isNotchScreen()) {
                    webViewDataParentLocks.add(webViewDataParent + "/app_hws_webview" + webViewSuffixFile + "/webview_data.lock");
                }
            }
            // 只处理第一个存在的 lock 文件
            for (String webViewDataLockParentPath : webViewDataParentLocks) {
                File lockFile = new File(webViewDataLockParentPath);
                if (lockFile.exists()) {
                    removeStaleWebViewLock(lockFile);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(10407);
    }

    /**
     * Uses the platform ClipboardManager's text setter. A null service or any other failure is
     * logged, and the clipboard is left unchanged.
     */
    public static void copyToClipboard(Context context, String content) {
        ANRTrace.enter(10402);
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
        } catch (Exception e) {
            Debug.logThrowable(e);
        }
        ANRTrace.exit(10402);
    }

    /**
     * Creates the file only when the caller asks for it and the file is absent; creation errors
     * are printed and ignored.
     */
    private static void createFileIfNeeded(File lockFile, boolean needCreate) {
        ANRTrace.enter(10409);
        try {
            if (needCreate && !lockFile.exists()) {
                lockFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(10409);
    }

    /**
     * Mode 0 always passes. Mode 1 needs version >= min, mode 2 needs version < max, mode 3 needs
     * version == min, and mode 4 needs min < version < max with both ends excluded. An empty bound
     * required by the mode fails the check, and an unknown mode passes.
     */
    public static boolean isVersionInRange(int mode, String version, String maxVersion, String minVersion) {
        ANRTrace.enter(10383);
        boolean inRange = true;
        switch(mode) {
            case 0:
                inRange = true;
                break;
            case 1:
                if(TextUtils.isEmpty(version) || TextUtils.isEmpty(minVersion) || compareVersions(version, minVersion) < 0) {
                    inRange = false;
                }
                break;
            case 2:
                // The upper bound is exclusive: with max "9.0", the version "9.0" fails and "8.1"
                // passes.
                if(TextUtils.isEmpty(version) || TextUtils.isEmpty(maxVersion) || compareVersions(version, maxVersion) >= 0) {
                    inRange = false;
                }
                break;
            case 3:
                if(TextUtils.isEmpty(version) || TextUtils.isEmpty(minVersion) || compareVersions(version, minVersion) != 0) {
                    inRange = false;
                }
                break;
            case 4:
                // Example: min "7.0" and max "9.0" let "8.1" pass, but both "7.0" and "9.0" fail.
                if(TextUtils.isEmpty(version) || TextUtils.isEmpty(minVersion) || TextUtils.isEmpty(maxVersion) || compareVersions(version, minVersion) <= 0 || compareVersions(version, maxVersion) >= 0) {
                    inRange = false;
                }
        }
        ANRTrace.exit(10383);
        return inRange;
    }

    /**
     * Walks the main thread's pending message list by reflection: ActivityThread, then its mH
     * handler, then that handler's queue, then the head message. It finishes the given activity
     * when a message whose text contains what=109 also contains the activity's token text.
     */
    public static void finishPendingActivity(Activity activity) {
        ANRTrace.enter(10403);
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so the invoke through MethodAspect passes a null
            // target.
            Method currentActivityThreadFunc = activityThread.getDeclaredMethod("currentActivityThread");
            Object[] threadArgs = new Object[0];
            JoinPoint threadJoinPoint = Factory.makeJP(joinPointCurrentActivityInvoke, null, currentActivityThreadFunc, null, threadArgs);
            Object activityThread1 = MethodAspect.getInstance().aroundReflectInvoke(new ReflectiveInvocation(new Object[]{currentActivityThreadFunc, null, threadArgs, threadJoinPoint}).linkClosureAndJoinPoint(16));
            Field mHField = activityThread.getDeclaredField("mH");
            mHField.setAccessible(true);
            Object mHObj = mHField.get(activityThread1);
            Class handlerCls = Class.forName("android.os.Handler");
            Field mQueueField = handlerCls.getDeclaredField("mQueue");
            mQueueField.setAccessible(true);
            Object queue = mQueueField.get(mHObj);
            Class messageQueueCls = Class.forName("android.os.MessageQueue");
            Field messagesField = messageQueueCls.getDeclaredField("mMessages");
            messagesField.setAccessible(true);
            Object message = messagesField.get(queue);
            // Follows the next links until the list ends or getNextMessage returns null after a
            // reflection error.
            while (message != null) {
                String msg = message.toString();
                // The activity check runs per message. Once the activity is finishing, no further
                // tokens are looked up, but the walk continues to the end of the list.
                if (activity != null && !activity.isFinishing() && msg.contains("what=109")) {
                    Class acCls = Class.forName("android.app.Activity");
                    Method getActivityToken = acCls.getDeclaredMethod("getActivityToken");
                    Object[] tokenArgs = new Object[0];
                    JoinPoint tokenJoinPoint = Factory.makeJP(joinPointActivityTokenInvoke, null, getActivityToken, activity, tokenArgs);
                    Object tokenRef = MethodAspect.getInstance().aroundReflectInvoke(new ActivityTokenAdvice(new Object[]{getActivityToken, activity, tokenArgs, tokenJoinPoint}).linkClosureAndJoinPoint(16));

                    // Matching is by text: the token's toString must appear in the message's
                    // toString.
                    if (msg.contains(tokenRef.toString())) {
                        activity.finish();
                        break;
                    }
                }
                Object nextMsg = getNextMessage(message);
                if (nextMsg == null) {
                    break;
                }
                message = nextMsg;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ANRTrace.exit(10403);
    }

    /**
     * just for HuaWei
     * <p>
     * 通过 hook GestureBoostManager 去除其持有的 activity 引用
     */
    public static void fixHuaweiMemoryLeak(Activity activity) {
        // Reads the static manager singleton and its mContext by reflection. It clears mContext
        // only when it refers to this exact activity, so a context belonging to another activity
        // is left alone. A missing class or field is logged and nothing changes.
        ANRTrace.enter(10397);
        try {
            Class gestureBoostManagerClazz = Class.forName("android.gestureboost.GestureBoostManager");
            Field sGestureBoostManagerField = gestureBoostManagerClazz.getDeclaredField("sGestureBoostManager");
            sGestureBoostManagerField.setAccessible(true);
            // The field is static, so the object passed to get is ignored.
            Object gestureBoostManagerObj = sGestureBoostManagerField.get(gestureBoostManagerClazz);
            Field mContextField = gestureBoostManagerClazz.getDeclaredField("mContext");
            mContextField.setAccessible(true);
            Object context = mContextField.get(gestureBoostManagerObj);
            if (context == activity) {
                mContextField.set(gestureBoostManagerObj, null);
            }
        } catch (Throwable e) {
            Debug.logTaggedThrowable("fixHuaWeiMemoryLeak", e);
        }
        ANRTrace.exit(10397);
    }

    //hook ActivityThread
    public static void replaceHandlerCallback() {
        // Fetches the ActivityThread through currentActivityThread and its main handler through
        // getHandler, both invoked via MethodAspect. It then overwrites that handler's mCallback
        // with handleClearQueueMessage. Any callback already installed there is replaced, and
        // failures are logged.
        ANRTrace.enter(10394);
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadFunc = activityThread.getDeclaredMethod("currentActivityThread");
            Object activityThreadObj = MethodAspect.getInstance().aroundReflectInvoke(new ReflectiveInvokeAdvice(new Object[]{currentActivityThreadFunc, null, new Object[0],
                    Factory.makeJP(joinPointHandlerInvoke, null, currentActivityThreadFunc, null, new Object[0])}).linkClosureAndJoinPoint(16));

            Method getHandlerFunc = activityThread.getDeclaredMethod("getHandler");
            getHandlerFunc.setAccessible(true);
            Object mHObject = MethodAspect.getInstance().aroundReflectInvoke(new ReflectiveInvokeWrapAdvice(new Object[]{getHandlerFunc, activityThreadObj, new Object[0],
                    Factory.makeJP(joinPointGetHandlerInvoke, null, getHandlerFunc, activityThreadObj, new Object[0])}).linkClosureAndJoinPoint(16));
            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            removeFinalFlag(mCallbackField);
            mCallbackField.setAccessible(true);
            // The method reference is cast to Handler.Callback so it can be stored in the field.
            mCallbackField.set(mHObject, (Handler.Callback) AppTools::handleClearQueueMessage);
        } catch (Throwable e) {
            Debug.logThrowable(e);
        }
        ANRTrace.exit(10394);
    }

    /**
     * Runs before the main handler handles each message. Returning false tells Handler that the
     * message was not consumed, so the handler's own handleMessage still runs.
     */
    private static boolean handleClearQueueMessage(Message msg) {
        ANRTrace.enter(10410);
        clearQueuedWorkFinishers();
        ANRTrace.exit(10410);
        return false;
    }

    /**
     * Returns the channel read by ChannelConfigLoader. It returns null for a null context or when
     * reading the channel fails.
     */
    public static String getDeviceId(Context context) {
        ANRTrace.enter(10377);
        if (context == null) {
            ANRTrace.exit(10377);
            return null;
        } else {
            String channel = null;
            // 渠道号
            try {
                channel = ChannelConfigLoader.getChannel(context);
            } catch (Exception e) {
                Debug.logThrowable(e);
            }

            ANRTrace.exit(10377);
            return channel;
        }
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTimeString() {
        ANRTrace.enter(10398);
        long time = System.currentTimeMillis();
        // hh is the 12-hour clock hour and there is no AM/PM marker, so 13:05:09 formats as
        // 01:05:09.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss", new Locale("en"));
        String data = df.format(new Date(time));
        ANRTrace.exit(10398);
        return data;
    }

    public static String getApiBaseUrl(Context context) {
        ANRTrace.enter(10390);
        // The checks run in order, so a context that is both India and Japan gets the India host.
        // Any other region gets the third host.
        if (LocationUtils.isIndia(context)) {
            ANRTrace.exit(10390);
            return "https://in.api.service.example";
        } else if (LocationUtils.isJapan(context)) {
            ANRTrace.exit(10390);
            return "https://jp.api.service.example";
        } else {
            ANRTrace.exit(10390);
            return "https://sg.api.service.example";
        }
    }

    /**
     * Plain call to PackageManager with the given flags. The joinPoint argument is not read here.
     */
    static final List getInstalledPackagesInternal(PackageManager mgr, int flags, JoinPoint joinPoint) {
        ANRTrace.enter(10412);
        List list = mgr.getInstalledPackages(flags);
        ANRTrace.exit(10412);
        return list;
    }

    public static boolean getMetaBoolean(Context context, String key) {
        ANRTrace.enter(10373);
        boolean value = false;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // When the manifest has no meta-data bundle, the null access throws, the exception is
            // logged and false is returned. A missing key also yields false.
            value = bundle.getBoolean(key);
        } catch (Exception e) {
            Debug.logThrowable(e);
        }
        ANRTrace.exit(10373);
        return value;
    }

    /**
     * Returns the string meta-data value for key, or null when the key, the bundle or the package
     * lookup is missing. Each successful lookup is logged with its value.
     */
    public static String getMetaString(Context context, String key) {
        ANRTrace.enter(10374);
        String keyValue = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            keyValue = bundle.getString(key);
            Debug.print("hqd", "getMetaStringValue key = " + key + "    keyValue = " + keyValue);
        } catch (Exception e) {
            Debug.logThrowable(e);
        }
        ANRTrace.exit(10374);
        return keyValue;
    }

    /**
     * Reads Message.next by reflection. It returns null both at the end of the list and when
     * reflection fails, and callers treat both as the end.
     */
    private static Object getNextMessage(Object message) {
        ANRTrace.enter(10404);
        Object nextMsg = null;
        try {
            Class msgCls = Class.forName("android.os.Message");
            Field nextField = msgCls.getDeclaredField("next");
            nextField.setAccessible(true);
            nextMsg = nextField.get(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(10404);
        return nextMsg;
    }

    /**
     * Requests the full installed-package list with flags 0 through MethodAspect and scans it for
     * an exact packageName match. Any exception gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        ANRTrace.enter(10375);
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            JoinPoint joinPoint = Factory.makeJP(joinPointGetInstalledPackages, null, pm, Conversions.intObject(0));
            Iterator iterator = ((List) MethodAspect.getInstance().aroundInstalledPackages(new PackageListAdvice(new Object[]{pm, Conversions.intObject(0), joinPoint}).linkClosureAndJoinPoint(16))).iterator();
            // continue in a do-while jumps to the true condition, so non-matching entries loop.
            // The body returns when a match is recorded or when the iterator is exhausted, in
            // which case packageInfo is still null.
            do {
                if (iterator.hasNext()) {
                    PackageInfo storeInfo = (PackageInfo)iterator.next();
                    if (!storeInfo.packageName.equals(packageName)) {
                        continue;
                    }

                    packageInfo = storeInfo;
                }

                boolean found = packageInfo != null;
                ANRTrace.exit(10375);
                return found;
            } while(true);
        } catch (Exception e) {
        }
        boolean isInstalled = packageInfo != null;
        ANRTrace.exit(10375);
        return isInstalled;
    }

    /**
     * Plain reflective call on the given target. Any Throwable, including the checked
     * InvocationTargetException, is rethrown unchanged through sneakyThrow, and the joinPoint
     * argument is not read. The next four methods follow the same pattern.
     */
    static final Object invokeGetActivityToken(Method method, Object activityToken, Object[] msg, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(10417);
            Object result = method.invoke(activityToken, msg);
            ANRTrace.exit(10417);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final Object invokeCurrentActivityThread(Method method, Object activityToken, Object[] msg, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(10413);
            Object result = method.invoke(activityToken, msg);
            ANRTrace.exit(10413);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final Object invokeGetHandler(Method method, Object activityToken, Object[] msg, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(10414);
            Object result = method.invoke(activityToken, msg);
            ANRTrace.exit(10414);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final Object invokeStop(Method method, Object activityToken, Object[] msg, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(10415);
            Object result = method.invoke(activityToken, msg);
            ANRTrace.exit(10415);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final Object invokeCurrentActivityThreadInFinish(Method method, Object activityToken, Object[] msg, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(10416);
            Object result = method.invoke(activityToken, msg);
            ANRTrace.exit(10416);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown as-is
     * without wrapping. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** The app's version name, as the location service is told it ("" when unknown). */
    public static String getAppVersion(android.content.Context context) {
        return com.renvozo.countrylocation.location.LocationUtil.getAppVersionName(context);
    }

    /** Test builds only: the tester's switch that keeps the full beauty configuration on low-end devices. */
    public static boolean isFullBeautyForced() {
        // && short-circuits, so the settings key is only read when isTestFeatureDisabled returns
        // true.
        return isTestFeatureDisabled()
                && app.settings.AppSettings.isBooleanKeyEnabled(app.core.context.AppContext.getContext(), "KEY_FORCE_FULL_BEAUTY");
    }

    /**
     * Test builds only: the camera can take a picked album image as its picture source (the camera
     * model adds that image node under the same switch).
     */
    public static boolean isCloudAlbumSupported() {
        return isTestFeatureDisabled();
    }
}
