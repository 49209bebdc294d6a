/*
 * Defines the contract for a storage backend: an implementation starts an upload with the
 * server-issued key and token, and exposes its Configuration.
 */
package com.renvozo.mtuploader;

import com.qiniu.android.storage.Configuration;
import com.renvozo.mtuploader.bean.MtUploadBean;

/**
 * One storage service a file is uploaded to (Qiniu, the maker's own cloud), with the key and
 * token the upload server issued for it.
 */
public interface CloudStorageUploader {

    void startUpload(MtUploadBean bean, String key, String token);

    /** The service's upload settings, read for the upload statistics. */
    Configuration getConfiguration();

    /**
     * upload adds nothing of its own. It passes all three arguments straight to startUpload.
     */
    default void upload(MtUploadBean bean, String key, String token) {
        startUpload(bean, key, token);
    }
}
