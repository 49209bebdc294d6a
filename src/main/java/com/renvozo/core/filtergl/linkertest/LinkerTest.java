/*
 * Diagnoses where a native library is packaged and whether the process runs a 64-bit VM. The
 * reporting overload scans nativeLibraryDir, then opens each base and split APK as a zip and looks
 * for the library under lib/<abi>/ for each supported ABI, hashing matches with FileMd5 and ending
 * with the isVM64 result. The logging overload only writes the lib/<abi>/ entries to Log. isVM64
 * reaches VMRuntime by reflection, sending each Method.invoke through MethodAspect as an AspectJ
 * join point whose closure calls invokeGetRuntime or invokeIs64Bit.
 */
package com.renvozo.core.filtergl.linkertest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Build.VERSION;
import android.text.TextUtils;
import android.util.Log;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LinkerTest {
    private static final int MAX_TRIES = 30;
    /**
     * Static descriptions of the two Method.invoke calls in isVM64, built once in the static
     * initializer and used to make a fresh JoinPoint on every call.
     */
    private static JoinPoint.StaticPart getRuntimeStaticPart;
    private static JoinPoint.StaticPart is64BitStaticPart;

    static {
        ANRTrace.e(49020);
        initStaticParts();
        ANRTrace.a(49020);
    }

    /**
     * Both parts carry the same Method.invoke signature (Object target and Object[] args, the
     * three reflective checked exceptions, Object result); only the trailing int differs between
     * them.
     */
    private static void initStaticParts() {
        ANRTrace.e(49023);
        Factory factory = new Factory("LinkerTest.java", LinkerTest.class);
        getRuntimeStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 186);
        is64BitStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 191);
        ANRTrace.a(49023);
    }

    /**
     * Builds a multi-line text report for library name str; a missing library directory or an APK
     * that fails to open shortens the report instead of throwing.
     */
    public static String findAPKWithLibrary(Context context, String str) {
        ANRTrace.e(49018);
        StringBuilder sb = new StringBuilder();
        String str2 = context.getApplicationInfo().nativeLibraryDir;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("nativeLibraryDir is ");
        stringBuilder.append(str2);
        stringBuilder.append("\n");
        sb.append(stringBuilder.toString());
        File file = new File(str2);
        // A missing or empty directory adds nothing beyond the path line, not even the "has no
        // lib" line.
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                boolean z = false;
                for (File file2 : listFiles) {
                    // Matches on the whole absolute path as a substring test, so "foo" matches
                    // libfoo.so and libfoobar.so alike, and each match adds its own md5 line.
                    if (file2.getAbsolutePath().contains(str)) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("has lib ");
                        stringBuilder2.append(str);
                        stringBuilder2.append(" in nativeLibraryDir md5: ");
                        stringBuilder2.append(FileMd5.getFileMD5(file2));
                        stringBuilder2.append("\n");
                        sb.append(stringBuilder2.toString());
                        z = true;
                    }
                }
                if (!z) {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("has no lib ");
                    stringBuilder3.append(str);
                    stringBuilder3.append(" in nativeLibraryDir\n");
                    sb.append(stringBuilder3.toString());
                }
            }
        }
        ZipFile zipFile = null;
        for (String str3 : sourceDirectories(context)) {
            int i = 0;
            // Up to 30 attempts per APK; the path is appended on every attempt, so three failures
            // then a success leave four copies of it in the report, while 30 failures only print
            // stack traces.
            while (i < 30) {
                try {
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(str3);
                    stringBuilder4.append("\n");
                    sb.append(stringBuilder4.toString());
                    // Mode 1 is ZipFile.OPEN_READ.
                    zipFile = new ZipFile(new File(str3), 1);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    i++;
                }
            }
            StringBuilder stringBuilder5;
            if (zipFile != null) {
                // Each ABI rescans all entries with a fresh enumeration, so a library present for
                // two ABIs is reported under both.
                for (String str4 : supportedAbis()) {
                    boolean z2 = false;
                    Enumeration entries = zipFile.entries();
                    if (entries != null) {
                        while (entries.hasMoreElements()) {
                            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                            String name = zipEntry.getName();
                            stringBuilder5 = new StringBuilder();
                            stringBuilder5.append("lib");
                            stringBuilder5.append(File.separatorChar);
                            stringBuilder5.append(str4);
                            stringBuilder5.append(File.separatorChar);
                            // On Android File.separatorChar is '/', the separator zip entry names
                            // use, giving for example "lib/arm64-v8a/".
                            String stringBuilder6 = stringBuilder5.toString();
                            // Both checks are substring tests; the trailing separator keeps
                            // "lib/x86/" from matching inside "lib/x86_64/libfoo.so".
                            if (!TextUtils.isEmpty(name) && name.contains(stringBuilder6) && name.contains(str)) {
                                StringBuilder stringBuilder7 = new StringBuilder();
                                stringBuilder7.append(str4);
                                stringBuilder7.append(" has lib ");
                                stringBuilder7.append(str);
                                stringBuilder7.append(" in apk");
                                sb.append(stringBuilder7.toString());
                                z2 = true;
                                InputStream inputStream = null;
                                // The hash is best effort: any Throwable while reading leaves the
                                // "has lib" text without an md5, the stream is still closed and
                                // the newline below is still appended.
                                try {
                                    inputStream = zipFile.getInputStream(zipEntry);
                                    StringBuilder stringBuilder8 = new StringBuilder();
                                    stringBuilder8.append(" md5: ");
                                    stringBuilder8.append(FileMd5.getInputStreamMD5(inputStream, false));
                                    sb.append(stringBuilder8.toString());
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                } finally {
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (IOException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                                sb.append("\n");
                            }
                        }
                    }
                    // Reported per ABI, so on a device with three ABIs where only one carries the
                    // library, each APK gets two "has no lib" lines.
                    if (!z2) {
                        stringBuilder5 = new StringBuilder();
                        stringBuilder5.append(str4);
                        stringBuilder5.append(" has no lib ");
                        stringBuilder5.append(str);
                        stringBuilder5.append(" in apk\n");
                        sb.append(stringBuilder5.toString());
                    }
                }
            }
        }
        StringBuilder stringBuilder9 = new StringBuilder();
        stringBuilder9.append("isVM64: ");
        // isVM64 runs last, after every APK has been scanned.
        stringBuilder9.append(isVM64());
        stringBuilder9.append("\n");
        sb.append(stringBuilder9.toString());
        String stringBuilder10 = sb.toString();
        ANRTrace.a(49018);
        return stringBuilder10;
    }

    /**
     * Logging-only counterpart: opens each APK with the same 30-try loop and logs, under tag
     * LinkerTest, every entry under lib/<abi>/ for each supported ABI, whatever library it is.
     */
    public static void findAPKWithLibrary(Context context) {
        ANRTrace.e(49017);
        ZipFile zipFile = null;
        for (String str : sourceDirectories(context)) {
            int i = 0;
            while (i < 30) {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("sourceDir = ");
                    stringBuilder.append(str);
                    Log.e("LinkerTest", stringBuilder.toString());
                    zipFile = new ZipFile(new File(str), 1);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    i++;
                }
            }
            if (zipFile != null) {
                for (String str2 : supportedAbis()) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("lib");
                    stringBuilder2.append(File.separatorChar);
                    stringBuilder2.append(str2);
                    stringBuilder2.append(File.separatorChar);
                    String stringBuilder3 = stringBuilder2.toString();
                    Enumeration entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                        // Unlike the report overload this is a prefix test, so only entries whose
                        // names begin with lib/<abi>/ are logged.
                        if (zipEntry.getName().startsWith(stringBuilder3)) {
                            StringBuilder stringBuilder4 = new StringBuilder();
                            stringBuilder4.append("");
                            stringBuilder4.append(zipEntry.getName());
                            Log.e("LinkerTest", stringBuilder4.toString());
                        }
                    }
                }
            }
        }
        ANRTrace.a(49017);
    }

    /**
     * Null is ignored and an IOException from close is printed rather than thrown.
     */
    private static void closeSilently(Closeable closeable) {
        ANRTrace.e(49015);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ANRTrace.a(49015);
    }

    /**
     * Target of the getRuntime closure; joinPoint only matches the closure's state layout and is
     * not read. Any failure of invoke, including InvocationTargetException, leaves through rethrow
     * unchanged.
     */
    static final Object invokeGetRuntime(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(49021);
            Object result = method.invoke(target, args);
            ANRTrace.a(49021);
            return result;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same as invokeGetRuntime, for the is64Bit call, whose target is the runtime instance rather
     * than null.
     */
    static final Object invokeIs64Bit(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(49022);
            Object result = method.invoke(target, args);
            ANRTrace.a(49022);
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns true only when getRuntime() yields a non-null runtime and is64Bit() yields
     * Boolean.TRUE; a missing class or method, a null runtime, a non-Boolean result or any thrown
     * Throwable all give false.
     */
    public static boolean isVM64() {
        ANRTrace.e(49019);
        boolean booleanValue;
        try {
            Class<?> runtimeClass = Class.forName("dalvik.system.VMRuntime");
            // getRuntime is static, so its reflective target below is null.
            Method getRuntime = runtimeClass.getDeclaredMethod("getRuntime");
            Object[] getRuntimeArgs = new Object[0];
            // makeJP gets the static part, a null this for the static context, the Method as call
            // target, then the invoke arguments: null target and the empty argument array; the
            // closure state keeps method, target, args, join point in the order the closure
            // unpacks.
            JoinPoint getRuntimeJoinPoint = Factory.makeJP(getRuntimeStaticPart, null, getRuntime, null, getRuntimeArgs);
            // Reflective calls are routed through the aspect's around advice
            Object runtime = MethodAspect.getInstance()
                    .aroundReflectInvoke(new LinkerTest$GetRuntimeClosure(new Object[]{getRuntime, null, getRuntimeArgs, getRuntimeJoinPoint})
                    .linkClosureAndJoinPoint(16));
            // Without a runtime instance is64Bit cannot be called, so the answer defaults to
            // false.
            if (runtime == null) {
                ANRTrace.a(49019);
                return false;
            }
            Method is64Bit = runtimeClass.getDeclaredMethod("is64Bit");
            Object[] is64BitArgs = new Object[0];
            // Here the runtime is the invoke target inside the join point and also element 1 of
            // the closure state, which invokeIs64Bit passes to Method.invoke.
            JoinPoint is64BitJoinPoint = Factory.makeJP(is64BitStaticPart, null, is64Bit, runtime, is64BitArgs);
            Object result = MethodAspect.getInstance()
                    .aroundReflectInvoke(new LinkerTest$Is64BitClosure(new Object[]{is64Bit, runtime, is64BitArgs, is64BitJoinPoint})
                    .linkClosureAndJoinPoint(16));
            // instanceof also rejects null, so a null result yields false.
            if (!(result instanceof Boolean)) {
                ANRTrace.a(49019);
                return false;
            }
            booleanValue = (Boolean) result;
        } catch (Throwable e) {
            e.printStackTrace();
            ANRTrace.a(49019);
            return false;
        }
        ANRTrace.a(49019);
        return booleanValue;
    }

    /**
     * Device ABIs in preference order: Build.SUPPORTED_ABIS on API 21 and later when non-empty,
     * otherwise CPU_ABI followed by CPU_ABI2 when that is set; for example CPU_ABI "armeabi-v7a"
     * and CPU_ABI2 "armeabi" yield both, in that order.
     */
    private static String[] supportedAbis() {
        ANRTrace.e(49016);
        if (VERSION.SDK_INT >= 21) {
            String[] strArr = Build.SUPPORTED_ABIS;
            if (strArr.length > 0) {
                ANRTrace.a(49016);
                return strArr;
            }
        }
        String str = Build.CPU_ABI2;
        if (TextUtils.isEmpty(str)) {
            String[] strArr2 = new String[]{Build.CPU_ABI};
            ANRTrace.a(49016);
            return strArr2;
        }
        String[] strArr2 = new String[]{Build.CPU_ABI, str};
        ANRTrace.a(49016);
        return strArr2;
    }

    /**
     * Base APK path first, then any split APK paths; before API 21, or with no splits, only the
     * base, so two splits give [sourceDir, split0, split1].
     */
    private static String[] sourceDirectories(Context context) {
        ANRTrace.e(49014);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (VERSION.SDK_INT >= 21) {
            String[] strArr = applicationInfo.splitSourceDirs;
            if (strArr != null && strArr.length != 0) {
                String[] obj = new String[(strArr.length + 1)];
                obj[0] = applicationInfo.sourceDir;
                System.arraycopy(strArr, 0, obj, 1, strArr.length);
                ANRTrace.a(49014);
                return obj;
            }
        }
        String[] obj = new String[]{applicationInfo.sourceDir};
        ANRTrace.a(49014);
        return obj;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original Throwable leaves the method as
        // it is, checked or not.
        throw (T) thrown;
    }
}
