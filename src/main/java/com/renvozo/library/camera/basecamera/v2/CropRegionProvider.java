package com.renvozo.library.camera.basecamera.v2;

/**
 * Supplies the current value of one capture-request setting (a crop region, a mode, a flag) when a request is
 * built.
 */
public interface CropRegionProvider<T> {

    /**
     * Called each time a request is built, so a changed value takes effect on the next request.
     */
    T get();
}
