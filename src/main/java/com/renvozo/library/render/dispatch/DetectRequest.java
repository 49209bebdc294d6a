package com.renvozo.library.render.dispatch;

public class DetectRequest {
    public Object textureIds;
    public Object textureTarget;
    public int cropInfo;
    public Object textureBuffer;
    public Object textureMatrix;
    public Object mvpMatrix;
    public Object rotation;
    public int imageReaderMode;
    public Object tag;
    public Object ids;
    public Object index;
    public Object buffer;
    public Object vertexCoords;
    public Object textureCoords;
    public boolean shouldProcess;
    public Object cropRegion;
}
