package com.renvozo.library.camera.engine;

public class FrameInfo {
    public Object detectedData;
    public int result;
    public Object rotation;
}
