package app.network;

import android.os.Build;
import android.text.TextUtils;

/**
 * Small checks of the ad SDK.
 */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** Whether the text is a non-empty run of digits (an ad position id). */
    public static boolean isOnlyDigits(String text) {
        // isDigitsOnly is true for "", so the empty check keeps an empty id out.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /** Drawing over other apps needs the user's permission from Android 6 on. */
    public static boolean isOverlayRestricted() {
        // Android 6 is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
