/*
 * Collects static helpers for the web view layer: logging gated on CommonWebView.getWriteLog() or
 * forwarded to a settable listener, a reflective boolean-method call routed through MethodAspect
 * as an AspectJ join point, locale-to-language mapping that feeds a user-agent string, and file,
 * media-scan, store-page, toast and string helpers. Shared state is only the join-point descriptor
 * built once at class load and the log listener. getUserAgent chains getLocaleLanguage,
 * getLanguageCode and getCurrentLocale, and buildUserAgent appends the version and OS release.
 * Each method brackets its work with ANRTrace.begin and end under one id, calling end on every
 * return path.
 */
package com.renvozo.webview.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.elrovio.beautyplus.R;
import com.renvozo.webview.core.CommonWebView;
import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebUtils {

    /**
     * Static descriptor of a call to Method.invoke(Object, Object[]) with its three checked
     * exceptions; built once by initJoinPoints and shared by every invokeBooleanMethod call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Receives only logToListener output; while null, those messages are dropped.
     */
    private static LogListener logListener = null;

    static {
        ANRTrace.begin(60037);
        initJoinPoints();
        ANRTrace.end(60037);
    }

    private static void initJoinPoints() {
        ANRTrace.begin(60039);
        Factory factory = new Factory("Utils.java", WebUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig(
                "181",
                "invoke",
                "java.lang.reflect.Method",
                "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"),
                308);
        ANRTrace.end(60039);
    }

    public static void logIfDebug(String tag, String message) {
        ANRTrace.begin(60020);
        // Writes only while CommonWebView reports logging enabled; the other log*IfDebug methods
        // use the same gate.
        if (CommonWebView.getWriteLog()) {
            Debug.debug(tag, message);
        }
        ANRTrace.end(60020);
    }

    /** Short names for the debug-only log calls. */
    public static void debug(String tag, String message) {
        logIfDebug(tag, message);
    }

    public static void info(String tag, String message) {
        logInfoIfDebug(tag, message);
    }

    public static void warn(String tag, String message) {
        logWarnIfDebug(tag, message);
    }

    public static void error(String tag, String message) {
        // Passes a null Throwable, so only the message is logged.
        logErrorIfDebug(tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        logErrorIfDebug(tag, message, throwable);
    }

    public static void logToListener(String tag, String message) {
        ANRTrace.begin(60018);
        // Unlike the log*IfDebug methods this ignores the write-log flag and depends only on a
        // listener having been set.
        if (logListener != null) {
            logListener.onLog(tag, message);
        }
        ANRTrace.end(60018);
    }

    public static void logInfoIfDebug(String tag, String message) {
        ANRTrace.begin(60021);
        if (CommonWebView.getWriteLog()) {
            Debug.info(tag, message);
        }
        ANRTrace.end(60021);
    }

    public static void logErrorIfDebug(String tag, String message, Throwable throwable) {
        ANRTrace.begin(60022);
        if (CommonWebView.getWriteLog()) {
            Debug.error(tag, message, throwable);
        }
        ANRTrace.end(60022);
    }

    public static void logAssertIfDebug(String tag, String message) {
        ANRTrace.begin(60023);
        if (CommonWebView.getWriteLog()) {
            Debug.assertLog(tag, message);
        }
        ANRTrace.end(60023);
    }

    public static void logWarnIfDebug(String tag, String message) {
        ANRTrace.begin(60019);
        if (CommonWebView.getWriteLog()) {
            Debug.warn(tag, message);
        }
        ANRTrace.end(60019);
    }

    public static void invokeBooleanMethod(Object target, String methodName, boolean param) {
        ANRTrace.begin(60034);
        try {
            // getMethod finds only public methods, inherited ones included, taking exactly one
            // primitive boolean; if none exists it throws and the catch below swallows it.
            Method method = target.getClass().getMethod(methodName, new Class[]{boolean.class});

            Object[] args = new Object[1];
            args[0] = Boolean.valueOf(param);

            // The state array order must match the indexes MethodInvokeClosure.run reads: method,
            // target, args, join point. When that closure runs, the real call happens in
            // invokeReflectively.
            JoinPoint join = Factory.makeJP(ajc$tjp_0, null, method, target, args);
            MethodAspect.getInstance().aroundReflectInvoke(
                    new MethodInvokeClosure(new Object[]{method, target, args, join}).linkClosureAndJoinPoint(16));

            // Reached only if aroundReflectInvoke returned without throwing.
            logIfDebug("CommonWebView", "invoke " + methodName + " " + param);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        ANRTrace.end(60034);
    }

    static final Object invokeReflectively(Method method, Object target, Object[] args, JoinPoint join) throws Exception {
        ANRTrace.begin(60038);
        // Exceptions from Method.invoke, such as InvocationTargetException, propagate to the
        // closure's caller.
        Object result = method.invoke(target, args);
        ANRTrace.end(60038);
        return result;
    }

    public static void setLogListener(LogListener listener) {
        ANRTrace.begin(60017);
        logListener = listener;
        ANRTrace.end(60017);
    }

    public static int getVersionCode(String packageName) {
        ANRTrace.begin(60033);
        int versionCode;
        try {
            // Returns 0 when the package is not installed or the lookup fails in any other way, so
            // 0 also means unknown.
            versionCode = BaseApplication.getApplication().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        ANRTrace.end(60033);
        return versionCode;
    }

    public static String getLocaleLanguage() {
        ANRTrace.begin(60024);
        String language = getLanguageCode();
        // ja becomes jp and ko becomes kor; otherwise a China locale gives zh and any other
        // Chinese locale gives tw, while other codes pass through unchanged.
        if (language.equals("ja")) {
            language = "jp";
        } else if (language.equals("ko")) {
            language = "kor";
        } else if (isSimplifiedChina()) {
            language = "zh";
        } else if (isChineseLanguage()) {
            language = "tw";
        }
        ANRTrace.end(60024);
        return language;
    }

    public static String getLanguageCode() {
        ANRTrace.begin(60025);
        String iso3Language;
        try {
            // The current locale's three-letter language code is the key into the raw
            // language_codes properties resource; an exception leaves an empty key.
            iso3Language = getCurrentLocale().getISO3Language();
        } catch (Exception e) {
            e.printStackTrace();
            iso3Language = "";
        }
        String result;
        Properties props = new Properties();
        InputStream in = null;
        try {
            in = BaseApplication.getApplication().getResources().openRawResource(R.raw.language_codes);
            props.load(in);
            // A key absent from the resource yields null, which the length check below turns into
            // zh.
            result = (String) props.get(iso3Language);
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            // If the resource cannot be read, the three-letter code itself becomes the result;
            // being three letters long or empty, it also ends up as zh.
            e3.printStackTrace();
            result = iso3Language;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        } catch (Throwable th2) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            ANRTrace.end(60025);
            throw th2;
        }

        String language;
        // Only a two-character value is accepted; null, empty or a three-letter code all become
        // zh.
        if (TextUtils.isEmpty(result) || result.length() != 2) {
            language = "zh";
        } else {
            language = result;
        }
        ANRTrace.end(60025);
        return language;
    }

    private static Locale getCurrentLocale() {
        ANRTrace.begin(60026);
        Locale locale = null;
        try {
            locale = BaseApplication.getApplication().getResources().getConfiguration().locale;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the JVM default locale when the configuration locale is null or reading it
        // failed.
        Locale current = locale != null ? locale : Locale.getDefault();
        ANRTrace.end(60026);
        return current;
    }

    private static boolean isSimplifiedChina() {
        ANRTrace.begin(60028);
        Locale l = getCurrentLocale();
        String language = l.getLanguage();
        // Lower-casing lets both CN and cn match.
        String country = l.getCountry().toLowerCase();
        boolean simplifiedChina = "zh".equals(language) && "cn".equals(country);
        ANRTrace.end(60028);
        return simplifiedChina;
    }

    private static boolean isChineseLanguage() {
        ANRTrace.begin(60027);
        Locale l = getCurrentLocale();
        boolean chinese = "zh".equals(l.getLanguage());
        ANRTrace.end(60027);
        return chinese;
    }

    public static String getUserAgent(Context context) {
        ANRTrace.begin(60014);
        String userAgent = buildUserAgent(context, getLocaleLanguage());
        ANRTrace.end(60014);
        return userAgent;
    }

    public static String buildUserAgent(Context context, String language) {
        ANRTrace.begin(60015);
        String userAgentPackageName;
        String packageName = context.getPackageName();
        // A few fixed package names are replaced by alias identifiers in the agent; any other
        // package is used unchanged.
        if ("com.mt.mtxx.mtxx".equals(packageName)) {
            userAgentPackageName = "com.renvozo.mtxx.mtxx";
        } else if ("com.renvozo.meiyancamera".equals(packageName)) {
            userAgentPackageName = "com.renvozo.myxj";
        } else if ("com.renvozo.meipaimv".equals(packageName)) {
            userAgentPackageName = "com.renvozo.mtmv";
        } else if ("com.renvozo.meipailite".equals(packageName)) {
            userAgentPackageName = "(lite) com.renvozo.mtmv";
        } else {
            userAgentPackageName = packageName;
        }
        // Format is package/versionCode(android<release>)/lang:<language>, e.g. package
        // com.example.app, version 120, release 13 and language en give
        // com.example.app/120(android13)/lang:en. The version comes from AppUtils, not from
        // getVersionCode here.
        String result = userAgentPackageName + "/" + AppUtils.getVersionCode() + "(android" + Build.VERSION.RELEASE + ")" + "/lang:" + language;
        ANRTrace.end(60015);
        return result;
    }

    public static void showToast(String content) {
        ANRTrace.begin(60016);
        // Toast needs a thread with a Looper; callers off the UI thread can wrap this in
        // MainThreadUtils.runOnMainThread.
        Toast.makeText(BaseApplication.getApplication(), content, Toast.LENGTH_SHORT).show();
        ANRTrace.end(60016);
    }

    public static long getFileSize(File file) {
        ANRTrace.begin(60029);
        long fileSize = 0;
        // Missing files count as 0 bytes.
        if (!file.exists()) {
            ANRTrace.end(60029);
            return 0;
        }
        if (file.isDirectory()) {
            // Directories are summed recursively, e.g. one holding files of 100 and 250 bytes
            // gives 350; listFiles returns null when the directory cannot be listed, which adds
            // nothing.
            File[] flist = file.listFiles();
            if (flist != null) {
                for (File size : flist) {
                    fileSize += getFileSize(size);
                }
            }
            ANRTrace.end(60029);
            return fileSize;
        }
        long length = file.length();
        ANRTrace.end(60029);
        return length;
    }

    public static void scanMediaFile(String path) {
        ANRTrace.begin(60030);
        if (FileUtils.exists(path)) {
            // Null MIME types and a null callback let the scanner infer the type and skip any
            // completion notice.
            MediaScannerConnection.scanFile(BaseApplication.getApplication(), new String[]{path}, null, null);
        }
        ANRTrace.end(60030);
    }

    public static void openMarketPage(Context context, String packageName) {
        ANRTrace.begin(60032);
        if (context != null) {
            try {
                // The market scheme is tried first; if startActivity throws, the web store page
                // for the same package is opened instead, and a second failure is only printed.
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(packageName);
                intent.setData(Uri.parse(sb.toString()));
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("https://play.google.com/store/apps/details?id=");
                    sb2.append(packageName);
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        ANRTrace.end(60032);
    }

    public static boolean isApkUrl(String url) {
        ANRTrace.begin(60031);
        if (TextUtils.isEmpty(url)) {
            ANRTrace.end(60031);
            return false;
        }
        // guessFileName derives a name from the URL with no content disposition or MIME type; the
        // .apk test is case-insensitive, so a path ending in app.APK counts.
        String fileName = URLUtil.guessFileName(url, null, null);
        if (TextUtils.isEmpty(fileName) || !fileName.toLowerCase().endsWith(".apk")) {
            ANRTrace.end(60031);
            return false;
        }
        ANRTrace.end(60031);
        return true;
    }

    public static String decodeUnicodeEscapes(String str) {
        ANRTrace.begin(60035);
        if (str == null) {
            ANRTrace.end(60035);
            return null;
        }
        try {
            StringBuilder result = new StringBuilder();
            int len = str.length();
            for (int i = 0; i < len; i++) {
                if (str.charAt(i) == '\\') {
                    // i < len - 5 guarantees the four hex digits at i+2 to i+5 exist; e.g. for the
                    // 8-character input a, backslash, u0041, b, index 1 parses 0041 to A, i jumps
                    // to 6 and the loop resumes at b, giving aAb.
                    if (i < len - 5) {
                        if (str.charAt(i + 1) == 'u' || str.charAt(i + 1) == 'U') {
                            try {
                                result.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                                i += 5;
                            } catch (NumberFormatException e) {
                                result.append(str.charAt(i));
                            }
                        } else {
                            result.append(str.charAt(i));
                        }
                    } else {
                        result.append(str.charAt(i));
                    }
                } else {
                    result.append(str.charAt(i));
                }
            }
            String decoded = result.toString();
            ANRTrace.end(60035);
            return decoded;
        } catch (Exception e2) {
            ANRTrace.end(60035);
            return str;
        }
    }

    public static boolean isDebugBuild() {
        ANRTrace.begin(60036);
        boolean debuggable = false;
        try {
            // Tests the value-2 bit of the application's flags; if the application info cannot be
            // read the result stays false.
            if ((BaseApplication.getApplication().getApplicationInfo().flags & 2) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
            // application info unavailable: treat as non-debuggable
        }
        logIfDebug("CommonWebView", "isDebug:" + debuggable);
        ANRTrace.end(60036);
        return debuggable;
    }
}
