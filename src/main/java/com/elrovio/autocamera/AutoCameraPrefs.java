/*
 * Keeps the auto-camera screen's settings as typed values in one shared preference store named by
 * PREFS_NAME. Each static getter and setter reaches the store through getInstance, which builds a
 * single instance from the application context on first use, so callers need no setup and may call
 * in any order. Getters return a fixed default for any key not yet written, and each setter writes
 * one key through the base store's put methods.
 */
package com.elrovio.autocamera;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import app.core.context.AppContext;

public class AutoCameraPrefs extends SharedPrefStore {
    private static final String PREFS_NAME = "AUTO_CAMERA";
    private static final String KEY_FIRST_OPEN_GROUP_CAMERA = "IS_FIRST_OPEN_GROUP_CAMERA";
    private static final String KEY_COUNT_DOWN_TIME = "KEY_COUNT_DOWN_TIME";
    private static final String KEY_HEAD_SCALE_PROGRESS = "KEY_HEAD_SCALE_PROGRESS";
    private static final String KEY_BEAUTY_SWITCH = "KEY_BEAUTY_SWITCH";

    /**
     * Created lazily under the class lock in getInstance and never reset, so the context passed on
     * the first call is the only one ever used.
     */
    private static AutoCameraPrefs instance;

    /**
     * Returns -2 while KEY_COUNT_DOWN_TIME has never been written; setCountDownTime stores any int
     * without a range check.
     */
    public static int getCountDownTime() {
        ANRTrace.e(13415);
        int val = getInstance(AppContext.getContext()).getInt2(KEY_COUNT_DOWN_TIME, -2);
        ANRTrace.a(13415);
        return val;
    }

    /**
     * Defaults to 70 when nothing is saved; setHeadScaleProgress writes the same key with no range
     * check.
     */
    public static int getHeadScaleProgress() {
        ANRTrace.e(13418);
        int val = getInstance(AppContext.getContext()).getInt2(KEY_HEAD_SCALE_PROGRESS, 70);
        ANRTrace.a(13418);
        return val;
    }

    /**
     * Synchronizing on the class object makes the null check and the creation one atomic step, so
     * concurrent first calls still share one instance. The context argument matters only on the
     * first call.
     */
    private static SharedPrefStore getInstance(Context context) {
        synchronized (AutoCameraPrefs.class) {
            ANRTrace.e(13412);
            if (instance == null) {
                instance = new AutoCameraPrefs(context, PREFS_NAME);
            }
            ANRTrace.a(13412);
            return instance;
        }
    }

    public static boolean isBeautySwitchOn() {
        ANRTrace.e(13421);
        boolean val = getInstance(AppContext.getContext()).getBoolean2(KEY_BEAUTY_SWITCH, true);
        ANRTrace.a(13421);
        return val;
    }

    /**
     * Uses a literal key rather than a constant, so setAutoShortcutFirst must spell the identical
     * string or the two would read and write different entries. Defaults to true.
     */
    public static boolean isAutoShortcutFirst() {
        ANRTrace.e(13423);
        String key = "auto_shortcut_first";
        boolean val =  getInstance(AppContext.getContext()).getBoolean2(key, true);
        ANRTrace.a(13423);
        return val;
    }

    /**
     * Defaults to true, so it reports a first open until setFirstOpenGroupCamera(false) has been
     * stored.
     */
    public static boolean isFirstOpenGroupCamera() {
        ANRTrace.e(13413);
        boolean val = getInstance(AppContext.getContext()).getBoolean2(KEY_FIRST_OPEN_GROUP_CAMERA, true);
        ANRTrace.a(13413);
        return val;
    }

    /**
     * Unlike the other flags this one defaults to false, so the shortcut counts as not shown until
     * setShortcutShow(true) is called.
     */
    public static boolean isShortcutShow() {
        ANRTrace.e(13419);
        String key = "SHORTCUT_SHOW";
        boolean val = getInstance(AppContext.getContext()).getBoolean2(key, false);
        ANRTrace.a(13419);
        return val;
    }

    public static void setBeautySwitchOn(boolean val) {
        ANRTrace.e(13422);
        getInstance(AppContext.getContext()).putBoolean2(KEY_BEAUTY_SWITCH, val);
        ANRTrace.a(13422);
    }

    public static void setCountDownTime(int val) {
        ANRTrace.e(13416);
        getInstance(AppContext.getContext()).putInt2(KEY_COUNT_DOWN_TIME, val);
        ANRTrace.a(13416);
    }

    public static void setAutoShortcutFirst(boolean val) {
        ANRTrace.e(13424);
        String key = "auto_shortcut_first";
        getInstance(AppContext.getContext()).putBoolean2(key, val);
        ANRTrace.a(13424);
    }

    public static void setHeadScaleProgress(int val) {
        ANRTrace.e(13417);
        getInstance(AppContext.getContext()).putInt2(KEY_HEAD_SCALE_PROGRESS, val);
        ANRTrace.a(13417);
    }

    public static void setFirstOpenGroupCamera(boolean val) {
        ANRTrace.e(13414);
        getInstance(AppContext.getContext()).putBoolean2(KEY_FIRST_OPEN_GROUP_CAMERA, val);
        ANRTrace.a(13414);
    }

    public static void setShortcutShow(boolean val) {
        ANRTrace.e(13420);
        String key = "SHORTCUT_SHOW";
        getInstance(AppContext.getContext()).putBoolean2(key, val);
        ANRTrace.a(13420);
    }

    /**
     * Private so instances come only from getInstance, which always passes PREFS_NAME as the store
     * name.
     */
    private AutoCameraPrefs(Context context, String prefsName) {
        super(context, prefsName);
    }
}
