/*
 * Holds one option object per engine module plus a set of manually supplied inputs (points, face
 * rectangles, angles, ages, masks, image size and orientation), and mirrors them into a native
 * instance addressed by a long handle. The constructor creates that instance. syncOption pushes
 * every option object and every manual field to it. clearOption resets the Java fields and then
 * the native side, and finalize releases the instance. Callers assign the public fields and then
 * call syncOption; within this class, those fields reach native code only through that method, and
 * getNativeInstance returns the handle for use outside it.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.MT3DFaceOption;
import com.renvozo.mtlab.MTAiInterface.MTAIKitModule.MTAIKitOption;
import com.renvozo.mtlab.MTAiInterface.MTAnchorGenerationModule.MTAnchorGenerationOption;
import com.renvozo.mtlab.MTAiInterface.MTAnimalModule.MTAnimalOption;
import com.renvozo.mtlab.MTAiInterface.MTBodyInOneModule.MTBodyInOneOption;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyOption;
import com.renvozo.mtlab.MTAiInterface.MTCgStyleModule.MTCgStyleOption;
import com.renvozo.mtlab.MTAiInterface.MTCsketchModule.MTCsketchOption;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DOption;
import com.renvozo.mtlab.MTAiInterface.MTDenseHairModule.MTDenseHairOption;
import com.renvozo.mtlab.MTAiInterface.MTEveQualityModule.MTEveQualityOption;
import com.renvozo.mtlab.MTAiInterface.MTEyeSegmentModule.MTEyeSegmentOption;
import com.renvozo.mtlab.MTAiInterface.MTEyelidRealtimeModule.MTEyelidRealtimeOption;
import com.renvozo.mtlab.MTAiInterface.MTFaceAnalysisXModule.MTFaceAnalysisXOption;
import com.renvozo.mtlab.MTAiInterface.MTFaceHDModule.MTFaceHDOption;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.renvozo.mtlab.MTAiInterface.MTFoodModule.MTFoodOption;
import com.renvozo.mtlab.MTAiInterface.MTFoodStyleModule.MTFoodStyleOption;
import com.renvozo.mtlab.MTAiInterface.MTHairModule.MTHairOption;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandOption;
import com.renvozo.mtlab.MTAiInterface.MTHighDofEyelidModule.MTHighDofEyelidOption;
import com.renvozo.mtlab.MTAiInterface.MTImageDetectionModule.MTImageDetectionOption;
import com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule.MTImageRecognitionOption;
import com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule.MTInstanceSegmentOption;
import com.renvozo.mtlab.MTAiInterface.MTKiev3DMakeModule.MTKiev3DMakeOption;
import com.renvozo.mtlab.MTAiInterface.MTLandmarkModule.MTLandmarkOption;
import com.renvozo.mtlab.MTAiInterface.MTMakeupModule.MTMakeupOption;
import com.renvozo.mtlab.MTAiInterface.MTMaterialTrackingModule.MTMaterialTrackingOption;
import com.renvozo.mtlab.MTAiInterface.MTOrnamentModule.MTOrnamentOption;
import com.renvozo.mtlab.MTAiInterface.MTPortraitInpaintingModule.MTPortraitInpaintingOption;
import com.renvozo.mtlab.MTAiInterface.MTRemoveWatermarkModule.MTRemoveWatermarkOption;
import com.renvozo.mtlab.MTAiInterface.MTSceneryBoundaryLineModule.MTSceneryBoundaryLineOption;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegmentOption;
import com.renvozo.mtlab.MTAiInterface.MTShoulderModule.MTShoulderOption;
import com.renvozo.mtlab.MTAiInterface.MTSkinBCCModule.MTSkinBCCOption;
import com.renvozo.mtlab.MTAiInterface.MTSkinMicroModule.MTSkinMicroOption;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.MTSkinOption;
import com.renvozo.mtlab.MTAiInterface.MTSkinToneMappingModule.MTSkinToneMappingOption;
import com.renvozo.mtlab.MTAiInterface.MTTeethModule.MTTeethOption;
import com.renvozo.mtlab.MTAiInterface.MTToKidModule.MTToKidOption;
import com.renvozo.mtlab.MTAiInterface.MTVideoOptimizerModule.MTVideoOptimizerOption;
import com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule.MTVideoRecognitionOption;
import com.renvozo.mtlab.MTAiInterface.MTVideoStabilizationModule.MTVideoStabilizationOption;
import com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule.MTWrinkleDetectionOption;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * Every module option field is created at construction and never reassigned inside this class, so
 * clearOption and syncOption call through each one without null checks. Assigning null to any of
 * them from outside makes both methods throw NullPointerException.
 */
