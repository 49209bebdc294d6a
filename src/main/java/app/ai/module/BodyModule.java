/*
 * Controls the engine's body detector, engine module 3, whose features are bits in the
 * MTBodyOption made by the constructor: bit 2 for pose points, bit 4 for contour points and bit 8
 * for the body box. setConfig flips these bits and marks mConfigChanged only when a bit really
 * changes. registerModule then registers module 3 with that option, and unregisterModule removes
 * it. syncToDetect ORs the registered bits into the shared detect option and sets fixed score
 * thresholds, and updateBox feeds one detected body's box back into that detect option.
 */
package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBody;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyOption;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyResult;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;

import app.core.context.AppContext;

/**
 * 人体骨骼点+轮廓点
 */
public class BodyModule extends BaseAiModule {
    public static final String TAG = BodyModule.class.getSimpleName() + "_mtai";
    public static final String BODY_POSE_ENABLE_KEY = "bodyPoseEnable";
    public static final String BODY_CONTOUR_ENABLE_KEY = "bodyContourEnable";
    public static final String BODY_BOX_ENABLE_KEY = "bodyBoxEnable";
    public static final String BODY_ENABLE_KEY = "bodyEnable";


    public BodyModule(MeituAiEngine engine, int oneFrameDuration, MTAiEngineEnableOption detectOption) {
        super(engine, oneFrameDuration, detectOption);
        // Every setConfig branch, syncToDetect and the debug logs check or cast mRegisterOption as
        // MTBodyOption, so it is created here before any of them runs.
        mRegisterOption = new MTBodyOption();
    }

    @Override
    protected void onFrame(MTAiEngineFrame frame) {
    }

    @Override
    protected void onResult(MTAiEngineFrame frame, MTAiEngineResult result) {
    }

    /**
     * Re-registers only after setConfig changed a bit; otherwise returns the last registration
     * state, which starts false and changes here and on a successful unregister.
     */
    @Override
    public boolean registerModule() {
        if (!mConfigChanged) {
            return mRegistered;
        }

        if (engine != null) {
            // 3: body module
            mRegistered = engine.registerModule(3, mRegisterOption, AppContext.getContext().getAssets()) == 0;
            if (!mRegistered){
                Log.i(TAG,"register Body fail, mRegisterOption = " + mRegisterOption);
            }
            if (debug){
                MTBodyOption bodyOption = (MTBodyOption) mRegisterOption;
                Log.i(TAG, "registerModule: 注册全身检测！ bodyOption = " + bodyOption.option + " isRegisterSuccess = " + mRegistered);
            }
        }
        return mRegistered;
    }

    @Override
    @Deprecated
    public void setModelDir(String modelDir, boolean isSuccess) {
        // Both arguments are ignored; the call only enables the module.
        enabled = true;
    }

