package com.renvozo.library.renderarch.arch.data.snapshot.state;

public class FrameMeta {
    public int cropTransform;
    public int outputRect;
    public int cropOutputTexture;
    public int textureMatrix;
    public int sensorSize;
    public int previewSize;
}
