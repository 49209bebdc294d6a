package com.renvozo.library.renderarch.arch.data.snapshot.state;

import java.nio.FloatBuffer;

public class PreviewFrame {
    public Object size;
    public int matrix;
    public Object timestamp;
    public Object clipRect;
    public Object active;
    public int previewSize;
    public Object displayRect;
    public Object flip;
    public FloatBuffer textureBuffer;
    public Object cropInfo;
    public Object textureIds;
    public Object textureTarget;
    public Object detectMvpMatrix;
    public Object detectTextureMatrix;
    public Object textureMatrix;
    public Object mvpMatrix;
}
