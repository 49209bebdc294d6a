/*
 * Wraps a native visual-effects view behind a Java object that holds only its handle. The static
 * create methods get a handle from native code and return null when it is 0. Every instance method
 * passes nativeHandle and its arguments to a matching native method, then returns the result
 * unchanged or lightly converted. Each wrapper calls ANRTrace.e and ANRTrace.a with one shared
 * number around the native call. There is no try/finally, so an exception thrown in between skips
 * the ANRTrace.a call. release must come last, because it sets the handle to 0 and any later call
 * then passes 0 to native code.
 */
package com.renvozo.mtmvcore.application.media;

import com.renvozo.media.mtmvcore.MTMVTimeLine;
import com.res.ANRTrace;

/**
 * VFX是Visual Special Effects的缩写，指视觉特效
 */
public class MTVFXView {
    /**
     * native 视图句柄
     */
    protected long nativeHandle;

    /**
     * Stores the handle as given, without checking for 0. The two static factories call this
     * constructor only after they have checked that the handle is not 0.
     */
    protected MTVFXView(long handle) {
        nativeHandle = handle;
    }

    /**
     * 根据宽高新建特效视图
     *
     * @param w viewW
     * @param h viewH
     * @return 特效视图，创建失败时为null
     */
    public static MTVFXView create(float w, float h) {
        ANRTrace.e(57300);
        long handle = nativeCreate(w, h);
        // A handle of 0 means native creation failed, so the caller gets null instead of a wrapper
        // that holds no native object.
        MTVFXView view = handle == 0 ? null : new MTVFXView(handle);
        ANRTrace.a(57300);
        return view;
    }

    /**
     * Works like create, but also passes path and key to the native constructor. It returns null
     * under the same rule when the native side returns 0.
     */
    public static MTVFXView createWithConfigs(float w, float h, String path, String key) {
        ANRTrace.e(57301);
        long handle = nativeCreate(w, h, path, key);
        MTVFXView view = handle == 0 ? null : new MTVFXView(handle);
        ANRTrace.a(57301);
        return view;
    }

    /**
     * These native factories are public and static, so they can be called directly. A direct
     * caller sees the raw 0 on failure instead of the null that create and createWithConfigs
     * return.
     */
    public static native long nativeCreate(float w, float h);

    public static native long nativeCreate(float w, float h, String path, String key);

    /**
     * 释放底层Native对象
     */
    public void release() {
        ANRTrace.e(57302);
        nativeRelease(nativeHandle);
        // Because the field is set to 0 after the native release, a second release, or any later
        // method, passes 0 to native code instead of the handle that was already freed.
        nativeHandle = 0;
        ANRTrace.a(57302);
    }

    public native void nativeRelease(long handle);

    /**
     * 显示特效视图
     */
    public void show() {
        ANRTrace.e(57303);
        nativeShow(nativeHandle);
        ANRTrace.a(57303);
    }

    public native void nativeShow(long handle);

    /**
     * 取消显示特效视图
     */
    public void hide() {
        ANRTrace.e(57304);
        nativeHide(nativeHandle);
        ANRTrace.a(57304);
    }

    public native void nativeHide(long handle);

    /**
     * 获取当前特效视图的类型
     *
     * @return 类型
     */
    public int getVFXType() {
        ANRTrace.e(57305);
        int type = nativeGetVFXType(nativeHandle);
        ANRTrace.a(57305);
        return type;
    }

    public native int nativeGetVFXType(long handle);

    /**
     * 对特效视图进行触摸
     *
     * @param x 触摸点X方向
     * @param y 触摸点Y方向
     */
    public void touchTo(float x, float y) {
        ANRTrace.e(57306);
        nativeTouchTo(nativeHandle, x, y);
        ANRTrace.a(57306);
    }

    public native void nativeTouchTo(long handle, float x, float y);

