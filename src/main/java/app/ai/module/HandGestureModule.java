/*
 * Adds the hand-gesture capability. setModelFolder gives the engine three model paths, and only
 * when all three files exist. After that, setOption can turn on bit 0x1 of the hand registration
 * option, set maxHandNum to 2 and mark the module dirty. The frame hooks do nothing for this
 * module.
 */
package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.library.storage.FileUtils;

import java.io.File;

/**
 * 手势检测算法的能力 module，用来绑定并使用手势算法的能力
 *
 */
public class HandGestureModule extends HandBaseModule {
    public static final String TAG = HandGestureModule.class.getSimpleName() + "_mtai";

    /**
     * The only key this module reacts to, and only with a Boolean value.
     */
    public static final String handGestureEnableKey = "handGestureEnable";

    public HandGestureModule(MeituAiEngine engine, int aiType, MTAiEngineEnableOption detectOption) {
        super(engine, aiType, detectOption);
    }

    @Override
    protected void prepareFrame(MTAiEngineFrame frame) {
    }

    @Override
    protected void handleResult(MTAiEngineFrame frame, MTAiEngineResult result) {

    }

    @Override
    public void setModelFolder(String modelFolderPath, boolean setDefaultPath) {
        // Example: "/m" gives "/m/hg_gesture.manis", "/m/hg_detectionA.manis" and
        // "/m/hg_detectionB.manis". setDefaultPath is not consulted, so a missing file always
        // leaves the paths unset.
        String hand_gesture_file =  modelFolderPath + File.separatorChar + "hg_gesture.manis";
        String hand_kpt_filea =  modelFolderPath + File.separatorChar + "hg_detectionA.manis";
        String hand_kpt_fileb =  modelFolderPath + File.separatorChar + "hg_detectionB.manis";

        if (FileUtils.isFileExist(hand_gesture_file) && FileUtils.isFileExist(hand_kpt_filea) && FileUtils.isFileExist(hand_kpt_fileb)) {
            engine.setSingleModelPath("MTAIENGINE_MODEL_HAND_GESTURE", hand_gesture_file);
            engine.setSingleModelPath("MTAIENGINE_MODEL_HAND_GESTURE_A", hand_kpt_filea);
            engine.setSingleModelPath("MTAIENGINE_MODEL_HAND_GESTURE_B", hand_kpt_fileb);
            // Stays true even if a later call fails to find the files.
            modelReady = true;
            if (debugEnabled) {
                Log.e(TAG, "设置手势模型 成功！！");
            }
        } else {
            // Only the gesture file path is logged, even when it is one of the other two files
            // that is missing.
            Log.e(TAG, "model file not exist!! path = " + hand_gesture_file);
        }
    }

    @Override
    public void setOption(String key, Object value) {
        if (handGestureEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            // A request for true becomes false until the models are set, which clears bit 0x1.
            boolean toggle = (Boolean) value && modelReady;
            if (registerOption instanceof MTHandOption) {
                MTHandOption handOption = (MTHandOption) registerOption;
                boolean current_hand_gesture_on = (handOption.option & 0x1L) != 0;
                if (toggle != current_hand_gesture_on) {
                    if (toggle) {
                        handOption.option |= 0x1L;
                        // Set only when turning on. Turning off leaves maxHandNum unchanged.
                        handOption.maxHandNum = 2;
                    } else {
                        handOption.option &= ~0x1L;
                    }
                    if (debugEnabled) {
                        Log.e(TAG, "setEngineConfig: 手势开关变化：" + current_hand_gesture_on + " ----> " + toggle);
                    }
                    dirty = true;
                }
            }
        }
    }
}
