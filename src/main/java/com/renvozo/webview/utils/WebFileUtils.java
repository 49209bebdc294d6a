/*
 * Builds file paths for images, photos and videos that the web view produces, and turns files into
 * URIs that can be shared with other apps. On API 24 and above it uses a FileProvider authority.
 * That authority comes from the web view, or from a one-time scan of this app's content providers
 * whose result is cached in providerAuthority. Photo and video paths use H5Config's directory when
 * it is set, and DCIM/Camera otherwise.
 */
package com.renvozo.webview.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.storage.StorageUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.H5Config;
import com.res.ANRTrace;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class WebFileUtils {
    /**
     * null means "not scanned yet". After a scan that finds no FileProvider it is "".
     * setProviderAuthority can preset it so the scan is skipped.
     */
    private static String providerAuthority;

    static {
        ANRTrace.begin(60054);
        providerAuthority = null;
        ANRTrace.end(60054);
    }

    /**
     * Runs under the class lock so only one thread scans. Providers are listed for the app's
     * process name and this process's uid. If several are androidx FileProvider, the last one
     * listed wins. When none is found, "" is cached, so later calls return "" without scanning
     * again.
     */
    public static String resolveProviderAuthority(CommonWebView webView, File imagesPath) {
        synchronized (WebFileUtils.class) {
            ANRTrace.begin(60051);
            if (providerAuthority == null) {
                Context context = ((WebView)webView).getContext();
                String packageName = context.getApplicationInfo().processName;
                PackageManager packageManager = context.getPackageManager();
                List<ProviderInfo> providers = packageManager.queryContentProviders(packageName, Process.myUid(), 128);
                Iterator<ProviderInfo> providerIterator = providers.iterator();

                while(true) {
                    if (!providerIterator.hasNext()) {
                        if (providerAuthority == null) {
                            providerAuthority = "";
                        }
                        break;
                    }

                    ProviderInfo provider = providerIterator.next();
                    if (provider != null && "androidx.core.content.FileProvider".equals(provider.name)) {
                        providerAuthority = provider.authority;
                    }
                }
            }

            String authority = providerAuthority;
            ANRTrace.end(60051);
            return authority;
        }
    }

    static String md5Base36(String content) {
        ANRTrace.begin(60049);
        // The 16-byte digest is read as a signed two's-complement number, and abs makes it
        // non-negative. In base 36 that gives at most 25 characters, since 2^127 is below 36^25.
        BigInteger temp = new BigInteger(md5Digest(content.getBytes()));
        String result = temp.abs().toString(36);
        ANRTrace.end(60049);
        return result;
    }

    /**
     * Path is <cache dir>/WebView/IMG_<milliseconds>.jpg. The directory is created if needed, but
     * the file is not. Two calls in the same millisecond give the same path.
     */
    public static String createImageFilePath() {
        ANRTrace.begin(60048);
        StringBuilder pathDir = new StringBuilder();
        pathDir.append(StorageUtil.getCachePath(BaseApplication.getApplication()));
        pathDir.append(File.separator);
        pathDir.append("WebView");
        String picDir = pathDir.toString();
        if (!FileUtils.exists(picDir)) {
            FileUtils.createDirectory(picDir);
        }

        StringBuilder picPath = new StringBuilder();
        picPath.append(picDir);
        picPath.append(File.separator);
        picPath.append("IMG_");
        picPath.append(System.currentTimeMillis());
        picPath.append(".jpg");
        String path = picPath.toString();
        ANRTrace.end(60048);
        return path;
    }

    public static String createPhotoFilePath() {
        ANRTrace.begin(60045);
        String picDir = null;
        H5Config h5Config = CommonWebView.getWebH5Config();
        if (h5Config != null && !TextUtils.isEmpty(h5Config.getDirPath())) {
            picDir = h5Config.getDirPath();
        } else {
            String dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            StringBuilder pathDir = new StringBuilder();
            pathDir.append(dcim);
            pathDir.append(File.separator);
            pathDir.append("Camera");
            picDir = pathDir.toString();
        }

        if (!FileUtils.exists(picDir)) {
            FileUtils.createDirectory(picDir);
        }

        // The timestamp has one-second resolution in the default locale, so two photos taken
        // within the same second get the same name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String curDateTime = formatter.format(new Date());
        StringBuilder picPath = new StringBuilder();
        picPath.append(picDir);
        picPath.append(File.separator);
        picPath.append("MT_");
        picPath.append(curDateTime);
        picPath.append(".jpg");
        String path = picPath.toString();
        ANRTrace.end(60045);
        return path;
    }

    /**
     * The name is hashed, so the same name always gives the same path, and a second save with that
     * name lands on the first file.
     */
    public static String createNamedPhotoPath(String name) {
        ANRTrace.begin(60047);
        String picDir = null;
        H5Config h5Config = CommonWebView.getWebH5Config();
        if (h5Config != null && !TextUtils.isEmpty(h5Config.getDirPath())) {
            picDir = h5Config.getDirPath();
        } else {
            String dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            StringBuilder pathDir = new StringBuilder();
            pathDir.append(dcim);
            pathDir.append(File.separator);
            pathDir.append("Camera");
            picDir = pathDir.toString();
        }

        if (!FileUtils.exists(picDir)) {
            FileUtils.createDirectory(picDir);
        }

        StringBuilder picPath = new StringBuilder();
        picPath.append(picDir);
        picPath.append(File.separator);
        picPath.append("MT_");
        picPath.append(md5Base36(name));
        picPath.append(".jpg");
        String path = picPath.toString();
        ANRTrace.end(60047);
        return path;
    }

    /**
     * Same directory rule and second-resolution naming as createPhotoFilePath, with an .mp4
     * extension.
     */
    public static String createVideoFilePath() {
        ANRTrace.begin(60046);
        String picDir = null;
        H5Config h5Config = CommonWebView.getWebH5Config();
        if (h5Config != null && !TextUtils.isEmpty(h5Config.getDirPath())) {
            picDir = h5Config.getDirPath();
        } else {
            String dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            StringBuilder pathDir = new StringBuilder();
            pathDir.append(dcim);
            pathDir.append(File.separator);
            pathDir.append("Camera");
            picDir = pathDir.toString();
        }

        if (!FileUtils.exists(picDir)) {
            FileUtils.createDirectory(picDir);
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String curDateTime = formatter.format(new Date());
        StringBuilder picPath = new StringBuilder();
        picPath.append(picDir);
        picPath.append(File.separator);
        picPath.append("MT_");
        picPath.append(curDateTime);
        picPath.append(".mp4");
        String path = picPath.toString();
        ANRTrace.end(60046);
        return path;
    }

    /**
     * Returns null only if MD5 is unavailable; the error is printed.
     */
    private static byte[] md5Digest(byte[] bytes) {
        ANRTrace.begin(60050);
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(bytes);
            byte[] digest = digester.digest();
            return digest;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } finally {
            ANRTrace.end(60050);
        }

        return null;
    }

    public static Uri getUriForFile(CommonWebView webView, File file) {
        ANRTrace.begin(60053);
        Uri fileUri;
        if (Build.VERSION.SDK_INT > 23) {
            String authority = webView.getFileProviderAuthority();
            if (TextUtils.isEmpty(authority)) {
                authority = resolveProviderAuthority(webView, file);
            }

            if (TextUtils.isEmpty(authority)) {
                WebUtils.logInfoIfDebug("CommonWebView", "We can't find fileProvider !!!!");
            }

            fileUri = FileProvider.getUriForFile(((WebView)webView).getContext(), authority, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        ANRTrace.end(60053);
        return fileUri;
    }

    /**
     * Not synchronized with resolveProviderAuthority. Setting null makes the next lookup scan
     * again.
     */
    public static void setProviderAuthority(String providerAuthority) {
        ANRTrace.begin(60052);
        WebFileUtils.providerAuthority = providerAuthority;
        ANRTrace.end(60052);
    }
}
