package com.renvozo.mtmvcore.backend.android.surfaceview;

public interface SizeMeasurer {

    public class Size2 {
    }

    SizeMeasurer.Size2 measure(int format, int width);
}
