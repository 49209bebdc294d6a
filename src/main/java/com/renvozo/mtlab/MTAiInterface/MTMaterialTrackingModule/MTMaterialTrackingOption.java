/*
 * Holds the material tracking flags and tracking parameters and passes them to native code. The
 * constructor creates a native option object through handleUnsatisfiedLinkError, and finalize
 * destroys it. syncOption() writes only the flag bits to that object. syncOption(long) writes the
 * flags to a caller's engine handle on every call, and when firstFrame is true it also sends every
 * tracking parameter. firstFrame is never changed here, so the caller decides when the parameters
 * go out.
 */
package com.renvozo.mtlab.MTAiInterface.MTMaterialTrackingModule;

import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTMaterialTrackingOption extends MTAiEngineOption {
    public final static long MT_MATERIALTRACKING_ENABLE_NONE = 0;
    /**
     * Each flag is its own bit: TRACK | TIME equals 3.
     */
    public final static long MT_MATERIALTRACKING_ENABLE_TRACK = 1;
    public final static long MT_MATERIALTRACKING_ENABLE_TIME = 1 << 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public MTMaterialTrackingOption() {
        // The field initializer has already set this to 0, so the branch is always taken; if the
        // Runnable does not finish, the handle stays 0.
        if (0 == mNativeInstance) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48651);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48651);
                }
            });
        }
    }

    private native static long nativeCreateInstance();

    private native static void nativeDestroyInstance(long hNativeInstance);

    private native static void nativeEnableDetectMaterial(long hNativeInstance, @OptionParas long enable_flags);

    private native static void nativeSetOption(long hNativeInstance, @OptionParas long enable_flags);

    private native static void nativeClearOption(long hNativeInstance);

    private native static void nativeSetMaterialScoreSize(long hNativeInstance, int materialScoreSize);

    private native static void nativeSetMaterialScoreKillBox(long hNativeInstance, float materialScoreKillBox);

    private native static void nativeSetMaterialScoreRecover(long hNativeInstance, float materialScoreRecover);

    private native static void nativeSetMaterialSmoothSize(long hNativeInstance, int materialSmoothSize);

    private native static void nativeSetMaterialSmoothThresholdMax(long hNativeInstance, float materialSmoothThresholdMax);

    private native static void nativeSetMaterialSmoothThresholdMin(long hNativeInstance, float materialSmoothThresholdMin);

    private native static void nativeSetMaterialInterval(long hNativeInstance, int materialInterval);

    private native static void nativeSetMaterialInitRect(long hNativeInstance, int orientation, float left, float top, float right, float bottom);

    private native static void nativeSetMaterialDoHomography(long hNativeInstance, boolean doHomography);

    private native static void nativeSetMaterialPstMinNumber(long hNativeInstance, int pstMinNumber);

    private native static void nativeSetMaterialPstCountFrame(long hNativeInstance, int pstCountFrame);

    private native static void nativeSetMaterialHomographyThreshold(long hNativeInstance, int homographyThreshold);

    private native static void nativeSetMaterialHomographyCountFrame(long hNativeInstance, float homographyCountFrame);

    private native static void nativeSetMaterialOffsetX(long hNativeInstance, float v);

    private native static void nativeSetMaterialOffsetY(long hNativeInstance, float v);




    /**
     * Starts false, so syncOption(long) sends no tracking parameters until the caller sets it to
     * true.
     */
    public boolean firstFrame = false;
    /**
     * These defaults hold until clearOption sets each parameter to 0; after that, a first-frame
     * sync sends zeros unless the fields are set again.
     */
    public int materialScoreSize = 5;
    public float materialScoreKillBox = 0.6f;
    public float materialScoreRecover = 0.6f;
    public int materialSmoothSize = 10;
    public float materialSmoothThresholdMin = 0.6f;
    public float materialSmoothThresholdMax = 1.0f;
    public int materialInterval = 0;

    public int materialRectOrientation = 0;
    /**
     * While this is null, no initial rectangle is sent; materialRectOrientation is sent only
     * together with it.
     */
    public RectF materialInitRect = null;
    public boolean doHomography = false;
    public int pstMinNumber = 44;
    public int pstCountFrame = 3;
    public int homographyThreshold = 50;
    public float homographyCountFrame = 5;

    /**
     * Both offsets are sent last in the first-frame block.
     */
    public float offsetX=0;
    public float offsetY=0;
    private long mNativeInstance = 0;

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48560);
        try {
            // super.finalize sits in finally, so it still runs if the native destroy throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48560);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48561);
        ANRTrace.a(48561);
        // Fixed detector type code reported through the inherited interface.
        return 8;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48562);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48562);
        return nativeInstance;
    }


    @Override
    public void clearOption() {
        ANRTrace.e(48563);
        // The flags and the native object are cleared first, then every Java-side parameter is
        // reset. The initializer defaults are not restored, so materialScoreSize becomes 0, not 5.
        // firstFrame is left unchanged.
        option = MT_MATERIALTRACKING_ENABLE_NONE;
        nativeClearOption(mNativeInstance);

        materialScoreSize = 0;
        materialScoreKillBox = 0;
        materialScoreRecover = 0;
        materialSmoothSize = 0;
        materialSmoothThresholdMin = 0;
        materialSmoothThresholdMax = 0;
        materialInterval = 0;

        materialRectOrientation = 0;
        materialInitRect = null;
        doHomography = false;
        pstMinNumber = 0;
        pstCountFrame = 0;
        homographyThreshold = 0;
        homographyCountFrame = 0;

        offsetX = 0;
        offsetY = 0;
        ANRTrace.a(48563);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48564);
        // Sends only the flag bits to this object's own native instance.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48564);
    }

    public void syncOption(long hAiEngine) {
        ANRTrace.e(48565);
        // The flags are written on every call, whatever the value of firstFrame.
        nativeEnableDetectMaterial(hAiEngine, option);

        // tracking parameters are only pushed on the first frame
        if (firstFrame) {
            // With the defaults this sends score size 5, kill box 0.6, recover 0.6, smooth size
            // 10, and then the thresholds min 0.6 before max 1.0.
            nativeSetMaterialScoreSize(hAiEngine, materialScoreSize);
            nativeSetMaterialScoreKillBox(hAiEngine, materialScoreKillBox);
            nativeSetMaterialScoreRecover(hAiEngine, materialScoreRecover);
            nativeSetMaterialSmoothSize(hAiEngine, materialSmoothSize);
            nativeSetMaterialSmoothThresholdMin(hAiEngine, materialSmoothThresholdMin);
            nativeSetMaterialSmoothThresholdMax(hAiEngine, materialSmoothThresholdMax);

            // The rectangle goes out as its left, top, right and bottom edges, with
            // materialRectOrientation as the first argument.
            if(materialInitRect!=null)
                nativeSetMaterialInitRect(hAiEngine, materialRectOrientation,materialInitRect.left,materialInitRect.top,materialInitRect.right,materialInitRect.bottom);

            // The interval and homography settings follow; with the defaults they are 0, false,
            // 44, 3, 50 and 5.
            nativeSetMaterialInterval(hAiEngine, materialInterval);
            nativeSetMaterialDoHomography(hAiEngine, doHomography);
            nativeSetMaterialPstMinNumber(hAiEngine, pstMinNumber);
            nativeSetMaterialPstCountFrame(hAiEngine, pstCountFrame);
            nativeSetMaterialHomographyThreshold(hAiEngine, homographyThreshold);
            nativeSetMaterialHomographyCountFrame(hAiEngine, homographyCountFrame);

            // Both offsets default to 0 and are the last values sent.
            nativeSetMaterialOffsetX(hAiEngine, offsetX);
            nativeSetMaterialOffsetY(hAiEngine, offsetY);

        }
        ANRTrace.a(48565);
    }
}
