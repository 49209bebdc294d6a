/*
 * Keeps one enable bit for the shoulder engine module and syncs it with engine registration. A
 * Boolean sent through setConfig sets or clears bit 0 of registerOption and marks optionChanged.
 * register passes the option to the engine only while that flag is set, and returns the last known
 * result otherwise. unregister releases the module, and syncToDetect merges the bit into the
 * shared DetectOptions shoulder option.
 */
package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTShoulderModule.MTShoulderOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import app.core.context.AppContext;

/**
 * 肩膀检测类型
 *
 */

public class ShoulderModule extends BaseAiModule {
    public final static String TAG = ShoulderModule.class.getSimpleName() + "_mtai";
    public static final String enableKey = "shouderEnable";


    /**
     * registerOption starts as a fresh shoulder option, and its bits change only through
     * setConfig.
     */
    public ShoulderModule(MeituAiEngine engine, int type, MTAiEngineEnableOption enableOption) {
        super(engine, type, enableOption);
        registerOption = new MTShoulderOption();
    }

    @Override
    public void setConfig(String key, Object value) {
        // Callers must pass exactly the enableKey string with a Boolean value, or the call does
        // nothing.
        if (enableKey.contentEquals(key) && value instanceof Boolean) {
            boolean isEnable = (boolean) value;
            if (registerOption instanceof MTShoulderOption) {
                MTShoulderOption option = (MTShoulderOption) registerOption;
                // bit 0: shoulder detection enabled
                boolean lastEnable = (option.option & 1L) != 0L;
                // Example: with option 1 (enabled) and value false, bit 0 is cleared to give 0 and
                // optionChanged becomes true. With value true, nothing changes.
                if (isEnable != lastEnable) {
                    if (isEnable) {
                        option.option = option.option | 1L;
                    } else {
                        option.option = option.option & ~1L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 肩膀点开关变化：" + lastEnable + " ----> " + isEnable);
                    }
                    optionChanged = true;
                }
            }
        }
    }

    @Override
    @Deprecated
    public void onFlagChanged(String flag, boolean value) {

    }

    @Override
    protected void onFrame(final MTAiEngineFrame frame) {

    }

    @Override
    protected void onResult(MTAiEngineFrame frame, MTAiEngineResult result) {

    }

    @Override
    public boolean register() {
        // register does not clear optionChanged, so each call while it is true goes to the engine
        // again. A failed result is stored in registered as false.
        if (!optionChanged) {
            return registered;
        }
        if (engine != null) {
            // engine module id 9: shoulder
            registered = engine.registerModule(9, registerOption, AppContext.getContext().getAssets()) == 0;
            if (!registered) {
                Log.i(TAG, "register Shoulder fail, mRegisterOption = " + registerOption);
            }
            if (debug) {
                MTShoulderOption shoulderOption = (MTShoulderOption) registerOption;
                Log.i(TAG, "registerModule: 注册肩膀检测！ shoulderOption = " + shoulderOption.option + " isRegisterSuccess = " + registered);
            }
        }
        return registered;
    }

    @Override
    public boolean unregister() {
        // Unregistering an unregistered module returns false at once without touching the engine.
        if (!registered) {
            return false;
        }
        boolean isUnRegisterSuccess = false;
        // With a null engine, this block is skipped, the method returns false, and registered
        // stays true.
        if (engine != null) {
            isUnRegisterSuccess = engine.unregisterModule(9) == 0;
            if (!isUnRegisterSuccess) {
                Log.i(TAG, "unregister Shoulder fail, mRegisterOption = " + registerOption);
            }
            if (debug) {
                MTShoulderOption shoulderOption = (MTShoulderOption) registerOption;
                Log.i(TAG, "unregisterModule: 注销肩膀检测！ shoulderOption = " + shoulderOption.option + " isUnRegisterSuccess = " + isUnRegisterSuccess);
            }
            // Reset only when an engine is present; after a successful unregister the next register
            // call registers again, otherwise it returns the cached state until setConfig changes a bit.
            optionChanged = isUnRegisterSuccess;
            registered = !isUnRegisterSuccess;
        }
        return isUnRegisterSuccess;
    }

    @Override
    public void syncToDetect() {
        if (registerOption instanceof MTShoulderOption) {
            MTShoulderOption shoulderOption = (MTShoulderOption) registerOption;
            // The shared value is ORed, never masked, so a disabled bit here leaves any earlier
            // bit in DetectOptions in place.
            DetectOptions.shoulderOption.option = DetectOptions.shoulderOption.option | shoulderOption.option;
            if (debug) {
                Log.e(TAG, "syncRegisterToDetect:同步注册Shoulder检测 mDetectOption.shoulderOption = " + Long.toBinaryString(DetectOptions.shoulderOption.option) + ",registerOption.option = " + Long.toBinaryString(shoulderOption.option));
            }
        }
    }
}
