/*
 * Queues APK downloads and image saves through the system DownloadManager and records each
 * enqueued download id against its source url and its local path in two static maps. downloadApp
 * and the deprecated downloadApkLegacy both go through downloadAppWithCallback. That method
 * rejects empty or already-queued urls, makes sure the public Downloads folder exists, deletes any
 * earlier file with the guessed name, and then enqueues. saveImage follows the same
 * enqueue-and-record steps but writes to a photo path. isDownloading answers from the url map.
 * Every method pairs ANRTrace.e at entry with ANRTrace.a, using the same number, on each return
 * path.
 */
package com.renvozo.webview.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.storage.StorageUtil;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import com.res.provider.ResSTRING;

import java.io.File;
import java.util.HashMap;

/**
 * App download and image save helper.
 *
 */
public class DownloadHelper {

    private static final String TAG = "DownloadHelper";
    /**
     * Download id returned by DownloadManager to the requested url; a url in here is still downloading.
     */
    protected static HashMap<Long, String> downloadUrls;
    protected static HashMap<Long, String> downloadPaths;//download id to the local save path

    static {
        ANRTrace.e(60257);
        downloadUrls = new HashMap<Long, String>();
        downloadPaths = new HashMap<Long, String>();
        ANRTrace.a(60257);
    }

    /**
     * Same as downloadAppWithCallback with no callback; returns true only once the request has
     * been enqueued.
     */
    public static boolean downloadApp(String url) {
        ANRTrace.e(60250);
        boolean rtn = downloadAppWithCallback(url, null);
        ANRTrace.a(60250);
        return rtn;
    }

    public static boolean downloadAppWithCallback(String url, DownloadApkListener callback) {
        ANRTrace.e(60251);
        // A null or empty url returns false before any storage check or toast.
        if (TextUtils.isEmpty(url)) {
            WebUtils.logAssertIfDebug(TAG, "download url is null or length = 0");
            ANRTrace.a(60251);
            return false;
        }

        // containsValue scans every recorded url, so a url already in the map is refused with only
        // a debug log and no toast.
        if (downloadUrls.containsValue(url)) {
            WebUtils.logAssertIfDebug(TAG, "file is downloading! so return. " + url);
            ANRTrace.a(60251);
            return false;
        }

        // Unwritable storage, or a Downloads folder that can't be created, returns false without a
        // toast.
        if (!ensureDownloadDirectory(Environment.DIRECTORY_DOWNLOADS)) {
            ANRTrace.a(60251);
            return false;
        }

        Context context = BaseApplication.getApplication();
        // Any existing file with the guessed name is deleted here, before the request is built, so
        // the path recorded below names the new download rather than an old copy.
        String apkFileName = prepareApkFile(context, url);
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(apkFileName);
            request.setMimeType("application/vnd.android.package-archive");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            long id = manager.enqueue(request);
            // The url and path are recorded only after enqueue returns, so a failing enqueue
            // leaves both maps unchanged.
            downloadUrls.put(id, url);
            // file path
            String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                    + File.separator + apkFileName;
            // This path is built the same way as in prepareApkFile and as the request destination;
            // the three must stay in step.
            DownloadHelper.downloadPaths.put(id, filepath);
            WebUtils.logIfDebug(TAG, "start download app: " + url);
            WebUtils.showToast(context.getString(ResSTRING.start_download_app) + apkFileName);
            if (callback != null) {
                callback.onDownloadStart(url, filepath);
            }
        } catch (Exception e) {
            // A failure in the service lookup, url parse or enqueue shows the failure toast and
            // returns false.
            e.printStackTrace();
            WebUtils.showToast(context.getString(ResSTRING.start_download_failed));
            ANRTrace.a(60251);
            return false;
        }
        ANRTrace.a(60251);
        return true;
    }

    @Deprecated
    public static boolean downloadApkLegacy(String url) {
        ANRTrace.e(60252);
        boolean rst = downloadApp(url);
        ANRTrace.a(60252);
        return rst;
    }

    public static boolean saveImage(String url) {
        ANRTrace.e(60253);
        if (TextUtils.isEmpty(url)) {
            WebUtils.logAssertIfDebug(TAG, "download url is null or length = 0");
            ANRTrace.a(60253);
            return false;
        }

        if (!StorageUtil.isExternalWritable()) {
            WebUtils.logAssertIfDebug(TAG, "SD Card can not Write");
            ANRTrace.a(60253);
            return false;
        }

        Context context = BaseApplication.getApplication();
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // The destination is a file derived from the url, given as a file uri instead of a
            // public-dir name.
            File file = new File(WebFileUtils.createNamedPhotoPath(url));
            request.setDestinationUri(Uri.fromFile(file));
            request.setVisibleInDownloadsUi(false);
            String mimeString =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);
            request.allowScanningByMediaScanner();
            long id = manager.enqueue(request);

            // No duplicate-url check is made here. Image ids share both maps with app downloads.
            DownloadHelper.downloadUrls.put(id, url);
            DownloadHelper.downloadPaths.put(id, file.getPath());
            WebUtils.logIfDebug(TAG, "start save image: " + url);
            WebUtils.showToast(context.getString(ResSTRING.start_save_img));
        } catch (Exception e) {
            e.printStackTrace();
            WebUtils.showToast(context.getString(ResSTRING.start_download_failed));
            ANRTrace.a(60253);
            return false;
        }
        ANRTrace.a(60253);
        return true;
    }

    /**
     * @return apk name
     */
    private static String prepareApkFile(Context mContext, String url) {
        ANRTrace.e(60256);
        String apkFileName = URLUtil.guessFileName(url, null, null);
        if (apkFileName == null) {
            apkFileName = "application.apk";
        }
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + File.separator + apkFileName;
        File f = new File(path);
        if (f.exists()) {
            // The delete result is only logged; a failed delete does not stop the download.
            boolean b = f.delete();
            WebUtils.logAssertIfDebug(TAG, apkFileName + " apk file exist, delete it, result: " + b);
        }
        ANRTrace.a(60256);
        return apkFileName;
    }

    /**
     * @param url apk address to check
     */
    public static boolean isDownloading(String url) {
        ANRTrace.e(60254);
        boolean result = false;
        if (DownloadHelper.downloadUrls != null) {
            result = DownloadHelper.downloadUrls.containsValue(url);
        }
        ANRTrace.a(60254);
        return result;
    }

    /**
     * make sure download folder exist or create it
     */
    private static boolean ensureDownloadDirectory(String directory) {
        ANRTrace.e(60255);
        if (!StorageUtil.isExternalWritable()) {
            ANRTrace.a(60255);
            return false;
        }

        File file = Environment.getExternalStoragePublicDirectory(directory);
        // && binds tighter than ||, so mkdirs runs only when the path is missing or is not a
        // directory.
        boolean result = file.exists() && file.isDirectory() || file.mkdirs();
        ANRTrace.a(60255);
        return result;
    }

}
