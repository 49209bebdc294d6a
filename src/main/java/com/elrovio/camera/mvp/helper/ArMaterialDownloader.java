/*
 * Lazy singleton that makes sure pushed AR material is on disk and starts a background download
 * when it is not. downloadMaterial checks, in order, for a leftover zip, an unzipped cache path,
 * and a download of the same URL already queued in the unlimited limiter. It downloads only when
 * all three checks miss. On success the file is copied to an MD5-named zip and unzipped to the MD5
 * cache path, and the push item is stored as the current button picture. isMaterialReady reports
 * whether that cache exists with no queued download.
 */
package com.elrovio.camera.mvp.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.push.bean.PushItem;
import app.util2.Md5Utils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;

import java.io.IOException;

import app.core.context.AppContext;
import app.material.MaterialUtils;
import app.settings.ArMaterialConfig;

/**
 * <p>
 * 检测AR素材是否就绪
 * 并且管理素材的下载
 */

public class ArMaterialDownloader {
    private static ArMaterialDownloader instance;

    private String getZipPath(PushItem pushItem) {
        // Without a URL there is no MD5 key, so an empty string is returned instead of a path.
        if (TextUtils.isEmpty(pushItem.url)) {
            return "";
        }
        return ArIconLoader.getArIconDir(AppContext.getContext()) + "/" + Md5Utils.md5(pushItem.url) + ".zip";
    }

    public static ArMaterialDownloader getInstance() {
        if (instance == null) {
            instance = new ArMaterialDownloader();
        }
        return instance;
    }

    /**
     * 判断素材是否可用
     * 如果不可用，触发后台下载更新
     *
     * @param pushItem 指定的素材推送信息
     */
    public void downloadMaterial(PushItem pushItem) {
        if (pushItem == null || TextUtils.isEmpty(pushItem.url)) {
            return;
        }
        //已下载的素材解压在MD5目录（解压失败时保留MD5.zip）
        if (FileUtils.exists(getZipPath(pushItem))) {
            return;
        }
        // Already unzipped: the item is only stored again as the active button picture.
        if (FileUtils.exists(ArIconLoader.getArCachePath(AppContext.getContext(), pushItem))) {
            ArMaterialConfig.setButtonPictureBean(AppContext.getContext(), pushItem);
            return;
        }
        DownloadLimiters downloadLimiters = DownloadLimiters.INSTANCE;
        // Prevents queuing the same URL a second time while its download is in flight.
        if (downloadLimiters.getUnlimitedLimiter().isUrlQueued(pushItem.url)) {
            return;
        }
        // The download lands under the URL's last path segment inside the AR icon directory; for
        // example, ".../res/pack.zip" is saved as "pack.zip" there.
        String localPath = ArIconLoader.getArIconDir(AppContext.getContext()) + "/" + pushItem.url.substring(pushItem.url.lastIndexOf("/") + 1);
        final String zipPath = getZipPath(pushItem);
        new TaskBatchBuilder()
                .addTask(new ZipDownloadTask(pushItem.url, localPath, false, null), downloadLimiters.getUnlimitedLimiter(), null)
                .build(new DownloadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess() {
                        try {
                            Debug.e("ArMaterial", "download image succeed catch path = " + localPath);
                            // Copy then delete acts as a rename to the MD5 zip name. If unzipping
                            // fails, the zip stays, and the early return above then skips this
                            // item on later calls.
                            FileUtils.copyFileByPath(localPath, zipPath);
                            FileUtils.delete(localPath);

                            String unzipPath = ArIconLoader.getArCachePath(AppContext.getContext(), pushItem);
                            boolean success = MaterialUtils.unzipFile(zipPath, unzipPath);
                            if (success) {
                                FileUtils.delete(zipPath);
                            }

                            // The item is stored even when unzipping failed.
                            ArMaterialConfig.setButtonPictureBean(AppContext.getContext(), pushItem);
                        } catch (IOException e) {
                            Debug.printException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Exception e) {
                        // Removes partial files so the next call starts with no zip and downloads
                        // again.
                        FileUtils.delete(localPath);
                        FileUtils.delete(zipPath);
                    }
                });
    }

    /**
     * 获取素材是否已经就绪可用
     */
    public boolean isMaterialReady(PushItem pushItem) {
        // Ready when the URL is no longer held by the download limiter and the unzipped material
        // is present on disk.
        return !DownloadLimiters.INSTANCE.getUnlimitedLimiter().isUrlQueued(pushItem.url)
                && FileUtils.exists(ArIconLoader.getArCachePath(AppContext.getContext(), pushItem));
    }

}
