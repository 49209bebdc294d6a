/*
 * An app download started by a web page is followed through to its completion. The invite page's
 * own WebViewClient gets an openApp command for an uninstalled package, which must start a
 * download manager request and delete an earlier file of the same name. A completion broadcast
 * carrying the request's id must clear the downloading state, after which the same command must
 * start a new request.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.renvozo.webview.download.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;

/**
 * A web page's download: the app that its script opens, not installed, is downloaded through the download manager, in
 * place of an earlier file of its name; once the system says the download is complete, it no longer counts as
 * downloading, and the page may offer it again.
 */
@RunWith(AppTestRunner.class)
public class WebDownloadTest {

    @Test
    public void theDownloadOfAPageCompletesAndItsAddressIsTakenAgain() throws InterruptedException, IOException {
        // the device's storage, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is mounted with free space so the download can be set up.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        Activity page = AppStart.invitePage();
        WebView webView = page.findViewById(R.id.advert_web);
        String app = "http://localhost:8080/apps/photo-tools.apk";
        // The address of the app is encoded as the command's url parameter, so its own slashes and
        // colon survive the query.
        String openApp = "mtcommand://openApp?package=com.example.phototools&url=" + Uri.encode(app);
        // an earlier download of the same name, which the new one replaces
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File earlier = new File(folder, "photo-tools.apk");
        folder.mkdirs();
        // createNewFile must return true, proving the file did not exist before, so its removal
        // later is the download's doing.
        assertTrue(earlier.createNewFile());
        // A true result means the client handled the command itself rather than letting the
        // WebView load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, openApp));
        assertTrue(DownloadHelper.isDownloading(app));
        assertFalse(earlier.exists());

        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // The request count is kept so the second command can be shown to add exactly one request.
        int downloads = shadowOf(manager).getRequestCount();
        // The broadcast carries the id that the manager gave this address's request, as the system
        // sends it on completion.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId(manager, app)));
        // Idling delivers the broadcast to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadHelper.isDownloading(app));

        Thread.sleep(500); // the page's commands take one call in 500 ms
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, openApp));
        // One more request shows the same address was accepted again after completion.
        assertEquals(downloads + 1, shadowOf(manager).getRequestCount());
    }

    /** The download manager's id of the download of {@code url}. */
    private static long downloadId(DownloadManager manager, String url) {
        // Every row is read until one's URI column equals the address; try-with-resources closes
        // the cursor on both the return and the throw.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                if (url.equals(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))) {
                    return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                }
            }
        }
        throw new AssertionError(url + " was not given to the download manager");
    }
}