    /**
     * 对特效视图进行连续触摸
     *
     * @param x 触摸X方向
     * @param y 触摸Y方向
     */
    public void touchBy(float x, float y) {
        ANRTrace.e(57307);
        nativeTouchBy(nativeHandle, x, y);
        ANRTrace.a(57307);
    }

    public native void nativeTouchBy(long handle, float x, float y);

    /**
     * 开始渲染
     */
    public void startRender() {
        ANRTrace.e(57308);
        nativeStartRender(nativeHandle);
        ANRTrace.a(57308);
    }

    public native void nativeStartRender(long handle);

    /**
     * 停止渲染
     */
    public void stopRender() {
        ANRTrace.e(57309);
        nativeStopRender(nativeHandle);
        ANRTrace.a(57309);
    }

    public native void nativeStopRender(long handle);

    /**
     * 暂停渲染
     */
    public void pauseRender() {
        ANRTrace.e(57310);
        nativePauseRender(nativeHandle);
        ANRTrace.a(57310);
    }

    public native void nativePauseRender(long handle);


    /**
     * 恢复渲染
     */
    public void resumeRender() {
        ANRTrace.e(57311);
        nativeResumeRender(nativeHandle);
        ANRTrace.a(57311);
    }

    public native void nativeResumeRender(long handle);


    /**
     * 配置参数
     *
     * @param key   键
     * @param value 值
     * @return 是否成功
     */
    public boolean setConfigs(String key, String value) {
        ANRTrace.e(57312);
        // Returns the native boolean directly. False is the only failure signal, because nothing
        // on the Java side throws or inspects key and value.
        boolean result = nativeSetConfigs(nativeHandle, key, value);
        ANRTrace.a(57312);
        return result;
    }

    public native boolean nativeSetConfigs(long handle, String key, String value);

    /**
     * 配置内容的速度
     *
     * @param speed 速度
     */
    public void setContentSpeed(float speed) {
        ANRTrace.e(57313);
        nativeSetContentSpeed(nativeHandle, speed);
        ANRTrace.a(57313);
    }

    public native void nativeSetContentSpeed(long handle, float speed);

    /**
     * 配置特效视图的颜色
     *
     * @param t 第一个颜色值
     * @param f 第二个颜色值
     */
    public void setContentColor(int t, int f) {
        ANRTrace.e(57314);
        nativeSetContentColor(nativeHandle, t, f);
        ANRTrace.a(57314);
    }

    public native void nativeSetContentColor(long handle, int t, int f);

    /**
     * 配置特效视图的尺寸
     *
     * @param size 特效视图的尺寸
     */
    public void setContentSize(float size) {
        ANRTrace.e(57315);
        nativeSetContentSize(nativeHandle, size);
        ANRTrace.a(57315);
    }

    public native void nativeSetContentSize(long handle, float size);

    /**
     * 获取特效视图尺寸的上限
     *
     * @return 特效视图尺寸的上限
     */
    public float getMaxSize() {
        // setContentSize does not compare its argument with getMinSize or getMaxSize on the Java
        // side, so a caller that wants the size kept in range must read these bounds itself.
        ANRTrace.e(57316);
        float size = nativeGetMaxSize(nativeHandle);
        ANRTrace.a(57316);
        return size;
    }

    public native float nativeGetMaxSize(long handle);

    /**
     * 获取特效视图尺寸的下限
     *
     * @return 特效视图尺寸的下限
     */
    public float getMinSize() {
        ANRTrace.e(57317);
        float size = nativeGetMinSize(nativeHandle);
        ANRTrace.a(57317);
        return size;
    }

    public native float nativeGetMinSize(long handle);

    /**
     * 设置特效视图的旋转角度
     *
     * @param angle 旋转角度
     */
    public void setContentRotation(float angle) {
        ANRTrace.e(57318);
        nativeSetContentRotation(nativeHandle, angle);
        ANRTrace.a(57318);
    }

    public native void nativeSetContentRotation(long handle, float angle);

