/*
 * Helps the app create, pin, update and detect home-screen shortcuts. Existence is checked by
 * short label against the launcher's favorites content provider: getLauncherFavoritesUri finds a
 * provider authority by scanning installed packages' providers for launcher settings permissions,
 * falls back to a fixed authority chosen by SDK level, and shortcutExists queries that URI. The
 * package scan is routed through MethodAspect as around advice, using a join point static part
 * prepared once in the static initializer. Pinning and updating go through ShortcutManagerCompat
 * and ShortcutManager, and createOrUpdateShortcut chooses between them and reports to a
 * PinResultListener.
 */
package com.renvozo.shortcut.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.common.shortcut.ShortcutCreator;
import app.startup.CacheWarmer;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

import java.util.Collections;
import java.util.List;

/**
 * 安卓创建快捷方式帮助类
 */
public class ShortcutHelper {

    // 静态初始化代码块
    static {
        ANRTrace.e(62558);
        // Runs once at class load, so methodCallPoint is set before any findLauncherAuthority call
        // builds a join point from it.
        initPointcuts();
        ANRTrace.a(62558);
    }

    /**
     * 初始化切点信息
     */
    private static void initPointcuts() {
        ANRTrace.e(62560);
        org.aspectj.runtime.reflect.Factory jp = new org.aspectj.runtime.reflect.Factory("ShortcutHelper.java", ShortcutHelper.class);
        // Describes the intercepted call as a method-call of
        // PackageManager.getInstalledPackages(int) returning List; this single static part is
        // shared by every join point made later.
        methodCallPoint = jp.makeSJP("method-call",
                jp.makeMethodSig("401", "getInstalledPackages", "android.content.pm.PackageManager", "int",
                        "arg0", "", "java.util.List"),
                201);
        ANRTrace.a(62560);
    }

    /**
     * 简化创建快捷方式方法
     *
     * @param pId        快捷方式id
     * @param linkCls    关联的Activity类
     * @param shortLabel 快捷方式名
     * @param iconId     图标id
     */
    public static void createShortcut(Context context, String pId, String shortLabel, int iconId, Class linkCls) {
        ANRTrace.e(62547);
        // Builds and starts a ShortcutCreator request with the given id, icon resource and target
        // activity; all three labels are set to shortLabel, the launch intent carries
        // IS_SHORTCUT=true plus two source strings, and each of the five result listeners only
        // writes log lines.
        ShortcutCreator.newInstance().with(context)
                .info(pId)
                .autoUpdate()
                .icon(IconCompat.createWithResource(context, iconId))
                .shortLabel(shortLabel)
                .label(shortLabel)
                .longLabel(shortLabel)
                .activity(linkCls)
                .booleanExtra("IS_SHORTCUT", true)
                .stringExtra("EXTRA_SOURCE", "桌面快捷方式")
                .stringExtra("FROM", "快捷入口")
                .createListener(ShortcutHelper::logOnCreated)
                .asyncCreateListener(ShortcutHelper::logOnAsyncCreated)
                .updateListener(ShortcutHelper::logOnUpdated)
                .autoCreateListener(ShortcutHelper::logOnAutoCreated)
                .asyncAutoCreateListener(ShortcutHelper::logOnAsyncAutoCreated)
                .start();
        ANRTrace.a(62547);
    }

    /**
     * 获取使用uri
     */
    public static String getLauncherFavoritesUri(Context context) {
        ANRTrace.e(62552);
        // Lookup order: first a provider guarded by the generic launcher READ_SETTINGS permission,
        // then one guarded by the default launcher's own permission, then a fixed authority by SDK
        // level.
        String providerReadPermissionAuthority = findLauncherReadPermissionAuthority(context);
        if (providerReadPermissionAuthority == null || providerReadPermissionAuthority.trim().equals("")) {
            String installedDefaultLauncherPackage = getDefaultLauncherPackage(context);
            // For a default launcher package com.example.home the permission searched is
            // com.example.home.permission.READ_SETTINGS; when no default launcher resolves, the
            // package is empty and the string becomes .permission.READ_SETTINGS.
            providerReadPermissionAuthority = findLauncherAuthority(
                    context,
                    installedDefaultLauncherPackage + ".permission.READ_SETTINGS"
            );
        }
        if (TextUtils.isEmpty(providerReadPermissionAuthority)) {
            // Fallback authority by API level: below 8 the original launcher, 8 to 18 launcher2,
            // 19 and above launcher3.
            if (Build.VERSION.SDK_INT < 8) {
                providerReadPermissionAuthority = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < 19) {
                providerReadPermissionAuthority = "com.android.launcher2.settings";
            } else {
                providerReadPermissionAuthority = "com.android.launcher3.settings";
            }
        }
        String uri = "content://" + providerReadPermissionAuthority + "/favorites?notify=true";
        ANRTrace.a(62552);
        return uri;
    }

