/*
 * Keeps the guide count in one lazily created preferences store named by CONFIG_NAME. getInstance
 * builds it on first use from the application context, and both accessors go through it.
 */
package app.galdarix;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.application.BaseApplication;

/**
 * How many times the AI beauty guide has been confirmed; the guide is shown while the count is 0.
 */
public class GaldaRixConfig extends SharedPrefStore {

    private static final String CONFIG_NAME = "galdarix_config";

    private static final String GUIDE_COUNT_KEY = "KEY_GUIDE_COUNT";

    private static GaldaRixConfig instance;

    private GaldaRixConfig(Context context) {
        super(context, CONFIG_NAME);
    }

    private static synchronized GaldaRixConfig getInstance() {
        if (instance == null) {
            instance = new GaldaRixConfig(BaseApplication.getAppContext());
        }
        return instance;
    }

    public static int getCount() {
        return getInstance().getInt2(GUIDE_COUNT_KEY, 0);
    }

    /**
     * Synchronized on the class, like getInstance, so two increments run one after the other and
     * cannot both read the same old count and write the same new one.
     */
    public static synchronized void incrementCount() {
        getInstance().putInt2(GUIDE_COUNT_KEY, getCount() + 1);
    }
}
