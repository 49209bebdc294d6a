package com.renvozo.library.camera.engine;

public class CropInfo {
    public Object x;
    public Object y;
    public Object width;
    public Object height;
    public int left;
    public int top;
    public Object offsetX;
    public Object offsetY;

    public void apply() {
    }

    public void set(int value, int value2, int value3, int value4) {
    }
}
