/*
 * Adds the hand keypoint capability. setModelFolder gives the engine one model path, and setOption
 * then toggles bit 0x2 of the hand registration option, sets maxHandNum to 1 when turning on and
 * marks the module dirty. The frame hooks do nothing for this module.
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
 * 手指关键点算法的能力 module，用来绑定并使用手指关键点算法的能力
 */
public class HandPoseModule extends HandBaseModule {
    public static final String TAG = HandPoseModule.class.getSimpleName() + "_mtai";

    public static final String handPoseEnableKey = "handPoseEnable";

    public HandPoseModule(MeituAiEngine engine, int aiType, MTAiEngineEnableOption detectOption) {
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
        String hand_keypoint_file =  modelFolderPath + File.separatorChar + "hg_kpt.manis";
        // The path is set when the file exists or when setDefaultPath is true. Only a missing file
        // with setDefaultPath false is rejected. Example: "/m" gives "/m/hg_kpt.manis".
        if (!setDefaultPath && !FileUtils.isFileExist(hand_keypoint_file)) {
            Log.e(TAG, "model file not exist!! path = " + hand_keypoint_file);
        } else {
            engine.setSingleModelPath("MTAIENGINE_MODEL_HAND_POSE", hand_keypoint_file);
            // Stays true even if a later call fails.
            modelReady = true;
            if (debugEnabled) {
                Log.e(TAG, "设置手指模型 成功！！");
            }
        }
    }

    @Override
    public void setOption(String key, Object value) {
        if (handPoseEnableKey.contentEquals(key)  && (value instanceof Boolean)) {
            // A request for true becomes false until a model path has been set, which clears bit
            // 0x2.
            boolean toggle = (Boolean) value && modelReady;
            if (registerOption instanceof MTHandOption) {
                MTHandOption handOption = (MTHandOption) registerOption;
                boolean current_handKpt_on = (handOption.option & 0x2L) != 0;
                if (toggle != current_handKpt_on) {
                    if (toggle) {
                        handOption.option |= 0x2L;
                        // Set only when turning on. Turning off leaves maxHandNum unchanged.
                        handOption.maxHandNum = 1;
                    } else {
                        handOption.option &= ~0x2L;
                    }
                    if (debugEnabled) {
                        Log.e(TAG, "setEngineConfig: 手指开关变化：" + current_handKpt_on + " ----> " + toggle);
                    }
                    dirty = true;
                }
            }
        }
    }
}
