/*
 * Copies server debug flags from a separate debug app into this app's stored preferences. Nothing
 * happens when the context is auto-initialised. Otherwise trySyncDebugEnv scans the installed
 * packages for one fixed package name, and only if it is present does it query two paths of that
 * package's content provider. The first query passes this app's package name as the selection and
 * the second passes the app key. Each result's first column is parsed as JSON into a DebugEnv and
 * saved as a string under its own preference key. Any exception is logged and swallowed, so a
 * missing provider or bad JSON leaves the stored values as they were.
 */
package com.renvozo.library.analytics.zipper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.GsonHelper;
import com.renvozo.library.analytics.bean.DebugEnv;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DebugEnvSync {
    private static final String TAG = "DebugEnvSync";
    private static final String DEBUG_APP_PACKAGE = "com.renvozo.library.analytics.dapp";
    private static final String APP_INFO_PROVIDER_SUFFIX = ".appInfo.provider";
    private static final String DEBUG_MODE_PATH = "debug_mode";
    private static final String APP_KEY_ENV_PATH = "app_key_env";
    /**
     * Static join-point descriptor for the getInstalledPackages call. It is built once by the
     * static initializer and reused on every sync, so it must exist before trySyncDebugEnv runs.
     */
    private static JoinPoint.StaticPart installedPackagesStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * Performs the real PackageManager listing with the given flags and ignores the joinPoint
     * argument.
     */
    static final List getInstalledPackages(PackageManager packageManager, int flags, JoinPoint joinPoint) {
        return packageManager.getInstalledPackages(flags);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DebugEnvSync.java", DebugEnvSync.class);
        // Describes the call signature PackageManager.getInstalledPackages(int) returning List, so
        // the join point handed to MethodAspect carries a matching static part.
        installedPackagesStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("401", "getInstalledPackages", "android.content.pm.PackageManager", "int", "arg0", "", "java.util.List"), 40);
    }

    public static void trySyncDebugEnv(TeemoContext context) {
        if (!context.isAutoInit()) {
            try {
                Context appContext = context.getContext();
                PackageManager packageManager = appContext.getPackageManager();
                boolean found = false;
                // The package list is obtained through MethodAspect's around advice instead of a
                // direct call, and whatever that advice returns is cast to List. Flags 0 asks for
                // no extra PackageInfo fields, because only packageName is read.
                JoinPoint joinPoint = Factory.makeJP(installedPackagesStaticPart, null, packageManager, Conversions.intObject(0));
                // 通过切面获取已安装应用列表
                List installedPackages = (List) MethodAspect.aspectOf().aroundInstalledPackages(new InstalledPackagesClosure(new Object[]{packageManager, Conversions.intObject(0), joinPoint}).linkClosureAndJoinPoint(16));
                // Linear scan that stops at the first package whose name matches the debug app. An
                // empty list leaves found false, and both provider queries are then skipped.
                Iterator it = installedPackages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (DEBUG_APP_PACKAGE.equals(((PackageInfo) it.next()).applicationInfo.packageName)) {
                        found = true;
                        break;
                    }
                }
                String appKey = context.getAppKey();
                if (found) {
                    StorageManager storage = context.getStorage();
                    // Projection, selection args and sort order are null. Only the selection
                    // carries data, here this app's package name, so the debug app's provider
                    // chooses what row to return.
                    Cursor debugModeCursor = appContext.getContentResolver().query(Uri.parse("content://com.renvozo.library.analytics.dapp.appInfo.provider/debug_mode"), null, appContext.getPackageName(), null, null);
                    Boolean debugMode = null;
                    // The cursor is parsed before it is closed, and it is closed whether or not
                    // parsing produced a value. A null cursor leaves debugMode null and the stored
                    // preference unchanged.
                    DebugEnv debugModeEnv = debugModeCursor != null ? parseDebugEnv(debugModeCursor) : null;
                    if (debugModeCursor != null) {
                        debugModeCursor.close();
                    }
                    if (debugModeEnv != null) {
                        // Saved as the textual form of the flag, for example "true", under
                        // SERVER_DEBUG_SWITCH.
                        storage.getPrefsHelper().putString4("SERVER_DEBUG_SWITCH", String.valueOf(debugModeEnv.debug_mode));
                        debugMode = debugModeEnv.debug_mode;
                    }
                    // Same pattern as the debug_mode query. The selection is the app key read
                    // before the found check, and the result is stored under
                    // SERVER_DEBUG_ENV_SWITCH.
                    Cursor appKeyEnvCursor = appContext.getContentResolver().query(Uri.parse("content://com.renvozo.library.analytics.dapp.appInfo.provider/app_key_env"), null, appKey, null, null);
                    Boolean appKeyEnv = null;
                    DebugEnv appKeyEnvResult = appKeyEnvCursor != null ? parseDebugEnv(appKeyEnvCursor) : null;
                    if (appKeyEnvCursor != null) {
                        appKeyEnvCursor.close();
                    }
                    if (appKeyEnvResult != null) {
                        storage.getPrefsHelper().putString4("SERVER_DEBUG_ENV_SWITCH", String.valueOf(appKeyEnvResult.app_key_env));
                        appKeyEnv = appKeyEnvResult.app_key_env;
                    }
                    // A null in the log means that query produced no cursor or no parsed value,
                    // e.g. "trySyncDebugEnv debug_mode:true,app_key_env: null".
                    StringBuilder builder = new StringBuilder();
                    builder.append("trySyncDebugEnv debug_mode:");
                    builder.append(debugMode);
                    builder.append(",app_key_env: ");
                    builder.append(appKeyEnv);
                    AnalyticsLog.debug(TAG, builder.toString());
                }
            } catch (Exception e) {
                // Any failure in listing, querying or parsing ends here and is only logged, so
                // callers never see an exception from this sync.
                StringBuilder builder = new StringBuilder();
                builder.append("trySyncDebugEnv exception: ");
                builder.append(e.toString());
                AnalyticsLog.error(TAG, builder.toString());
            }
        }
    }

    /**
     * Reads only column 0 of the first row as JSON. A cursor with no columns returns null.
     * Whatever GsonHelper produces for that text, including null, is returned as is.
     */
    private static DebugEnv parseDebugEnv(Cursor cursor) {
        if (cursor == null || cursor.getColumnCount() <= 0) {
            return null;
        }
        cursor.moveToFirst();
        String json = cursor.getString(0);
        StringBuilder builder = new StringBuilder();
        builder.append("parseObject: ");
        builder.append(json);
        AnalyticsLog.debug(TAG, builder.toString());
        return GsonHelper.fromJson4(json, DebugEnv.class);
    }
}
