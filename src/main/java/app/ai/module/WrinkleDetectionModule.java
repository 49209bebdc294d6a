/*
 * Maps five Boolean switches to separate bits of one wrinkle detection option and registers that
 * option with the engine. Each setConfig key owns one bit. Four of the keys also set a matching
 * model type field, and any real bit change marks optionChanged. register sends the whole option
 * to the engine only while optionChanged is set, and unregister releases the module. syncToDetect
 * ORs the bits into the shared DetectOptions wrinkle option and writes fixed eye dilation values
 * there.
 */
package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule.MTWrinkleDetectionOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import app.core.context.AppContext;

/**
 * 皱纹检测模块
 *
 */
public class WrinkleDetectionModule extends BaseAiModule {
    public static final String TAG = WrinkleDetectionModule.class.getSimpleName() + "_mtai";
    /**
     * Each key below controls one option bit. Callers must pass the exact string together with a
     * Boolean value.
     */
    public static final String foreheadEnableKey = "wrinkleSegmentForeheadEnable";
    public static final String eyeEnableKey = "wrinkleSegmentEyeEnable";
    public static final String nasoEnableKey = "wrinkleSegmentNasoEnable";
    public static final String neckEnableKey = "wrinkleSegmentNeckEnable";
    public static final String outsideSkinEnableKey = "wrinkleSegmentOutsideSkinEnable";

    /**
     * One option object holds all five region bits, so each setConfig call changes it in place and
     * leaves the other bits alone.
     */
    public WrinkleDetectionModule(MeituAiEngine engine, int type, MTAiEngineEnableOption enableOption) {
        super(engine, type, enableOption);
        registerOption = new MTWrinkleDetectionOption();
    }

    @Override
    @Deprecated
    public void onFlagChanged(String flag, boolean value) {

    }

