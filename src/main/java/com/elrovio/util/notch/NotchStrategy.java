package com.elrovio.util.notch;

import android.app.Activity;
import android.view.Window;

/**
 * How one kind of device tells about its display cutout (notch) and lets content extend into it.
 */
public abstract class NotchStrategy {

    /**
     * Whether this window's display has a cutout; getCutoutHeight gives 0 when it has none.
     */
    public abstract boolean hasCutout(Window window);

    /** Height of the cutout in px; 0 without one. */
    public abstract int getCutoutHeight(Window window);

    /** Lets the activity's content be laid out under the cutout. */
    public abstract void enableCutoutMode(Activity activity);
}
