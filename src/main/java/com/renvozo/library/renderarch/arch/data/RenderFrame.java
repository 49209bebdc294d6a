package com.renvozo.library.renderarch.arch.data;

import android.graphics.Bitmap;
import com.renvozo.library.camera.engine.FrameSize;

public class RenderFrame {
    private int position;
    private FrameSize size;
    private Bitmap bitmap;

    public void setPosition(int value) {
        this.position = value;
    }

    public void setSize(FrameSize frameSize) {
        this.size = frameSize;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