    /**
     * The mode is an int passed straight to native code. Java checks no range, and getUpdateMode
     * reads back whatever value the native side holds.
     */
    public void setUpdateMode(int updateMode) {
        ANRTrace.e(57319);
        nativeSetUpdateMode(nativeHandle, updateMode);
        ANRTrace.a(57319);
    }

    public native void nativeSetUpdateMode(long handle, int updateMode);

    public int getUpdateMode() {
        ANRTrace.e(57320);
        int updateMode = nativeGetUpdateMode(nativeHandle);
        ANRTrace.a(57320);
        return updateMode;
    }

    public native int nativeGetUpdateMode(long handle);

    /**
     * The long widens implicitly to float for nativeSetDuration, so values above 16,777,216 may
     * not survive exactly. For example, 16,777,217 arrives as 16,777,216.
     */
    public void setDuration(long e) {
        ANRTrace.e(57321);
        nativeSetDuration(nativeHandle, e);
        ANRTrace.a(57321);
    }

    public native void nativeSetDuration(long handle, float e);

    public long getDuration() {
        ANRTrace.e(57322);
        // The native float is cast to long, which truncates toward zero: 1500.9 becomes 1500 and
        // -0.5 becomes 0.
        long result = (long) nativeGetDuration(nativeHandle);
        ANRTrace.a(57322);
        return result;
    }

    public native float nativeGetDuration(long handle);

    public void setTouchCallback(MTTouchInterface callback) {
        ANRTrace.e(57323);
        // Passes this wrapper together with the callback, so native code receives both the view
        // and the listener. A null callback is forwarded as null.
        nativeSetTouchCallback(nativeHandle, this, callback);
        ANRTrace.a(57323);
    }

    public native void nativeSetTouchCallback(long handle, MTVFXView view, MTTouchInterface callback);

    /**
     * Record action, touch events, render and tail each have an enable/disable pair that only
     * forwards to native code. This class keeps no flag of its own, so the current state cannot be
     * read from the Java object.
     */
    public void enableRecordAction() {
        ANRTrace.e(57324);
        nativeEnableRecordAction(nativeHandle);
        ANRTrace.a(57324);
    }

    public native void nativeEnableRecordAction(long handle);

    public void disableRecordAction() {
        ANRTrace.e(57325);
        nativeDisableRecordAction(nativeHandle);
        ANRTrace.a(57325);
    }

    public native void nativeDisableRecordAction(long handle);

    public void enableTouchEvent() {
        ANRTrace.e(57326);
        nativeEnableTouchEvent(nativeHandle);
        ANRTrace.a(57326);
    }

    public native void nativeEnableTouchEvent(long handle);

    public void disableTouchEvent() {
        ANRTrace.e(57327);
        nativeDisableTouchEvent(nativeHandle);
        ANRTrace.a(57327);
    }

    public native void nativeDisableTouchEvent(long handle);

    public void enableRender() {
        ANRTrace.e(57328);
        nativeEnableRender(nativeHandle);
        ANRTrace.a(57328);
    }

    public native void nativeEnableRender(long handle);

    public void disableRender() {
        ANRTrace.e(57329);
        nativeDisableRender(nativeHandle);
        ANRTrace.a(57329);
    }

    public native void nativeDisableRender(long handle);

    public void enableTail() {
        ANRTrace.e(57330);
        nativeEnableTail(nativeHandle);
        ANRTrace.a(57330);
    }

    public native void nativeEnableTail(long handle);

    public void disableTail() {
        ANRTrace.e(57331);
        nativeDisableTail(nativeHandle);
        ANRTrace.a(57331);
    }

    public native void nativeDisableTail(long handle);

    /**
     * Touch start and end times travel as long in both directions with no conversion, unlike the
     * duration, which passes through float.
     */
    public void setTouchStartTime(long startTime) {
        ANRTrace.e(57332);
        nativeSetTouchStartTime(nativeHandle, startTime);
        ANRTrace.a(57332);
    }

