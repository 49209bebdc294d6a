/*
 * Mutable holder that pairs an integer slot index with the CAImageInfo assigned to it. Both fields
 * start unset, as 0 and null, until their setters are called.
 */
package com.elrovio.puzzle.patchedworld.layout;

import com.elrovio.cloudalbum.bean.CAImageInfo;

public class ImageSlot {
    private int index;
    private CAImageInfo imageInfo;

    public CAImageInfo getImageInfo() {
        return imageInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setImageInfo(CAImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
