package com.renvozo.library.renderarch.arch.data.snapshot.state;

public class FrameState {
    public Object cropInfo;
    public int frameSize;
    public int defaultTexCoords;
    public int rotatedTexCoords;
    public int mirroredTexCoords;
    public Object vertexBuffer;
    public Object textureMatrix;
    public Object textureTarget;
    public Object textureIds;
    public int timestamp;
    public boolean hasCameraTimestamp;
    public int holder;
}
