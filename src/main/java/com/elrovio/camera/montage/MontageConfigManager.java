/*
 * Holds the montage constants and the per-suit settings, all as static members. It maps numeric
 * part and accessory ids to the upper-case names the AR commands use, and builds chart paths
 * relative to one asset folder and storage paths under the app's files directory. It reads and
 * writes a single preferences file named MONTAGE_CONFIG. Per-material and per-gender values share
 * that file by adding the id or code to a key prefix. Every method except the dress-up tip pair
 * gets its Context from AppContext, so that context must be set before first use.
 */
package com.elrovio.camera.montage;

import android.content.Context;

import androidx.annotation.IntDef;

import com.res.provider.ResSTRING;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.util.common.SharedPrefStore;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.context.AppContext;

/**
 * Montage (AR avatar) settings: the part and accessory ids with the names the AR commands use
 * ("RELOAD;HAIR;path"), where suits and single materials are stored, the skin charts, the adjust
 * slider ranges, and the per-material state kept in preferences (gender, user tag, skin, adjust
 * config, AR version, update stamps of the group and material lists).
 */
public class MontageConfigManager {

    /**
     * Every key below lives in this one file. Keys ending in an underscore are prefixes: for
     * example, KEY_GENDER_ plus material 42 gives KEY_GENDER_42.
     */
    private static final String PREFERENCE_NAME = "MONTAGE_CONFIG";
    private static final String KEY_SHOW_DRESS_UP_TIP = "KEY_SHOW_DRESS_UP_TIP";
    /**
     * Stamps of the last group and material lists that were accepted. Their getters return an
     * empty string until a stamp is saved.
     */
    private static final String KEY_GROUPS_UPDATE_MD5 = "KEY_GROUPS_UPDATE_MD5";
    private static final String KEY_MATERIAL_UPDATE_MD5 = "KEY_MATERIAL_UPDATE_MD5";
    /**
     * Suffixed with a gender code (1 or 2), not a material id, so the flag is shared by every suit
     * of that gender.
     */
    private static final String KEY_PROMPT_ENTERED = "KEY_PROMPT_ENTERED_";
    private static final String KEY_GENDER = "KEY_GENDER_";
    private static final String KEY_USER_TAG = "KEY_USER_TAG_";
    private static final String KEY_SUIT_ADJUST_CONFIG = "KEY_SUIT_ADJUST_CONFIG_";
    private static final String KEY_MATERIAL_SKIN = "KEY_MATERIAL_SKIN_";
    private static final String KEY_AR_VERSION = "KEY_AR_VERSION_";

    /** Gender codes, as the groups are filed (MontageData.getGroups(genderCode)). */
    public static final int GENDER_BOY = 1;
    /**
     * getGender falls back to this code, so a suit with no stored gender counts as a girl suit.
     */
    public static final int GENDER_GIRL = 2;

    /** Asset folder of the skin charts; MontageStateManager copies paths under it from assets. */
    private static final String SKIN_CHART_DIR = "montage_skin_base_chart";

    /**
     * Source-only lint sets: nothing checks them at run time, so any int can still reach
     * getPartName or getAccessoryName.
     */
    @IntDef({1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 909})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MontagePartId {
    }

    /**
     * 99 is the only accessory id outside 2–5; it names the skin colour rather than a worn item.
     */
    @IntDef({2, 3, 4, 5, 99})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MontageAccessoryId {
    }

    /**
     * Same numbers as SKIN_TYPES, and therefore the same levels getNumChartPath turns into skin1
     * to skin6.
     */
    @IntDef({1, 2, 3, 4, 5, 6})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MontageSkinChartId {
    }

    /** Every part a suit holds, in MontageArPaths.getPartPath's numbering. */
    public static final int[] PART_IDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    /** The six skin tones offered for the face (type 2), lightest first. */
    private static final int[] SKIN_TYPES = {1, 2, 3, 4, 5, 6};

