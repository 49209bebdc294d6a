package com.renvozo.core.types;

import android.graphics.Bitmap;

public class NativeBitmap {
    private int width;
    private int height;
    private Bitmap image;
    private boolean recycled;
    private Object pixelsPointer;

    public static NativeBitmap createBitmap(Bitmap bitmap) {
        return null;
    }

    public void recycle() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getImage() {
        return image;
    }

    public Object nativeInstance() {
        return null;
    }

    public static NativeBitmap createBitmap(int[] ints, int value, int value2, int value3) {
        return null;
    }

    public static Object createBitmap() {
        return null;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public Object copy() {
        return null;
    }

    public NativeBitmap scale(int value, int value2) {
        return null;
    }

    public static NativeBitmap createBitmap(int value, int value2) {
        return null;
    }

    public static void drawBitmap(Bitmap bitmap, NativeBitmap nativeBitmap) {
    }

    public static void drawBitmap(NativeBitmap nativeBitmap, NativeBitmap nativeBitmap2) {
    }

    public Object getPixelsPointer() {
        return pixelsPointer;
    }

    public static NativeBitmap createBitmap(Object value) {
        return null;
    }

    public void invalidate() {
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }
}
