/*
 * Stores one ripple-display flag in a preferences store named AlbumConfig, reached through a
 * lazily created instance that is guarded by a class lock.
 */
package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

public class AlbumConfig  extends SharedPrefStore {

    private static final String CONFIG_NAME = "AlbumConfig";

    private static final String SHOW_RIPPLE_KEY = "SHOW_RIPPLE";


    private static AlbumConfig instance;

    public AlbumConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Takes the lock on every call; the context of the first call is the one kept for the store.
     */
    private static SharedPrefStore getInstance(Context context) {
        synchronized (AlbumConfig.class) {
            ANRTrace.e(2436);
            if (instance == null) {
                instance = new AlbumConfig(context, CONFIG_NAME);
            }
            ANRTrace.a(2436);
            return instance;
        }
    }

    /**
     * 是否显示水波纹，默认为显示
     */
    public static boolean isShowRipple(Context context) {
        ANRTrace.e(2437);
        if (context == null) {
            ANRTrace.a(2437);
            return false;
        }
        // The stored default is true, but a null context returns false, so the two fallbacks
        // differ.
        boolean temp =getInstance(context).getBoolean2(SHOW_RIPPLE_KEY, true);
        ANRTrace.a(2437);
        return temp;
    }

    public static void setShowRipple(Context context, boolean needShow) {
        ANRTrace.e(2438);
        if (context == null) {
            ANRTrace.a(2438);
            return;
        }
        getInstance(context).putBoolean2(SHOW_RIPPLE_KEY, needShow);
        ANRTrace.a(2438);
    }

}
