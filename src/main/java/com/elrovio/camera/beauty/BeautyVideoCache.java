/*
 * Downloads a small fixed set of demo videos into a cache folder under the app data directory and
 * reports their local paths. Callers first ask getLocalVideoPath for a cached copy and, if it
 * returns null, call fetchVideo, which maps the file name to its remote URL and passes the job to
 * one download queue held by the lazily created singleton. The callback runs only after a
 * successful download and receives the same path that getLocalVideoPath then returns.
 * cancelDownloads stops everything in that queue.
 */
package com.elrovio.camera.beauty;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.material.DownloadQueue;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.material.download.callback2.ZipDownloadTask;

import java.io.File;

import app.core.context.AppContext;

public class BeautyVideoCache {

    /**
     * Built on first use and shared by all calls. It always ends with a slash, so a file name can
     * be appended directly.
     */
    private static String cacheDirectory;

    private static BeautyVideoCache instance;

    public static BeautyVideoCache getInstance() {
        if (instance == null) {
            synchronized (BeautyVideoCache.class) {
                if (instance == null) {
                    instance = new BeautyVideoCache();
                }
            }
        }
        return instance;
    }

    private static final String REMOLD_US_URL = "https://cdn.example/media/ac9bdcbf8b4e9e181f5725eb5f0a7868.mp4";

    private static final String REMOLD_OTHER_URL = "https://cdn.example/media/60b2e97b36d01bb11a7fa478404a49ad.mp4";

    private static final String REMOVE_WRINKLE_US_URL = "https://cdn.example/media/1881935bf6226fe96c50d2917db41e70.mp4";

    private static final String REMOLD_WRINKLE_OTHER_URL = "https://cdn.example/media/68b454c60bb67e581d7ceaa69b447c1f.mp4";

    private static final String RELIGHT_URL = "https://cdn.example/media/f85d25caa8f583f6fcf51bc528b7ecab.mp4";

    /**
     * One queue handles every download, so the running and queued checks in download see all
     * earlier requests.
     */
    private DownloadQueue materialManager = new DownloadQueue();


    private BeautyVideoCache() {

    }

    /**
     * Returns null for a name outside the annotated constants, and download then drops the request
     * because the URL is empty.
     */
    private String getVideoUrl(String fileName) {
        switch (fileName) {
            case VideoFileName.REMOLD_US:
                return REMOLD_US_URL;
            case VideoFileName.REMOLD_OTHER:
                return REMOLD_OTHER_URL;
            case VideoFileName.REMOVE_WRINKLE_US:
                return REMOVE_WRINKLE_US_URL;
            case VideoFileName.REMOLD_WRINKLE_OTHER:
                return REMOLD_WRINKLE_OTHER_URL;
            case VideoFileName.RELIGHT:
                return RELIGHT_URL;
        }
        return null;
    }

    /**
     * Recreates the folder whenever it is missing, so a cache removed while the app runs is
     * rebuilt before any path is used.
     */
    private String getCacheDirectory() {
        if (TextUtils.isEmpty(cacheDirectory)) {
            cacheDirectory = StoragePaths.appDataDir + "/video_beauty/cahce/";
        }
        File file = new File(cacheDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDirectory;
    }


    /**
     * Returns a path only when the file already exists; null means the video still has to be
     * fetched.
     */
    public String getLocalVideoPath(@VideoFileName String fileName) {
        String localPath = getCacheDirectory() + fileName;
        if (new File(localPath).exists()) {
            return localPath;
        }
        return null;
    }

    public void fetchVideo(@VideoFileName String fileName, DownloadCallback callback) {
        String videoUrl = getVideoUrl(fileName);
        String savePath = getCacheDirectory() + fileName;
        download(videoUrl, savePath, callback);
    }

    /**
     * 取消所有下载任务
     */
    public void cancelDownloads() {
        if (materialManager != null) {
            materialManager.cancelAll();
        }
    }


    /**
     * Returns without any callback in four cases: no network, an empty URL, or the same URL
     * already running or already waiting. A second fetch of the same video therefore starts no new
     * task and its callback is never called.
     */
    private void download(String url, String sdcardPath, DownloadCallback callback) {
        if (!com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(AppContext.getContext())//无网络
                || materialManager.isUrlRunning(url)//该url正在下载队列
                || materialManager.isUrlQueued(url)//该素材包含在正在等待下载的队列
                || TextUtils.isEmpty(url))//url为空，格式错误
        {
            return;
        }

        new TaskBatchBuilder().addTask(new ZipDownloadTask(url, sdcardPath, false,
                null), materialManager, null)
                .build(new com.elrovio.material.download.callback.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onStart() {
                    }

                    // Only success reaches the caller; errors and progress are dropped, so a
                    // caller waiting on onDownloaded gets no signal when a download fails.
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onDownloaded(sdcardPath);
                        }
                    }
                });
    }

    @StringDef({VideoFileName.REMOLD_US, VideoFileName.REMOLD_OTHER, VideoFileName.REMOVE_WRINKLE_US
            , VideoFileName.REMOLD_WRINKLE_OTHER, VideoFileName.RELIGHT})
    public @interface VideoFileName {
        String REMOLD_US = "remold_us.mp4";//美国重塑
        String REMOLD_OTHER = "remold_other.mp4";//国外重塑
        String REMOVE_WRINKLE_US = "remove_wrinkle_us.mp4";//美国去皱
        String REMOLD_WRINKLE_OTHER = "remold_wrinkle_other.mp4";//国外去皱
        String RELIGHT = "relight.mp4";//再次调光
    }

    public interface DownloadCallback {
        void onDownloaded(String path);
    }
}
