package com.renvozo.core;

import android.graphics.PointF;

public class MTRtEffectFaceData {
    public static Object RtEffectGender;
    public static Object RtEffectRace;
    private int faceCount;

    public void clear() {
    }

    public Object nativeInstance() {
        return null;
    }

    public static Object nativeInstance() {
        return null;
    }

    public void setFaceRect(int value, Object value2) {
    }

    public void setFaceLandmark2D(PointF[] pointFs, int value) {
    }

    public void setAge(int value, int value2) {
    }

    public void setFaceCount(int value) {
        this.faceCount = value;
    }

    public void setFaceLandmark2DVisible(float[] floats, int value) {
    }

    public int getFaceCount() {
        return faceCount;
    }
}
