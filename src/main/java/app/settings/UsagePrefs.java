package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;

/**
 * How the user has used the app, for the rating prompt: whether it is due, and how often they
 * saved and shared since it was last reset.
 */
public class UsagePrefs extends SharedPrefStore {

    private static final String CONFIG_NAME = "USAGE";
    private static final String KEY_PRAISE_DIALOG_NEEDED = "KEY_PRAISE_DIALOG_NEEDED";
    private static final String KEY_OPEN_SAVE_AND_SHARE_COUNT = "KEY_OPEN_SAVE_AND_SHARE_COUNT";

    private static UsagePrefs instance;

    public UsagePrefs(Context context, String name) {
        super(context, name);
    }

    /**
     * One store per process, made from the application context so no activity is held past its
     * life.
     */
    private static UsagePrefs prefs(Context context) {
        synchronized (UsagePrefs.class) {
            if (instance == null) {
                instance = new UsagePrefs(context.getApplicationContext(), CONFIG_NAME);
            }
            return instance;
        }
    }

    public static void setPraiseDialogNeeded(Context context, boolean needed) {
        prefs(context).putBoolean2(KEY_PRAISE_DIALOG_NEEDED, needed);
    }

    /**
     * The count is stored as given; resetting it is up to the caller.
     */
    public static void setOpenSaveAndShareCount(Context context, int count) {
        prefs(context).putInt2(KEY_OPEN_SAVE_AND_SHARE_COUNT, count);
    }
}