public class MTAiEngineEnableOption extends MTAiEngineNativeBase {
    /**
     * Handle to the native counterpart. It stays 0 until nativeCreateInstance returns. The same
     * value goes to every native setter, to each option's syncOption, to nativeClearOption and to
     * nativeDestroyInstance.
     */
    private long mNativeInstance;

    /**
     * Module options: each is reset by its own clearOption and forwarded by its own
     * syncOption(handle), both called from this class's methods of the same name. Neither method
     * iterates over fields, so an added option field must be listed in both by hand or it is never
     * cleared or synced.
     */
    public MTFaceOption faceOption = new MTFaceOption();
    public MTHandOption handOption = new MTHandOption();
    public MTAnimalOption animalOption = new MTAnimalOption();
    public MTBodyOption bodyOption = new MTBodyOption();
    public MTSegmentOption segmentOption = new MTSegmentOption();
    public MTFoodOption foodOption = new MTFoodOption();

    public MTSceneryBoundaryLineOption sceneryBoundaryLineOption = new MTSceneryBoundaryLineOption();
    public MTMaterialTrackingOption materialTrackingOption = new MTMaterialTrackingOption();
    public MTShoulderOption shoulderOption = new MTShoulderOption();
    public MTOrnamentOption ornamentOption = new MTOrnamentOption();
    public MTSkinOption skinOption = new MTSkinOption();
    public MTHairOption hairOption = new MTHairOption();
    public MTCsketchOption csketchOption = new MTCsketchOption();
    public MTInstanceSegmentOption instanceSegmentOption = new MTInstanceSegmentOption();
    public MTPortraitInpaintingOption portraitInpaintingOption = new MTPortraitInpaintingOption();
    public MTMakeupOption makeupOption = new MTMakeupOption();
    public MTFaceHDOption faceHDOption = new MTFaceHDOption();
    public MTToKidOption toKidOption = new MTToKidOption();
    public MTImageRecognitionOption imageRecognitionOption = new MTImageRecognitionOption();
    public MTAnchorGenerationOption anchorGenerationOption = new MTAnchorGenerationOption();
    public MTSkinMicroOption skinMicroOption = new MTSkinMicroOption();
    public MTLandmarkOption landmarkOption = new MTLandmarkOption();
    public MTTeethOption teethOption = new MTTeethOption();
    public MTDL3DOption dl3dOption = new MTDL3DOption();
    public MTSkinBCCOption skinBccOption = new MTSkinBCCOption();
    public MT3DFaceOption threeDFaceOption = new MT3DFaceOption();
    public MTBodyInOneOption bodyInOneOption = new MTBodyInOneOption();
    public MTWrinkleDetectionOption wrinkleDetectionOption = new MTWrinkleDetectionOption();
    public MTImageDetectionOption imageDetectionOption = new MTImageDetectionOption();
    public MTRemoveWatermarkOption removeWatermarkOption = new MTRemoveWatermarkOption();
    public MTDenseHairOption denseHairOption = new MTDenseHairOption();
    public MTCgStyleOption cgStyleOption = new MTCgStyleOption();
    public MTFoodStyleOption foodStyleOption = new MTFoodStyleOption();
    public MTEveQualityOption eveQualityOption = new MTEveQualityOption();
    public MTFaceAnalysisXOption faceAnalysisXOption = new MTFaceAnalysisXOption();
    public MTKiev3DMakeOption kiev3DMakeOption = new MTKiev3DMakeOption();
    public MTSkinToneMappingOption skinToneMappingOption = new MTSkinToneMappingOption();
    public MTEyeSegmentOption eyeSegmentOption = new MTEyeSegmentOption();
    public MTVideoStabilizationOption videoStabilizationOption = new MTVideoStabilizationOption();
    public MTVideoRecognitionOption videoRecognitionOption = new MTVideoRecognitionOption();
    public MTHighDofEyelidOption highDofEyelidOption = new MTHighDofEyelidOption();
    public MTEyelidRealtimeOption eyelidRealtimeOption = new MTEyelidRealtimeOption();
    public MTVideoOptimizerOption videoOptimizerOption = new MTVideoOptimizerOption();
    public MTAIKitOption aiKitOption = new MTAIKitOption();