    /** Slider ranges and steps of one adjustable part (MontageAdjustPageFragment). */
    public static class AdjustParams {
        /** Size in percent: the slider value / 100 is the scale factor. */
        public String primaryLabel;
        /**
         * Default for every part. Only the face is narrowed to 80–120 in buildAdjustParams. For
         * example, a slider value of 120 gives a scale factor of 1.2.
         */
        public int[] primaryRange = {50, 150};
        /** Vertical move: the slider value / secondaryStep is the offset. */
        public String secondaryLabel;
        public int[] secondaryRange = {-10, 10};
        /**
         * With a range of -10 to 10 and a step of 10.0, the offset spans -1.0 to 1.0. A slider
         * value of 5 gives 0.5.
         */
        public double secondaryStep = 10.0;
        /** Horizontal move, for eyes and eyebrows only. */
        public String tertiaryLabel;
        /**
         * Same range and step as the vertical slider, so the horizontal offset also spans -1.0 to
         * 1.0.
         */
        public int[] tertiaryRange = {-10, 10};
        public double tertiaryStep = 10.0;
    }

    /**
     * Looked up on every call; this class caches no context of its own.
     */
    private static Context context() {
        return AppContext.getContext();
    }

    // ---- names used in the AR commands ----

    public static String getPartName(int partId) {
        // Any id not listed, including 0 or a negative one, returns an empty string. Part 8 and
        // accessory 3 share the name GLASSES, so the name alone does not tell which table it came
        // from.
        switch (partId) {
            case 1:
                return "BODY";
            case 2:
                return "FACE";
            case 3:
                return "HAIR";
            case 4:
                return "EYE";
            case 5:
                return "EYEBROW";
            case 6:
                return "MOUTH";
            case 7:
                return "BLUSH";
            case 8:
                return "GLASSES";
            case 9:
                return "MUSTACHE";
            case 10:
                return "BG";
            case 11:
                return "MOLE";
            case 12:
                return "FRECKLE";
            case 13:
                return "FG";
            // 909 is the only part outside 1–13 and is not in PART_IDS, so a loop over PART_IDS
            // never reaches the nose.
            case 909:
                return "NOSE";
            default:
                return "";
        }
    }

    /**
     * An unknown id gives an empty string. getAccessoryChartPath then ends in the separator, for
     * example montage_skin_base_chart/accessory/.
     */
    public static String getAccessoryName(int accessoryId) {
        switch (accessoryId) {
            case 2:
                return "EARRING";
            case 3:
                return "GLASSES";
            case 4:
                return "HAT";
            case 5:
                return "NECKLACE";
            case 99:
                return "SKINCOLOR";
            default:
                return "";
        }
    }

    /** The parts with sliders in the adjust page: face, eyes, eyebrows, mouth and nose. */
    public static boolean isSupportedPart(int partId) {
        // Derived from the slot count, so the two cannot disagree. True for 2, 4, 5, 6 and 909
        // only.
        return getAdjustSlotCount(partId) > 0;
    }

