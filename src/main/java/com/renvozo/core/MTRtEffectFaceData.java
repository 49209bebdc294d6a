package com.renvozo.core;

import android.graphics.PointF;

public class MTRtEffectFaceData {
    private int faceCount;

    public void clear() {
    }

    public Object nativeInstance() {
        return null;
    }

    public void setDetectSize(int value, int value2) {
    }

    public void setFaceID(int value, Object value2) {
    }

    public void setRollAngle(int value, int value2) {
    }

    public void setYawAngle(int value, int value2) {
    }

    public void setPitchAngle(int value, int value2) {
    }

    public void setFaceID(int value, int value2) {
    }

    public void setRollAngle(int value, float amount) {
    }

    public void setYawAngle(int value, float amount) {
    }

    public void setPitchAngle(int value, float amount) {
    }
    public static Object RtEffectGender;
    public static Object RtEffectRace;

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
