package com.renvozo.core.types;

import android.graphics.Rect;
import android.graphics.RectF;
import java.util.ArrayList;

public class FaceData {
    public static Object MTGender;
    public static Object MTRace;
    private int faceCount;
    private int detectWidth;
    private int detectHeight;

    public int getFaceCount() {
        return faceCount;
    }

    public ArrayList<PointF> getFaceLandmark(int value, int value2) {
        return null;
    }

    public int getPitchAngle(int value) {
        return 0;
    }

    public Object getFaceID(int value) {
        return null;
    }

    public int getDetectWidth() {
        return detectWidth;
    }

    public int getDetectHeight() {
        return detectHeight;
    }

    public Object copy(int[] ints) {
        return null;
    }

    public Object nativeInstance() {
        return null;
    }

    public FaceData.MTGender getGender(int value) {
        return null;
    }

    public Rect getFaceRect(int value, int value2, int value3) {
        return null;
    }

    public void setDetectWidth(int value) {
        this.detectWidth = value;
    }

    public void setDetectHeight(int value) {
        this.detectHeight = value;
    }

    public RectF getNormalizedFaceRect(int value) {
        return null;
    }

    public float[] getFaceLandmarkRatioFloatArray(int value, int value2) {
        return null;
    }

    public ArrayList<PointF> getFaceLandmarkRatio(int value, int value2) {
        return null;
    }

    public int getAge(int value) {
        return 0;
    }

    public Object getRace(int value) {
        return null;
    }

    public int getRollAngle(int value) {
        return 0;
    }

    public int getYawAngle(int value) {
        return 0;
    }

    public void clear() {
    }

    public void addMTFaceFeatureToFaceData(Object value, int value2, int value3, int value4, float amount, float amount2, float amount3, float amount4, float[] floats, float amount5, float amount6, float amount7, int value5, int value6, int value7) {
    }

    public static class PointF {
    }

    public static class MTGender {
        public Object id;
    }

    public static class MTRace {
        public Object id;
    }

    public static RectF getNormalizedFaceRect(int value) {
        return null;
    }
}
