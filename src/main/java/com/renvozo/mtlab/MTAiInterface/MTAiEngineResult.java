/*
 * Holds the outputs of one engine run as a set of public fields, one per analysis module, and
 * provides a copy operation across all of them. clone first takes the shallow field-by-field copy
 * from Object.clone. It then replaces every non-null module result with the object returned by
 * that result's own clone, so the copy no longer holds the original's top-level references. Fields
 * that are null in the original stay null in the copy. The work is enclosed by a pair of ANRTrace
 * calls using the same id, one made on entry and one just before returning.
 */
package com.renvozo.mtlab.MTAiInterface;

import com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.MT3DFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTAIKitModule.MTAIKitResult;
import com.renvozo.mtlab.MTAiInterface.MTAnchorGenerationModule.MTAnchorGenerationResult;
import com.renvozo.mtlab.MTAiInterface.MTAnimalModule.MTAnimalResult;
import com.renvozo.mtlab.MTAiInterface.MTBodyInOneModule.MTBodyInOneResult;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyResult;
import com.renvozo.mtlab.MTAiInterface.MTCgStyleModule.MTCgStyleResult;
import com.renvozo.mtlab.MTAiInterface.MTCsketchModule.MTCsketchResult;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DResult;
import com.renvozo.mtlab.MTAiInterface.MTDenseHairModule.MTDenseHairResult;
import com.renvozo.mtlab.MTAiInterface.MTEveQualityModule.MTEveQualityResult;
import com.renvozo.mtlab.MTAiInterface.MTEyeSegmentModule.MTEyeSegmentResult;
import com.renvozo.mtlab.MTAiInterface.MTEyelidRealtimeModule.MTEyelidRealtimeResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceAnalysisXModule.MTFaceAnalysisXResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceHDModule.MTFaceHDResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTFoodModule.MTFoodResult;
import com.renvozo.mtlab.MTAiInterface.MTFoodStyleModule.MTFoodStyleResult;
import com.renvozo.mtlab.MTAiInterface.MTHairModule.MTHairResult;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandResult;
import com.renvozo.mtlab.MTAiInterface.MTHighDofEyelidModule.MTHighDofEyelidResult;
import com.renvozo.mtlab.MTAiInterface.MTImageDetectionModule.MTImageDetectionResult;
import com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule.MTImageRecognitionResult;
import com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule.MTInstanceSegmentResult;
import com.renvozo.mtlab.MTAiInterface.MTKiev3DMakeModule.MTKiev3DMakeResult;
import com.renvozo.mtlab.MTAiInterface.MTLandmarkModule.MTLandmarkResult;
import com.renvozo.mtlab.MTAiInterface.MTMakeupModule.MTMakeupResult;
import com.renvozo.mtlab.MTAiInterface.MTMaterialTrackingModule.MTMaterialResult;
import com.renvozo.mtlab.MTAiInterface.MTOrnamentModule.MTOrnamentResult;
import com.renvozo.mtlab.MTAiInterface.MTPortraitInpaintingModule.MTPortraitInpaintingResult;
import com.renvozo.mtlab.MTAiInterface.MTRemoveWatermarkModule.MTRemoveWatermarkResult;
import com.renvozo.mtlab.MTAiInterface.MTSceneryBoundaryLineModule.MTSceneryBoundaryLineResult;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;
import com.renvozo.mtlab.MTAiInterface.MTShoulderModule.MTShoulderResult;
import com.renvozo.mtlab.MTAiInterface.MTSkinBCCModule.MTSkinBCCResult;
import com.renvozo.mtlab.MTAiInterface.MTSkinMicroModule.MTSkinMicroResult;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.MTSkinResult;
import com.renvozo.mtlab.MTAiInterface.MTSkinToneMappingModule.MTSkinToneMappingResult;
import com.renvozo.mtlab.MTAiInterface.MTTeethModule.MTTeethResult;
import com.renvozo.mtlab.MTAiInterface.MTToKidModule.MTToKidResult;
import com.renvozo.mtlab.MTAiInterface.MTVideoOptimizerModule.MTVideoOptimizerResult;
import com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule.MTVideoRecognitionResult;
import com.renvozo.mtlab.MTAiInterface.MTVideoStabilizationModule.MTVideoStabilizationResult;
import com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule.MTWrinkleDetectionRTResult;
import com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule.MTWrinkleDetectionResult;
import com.res.ANRTrace;

/**
 * Implementing Cloneable is what lets super.clone() inside clone() succeed for this class instead
 * of throwing CloneNotSupportedException, so any exception declared by clone() can only come from
 * a module result's own clone().
 */
public class MTAiEngineResult implements Cloneable {

