/*
 * Gathers device and app facts: whether a HarmonyOS capability class loads, a platform version
 * system property, locale and GMT offset strings, a root check, permission checks, and the app's
 * version name and signature hash. Each public method checks its inputs or catches failures and
 * returns a fixed fallback instead of throwing. The only shared state is reflectMethodPointcut.
 * The static initializer builds it once, and getSystemProperty reads it when it hands the
 * reflective SystemProperties call to MethodAspect's around advice. The closure array it passes
 * holds the same four values, in the same order, that invokeReflective takes. Each method pairs
 * ANRTrace.e and ANRTrace.a with one number.
 */
package com.renvozo.library.analytics.app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import com.elrovio.beautyplus.aspect.MethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SystemUtils {
    /**
     * Returns true only when the HarmonyOS capability class can be loaded; any failure to load it,
     * including a missing class, yields false.
     */
    public static boolean isOhosSystem() {
        ANRTrace.e(54735);
        try {
            Class cls = Class.forName("ohos.utils.system.SystemCapability");
            // Class.forName either returns a Class or throws, so z is true whenever this line is
            // reached.
            boolean z = cls != null;
            ANRTrace.a(54735);
            return z;
        } catch (Exception unused) {
            ANRTrace.a(54735);
            return false;
        }
    }

    /**
     * The fallback passed in is "", so a blank, absent or unreadable property all come back as "".
     */
    public static String getPlatformVersion() {
        ANRTrace.e(54736);
        String systemProperty = getSystemProperty("hw_sc.build.platform.version", "");
        ANRTrace.a(54736);
        return systemProperty;
    }

    /**
     * Reads an Android system property through reflection, because SystemProperties is a hidden
     * platform class. The result falls back to defaultValue both when the property is empty and
     * when any Throwable is raised along the way.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        ANRTrace.e(54737);
        try {
            // Class.forName and getDeclaredMethod throw when the class or method is missing, and
            // the Throwable catch below turns either failure into defaultValue.
            Class cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", String.class);
            Object[] objArr = new Object[1];
            boolean empty;
            // objArr is the argument list for get(String). cls is passed along as the call target,
            // which Method.invoke ignores when the method is static.
            objArr[0] = key;
            // The join point carries the static part built in initJoinPoints, so the static
            // initializer has to run before this line or the pointcut would be null.
            JoinPoint joinPoint = Factory.makeJP(reflectMethodPointcut, null, method, cls, objArr);
            // the reflective invoke runs through the aspect's around advice
            String value = (String) MethodAspect.getInstance().aroundInvoke(
                    new ReflectCallClosure(new Object[]{method, cls, objArr, joinPoint}).linkClosureAndJoinPoint(16));
            // An empty string and a null are treated alike, so a property that exists but is blank
            // still returns defaultValue.
            empty = TextUtils.isEmpty(value);
            // A non-String result would fail the cast above with ClassCastException, and the
            // Throwable catch turns that into defaultValue as well.
            if (empty) {
                ANRTrace.a(54737);
                return defaultValue;
            }
            ANRTrace.a(54737);
            return value;
        } catch (Throwable th) {
            ANRTrace.a(54737);
            return defaultValue;
        }
    }

    /**
     * Builds a "language_COUNTRY" tag such as "en_US". It returns null when there is no language,
     * and uses "UNKNOWN" for a missing country, giving for example "fr_UNKNOWN".
     */
    public static String getLocaleName() {
        ANRTrace.e(54729);
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // A locale with no language, such as Locale.ROOT, reports "" here, so the method returns
        // null instead of a string like "_US".
        if (TextUtils.isEmpty(language)) {
            String str = null;
            ANRTrace.a(54729);
            return str;
        }
        if (TextUtils.isEmpty(country)) {
            country = "UNKNOWN";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(language);
        sb.append("_");
        sb.append(country);
        String toString = sb.toString();
        ANRTrace.a(54729);
        return toString;
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE this reports false even on a device that has su. Otherwise it
     * checks only the two fixed su paths.
     */
    public static boolean isRooted(Context context) {
        ANRTrace.e(54730);
        if (!hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ANRTrace.a(54730);
            return false;
        } else if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) {
            ANRTrace.a(54730);
            return true;
        } else {
            ANRTrace.a(54730);
            return false;
        }
    }

    /**
     * Produces whole hours only, since the minutes are dropped by integer division. For example,
     * +19800000 ms becomes 330 min, then 5 h, giving "GMT+5". Offsets between zero and minus one
     * hour come out as "GMT+0" because the hour value is 0.
     */
    public static String getGmtOffsetString() {
        ANRTrace.e(54731);
        // getRawOffset, used below, leaves out daylight saving, so the text stays the same through
        // summer time.
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone == null) {
            String str = null;
            ANRTrace.a(54731);
            return str;
        }
        // 60000 ms per minute, so the raw offset is first converted to minutes and then to hours
        // on the next line.
        int rawOffset = timeZone.getRawOffset() / 60000;
        // Integer division truncates toward zero. So -18000000 ms gives -300 min and -5 h,
        // producing "GMT-5", and +20700000 ms gives 345 min and 5 h, producing "GMT+5".
        int i = rawOffset / 60;
        StringBuilder sb = new StringBuilder();
        sb.append("GMT");
        // The sign is chosen before the value is made positive, and zero takes '+', so "GMT-0"
        // never appears.
        sb.append(i < 0 ? '-' : '+');
        if (i < 0) {
            i = -i;
        }
        sb.append(i);
        String sb2 = sb.toString();
        ANRTrace.a(54731);
        return sb2;
    }

    /**
     * Returns "" when the package lookup fails. A successful lookup passes versionName through as
     * it is, which may be null.
     */
    public static String getAppVersionName(Context context) {
        ANRTrace.e(54732);
        String str = "";
        try {
            // A null context throws NullPointerException here, which is an Exception, so the
            // method still returns "".
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(54732);
        return str;
    }

    /**
     * The flag value 64 requests package signatures. Only the first signature is hashed, and any
     * failure returns the caller's defaultValue.
     */
    public static String getAppSignatureHash(Context context, String defaultValue) {
        ANRTrace.e(54733);
        try {
            // defaultValue is overwritten only after md5HexBytes returns, so on any failure the
            // caller's original value comes back. An empty signatures array fails at index 0 and
            // also yields defaultValue. Whatever md5HexBytes returns, including null, is returned
            // as is.
            defaultValue = Md5Util.md5HexBytes(context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray());
            ANRTrace.a(54733);
            return defaultValue;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.a(54733);
            return defaultValue;
        }
    }

    /**
     * Returns false for a null context or an empty permission name. A result of 0 is
     * PERMISSION_GRANTED on both the API 23+ path and the older PackageManager path.
     */
    public static boolean hasPermission(Context context, String str) {
        ANRTrace.e(54734);
        boolean z = false;
        if (context == null || TextUtils.isEmpty(str)) {
            ANRTrace.a(54734);
            return false;
        } else if (Build.VERSION.SDK_INT >= 23) {

            if (context.checkSelfPermission(str) == 0) {
                z = true;

                ANRTrace.a(54734);
                return z;
            }

            ANRTrace.a(54734);
            return z;
        } else {
            if (context.getPackageManager().checkPermission(str, context.getPackageName()) == 0) {
                z = true;

                ANRTrace.a(54734);
                return z;
            }

            ANRTrace.a(54734);
            return z;
        }
    }

    /**
     * Builds the static part for the Method.invoke call made inside getSystemProperty. The string
     * arguments describe that call's signature, and the final number is passed to makeSJP as is.
     * Only the static initializer calls this, so it runs once per class load.
     */
    private static void initJoinPoints(){
        ANRTrace.e(54740);
        Factory m=new Factory("SystemUtils.java",SystemUtils.class);
        // Static part describing the Method.invoke call site that getSystemProperty routes through
        // the aspect.
        reflectMethodPointcut=m.makeSJP("method-call", m.makeMethodSig("181","invoke","java.lang.reflect.Method","java.lang.Object:[Ljava.lang.Object;","arg0:arg1","java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException","java.lang.Object"),169);
        ANRTrace.a(54740);
    }

    /**
     * Assigned only in initJoinPoints and read only in getSystemProperty. It is null until the
     * static initializer has run.
     */
    private static JoinPoint.StaticPart reflectMethodPointcut;
    /**
     * Performs the actual reflective call on behalf of the advice closure. Checked exceptions are
     * rethrown unchanged and unwrapped.
     */
    static final Object invokeReflective(Method method,Object obj,Object[] args, JoinPoint jp){
       try{
           ANRTrace.e(54739);
           // Method.invoke ignores obj for a static method and uses args as the parameters. If the
           // target itself throws, the InvocationTargetException is rethrown still wrapping it;
           // getSystemProperty then maps it to defaultValue.
           Object result=method.invoke(obj,args);
           ANRTrace.a(54739);
           return result;
       }catch(Throwable throwable){
           throw sneakyThrow(throwable);
       }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(t), so
        // the compiler sees that path end. The method never actually returns, because the cast to
        // T is erased and the original throwable is thrown as it is.
        throw (T) thrown;
    }

    static {
        ANRTrace.e(54738);
        // Class initialization runs this before any SystemUtils method can execute, which ensures
        // reflectMethodPointcut is set by the time getSystemProperty builds its join point.
        initJoinPoints();
        ANRTrace.a(54738);
    }
}
