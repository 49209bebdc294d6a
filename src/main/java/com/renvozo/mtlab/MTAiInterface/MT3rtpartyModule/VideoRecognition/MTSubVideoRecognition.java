/*
 * Wraps a native video recognition object, identified by the long handle. Each Java method
 * forwards its arguments, plus the current handle, to a static native function and returns the
 * result unchanged. HandleCreate reads videoPath and CreateAIEngine reads modelPath and
 * assetManager, so those fields need values before the matching call. Until HandleCreate runs, and
 * again after HandleRelease, every handle-taking call passes 0. The level and label lookups take
 * no handle, and finalize releases whatever handle is current when the object is collected.
 */
package com.renvozo.mtlab.MTAiInterface.MT3rtpartyModule.VideoRecognition;

import android.content.res.AssetManager;

import com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule.MTVideoRecognitionResult;
import com.res.ANRTrace;

public class MTSubVideoRecognition {

    /**
     * 0 means no native object. HandleCreate replaces it only while it is 0, and HandleRelease
     * sets it back to 0.
     */
    public long handle = 0;

    public String videoPath;
    public String modelPath;
    public AssetManager assetManager;

    /**
     * Releases the native handle when the object is garbage collected. MTSubVideoRecognitionHandleRelease
     * sets handle back to 0, so a handle released there is not released again here with the same value.
     */
    protected void finalize() throws Throwable {
        ANRTrace.e(48204);
        nativeMTlabaiSubVideoRecognitionHandleRelease(handle);
        ANRTrace.a(48204);
    }

    //regular
    public void MTSubVideoRecognitionHandleCreate() {
        // A second call while a handle exists does nothing, so changing videoPath afterwards has
        // no effect until HandleRelease clears the handle.
        ANRTrace.e(48201);
        if (0 == handle) {
            handle = nativeMTlabaiSubVideoRecognitionHandleForPathCreate(videoPath);
        }
        ANRTrace.a(48201);
    }
    /**
     * Returns the native status code; the release call is made even when handle is already 0.
     */
    public int MTSubVideoRecognitionHandleRelease() {
        ANRTrace.e(48203);
        // handle is cleared after release, so a later call to
        // MTSubVideoRecognitionHandleCreate will create a new native object.
        int ret = nativeMTlabaiSubVideoRecognitionHandleRelease(handle);
        handle = 0;
        ANRTrace.a(48203);
        return ret;
    }
    //AI
    public int MTSubVideoRecognitionCreateAIEngine() {
        // Uses the handle as it stands, so the engine reaches a native video object only after
        // HandleCreate has run.
        ANRTrace.e(48202);
        int ret = nativeMTlabaiSubVideoRecognitionCreateAIEngine(handle, modelPath, assetManager);
        ANRTrace.a(48202);
        return ret;
    }
    public int MTSubVideoRecognitionSetStartTime(long ts) {
        ANRTrace.e(48207);
        int ret = nativeMTlabaiSubVideoRecognitionSetStartTime(handle, ts);
        ANRTrace.a(48207);
        return ret;
    }
    /**
     * The native functions are static and take the handle as a parameter, so each Java wrapper
     * supplies the field's current value.
     */
    private native static long nativeMTlabaiSubVideoRecognitionHandleForPathCreate(String videoPath);
    private native static int nativeMTlabaiSubVideoRecognitionHandleRelease(long handle);
    private native static int nativeMTlabaiSubVideoRecognitionCreateAIEngine(long handle, String modelPath, AssetManager assetManager);
    private native static int nativeMTlabaiSubVideoRecognitionSetStartTime(long handle, long ts);
    private native static int nativeMTlabaiSubVideoRecognitionSetDurationTime(long handle, long ts);
    private native static int nativeMTlabaiSubVideoRecognitionSetSkipFrame(long handle, int skipFrame);
    private native static int nativeMTlabaiSubVideoRecognitionOpenRuntime(long handle, int rt);
    private native static MTVideoRecognitionResult nativeMTlabaiSubVideoRecognitionGetResult(long handle);
    private native static int nativeMTlabaiSubVideoRecognitionRun(long handle);
    /**
     * ts is forwarded unchanged to the same handle that SetStartTime configures.
     */
    public int MTSubVideoRecognitionSetDurationTime(long ts) {
        ANRTrace.e(48208);
        int ret = nativeMTlabaiSubVideoRecognitionSetDurationTime(handle, ts);
        ANRTrace.a(48208);
        return ret;
    }
    /**
     * skipFrame goes to the native side unchanged; no range check is made here.
     */
    public int MTSubVideoRecognitionSetSkipFrame(int skipFrame) {
        ANRTrace.e(48209);
        int ret = nativeMTlabaiSubVideoRecognitionSetSkipFrame(handle, skipFrame);
        ANRTrace.a(48209);
        return ret;
    }
    public int MTSubVideoRecognitionOpenRuntime(int rt) {
        ANRTrace.e(48210);
        int ret = nativeMTlabaiSubVideoRecognitionOpenRuntime(handle, rt);
        ANRTrace.a(48210);
        return ret;
    }
    /**
     * Returns the result object the native function builds for this handle, with no Java-side
     * checking.
     */
    public MTVideoRecognitionResult MTSubVideoRecognitionGetResult() {
        ANRTrace.e(48206);
        MTVideoRecognitionResult ret = nativeMTlabaiSubVideoRecognitionGetResult(handle);
        ANRTrace.a(48206);
        return ret;
    }
    public int MTSubVideoRecognitionRun() {
        ANRTrace.e(48205);
        int ret = nativeMTlabaiSubVideoRecognitionRun(handle);
        ANRTrace.a(48205);
        return ret;
    }

