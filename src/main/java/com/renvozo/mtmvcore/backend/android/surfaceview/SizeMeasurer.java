package com.renvozo.mtmvcore.backend.android.surfaceview;

public interface SizeMeasurer {
}
