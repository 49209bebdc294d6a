/*
 * Collects skin-detection settings in Java fields and pushes them into native code through a
 * handle that the constructor creates and finalize destroys. The inherited option field is a bit
 * mask made by OR-ing the MT_SKIN_ENABLE_ constants; each of them except MT_SKIN_ENABLE_NONE
 * occupies one bit. Changing a field has no native effect until a sync call. syncOption() sends
 * the mask, the model load mode and the auto-release flag to this object's own handle.
 * syncOption(long) sends the mask, image size, stain threshold and draw mode to a handle that the
 * caller passes in.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule;

import androidx.annotation.IntDef;
import androidx.annotation.LongDef;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * MTSkinOption -- options of skin detection
 * </p>
 *
 */
public class MTSkinOption extends MTAiEngineOption {

    /**
     * Native handle that nativeCreateInstance sets in the constructor; it stays 0 if that creation
     * does not run. It is passed unchanged to every native call this object makes on itself,
     * including nativeDestroyInstance in finalize.
     */
    private long mNativeInstance = 0;

    public static final int MTAiSkinModelLoadMode_Now = 0;
    public static final int MTAiSkinModelLoadMode_Lazy = 1;

    /**
     * SOURCE retention means only lint sees this annotation. Nothing rejects other ints at
     * runtime, and modelLoadMode is a plain int that syncOption() forwards unchecked.
     */
    @IntDef({MTAiSkinModelLoadMode_Lazy, MTAiSkinModelLoadMode_Now})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModelLoadModelParas {
    }

    /**
     * Default MTAiSkinModelLoadMode_Now (0); only syncOption() sends it, and clearOption leaves it
     * unchanged.
     */
    public int modelLoadMode = MTAiSkinModelLoadMode_Now;

    public static final int DRAW_MODE_NONE = 0;
    public static final int DRAW_MODE_MASK = 1;
    public static final int DRAW_MODE_PATH = 2;

