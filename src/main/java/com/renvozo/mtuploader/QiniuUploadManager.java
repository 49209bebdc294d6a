/*
 * Uploads a bean's file through the Qiniu SDK and reports start, progress and result through the
 * bean's callback. getInstance caches one manager per endpoint JSON under a weak reference. Each
 * manager owns an SDK UploadManager built from its token item's configuration and a key generator
 * that names resume records. startUpload registers the bean with the generator under its key
 * before the put, and the completion handler removes it. The SDK polls UploadCancelChecker, which
 * reports true exactly when it finds the bean in UploadQueue's pending list and removes it.
 */
package com.renvozo.mtuploader;

import com.renvozo.mtuploader.bean.MtTokenItem;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * describe：上传管理类
 */

public class QiniuUploadManager implements CloudStorageUploader {
    private static final String TAG = "QnUploadManager";
    private static final Map<String, WeakReference<QiniuUploadManager>> QN_INSTANCES =
            new HashMap<>();

    protected static final String QINIU_PROVIDER = "qiniu";
    protected volatile UploadManager uploader = null;
    protected Configuration clientConfig = null;
    private UploadIdKeyGenerator provider;

    /**
     * For subclasses, which must build their own uploader and clientConfig afterwards; until they
     * do, both stay null and startUpload cannot put.
     */
    protected QiniuUploadManager() {
        provider = new UploadIdKeyGenerator(QINIU_PROVIDER);
    }

    private QiniuUploadManager(MtUploadBean task, MtTokenItem info) {
        super();

        provider = new UploadIdKeyGenerator(QINIU_PROVIDER);
        Configuration clientConfig = UploadConfigManager.buildClientConfig(task, info, provider);

        this.uploader = new UploadManager(clientConfig);
        this.clientConfig = clientConfig;
    }

    public static QiniuUploadManager getInstance(MtUploadBean task, MtTokenItem info) {
        UploadLog.debug(TAG, "host:" + info.getUrl());
        QiniuUploadManager newInstance = null;
        synchronized (QiniuUploadManager.class) {
            String guid = UploadConfigManager.toJson(info);
            WeakReference<QiniuUploadManager> weak = QN_INSTANCES.get(guid);
            QiniuUploadManager instance = null == weak ? null : weak.get();
            newInstance = instance;
            if (null == newInstance) {
                newInstance = new QiniuUploadManager(task, info);
                QN_INSTANCES.put(guid, new WeakReference<QiniuUploadManager>(newInstance));
            }
        }
        return newInstance;
    }

    @Override
    public void startUpload(final MtUploadBean task, String key,
            final String token) {
        UploadLog.debug(TAG, "startUpload");
        // Registered before the put so the bean is held under its key for the whole upload; the
        // completion handler removes it using the key the SDK passes back.
        provider.putBean(key, task);
        final UploadCallback callback = task.getCallback();
        final String tag = task.getId();

        UpCompletionHandler complete = new UpCompletionHandler() {
            @Override
            public void complete(final String string, final ResponseInfo rr,
                    final JSONObject json) {
                // Success hands on the JSON body. Any other response goes to onFail with the SDK
                // status code and the response's text form.
                if (rr.isOK()) {
                    callback.onSuccess(tag, json.toString());
                } else {
                    callback.onFail(tag, rr.statusCode, rr.toString());
                }

                provider.removeBean(string);
            }
        };

        // No extra params, no mime type and no CRC check. Percent runs from 0.0 to 1.0 and is
        // truncated to 0–100, so 0.427 reports 42.
        UploadOptions opt = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        callback.onProgress(tag, (int) (percent * 100));
                    }
                }
                , new UploadCancelChecker(task));

        final String uploadPath = task.getFile();
        callback.onStart(tag);
        uploader.put(uploadPath, key, token, complete, opt);
    }

    @Override
    public Configuration getConfiguration() {
        return clientConfig;
    }

    protected UploadIdKeyGenerator getProvider() {
        return provider;
    }

    protected void setProvider(UploadIdKeyGenerator provider) {
        this.provider = provider;
    }

    /**
     * 上传取消检查器
     */
    class UploadCancelChecker implements UpCancellationSignal {
        private MtUploadBean bean;

        public UploadCancelChecker(MtUploadBean bean) {
            this.bean = bean;
        }

        @Override
        public boolean isCancelled() {
            // Removing the bean also consumes the request: the first poll after the bean is queued
            // returns true, and later polls return false unless it is queued again.
            return UploadQueue.removePending(bean);
        }
    }
}