    /* 以下是Manual模式接口 */
    public PointF[] segmentationPoints = null;
    /**
     * Manual-mode inputs, held on the Java side and copied to the native instance one setter per
     * field, only inside syncOption.
     */
    public ArrayList<PointF[]> facePointsList = null;
    public ArrayList<PointF[]> neckPointsList = null;
    public int[] faceIds = null;
    /**
     * Width and height start at 0 and orientation at 1. clearOption restores exactly these values,
     * so a clear followed by syncOption sends width 0, height 0 and orientation 1 to the native
     * side.
     */
    public int nImageWidth = 0, nImageHeight = 0, nImageOrientation = 1;
    public RectF[] faceRects = null;
    public float[] pitchAngles = null, rollAngles = null, yawAngles = null;
    public int[] faceAges = null, faceGenders = null;
    /**
     * hairMask, halfBodyMask, skinMask and faceContourMask travel together in one
     * nativeSetSegmentMask call, so a change to any one of them is sent alongside the current
     * values of the other three.
     */
    public MTAiEngineImage hairMask = null;
    public MTAiEngineImage halfBodyMask = null;
    public MTAiEngineImage skinMask = null;
    public MTAiEngineImage faceContourMask = null;
    /**
     * mouthMasks and facialSkinMasks are handed whole to their own native setters as arrays, while
     * maskMatrixs is a list of float arrays passed through nativeSetMaskMatrixs.
     */
    public MTAiEngineImage[] mouthMasks = null;
    public ArrayList<float[]> maskMatrixs = null;
    public MTAiEngineImage inpaintingMask = null;
    public Rect watermark_rect = null;
    public MTAiEngineImage[] facialSkinMasks = null;
    /* 以上是Manual模式接口 */

    public MTAiEngineImage midasMask = null;//无需传入native
    public MTAiEngineImage segmentationMask = null;//无需传入native

