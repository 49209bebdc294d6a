/*
 * Mutable holder of per-capture values (tag, rotation, crop rect, source id and a frame counter)
 * behind the CaptureInfo interface.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.RectF;

public class CaptureInfoImpl implements CaptureInfo {
    private final RectF cropRect = new RectF();
    private String tag;
    private int frameCount;
    private int rotation;
    /**
     * -1 until setSourceId is called.
     */
    private int sourceId = -1;

    public CaptureInfoImpl() {
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setCropRect(RectF rect) {
        // Copies the rect's values, so later changes to the caller's rect are not seen here.
        cropRect.set(rect);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void incrementFrameCount() {
        // Counts up by one per call; nothing in this class resets it.
        frameCount++;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getTag() {
        return tag;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * The capture state the engine renders the camera's frames with.
     */
    public CaptureInfoImpl getRenderConfig() {
        return this;
    }
}
