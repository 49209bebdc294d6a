/*
 * Builds a text report on where a native library is found for the running app: in the native
 * library folder, and in the lib/<abi>/ entries of the base APK and each split APK, with MD5
 * hashes of matches. sourceDirectories supplies the APK paths and supportedAbis the ABI order.
 * Each APK is opened as a ZipFile, scanned once per ABI, then closed through closeSilently. The
 * report ends with isVM64, which reaches VMRuntime by reflection and routes both Method.invoke
 * calls through MethodAspect's around advice, using the closure classes and the join-point
 * descriptions built at class load.
 */
package com.renvozo.secret;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.core.filtergl.linkertest.FileMd5;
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

    /**
     * Number of attempts to open each APK as a ZipFile before that APK is skipped; the attempts
     * follow one another without delay.
     */
    private static final int MAX_TRIES = 30;

    // Static join points for the two woven Method.invoke calls in isVM64()
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ANRTrace.begin(56742);
        // Runs at class load, so both static parts exist before isVM64 builds join points from
        // them.
        ajc$preClinit();
        ANRTrace.end(56742);
    }

    /**
     * Creates two static join-point descriptions of the same Method.invoke(Object, Object[])
     * signature, one for each reflective call site in isVM64.
     */
    private static void ajc$preClinit() {
        ANRTrace.begin(56745);
        Factory factory = new Factory("LinkerTest.java", LinkerTest.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"), 186);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"), 191);
        ANRTrace.end(56745);
    }

    /**
     * Accepts null; an IOException is printed rather than thrown, so building the report
     * continues.
     */
    private static void closeSilently(Closeable closeable) {
        ANRTrace.begin(56737);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ANRTrace.end(56737);
    }

    /**
     * Returns newline-separated text; the native-folder section is written only when the folder
     * exists and lists at least one file, and nothing in the report marks its absence.
     */
    public static String findAPKWithLibrary(Context context, String libraryName) {
        ANRTrace.begin(56740);
        StringBuilder stringBuilder = new StringBuilder();
        boolean hasLib = false;
        String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        stringBuilder.append("nativeLibraryDir is " + nativeLibraryDir + "\n");
        File nativeLibraryFolder = new File(nativeLibraryDir);
        if (nativeLibraryFolder.exists()) {
            File[] libSoFiles = nativeLibraryFolder.listFiles();
            if (libSoFiles != null && libSoFiles.length > 0) {
                for (File libSo : libSoFiles) {
                    // Matches the name anywhere in the absolute path, so libraryName "foo" counts
                    // both libfoo.so and libfoobar.so, and each match adds its own line with an
                    // MD5.
                    if (libSo.getAbsolutePath().contains(libraryName)) {
                        hasLib = true;
                        stringBuilder.append("has lib " + libraryName + " in nativeLibraryDir" + " md5: " + FileMd5.getFileMD5(libSo) + "\n");
                    }
                }
                if (!hasLib) {
                    stringBuilder.append("has no lib " + libraryName + " in nativeLibraryDir" + "\n");
                }

            }
        }

        // Declared outside the loop and reset for each split, so a split that cannot be opened
        // on any attempt is skipped.
        ZipFile zipFile = null;
        // Base APK first, then splits; each APK is reported on its own.
        for (String sourceDir : sourceDirectories(context)) {
            zipFile = null;
            int tries = 0;
            // The path is appended on every attempt, so an APK that fails all 30 opens appears 30
            // times in the report and is then skipped.
            while (tries < MAX_TRIES) {
                try {

                    stringBuilder.append(sourceDir + "\n");
                    zipFile =
                            new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    tries++;
                }
            }
            if (zipFile != null) {
                // Entries are enumerated afresh for each ABI, so an APK with N entries scanned for
                // 3 ABIs is walked 3N times.
                for (final String abi : supportedAbis()) {
                    boolean hasLibInApk = false;
                    Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
                    if (enumeration != null) {
                        while (enumeration.hasMoreElements()) {
                            ZipEntry libSoZipEntry = enumeration.nextElement();
                            String entryName = libSoZipEntry.getName();
                            // On Android the separator is '/', matching zip entry names, e.g.
                            // lib/arm64-v8a/ for ABI arm64-v8a; contains rather than startsWith
                            // also accepts the prefix deeper in a path.
                            final String prefix = ("lib" + File.separatorChar + abi + File.separatorChar);
                            if (!TextUtils.isEmpty(entryName) && entryName.contains(prefix) && entryName.contains(libraryName)) {
                                hasLibInApk = true;
                                stringBuilder.append(abi + " has lib " + libraryName + " in apk");
                                InputStream inputStream = null;
                                // A hashing or stream failure is printed and leaves the line
                                // without an MD5, but the entry still counts as found.
                                try {
                                    inputStream = zipFile.getInputStream(libSoZipEntry);
                                    stringBuilder.append(" md5: " + FileMd5.getInputStreamMD5(inputStream, false));
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                } finally {
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                                stringBuilder.append("\n");
                            }
                        }
                    }
                    if (!hasLibInApk) {
                        stringBuilder.append(abi + " has no lib " + libraryName + " in apk" + "\n");
                    }
                }
                // Closed only after all ABIs are scanned, since every pass reads entries and
                // streams from this one ZipFile.
                closeSilently(zipFile);
            }
        }
        // The VM bitness ends the report, so it can be read next to the ABIs in which the library
        // was found.
        stringBuilder.append("isVM64: " + isVM64() + "\n");
        String result = stringBuilder.toString();
        ANRTrace.end(56740);
        return result;
    }

    /**
     * Logging variant: opens the same APKs with the same retry rule but takes no library name, and
     * logs every entry under lib/<abi>/ for each supported ABI at error level with tag LinkerTest.
     */
    public static void findAPKWithLibrary(Context context) {
        ANRTrace.begin(56739);
        ZipFile zipFile = null;
        for (String sourceDir : sourceDirectories(context)) {
            zipFile = null;
            int tries = 0;
            while (tries < MAX_TRIES) {
                try {
                    Log.e("LinkerTest", "sourceDir = " + sourceDir);
                    zipFile =
                            new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    tries++;
                }
            }
            if (zipFile != null) {
                for (final String abi : supportedAbis()) {
                    final String prefix = ("lib" + File.separatorChar + abi + File.separatorChar);
                    Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
                    while (enumeration.hasMoreElements()) {
                        ZipEntry libSoZipEntry = enumeration.nextElement();
                        // startsWith here, unlike the report's contains, lists only entries that
                        // begin at the lib folder.
                        if (libSoZipEntry.getName().startsWith(prefix)) {
                            Log.e("LinkerTest", "" + libSoZipEntry.getName());
                        }
                    }
                }
                closeSilently(zipFile);
            }
        }
        ANRTrace.end(56739);
    }

    /**
     * Performs the actual getRuntime call once the advice proceeds; the join point argument is not
     * used here. Any exception, including InvocationTargetException, is rethrown unchanged through
     * sneakyThrow and reaches the catch in isVM64, which then returns false.
     */
    static final Object invoke_aroundBody0(Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.begin(56743);
            Object result = method.invoke(receiver, args);
            ANRTrace.end(56743);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same body for the is64Bit call site, reached from LinkerTest$AjcClosure3.
     */
    static final Object invoke_aroundBody2(Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.begin(56744);
            Object result = method.invoke(receiver, args);
            ANRTrace.end(56744);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lists APK paths with the base APK at index 0 followed by any splits; e.g. one base and two
     * splits give a three-element array.
     */
    private static String[] sourceDirectories(Context context) {
        ANRTrace.begin(56736);
        String sourceApk;
        String[] sourceDirectories;

        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        // splitSourceDirs exists only from API 21; with no splits, or on older releases, only the
        // base APK is returned.
        if (Build.VERSION.SDK_INT >= 21 &&
                applicationInfo.splitSourceDirs != null && applicationInfo.splitSourceDirs.length != 0) {
            sourceDirectories = new String[1 + applicationInfo.splitSourceDirs.length];
            sourceDirectories[0] = applicationInfo.sourceDir;
            System.arraycopy(
                    applicationInfo.splitSourceDirs,
                    0,
                    sourceDirectories,
                    1,
                    applicationInfo.splitSourceDirs.length);
        } else {
            sourceApk = applicationInfo.sourceDir;
            sourceDirectories = new String[]{sourceApk};
        }
        ANRTrace.end(56736);
        return sourceDirectories;
    }


    private static String[] supportedAbis() {
        ANRTrace.begin(56738);
        String[] result;
        // An empty SUPPORTED_ABIS, like an older release, falls back to the legacy CPU_ABI fields,
        // adding CPU_ABI2 only when it is non-empty.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] supported_abis = Build.SUPPORTED_ABIS;
            if (supported_abis.length > 0) {
                result = supported_abis;
                ANRTrace.end(56738);
                return result;
            }
        }

        String abi2 = Build.CPU_ABI2;
        if (!TextUtils.isEmpty(abi2)) {
            result = new String[]{Build.CPU_ABI, abi2};
            ANRTrace.end(56738);
            return result;
        }
        result = new String[]{Build.CPU_ABI};
        ANRTrace.end(56738);
        return result;
    }

    /**
     * Asks the VM runtime whether it is 64-bit by calling VMRuntime.getRuntime() and then
     * is64Bit() reflectively; a missing class or method, any thrown error, a null runtime or a
     * non-Boolean result all yield false.
     */
    public static boolean isVM64() {
        ANRTrace.begin(56741);
        try {
            Class<?> VMRuntime = Class.forName("dalvik.system.VMRuntime");
            Method getRuntime = VMRuntime.getDeclaredMethod("getRuntime");
            Object[] getRuntimeArgs = new Object[0];
            // The join point records the Method as target, and the receiver (null for this static
            // call) and the argument array as arguments.
            JoinPoint getRuntimeJoinPoint = Factory.makeJP(ajc$tjp_0, null, getRuntime, null, getRuntimeArgs);
            // The reflective call is routed through the aspect's around advice
            Object runtime = MethodAspect.aspectOf()
                    .aroundInvoke(new LinkerTest$AjcClosure1(new Object[]{getRuntime, null, getRuntimeArgs, getRuntimeJoinPoint})
                            .linkClosureAndJoinPoint(16));
            if (runtime == null) {
                ANRTrace.end(56741);
                return false;
            }
            Method is64Bit = VMRuntime.getDeclaredMethod("is64Bit");
            Object[] is64BitArgs = new Object[0];
            // Here the runtime object is the receiver, so is64Bit is called as an instance method.
            JoinPoint is64BitJoinPoint = Factory.makeJP(ajc$tjp_1, null, is64Bit, runtime, is64BitArgs);
            Object isVM64 = MethodAspect.aspectOf()
                    .aroundInvoke(new LinkerTest$AjcClosure3(new Object[]{is64Bit, runtime, is64BitArgs, is64BitJoinPoint})
                            .linkClosureAndJoinPoint(16));
            if (isVM64 instanceof Boolean) {
                boolean result = (Boolean) isVM64;
                ANRTrace.end(56741);
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ANRTrace.end(56741);
        return false;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
