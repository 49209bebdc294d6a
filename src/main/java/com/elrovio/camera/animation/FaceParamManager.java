/*
 * Process-wide holder of one face-detection engine configuration. getInstance uses double-checked
 * locking on the volatile field so only one instance is built, and the constructor creates the
 * engine eagerly, though getFaceConfig would still build it lazily if it were absent. Detection of
 * faces, age, gender, race, pose and visibility is switched on. Refine and mask stay off on
 * low-end and mid-end devices.
 */
package com.elrovio.camera.animation;

import app.ai.module.MtAiEngineManager;
import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;

public class FaceParamManager {
    //人数限制为5
    public static final int DEFAULT_FACE_COUNT = 5;
    //最多为15
    public static final int MAX_FACE_COUNT = 15;

    private static volatile FaceParamManager instance = null;
    private MtAiEngineManager faceConfig = null;

    public static FaceParamManager getInstance() {
        if (instance == null) {
            synchronized (FaceParamManager.class) {
                if (instance == null) {
                    instance = new FaceParamManager();
                }
            }
        }
        return instance;
    }

    private FaceParamManager() {
        getFaceConfig();
    }

    public MtAiEngineManager getFaceConfig() {
        if (faceConfig == null) {
            // The engine is configured only when it is first created; later calls return the same
            // object without touching its parameters.
            faceConfig = new MtAiEngineManager(1);
            faceConfig.setTimingEnabled(AppTools.isTestFeatureDisabled());
            faceConfig.setParameter("face_faceEnable", true);
            faceConfig.setParameter("face_ageEnable", true);
            faceConfig.setParameter("face_genderEnable", true);
            faceConfig.setParameter("face_raceEnable", true);
            faceConfig.setParameter("face_poseEstimateInterval", true);
            faceConfig.setParameter("face_visibleEnable", true);
            if (DeviceLevel.isLowEnd() || DeviceLevel.isMidEnd()) {
                faceConfig.setParameter("face_refineEnable", false);
                faceConfig.setParameter("face_maskEnable", false);
            } else {
                faceConfig.setParameter("face_refineEnable", true);
                faceConfig.setParameter("face_maskEnable", true);
            }
        }
        return faceConfig;
    }

    /**
     * This goes through getFaceConfig, so it works even before the engine exists and the setting
     * lands on the shared instance.
     */
    public void setFaceCount(int count) {
        getFaceConfig().getFaceModule().setMaxFaceNum(count);
    }

}
