package com.renvozo.pushkit;

/**
 * Told when the device stops allowing (or allows again) some kind of push work: waking other
 * apps (state 1) or showing light pushes (state 2). PushControl clears what that state forbids.
 */
public interface PushStateHandler {

    /**
     * Both defaults below route here, so an implementer needs only this method.
     */
    void onPushStateChanged(int state);

    default void setState(int state) {
        onPushStateChanged(state);
    }

    /** A light push could not be shown; the state it reports is applied. */
    default void onLightPushError(int state) {
        onPushStateChanged(state);
    }
}