    /**
     * The handle field starts at 0, so on a fresh object the guard passes and creation runs once
     * per construction.
     */
    public MTAiEngineEnableOption() {
        if (0 == mNativeInstance) {
            // Creation runs inside a Runnable handed to handleUnsatisfiedLinkError. If the native
            // call does not complete, mNativeInstance keeps 0, and that 0 is what every later
            // native call from this object receives.
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    // Each method here brackets its body with ANRTrace.e and ANRTrace.a using the
                    // same id, and each method has its own id. Keep the pair matched, with the
                    // closing call after the guarded work, when editing a body.
                    ANRTrace.e(48744);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48744);
                }
            });
        }
    }

    /**
     * Resets each module option through its own clearOption and returns each manual field to its
     * declared initial value. Only after that does it ask the native instance to reset itself
     * through nativeClearOption.
     */
    public void clearOption() {
        ANRTrace.e(48584);

        faceOption.clearOption();
        handOption.clearOption();
        animalOption.clearOption();
        bodyOption.clearOption();
        segmentOption.clearOption();
        foodOption.clearOption();
        sceneryBoundaryLineOption.clearOption();
        shoulderOption.clearOption();
        csketchOption.clearOption();

        anchorGenerationOption.clearOption();
        instanceSegmentOption.clearOption();
        materialTrackingOption.clearOption();

        ornamentOption.clearOption();
        skinOption.clearOption();
        hairOption.clearOption();
        portraitInpaintingOption.clearOption();
        makeupOption.clearOption();
        faceHDOption.clearOption();
        toKidOption.clearOption();
        imageRecognitionOption.clearOption();
        skinMicroOption.clearOption();
        landmarkOption.clearOption();
        teethOption.clearOption();
        dl3dOption.clearOption();
        skinBccOption.clearOption();
        threeDFaceOption.clearOption();
        bodyInOneOption.clearOption();
        wrinkleDetectionOption.clearOption();
        imageDetectionOption.clearOption();
        removeWatermarkOption.clearOption();
        denseHairOption.clearOption();
        cgStyleOption.clearOption();
        foodStyleOption.clearOption();
        eveQualityOption.clearOption();
        faceAnalysisXOption.clearOption();
        kiev3DMakeOption.clearOption();
        skinToneMappingOption.clearOption();
        eyeSegmentOption.clearOption();
        videoStabilizationOption.clearOption();
        videoRecognitionOption.clearOption();
        highDofEyelidOption.clearOption();
        eyelidRealtimeOption.clearOption();
        videoOptimizerOption.clearOption();
        aiKitOption.clearOption();

        // Manual fields go back to null, except the image size (0 by 0) and orientation (1),
        // matching their declarations.
        segmentationPoints = null;
        facePointsList = null;
        neckPointsList = null;
        faceIds = null;
        nImageWidth = 0;
        nImageHeight = 0;
        nImageOrientation = 1;
        faceRects = null;
        pitchAngles = null;
        rollAngles = null;
        yawAngles = null;
        faceAges = null;
        faceGenders = null;
        hairMask = null;
        halfBodyMask = null;
        skinMask = null;
        faceContourMask = null;
        mouthMasks = null;
        maskMatrixs = null;
        inpaintingMask = null;
        watermark_rect = null;
        facialSkinMasks = null;
        // The native reset is separate from the Java one and receives only the handle. The nulls
        // and defaults assigned above reach the native instance only on the next syncOption.
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48584);
    }

    /**
     * Releases the native instance when the object is collected. nativeDestroyInstance receives
     * the current handle, which is 0 if creation never completed.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48582);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            // super.finalize and the closing trace call sit in the finally block, so they still
            // run if the native destroy throws.
            super.finalize();
            ANRTrace.a(48582);
        }
    }

    /**
     * Returns the handle read between the paired trace calls. It is 0 when native creation did not
     * complete, and it stays the same for the life of the object, because nothing here reassigns
     * it after construction.
     */
    public long getNativeInstance() {
        ANRTrace.e(48583);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48583);
        return nativeInstance;
    }

    /**
     * Pushes all Java-side state to the native instance: first each module option through its own
     * syncOption with the shared handle, then each manual field through its setter. Fields
     * assigned after this call are not seen natively until it runs again.
     */
    public void syncOption() {
        ANRTrace.e(48585);
        faceOption.syncOption(mNativeInstance);
        anchorGenerationOption.syncOption(mNativeInstance);
        animalOption.syncOption(mNativeInstance);
        bodyOption.syncOption(mNativeInstance);
        segmentOption.syncOption(mNativeInstance);
        handOption.syncOption(mNativeInstance);
        materialTrackingOption.syncOption(mNativeInstance);
        foodOption.syncOption(mNativeInstance);
        sceneryBoundaryLineOption.syncOption(mNativeInstance);
        makeupOption.syncOption(mNativeInstance);
        shoulderOption.syncOption(mNativeInstance);
        ornamentOption.syncOption(mNativeInstance);
        skinOption.syncOption(mNativeInstance);
        hairOption.syncOption(mNativeInstance);
        toKidOption.syncOption(mNativeInstance);
        imageRecognitionOption.syncOption(mNativeInstance);
        skinMicroOption.syncOption(mNativeInstance);
        landmarkOption.syncOption(mNativeInstance);
        faceHDOption.syncOption(mNativeInstance);
        dl3dOption.syncOption(mNativeInstance);
        csketchOption.syncOption(mNativeInstance);
        portraitInpaintingOption.syncOption(mNativeInstance);
        instanceSegmentOption.syncOption(mNativeInstance);
        teethOption.syncOption(mNativeInstance);
        skinBccOption.syncOption(mNativeInstance);
        threeDFaceOption.syncOption(mNativeInstance);
        bodyInOneOption.syncOption(mNativeInstance);
        wrinkleDetectionOption.syncOption(mNativeInstance);
        imageDetectionOption.syncOption(mNativeInstance);
        removeWatermarkOption.syncOption(mNativeInstance);
        denseHairOption.syncOption(mNativeInstance);
        cgStyleOption.syncOption(mNativeInstance);
        foodStyleOption.syncOption(mNativeInstance);
        eveQualityOption.syncOption(mNativeInstance);
        faceAnalysisXOption.syncOption(mNativeInstance);
        kiev3DMakeOption.syncOption(mNativeInstance);
        skinToneMappingOption.syncOption(mNativeInstance);
        eyeSegmentOption.syncOption(mNativeInstance);
        videoStabilizationOption.syncOption(mNativeInstance);
        videoRecognitionOption.syncOption(mNativeInstance);
        highDofEyelidOption.syncOption(mNativeInstance);
        eyelidRealtimeOption.syncOption(mNativeInstance);
        videoOptimizerOption.syncOption(mNativeInstance);
        aiKitOption.syncOption(mNativeInstance);

        // The manual setters run unconditionally, so null fields are passed as null. After
        // clearOption, this section sends null for every array, list, mask and rectangle, plus
        // width 0, height 0 and orientation 1.
        nativeSetSegmentationPoints(mNativeInstance, segmentationPoints);
        nativeSetFacePointsList(mNativeInstance, facePointsList);
        nativeSetNeckPointsList(mNativeInstance, neckPointsList);
        nativeSetFaceIdList(mNativeInstance, faceIds);
        // Width and height travel in a single call, so both should hold the current image's values
        // before syncOption. For a 1920 by 1080 image, the native side receives 1920 and 1080
        // together, followed by the orientation in its own call.
        nativeSetImageWidthHeight(mNativeInstance, nImageWidth, nImageHeight);
        nativeSetImageOrientation(mNativeInstance, nImageOrientation);
        nativeSetFaceRects(mNativeInstance, faceRects);
        nativeSetPitchAngles(mNativeInstance, pitchAngles);
        nativeSetRollAngles(mNativeInstance, rollAngles);
        nativeSetYawAngles(mNativeInstance, yawAngles);
        nativeSetFaceAges(mNativeInstance, faceAges);
        nativeSetFaceGenders(mNativeInstance, faceGenders);
        // Argument order here is hair, half body, skin, face contour, matching the native
        // declaration. Swapping two arguments would send a mask into another mask's slot.
        nativeSetSegmentMask(mNativeInstance, hairMask, halfBodyMask, skinMask, faceContourMask);
        nativeSetMouthMasks(mNativeInstance, mouthMasks);
        nativeSetMaskMatrixs(mNativeInstance, maskMatrixs);
        nativeSetInpaintingMask(mNativeInstance, inpaintingMask);
        nativeSetWatermarkRect(mNativeInstance, watermark_rect);
        nativeSetFacialSkinMask(mNativeInstance, facialSkinMasks);
        ANRTrace.a(48585);
    }

    /**
     * Every native entry point is static and takes the handle explicitly as its first argument, so
     * all per-object native state is reached through mNativeInstance.
     */
    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeSetSegmentationPoints(long nativeInstance, PointF[] points);

    private static native void nativeSetFacePointsList(long nativeInstance, ArrayList<PointF[]> facePointsList);

    private static native void nativeSetNeckPointsList(long nativeInstance, ArrayList<PointF[]> neckPointsList);

    private static native void nativeSetFaceIdList(long nativeInstance, int[] ids);

    private static native void nativeSetImageWidthHeight(long nativeInstance, int width, int height);

    private static native void nativeSetImageOrientation(long nativeInstance, int orientation);

    private static native void nativeSetFaceRects(long nativeInstance, RectF[] rects);

    private static native void nativeSetPitchAngles(long nativeInstance, float[] pitch);

    private static native void nativeSetRollAngles(long nativeInstance, float[] roll);

    private static native void nativeSetYawAngles(long nativeInstance, float[] yaw);

    private static native void nativeSetFaceAges(long nativeInstance, int[] ages);

    private static native void nativeSetFaceGenders(long nativeInstance, int[] genders);

    /**
     * The only setter that takes several masks at once. Its parameter order fixes which Java field
     * lands in which native slot.
     */
    private static native void nativeSetSegmentMask(long nativeInstance, MTAiEngineImage hairMask, MTAiEngineImage halfBodyMask, MTAiEngineImage skinMask, MTAiEngineImage faceContourMask);

    private static native void nativeSetMaskMatrixs(long nativeInstance, ArrayList<float[]> maskMatrixs);

    private static native void nativeSetMouthMasks(long nativeInstance, MTAiEngineImage[] mouthMasks);

    private static native void nativeSetInpaintingMask(long nativeInstance, MTAiEngineImage inpaintingMask);

    private static native void nativeSetWatermarkRect(long nativeInstance, Rect watermarkRect);

    private static native void nativeSetFacialSkinMask(long nativeInstance, MTAiEngineImage[] facialSkinMask);
}
