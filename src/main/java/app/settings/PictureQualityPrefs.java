package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;

import app.core.context.AppContext;

/**
 * The quality photos are saved in (settings, image quality): 0 high, 1 perfect, 2 4K, 3 super;
 * each level is a longest picture side. Which levels a device is offered follows its device
 * level (0 low … 3 top), as the server rates it (AppSettings.getOnlineDeviceLevel).
 */
public class PictureQualityPrefs extends SharedPrefStore {

    public static final int QUALITY_HIGH = 0;
    public static final int QUALITY_PERFECT = 1;
    public static final int QUALITY_4K = 2;
    public static final int QUALITY_SUPER = 3;

    private static final String CONFIG_NAME = "PICTURE_QUALITY";
    private static final String KEY_PICTURE_QUALITY = "KEY_PICTURE_QUALITY";

    /** Longest picture side, in pixels, of each level. */
    private static final int[] SIDES = {1920, 2560, 3840, 4096};

    private static PictureQualityPrefs instance;

    public PictureQualityPrefs(Context context, String name) {
        super(context, name);
    }

    /**
     * One store per process, on the application context of whichever caller comes first.
     */
    private static SharedPrefStore prefs(Context context) {
        synchronized (PictureQualityPrefs.class) {
            if (instance == null) {
                instance = new PictureQualityPrefs(context.getApplicationContext(), CONFIG_NAME);
            }
            return instance;
        }
    }

    public static int getDeviceLevel() {
        return AppSettings.getOnlineDeviceLevel(AppContext.getContext());
    }

    /** Low devices start at high quality, the others at perfect. */
    private static int getDefaultQuality() {
        // Negative device levels count as low too.
        return getDeviceLevel() <= 0 ? QUALITY_HIGH : QUALITY_PERFECT;
    }

    public static int getPictureQuality(Context context) {
        // The default is worked out on every read, so until a level is saved it follows the device
        // level as the server rates it now.
        int level = prefs(context).getInt2(KEY_PICTURE_QUALITY, getDefaultQuality());
        // A stored value outside 0..3 falls back to the default rather than being passed on.
        return level < QUALITY_HIGH || level > QUALITY_SUPER ? getDefaultQuality() : level;
    }

    public static int getSavedPictureQuality(Context context) {
        return getPictureQuality(context);
    }

    public static void setPictureQuality(Context context, int level) {
        // Any int is stored as given; reading turns an out-of-range one back into the default.
        prefs(context).putInt2(KEY_PICTURE_QUALITY, level);
    }

    public static int getQualityLevel() {
        return getPictureQuality(AppContext.getContext());
    }

    /** The longest side of a picture of this level. */
    public static int getPreferredSize(int level) {
        // Levels outside 0..3 are clamped: -1 gives 1920, 7 gives 4096.
        return SIDES[Math.max(QUALITY_HIGH, Math.min(QUALITY_SUPER, level))];
    }

    public static int getPreviewSide(int level) {
        return getPreferredSize(level);
    }

    /** The longest side of a picture saved at the chosen quality. */
    public static int getPictureSize(Context context) {
        return getPreferredSize(getPictureQuality(context));
    }

    public static int getImageQuality() {
        return getPictureSize(AppContext.getContext());
    }

    /** Pictures are shown no larger than they are saved. */
    public static int getDisplaySizeLimit() {
        return getPictureSize(AppContext.getContext());
    }
}
