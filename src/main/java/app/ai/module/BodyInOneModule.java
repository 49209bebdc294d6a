/*
 * Wraps the engine's body-in-one detector, which is engine module 30. setModelDir points the
 * engine at up to four model files in a directory and turns the module on when at least one of
 * them is found. registerModule and unregisterModule then add or remove module 30. The flags
 * mRegistered and mConfigChanged, shared with BaseAiModule, decide whether a register call
 * actually reaches the engine.
 */
package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;

import java.io.File;

import app.core.context.AppContext;

public class BodyInOneModule extends BaseAiModule {
    public static final String TAG = BodyInOneModule.class.getSimpleName() + "_mtai";
    public static final String BODY_IN_ONE_POSE_ENABLE_KEY = "bodyInOnePoseEnable";
    public static final String BODY_IN_ONE_CONTOUR_ENABLE_KEY = "bodyInOneContourEnable";
    public static final String BODY_IN_ONE_BOX_ENABLE_KEY = "bodyInOneBoxEnable";
    public static final String BODY_IN_ONE_ENABLE_KEY = "bodyInOneEnable";

    public BodyInOneModule(MeituAiEngine engine, int oneFrameDuration, MTAiEngineEnableOption detectOption) {
        super(engine, oneFrameDuration, detectOption);
    }

    @Override
    protected void onFrame(MTAiEngineFrame frame) {
    }

    @Override
    protected void onResult(MTAiEngineFrame frame, MTAiEngineResult result) {
    }

    /**
     * Unlike BodyModule, setConfig never sets mConfigChanged, so this only re-registers on first
     * use and after a successful unregister.
     */
    @Override
    public boolean registerModule() {
        if (!mConfigChanged) {
            return mRegistered;
        }

        // When engine is null nothing is called, and the previous mRegistered is returned
        // unchanged.
        if (engine != null) {
            // 30: body-in-one module
            mRegistered = engine.registerModule(30, mRegisterOption, AppContext.getContext().getAssets()) == 0;
            if (!mRegistered){
                Log.i(TAG,"register BodyInOne fail, mRegisterOption = " + mRegisterOption);
            }
        }
        return mRegistered;
    }

    @Override
    @Deprecated
    public void setModelDir(String modelDir, boolean isSuccess) {
        // With isSuccess true the model paths are never touched, and the module is only enabled.
        if (isSuccess) {
            enabled = true;
        } else {
            // Each path is modelDir, the platform separator and a fixed file name; for example,
            // modelDir "/models" gives "/models/pose.manis" on Android.
            String boneModelPath = modelDir + File.separatorChar + "pose.manis";
            String outlineModelPath = modelDir + File.separatorChar + "contour.manis";
            String boxAModelPath = modelDir + File.separatorChar + "boxA.manis";
            String boxBModelPath = modelDir + File.separatorChar + "boxB.manis";
            // Each of the four files is checked on its own. A missing file only logs an error, and
            // any present file is handed to the engine and enables the module. enabled is never
            // set false here, so when no file is found it keeps its previous value.
            if (com.renvozo.library.storage.FileUtils.fileExists(boneModelPath)) {
                engine.setSingleModelPath("MTAIENGINE_MODEL_BODYINONE_POSE", boneModelPath);
                enabled = true;
                if (debug){
                    Log.i(TAG, "设置全身的骨骼模型 成功！！");
                }
            } else {
                Log.e(TAG, "设置全身的骨骼模型 失败！");
            }

            if (com.renvozo.library.storage.FileUtils.fileExists(outlineModelPath)) {
                engine.setSingleModelPath("MTAIENGINE_MODEL_BODYINONE_CONTOUR", outlineModelPath);
                enabled = true;
                if (debug){
                    Log.i(TAG, "设置全身的轮廓模型 成功！！");
                }
            } else {
                Log.e(TAG, "model file not exist!! 设置全身的轮廓模型 失败！");
            }

            if (com.renvozo.library.storage.FileUtils.fileExists(boxAModelPath)) {
                engine.setSingleModelPath("MTAIENGINE_MODEL_BODYINONE_BOX_A", boxAModelPath);
                enabled = true;
                if (debug){
                    Log.i(TAG, "设置全身的BoxA模型 成功！！");
                }
            } else {
                Log.e(TAG, "model file not exist!! 设置全身的BoxA模型 失败！");
            }

            if (com.renvozo.library.storage.FileUtils.fileExists(boxBModelPath)) {
                engine.setSingleModelPath("MTAIENGINE_MODEL_BODYINONE_BOX_B", boxBModelPath);
                enabled = true;
                if (debug){
                    Log.i(TAG, "设置全身的BoxB模型 成功！！");
                }
            } else {
                Log.e(TAG, "model file not exist!! 设置全身的BoxB模型 失败！");
            }
        }
    }

    @Override
    public void setConfig(String key, Object value) {
        if (BODY_IN_ONE_POSE_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
        }

        if (BODY_IN_ONE_CONTOUR_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
        }

        if (BODY_IN_ONE_BOX_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
        }

        if (BODY_IN_ONE_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
        }
    }

    /**
     * Calls the engine even when registration never happened; on success it clears mRegistered so the
     * next registerModule call registers again.
     */
    @Override
    public boolean unregisterModule() {
        if (engine != null) {
            boolean success = engine.unregisterModule(30) == 0;
            if (!success){
                Log.i(TAG,"unregister BodyInOne fail, mRegisterOption = " + mRegisterOption);
            }
            // A failed unregister sets mConfigChanged to false, so registerModule stops calling
            // the engine and returns the unchanged mRegistered until something sets the flag
            // again.
            mConfigChanged = success;
            if (success) {
                mRegistered = false;
            }
            return success;
        }

        return false;
    }

    @Override
    public void syncToDetect() {
    }
}
