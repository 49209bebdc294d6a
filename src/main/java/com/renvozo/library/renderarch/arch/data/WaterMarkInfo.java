package com.renvozo.library.renderarch.arch.data;

import com.renvozo.library.camera.engine.FrameSize;

public class WaterMarkInfo {
    private int position;
    private FrameSize displaySize;

    public void getWaterMarkSrc() {
    }

    public int getPosition() {
        return position;
    }

    public FrameSize getDisplaySize() {
        return displaySize;
    }
}