    /** Number of sliders of a part: eyes and eyebrows also move sideways. */
    public static int getAdjustSlotCount(int partId) {
        // The count tells how many of the primary, secondary and tertiary sliders apply. The mouth
        // (6) uses size and vertical move only.
        switch (partId) {
            case 4:
            case 5:
                return 3;
            case 2:
            case 6:
            case 909:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * All three labels are filled whatever the part; callers use getAdjustSlotCount to decide how
     * many to show. Each call builds a new object with its own arrays, so changing one does not
     * alter the defaults for other parts.
     */
    public static AdjustParams buildAdjustParams(int partId) {
        AdjustParams params = new AdjustParams();
        params.primaryLabel = context().getString(ResSTRING.montage_adjust_size);
        params.secondaryLabel = context().getString(ResSTRING.montage_adjust_up_down);
        params.tertiaryLabel = context().getString(ResSTRING.montage_adjust_left_right);
        if (partId == 2) {
            // The face keeps closer to its shape: a narrower size range.
            params.primaryRange = new int[]{80, 120};
        }
        return params;
    }

    // ---- skin charts ----

    public static int[] getSkinTypes() {
        // A copy, so a caller cannot change the shared tone list.
        return SKIN_TYPES.clone();
    }

    /** The skin bucket of a level, as MontageStateManager files the materials. */
    public static String getSkinTypeCode(int skinLevel) {
        // Levels 1–4 map to the low bucket and 5–6 to the high one. The -1 that getMaterialSkin
        // returns when nothing was chosen also lands in the low bucket.
        return skinLevel <= 4 ? MontageStateManager.SKIN_BUCKET_LOW : MontageStateManager.SKIN_BUCKET_HIGH;
    }

    public static String getNumChartPath(int skinLevel) {
        // Relative to assets, not the files directory. For example, level 3 gives
        // montage_skin_base_chart/skin3.
        return SKIN_CHART_DIR + File.separator + "skin" + skinLevel;
    }

    /** Empty chart that clears a mustache, mole, freckle or foreground. */
    public static String getClearChartPath(int partId) {
        // The part name is lower-cased into the path, so part 9 gives
        // montage_skin_base_chart/clear/mustache.
        return SKIN_CHART_DIR + File.separator + "clear" + File.separator + getPartName(partId).toLowerCase();
    }

    /** The suit's own chart of an accessory when no material is loaded for it. */
    public static String getAccessoryChartPath(int accessoryId) {
        // Accessory 4 gives montage_skin_base_chart/accessory/hat.
        return SKIN_CHART_DIR + File.separator + "accessory" + File.separator + getAccessoryName(accessoryId).toLowerCase();
    }

    // ---- storage ----

    /** Root of the montage suits; a suit is this plus its number. */
    public static String getMontageDir() {
        // Ends with a separator, so callers append folder or file names directly. For example, the
        // single folder is files/montage/single/.
        return context().getFilesDir().getAbsolutePath() + File.separator + "montage" + File.separator;
    }

    /**
     * Suits sit directly in the montage root, so this returns the same path.
     */
    public static String getSuitDir() {
        return getMontageDir();
    }

    /** Single downloaded materials; one is this plus its material id. */
    public static String getSingleMaterialDir() {
        // A sibling of the numbered suit folders; it only collides with one if a suit number were
        // "single".
        return getMontageDir() + "single" + File.separator;
    }

    /** A custom item chosen again goes back to the suit's default material. */
    public static String getDefaultMaterialDir() {
        // Also inside the montage root, next to the suits and the single folder.
        return getMontageDir() + "default" + File.separator;
    }

    // ---- server lists ----

    public static String getGroupsUrl() {
        // Both server URLs come from string resources, so they change only with the resources.
        return context().getString(ResSTRING.url_montage_groups);
    }

    public static String buildMaterialUrl() {
        return context().getString(ResSTRING.url_montage_materials);
    }

    /**
     * Empty until set. The group loader treats an empty stamp as first sync and inserts every
     * group.
     */
    public static String getGroupsUpdateMd5() {
        return SharedPrefStore.readStringOr(context(), PREFERENCE_NAME, KEY_GROUPS_UPDATE_MD5, "");
    }

    public static void setGroupsUpdateMd5(String md5) {
        SharedPrefStore.commitString(context(), PREFERENCE_NAME, KEY_GROUPS_UPDATE_MD5, md5);
    }

    /**
     * Same contract as the group stamp; an empty value makes the material loader insert the whole
     * list.
     */
    public static String getMaterialUpdateMd5() {
        return SharedPrefStore.readStringOr(context(), PREFERENCE_NAME, KEY_MATERIAL_UPDATE_MD5, "");
    }

    public static void setMaterialUpdateMd5(String md5) {
        SharedPrefStore.commitString(context(), PREFERENCE_NAME, KEY_MATERIAL_UPDATE_MD5, md5);
    }

    // ---- per user and per material ----

    public static boolean isShowDressUpTip(Context context) {
        // Defaults to true, so the tip shows until it is turned off. Unlike the other accessors,
        // this pair takes the caller's Context.
        return SharedPrefStore.readBooleanOr(context, PREFERENCE_NAME, KEY_SHOW_DRESS_UP_TIP, true);
    }

    public static void setShowDressUpTip(Context context, boolean show) {
        SharedPrefStore.commitBoolean(context, PREFERENCE_NAME, KEY_SHOW_DRESS_UP_TIP, show);
    }

    /** Whether the user has already made a suit of that gender (the prompt is then skipped). */
    public static boolean isPromptEntered(int genderCode) {
        // For example, code 2 reads KEY_PROMPT_ENTERED_2. The default is false.
        return SharedPrefStore.readBooleanOr(context(), PREFERENCE_NAME, KEY_PROMPT_ENTERED + genderCode, false);
    }

    public static void setPromptEntered(int genderCode, boolean entered) {
        SharedPrefStore.commitBoolean(context(), PREFERENCE_NAME, KEY_PROMPT_ENTERED + genderCode, entered);
    }

    public static int getGender(long materialId) {
        // Keyed by the numeric id, so material 42 reads KEY_GENDER_42.
        return SharedPrefStore.readIntOr(context(), PREFERENCE_NAME, KEY_GENDER + materialId, GENDER_GIRL);
    }

    public static void setGender(long materialId, boolean isGirl) {
        // Stores the code rather than the boolean, so getGender always reads back 1 or 2 after a
        // write.
        SharedPrefStore.commitInt(context(), PREFERENCE_NAME, KEY_GENDER + materialId, isGirl ? GENDER_GIRL : GENDER_BOY);
    }

    public static String getUserTag(String materialId) {
        // Returns null, not an empty string, when no tag was stored.
        return SharedPrefStore.readStringOr(context(), PREFERENCE_NAME, KEY_USER_TAG + materialId, null);
    }

    public static void setUserTag(String materialId, String json) {
        SharedPrefStore.commitString(context(), PREFERENCE_NAME, KEY_USER_TAG + materialId, json);
    }

    public static String getSuitAdjustConfig(String materialId) {
        // The getter takes a String id and the setter takes a long. Both reach the same key only
        // when the string is the plain decimal form, as in "42" and 42L.
        return SharedPrefStore.readStringOr(context(), PREFERENCE_NAME, KEY_SUIT_ADJUST_CONFIG + materialId, null);
    }

    public static void setSuitAdjustConfig(long materialId, String json) {
        SharedPrefStore.commitString(context(), PREFERENCE_NAME, KEY_SUIT_ADJUST_CONFIG + materialId, json);
    }

    /** The skin level chosen for a suit; -1 when none was chosen. */
    public static int getMaterialSkin(String materialId) {
        // The -1 default lets callers tell "never chosen" from a real level of 1–6.
        return SharedPrefStore.readIntOr(context(), PREFERENCE_NAME, KEY_MATERIAL_SKIN + materialId, -1);
    }

    public static void setMaterialSkin(String materialId, int skinLevel) {
        SharedPrefStore.commitInt(context(), PREFERENCE_NAME, KEY_MATERIAL_SKIN + materialId, skinLevel);
    }

    /** The suit's ar_version (MontageArPaths.loadArVersion); -1 until it was read. */
    public static int getArVersion(long materialId) {
        // The view model compares this against its own -1 to decide whether the version still has
        // to be loaded.
        return SharedPrefStore.readIntOr(context(), PREFERENCE_NAME, KEY_AR_VERSION + materialId, -1);
    }

    public static void setArVersion(long materialId, int version) {
        // Once written, the value is no longer -1 for that id, so later selections skip the
        // version load.
        SharedPrefStore.commitInt(context(), PREFERENCE_NAME, KEY_AR_VERSION + materialId, version);
    }
}
