/*
 * Fetches files from URLs in two ways: synchronously through the shared OkHttp client, or by
 * handing the job to the system DownloadManager. The synchronous path writes to a temporary file
 * and renames it only when complete. downloadFile derives a file name from the URL and delegates
 * to download, which uses ensureFileExists and getParentPath to prepare the temporary file.
 * enqueueDownload can register a completion receiver, and the nested receiver opens the finished
 * download as an Android package. Failures are logged and show up as a null result or a silent
 * return, never as thrown exceptions.
 */
package com.elrovio.util.common;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.net.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("InlinedApi")
public class FileDownloader {

    /**
     * Ensures the file exists at the given path, creating it and its parent directory if needed.
     */
    public static boolean ensureFileExists(String filePath) {
        // Returns true if the path already exists. Otherwise it creates the file, first creating
        // missing parent directories. An empty path, an I/O error or a failed mkdirs gives false.
        // For example, "/data/x/a.txt" with no "/data/x" creates "/data/x/" and then the empty
        // file.
        ANRTrace.e(18735);
        if (!TextUtils.isEmpty(filePath)) {
            File target = new File(filePath);
            if (target.exists()) {
                ANRTrace.a(18735);
                return true;
            } else if (target.isDirectory()) {
                boolean created = target.mkdirs();
                ANRTrace.a(18735);
                return created;
            }
            // The parent is everything up to and including the last slash, as getParentPath builds
            // it.
            String path = getParentPath(filePath);
            if (new File(path).exists()) {
                try {
                    boolean created = target.createNewFile();
                    ANRTrace.a(18735);
                    return created;
                } catch (IOException e) {
                    Debug.printStackTrace(e);
                    ANRTrace.a(18735);
                    return false;
                }
            }
            if (new File(path).mkdirs()) {
                try {
                    boolean created = target.createNewFile();
                    ANRTrace.a(18735);
                    return created;
                } catch (IOException e) {
                    Debug.printStackTrace(e);
                    ANRTrace.a(18735);
                    return false;
                }
            }
        }
        ANRTrace.a(18735);
        return false;
    }

    public static String downloadFile(String url, String targetPath) {
        ANRTrace.e(18733);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(targetPath)) {
            ANRTrace.a(18733);
            return null;
        }

        String filename = URLUtil.guessFileName(url, null, null);
        String result = download(url, targetPath, filename);
        ANRTrace.a(18733);
        return result;

    }


    /**
     * Returns the full path of the saved file. It returns null for empty arguments, a leftover
     * temporary file that cannot be deleted, a non-success response, an I/O error or a failed
     * rename.
     */
    public static String download(String source, String parentDir, String fileName) {
        ANRTrace.e(18734);
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(parentDir) || TextUtils.isEmpty(fileName)) {
            ANRTrace.a(18734);
            return null;
        }
        File target = new File(parentDir);
        if (!target.exists()) {
            target.mkdirs();
        }

        StringBuilder sb = new StringBuilder();
        // A trailing slash is added so the name joins cleanly: parentDir "/sdcard/x" and fileName
        // "a.zip" give "/sdcard/x/a.zip", with the temporary file at "/sdcard/x/a.zipbak".
        if (!parentDir.endsWith("/")) {
            parentDir += "/";
        }
        sb.append(parentDir).append(fileName);
        String path = sb.toString();
        // Download into a temporary file first and rename it once complete
        String backupPath = path + "bak";
        target = new File(backupPath);
        // A leftover temporary file is deleted first; if that fails, the download is abandoned.
        if (target.exists() && !target.delete()) {
            ANRTrace.a(18734);
            return null;
        } else if (ensureFileExists(backupPath)) {

            // execute blocks until the response arrives, so this method must not run on the
            // Android main thread.
            OkHttpClient client = ApiClient.getInstance().getClient();
            Request request = new Request.Builder().url(source).build();
            InputStream is = null;
            FileOutputStream fos = null;
            String result = null;
            try {
                Response response = client.newCall(request).execute();
                // A failed response is closed and turned into an IOException, so it follows the
                // same logging and null-result path as other errors.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP status " + response.code());
                }
                is = response.body().byteStream();
                fos = new FileOutputStream(target);

                byte[] buffer = new byte[1024];
                int len = -1;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                // Both streams are closed before the rename so all bytes are flushed; the finally
                // block closes them on the paths where an exception skips these lines.
                fos.close();
                is.close();
                // The final name appears only after the whole body is written, so nothing sees a
                // partial file at path. A failed rename leaves result null.
                boolean success = target.renameTo(new File(path));
                if (success) {
                    result = path;
                }
            } catch (IOException e) {
                Debug.logException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Debug.logException(e);
                    }
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Debug.logException(e);
                    }
                }
                ANRTrace.a(18734);
            }
            return result;
        } else {
            ANRTrace.a(18734);
            return null;
        }
    }


    /**
     * Hands the download to the system DownloadManager, which saves it as fileName in the public
     * Downloads directory and shows it in notifications and the Downloads UI. Mobile and Wi-Fi
     * networks are allowed; roaming is not.
     */
    public static void enqueueDownload(Context context, String url, String
            fileName, BroadcastReceiver receiver) {
        ANRTrace.e(18736);
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            ANRTrace.a(18736);
            return;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context
                .DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager
                .Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's extension and may be null when the extension is
        // unknown.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url)
        );
        request.setMimeType(mimeString);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setTitle(fileName);
        // The receiver is registered before enqueue so it is in place when the completion
        // broadcast is sent. It is never unregistered here, so the caller owns that.
        if (null != receiver)
            context.registerReceiver(receiver, new IntentFilter(DownloadManager
                    .ACTION_DOWNLOAD_COMPLETE));
        downloadManager.enqueue(request);
        ANRTrace.a(18736);
    }

    /**
     * Returns the prefix up to and including the last "/", e.g. "/a/b/c.txt" gives "/a/b/". A path
     * without a slash gives an empty string, and empty input gives null.
     */
    public static String getParentPath(String filePath) {
        ANRTrace.e(18736);
        String path = null;
        if (!TextUtils.isEmpty(filePath)) {
            int position = filePath.lastIndexOf("/");
            path = filePath.substring(0, position + 1);
        }
        ANRTrace.a(18736);
        return path;
    }

    /**
     * Handles DownloadManager completion broadcasts by looking up the finished download's local
     * URI and starting a view activity for it as an Android package archive.
     */
    public static class DownloadInStallBroadcastReceiver extends BroadcastReceiver {

        @Override
        @SuppressLint("InlinedApi")
        public void onReceive(Context context, Intent intent) {
            ANRTrace.e(28429);
            try {

                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // -1 is the default when the extra is missing, so only real download IDs are
                // queried.
                if (downloadId > 0) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cursor = mDownloadManager.query(query);
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(path), "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }
                    cursor.close();
                }

            } catch (Exception e) {
                // Any failure, such as no activity able to handle the view intent, is logged and
                // swallowed so the broadcast ends normally.
                Debug.printStackTrace(e);
            }
            ANRTrace.a(28429);
        }
    }

}
