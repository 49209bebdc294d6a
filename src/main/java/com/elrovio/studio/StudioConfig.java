/*
 * Static facade over one shared-preferences store named `Studio_Config` holding guide and tip
 * flags, draft and AI-segment switches, and a custom sticker id counter. Every accessor goes
 * through `getPrefs`, which creates the store on first use from the application context.
 */
package com.elrovio.studio;

import android.content.Context;

import androidx.annotation.IntDef;

import com.elrovio.util.common.SharedPrefStore;

import app.settings.AppSettings;
import app.core.context.AppContext;

public class StudioConfig extends SharedPrefStore {
    private StudioConfig(Context context, String spName) {
        super(context, spName);
    }

    public static final String PREF_NAME = "Studio_Config";
    private static final String KEY_HAS_CLICK_MULTI_FACE = "HAS_CLICK_MULTI_FACE";
    private static final String KEY_HAS_SHOW_MAKEUP_GUIDE = "HAS_SHOW_MAKEUP_GUIDE";
    private static final String KEY_HAS_SHOW_TONE_GUIDE = "HAS_SHOW_TONE_GUIDE";
    private static final String KEY_HAS_SHOW_SHAPE_GUIDE = "HAS_SHOW_SHAPE_GUIDE";
    private static final String KEY_HAS_SHOW_STICKER_GUIDE = "HAS_SHOW_STICKER_GUIDE";
    private static final String KEY_STICKER_ENTERED = "STICKER_ENTERED";
    private static final String KEY_CUSTOM_STICKER_ID = "CUSTOM_STICKER_ID";
    private static final String KEY_HAS_SHOW_STUDIO_OPT_TIPS = "HAS_SHOW_STUDIO_OPT_TIPS";
    private static final String KEY_IS_NEED_DELETE_DRAFT = "IS_NEED_DELETE_DRAFT";
    private static final String KEY_IS_NEED_IMAGE_STYLE_GUIDE = "IS_NEED_IMAGE_STYLE_GUIDE";

    public static int nextCustomStickerId() {
        // Returns the stored counter, then stores counter plus one. With nothing stored, the first
        // call returns 300000000 and the next returns 300000001.
        int id = getPrefs().getInt2(KEY_CUSTOM_STICKER_ID, 300000000);
        getPrefs().putInt2(KEY_CUSTOM_STICKER_ID, id + 1);
        return id;
    }

    private static StudioConfig instance;

    private static SharedPrefStore getPrefs() {
        // Lazily created on first call; every later call reuses the same instance.
        if (instance == null) {
            instance = new StudioConfig(AppContext.getContext(), PREF_NAME);
        }
        return instance;
    }

    public static boolean hasClickedMultiFace() {
        return getPrefs().getBoolean2(KEY_HAS_CLICK_MULTI_FACE, false);
    }

    public static boolean hasShownMakeupGuide() {
        // While the key is unset, the default is the current result of `AppSettings.isNewUser`;
        // once a setter writes the key, the stored value wins.
        return getPrefs().getBoolean2(KEY_HAS_SHOW_MAKEUP_GUIDE, AppSettings.isNewUser(AppContext.getContext()));
    }

    public static boolean hasShownShapeGuide() {
        return getPrefs().getBoolean2(KEY_HAS_SHOW_SHAPE_GUIDE, AppSettings.isNewUser(AppContext.getContext()));
    }

    public static boolean hasShownStickerGuide() {
        return getPrefs().getBoolean2(KEY_HAS_SHOW_STICKER_GUIDE, AppSettings.isNewUser(AppContext.getContext()));
    }

    /**
     * 是否提示过某个 Studio 引导Tip
     */
    public static boolean hasShownStudioOptTip(@OptTipType int type) {
        // Each tip type gets its own key by appending the number, e.g. `TIP_ONE` reads
        // `HAS_SHOW_STUDIO_OPT_TIPS1`.
        return getPrefs().getBoolean2(KEY_HAS_SHOW_STUDIO_OPT_TIPS + type, false);
    }

    public static boolean hasShownToneGuide() {
        return getPrefs().getBoolean2(KEY_HAS_SHOW_TONE_GUIDE, AppSettings.isNewUser(AppContext.getContext()));
    }

    public static boolean isAiSegment() {
        // The key is a literal string here and in `setAiSegment`; both must match.
        return getPrefs().getBoolean2("ai_segment", false);
    }

    public static boolean isNeedDeleteDraft() {
        return getPrefs().getBoolean2(KEY_IS_NEED_DELETE_DRAFT, false);
    }

    public static boolean isNeedImageStyleGuide() {
        // Unlike the other flags, this defaults to true when unset.
        return getPrefs().getBoolean2(KEY_IS_NEED_IMAGE_STYLE_GUIDE, true);
    }

    public static void setAiSegment(boolean aiSegment) {
        getPrefs().putBoolean2("ai_segment", aiSegment);
    }

    public static void setClickedMultiFace(boolean value) {
        getPrefs().putBoolean2(KEY_HAS_CLICK_MULTI_FACE, value);
    }

    public static void setShownMakeupGuide(boolean value) {
        getPrefs().putBoolean2(KEY_HAS_SHOW_MAKEUP_GUIDE, value);
    }

    public static void setShownShapeGuide(boolean value) {
        getPrefs().putBoolean2(KEY_HAS_SHOW_SHAPE_GUIDE, value);
    }

    public static void setShownStickerGuide(boolean value) {
        getPrefs().putBoolean2(KEY_HAS_SHOW_STICKER_GUIDE, value);
    }

    /** Marks that the sticker tab has been opened. */
    public static void setStickerEntered(boolean value) {
        getPrefs().putBoolean2(KEY_STICKER_ENTERED, value);
    }

    /**
     * 标记已提示过某个 Studio 引导Tip
     */
    public static void setStudioOptTipShown(@OptTipType int type) {
        getPrefs().putBoolean2(KEY_HAS_SHOW_STUDIO_OPT_TIPS + type, true);
    }

    /**
     * 清除【提示过某个 Studio 引导Tip】
     */
    public static void clearStudioOptTip(@OptTipType int type) {
        // Writes false rather than removing the key, so later reads give false, the same result as
        // an unset key.
        getPrefs().putBoolean2(KEY_HAS_SHOW_STUDIO_OPT_TIPS + type, false);
    }

    public static void setShownToneGuide(boolean value) {
        getPrefs().putBoolean2(KEY_HAS_SHOW_TONE_GUIDE, value);
    }

    public static void setNeedImageStyleGuide(boolean isNeed) {
        getPrefs().putBoolean2(KEY_IS_NEED_IMAGE_STYLE_GUIDE, isNeed);
    }

    public static void setNeedDeleteDraft(boolean value) {
        getPrefs().putBoolean2(KEY_IS_NEED_DELETE_DRAFT, value);
    }

    /**
     * Lint limits arguments for the tip methods to 1 and 2; the value also becomes part of the
     * pref key.
     */
    @IntDef({OptTipType.TIP_ONE, OptTipType.TIP_TWO})
    public @interface OptTipType {
        int TIP_ONE = 1;
        int TIP_TWO = 2;
    }
}
