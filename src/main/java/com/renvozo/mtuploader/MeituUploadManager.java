/*
 * Builds and caches upload managers whose resume records are named with the "meitu" provider
 * rather than the parent's "qiniu" one. getMeituInstance keys its cache by the token item's JSON
 * (URL and timeouts), so callers with the same endpoint settings share one manager while it is
 * still reachable elsewhere.
 */
package com.renvozo.mtuploader;

import com.renvozo.mtuploader.bean.MtTokenItem;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * describe：多实例上传管理类
 */

public class MeituUploadManager extends QiniuUploadManager {
    private static final String TAG = "MtUploadManager";
    private static final Map<String, WeakReference<MeituUploadManager>> MEITU_INSTANCES =
            new HashMap<>();

    protected static final String MEITU_PROVIDER = "meitu";

    public MeituUploadManager(MtUploadBean task, MtTokenItem info) {
        super();
        UploadIdKeyGenerator provider = new UploadIdKeyGenerator(MEITU_PROVIDER);
        // Replaces the qiniu key generator that the parent constructor set, so the configuration
        // built next records under the meitu name.
        setProvider(provider);
        Configuration clientConfig = UploadConfigManager.buildClientConfig(task, info, getProvider());

        this.uploader = new UploadManager(clientConfig);
        this.clientConfig = clientConfig;
    }

    public static MeituUploadManager getMeituInstance(MtUploadBean task, MtTokenItem info) {
        UploadLog.debug(TAG, "host:" + info.getUrl());
        MeituUploadManager newInstance = null;
        synchronized (MeituUploadManager.class) {
            String guid = UploadConfigManager.toJson(info);
            // Weak values let an unused manager be collected; a cleared reference falls through to
            // building a new manager that overwrites the entry.
            WeakReference<MeituUploadManager> weak = MEITU_INSTANCES.get(guid);
            MeituUploadManager instance = null == weak ? null : weak.get();
            newInstance = instance;
            if (null == newInstance) {
                newInstance = new MeituUploadManager(task, info);
                MEITU_INSTANCES.put(guid, new WeakReference<MeituUploadManager>(newInstance));
            }
        }
        return newInstance;
    }
}
