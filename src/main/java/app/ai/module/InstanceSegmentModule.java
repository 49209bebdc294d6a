/*
 * Keeps the option bits for the instance segmentation engine module and turns them into engine
 * registration. setConfig flips bit 0 of registerOption and sets optionChanged only when that bit
 * really changes. register calls the engine only while optionChanged is set, and unregister frees
 * the module and, on success, sets the flag again. syncToDetect ORs the same bits into the shared
 * DetectOptions instance segmentation option. The frame, result and flag callbacks are empty here.
 */
package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule.MTInstanceSegmentOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import app.core.context.AppContext;

/**
 * 实例分割检测模块
 *
 */
public class InstanceSegmentModule extends BaseAiModule {

    public static final String TAG = InstanceSegmentModule.class.getSimpleName() + "_mtai";
    public static final String enableKey = "instanceSegmentEnable";

    /**
     * The option object is built once here and changed in place by setConfig, so register and
     * syncToDetect read its latest bits.
     */
    public InstanceSegmentModule(MeituAiEngine engine, int type, MTAiEngineEnableOption enableOption) {
        super(engine, type, enableOption);
        registerOption = new MTInstanceSegmentOption();
    }

    @Override
    public void onFlagChanged(String flag, boolean value) {
    }

    @Override
    public void setConfig(String key, Object value) {
        // Only enableKey with a Boolean value is handled, and any other key or value type is
        // ignored. A null key makes contentEquals throw NullPointerException.
        if (enableKey.contentEquals(key) && value instanceof Boolean) {
            boolean instanceEnable = (boolean) value;
            if (registerOption instanceof MTInstanceSegmentOption) {
                MTInstanceSegmentOption instanceOption = (MTInstanceSegmentOption) registerOption;
                // bit 0: instance segmentation enabled
                boolean lastEnable = (instanceOption.option & 1L) != 0L;
                // Example: with option 0 and value true, bit 0 is set to give 1 and optionChanged
                // is marked. Sending true again leaves both option and optionChanged as they are,
                // so repeated calls do not force a new registration.
                if (instanceEnable != lastEnable) {
                    if (instanceEnable) {
                        instanceOption.option = instanceOption.option | 1L;
                    } else {
                        instanceOption.option = instanceOption.option & ~1L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 实例分割开关变化：" + lastEnable + " ----> " + instanceEnable);
                    }
                    optionChanged = true;
                }
            }
        }
    }

    @Override
    protected void onFrame(final MTAiEngineFrame frame) {

    }

    @Override
    protected void onResult(MTAiEngineFrame frame, MTAiEngineResult result) {

    }

    @Override
    public boolean register() {
        // With no pending change, the cached result comes back without an engine call.
        // optionChanged is not cleared here, so while it stays true each call registers again.
        if (!optionChanged) {
            return registered;
        }
        if (engine != null) {
            // engine module id 13: instance segmentation
            registered = engine.registerModule(13, registerOption, AppContext.getContext().getAssets()) == 0;
            if (!registered) {
                Log.i(TAG, "register 实例分割 fail, mRegisterOption = " + registerOption);
            }
            if (debug) {
                MTInstanceSegmentOption instanceOption = (MTInstanceSegmentOption) registerOption;
                Log.i(TAG, "registerModule: 注册实例分割检测！ instanceOption = " + instanceOption.option + " isRegisterSuccess = " + registered);
            }
        }
        return registered;
    }

    @Override
    public boolean unregister() {
        // Returns false with no engine call when nothing is registered. With a null engine it also
        // returns false and leaves both flags as they were.
        if (!registered) {
            return false;
        }
        boolean isUnRegisterSuccess = false;
        if (engine != null) {
            isUnRegisterSuccess = engine.unregisterModule(13) == 0;
            if (!isUnRegisterSuccess) {
                Log.e(TAG, "unregister 实例分割 fail, mRegisterOption = " + registerOption);
            }
            if (debug) {
                MTInstanceSegmentOption instanceOption = (MTInstanceSegmentOption) registerOption;
                Log.i(TAG, "unregisterModule: 注销实例分割！ Option = " + instanceOption.option + " isUnRegisterSuccess = " + isUnRegisterSuccess);
            }
            // After a successful unregister the next register calls the engine again; after a
            // failed one it returns the cached state.
            registered = !isUnRegisterSuccess;
            optionChanged = isUnRegisterSuccess;
        }
        return isUnRegisterSuccess;
    }

    @Override
    protected void syncToDetect() {
        if (registerOption instanceof MTInstanceSegmentOption) {
            MTInstanceSegmentOption instanceSegmentOption = (MTInstanceSegmentOption) registerOption;
            // Bits are only ORed in, so this never clears a bit already set in the shared
            // DetectOptions value, even when bit 0 is off here.
            DetectOptions.instanceSegmentOption.option = DetectOptions.instanceSegmentOption.option | instanceSegmentOption.option;
            if (debug) {
                Log.e(TAG, "syncRegisterToDetect:同步注册实例分割 option = " + Long.toBinaryString(DetectOptions.instanceSegmentOption.option) + ",registerOption.option = " + Long.toBinaryString(instanceSegmentOption.option));
            }
        }
    }
}
