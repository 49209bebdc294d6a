package com.elrovio.util.notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.Nullable;

/**
 * Adapts activities to a display cutout: picks the way this device tells about its notch
 * (the platform API from Android 9, Vivo's feature check, or the framework's cutout resource) and
 * remembers whether the screen has one once an activity has been adapted.
 */
public final class NotchHelper {

    private static volatile NotchHelper instance;

    private final NotchStrategy strategy;
    @Nullable
    private Boolean notchScreen;

    private NotchHelper() {
        // From Android 9, the platform API is used even on Vivo devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            strategy = new DisplayCutoutNotch();
        } else if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            strategy = new VivoNotch();
        } else {
            strategy = new ReflectiveNotch();
        }
    }

    /**
     * Double-checked locking; the volatile instance keeps another thread from seeing a half-built
     * helper.
     */
    public static NotchHelper getInstance() {
        if (instance == null) {
            synchronized (NotchHelper.class) {
                if (instance == null) {
                    instance = new NotchHelper();
                }
            }
        }
        return instance;
    }

    /** Lets the activity draw under the cutout and records whether there is one. */
    public void adaptNotch(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // Cutout mode is set on every call, before the window is asked about the cutout.
        strategy.enableCutoutMode(activity);
        Window window = activity.getWindow();
        // Without a window, the earlier answer stays.
        if (window != null) {
            notchScreen = strategy.hasCutout(window);
        }
    }

    public void adapt(@Nullable Activity activity) {
        adaptNotch(activity);
    }

    /** True when an adapted activity found a cutout; false before any was adapted. */
    public boolean isNotchScreen() {
        // null, meaning nothing has been adapted yet, reads as false.
        return notchScreen != null && notchScreen;
    }
}