    /**
     * Like ModelLoadModelParas, this annotation is gone before runtime, so a drawMode outside
     * these three values still reaches nativeSetDrawMode unchanged.
     */
    @IntDef({DRAW_MODE_NONE, DRAW_MODE_MASK, DRAW_MODE_PATH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawModeParas {
    }

    /**
     * specific areas of skin detection
     */
    public static final long MT_SKIN_ENABLE_NONE = (0);         // disable all
    /**
     * Flags are combined with bitwise OR into option; for example, MT_SKIN_ENABLE_ACNE |
     * MT_SKIN_ENABLE_SHINY is 8 | 16 = 24. Each bit from 0 to 41 belongs to exactly one constant.
     */
    public static final long MT_SKIN_ENABLE_EYE_WRINKLE = (1 << 0);     // eye wrinkle
    public static final long MT_SKIN_ENABLE_NEVUS = (1 << 1);     // mole
    public static final long MT_SKIN_ENABLE_SKIN_TONE = (1 << 2);     // skin tone
    public static final long MT_SKIN_ENABLE_ACNE = (1 << 3);     // acne
    public static final long MT_SKIN_ENABLE_SHINY = (1 << 4);     // oil on face
    public static final long MT_SKIN_ENABLE_SKIN_SENSITIVITY = (1 << 5);     // skin sensitivity
    public static final long MT_SKIN_ENABLE_ROSACEA = (1 << 6);     // rosacea
    public static final long MT_SKIN_ENABLE_FLAW = (1 << 7);     // flaw
    public static final long MT_SKIN_ENABLE_EYEBAG = (1 << 8);     // eye bag
    public static final long MT_SKIN_ENABLE_BLACK_HEAD = (1 << 9);     // blackHead
    public static final long MT_SKIN_ENABLE_TEAR_THROUGH = (1 << 10);     // nasojugal groove
    public static final long MT_SKIN_ENABLE_FOREHEAD_WRINKLE = (1 << 11);     // forehead wrinkle detection
    public static final long MT_SKIN_ENABLE_FOREHEAD_WRINKLE_GENERAL_FRONT = (1 << 12);     // forehead wrinkle detection front features
    public static final long MT_SKIN_ENABLE_CROWS_FEET = (1 << 13);     // crow-feet detection
    public static final long MT_SKIN_ENABLE_CROWS_FEET_GENERAL_FRONT = (1 << 14);     // crow-feet detection, general front
    public static final long MT_SKIN_ENABLE_NASOLABIAL_FOLDS = (1 << 15);     // nasolabial folds
    public static final long MT_SKIN_ENABLE_NASOLABIAL_FOLDS_GENERAL_FRONT = (1 << 16);
    public static final long MT_SKIN_ENABLE_PORES_POST = (1 << 17);
    public static final long MT_SKIN_ENABLE_PORES_FRONT = (1 << 18);
    public static final long MT_SKIN_ENABLE_ACNE_MARK_POST = (1 << 19);
    public static final long MT_SKIN_ENABLE_ACNE_MARK_FRONT = (1 << 20);
    public static final long MT_SKIN_ENABLE_SKIN_TYPE_POST = (1 << 21);
    public static final long MT_SKIN_ENABLE_SKIN_TYPE_FRONT = (1 << 22);
    public static final long MT_SKIN_ENABLE_PANDA_EYE_POST = (1 << 23);// pandaEye post
    public static final long MT_SKIN_ENABLE_PANDA_EYE_GENERAL_FRONT = (1 << 24);// pandaEye general front
    public static final long MT_SKIN_ENABLE_PANDA_EYE_MEITU_FRONT = (1 << 25);// pandaEye meitu front
    public static final long MT_SKIN_ENABLE_DEPEND_OUTSIDE = (1 << 26);
    public static final long MT_SKIN_ENABLE_SKIN_SENSITIVITY_GENERAL_FRONT = (1 << 27);
    public static final long MT_SKIN_ENABLE_BLACK_HEAD_DL = (1 << 28);     // blackHead_DL
    public static final long MT_SKIN_ENABLE_WRINKLE_LYH_PORT = (1 << 29);   // LYH wrinkle portable
    public static final long MT_SKIN_ENABLE_PORES_SEGMENTATION = (1 << 30);   // pores segmentation
    /**
     * From bit 31 on, the shift must use 1L. The int expression 1 << 31 is negative and would
     * widen to a long with bits 31 to 63 all set. An int 1 << 32 wraps to 1, the same bit as
     * MT_SKIN_ENABLE_EYE_WRINKLE.
     */
    public static final long MT_SKIN_ENABLE_FLAW_V4 = (1L << 31);     // flaw v4
    public static final long MT_SKIN_ENABLE_TIME = (1L << 32);     // elapsed time of the running task
    public static final long MT_SKIN_ENABLE_SKIN_TONE_SAMPLER = (1L << 33);   // skin tone sampler
    public static final long MT_SKIN_ENABLE_LIP_COLOR_SAMPLER = (1L << 34);   // lip color sampler
    public static final long MT_SKIN_ENABLE_EYE_BROW_LINE = (1L << 35);   // eyebrow lines detection
    public static final long MT_SKIN_ENABLE_EYE_FLECK = (1L << 36);   // eye fleck detection
    public static final long MT_SKIN_ENABLE_EYE_SAGGING = (1L << 37);   // eye sagging detection
    public static final long MT_SKIN_ENABLE_STAIN_DETECTION_SEGMENTER = (1L << 40); // stain segmentation
    public static final long MT_SKIN_ENABLE_ACNE_DETECTION_SEGMENTER = (1L << 41); // acne segmentation
    /**
     * Bits 38 and 39 are declared after bits 40 and 41; only the values matter, so any new flag
     * must take a bit that is not used yet.
     */
    public static final long MT_SKIN_ENABLE_EYELID_PUFF_CLASSIFIER = (1L << 38); // eyelid puff
    public static final long MT_SKIN_ENABLE_DIOER_PUPIL_BRIGHTNESS = (1L << 39); // pupil brightness


    /**
     * With SOURCE retention this list only guides lint; at runtime nativeSetOption and
     * nativeEnableDetectSkin receive whatever long is in option.
     */
    @LongDef({MT_SKIN_ENABLE_NONE,
            MT_SKIN_ENABLE_EYE_WRINKLE,         //0
            MT_SKIN_ENABLE_NEVUS,               //1
            MT_SKIN_ENABLE_SKIN_TONE,           //2
            MT_SKIN_ENABLE_ACNE,                //3
            MT_SKIN_ENABLE_SHINY,               //4
            MT_SKIN_ENABLE_SKIN_SENSITIVITY,    //5
            MT_SKIN_ENABLE_ROSACEA,             //6
            MT_SKIN_ENABLE_FLAW,                //7
            MT_SKIN_ENABLE_EYEBAG,              //8
            MT_SKIN_ENABLE_BLACK_HEAD,          //9
            MT_SKIN_ENABLE_TEAR_THROUGH,        //10
            MT_SKIN_ENABLE_FOREHEAD_WRINKLE,    //11
            MT_SKIN_ENABLE_FOREHEAD_WRINKLE_GENERAL_FRONT,  //12
            MT_SKIN_ENABLE_CROWS_FEET,          //13
            MT_SKIN_ENABLE_CROWS_FEET_GENERAL_FRONT,//14
            MT_SKIN_ENABLE_NASOLABIAL_FOLDS,     //15
            MT_SKIN_ENABLE_NASOLABIAL_FOLDS_GENERAL_FRONT,   //16
            MT_SKIN_ENABLE_PORES_POST,          //17
            MT_SKIN_ENABLE_PORES_FRONT,         //18
            MT_SKIN_ENABLE_ACNE_MARK_POST,      //19
            MT_SKIN_ENABLE_ACNE_MARK_FRONT,     //20
            MT_SKIN_ENABLE_SKIN_TYPE_POST,       //21
            MT_SKIN_ENABLE_SKIN_TYPE_FRONT,      //22
            MT_SKIN_ENABLE_PANDA_EYE_POST,        //23
            MT_SKIN_ENABLE_PANDA_EYE_GENERAL_FRONT,   //24
            MT_SKIN_ENABLE_PANDA_EYE_MEITU_FRONT,      //25
            MT_SKIN_ENABLE_DEPEND_OUTSIDE, //26
            MT_SKIN_ENABLE_SKIN_SENSITIVITY_GENERAL_FRONT,
            MT_SKIN_ENABLE_BLACK_HEAD_DL,
            MT_SKIN_ENABLE_WRINKLE_LYH_PORT,
            MT_SKIN_ENABLE_PORES_SEGMENTATION,
            MT_SKIN_ENABLE_FLAW_V4,
            MT_SKIN_ENABLE_TIME,
            MT_SKIN_ENABLE_SKIN_TONE_SAMPLER,
            MT_SKIN_ENABLE_LIP_COLOR_SAMPLER,
            MT_SKIN_ENABLE_EYE_BROW_LINE,
            MT_SKIN_ENABLE_EYE_FLECK,
            MT_SKIN_ENABLE_EYE_SAGGING,
            MT_SKIN_ENABLE_EYELID_PUFF_CLASSIFIER,
            MT_SKIN_ENABLE_DIOER_PUPIL_BRIGHTNESS,
            MT_SKIN_ENABLE_STAIN_DETECTION_SEGMENTER,
            MT_SKIN_ENABLE_ACNE_DETECTION_SEGMENTER,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Sent only by syncOption(), never by syncOption(long), and clearOption does not reset it.
     */
    public boolean autoReleaseModel = false; // auto releaseMemory of model after inference

    /**
     * Default 800; sent only by syncOption(long), and clearOption restores it to 800.
     */
    public int skinImageSize = 800; // image size used for skin detection

    /**
     * Default 0.4f; sent only by syncOption(long), and clearOption restores it to 0.4f.
     */
    public float skinStainThreshold = 0.4f; // stain detection threshold

    /**
     * Sent only by syncOption(long); clearOption keeps its current value.
     */
    public int drawMode = DRAW_MODE_NONE; //DrawModeParas

    @Override
    public int detectorType() {
        // Returns the constant 5 whatever the option state; the ANRTrace pair closes before the
        // return.
        ANRTrace.e(48260);
        ANRTrace.a(48260);
        // skin detector type
        return 5;
    }


    /**
     * Returns the stored handle as is, which is 0 when native creation did not run.
     */
    @Override
    public long getNativeInstance() {
        ANRTrace.e(48261);
        long instance = mNativeInstance;
        ANRTrace.a(48261);
        return instance;
    }


    /**
     * Native creation is wrapped in a Runnable and handed to
     * MTAiEngineNativeBase.handleUnsatisfiedLinkError. If that Runnable does not complete,
     * mNativeInstance stays 0, and every later native call of this object receives 0 as its
     * handle.
     */
    public MTSkinOption() {
        if (mNativeInstance == 0) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48273);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48273);
                }
            });
        }
    }

    /**
     * Frees the native handle when the object is collected. super.finalize sits in finally, so it
     * runs even if nativeDestroyInstance throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48259);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48259);
        }
    }

    /**
     * Call this after changing option, modelLoadMode or autoReleaseModel. Image size, stain
     * threshold and draw mode are not sent here; they go only through syncOption(long).
     */
    @Override
    public void syncOption() {
        ANRTrace.e(48263);
        nativeSetOption(mNativeInstance, this.option);
        nativeSetModelLoadMode(mNativeInstance, this.modelLoadMode);
        nativeSetAutoReleaseModel(mNativeInstance, this.autoReleaseModel);
        ANRTrace.a(48263);
    }

    /**
     * instance is a detection handle supplied by the caller, not mNativeInstance. Here the mask
     * goes through nativeEnableDetectSkin rather than nativeSetOption, together with
     * skinImageSize, skinStainThreshold and drawMode.
     */
    public void syncOption(long instance) {
        ANRTrace.e(48264);
        nativeEnableDetectSkin(instance, this.option);
        nativeSetSkinImageSize(instance, this.skinImageSize);
        nativeSetSkinStainThreshold(instance, this.skinStainThreshold);
        nativeSetDrawMode(instance, this.drawMode);
        ANRTrace.a(48264);
    }

    /**
     * Resets option to MT_SKIN_ENABLE_NONE (0) and sets image size and threshold back to their
     * field defaults. modelLoadMode, autoReleaseModel and drawMode are left as they are. The reset
     * values reach a detection handle only on the next syncOption(long).
     */
    @Override
    public void clearOption() {
        ANRTrace.e(48262);
        this.option = MT_SKIN_ENABLE_NONE;
        this.skinImageSize = 800;
        this.skinStainThreshold = 0.4f;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48262);
    }

    /**
     * native method
     */

    private static native long nativeCreateInstance();

    /**
     * finalize passes mNativeInstance here as stored, which is 0 if native creation did not run.
     */
    private static native void nativeDestroyInstance(long mTAiInstance);

    private static native void nativeSetOption(long mTAiInstance, long option);

    private static native void nativeSetModelLoadMode(long mTAiInstance, int option);

    private static native void nativeClearOption(long mTAiInstance);

    private static native void nativeSetAutoReleaseModel(long mTAiInstance, boolean option);

    private static native void nativeEnableDetectSkin(long detectInstance, long option);

    private static native void nativeSetSkinImageSize(long detectInstance, int imageSize);

    private static native void nativeSetSkinStainThreshold(long detectInstance, float threshold);

    private static native void nativeSetDrawMode(long detectInstance, int drawMode);

}
