package app.network;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen as the ad server is told of it.
 */
public final class ScreenInfo {
    private ScreenInfo() {
    }

    /** "width*height" in pixels. */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels of the current configuration: 1080 wide by 2340 high gives "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
