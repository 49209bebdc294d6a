/*
 * Declares the native audio tempo methods of the MediaRecorderModule library. new_AudioTempoUtils
 * returns a long and delete_AudioTempoUtils takes one; every AudioTempoUtils_ method takes a long
 * followed by an AudioTempoUtils object. transfer and flush return byte arrays, and the other
 * methods return int.
 */
package com.renvozo.media.utils;

public class MediaRecorderModuleJNI {

    static {
        // Runs once at class initialisation, so the library is loaded before any native method
        // here is called.
        System.loadLibrary("MediaRecorderModule");
    }

    public final static native long new_AudioTempoUtils();

    public final static native byte[] AudioTempoUtils_flush(long time, AudioTempoUtils audioTempoUtils);

    public final static native int AudioTempoUtils_init(long time, AudioTempoUtils audioTempoUtils);

    public final static native int AudioTempoUtils_release(long time, AudioTempoUtils audioTempoUtils);

    public final static native int AudioTempoUtils_setDropFrame(long time, AudioTempoUtils audioTempoUtils, float[] floats, int value);

    public final static native int AudioTempoUtils_setInAudioParam(long time, AudioTempoUtils audioTempoUtils, int value, int value2, int value3);

    public final static native int AudioTempoUtils_setLogLevel(long time, AudioTempoUtils audioTempoUtils, int value);

    public final static native int AudioTempoUtils_setNolinearBezierParam(long time, AudioTempoUtils audioTempoUtils, float amount, float amount2, float amount3, float amount4, float amount5);

    public final static native int AudioTempoUtils_setOutDataLimitDuration(long time, AudioTempoUtils audioTempoUtils, long time2);

    public final static native int AudioTempoUtils_setRecordPitch(long time, AudioTempoUtils audioTempoUtils, float amount);

    public final static native int AudioTempoUtils_setRecordRate(long time, AudioTempoUtils audioTempoUtils, float amount);

    public final static native byte[] AudioTempoUtils_transfer(long time, AudioTempoUtils audioTempoUtils, byte[] bytes, int value);

    public final static native void delete_AudioTempoUtils(long time);
}