    @Override
    public void setConfig(String key, Object value) {
        // option bits: 1 forehead, 2 eye, 4 naso, 8 neck, 0x20 outside skin
        if (foreheadEnableKey.contentEquals(key) && value instanceof Boolean) {
            boolean foreheadEnable = (boolean) value;
            if (registerOption instanceof MTWrinkleDetectionOption) {
                MTWrinkleDetectionOption option = (MTWrinkleDetectionOption) registerOption;
                // The model type is written as 1 whenever this key arrives with a Boolean, before
                // the change check. That includes disabling and unchanged values, and the write
                // alone does not mark optionChanged.
                option.foreheadModelType = 1;
                boolean lastEnable = (option.option & 1L) != 0L;
                // Example: with option 0b0011 (forehead and eye) and forehead false, the result is
                // 0b0011 & ~1 = 0b0010, and optionChanged becomes true.
                if (foreheadEnable != lastEnable) {
                    if (foreheadEnable) {
                        option.option = option.option | 1L;
                    } else {
                        option.option = option.option & ~1L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 皱纹检测 额头 开关变化：" + lastEnable + " ----> " + foreheadEnable);
                    }
                    optionChanged = true;
                }
            }
        }
        // These are separate if blocks, not else-if. Because the five key strings differ, one call
        // matches at most one block and changes at most one bit.
        if (eyeEnableKey.contentEquals(key) && value instanceof Boolean) {
            boolean eyeEnable = (boolean) value;
            if (registerOption instanceof MTWrinkleDetectionOption) {
                MTWrinkleDetectionOption option = (MTWrinkleDetectionOption) registerOption;
                // As with the forehead branch, eyeModelType is written whenever this key comes
                // with a Boolean, whether or not bit 2 changes.
                option.eyeModelType = 1;
                boolean lastEnable = (option.option & 2L) != 0L;
                if (eyeEnable != lastEnable) {
                    if (eyeEnable) {
                        option.option = option.option | 2L;
                    } else {
                        option.option = option.option & ~2L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 皱纹检测 眼睛 开关变化：" + lastEnable + " ----> " + eyeEnable);
                    }
                    optionChanged = true;
                }
            }
        }
        if (nasoEnableKey.contentEquals(key) && value instanceof Boolean) {
            boolean nasoEnable = (boolean) value;
            if (registerOption instanceof MTWrinkleDetectionOption) {
                MTWrinkleDetectionOption option = (MTWrinkleDetectionOption) registerOption;
                option.nasoModelType = 1;
                boolean lastEnable = (option.option & 4L) != 0L;
                // Example: with option 0b0010 and naso true, the result is 0b0010 | 4 = 0b0110.
                if (nasoEnable != lastEnable) {
                    if (nasoEnable) {
                        option.option = option.option | 4L;
                    } else {
                        option.option = option.option & ~4L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 皱纹检测 法令纹 开关变化：" + lastEnable + " ----> " + nasoEnable);
                    }
                    optionChanged = true;
                }
            }
        }
        if (neckEnableKey.contentEquals(key) && value instanceof Boolean) {
            boolean neckEnable = (boolean) value;
            if (registerOption instanceof MTWrinkleDetectionOption) {
                MTWrinkleDetectionOption option = (MTWrinkleDetectionOption) registerOption;
                // neckModelType is set to 1 on every Boolean for this key, and bit 8 then follows
                // the value.
                option.neckModelType = 1;
                boolean lastEnable = (option.option & 8L) != 0L;
                if (neckEnable != lastEnable) {
                    if (neckEnable) {
                        option.option = option.option | 8L;
                    } else {
                        option.option = option.option & ~8L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 皱纹检测 颈部 开关变化：" + lastEnable + " ----> " + neckEnable);
                    }
                    optionChanged = true;
                }
            }
        }
        // Outside-skin segmentation uses bit 0x20 and writes no model type field. Bit 0x10 lies
        // between the neck and outside-skin bits and is never touched by setConfig.
        if (outsideSkinEnableKey.contentEquals(key) && value instanceof Boolean) {
            boolean outsideSkinEnable = (boolean) value;
            if (registerOption instanceof MTWrinkleDetectionOption) {
                MTWrinkleDetectionOption option = (MTWrinkleDetectionOption) registerOption;
                boolean lastEnable = (option.option & 0x20L) != 0L;
                if (outsideSkinEnable != lastEnable) {
                    if (outsideSkinEnable) {
                        // Example: with option 0x0F (all four regions) and outside skin true, the
                        // result is 0x0F | 0x20 = 0x2F.
                        option.option = option.option | 0x20L;
                    } else {
                        option.option = option.option & ~0x20L;
                    }
                    if (debug) {
                        Log.i(TAG, "setEngineConfig: 皱纹检测 外部皮肤分割 开关变化：" + lastEnable + " ----> " + outsideSkinEnable);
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
        // While optionChanged is false, the cached registered value comes back without an engine
        // call. register never clears the flag, so while it stays true every call re-registers
        // with the current bits.
        if (!optionChanged) {
            return registered;
        }
        // Without an engine, registered keeps its previous value and is returned unchanged.
        if (engine != null) {
            // engine module id 31: wrinkle detection
            registered = engine.registerModule(31, registerOption, AppContext.getContext().getAssets()) == 0;
            if (!registered) {
                Log.i(TAG, "register 皱纹检测 fail, mRegisterOption = " + registerOption);
            }
            if (debug) {
                MTWrinkleDetectionOption unifyOption = (MTWrinkleDetectionOption) registerOption;
                Log.i(TAG, "registerModule: 注册皱纹检测！ Option = " + unifyOption.option + " isRegisterSuccess = " + registered);
            }
        }
        return registered;
    }

    @Override
    public boolean unregister() {
        // Nothing to release: the engine is not called, and false tells the caller nothing was
        // unregistered.
        if (!registered) {
            return false;
        }
        boolean isUnRegisterSuccess = false;
        // With a null engine, the flags are left untouched and false is returned, so the module
        // still counts as registered.
        if (engine != null) {
            isUnRegisterSuccess = engine.unregisterModule(31) == 0;
            if (!isUnRegisterSuccess) {
                Log.e(TAG, "unregister 皱纹检测 fail, mRegisterOption = " + registerOption);
            }
            if (debug) {
                MTWrinkleDetectionOption unifyOption = (MTWrinkleDetectionOption) registerOption;
                Log.i(TAG, "unregisterModule: 注销皱纹检测！ Option = " + unifyOption.option + " isUnRegisterSuccess = " + isUnRegisterSuccess);
            }
            // After a successful unregister the next register call registers again; otherwise
            // register returns the cached state until a bit changes again.
            registered = !isUnRegisterSuccess;
            optionChanged = isUnRegisterSuccess;
        }
        return isUnRegisterSuccess;
    }

    @Override
    protected void syncToDetect() {
        if (registerOption instanceof MTWrinkleDetectionOption) {
            MTWrinkleDetectionOption unifyOption = (MTWrinkleDetectionOption) registerOption;
            // Bits are merged with OR only. Turning a region off here does not remove its bit from
            // the shared DetectOptions value.
            DetectOptions.wrinkleDetectionOption.option = DetectOptions.wrinkleDetectionOption.option | unifyOption.option;
            // Both eye dilation values are overwritten with 4 on every sync, whatever bits are
            // set, and they replace anything written there before.
            DetectOptions.wrinkleDetectionOption.dilationEyeLeft = 4;
            DetectOptions.wrinkleDetectionOption.dilationEyeRight = 4;
            if (debug) {
                Log.e(TAG, "syncRegisterToDetect:同步注册 皱纹检测 option = " + Long.toBinaryString(DetectOptions.wrinkleDetectionOption.option) + ",registerOption.option = " + Long.toBinaryString(unifyOption.option));
            }
        }
    }
}
