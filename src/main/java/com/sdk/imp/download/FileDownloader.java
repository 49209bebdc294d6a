/*
 * Fetches a url into a file under the cache directory's ad_files folder and reports the outcome
 * through a listener on the main thread. download checks for a non-empty file already there, then
 * the blocked flag, and only then starts fetch on a background runner. fetch streams the body into
 * a sibling .part file and renames it into place once the copy has finished. Each of the four
 * outcomes goes through deliver, which posts to the main-looper handler.
 */
package com.sdk.imp.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.api.InternalAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.util.KeyUtil;
import app.network.AsyncRunner;

/**
 * Downloads an ad's files (video, images) into the app's cache, once per url; a file already
 * there is reported at once as cached. Results come on the main thread.
 */
public final class FileDownloader {

    /** The download's result: the local file, or why there is none. */
    public interface DownloadListener {
        void onComplete(String url, String localPath, boolean cached);

        void onFailed(String url, InternalAdError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    /** blocked: the network may not be used for this file now (video on mobile data). */
    public static void download(Context context, final String url, boolean blocked, final DownloadListener listener) {
        // The name comes from the url's cache key, so the same url always maps to the same file
        // and a later call finds an earlier download.
        final File file = new File(new File(context.getCacheDir(), "ad_files"), KeyUtil.toCacheKey(url));
        // An empty file counts as absent and is fetched again; a present one is reported with
        // cached true and no network use.
        if (file.exists() && file.length() > 0) {
            deliver(listener, url, file.getPath(), true, null);
            return;
        }
        // This check comes after the cache check, so a file already on disk is still delivered
        // while the network is blocked.
        if (blocked) {
            deliver(listener, url, null, false, InternalAdError.NOT_WIFI_ERROR);
            return;
        }
        AsyncRunner.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, file);
                    deliver(listener, url, file.getPath(), false, null);
                } catch (IOException | RuntimeException e) {
                    deliver(listener, url, null, false, InternalAdError.EXCEPTION_ERROR.withMessage(e.getMessage()));
                }
            }
        });
    }

    private static void fetch(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The final name only appears after a full copy, so the size check in download never sees
        // a half-written body.
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only 200 is accepted; any other status, 204 or 206 included, becomes an IOException
            // naming the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        // renameTo signals failure by returning false rather than throwing, so the result is
        // checked here.
        if (!part.renameTo(file)) {
            throw new IOException("cannot move " + part + " to " + file);
        }
    }

    private static void deliver(final DownloadListener listener, final String url, final String path,
                                final boolean cached, final InternalAdError error) {
        if (listener == null) {
            return;
        }
        // Even the immediate cached or blocked answers are posted, so callbacks run on the main
        // thread after download has returned.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onComplete(url, path, cached);
                } else {
                    listener.onFailed(url, error);
                }
            }
        });
    }
}
