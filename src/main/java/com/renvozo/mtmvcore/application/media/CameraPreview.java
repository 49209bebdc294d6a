/*
 * Java handle for a native camera preview object, held as a raw pointer and driven through
 * CameraJNI. The ownership flag decides whether release deletes the native object. Release and
 * finalize share a synchronized path that zeroes the pointer, so deletion happens at most once.
 * start begins the native preview and wraps its timeline; stop discards it, so getTimeLine is null
 * before start and after stop.
 */
package com.renvozo.mtmvcore.application.media;

import android.content.Context;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.renvozo.media.mtmvcore.MTMVTimeLine;

/**
 * Wrapper for the native CameraPreview.
 */
public class CameraPreview {

    // 加载 GLXLib
    static {
        GlxNativesLoader.loadLibraries();
    }

    protected CameraPreview(long cObj, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cObj;
    }

    public CameraPreview(Context context) {
        this(CameraJNI.new_CameraPreview(), true);
    }

    protected static long getCPtr(CameraPreview obj) {
        // A null wrapper maps to the zero pointer.
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Releases underlying native object.
     */
    public void release() {
        synchronized (this) {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    CameraJNI.delete_CameraPreview(swigCPtr);
                }
                swigCPtr = 0;
            }
        }
    }

    /**
     * 停止预览
     */
    public void stop() {
        CameraJNI.CameraPreview_end(swigCPtr, this);
        timeLine = null;
    }

    public MTMVTimeLine getTimeLine() {
        return timeLine;
    }

    public void seekTo(int time) {
        CameraJNI.CameraPreview_setCurTime(swigCPtr, this, time);
    }

    public void start() {
        CameraJNI.CameraPreview_start(swigCPtr, this);
        // The timeline pointer is wrapped with false in the argument position this class uses for
        // its own ownership flag.
        long aTimeLine = CameraJNI.CameraPreview_getTimeLine(swigCPtr, this);
        timeLine = new MTMVTimeLine(aTimeLine, false);
    }

    @Override
    protected void finalize() {
        release();
    }

    private long swigCPtr;

    protected boolean swigCMemOwn;

    MTMVTimeLine timeLine;

    public void updateTexture(int textureId, int width, int height, int type) {
        CameraJNI.CameraPreview_updateTexture(swigCPtr, this, textureId, width, height, type);
    }
}
