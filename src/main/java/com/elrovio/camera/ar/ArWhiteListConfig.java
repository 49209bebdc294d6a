package com.elrovio.camera.ar;

import app.core.context.AppContext;

import com.elrovio.util.common.SharedPrefStore;

/**
 * The online ARCore white list's answer for this device, kept in the "ar_white_list" preferences so
 * that it holds offline too. A device the online list has not admitted reads false.
 */
public final class ArWhiteListConfig {
    private static final String SP_NAME = "ar_white_list";
    private static final String KEY_IN_WHITE_LIST = "in_white_list";

    private static volatile ArWhiteListConfig instance;

    private ArWhiteListConfig() {
    }

    /**
     * Double-checked locking; volatile on instance makes the fully built object visible to the
     * other threads.
     */
    public static ArWhiteListConfig getInstance() {
        if (instance == null) {
            synchronized (ArWhiteListConfig.class) {
                if (instance == null) {
                    instance = new ArWhiteListConfig();
                }
            }
        }
        return instance;
    }

    public boolean isInWhiteList() {
        // Read from preferences on every call, so a newly stored answer shows at once; false while
        // nothing is stored.
        return SharedPrefStore.readBooleanOr(AppContext.getContext(), SP_NAME, KEY_IN_WHITE_LIST, false);
    }
}