    @Override
    public void setConfig(String key, Object value) {
        //骨骼点+轮廓点
        enabled = true;
        // Because enabled was just set to true, each isEnabled below equals the passed Boolean.
        // Non-Boolean values, and keys other than the three handled here, leave the option and
        // mConfigChanged untouched.
        if (BODY_POSE_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
            boolean isEnabled = (boolean) value && enabled;
            if (mRegisterOption instanceof MTBodyOption) {
                MTBodyOption bodyOption = (MTBodyOption) mRegisterOption;
                // The bit is written and mConfigChanged set only when the requested state differs
                // from the current bit, so sending the same value twice causes no re-registration.
                boolean oldValue = (bodyOption.option & 2L) != 0;
                if (isEnabled != oldValue) {
                    if (isEnabled) {
                        bodyOption.option |= 2L;
                    }else {
                        bodyOption.option &= (~ 2L);
                    }

                    if (debug){
                        Log.i(TAG, "setEngineConfig: 骨骼点开关变化：" + oldValue + " ----> " + isEnabled);
                    }
                    mConfigChanged = true;
                }
            }
        }

        if (BODY_CONTOUR_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
            boolean isEnabled = (boolean) value && enabled;
            if (mRegisterOption instanceof MTBodyOption) {
                MTBodyOption bodyOption = (MTBodyOption) mRegisterOption;
                // Example: with option 0b0110 (pose and contour on), passing false here reads
                // oldValue as true, clears bit 4 to leave 0b0010 and sets mConfigChanged. Passing
                // true instead would change nothing.
                boolean oldValue = (bodyOption.option & 4L) != 0;
                if (isEnabled != oldValue) {
                    if (isEnabled) {
                        bodyOption.option |= 4L;
                    }else {
                        bodyOption.option &= (~ 4L);
                    }

                    if (debug){
                        Log.i(TAG, "setEngineConfig: 轮廓点开关变化：" + oldValue + " ----> " + isEnabled);
                    }
                    mConfigChanged = true;
                }
            }
        }

        if (BODY_BOX_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
            boolean isEnabled = (boolean) value && enabled;
            if (mRegisterOption instanceof MTBodyOption) {
                MTBodyOption bodyOption = (MTBodyOption) mRegisterOption;
                boolean oldValue = (bodyOption.option & 8L) != 0;
                if (isEnabled != oldValue) {
                    if (isEnabled) {
                        bodyOption.option |= 8L;
                    }else {
                        bodyOption.option &= (~ 8L);
                    }

                    if (debug){
                        Log.i(TAG, "setEngineConfig: 人体框开关变化：" + oldValue + " ----> " + isEnabled);
                    }
                    mConfigChanged = true;
                }
            }
        }
    }

    /**
     * Returns false without calling the engine when registration never succeeded; mConfigChanged
     * is updated only when the engine call is made.
     */
    @Override
    public boolean unregisterModule() {
        if (!mRegistered) {
            return false;
        }

        if (engine != null) {
            boolean success = engine.unregisterModule(3) == 0;
            if (!success){
                Log.i(TAG,"unregister Body fail, mRegisterOption = " + mRegisterOption);
            }
            if (debug){
                MTBodyOption bodyOption = (MTBodyOption) mRegisterOption;
                Log.i(TAG, "unregisterModule: 注销全身检测！ bodyOption = " + bodyOption.option + " isUnRegisterSuccess = " + success);
            }
            if (success) {
                mRegistered = false;
            }
            // After a failure the flag becomes false, so registerModule returns the still-true
            // mRegistered without calling the engine. After a success it becomes true, so the next
            // registerModule registers again.
            mConfigChanged = success;
            return success;
        }

        return false;
    }

    @Override
    public void syncToDetect() {
        if (mRegisterOption instanceof MTBodyOption) {
            MTBodyOption srcOption = (MTBodyOption) mRegisterOption;
            MTBodyOption destOption = detectOption.bodyOption;
            // Bits are only ORed in here and never cleared, so a feature switched off in setConfig
            // stays set in detectOption.bodyOption. Bits already present in the destination are
            // kept.
            destOption.option |= srcOption.option;
            // These three thresholds overwrite whatever the detect option held, on every sync.
            destOption.boundScore = 0.2f;
            destOption.pointsScore = 0.2f;
            destOption.humanBoundScore = 0.95f;
            if (debug) {
                Log.e(TAG, "syncRegisterToDetect:同步注册body全身 mDetectOption.bodyOption = " + Long.toBinaryString(detectOption.bodyOption.option) + ",registerOption.option = " + Long.toBinaryString(srcOption.option));
            }
        }
    }

    /**
     * Stores the body at index as the box hint for detection, laid out as left, top, width,
     * height, score. When the result is null or empty, or too short for index, the previous box is
     * kept.
     */
    public void updateBox(MTBodyResult result, int index) {
        if (detectOption != null && result != null && result.humanBodys != null && result.humanBodys.length > 0 && result.humanBodys.length > index) {
            MTBody body = result.humanBodys[index];
            detectOption.bodyOption.box = new float[]{body.boundRect.left, body.boundRect.top, body.boundRect.width(), body.boundRect.height(), body.boundScore};
        }
    }

}
