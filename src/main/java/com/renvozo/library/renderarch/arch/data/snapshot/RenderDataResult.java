package com.renvozo.library.renderarch.arch.data.snapshot;

public class RenderDataResult {
    public Object dirty;
    public Object width;
    public Object height;
    public int flag;
    public int texture;
    public int buffer;
    public boolean byteState;
    public boolean bufferState;
    public Object orientation;
    public boolean frameInfo;
    public Object rotation;
    public Object flip;
    public boolean hasByteData;
    public Object valid;
    public int faceOrientation;
    public int dataOrientation;
    public Object byteData;
    public Object bufferData;
    public Object yuvData;
    public int deviceOrientation;
    public Object rgbaData;
}
