package com.renvozo.library.renderarch.arch.data;

import android.graphics.Bitmap;
import com.renvozo.library.camera.engine.FrameSize;

/**
 * The watermark a recording draws: its bitmap, its position and the size it is shown at.
 */
public class WaterMarkInfo {
    /**
     * Kept as given; nothing here checks the value.
     */
    private int position;
    private FrameSize displaySize;
    private Bitmap bitmap;

    public Bitmap getWaterMarkSrc() {
        return bitmap;
    }

    public int getPosition() {
        return position;
    }

    public FrameSize getDisplaySize() {
        return displaySize;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    /**
     * The size the watermark is shown at, apart from the bitmap's own size.
     */
    public void setSize(FrameSize frameSize) {
        this.displaySize = frameSize;
    }

    /**
     * Stored as given: not copied or recycled here.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
