/*
 * Runs the AI engine's face detection on a bitmap and copies each face's neck bounds and points
 * into a NeckResult. The first detectNeck call creates and configures the engine with the path
 * from setModelPath, so that path must be set before then. After that load the ready flag stays
 * set, and the module is not configured again.
 */
package com.elrovio.camera.neck;

import android.util.Log;

import app.ai.module.MtAiEngineManager;

import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

public class NeckDetector {

    private static final String TAG;
    private MtAiEngineManager engine;
    private boolean modelLoaded = false;
    private String modelPath = "";

    static {
        ANRTrace.e(6181);
        // This produces the log tag "NeckDetector_mtai".
        TAG = NeckDetector.class.getSimpleName() + "_mtai";
        ANRTrace.a(6181);
    }

    private boolean isModelReady() {
        ANRTrace.e(6178);
        boolean result = modelLoaded && engine != null;
        ANRTrace.a(6178);
        return result;
    }

    /**
     * Reuses an existing engine and sets modelLoaded without checking any engine response, so the
     * logged result is always true.
     */
    private void loadModel() {
        ANRTrace.e(6179);
        if (engine == null) {
            engine = new MtAiEngineManager(0);
        }

        engine.setModuleEnabled(modelPath, false, 9);
        engine.setParameter("face_faceEnable", Boolean.TRUE);
        engine.setParameter("face_neckEnable", Boolean.TRUE);

        modelLoaded = true;
        Log.i(TAG, "load model result=" + modelLoaded);
        ANRTrace.a(6179);
    }

    /**
     * Never returns null. When there is no engine result, no faces, or the first face lacks neck
     * data, it returns an empty result with a face count of 0.
     */
    public NeckResult detectNeck(NativeBitmap nativeBitmap) {
        ANRTrace.e(6177);
        if (!isModelReady()) {
            loadModel();
        }

        NeckResult result = new NeckResult();
        if (isModelReady()) {
            MTAiEngineResult mtaiResult = engine.runBitmap(nativeBitmap, null);
            MTFaceResult faceDetectResult = mtaiResult == null ? null : mtaiResult.faceResult;

            if (faceDetectResult == null) {
                ANRTrace.a(6177);
                return result;
            }

            MTFace[] mtFaces = faceDetectResult.faces;
            if (mtFaces == null || mtFaces.length <= 0) {
                ANRTrace.a(6177);
                return result;
            }

            //无脖子信息
            if (mtFaces[0].neckPoints == null || mtFaces[0].neckBounds == null) {
                ANRTrace.a(6177);
                return result;
            }

            int faceCount = mtFaces.length;
            if (faceCount > 0) {
                result.setFaceCount(faceCount);
                // Index i in both lists refers to face i.
                for (int i = 0; i < faceCount; i++) {
                    result.neckBounds.add(faceDetectResult.faces[i].neckBounds);
                    result.neckPoints.add(faceDetectResult.faces[i].neckPoints);
                }
            }
        }
        ANRTrace.a(6177);
        return result;
    }

    public void setModelPath(String modelPath) {
        ANRTrace.e(6176);
        this.modelPath = modelPath;
        ANRTrace.a(6176);
    }

    public void release() {
        ANRTrace.e(6180);
        if (engine != null) {
            engine.releaseModules();
        }
        ANRTrace.a(6180);
    }
}
