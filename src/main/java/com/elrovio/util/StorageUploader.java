package com.elrovio.util;

import com.renvozo.mtuploader.MtUploader;
import com.renvozo.mtuploader.UploadCallback;
import com.renvozo.mtuploader.bean.MtUploadBean;

/**
 * Puts a local file into the app's file storage through the upload service; the callback gets
 * the stored file's address, or the failure.
 */
public final class StorageUploader {

    private StorageUploader() {
    }

    /**
     * Neither filePath nor callback is checked here; both go straight to the upload service.
     */
    public static void upload(String filePath, UploadCallback callback) {
        MtUploader.startUpload(new MtUploadBean(null, filePath, callback));
    }
}
