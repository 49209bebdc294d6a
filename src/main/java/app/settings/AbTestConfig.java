/*
 * Keeps A/B-test flags and a locally supplied config string in one preferences store named
 * setting_abtest, reached only through static methods that share one lazily created instance.
 * Pull-test, apply-test and score flags are stored per variant by appending the int which to a key
 * prefix, so TYPE_FIRST, TYPE_SECOND and TYPE_THIRD each get their own key. Every getter returns
 * its fallback (empty string or false) on a null context, and every setter then does nothing. The
 * three per-variant setters can only write true; only setUseLocal stores a caller-chosen value.
 */
package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

/**
 * AB测试配置文件
 */
public class AbTestConfig extends SharedPrefStore {

    /**
     * Store name passed to the SharedPrefStore constructor; changing it points every key below at
     * a different store.
     */
    private static final String PREF_NAME = "setting_abtest";

    private static final String USE_LOCAL_KEY = "KEY_USE_LOCAL";

    /**
     * 用于读取自定义abtest配置文件
     */
    private static final String LOCAL_CONFIG_KEY = "KEY_LOCAL_CONFIG";

    /**
     * Prefix for per-variant keys: with which = 1 the key becomes KEY_PULL_TEST_SUFFIX_1.
     */
    private static final String PULL_TEST_SUFFIX_KEY = "KEY_PULL_TEST_SUFFIX_";

    private static final String APPLY_TEST_SUFFIX_KEY = "KEY_APPLY_TEST_SUFFIX_";

    private static final String SCORE_SUFFIX_KEY = "KEY_S_SCORE_SUFFIX_";

    public static final int TYPE_FIRST = 0;

    public static final int TYPE_SECOND = 1;

    public static final int TYPE_THIRD = 2;

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AbTestConfig instance;

    private AbTestConfig(Context context) {
        super(context, PREF_NAME);
    }

    /**
     * The unlocked check skips the lock once the instance exists, and the locked re-check stops
     * two threads that both saw null from each building one. The context of the first call is the
     * one kept; later contexts are ignored.
     */
    private static AbTestConfig getInstance(Context context) {
        // Each method opens with ANRTrace.e and closes with ANRTrace.a using the same number, and
        // every early return calls ANRTrace.a first so the pair stays matched.
        ANRTrace.e(22748);
        if (instance == null) {
            synchronized (AbTestConfig.class) {
                if (instance == null) {
                    instance = new AbTestConfig(context);
                }
            }
        }
        ANRTrace.a(22748);
        return instance;
    }

    public static String getLocalConfig(Context context) {
        ANRTrace.e(22751);
        // A null context returns the empty-string fallback before getInstance is reached, so no
        // instance is built from a null context.
        if (context == null) {
            ANRTrace.a(22751);
            return "";
        }
        String temp = getInstance(context).getString2(LOCAL_CONFIG_KEY, "");
        ANRTrace.a(22751);
        return temp;
    }

    public static boolean isScoreShown(Context context, int which) {
        ANRTrace.e(22757);
        if (context == null) {
            ANRTrace.a(22757);
            return false;
        }
        // Any int is accepted as which; for example TYPE_SECOND reads KEY_S_SCORE_SUFFIX_1, and a
        // variant that was never set reads the false default.
        boolean temp = getInstance(context).getBoolean2(SCORE_SUFFIX_KEY + which, false);
        ANRTrace.a(22757);
        return temp;
    }

    public static boolean isApplyTestEnabled(Context context, int which) {
        ANRTrace.e(22755);
        if (context == null) {
            ANRTrace.a(22755);
            return false;
        }
        boolean temp = getInstance(context).getBoolean2(APPLY_TEST_SUFFIX_KEY + which, false);
        ANRTrace.a(22755);
        return temp;
    }

    public static boolean isPullTestEnabled(Context context, int which) {
        ANRTrace.e(22753);
        if (context == null) {
            ANRTrace.a(22753);
            return false;
        }
        boolean temp = getInstance(context).getBoolean2(PULL_TEST_SUFFIX_KEY + which, false);
        ANRTrace.a(22753);
        return temp;
    }

    public static boolean isUseLocal(Context context) {
        ANRTrace.e(22749);
        if (context == null) {
            ANRTrace.a(22749);
            return false;
        }
        boolean temp = getInstance(context).getBoolean2(USE_LOCAL_KEY, false);
        ANRTrace.a(22749);
        return temp;
    }

    public static void setLocalConfig(Context context, String config) {
        ANRTrace.e(22752);
        if (context == null) {
            ANRTrace.a(22752);
            return;
        }
        getInstance(context).putString2(LOCAL_CONFIG_KEY, config);
        ANRTrace.a(22752);
    }

    /**
     * Always writes true for this variant; no method here writes false back to these per-variant
     * keys.
     */
    public static void setScoreShown(Context context, int which) {
        ANRTrace.e(22758);
        if (context == null) {
            ANRTrace.a(22758);
            return;
        }
        getInstance(context).putBoolean2(SCORE_SUFFIX_KEY + which, true);
        ANRTrace.a(22758);
    }

    public static void setApplyTestEnabled(Context context, int which) {
        ANRTrace.e(22756);
        if (context == null) {
            ANRTrace.a(22756);
            return;
        }
        getInstance(context).putBoolean2(APPLY_TEST_SUFFIX_KEY + which, true);
        ANRTrace.a(22756);
    }

    public static void setPullTestEnabled(Context context, int which) {
        ANRTrace.e(22754);
        if (context == null) {
            ANRTrace.a(22754);
            return;
        }
        getInstance(context).putBoolean2(PULL_TEST_SUFFIX_KEY + which, true);
        ANRTrace.a(22754);
    }

    /**
     * Stores the given value, so this is the one flag here that can be switched both on and off.
     */
    public static void setUseLocal(Context context, boolean isUseLocal) {
        ANRTrace.e(22750);
        if (context == null) {
            ANRTrace.a(22750);
            return;
        }
        getInstance(context).putBoolean2(USE_LOCAL_KEY, isUseLocal);
        ANRTrace.a(22750);
    }

}
