package com.renvozo.library.camera.basecamera.v2;

public interface CropRegionProvider<T> {

    String get();

    Object getZoomCropRegion();
}
