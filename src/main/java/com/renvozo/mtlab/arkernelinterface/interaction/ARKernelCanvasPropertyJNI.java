/*
 * Wraps one native canvas-property object behind a Java handle, so callers can read and tune
 * canvas size, click recognition, layer size and margin limits, and move and rotate snapping. The
 * constructor obtains the handle, and each public accessor passes it to a matching private native
 * method. finalize releases the handle, so all calls must happen between construction and
 * collection. Each public method is bracketed by ANRTrace.e and ANRTrace.a, with the same numeric
 * id on both sides. Getters return what the native side reports, and setters forward their
 * arguments with no checks in Java.
 */
package com.renvozo.mtlab.arkernelinterface.interaction;

import com.renvozo.mtlab.arkernelinterface.core.ARKernelBaseDataInterfaceClass;
import com.res.ANRTrace;

/**
 * The only state used is the inherited nativeInstance handle; this class declares no fields, so
 * every getter and setter reads or writes the native object that handle names.
 */
public class ARKernelCanvasPropertyJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * The base constructor runs first, and a native object is created only if nativeInstance is
     * still 0, so a handle that the base class already assigned is kept instead of being
     * overwritten.
     */
    public ARKernelCanvasPropertyJNI() {
        super();
        if (nativeInstance == 0L)
            nativeInstance = nativeCreateInstance();
    }

    /**
     * Releases the native object when the wrapper is collected; no accessor may run after this,
     * since each one would pass the released handle.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59167);
        // The try/finally makes super.finalize and the closing ANRTrace.a call run even if
        // nativeDestroyInstance throws.
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59167);
        }
    }

    /**
     * Overrides the base reset by handing the whole reset to the native object; which values it
     * restores is decided there, not in Java.
     */
    @Override
    public void reset() {
        ANRTrace.e(59168);
        nativeReset(nativeInstance);
        ANRTrace.a(59168);
    }

    /**
     * Returns the array produced by native code as is; Java does not check its length, so callers
     * must not assume a size beyond what the native side provides.
     */
    public int[] getCanvasSize() {
        ANRTrace.e(59170);
        int[] temp =  nativeGetCanvasSize(nativeInstance);
        ANRTrace.a(59170);
        return temp;
    }

    /**
     * Width and height are sent together in one native call, so both change in a single step
     * rather than through two separate setters.
     */
    public void setCanvasSize(int width, int height) {
        ANRTrace.e(59169);
        nativeSetCanvasSize(nativeInstance, width, height);
        ANRTrace.a(59169);
    }

    /**
     * Click recognition has two separate settings: this distance is an int, while the time
     * accessors below use long in both directions.
     */
    public int getClickEventDistanceValue() {
        ANRTrace.e(59174);
        int distance =  nativeGetClickEventDistanceValue(nativeInstance);
        ANRTrace.a(59174);
        return distance;
    }

    /**
     * The distance goes straight to native code; zero or negative values are not rejected on the
     * Java side.
     */
    public void setClickEventDistanceValue(int value) {
        ANRTrace.e(59173);
        nativeSetClickEventDistanceValue(nativeInstance, value);
        ANRTrace.a(59173);
    }

    public long getClickEventTimeValue() {
        ANRTrace.e(59172);
        long value =  nativeGetClickEventTimeValue(nativeInstance);
        ANRTrace.a(59172);
        return value;
    }

    /**
     * The time travels as a long end to end, so a value larger than Integer.MAX_VALUE reaches
     * native code without being truncated.
     */
    public void setClickEventTimeValue(long value) {
        ANRTrace.e(59171);
        nativeSetClickEventTimeValue(nativeInstance, value);
        ANRTrace.a(59171);
    }

    public int getLayerVertexMarkRadius() {
        ANRTrace.e(59176);
        int temp = nativeGetLayerVertexMarkRadius(nativeInstance);
        ANRTrace.a(59176);
        return temp;
    }

    /**
     * Like the other setters, this forwards the radius unchanged and returns nothing, so a caller
     * learns the stored value only by calling the getter afterwards.
     */
    public void setLayerVertexMarkRadius(int value) {
        ANRTrace.e(59175);
        nativeSetLayerVertexMarkRadius(nativeInstance, value);
        ANRTrace.a(59175);
    }

    /**
     * The minimum and maximum have separate setters, and no Java code keeps min <= max, so callers
     * must set a consistent pair themselves.
     */
    public int getLayerMinValue() {
        ANRTrace.e(59178);
        int temp = nativeGetLayerMinValue(nativeInstance);
        ANRTrace.a(59178);
        return temp;
    }

    public void setLayerMinValue(int value) {
        ANRTrace.e(59177);
        nativeSetLayerMinValue(nativeInstance, value);
        ANRTrace.a(59177);
    }

    public int getLayerMaxValue() {
        ANRTrace.e(59180);
        int temp = nativeGetLayerMaxValue(nativeInstance);
        ANRTrace.a(59180);
        return temp;
    }

    public void setLayerMaxValue(int value) {
        ANRTrace.e(59179);
        nativeSetLayerMaxValue(nativeInstance, value);
        ANRTrace.a(59179);
    }

    /**
     * The outline-border minimum is distinct from the layer minimum above and from the margin
     * minimum below; each has its own native getter and setter pair.
     */
    public int getLayerOutlineBorderMinValue() {
        ANRTrace.e(59182);
        int temp = nativeGetLayerOutlineBorderMinValue(nativeInstance);
        ANRTrace.a(59182);
        return temp;
    }

    public void setLayerOutlineBorderMinValue(int value) {
        ANRTrace.e(59181);
        nativeSetLayerOutlineBorderMinValue(nativeInstance, value);
        ANRTrace.a(59181);
    }

    /**
     * Each of the four sides has its own native accessor pair, so changing all margins takes four
     * setter calls, one per side.
     */
    public int getLayerOutlineBorderMarginLeft() {
        ANRTrace.e(59184);
        int temp = nativeGetLayerOutlineBorderMarginLeft(nativeInstance);
        ANRTrace.a(59184);
        return temp;
    }

    public void setLayerOutlineBorderMarginLeft(int value) {
        ANRTrace.e(59183);
        nativeSetLayerOutlineBorderMarginLeft(nativeInstance, value);
        ANRTrace.a(59183);
    }

    public int getLayerOutlineBorderMarginRight() {
        ANRTrace.e(59186);
        int temp = nativeGetLayerOutlineBorderMarginRight(nativeInstance);
        ANRTrace.a(59186);
        return temp;
    }

    public void setLayerOutlineBorderMarginRight(int value) {
        ANRTrace.e(59185);
        nativeSetLayerOutlineBorderMarginRight(nativeInstance, value);
        ANRTrace.a(59185);
    }

    public int getLayerOutlineBorderMarginTop() {
        ANRTrace.e(59188);
        int temp = nativeGetLayerOutlineBorderMarginTop(nativeInstance);
        ANRTrace.a(59188);
        return temp;
    }

    public void setLayerOutlineBorderMarginTop(int value) {
        ANRTrace.e(59187);
        nativeSetLayerOutlineBorderMarginTop(nativeInstance, value);
        ANRTrace.a(59187);
    }

    public int getLayerOutlineBorderMarginBottom() {
        ANRTrace.e(59190);
        int temp = nativeGetLayerOutlineBorderMarginBottom(nativeInstance);
        ANRTrace.a(59190);
        return temp;
    }

    public void setLayerOutlineBorderMarginBottom(int value) {
        ANRTrace.e(59189);
        nativeSetLayerOutlineBorderMarginBottom(nativeInstance, value);
        ANRTrace.a(59189);
    }

    /**
     * The boolean is forwarded as is to the native parameter named yes, as every boolean setter in
     * this class does.
     */
    public boolean getLayerLimitArea() {
        ANRTrace.e(59192);
        boolean temp = nativeGetLayerLimitArea(nativeInstance);
        ANRTrace.a(59192);
        return temp;
    }

    public void setLayerLimitArea(boolean enable) {
        ANRTrace.e(59191);
        nativeSetLayerLimitArea(nativeInstance, enable);
        ANRTrace.a(59191);
    }

    /**
     * The margin minimum is an int forwarded without any range or sign check.
     */
    public int getLayerMarginMinValue() {
        ANRTrace.e(59194);
        int temp = nativeGetLayerMarginMinValue(nativeInstance);
        ANRTrace.a(59194);
        return temp;
    }

    public void setLayerMarginMinValue(int value) {
        ANRTrace.e(59193);
        nativeSetLayerMarginMinValue(nativeInstance, value);
        ANRTrace.a(59193);
    }

    /**
     * This flag is stored separately from the limit-area flag; the Java code does not link the
     * two.
     */
    public boolean getLayerMarginLimitOnlyMove() {
        ANRTrace.e(59196);
        boolean temp = nativeGetLayerMarginLimitOnlyMove(nativeInstance);
        ANRTrace.a(59196);
        return temp;
    }

    public void setLayerMarginLimitOnlyMove(boolean enable) {
        ANRTrace.e(59195);
        nativeSetLayerMarginLimitOnlyMove(nativeInstance, enable);
        ANRTrace.a(59195);
    }

    /**
     * The value is passed as an int, so fractional rotation amounts cannot be expressed through
     * this setter.
     */
    public int getLayerDoubleTouchRotateValue() {
        ANRTrace.e(59198);
        int temp = nativeGetLayerDoubleTouchRotateValue(nativeInstance);
        ANRTrace.a(59198);
        return temp;
    }

    public void setLayerDoubleTouchRotateValue(int value) {
        ANRTrace.e(59197);
        nativeSetLayerDoubleTouchRotateValue(nativeInstance, value);
        ANRTrace.a(59197);
    }

    public boolean getEnableMoveAdsorb() {
        ANRTrace.e(59200);
        boolean temp = nativeGetEnableMoveAdsorb(nativeInstance);
        ANRTrace.a(59200);
        return temp;
    }

    public void setEnableMoveAdsorb(boolean enable) {
        ANRTrace.e(59199);
        nativeSetEnableMoveAdsorb(nativeInstance, enable);
        ANRTrace.a(59199);
    }

    public int getLayerMoveAdsorbIValue() {
        ANRTrace.e(59202);
        int temp = nativeGetLayerMoveAdsorbIValue(nativeInstance);
        ANRTrace.a(59202);
        return temp;
    }

    public void setLayerMoveAdsorbIValue(int value) {
        ANRTrace.e(59201);
        nativeSetLayerMoveAdsorbIValue(nativeInstance, value);
        ANRTrace.a(59201);
    }

    public int getLayerMoveAdsorbOValue() {
        ANRTrace.e(59204);
        int temp = nativeGetLayerMoveAdsorbOValue(nativeInstance);
        ANRTrace.a(59204);
        return temp;
    }

    public void setLayerMoveAdsorbOValue(int value) {
        ANRTrace.e(59203);
        nativeSetLayerMoveAdsorbOValue(nativeInstance, value);
        ANRTrace.a(59203);
    }

    /**
     * The count and the indexed line accessors below are separate calls; nothing in Java ties an
     * index to this count.
     */
    public int getLayerAdsorbDatumLineCount() {
        ANRTrace.e(59206);
        int temp = nativeGetLayerAdsorbDatumLineCount(nativeInstance);
        ANRTrace.a(59206);
        return temp;
    }

    public void setLayerAdsorbDatumLineCount(int count) {
        ANRTrace.e(59205);
        nativeSetLayerAdsorbDatumLineCount(nativeInstance, count);
        ANRTrace.a(59205);
    }

    /**
     * The index is not compared with getLayerAdsorbDatumLineCount before the native call, so
     * out-of-range indexes are handled only by native code.
     */
    public int[] getLayerAdsorbDatumLines(int index) {
        ANRTrace.e(59208);
        int[] temp = nativeGetLayerAdsorbDatumLines(nativeInstance, index);
        ANRTrace.a(59208);
        return temp;
    }

    /**
     * Two ints are written for one index in a single call, while the getter returns them as an int
     * array rather than as two values.
     */
    public void setLayerAdsorbDatumLines(int index, int firstValue, int secondValue) {
        ANRTrace.e(59207);
        nativeSetLayerAdsorbDatumLines(nativeInstance, index, firstValue, secondValue);
        ANRTrace.a(59207);
    }

    /**
     * Rotation snapping has its own enable flag, separate from the move-adsorb flag above.
     */
    public boolean getLayerEnableRotateAdsorb() {
        ANRTrace.e(59210);
        boolean temp = nativeGetLayerEnableRotateAdsorb(nativeInstance);
        ANRTrace.a(59210);
        return temp;
    }

    public void setLayerEnableRotateAdsorb(boolean enable) {
        ANRTrace.e(59209);
        nativeSetLayerEnableRotateAdsorb(nativeInstance, enable);
        ANRTrace.a(59209);
    }

    public int getLayerRotateAdsorbIValue() {
        ANRTrace.e(59212);
        int temp = nativeGetLayerRotateAdsorbIValue(nativeInstance);
        ANRTrace.a(59212);
        return temp;
    }

    public void setLayerRotateAdsorbIValue(int value) {
        ANRTrace.e(59211);
        nativeSetLayerRotateAdsorbIValue(nativeInstance, value);
        ANRTrace.a(59211);
    }

    public int getLayerRotateAdsorbOValue() {
        ANRTrace.e(59214);
        int temp = nativeGetLayerRotateAdsorbOValue(nativeInstance);
        ANRTrace.a(59214);
        return temp;
    }

    public void setLayerRotateAdsorbOValue(int value) {
        ANRTrace.e(59213);
        nativeSetLayerRotateAdsorbOValue(nativeInstance, value);
        ANRTrace.a(59213);
    }

    /**
     * The angle count is stored separately from the line count; the two lists have independent
     * sizes.
     */
    public int getLayerAdsorbDatumAngleCount() {
        ANRTrace.e(59216);
        int temp = nativeGetLayerAdsorbDatumAngleCount(nativeInstance);
        ANRTrace.a(59216);
        return temp;
    }

    public void setLayerAdsorbDatumAngleCount(int count) {
        ANRTrace.e(59215);
        nativeSetLayerAdsorbDatumAngleCount(nativeInstance, count);
        ANRTrace.a(59215);
    }

    /**
     * An angle entry is a single int per index, unlike a datum line, which carries two values; the
     * index is passed unchecked.
     */
    public int getLayerAdsorbDatumAngles(int index) {
        ANRTrace.e(59218);
        int temp = nativeGetLayerAdsorbDatumAngles(nativeInstance, index);
        ANRTrace.a(59218);
        return temp;
    }

    public void setLayerAdsorbDatumAngles(int index, int angle) {
        ANRTrace.e(59217);
        nativeSetLayerAdsorbDatumAngles(nativeInstance, index, angle);
        ANRTrace.a(59217);
    }

    /**
     * This flag is forwarded the same way as the other booleans; it is separate from the
     * double-touch rotate value above.
     */
    public boolean getLayerEnableDoubleTouchTranslate() {
        ANRTrace.e(59220);
        boolean temp = nativeGetLayerEnableDoubleTouchTranslate(nativeInstance);
        ANRTrace.a(59220);
        return temp;
    }

    public void setLayerEnableDoubleTouchTranslate(boolean enable) {
        ANRTrace.e(59219);
        nativeSetLayerEnableDoubleTouchTranslate(nativeInstance, enable);
        ANRTrace.a(59219);
    }

    /**
     * native函数
     */
    private native long nativeCreateInstance();

    /**
     * Each native declaration takes the handle as its first argument, and the wrappers above
     * always pass the inherited nativeInstance field.
     */
    private native void nativeDestroyInstance(long nativeInstance);

    private native void nativeReset(long nativeInstance);

    /**
     * This and the datum-line getter are the only natives here that return arrays; all the others
     * return scalars or nothing.
     */
    private native int[] nativeGetCanvasSize(long nativeInstance);

    private native void nativeSetCanvasSize(long nativeInstance, int width, int height);

    private native int nativeGetClickEventDistanceValue(long nativeInstance);

    private native void nativeSetClickEventDistanceValue(long nativeInstance, int distance);

    /**
     * This is the only getter here that returns long rather than int or boolean.
     */
    private native long nativeGetClickEventTimeValue(long nativeInstance);

    private native void nativeSetClickEventTimeValue(long nativeInstance, long value);

    private native int nativeGetLayerVertexMarkRadius(long nativeInstance);

    private native void nativeSetLayerVertexMarkRadius(long nativeInstance, int radius);

    private native int nativeGetLayerMinValue(long nativeInstance);

    private native void nativeSetLayerMinValue(long nativeInstance, int value);

    private native int nativeGetLayerMaxValue(long nativeInstance);

    private native void nativeSetLayerMaxValue(long nativeInstance, int value);

    private native int nativeGetLayerOutlineBorderMinValue(long nativeInstance);

    private native void nativeSetLayerOutlineBorderMinValue(long nativeInstance, int value);

    private native int nativeGetLayerOutlineBorderMarginLeft(long nativeInstance);

    private native void nativeSetLayerOutlineBorderMarginLeft(long nativeInstance, int value);

    private native int nativeGetLayerOutlineBorderMarginRight(long nativeInstance);

    private native void nativeSetLayerOutlineBorderMarginRight(long nativeInstance, int value);

    private native int nativeGetLayerOutlineBorderMarginTop(long nativeInstance);

    private native void nativeSetLayerOutlineBorderMarginTop(long nativeInstance, int value);

    private native int nativeGetLayerOutlineBorderMarginBottom(long nativeInstance);

    private native void nativeSetLayerOutlineBorderMarginBottom(long nativeInstance, int value);

    private native boolean nativeGetLayerLimitArea(long nativeInstance);

    private native void nativeSetLayerLimitArea(long nativeInstance, boolean yes);

    private native int nativeGetLayerMarginMinValue(long nativeInstance);

    private native void nativeSetLayerMarginMinValue(long nativeInstance, int margin);

    private native boolean nativeGetLayerMarginLimitOnlyMove(long nativeInstance);

    private native void nativeSetLayerMarginLimitOnlyMove(long nativeInstance, boolean yes);

    private native int nativeGetLayerDoubleTouchRotateValue(long nativeInstance);

    private native void nativeSetLayerDoubleTouchRotateValue(long nativeInstance, int value);

    private native boolean nativeGetEnableMoveAdsorb(long nativeInstance);

    private native void nativeSetEnableMoveAdsorb(long nativeInstance, boolean yes);

    private native int nativeGetLayerMoveAdsorbIValue(long nativeInstance);

    private native void nativeSetLayerMoveAdsorbIValue(long nativeInstance, int value);

    private native int nativeGetLayerMoveAdsorbOValue(long nativeInstance);

    private native void nativeSetLayerMoveAdsorbOValue(long nativeInstance, int value);

    private native int nativeGetLayerAdsorbDatumLineCount(long nativeInstance);

    private native void nativeSetLayerAdsorbDatumLineCount(long nativeInstance, int count);

    /**
     * The index parameter is the caller's value, passed through unchanged.
     */
    private native int[] nativeGetLayerAdsorbDatumLines(long nativeInstance, int index);

    private native void nativeSetLayerAdsorbDatumLines(long nativeInstance, int index, int firstValue, int secondValue);

    private native boolean nativeGetLayerEnableRotateAdsorb(long nativeInstance);

    private native void nativeSetLayerEnableRotateAdsorb(long nativeInstance, boolean yes);

    private native int nativeGetLayerRotateAdsorbIValue(long nativeInstance);

    private native void nativeSetLayerRotateAdsorbIValue(long nativeInstance, int value);

    private native int nativeGetLayerRotateAdsorbOValue(long nativeInstance);

    private native void nativeSetLayerRotateAdsorbOValue(long nativeInstance, int value);

    private native int nativeGetLayerAdsorbDatumAngleCount(long nativeInstance);

    private native void nativeSetLayerAdsorbDatumAngleCount(long nativeInstance, int count);

    private native int nativeGetLayerAdsorbDatumAngles(long nativeInstance, int index);

    private native void nativeSetLayerAdsorbDatumAngles(long nativeInstance, int index, int angle);

    private native boolean nativeGetLayerEnableDoubleTouchTranslate(long nativeInstance);

    private native void nativeSetLayerEnableDoubleTouchTranslate(long nativeInstance, boolean yes);
}
