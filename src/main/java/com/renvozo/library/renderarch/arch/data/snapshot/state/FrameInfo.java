package com.renvozo.library.renderarch.arch.data.snapshot.state;

public class FrameInfo {
    public int cropInfo;
    public int cropOutput;
    public int previewMatrix;
    public int layoutSize;
    public Object transformMatrix;
    public Object displayMatrix;
    public Object textures;
    public Object target;
}