    public native void nativeSetTouchStartTime(long handle, long startTime);

    public long getTouchStartTime() {
        ANRTrace.e(57333);
        long touchStartTime = nativeGetTouchStartTime(nativeHandle);
        ANRTrace.a(57333);
        return touchStartTime;
    }

    public native long nativeGetTouchStartTime(long handle);

    public void setTouchEndTime(long endTime) {
        ANRTrace.e(57334);
        nativeSetTouchEndTime(nativeHandle, endTime);
        ANRTrace.a(57334);
    }

    public native void nativeSetTouchEndTime(long handle, long endTime);

    public long getTouchEndTime() {
        ANRTrace.e(57335);
        long touchEndTime = nativeGetTouchEndTime(nativeHandle);
        ANRTrace.a(57335);
        return touchEndTime;
    }

    public native long nativeGetTouchEndTime(long handle);

    public MTVFXTrack getTrack() {
        ANRTrace.e(57337);
        long result = nativeGetTrack(nativeHandle);
        // Each call builds a new MTVFXTrack around the returned handle, so two calls give two
        // distinct objects. A handle of 0 gives null.
        MTVFXTrack track = (result == 0) ? null : new MTVFXTrack(result);
        ANRTrace.a(57337);
        return track;
    }

    public native long nativeGetTrack(long handle);

    public void addToTimeLine(MTMVTimeLine timeLine) {
        ANRTrace.e(57336);
        // timeLine is dereferenced before the native call, so a null argument throws
        // NullPointerException after ANRTrace.e has run, and ANRTrace.a is skipped. Native code
        // receives both the timeline's handle and the Java timeline object.
        nativeAddToTimeLine(nativeHandle, timeLine.getNativeTimeLine(), timeLine);
        ANRTrace.a(57336);
    }

    public native void nativeAddToTimeLine(long handle, long tlHandle, MTMVTimeLine timeLine);

    public float getContentSize() {
        ANRTrace.e(57338);
        float size = nativeGetContentSize(nativeHandle);
        ANRTrace.a(57338);
        return size;
    }

    public native float nativeGetContentSize(long handle);

    public float getContentRotation() {
        ANRTrace.e(57339);
        float rotation = nativeGetContentRotation(nativeHandle);
        ANRTrace.a(57339);
        return rotation;
    }

    public native float nativeGetContentRotation(long handle);

    /**
     * isEnableRotation, isEnableSize and isEnableColor only report native flags. On the Java side
     * they do not block setContentRotation, setContentSize or setContentColor.
     */
    public boolean isEnableRotation() {
        ANRTrace.e(57341);
        boolean e_r = nativeIsEnableRotation(nativeHandle);
        ANRTrace.a(57341);
        return e_r;
    }

    public native boolean nativeIsEnableRotation(long handle);

    public boolean isEnableSize() {
        ANRTrace.e(57340);
        boolean e_s = nativeIsEnableSize(nativeHandle);
        ANRTrace.a(57340);
        return e_s;
    }

    public native boolean nativeIsEnableSize(long handle);

    public boolean isEnableColor() {
        ANRTrace.e(57342);
        boolean e_c = nativeIsEnableColor(nativeHandle);
        ANRTrace.a(57342);
        return e_c;
    }

    public native boolean nativeIsEnableColor(long handle);

    public float getMemorySize() {
        ANRTrace.e(57343);
        float memorySize = nativeGetMemorySize(nativeHandle);
        ANRTrace.a(57343);
        return memorySize;
    }

    public native float nativeGetMemorySize(long handle);

    /**
     * Forwards on its own. No Java state links it to touchTo, touchBy or enableTouchEvent, so the
     * caller decides when to call it.
     */
    public void endTouchEvent() {
        ANRTrace.e(57344);
        nativeEndTouchEvent(nativeHandle);
        ANRTrace.a(57344);
    }

    public native void nativeEndTouchEvent(long handle);
}
