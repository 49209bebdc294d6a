package app.network;

import android.text.TextUtils;

import java.io.File;

/**
 * Text checks of the ad SDK's players.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Non-empty and not only blanks. */
    public static boolean isValid(String text) {
        // "  " fails here, though isNotEmpty accepts it.
        return text != null && text.trim().length() > 0;
    }

    public static boolean fileExists(String path) {
        // Blank paths never reach the file system. A directory also passes.
        return isValid(path) && new File(path).exists();
    }
}