    /**
     * Each public field holds one module's result and may be left null; callers read and assign
     * them directly, and clone() copies a field only when it is non-null. Any field added to this
     * list needs a matching step in clone(), otherwise the copy and the original keep pointing at
     * the same result object and a change through one is seen through the other.
     */
    public MTFaceResult faceResult;
    public MTHandResult handResult;
    public MTAnimalResult animalResult;
    public MTBodyResult bodyResult;
    public MTSegmentResult segmentResult;
    public MTFoodResult foodResult;
    public MTSceneryBoundaryLineResult sceneryBoundaryLineResult;
    public MTMaterialResult materialResult;
    public MTShoulderResult shoulderResult;
    public MTOrnamentResult ornamentResult;
    public MTSkinResult skinResult;
    public MTHairResult hairResult;
    public MTCsketchResult csketchResult;
    public MTInstanceSegmentResult instanceSegmentResult;
    public MTPortraitInpaintingResult portraitInpaintingResult;
    public MTMakeupResult makeupResult;
    public MTFaceHDResult faceHDResult;
    public MTToKidResult toKidResult;
    public MTImageRecognitionResult imageRecognitionResult;
    public MTAnchorGenerationResult anchorGenerationResult;
    public MTSkinMicroResult skinMicroResult;
    public MTLandmarkResult landmarkResult;
    public MTTeethResult teethResult;
    public MTDL3DResult dl3dResult;
    public MTSkinBCCResult skinBCCResult;
    public MT3DFaceResult threeDFaceResult;
    public MTBodyInOneResult bodyInOneResult;
    public MTWrinkleDetectionResult wrinkleDetectionResult;
    public MTWrinkleDetectionRTResult wrinkleDetectionRTResult;
    public MTImageDetectionResult imageDetectionResult;
    public MTRemoveWatermarkResult removeWatermarkResult;
    public MTDenseHairResult denseHairResult;
    public MTCgStyleResult cgStyleResult;
    public MTFoodStyleResult foodStyleResult;
    public MTEveQualityResult eveQualityResult;
    public MTFaceAnalysisXResult faceAnalysisXResult;
    public MTKiev3DMakeResult kiev3DMakeResult;
    public MTSkinToneMappingResult skinToneMappingResult;
    public MTEyeSegmentResult eyeSegmentResult;
    public MTVideoStabilizationResult videoStabilizationResult;
    public MTVideoRecognitionResult videoRecognitionResult;
    public MTHighDofEyelidResult highDofEyelidResult;
    public MTEyelidRealtimeResult eyelidRealtimeResult;
    public MTVideoOptimizerResult videoOptimizerResult;
    public MTAIKitResult aiKitResult;

