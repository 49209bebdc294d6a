package com.elrovio.material.download;

import androidx.annotation.NonNull;

import com.elrovio.material.ImageSegmentExecutor;

/**
 * The detection and segmentation models the camera and editor load on demand: the archive each
 * comes in, where it is kept and unpacked under the model directory, and the preference key its
 * checked hash is stored under. Face3D, Human and Animal are copied from the app's assets (their
 * url is the asset path); the others are downloaded. Where the models are served from and their
 * files' hashes are not part of this project, so those urls and hashes are empty: fetching such a
 * model fails and it stays not ready.
 */
public enum SegmentModel {
    Face3D("LibMT3DFace_new.zip", "segment/LibMT3DFace_new.zip", true, ""),
    Human("HandModel.zip", "segment/HandModel.zip", true, ""),
    Animal("AnimalModel.zip", "segment/AnimalModel.zip", true, ""),
    /**
     * Only Necklace names a file inside its archive to be checked on its own.
     */
    Necklace("necklace.zip", "", true, "MTNeck_ptr_model.manis"),
    HandPose("hand_pose.zip", "", true, ""),
    SoftFocus("soft_focus.zip", "", true, "");

    @NonNull
    private final String name;
    @NonNull
    private final String url;
    private final boolean needUnzip;
    /** A file inside the archive whose own hash is checked too (empty: none). */
    @NonNull
    private final String realFile;

    SegmentModel(@NonNull String name, @NonNull String url, boolean needUnzip, @NonNull String realFile) {
        this.name = name;
        this.url = url;
        this.needUnzip = needUnzip;
        this.realFile = realFile;
    }

    /** The archive's file name. */
    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    /** The hash the fetched archive must have; empty when unknown. */
    @NonNull
    public String getMd5() {
        // Returns the same empty value for every model.
        return "";
    }

    public boolean isNeedUnzip() {
        return needUnzip;
    }

    /** Where the archive is stored. */
    @NonNull
    public String getPath() {
        // The name is appended with no separator, so the root dir string has to end with one.
        return ImageSegmentExecutor.getModelRootDir() + name;
    }

    /** Where the archive is unpacked: the soft-focus kernel into the defocus style folder. */
    @NonNull
    public String getUnzipPath() {
        // Every other model unpacks into the model root, beside its archive.
        return this == SoftFocus ? ImageSegmentExecutor.getDefocusStyleDir() : ImageSegmentExecutor.getModelRootDir();
    }

    /** The key the archive's checked hash is stored under. */
    @NonNull
    public String getSpKey() {
        // The key comes from the constant's name, not the file name. Renaming a constant loses its
        // stored hash; renaming the archive does not.
        return "segment_model_" + name();
    }

    /** The unpacked file checked on its own, or empty. */
    @NonNull
    public String getRealPath() {
        // An empty realFile gives an empty path rather than the bare root dir.
        return realFile.isEmpty() ? "" : ImageSegmentExecutor.getModelRootDir() + realFile;
    }

    @NonNull
    public String getRealSpKey() {
        // A key separate from getSpKey keeps the archive's hash and the unpacked file's hash
        // apart.
        return "segment_model_real_" + name();
    }

    /** The hash the unpacked file must have; empty when unknown. */
    @NonNull
    public String getRealMd5() {
        return "";
    }
}
