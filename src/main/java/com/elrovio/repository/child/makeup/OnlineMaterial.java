/*
 * Gson-mapped base for makeup whose style comes from a downloaded file. toEntity builds on the
 * parent mapping, then copies the GL3 flag and download type, puts the file's url into both url
 * and style config, and tags config type 2. A missing file object yields a null url and style
 * config rather than an exception.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.DownloadFile;

public class OnlineMaterial extends MakeupMaterialRemote {

    @SerializedName("file")
    @Nullable
    private
    DownloadFile fileInfo;
    @SerializedName("is_gl3")
    private int gl3Flag;

    /**
     * The initialiser sets this to 1, and it stays 1 when the JSON omits download_type because
     * Gson only overwrites keys it finds.
     */
    @SerializedName("download_type")
    private int downloadType = 1;

    @Override
    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = super.toEntity();
        material.setSupportGl3(getGl3Flag());
        material.setUrl(fileInfo != null ? fileInfo.getUrl() : null);
        material.setConfigType(2);
        // the download url also serves as the style config
        material.setStyleConfig(fileInfo != null ? fileInfo.getUrl() : null);
        material.setDownloadType(getDownloadType());
        return material;
    }

    public final int getDownloadType() {
        return downloadType;
    }

    @Nullable
    public final DownloadFile getFileInfo() {
        return this.fileInfo;
    }

    public final int getGl3Flag() {
        return this.gl3Flag;
    }

    public final void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public final void setFileInfo(@Nullable DownloadFile fileInfo) {
        this.fileInfo = fileInfo;
    }

    public final void setGl3Flag(int gl3Flag) {
        this.gl3Flag = gl3Flag;
    }
}
