package com.elrovio.camera;

/**
 * Listener of the camera mode tab strip (modes: 0 photo, 2 and 3 the other capture modes, as set
 * by CameraModeTab).
 */
public interface CameraModeSwitchListener {

    /**
     * The selected mode changed from oldMode to newMode; needAnim is true when the change came
     * from the user and the screen should animate to it.
     */
    void onModeSwitch(int oldMode, int newMode, boolean needAnim);

    /** True while switching must not happen (e.g. during capture); taps on the tabs are ignored. */
    boolean isModeSwitchBlocked();

    /** Same as {@link #onModeSwitch}; the name the tab strip uses. */
    default void onCameraModeSwitch(int oldMode, int newMode, boolean notify) {
        onModeSwitch(oldMode, newMode, notify);
    }

    /** Same as {@link #isModeSwitchBlocked}; the name the tab strip uses. */
    default boolean isSwitchLocked() {
        return isModeSwitchBlocked();
    }
}
