/*
 * Gives static access to a preference store that is created on first use and shared afterwards,
 * holding the last saved filter id and a cached smile-effect support flag. The support flag stays
 * -1 until initSmileEffectSupport stores 1 or 0, so isSmileEffectSupported reports false before
 * that call.
 */
package com.elrovio.easyeditor.faceedit;

import android.content.Context;

import com.elrovio.util.GlesCapability;
import com.elrovio.util.common.SharedPrefStore;
import app.settings.AppSettings;
import app.core.context.AppContext;

public class EditorConfig extends SharedPrefStore {

    public static final String CONFIG_NAME = "EasyEditor_Config";

    private static final String LAST_SAVE_FILTER_ID_KEY = "LAST_SAVE_FILTER_ID";
    private static final String SUPPORT_SMILE_EFFECT_KEY = "SUPPORT_SMILE_EFFECT";

    private static EditorConfig instance;

    private EditorConfig(Context context, String configName) {
        super(context, configName);
    }

    public static int getLastSaveFilterId() {
        // Returns 0 when no filter id has been saved yet.
        return getPrefs().getInt2(LAST_SAVE_FILTER_ID_KEY, 0);
    }

    private static SharedPrefStore getPrefs() {
        if (instance == null) {
            instance = new EditorConfig(AppContext.getContext(), CONFIG_NAME);
        }
        return instance;
    }

    public static boolean isSmileEffectSupported() {
        return getPrefs().getInt2(SUPPORT_SMILE_EFFECT_KEY, -1) == 1;
    }

    public static void initSmileEffectSupport() {
        // -1 means support has not been determined yet
        if (getPrefs().getInt2(SUPPORT_SMILE_EFFECT_KEY, -1) != -1) {
            return;
        }
        // Stores 1 only when both GL3 and float framebuffer support hold; if GL3 is unsupported
        // the framebuffer check is skipped and 0 is stored.
        getPrefs().putInt2(SUPPORT_SMILE_EFFECT_KEY, AppSettings.isGl3Supported(AppContext.getContext(), false) && GlesCapability.checkFloatFramebufferSupport() ? 1 : 0);
    }

    public static void setLastSaveFilterId(int filterID) {
        getPrefs().putInt2(LAST_SAVE_FILTER_ID_KEY, filterID);
    }
}
