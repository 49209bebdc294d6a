/*
 * Measures the app's own storage use and reports it through a StatsCallback. queryAppSize may skip
 * work until a stored timestamp is old enough, and then scans app directories through DiskUsage.
 * It then gets app, data and cache bytes from StorageStatsManager on API 26 and up, or below that
 * by reflectively calling PackageManager.getPackageSizeInfo with a stats observer. That reflective
 * call goes through MethodAspect's around advice with a MethodInvocation closure, which calls back
 * into invokeReflective using the join point built by the static initializer.
 */
package com.renvozo.library.appcia.diskspace.storage;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.appcia.log.Logger;
import com.renvozo.library.appcia.storage.DiskUsage;
import com.renvozo.library.appcia.storage.PreferenceStore;
import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AppPackageInspector {

    // Compared with the difference of two System.currentTimeMillis values, so a refresh is due
    // once 43200 ms have passed since the stored time. For example, stored 1000000 and now 1043200
    // give 43200, which is due.
    public static final long REFRESH_INTERVAL_MS = 43200;

    // Static part of the join point for the Method.invoke call in queryPackageSizeLegacy, set once
    // by initJoinPoints from the static initializer.
    private static JoinPoint.StaticPart invokeStaticPart;

    static {
        ANRTrace.enter(52532);
        initJoinPoints();
        ANRTrace.exit(52532);
    }

    public interface StatsCallback {
        void onSuccess(long appSize, long dataSize, long cacheSize, HashMap<String, Long> externalSizes);

        void onError(Exception exception);
    }

    private static void initJoinPoints() {
        ANRTrace.enter(52534);
        Factory factory = new Factory("AppPackageInspector.java", AppPackageInspector.class);
        invokeStaticPart = factory.makeSJP("method-call",
            factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 77);
        ANRTrace.exit(52534);
    }

    // Reads the last record time stored under ssdlt, defaulting to 0 when absent, so an app with
    // no stored time is due for a refresh.
    private static boolean shouldRefreshStats(Context context) {
        ANRTrace.enter(52528);
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        long lastRecordTime = (Long) preferenceStore.get("ssdlt", 0L);
        boolean z = System.currentTimeMillis() - lastRecordTime >= REFRESH_INTERVAL_MS;

        ANRTrace.exit(52528);
        return z;
    }

    // With checkUpdated false the query always runs; with true it runs only when
    // shouldRefreshStats agrees, and otherwise returns with no callback. Any exception thrown in
    // the try block goes to onError, or is dropped when callback is null.
    public static void queryAppSize(
        Context context,
        StatsCallback callback,
        boolean checkUpdated) {
        ANRTrace.enter(52527);
        Exception err;

        try {
            if (!checkUpdated || shouldRefreshStats(context)) {
                HashMap<String, Long> externalSizes = DiskUsage.scanAppDirs(context);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    queryPackageSizeLegacy(context, callback, externalSizes);
                } else {
                    queryStorageStats(context, callback, externalSizes);
                }
            }
            ANRTrace.exit(52527);
            return;
        } catch (Exception e) {
            err = e;
        }

        if (callback != null) {
            callback.onError(err);
        }
        ANRTrace.exit(52527);
    }

    // Uses the package-named sibling of getDataDir as the data directory, so a/b/pkg gives parent
    // a/b and then a/b/pkg again; if that directory does not exist, no callback is made.
    // IOException and NameNotFoundException propagate to queryAppSize, which reports them.
    @RequiresApi(
        api = Build.VERSION_CODES.O
    )
    private static void queryStorageStats(
        Context context,
        StatsCallback callback,
        HashMap<String, Long> externalSizes)
        throws IOException, PackageManager.NameNotFoundException {
        ANRTrace.enter(52530);
        String pkgName = context.getPackageName();
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        File dataDir = new File(context.getDataDir().getParent(), pkgName);
        if (dataDir.exists()) {
            // Stats are queried for the storage volume that holds the data directory and for the
            // app's uid taken from its ApplicationInfo.
            StorageStats storageStats = storageStatsManager.queryStatsForUid(
                storageManager.getUuidForPath(dataDir),
                context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA).uid);
            if (storageStats != null){
                if (callback != null){
                    callback.onSuccess(
                        storageStats.getAppBytes(),
                        storageStats.getDataBytes(),
                        storageStats.getCacheBytes(),
                        externalSizes
                    );
                }
            } else if (callback != null){
                callback.onError(new NullPointerException("storageStats is null!"));
            }
        }
        ANRTrace.exit(52530);
    }

    // Looks up getPackageSizeInfo(String, IPackageStatsObserver) by reflection. Results come back
    // through the observer: succeeded is only logged, and onSuccess gets the code, data and cache
    // sizes from PackageStats.
    private static void queryPackageSizeLegacy(
        Context context,
        StatsCallback callback,
        HashMap<String, Long> externalSizes)
        throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        ANRTrace.enter(52529);
        String pkgName = context.getPackageName();
        Method getPackageSizeInfo = PackageManager.class.getMethod(
            "getPackageSizeInfo",
            String.class,
            IPackageStatsObserver.class);
        PackageManager packageManager = context.getPackageManager();
        Object[] invokeArgs = new Object[2];
        invokeArgs[0] = pkgName;
        invokeArgs[1] = new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                ANRTrace.enter(52522);
                Logger.debug("API", null, "success=%b", succeeded);
                if (callback != null){
                    callback.onSuccess(
                        pStats.codeSize,
                        pStats.dataSize,
                        pStats.cacheSize,
                        externalSizes);
                }
                ANRTrace.exit(52522);
            }
        };

        // The reflective invoke runs through the around advice of MethodAspect
        JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, null, getPackageSizeInfo, packageManager, invokeArgs);
        // The closure state order of Method, target, args and join point must match the indices
        // read in MethodInvocation.run; the invoke itself happens when the advice runs that
        // closure.
        MethodAspect.aspectOf()
            .aroundMethodInvoke(new MethodInvocation(new Object[]{getPackageSizeInfo, packageManager, invokeArgs, joinPoint})
            .linkClosureAndJoinPoint(16));
        ANRTrace.exit(52529);
    }

    // Called from MethodInvocation.run; any exception thrown by the invoked method arrives wrapped
    // in InvocationTargetException.
    static final Object invokeReflective(Method method, Object target, Object[] args, JoinPoint joinPoint)
        throws IllegalAccessException, InvocationTargetException {
        ANRTrace.enter(52533);
        Object result = method.invoke(target, args);
        ANRTrace.exit(52533);
        return result;
    }

    // Always throws an UnsupportedOperationException with the message error!.
    private void throwError() {
        ANRTrace.enter(52531);
        UnsupportedOperationException error = new UnsupportedOperationException("error!");
        ANRTrace.exit(52531);
        throw error;
    }

}