    /**
     * 找到系统基本的权限
     *
     * @param context 上下文
     * @return 返回
     */
    public static String findLauncherReadPermissionAuthority(Context context) {
        ANRTrace.e(62550);
        // Yields an empty string, never null, when no provider uses the generic launcher
        // permission.
        String authority = findLauncherAuthority(context, "com.android.launcher.permission.READ_SETTINGS");
        ANRTrace.a(62550);
        return authority;
    }

    /**
     * 获取当前默认启动器软件包名称
     *
     * @param context 上下文
     * @return 返回
     */
    public static String getDefaultLauncherPackage(Context context) {
        ANRTrace.e(62549);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Resolves the activity that would handle a plain home intent with no flags, which is the
        // default launcher when one has been chosen.
        ResolveInfo resolveInfo =
                context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            // A match in the android package is the framework's chooser, shown when several
            // launchers exist and none is default, so it is reported as no launcher.
            if (resolveInfo.activityInfo.packageName.equals("android")) {
                ANRTrace.a(62549);
                return "";
            }
            String packageName = resolveInfo.activityInfo.packageName;
            ANRTrace.a(62549);
            return packageName;
        }
        ANRTrace.a(62549);
        return "";
    }

    /**
     * Proceed target of the around advice: InstalledPackagesTask.run calls it with the flags
     * stored in the closure, and it performs the real getInstalledPackages query.
     */
    final static List getInstalledPackages(PackageManager packageManager, int flags, JoinPoint joinPoint) {
        ANRTrace.e(62559);
        List<PackageInfo> pkgInfoList = packageManager.getInstalledPackages(flags);
        ANRTrace.a(62559);
        return pkgInfoList;
    }

    /**
     * Has no initializer, so the value assigned by the earlier static block is not reset when this
     * declaration is reached.
     */
    private static JoinPoint.StaticPart methodCallPoint;

    /**
     * 找到特殊的权限信息
     *
     * @param context    上下文
     * @param permission 权限名
     * @return 返回
     */
    public static String findLauncherAuthority(Context context, String permission) {
        ANRTrace.e(62551);
        if (TextUtils.isEmpty(permission)) {
            ANRTrace.a(62551);
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Packs the call's target pm and the boxed GET_PROVIDERS flag into a join point and
            // closure so MethodAspect.aroundInstalledPackages handles the query; GET_PROVIDERS is
            // what makes PackageInfo.providers filled in.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(methodCallPoint, null, pm, org.aspectj.runtime.internal.Conversions.intObject(PackageManager.GET_PROVIDERS));
            org.aspectj.runtime.internal.AroundClosure jp_run = new InstalledPackagesTask(new Object[]{pm, org.aspectj.runtime.internal.Conversions.intObject(PackageManager.GET_PROVIDERS), joinPoint});
            final List<PackageInfo> pkgInfoList = (List<PackageInfo>) MethodAspect.getInstance().aroundInstalledPackages(jp_run.linkClosureAndJoinPoint(16));
            // A null list from the aspect is treated the same as finding no match.
            if (pkgInfoList != null) {
                for (PackageInfo info : pkgInfoList) {
                    ProviderInfo[] providers = info.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            // The first provider in list order wins if the permission guards its
                            // reads or writes and its authority is non-empty and contains
                            // .launcher.settings; e.g. authority com.android.launcher3.settings
                            // with a matching readPermission is returned.
                            if ((permission.equals(provider.readPermission) || permission
                                    .equals(provider.writePermission)) && (!TextUtils
                                    .isEmpty(provider.authority)) && (provider.authority.contains
                                    (".launcher.settings")) ) {
                                ANRTrace.a(62551);
                                return provider.authority;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the query or scan is printed and ends in the same empty result as no
            // match.
            e.printStackTrace();
        }
        ANRTrace.a(62551);
        return "";
    }

    /**
     * Callbacks for checkShortcut: onExists runs only when the label is found, and onFinish runs
     * after it in every case.
     */
    public interface ShortcutCheckCallback {
        /**
         * 当快捷方式存在时调用
         */
        void onExists();

        /**
         * 快捷方式查找回调完毕时调用
         */
        void onFinish();
    }

    /**
     * 是否支持固定快捷方式
     *
     * @param context 上下文
     * @return bool
     */
    public static boolean isPinShortcutSupported(@NonNull Context context) {
        ANRTrace.e(62545);
        // Delegates to ShortcutManagerCompat, which reports whether the current launcher accepts
        // pin requests.
        boolean supported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        ANRTrace.a(62545);
        return supported;
    }

    /**
     * 检查桌面上是否存在快捷方式
     *
     * @param context   上下文
     * @param shortName 快捷方式名称  可以是ShortcutInfoCompat.getShortLabel()
     * @return 返回
     */
    public static boolean shortcutExists(Context context, String shortName) {
        ANRTrace.e(62548);
        // A null context or empty label returns false without touching the launcher provider.
        if (context == null || TextUtils.isEmpty(shortName)) {
            ANRTrace.a(62548);
            return false;
        }

        String favUri = getLauncherFavoritesUri(context);
        ContentResolver cr = context.getContentResolver();
        boolean isInstallShortCut = false;
        Cursor c = null;
        if (!TextUtils.isEmpty(favUri)) {
            try {
                // Only the row count matters: any favorites row whose title equals shortName
                // counts as installed, so shortcuts sharing a label cannot be told apart here.
                c = cr.query(Uri.parse(favUri), new String[]{"title", "iconResource"}, "title=?", new String[]{shortName.toString()}, null);
                if (c != null && c.getCount() > 0) {
                    isInstallShortCut = true;
                }
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            } catch (Exception e) {
                // Query failures, such as lacking the provider's read permission, are logged and
                // leave the result false.
                Log.e("isShortCutExist", e.getMessage());
            }
        }
        ANRTrace.a(62548);
        return isInstallShortCut;
    }

    /**
     * 检查桌面上是否存在快捷方式，若存在则进行回调执行指定操作
     *
     * @param context   上下文
     * @param shortName 快捷方式名称
     * @return false
     */
    public static boolean checkShortcut(@NonNull Context context, @NonNull String shortcutId, CharSequence shortName,
                                        ShortcutCheckCallback callback) {
        ANRTrace.e(62544);
        // shortName must be non-null because toString is called on it; the outcome reaches the
        // caller only through the callback, as the return value is false in every case.
        if (shortcutExists(context, shortName.toString())) {
            callback.onExists();
        }
        callback.onFinish();

        ANRTrace.a(62544);
        return false;
    }

    /**
     * 创建快捷方式
     *
     * @param context 上下文
     * @param info    快捷方式信息
     * @return bool
     */
    public static boolean requestPinShortcut(@NonNull Context context, @NonNull ShortcutInfoCompat info) {
        ANRTrace.e(62542);
        // Passes no IntentSender, so the caller gets no notification when the user confirms the
        // pin.
        boolean b = ShortcutManagerCompat.requestPinShortcut(context, info, null);
        ANRTrace.a(62542);
        return b;
    }

    /**
     * 创建快捷方式（处理返回结果）
     *
     * @param context       上下文
     * @param info          快捷方式信息
     * @param callbackSpeed 创建完成广播
     * @return bool
     */
    public static boolean requestPinShortcutWithSender(@NonNull Context context, @NonNull ShortcutInfoCompat info, @Nullable IntentSender callbackSpeed) {
        ANRTrace.e(62542);
        // callbackSpeed, e.g. from PendingIntentHelper.getBroadcastIntentSender, is sent by the
        // system once the shortcut is pinned; null means no callback.
        boolean b = ShortcutManagerCompat.requestPinShortcut(context, info, callbackSpeed);
        ANRTrace.a(62542);
        return b;
    }

    /**
     * 创建或更新快捷方式
     *
     * @param context       上下文
     * @param info          快捷方式
     * @param callbackSpeed 成功后回调广播
     * @param update        是否需要更新
     * @param listener      结果回调
     * @return 更新或创建的结果
     */
    public static boolean createOrUpdateShortcut(@NonNull Context context,
                                                 @NonNull ShortcutInfoCompat info,
                                                 @Nullable IntentSender callbackSpeed,
                                                 boolean update,
                                                 @Nullable PinResultListener listener) {
        ANRTrace.e(62542);
        // Updates only when asked and the short label is already on the launcher; update false, or
        // update true with an unknown label, goes to a pin request. Exactly one listener method
        // fires per call, with the same boolean that is returned.
        if (update && shortcutExists(context, info.getShortLabel().toString())) {
            boolean update_res = updateShortcut(context, info);
            if (listener != null) {
                listener.onUpdateResult(update_res);
            }
            ANRTrace.a(62542);
            return update_res;
        } else {
            boolean res = requestPinShortcutWithSender(context, info, callbackSpeed);
            if (listener != null) {
                listener.onCreateResult(res);
            }
            ANRTrace.a(62542);
            return res;
        }
    }

    /**
     * Receives the outcome of createOrUpdateShortcut: onUpdateResult after an update attempt,
     * onCreateResult after a pin request.
     */
    public interface PinResultListener {
        void onUpdateResult(boolean update);

        void onCreateResult(boolean create);
    }

    /**
     * 同步当前快捷方式列表
     *
     * @param context 上下文
     */
    public static void syncShortcuts(Context context) {
        ANRTrace.e(62546);
        // Delegates to a freshly constructed CacheWarmer for the given context.
        new CacheWarmer(context).sync();
        ANRTrace.a(62546);
    }

    /**
     * 根据ShortcutInfoCompat，更新快捷方式
     *
     * @param context 上下文
     * @param info    ShortcutInfoCompat
     * @return 是否执行成功
     */
    public static boolean updateShortcut(Context context, ShortcutInfoCompat info) {
        ANRTrace.e(62543);
        // ShortcutManager exists only from API 25 (N_MR1); earlier releases return false without
        // trying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager mShortcutManager = context.getSystemService(ShortcutManager.class);
            if (mShortcutManager == null) {
                ANRTrace.a(62543);
                return false;
            }
            // Converts the compat info to a platform ShortcutInfo and updates the shortcut with
            // the same id; the boolean is the system's answer.
            boolean b = mShortcutManager.updateShortcuts(Collections.singletonList(info.toShortcutInfo()));
            ANRTrace.a(62543);
            return b;
        } else {
            ANRTrace.a(62543);
            return false;
        }
    }

    /**
     * Target of createShortcut's createListener; this and the four loggers below each write the
     * raw value at debug level and a success or failure message at error level.
     */
    static void logOnCreated(Boolean bool) {
        ANRTrace.e(62557);
        Log.d("创建快捷方式", "onCreated: " + bool);
        Log.e("创建快捷方式", "快捷方式创建：" + (bool ? "成功" : "失败"));
        ANRTrace.a(62557);
    }

    static void logOnAsyncCreated(Boolean bool) {
        ANRTrace.e(62556);
        Log.d("创建快捷方式", "onAsyncCreate: " + bool);
        Log.e("创建快捷方式", "快捷方式创建异步广播回调：" + (bool ? "成功" : "失败"));
        ANRTrace.a(62556);
    }

    static void logOnUpdated(Boolean bool) {
        ANRTrace.e(62555);
        Log.d("创建快捷方式", "onUpdated: " + bool);
        Log.e("创建快捷方式", "快捷方式更新：" + (bool ? "成功" : "失败"));
        ANRTrace.a(62555);
    }

    static void logOnAutoCreated(Boolean bool) {
        ANRTrace.e(62554);
        Log.d("创建快捷方式", "onAutoCreate: " + bool);
        Log.e("创建快捷方式", "快捷方式创建(先创建后自动更新)：" + (bool ? "成功" : "失败"));
        ANRTrace.a(62554);
    }

    static void logOnAsyncAutoCreated(Boolean bool) {
        ANRTrace.e(62553);
        Log.d("创建快捷方式", "onAsyncAutoCreate: " + bool);
        Log.e("创建快捷方式", "快捷方式创建(先创建后自动更新)异步广播回调：" + (bool ? "成功" : "失败"));
        ANRTrace.a(62553);
    }
}