    /**
     * These lookups take only a level value, not the handle, so they work whether or not a handle
     * exists.
     */
    private native static int nativeMTlabaiSubVideoRecognitionGetSecondLevel(int mainLevel);
    private native static int nativeMTlabaiSubVideoRecognitionGetFirstLevel(int mainLevel);
    public int MTSubVideoRecognitionGetSecondLevel(int mainLevel) {
        ANRTrace.e(48211);
        int ret = nativeMTlabaiSubVideoRecognitionGetSecondLevel(mainLevel);
        ANRTrace.a(48211);
        return ret;
    }
    public int MTSubVideoRecognitionGetFirstLevel(int mainLevel) {
        ANRTrace.e(48212);
        int ret = nativeMTlabaiSubVideoRecognitionGetFirstLevel(mainLevel);
        ANRTrace.a(48212);
        return ret;
    }

    /**
     * Static, so labels can be looked up without creating an instance or a handle.
     */
    private native static String nativeMTlabaiSubVideoRecognitionGetLabel(int mainLevel, int subLevel, boolean isCutOff);
    public static String MTSubVideoRecognitionGetLabel(int mainLevel, int subLevel, boolean isCutOff) {
        ANRTrace.e(48213);
        String ret = nativeMTlabaiSubVideoRecognitionGetLabel(mainLevel, subLevel, isCutOff);
        ANRTrace.a(48213);
        return ret;
    }

    private native static int nativeMTlabaiSubVideoRecognitionScale(long handle, float power);
    public  int MTSubVideoRecognitionScale(float power) {
        ANRTrace.e(48214);
        int ret = nativeMTlabaiSubVideoRecognitionScale(handle, power);
        ANRTrace.a(48214);
        return ret;
    }

    /**
     * enable is an int flag forwarded as given; no conversion from boolean happens here.
     */
    private native static int nativeMTlabaiSubVideoRecognitionSetEnableDecodeKeyFrameOnly(long handle, int enable);
    public  int MTSubVideoRecognitionSetEnableDecodeKeyFrameOnly(int enable) {
        ANRTrace.e(48215);
        int ret = nativeMTlabaiSubVideoRecognitionSetEnableDecodeKeyFrameOnly(handle, enable);
        ANRTrace.a(48215);
        return ret;
    }

    /**
     * Returns whatever count the native side reports for the current handle.
     */
    private native static int nativeMTlabaiSubVideoRecognitionGetVideoKeyFrameNumber(long handle);
    public  int MTSubVideoRecognitionGetVideoKeyFrameNumber() {
        ANRTrace.e(48216);
        int ret = nativeMTlabaiSubVideoRecognitionGetVideoKeyFrameNumber(handle);
        ANRTrace.a(48216);
        return ret;
    }

}
