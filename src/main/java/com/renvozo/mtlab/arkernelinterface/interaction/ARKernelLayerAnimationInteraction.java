/*
 * Exposes the settings of one native layer-animation object: config and JSON paths, timing values,
 * speed and repeat count, plus a validity check. Each public method brackets one native call with
 * ANRTrace.e and ANRTrace.a and passes the protected nativeInstance handle. This class never
 * creates, assigns or destroys that handle, so the code that builds an instance must set the
 * handle before any accessor is used.
 */
package com.renvozo.mtlab.arkernelinterface.interaction;

import com.res.ANRTrace;

public class ARKernelLayerAnimationInteraction {

    /**
     * The protected, empty constructor leaves nativeInstance at its default of 0, and nothing in
     * this class assigns it afterwards.
     */
    protected ARKernelLayerAnimationInteraction() {
    }

    /**
     * Asks the native object whether it is valid; this is the only accessor here that reports
     * state instead of getting or setting a single value.
     */
    public boolean valid() {
        ANRTrace.e(59384);
        boolean ret = nativeValid(nativeInstance);
        ANRTrace.a(59384);
        return ret;
    }


    /**
     * The path string is returned exactly as native code provides it; Java adds no null or empty
     * check.
     */
    public String getConfigPath() {
        ANRTrace.e(59386);
        String configPath = nativeGetConfigPath(nativeInstance);
        ANRTrace.a(59386);
        return configPath;
    }

    public void setConfigPath(String newConfigPath) {
        ANRTrace.e(59385);
        nativeSetConfigPath(nativeInstance, newConfigPath);
        ANRTrace.a(59385);
    }

    public float getTotalTime() {
        ANRTrace.e(59388);
        float totalTime = nativeGetTotalTime(nativeInstance);
        ANRTrace.a(59388);
        return totalTime;
    }

    /**
     * Time values are floats forwarded unchanged; negative or zero values are not rejected in
     * Java.
     */
    public void setTotalTime(float newTotalTime) {
        ANRTrace.e(59387);
        nativeSetTotalTime(nativeInstance, newTotalTime);
        ANRTrace.a(59387);
    }

    public float getOnceTime() {
        ANRTrace.e(59390);
        float onceTime = nativeGetOnceTime(nativeInstance);
        ANRTrace.a(59390);
        return onceTime;
    }

    public void setOnceTime(float newOnceTime) {
        ANRTrace.e(59389);
        nativeSetOnceTime(nativeInstance, newOnceTime);
        ANRTrace.a(59389);
    }

    /**
     * Speed is a float with its own setter, and nothing here links it to the total or once times.
     */
    public float getSpeed() {
        ANRTrace.e(59392);
        float speed = nativeGetSpeed(nativeInstance);
        ANRTrace.a(59392);
        return speed;
    }

    public void setSpeed(float newSpeed) {
        ANRTrace.e(59391);
        nativeSetSpeed(nativeInstance, newSpeed);
        ANRTrace.a(59391);
    }

    /**
     * The begin and end timestamps have separate setters, and no Java code keeps begin <= end.
     */
    public float getBeginTimestamp() {
        ANRTrace.e(59394);
        float beginTimestamp = nativeGetBeginTimestamp(nativeInstance);
        ANRTrace.a(59394);
        return beginTimestamp;
    }

    public void setBeginTimestamp(float newBeginTimestamp) {
        ANRTrace.e(59393);
        nativeSetBeginTimestamp(nativeInstance, newBeginTimestamp);
        ANRTrace.a(59393);
    }

    public float getEndTimestamp() {
        ANRTrace.e(59396);
        float endTimestamp = nativeGetEndTimestamp(nativeInstance);
        ANRTrace.a(59396);
        return endTimestamp;
    }

    public void setEndTimestamp(float newEndTimestamp) {
        ANRTrace.e(59395);
        nativeSetEndTimestamp(nativeInstance, newEndTimestamp);
        ANRTrace.a(59395);
    }

    /**
     * The JSON path is stored apart from the config path, and each has its own native getter and
     * setter.
     */
    public String getJsonPath() {
        ANRTrace.e(59398);
        String jsonPath = nativeGetJsonPath(nativeInstance);
        ANRTrace.a(59398);
        return jsonPath;
    }

    public void setJsonPath(String newJsonPath) {
        ANRTrace.e(59397);
        nativeSetJsonPath(nativeInstance, newJsonPath);
        ANRTrace.a(59397);
    }

    /**
     * The repeat count is an int forwarded without a range check, so zero or negative counts reach
     * native code as given.
     */
    public int getRepeatCount() {
        ANRTrace.e(59400);
        int repeatCount = nativeGetRepeatCount(nativeInstance);
        ANRTrace.a(59400);
        return repeatCount;
    }

    public void setRepeatCount(int newRepeatCount) {
        ANRTrace.e(59399);
        nativeSetRepeatCount(nativeInstance, newRepeatCount);
        ANRTrace.a(59399);
    }

    /**
     * This handle is shared by every accessor; it stays 0 unless a subclass or same-package code
     * assigns it.
     */
    protected long nativeInstance;

    /**
     * Like every native method here, this takes the handle as its first argument.
     */
    private native boolean nativeValid(long nativeInstance);

    private native String nativeGetConfigPath(long nativeInstance);

    private native void nativeSetConfigPath(long nativeInstance,
                                            String newConfigPath);

    private native float nativeGetTotalTime(long nativeInstance);

    private native void nativeSetTotalTime(long nativeInstance,
                                           float newTotalTime);

    private native float nativeGetOnceTime(long nativeInstance);

    private native void nativeSetOnceTime(long nativeInstance,
                                          float newOnceTime);

    private native float nativeGetSpeed(long nativeInstance);

    private native void nativeSetSpeed(long nativeInstance, float newSpeed);

    private native float nativeGetBeginTimestamp(long nativeInstance);

    private native void nativeSetBeginTimestamp(long nativeInstance,
                                                float newBeginTimestamp);

    private native float nativeGetEndTimestamp(long nativeInstance);

    private native void nativeSetEndTimestamp(long nativeInstance,
                                              float newEndTimestamp);

    private native String nativeGetJsonPath(long nativeInstance);

    private native void nativeSetJsonPath(long nativeInstance,
                                          String newJsonPath);

    private native int nativeGetRepeatCount(long nativeInstance);

    private native void nativeSetRepeatCount(long nativeInstance,
                                             int newRepeatCount);


}
