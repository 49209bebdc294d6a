package com.renvozo.library.camera.basecamera.v2;

public interface CropRegionProvider<T> {

    default String get() {
        return null;
    }

    Object getZoomCropRegion();
}
