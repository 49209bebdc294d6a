/*
 * Static helpers that ask the package manager, launcher and activity manager about this app or a
 * named package. They cover package and version info, manifest meta-data, labels and launch
 * intents, foreground state and memory figures, and they can open a file in a viewer or add and
 * remove launcher shortcuts. Most methods reach the system through the application object from
 * AppContext, though some use a passed Context instead. Most wrap their work in ANRTrace enter and
 * exit calls that share one number. Lookups report a missing package by returning null, an empty
 * string, zero or false rather than throwing.
 */
package com.renvozo.library.app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     *
     * 创建桌面快捷方式
     */
    public static void createDeskShortcut(Context context, Class<?> clazz, int activityNameResId, int icon) {
        ANRTrace.enter(28105);
        Debug.log(TAG, " createDeskShortCut !!!");
        // The inner intent is what the launcher fires when the shortcut is tapped: an explicit
        // MAIN/LAUNCHER start of clazz in the caller's package.
        Intent shortcut = new Intent();
        shortcut.setClass(context, clazz);
        shortcut.setAction(Intent.ACTION_MAIN);
        shortcut.addCategory(Intent.CATEGORY_LAUNCHER);
        // The shortcut request is sent as a broadcast, so the result depends on a launcher that
        // receives this action; nothing here reports success.
        final Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, icon);
        // The label is read from the application's resources while the icon resource is bound to
        // the passed context's package, so both ids must be valid for those packages.
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppContext.getApplication().getResources().getString(activityNameResId));
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        // A "duplicate" extra of false asks the launcher not to add a second shortcut with the
        // same name and intent.
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        context.sendBroadcast(intent);
        ANRTrace.exit(28105);
    }

    public static Context getPackageContext(Context context, String packageName) {
        ANRTrace.enter(28106);
        Context pkgContext;
        try {
            // CONTEXT_IGNORE_SECURITY skips the security checks Android normally applies when
            // creating another package's context; an unknown package name is logged and yields
            // null.
            pkgContext = context.createPackageContext(packageName,
                    Context.CONTEXT_IGNORE_SECURITY);
        }catch (PackageManager.NameNotFoundException e) {
            Debug.printException(e);
            pkgContext = null;
        }
        ANRTrace.exit(28106);
        return pkgContext;
    }

    /**
     * Flags 0 fetches only the basic PackageInfo; an unknown name returns null silently, whereas
     * getPackageInfo does the same lookup but logs the exception.
     */
    public static PackageInfo getInstalledPackageInfo(String pkgName) {
        ANRTrace.enter(28108);
        PackageInfo packageInfo;
        try {
            packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        ANRTrace.exit(28108);
        return packageInfo;
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        ANRTrace.enter(28109);
        PackageInfo packageInfo = getAppPackageInfo();
        ANRTrace.exit(28109);
        // An empty string, not null, is returned when this app's own package info cannot be read.
        return packageInfo == null ? "" : packageInfo.packageName;
    }

    /**
     * 获取打包VersionCode
     */
    public static int getVersionCode() {
        ANRTrace.enter(28110);
        PackageInfo packageInfo = getAppPackageInfo();
        ANRTrace.exit(28110);
        // Returns 0 when getAppPackageInfo fails, so callers comparing versions see the lowest
        // possible value.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /**
     * The app's version number as update checks compare it, i.e. {@link #getVersionCode()}.
     */
    public static int getVersionNumber() {
        return getVersionCode();
    }

    /**
     * 获取打包VersionName
     */
    public static String getVersionName() {
        ANRTrace.enter(28111);
        PackageInfo packageInfo = getAppPackageInfo();
        ANRTrace.exit(28111);
        // Returns "" on lookup failure; versionName itself may also be null if the manifest sets
        // none.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    /**
     * 获取应用程序标签.
     *
     * @return 应用程序标签.
     */
    public static String getAppLabel(Context context, String pName) {
        ANRTrace.enter(28112);
        String appLabel;
        try {
            // The label comes from the package's MAIN activities rather than its ApplicationInfo,
            // so the first entry queryIntentActivities returns supplies the text.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.setPackage(pName);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolvedList = pm.queryIntentActivities(
                    mainIntent, 0);
            // An empty result list makes next() throw NoSuchElementException; the catch closes the
            // trace and returns null for that and for any other failure.
            appLabel = resolvedList.iterator().next().loadLabel(pm)
                    .toString();
        } catch (Exception e) {
            Debug.printStackTrace(e);
            ANRTrace.exit(28112);
            return null;
        }
        ANRTrace.exit(28112);
        return appLabel;
    }

    public static Intent getLaunchIntent(Context context, String pkgName) {
        ANRTrace.enter(28113);
        Intent launchIntent;
        try {
            // getLaunchIntentForPackage yields null for a package with no launcher entry, and any
            // thrown exception is logged and also turned into null.
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        } catch (Exception e) {
            Debug.printException(e);
            launchIntent = null;
        }
        ANRTrace.exit(28113);
        return launchIntent;
    }

    /**
     * 获取当前进程内存使用信息
     *
     * @return [Memery State] [used]=..[exernalMem]=.. [totalUsed]=.. [maxMem]=..
     */
    public static String getMemoryState() {
        ANRTrace.enter(28114);
        // Java heap in use is total heap minus free heap, in MiB; for example 64 MiB total with 24
        // MiB free gives used=40.000.
        double used = Runtime.getRuntime().totalMemory() / (1024.0 * 1024.0)
                - Runtime.getRuntime().freeMemory() / (1024.0 * 1024.0);// 堆分配的己使用的内存
        double max = Runtime.getRuntime().maxMemory() / (1024.0 * 1024.0);
        // Native heap allocation is reported as the external figure and added to the Java heap for
        // totalUsed, while maxMem is only the Java heap limit.
        double ext = android.os.Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024.0;
        // The pattern prints three decimals, so 12.5 MiB becomes 12.500.
        DecimalFormat df = new DecimalFormat("0.000");
        String state = "[Memery State] [used]=" + df.format(used) + "[exernalMem]="
                + df.format(ext) + " [totalUsed]=" + df.format(used + ext) + " [maxMem]=" + df.format(max);
        ANRTrace.exit(28114);
        return state;
    }

    /**
     * 获取AppliactionMetaData的值
     * <meta-data android:name="start" android:value="1" />
     */
    public static boolean getMetaDataBoolean(String name) {
        ANRTrace.enter(28115);
        boolean res = false;
        try {
            ApplicationInfo appInfo = AppContext.getApplication().getPackageManager()
                    .getApplicationInfo(AppContext.getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and the
            // NullPointerException falls into the generic catch, so the method returns false; a
            // missing key also gives false through Bundle.getBoolean.
            res = appInfo.metaData.getBoolean(name);
        } catch (PackageManager.NameNotFoundException e) {
            Debug.logException(e);
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.exit(28115);
        return res;
    }

    public static String getMetaDataString(String name) {
        ANRTrace.enter(28116);
        String res = null;
        try {
            ApplicationInfo appInfo = AppContext.getApplication().getPackageManager()
                    .getApplicationInfo(AppContext.getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Returns null for a missing key, a value that is not a string, or absent meta-data,
            // the last via the generic catch.
            res = appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            Debug.logException(e);
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.exit(28116);
        return res;
    }

    public static PackageInfo getAppPackageInfo() {
        ANRTrace.enter(28107);
        PackageInfo packageInfo;
        try {
            // Shared by getPackageName, getVersionCode and getVersionName; a NameNotFoundException
            // yields null without logging.
            packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(AppContext.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        ANRTrace.exit(28107);
        return packageInfo;
    }

    public static PackageInfo getPackageInfo(String packageName) {
        ANRTrace.enter(28117);
        PackageInfo packageInfo;
        try {
            // Same lookup as getInstalledPackageInfo, but the failure is logged before returning
            // null.
            packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Debug.printException(e);
            packageInfo = null;
        }
        ANRTrace.exit(28117);
        return packageInfo;
    }

    public static void openFile(final String filePath) {
        ANRTrace.enter(28118);
        // A null authority makes openFileWithAuthority fall back to the package name plus
        // ".fileProvider".
        openFileWithAuthority(filePath, null);
        ANRTrace.exit(28118);
    }

    public static void openFileWithAuthority(final String filePath, final String authority) {
        ANRTrace.enter(28119);
        try {
            final String ext = FileUtils.getFileExtension(filePath);
            // Without an extension the type stays empty; an extension MimeTypeMap does not know
            // makes it null, and either value is passed to setDataAndType as is.
            String type = "";
            if (!TextUtils.isEmpty(ext)) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && AppContext.getApplication().getApplicationInfo().targetSdkVersion >= 24) {
                // setFlags replaces all flags; NEW_TASK is needed here too, to start from the application context.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null or empty authority becomes "<package>.fileProvider"; it must match a
                // provider declared in the manifest or getUriForFile throws, which the catch only
                // logs.
                final String authorityResult = TextUtils.isEmpty(authority) ? AppContext.getApplication().getPackageName() + ".fileProvider" : authority;
                Uri contentUri = FileProvider.getUriForFile(AppContext.getApplication(), authorityResult, new File(filePath));
                intent.setDataAndType(contentUri, type);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
                // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK in this
                // branch as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // If no app can view the data, startActivity throws and the exception is logged, not
            // rethrown.
            AppContext.getApplication().startActivity(intent);
        } catch (Exception exception) {
            Debug.logException(exception);
        }
        ANRTrace.exit(28119);
    }

    /**
     * 查看是否安装了指定应用
     */
    public static boolean isPackageInstalled(String pkgName) {
        ANRTrace.enter(28120);
        PackageInfo pi = null;
        try {
            // Installation is inferred only from whether getPackageInfo succeeds; a
            // NameNotFoundException leaves pi null and so yields false.
            pi = AppContext.getApplication().getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            //no need catch error
        }
        ANRTrace.exit(28120);
        return pi != null;
    }

    /**
     * 判断app进程前后台
     */
    public static boolean isAppForeground(Context context) {
        ANRTrace.enter(28121);
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, only the first entry of getRunningAppProcesses is examined, and
            // its process name is taken only if its importance is IMPORTANCE_FOREGROUND.
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
            if (appProcesses != null && appProcesses.size() > 0) {
                runningAppProcessInfo = appProcesses.get(0);
            }
            if (null != runningAppProcessInfo) {
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    currentPackageName = runningAppProcessInfo.processName;
                }
            }
        } else {
            // Before Lollipop the single top running task is fetched and its top activity's
            // package name is taken.
            @SuppressWarnings("deprecation")
            List<ActivityManager.RunningTaskInfo> tasks = activityManager
                    .getRunningTasks(1);
            if (tasks != null && tasks.size() > 0) {
                ActivityManager.RunningTaskInfo topActivity = tasks.get(0);
                if (null != topActivity) {

                    if (null != topActivity.topActivity) {
                        currentPackageName = topActivity.topActivity.getPackageName();
                    }
                }
            }
        }
        // True only when the name found equals context.getPackageName() exactly, so a process name
        // with a suffix such as ":remote" does not count.
        boolean foreground = null != currentPackageName && currentPackageName.equals(context.getPackageName());
        ANRTrace.exit(28121);
        return foreground;
    }

    /**
     * @param context        引用
     * @param packageName    启动包名称
     */
    public static boolean launchApp(Context context, String packageName) {
        ANRTrace.enter(28122);
        if(context != null) {
            // Returns true once the launch intent is handed to startActivity; a null context or a
            // package without a launch intent logs a message and returns false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if(intent != null) {
                context.startActivity(intent);
                ANRTrace.exit(28122);
                return true;
            } else {
                Debug.logMessage("launch App, the get Intent is null. Make sure the app has installed.");
            }
        } else {
            Debug.logMessage("launch App context is null");
        }
        ANRTrace.exit(28122);
        return false;
    }

    /**
     * 删除桌面快捷方式
     * @param activityName 必须是全类名
     */
    public static void deleteDeskShortcut(String activityName, int activityNameResId) {
        ANRTrace.enter(28123);
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        Intent shortcutIntent = new Intent();
        // The component combines this app's package with activityName, so the intent matches the
        // one createDeskShortcut builds only when activityName is the fully qualified class name.
        ComponentName componentName = new ComponentName(AppContext.getApplication().getPackageName(), activityName);
        shortcutIntent.setComponent(componentName);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The label is read from the resource id through ResUtils, so it must be the same id used
        // when the shortcut was created for the name and intent to match.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, ResUtils.getString(activityNameResId));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        AppContext.getApplication().sendBroadcast(shortcut);
        ANRTrace.exit(28123);
    }

}
