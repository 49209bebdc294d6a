/*
 * Pairs an int mode with a SelfiePhotoData. Both are fixed at construction and only read
 * afterwards. The constants give the values 1 to 3, but the constructor does not check the mode
 * against them.
 */
package com.elrovio.camera.fastcapture.model;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

public class CaptureRecord {

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;

    private int mode;

    private SelfiePhotoData photoData;

    public CaptureRecord(int mode, SelfiePhotoData photoData) {
        this.mode = mode;
        this.photoData = photoData;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    public int getMode() {
        return mode;
    }
}
