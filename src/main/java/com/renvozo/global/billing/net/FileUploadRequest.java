package com.renvozo.global.billing.net;

import java.io.File;

/**
 * A multipart POST sending a file (parameter "file") with the signed parameters.
 */
public class FileUploadRequest<T> extends DataModel<T> {
    public final File file;

    public FileUploadRequest(RequestSpec<T> spec, File file) {
        super(spec, HttpMethod.POST);
        this.file = file;
        // This is added after super() built the url, so "file" goes in the multipart body but not
        // in the url.
        params.put("file", file);
    }
}
