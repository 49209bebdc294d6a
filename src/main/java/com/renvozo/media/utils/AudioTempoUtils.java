/*
 * Wraps a native object behind a long handle and forwards every setting and data call to
 * MediaRecorderModuleJNI, passing the handle and this. Each method returns the native int status
 * or byte array unchanged. The static block loads the native libraries before any instance can be
 * built. destroy frees the native object only when this wrapper owns it, and always sets the
 * handle to 0, so later destroy or finalize calls do nothing.
 */
package com.renvozo.media.utils;

import android.util.Log;

import com.res.ANRTrace;

import f.k.nativeload.FfmpegLibLoader;

public class AudioTempoUtils {
    private static String TAG;
    private transient long nativeHandle;
    protected transient boolean ownsNative;

    static {
        ANRTrace.e(59808);
        TAG = "MediaRecordCore";
        // Runs once at class initialization, so the JNI call in the public constructor always
        // finds its libraries loaded.
        FfmpegLibLoader.loadNativeLibs();
        ANRTrace.a(59808);
    }

    public AudioTempoUtils() {
        // Creates a fresh native object and takes ownership, so destroy will delete it.
        this(MediaRecorderModuleJNI.new_AudioTempoUtils(), true);
    }

    /**
     * Wraps an existing handle; with ownsNative false, destroy only clears the handle and leaves
     * deletion to the owner.
     */
    protected AudioTempoUtils(long nativeHandle, boolean ownsNative) {
        this.ownsNative = ownsNative;
        this.nativeHandle = nativeHandle;
    }

    protected static long getCPtr(AudioTempoUtils audioTempoUtils) {
        ANRTrace.e(59794);
        // A null wrapper maps to handle 0.
        long handle = audioTempoUtils == null ? 0 : audioTempoUtils.nativeHandle;
        ANRTrace.a(59794);
        return handle;
    }

    @Override // java.lang.Object
    protected void finalize() {
        ANRTrace.e(59795);
        // Frees an owned native object if the instance is collected without an explicit destroy.
        destroy();
        ANRTrace.a(59795);
    }

    public byte[] flush() {
        ANRTrace.e(59803);
        byte[] result = MediaRecorderModuleJNI.AudioTempoUtils_flush(this.nativeHandle, this);
        ANRTrace.a(59803);
        return result;
    }

    public int init() {
        ANRTrace.e(59797);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_init(this.nativeHandle, this);
        ANRTrace.a(59797);
        return result;
    }

    public int release() {
        ANRTrace.e(59804);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_release(this.nativeHandle, this);
        ANRTrace.a(59804);
        return result;
    }

    public int setDropFrame(float[] frames, int length) {
        ANRTrace.e(59801);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setDropFrame(this.nativeHandle, this, frames, length);
        ANRTrace.a(59801);
        return result;
    }

    public int setInAudioParam(int sampleRate, int channels, int format) {
        ANRTrace.e(59798);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setInAudioParam(this.nativeHandle, this, sampleRate, channels, format);
        ANRTrace.a(59798);
        return result;
    }

    public int setLogLevel(int logLevel) {
        ANRTrace.e(59807);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setLogLevel(this.nativeHandle, this, logLevel);
        ANRTrace.a(59807);
        return result;
    }

    public int setNonlinearBezierParam(float coef0, float coef1, float coef2, float coef3, float coef4) {
        ANRTrace.e(59806);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setNolinearBezierParam(this.nativeHandle, this, coef0, coef1, coef2, coef3, coef4);
        ANRTrace.a(59806);
        return result;
    }

    public int setOutDataLimitDuration(long duration) {
        ANRTrace.e(59805);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setOutDataLimitDuration(this.nativeHandle, this, duration);
        ANRTrace.a(59805);
        return result;
    }

    public int setRecordPitch(float pitch) {
        ANRTrace.e(59800);
        String tag = TAG;
        // The pitch is logged before it is handed to native code.
        Log.d(tag, "setRecordPitch " + pitch);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setRecordPitch(this.nativeHandle, this, pitch);
        ANRTrace.a(59800);
        return result;
    }

    public int setRecordRate(float rate) {
        ANRTrace.e(59799);
        String tag = TAG;
        // The rate is logged before it is handed to native code.
        Log.d(tag, "set rate " + rate);
        int result = MediaRecorderModuleJNI.AudioTempoUtils_setRecordRate(this.nativeHandle, this, rate);
        ANRTrace.a(59799);
        return result;
    }

    public byte[] transfer(byte[] data, int length) {
        ANRTrace.e(59802);
        // data and length are passed through together, and the native side's byte array is
        // returned as is.
        byte[] result = MediaRecorderModuleJNI.AudioTempoUtils_transfer(this.nativeHandle, this, data, length);
        ANRTrace.a(59802);
        return result;
    }

    /**
     * Synchronized so that concurrent destroy calls, including one from finalize, cannot both see
     * a nonzero owned handle and delete it twice.
     */
    public synchronized void destroy() {
        ANRTrace.e(59796);
        if (this.nativeHandle != 0) {
            if (this.ownsNative) {
                // Ownership is cleared before the delete, so a second call cannot repeat it.
                this.ownsNative = false;
                MediaRecorderModuleJNI.delete_AudioTempoUtils(this.nativeHandle);
            }
            // The handle is cleared even when it was not owned, so getCPtr returns 0 from then on.
            this.nativeHandle = 0;
        }
        ANRTrace.a(59796);
    }
}
