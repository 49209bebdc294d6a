package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;

import java.util.Map;
import java.util.WeakHashMap;

import app.core.context.AppContext;

/**
 * The engine's hand module (module 1), shared by the gesture and the keypoint abilities: both modules of
 * one manager switch their bits in the same hand option, which is registered with the engine as a whole.
 */
public abstract class HandBaseModule extends BaseAiModule {
    private static final String TAG = "HandBaseModule_mtai";
    private static final int MODULE_HAND = 1;

    /** One hand option per manager, found through the manager's shared detect option. */
    private static final Map<MTAiEngineEnableOption, MTHandOption> sharedOptions = new WeakHashMap<>();

    protected HandBaseModule(MeituAiEngine engine, int aiType, MTAiEngineEnableOption detectOption) {
        super(engine, aiType, detectOption);
        // Modules may be built on different threads, and WeakHashMap is not synchronized.
        synchronized (sharedOptions) {
            // The weak key lets an entry go once nothing else holds that manager's detect option.
            MTHandOption option = sharedOptions.get(detectOption);
            if (option == null) {
                option = new MTHandOption();
                sharedOptions.put(detectOption, option);
            }
            // Gesture and keypoint modules of one manager get the same MTHandOption, so a bit set
            // by one is registered by the other too.
            registerOption = option;
        }
    }

    @Override
    public boolean register() {
        // Nothing changed: returns the last outcome without calling the engine.
        if (!dirty) return registered;
        // Without an engine, dirty stays set, so a later call tries again.
        if (engine != null) {
            // The engine returns 0 on success.
            registered = engine.registerModule(MODULE_HAND, registerOption, AppContext.getContext().getAssets()) == 0;
            // Failures are always logged; successes only with debug logging.
            if (!registered || debugEnabled) {
                Log.i(TAG, "register hand option = " + Long.toBinaryString(registerOption.option) + " success = " + registered);
            }
            dirty = false;
        }
        return registered;
    }

    @Override
    public boolean unregister() {
        // Unregistering a module that isn't registered changes nothing and returns false.
        if (!registered || engine == null) return false;
        boolean success = engine.unregisterModule(MODULE_HAND) == 0;
        if (!success) {
            Log.e(TAG, "unregister hand fail, option = " + registerOption);
        }
        // Reset even when the engine call failed, so the next register registers again.
        registered = false;
        dirty = true;
        return success;
    }

    @Override
    protected void syncRegisterToDetect() {
        // Only the mode bits and the hand count are copied; other fields of the detect option's
        // hand option keep their values.
        if (enableOption != null && registerOption instanceof MTHandOption) {
            MTHandOption handOption = (MTHandOption) registerOption;
            enableOption.handOption.option = handOption.option;
            enableOption.handOption.maxHandNum = handOption.maxHandNum;
        }
    }
}
