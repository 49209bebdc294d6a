/*
 * Finishes downloads this app started once the system reports them complete. The download id from
 * the broadcast is looked up in the collections DownloadHelper keeps, keyed by that id. Both
 * entries are removed, and the saved path is then either opened as a package file or added to the
 * media library with a success toast.
 */
package com.renvozo.webview.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvozo.library.app.util.AppUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import com.res.provider.ResSTRING;

/**
 * download completion receiver
 *
 */
public class DownloadCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.e(60009);
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A missing id gives -1, which fails the containsKey check unless -1 was recorded, so
            // downloads not recorded in DownloadHelper are ignored.
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (DownloadHelper.downloadUrls != null && DownloadHelper.downloadUrls.containsKey(completedId)) {
                // Removing the entries first means a repeated broadcast for the same id finds
                // nothing and does nothing.
                DownloadHelper.downloadUrls.remove(completedId);
                if (DownloadHelper.downloadPaths != null) {
                    String path = DownloadHelper.downloadPaths.get(completedId);
                    DownloadHelper.downloadPaths.remove(completedId);
                    if (path != null) {
                        // The saved path, not the source URL, decides the branch: a package file
                        // is opened, anything else is scanned and announced.
                        if (WebUtils.isApkUrl(path)) {
                            AppUtils.openFile(path);
                        } else {
                            WebUtils.scanMediaFile(path);
                            WebUtils.showToast(context.getString(ResSTRING.save_succeed_prefix) + " " + path);
                        }
                    }
                }
            }
        }
        ANRTrace.a(60009);
    }
}