    /**
     * Returns a copy whose module results are copied one level deep; how deep each module result
     * is copied below that depends on that result type's own clone(). If any module's clone()
     * throws, nothing is returned and the partly built copy is dropped.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Opens a pair of ANRTrace calls; the matching call with the same id runs after every
        // module result has been copied.
        ANRTrace.e(48636);
        // Object.clone copies every field reference as it is, so at this point the copy shares all
        // module results with the original; the steps below swap out only the non-null ones.
        // Example: if only faceResult and handResult are set, exactly those two are replaced with
        // fresh clones and every other field stays null in the copy.
        MTAiEngineResult result = (MTAiEngineResult) super.clone();
        // Each step tests the original's field; right after super.clone() both objects hold the
        // same reference, so the null test would come out the same on either. The cast relies on
        // each module's clone() returning an object of its own result type.
        if (faceResult != null) result.faceResult = (MTFaceResult) faceResult.clone();
        if (handResult != null) result.handResult = (MTHandResult) handResult.clone();
        if (animalResult != null) result.animalResult = (MTAnimalResult) animalResult.clone();
        if (bodyResult != null) result.bodyResult = (MTBodyResult) bodyResult.clone();
        if (segmentResult != null) result.segmentResult = (MTSegmentResult) segmentResult.clone();
        if (foodResult != null) result.foodResult = (MTFoodResult) foodResult.clone();
        // Long type names are wrapped over several lines here and below, but each step follows the
        // same test-then-replace pattern as the single-line steps above.
        if (sceneryBoundaryLineResult != null)
            result.sceneryBoundaryLineResult =
                    (MTSceneryBoundaryLineResult) sceneryBoundaryLineResult.clone();
        if (materialResult != null)
            result.materialResult = (MTMaterialResult) materialResult.clone();
        if (shoulderResult != null)
            result.shoulderResult = (MTShoulderResult) shoulderResult.clone();
        if (ornamentResult != null)
            result.ornamentResult = (MTOrnamentResult) ornamentResult.clone();
        if (skinResult != null) result.skinResult = (MTSkinResult) skinResult.clone();
        if (hairResult != null) result.hairResult = (MTHairResult) hairResult.clone();
        if (csketchResult != null) result.csketchResult = (MTCsketchResult) csketchResult.clone();
        if (instanceSegmentResult != null)
            result.instanceSegmentResult =
                    (MTInstanceSegmentResult) instanceSegmentResult.clone();
        if (portraitInpaintingResult != null)
            result.portraitInpaintingResult =
                    (MTPortraitInpaintingResult) portraitInpaintingResult.clone();
        if (makeupResult != null) result.makeupResult = (MTMakeupResult) makeupResult.clone();
        if (faceHDResult != null) result.faceHDResult = (MTFaceHDResult) faceHDResult.clone();
        if (toKidResult != null) result.toKidResult = (MTToKidResult) toKidResult.clone();
        if (imageRecognitionResult != null)
            result.imageRecognitionResult =
                    (MTImageRecognitionResult) imageRecognitionResult.clone();
        if (anchorGenerationResult != null)
            result.anchorGenerationResult =
                    (MTAnchorGenerationResult) anchorGenerationResult.clone();
        if (skinMicroResult != null)
            result.skinMicroResult = (MTSkinMicroResult) skinMicroResult.clone();
        if (landmarkResult != null)
            result.landmarkResult = (MTLandmarkResult) landmarkResult.clone();
        // The braced form behaves exactly like the unbraced steps; the body runs only when
        // teethResult is non-null.
        if (teethResult != null) {
            result.teethResult = (MTTeethResult) teethResult.clone();
        }
        if (dl3dResult != null) {
            result.dl3dResult = (MTDL3DResult) dl3dResult.clone();
        }
        if (skinBCCResult != null)
            result.skinBCCResult = (MTSkinBCCResult) skinBCCResult.clone();
        if (threeDFaceResult != null)
            result.threeDFaceResult = (MT3DFaceResult) threeDFaceResult.clone();
        if (bodyInOneResult != null)
            result.bodyInOneResult = (MTBodyInOneResult) bodyInOneResult.clone();
        if (wrinkleDetectionResult != null)
            result.wrinkleDetectionResult =
                    (MTWrinkleDetectionResult) wrinkleDetectionResult.clone();
        // The realtime wrinkle result is a separate field and type from wrinkleDetectionResult and
        // is copied on its own, so either may be set without the other and each is replaced
        // independently.
        if (wrinkleDetectionRTResult != null)
            result.wrinkleDetectionRTResult = (MTWrinkleDetectionRTResult) wrinkleDetectionRTResult.clone();
        if (imageDetectionResult != null)
            result.imageDetectionResult =
                    (MTImageDetectionResult) imageDetectionResult.clone();
        if (removeWatermarkResult != null)
            result.removeWatermarkResult =
                    (MTRemoveWatermarkResult) removeWatermarkResult.clone();
        if (denseHairResult != null)
            result.denseHairResult = (MTDenseHairResult) denseHairResult.clone();
        if (cgStyleResult != null)
            result.cgStyleResult = (MTCgStyleResult) cgStyleResult.clone();
        if (foodStyleResult != null)
            result.foodStyleResult = (MTFoodStyleResult) foodStyleResult.clone();
        if (eveQualityResult != null)
            result.eveQualityResult = (MTEveQualityResult) eveQualityResult.clone();
        if (faceAnalysisXResult != null)
            result.faceAnalysisXResult = (MTFaceAnalysisXResult) faceAnalysisXResult.clone();
        if (kiev3DMakeResult != null)
            result.kiev3DMakeResult = (MTKiev3DMakeResult) kiev3DMakeResult.clone();
        if (skinToneMappingResult != null)
            result.skinToneMappingResult = (MTSkinToneMappingResult) skinToneMappingResult.clone();
        if (eyeSegmentResult != null)
            result.eyeSegmentResult = (MTEyeSegmentResult) eyeSegmentResult.clone();
        if (videoStabilizationResult != null)
            result.videoStabilizationResult =
                    (MTVideoStabilizationResult) videoStabilizationResult.clone();
        if (videoRecognitionResult != null)
            result.videoRecognitionResult =
                    (MTVideoRecognitionResult) videoRecognitionResult.clone();
        // The high-DOF eyelid result and the realtime eyelid result below are distinct fields,
        // each tested and copied separately.
        if (highDofEyelidResult != null)
            result.highDofEyelidResult = (MTHighDofEyelidResult) highDofEyelidResult.clone();

        // The order of these steps does not matter, since each one reads and writes only its own
        // field; the last three use braces but work like the rest.
        if (eyelidRealtimeResult != null) {
            result.eyelidRealtimeResult = (MTEyelidRealtimeResult) eyelidRealtimeResult.clone();
        }

        if (videoOptimizerResult != null) {
            result.videoOptimizerResult = (MTVideoOptimizerResult) videoOptimizerResult.clone();
        }

        if (aiKitResult != null) {
            result.aiKitResult = (MTAIKitResult) aiKitResult.clone();
        }
        // The extra local only holds the finished copy so the closing trace call can run before
        // the return.
        MTAiEngineResult mTAiEngineResult = result;
        // Closes the trace pair opened at the start of clone(), using the same id.
        ANRTrace.a(48636);
        return mTAiEngineResult;
    }
}
