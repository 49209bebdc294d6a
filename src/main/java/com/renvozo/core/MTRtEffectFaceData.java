/*
 * Each instance creates one native face object in its constructor and passes that handle to every
 * setter; nativeInstance() hands the same handle to the renderer. The face count is kept on both
 * sides: setFaceCount and clear update the Java copy and the native one together, so getFaceCount
 * reads it without a native call. Enums travel as their ordinals, and angles as an axis number.
 */
package com.renvozo.core;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The faces the real-time effect works on, set face by face (index 0..faceCount-1) into the
 * native face data that MTRtEffectRender.setFaceData takes.
 */
public class MTRtEffectFaceData {

    public enum RtEffectGender {
        UNDEFINE_GENDER, FEMALE, MALE
    }

    public enum RtEffectRace {
        UNDEFINE_SKIN_RACE, BLACK_SKIN_RACE, WHITE_SKIN_RACE, YELLOW_SKIN_RACE
    }

    static {
        // Loads the native library before any constructor calls nativeCreate.
        MTRtEffectConfigJNI.loadLibrary();
    }

    private final long nativeInstance;
    /**
     * Java copy of the last count sent to native; only setFaceCount and clear change it.
     */
    private int faceCount;

    public MTRtEffectFaceData() {
        nativeInstance = nativeCreate();
    }

    public long nativeInstance() {
        return nativeInstance;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
        nativeSetFaceCount(nativeInstance, faceCount);
    }

    public void clear() {
        faceCount = 0;
        nativeSetFaceCount(nativeInstance, 0);
    }

    public void setDetectSize(int width, int height) {
        nativeSetDetectSize(nativeInstance, width, height);
    }

    public void setFaceID(int index, int faceId) {
        nativeSetFaceID(nativeInstance, index, faceId);
    }

    public void setFaceRect(int index, float left, float top, float width, float height) {
        nativeSetFaceRect(nativeInstance, index, left, top, width, height);
    }

    /**
     * Converts to left, top, width, height: a rect from 10,20 to 110,70 sends width 100 and height
     * 50.
     */
    public void setFaceRect(int index, RectF rect) {
        setFaceRect(index, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Flattens the points as x0,y0,x1,y1 and so on, so three points give six floats. Its index
     * comes last, unlike the other setters.
     */
    public void setFaceLandmark2D(PointF[] points, int index) {
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[i * 2] = points[i].x;
            xy[i * 2 + 1] = points[i].y;
        }
        nativeSetFaceLandmark2D(nativeInstance, index, xy);
    }

    public void setFaceLandmark2DVisible(float[] visibles, int index) {
        nativeSetFaceLandmark2DVisible(nativeInstance, index, visibles);
    }

    public void setRollAngle(int index, float angle) {
        // Axis number 0 is roll; yaw uses 1 and pitch uses 2.
        nativeSetAngles(nativeInstance, index, 0, angle);
    }

    public void setYawAngle(int index, float angle) {
        nativeSetAngles(nativeInstance, index, 1, angle);
    }

    public void setPitchAngle(int index, float angle) {
        nativeSetAngles(nativeInstance, index, 2, angle);
    }

    public void setAge(int index, int age) {
        nativeSetAge(nativeInstance, index, age);
    }

    public void setGender(int index, RtEffectGender gender) {
        // Sent as the enum ordinal, so FEMALE is 1, and reordering the constants changes what
        // native receives; setRace works the same way.
        nativeSetGender(nativeInstance, index, gender.ordinal());
    }

    public void setRace(int index, RtEffectRace race) {
        nativeSetRace(nativeInstance, index, race.ordinal());
    }

    private static native long nativeCreate();

    private static native void nativeSetFaceCount(long instance, int count);

    private static native void nativeSetDetectSize(long instance, int width, int height);

    private static native void nativeSetFaceID(long instance, int index, int faceId);

    private static native void nativeSetFaceRect(long instance, int index, float left, float top, float width, float height);

    private static native void nativeSetFaceLandmark2D(long instance, int index, float[] points);

    private static native void nativeSetFaceLandmark2DVisible(long instance, int index, float[] visibles);

    private static native void nativeSetAngles(long instance, int index, int axis, float angle);

    private static native void nativeSetAge(long instance, int index, int age);

    private static native void nativeSetGender(long instance, int index, int gender);

    private static native void nativeSetRace(long instance, int index, int race);
}
