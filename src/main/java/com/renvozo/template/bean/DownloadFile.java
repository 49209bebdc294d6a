/*
 * Gson mapping of one downloadable file entry from the server's m_id, url and file_size keys. The
 * id and the URL are nullable strings. The size is an int that reads 0 when its key is missing.
 */
package com.renvozo.template.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

/**
 * Final, and has no behaviour beyond field access through traced accessors.
 */
public final class DownloadFile {
    @Nullable
    @SerializedName("m_id")
    private String materialId;
    @Nullable
    @SerializedName("url")
    private String url;
    /**
     * Held in an int, so values above Integer.MAX_VALUE cannot be represented.
     */
    @SerializedName("file_size")
    private int fileSize;

    /**
     * Each accessor wraps its single read or write in ANRTrace.e and ANRTrace.a calls that share
     * one number.
     */
    public final int getFileSize() {
        ANRTrace.e(23918);
        int value = fileSize;
        ANRTrace.a(23918);
        return value;
    }

    public final void setFileSize(int fileSize) {
        ANRTrace.e(23919);
        this.fileSize = fileSize;
        ANRTrace.a(23919);
    }

    @Nullable
    public final String getMaterialId() {
        ANRTrace.e(23922);
        String value = materialId;
        ANRTrace.a(23922);
        return value;
    }

    public final void setMaterialId(@Nullable String materialId) {
        ANRTrace.e(23923);
        this.materialId = materialId;
        ANRTrace.a(23923);
    }

    @Nullable
    public final String getUrl() {
        ANRTrace.e(23920);
        String value = url;
        ANRTrace.a(23920);
        return value;
    }

    public final void setUrl(@Nullable String url) {
        ANRTrace.e(23921);
        this.url = url;
        ANRTrace.a(23921);
    }

}
