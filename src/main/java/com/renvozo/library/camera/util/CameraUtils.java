/*
 * Static helpers that combine camera sensor orientation and device rotation into degrees, check
 * whether a package is installed, and test list membership. The package check does not call
 * PackageManager directly. It wraps the call in a join point and an InstalledPackagesTask closure
 * and passes them to MethodAspect's around handler. The static part for that join point is built
 * by the class initializer before any method can run.
 */
package com.renvozo.library.camera.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Surface;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * -----------------------------
 * <p>
 * 相机工具类
 * <p>
 * -----------------------------
 */

public class CameraUtils {
    static {
        ANRTrace.e(45982);
        initJoinPoints();
        ANRTrace.a(45982);
    }

    public static int getDisplayOrientation(MTCamera.CameraInfo info) {
        ANRTrace.e(45978);
        int rotation;
        // Front cameras count rotation the other way. Sensor 270 gives (360 - 270) % 360 = 90 and
        // sensor 0 gives 360 % 360 = 0, while a back sensor of 90 stays 90.
        if ("FRONT_FACING".equals(info.getFacing())) {
            rotation = 360 - info.getOrientation();
        } else {
            rotation = info.getOrientation();
        }
        ANRTrace.a(45978);
        return rotation % 360;
    }

    public static int getActivityRotationDegrees(Activity activity) {
        ANRTrace.e(45979);
        int Screenrotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (Screenrotation) {
            case Surface.ROTATION_0:
                ANRTrace.a(45979);
                return 0;
            case Surface.ROTATION_90:
                ANRTrace.a(45979);
                return 90;
            case Surface.ROTATION_180:
                ANRTrace.a(45979);
                return 180;
            case Surface.ROTATION_270:
                ANRTrace.a(45979);
                return 270;
            // Any value outside the four Surface constants is reported as no rotation.
            default:
                ANRTrace.a(45979);
                return 0;
        }
    }

    public static int getRotatedOrientation(MTCamera.CameraInfo info, int orientation) {
        ANRTrace.e(45977);
        int rotation = 0;
        // -1 means the device angle is unknown and yields 0. For a front camera, sensor 270 and
        // device 90 give (270 - 90 + 360) % 360 = 180. For a back camera, sensor 90 and device 90
        // give 180. Adding 360 keeps the front result non-negative before the modulo.
        if (orientation != -1) {
            if ("FRONT_FACING".equals(info.getFacing())) {
                rotation = info.getOrientation() - orientation + 360;
            } else {
                rotation = info.getOrientation() + orientation;
            }
            rotation = rotation % 360;
        }
        ANRTrace.a(45977);
        return rotation;
    }

    public static boolean hasPackageInstalled(Context context, String packageString) {
        ANRTrace.e(45981);
        PackageManager packageManager = context.getPackageManager();
        // Wraps getInstalledPackages(0) as a join point plus closure, and the list used is
        // whatever the aspect's around handler returns.
        JoinPoint joinPoint = Factory.makeJP(queryJoinPoint, null, packageManager, Conversions.intObject(0));
        List<PackageInfo> packageList = (List<PackageInfo>) MethodAspect.getInstance().aroundInstalledPackages(new InstalledPackagesTask(new Object[]{packageManager, Conversions.intObject(0), joinPoint}).linkClosureAndJoinPoint(16));
        // A null list counts as not installed, and the debug line is written only when logging is
        // on.
        if (packageList == null) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.debug("CameraUtils", "packageInfoList is null");
            }
            ANRTrace.a(45981);
            return false;
        }
        for (int i = 0; i < packageList.size(); i++) {
            String pn = packageList.get(i).packageName;
            // Entries with an empty package name are skipped, and the first match ends the scan.
            if (!TextUtils.isEmpty(pn) && pn.equals(packageString)) {
                ANRTrace.a(45981);
                return true;
            }
        }
        ANRTrace.a(45981);
        return false;
    }

    public static <T> boolean isInList(T obj, List<T> objs) {
        ANRTrace.e(45980);
        // A null object or a null list gives false; otherwise the list's contains decides, so
        // equals defines a match.
        boolean z = obj != null && objs != null && objs.contains(obj);
        ANRTrace.a(45980);
        return z;
    }
//////////////////////////////AOP////////////////////////

    /**
     * getInstalledPackages 调用的切点
     */
    private static JoinPoint.StaticPart queryJoinPoint;

    //初始化切点
    private static void initJoinPoints() {
        ANRTrace.e(45984);
        // Built once when the class loads; every join point that hasPackageInstalled creates
        // shares this static part.
        Factory factory = new Factory("<Unknown>", CameraUtils.class);
        //方法切点
        queryJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getInstalledPackages", "android.content.pm.PackageManager", "int", "arg0", "", "java.util.List"), 0);
        ANRTrace.a(45984);
    }

    /**
     * PackageManager的getInstalledPackages原始调用，由切面环绕执行
     *
     * @param joinPoint AOP切入点
     */
    static final List queryInstalledPackages(PackageManager packageManager, int i, JoinPoint joinPoint) {
        ANRTrace.e(45983);
        List packageInfoList = packageManager.getInstalledPackages(i);
        ANRTrace.a(45983);
        return packageInfoList;
    }
}
