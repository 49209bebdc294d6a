/*
 * Device and package helpers: reading the Android ID, making random identifiers and reading this
 * app's version code and package name. The Android ID lookup is routed through MethodAspect's
 * around advice, using a join-point descriptor that the static initializer builds when the class
 * loads.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.elrovio.beautyplus.aspect.MethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.UUID;

/**
 * 设备通用工具集合
 *
 */
public class DeviceUtils {

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppUtil.java", DeviceUtils.class);
        // Describes a call to the static Settings.System.getString(ContentResolver, String)
        // returning String; getAndroidId needs it, so it is built in the static block.
        getStringJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$System", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 47);
    }

    static {
        ajc$preClinit();
    }

    /**
     * 获取设备ID
     */
    public static String getAndroidId(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        JoinPoint joinPoint = Factory.makeJP(getStringJoinPoint, (Object)null, (Object)null, contentResolver, "android_id");
        // MethodAspect receives the closure and its return value is cast to String; the closure's
        // run calls getSettingString to query Settings.System.
        return (String) MethodAspect.getInstance().aroundSystemSettingsGetString((new AndroidIdClosure(new Object[]{contentResolver, "android_id", joinPoint})).linkClosureAndJoinPoint(0));
    }

    static final String getSettingString(ContentResolver resolver, String name, JoinPoint joinPoint) {
        return Settings.System.getString(resolver, name);
    }

    /**
     * 生成唯一标识码
     */
    public static String generateUuid() {
        // A random UUID's 36 characters minus its four hyphens leave 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Has no initializer, so its place after the static block does not reset the value set there.
     */
    private static JoinPoint.StaticPart getStringJoinPoint;

    public static int getVersionCode(Context context) {
        int version = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Stays 0 if the package lookup fails; getPackageName below returns null in that case.
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

}
