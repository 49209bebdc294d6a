package com.renvozo.libmtsns.framwork.activity;

import com.renvozo.libmtsns.share.error.ShareError;

/**
 * Hears one share platform action (login, share, …) by its action code: started, its progress,
 * and its result (a ShareError with code 0 for success).
 */
public interface PlatformListener {

    /**
     * onStep, onProgress and onError only forward to the onAction* methods, so overriding the
     * onAction* methods alone catches every event. Overriding an on* method skips its onAction*
     * twin.
     */
    default void onStep(PlatformBase platform, int action) {
        onActionStart(platform, action);
    }

    default void onProgress(PlatformBase platform, int action, int progress) {
        onActionProgress(platform, action, progress);
    }

    default void onError(PlatformBase platform, int action, ShareError error, Object... result) {
        onActionResult(platform, action, error, result);
    }

    default void onActionStart(PlatformBase platform, int action) {
    }

    default void onActionProgress(PlatformBase platform, int action, int progress) {
    }

    default void onActionResult(PlatformBase platform, int action, ShareError error, Object... result) {
    }
}
