/*
 * Each constant pairs an editor function's id with its title string, the fragment class that runs
 * it, a subscriber flag and a statistics name; the static block then gives the adjust functions
 * their deep-link segment. Title, fragment class and deep-link value live in mutable fields of the
 * constants, so a setter call changes them for every caller in the process until it is restarted.
 * Lookups by id scan the constants in declaration order. The companion collects the subscriber
 * modules and, on an app upgrade, compares the ids saved in shared preferences with the current
 * ones to mark new modules.
 */
package com.elrovio.studio.sub;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.res.provider.ResSTRING;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's beauty and edit functions (sub modules). Each has the id that links and the
 * statistics use, its title, the fragment that runs it and whether it is for subscribers. The
 * relight module switches title and fragment at run time, and a module can carry the dictionary
 * value its page reports.
 */
public enum SubModuleEnum {
    /**
     * Arguments are id, title, fragment class, subscriber flag and statistics name. The ids here
     * run 1 to 53 with no repeats; fromId returns the first match, so a repeated id would make the
     * later constant unreachable by id.
     */
    OneKeyBeauty(1, ResSTRING.beauty_main_one_key_beauty, com.elrovio.studio.function.OneKeyBeautyFragment.class, false, "OneKeyBeauty"),
    Smooth(2, ResSTRING.beauty_main_smooth, com.elrovio.studio.function.SmoothFragment.class, false, "Smooth"),
    Evenly(3, ResSTRING.beauty_main_evenly, com.elrovio.studio.function.EvenlyFragment.class, false, "Evenly"),
    CleanOil(4, ResSTRING.beauty_main_clean_oil, com.elrovio.studio.function.CleanOilFragment.class, false, "CleanOil"),
    Acne(5, ResSTRING.beauty_main_acne, com.elrovio.studio.function.AcneFragment.class, false, "Acne"),
    Slim(6, ResSTRING.slim, com.elrovio.studio.function.SlimFragment.class, false, "Slim"),
    Countouring(7, ResSTRING.beauty_main_contouring, com.elrovio.studio.function.ContouringSubFragment.class, false, "Countouring"),
    EyeEnlarge(8, ResSTRING.beauty_main_eye_enlarge, com.elrovio.studio.function.EyeEnlargeFragment.class, false, "EyeEnlarge"),
    EyeBrightness(9, ResSTRING.beauty_main_eye_brightness, com.elrovio.studio.function.BrightenEyesFragment.class, false, "EyeBrightness"),
    DarkCircles(10, ResSTRING.beauty_main_dark_circles, com.elrovio.studio.function.DarkCircleFragment.class, false, "DarkCircles"),
    TeethWhiten(11, ResSTRING.beauty_main_teeth_whiten, com.elrovio.studio.function.TeethWhiteFragment.class, false, "TeethWhiten"),
    NoseSwing(12, ResSTRING.beauty_main_nose, com.elrovio.studio.function.NarrowNoseFragment.class, false, "NoseSwing"),
    /**
     * Constants with true here are what getVipModules returns; in this list that is eight of them:
     * RemoveWrinkle, Relight, GaldaRix, AiEnhance, EliminationPen, BodyShape, Remold and
     * ShapeBack.
     */
    RemoveWrinkle(13, ResSTRING.beauty_main_remove_wrinkle, com.elrovio.studio.function.RemoveWrinkleFragment.class, true, "RemoveWrinkle"),
    Relight(14, ResSTRING.beauty_main_relight, com.elrovio.studio.function.RelightFragment.class, true, "Relight"),
    GaldaRix(15, ResSTRING.beauty_main_galda_rix, com.elrovio.studio.function.GaldaRixFragment.class, true, "GaldaRix"),
    AiEnhance(16, ResSTRING.beauty_main_ai_enhance, com.elrovio.studio.function.AiEnhanceFragment.class, true, "AiEnhance"),
    EliminationPen(17, ResSTRING.beauty_main_elimination, com.elrovio.studio.function.EliminateFragment.class, true, "EliminationPen"),
    Shrink(18, ResSTRING.beauty_main_shrink_head, com.elrovio.studio.function.ShrinkFragment.class, false, "Shrink"),
    Tones(19, ResSTRING.beauty_main_tones, com.elrovio.studio.function.NewSkinColorFragment.class, false, "Tones"),
    TeethCorrect(20, ResSTRING.beauty_main_teeth_correct, com.elrovio.studio.function.TeethCorrectFragment.class, false, "TeethCorrect"),
    BodyShape(21, ResSTRING.beauty_main_body_shape, com.elrovio.studio.function.bodyshape.BodyShapeFragment.class, true, "BodyShape"),
    Remold(22, ResSTRING.beauty_main_remold, com.elrovio.studio.function.remold.RemoldFragment.class, true, "Remold"),
    DeFocus(23, ResSTRING.beauty_main_defocus, com.elrovio.studio.function.defocus.DeFocusFragment.class, false, "DeFocus"),
    Makeup(24, ResSTRING.beauty_main_makeup, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "Makeup"),
    Style(25, ResSTRING.beauty_main_style, com.elrovio.studio.function.StyleFragment.class, false, "Style"),
    Adjust(26, ResSTRING.beauty_main_adjust, com.elrovio.studio.function.AdjustFragment.class, false, "Adjust"),
    /**
     * Brightness through Grain all run in AdjustFragment, so the fragment class alone cannot tell
     * these modules apart; AdjustEffectEnum links each to its slider and the static block below
     * gives each its own deep-link value.
     */
    Brightness(27, ResSTRING.beauty_main_brightness, com.elrovio.studio.function.AdjustFragment.class, false, "Brightness"),
    Contrast(28, ResSTRING.beauty_main_contrast, com.elrovio.studio.function.AdjustFragment.class, false, "Contrast"),
    Saturation(29, ResSTRING.beauty_main_saturation, com.elrovio.studio.function.AdjustFragment.class, false, "Saturation"),
    FillLight(30, ResSTRING.beauty_main_fill_light, com.elrovio.studio.function.AdjustFragment.class, false, "FillLight"),
    Segment(31, ResSTRING.beauty_main_segment, com.elrovio.studio.function.SegmentFragment.class, false, "Segment"),
    Mask(32, ResSTRING.beauty_main_mask, com.elrovio.studio.function.MaskFragment.class, false, "Mask"),
    Eraser(33, ResSTRING.beauty_main_eraser, com.elrovio.studio.sticker.EraserFragment.class, false, "Eraser"),
    ImageStyle(34, ResSTRING.t_image_layer_style, com.elrovio.studio.mixlayer.ImageLayerStyleFragment.class, false, "ImageStyle"),
    Sharpen(35, ResSTRING.beauty_main_sharpen, com.elrovio.studio.function.AdjustFragment.class, false, "Sharpen"),
    Temperature(36, ResSTRING.beauty_main_temperature, com.elrovio.studio.function.AdjustFragment.class, false, "Temperature"),
    LightDiffusion(37, ResSTRING.beauty_main_highlight, com.elrovio.studio.function.AdjustFragment.class, false, "LightDiffusion"),
    Shadows(38, ResSTRING.beauty_main_shadows, com.elrovio.studio.function.AdjustFragment.class, false, "Shadows"),
    Fade(39, ResSTRING.beauty_main_fade, com.elrovio.studio.function.AdjustFragment.class, false, "Fade"),
    Vignetting(40, ResSTRING.beauty_main_vignetting, com.elrovio.studio.function.AdjustFragment.class, false, "Vignetting"),
    Grain(41, ResSTRING.beauty_main_grain, com.elrovio.studio.function.AdjustFragment.class, false, "Grain"),
    // Functions with a help tutorial of their own (ConfirmCancelComponent's help types); the makeup
    // parts run in the makeup screen.
    Whiten(42, ResSTRING.whiten, com.elrovio.studio.function.NewSkinColorFragment.class, false, "Whiten"),
    /**
     * Entries from here on reuse fragments declared above, so a set of fragment classes, like the
     * layer-hidden set in PageConfig, holds each class only once.
     */
    ShapeFace(43, ResSTRING.reshape, com.elrovio.studio.function.remold.RemoldFragment.class, false, "ShapeFace"),
    EyeBright(44, ResSTRING.beauty_main_eye_brightness, com.elrovio.studio.function.BrightenEyesFragment.class, false, "EyeBright"),
    EyePupil(45, ResSTRING.makeup_type_beauty_pupil, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "EyePupil"),
    Lipstick(46, ResSTRING.lip_stick, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "Lipstick"),
    BlusherAuto(47, ResSTRING.blush, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "BlusherAuto"),
    EyeBrows(48, ResSTRING.eye_brow, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "EyeBrows"),
    EyeLashes(49, ResSTRING.makeup_type_eye_lash, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "EyeLashes"),
    LightColor(50, ResSTRING.t_highlight, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "LightColor"),
    Eyeshadow(51, ResSTRING.eye_shadow, com.elrovio.studio.function.makeup.StudioMakeupFragment.class, false, "Eyeshadow"),
    ShapeBack(52, ResSTRING.beauty_main_body_shape, com.elrovio.studio.function.bodyshape.BodyShapeFragment.class, true, "ShapeBack"),
    Mosaic(53, ResSTRING.beauty_main_mosaic, com.elrovio.studio.function.MosaicFragment.class, false, "Mosaic");

    static {
        // Deep-link path segments of the adjust functions (see RouterConstants), matched against
        // the last segment of a link to open the adjust screen on that function.
        Adjust.dictValue = "f_adjust";
        // The static block runs after every constant is constructed; modules not named here keep a
        // null dictValue unless setDictValue is called.
        Brightness.dictValue = "f_brightness";
        Contrast.dictValue = "f_contrast";
        Saturation.dictValue = "f_saturation";
        FillLight.dictValue = "f_fill_light";
        Sharpen.dictValue = "f_sharpen";
        Temperature.dictValue = "f_temperature";
        LightDiffusion.dictValue = "f_highlight";
        Shadows.dictValue = "f_shadow";
        Fade.dictValue = "f_fade";
        Vignetting.dictValue = "f_vignette";
        Grain.dictValue = "f_grain";
    }

    private final int id;
    @StringRes
    private int moduleName;
    @Nullable
    private Class<? extends Fragment> fragmentClass;
    private final boolean vip;
    private final String statisticName;
    /** Icon font glyph or drawable of the function entry; 0 when it has none. */
    private int iconFontRes;
    private int drawableRes;
    /** The deep-link path segment of the module (e.g. "f_stickers"), or null. */
    @Nullable
    private String dictValue;

    /**
     * A single shared instance so callers can reach the helpers as SubModuleEnum.Companion.
     */
    public static final Companion Companion = new Companion();

    SubModuleEnum(int id, @StringRes int moduleName, @Nullable Class<? extends Fragment> fragmentClass, boolean vip, String statisticName) {
        this.id = id;
        this.moduleName = moduleName;
        this.fragmentClass = fragmentClass;
        this.vip = vip;
        this.statisticName = statisticName;
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getModuleName() {
        return moduleName;
    }

    /**
     * Changes the shared constant in memory only; nothing here saves it, so a new process starts
     * with the constructor value again.
     */
    public void setModuleName(@StringRes int moduleName) {
        this.moduleName = moduleName;
    }

    @Nullable
    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * Same scope as setModuleName: every later getFragmentClass call on this constant sees the new
     * class, null included.
     */
    public void setFragmentClass(@Nullable Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public boolean isVip() {
        return vip;
    }

    public String getStatisticName() {
        return statisticName;
    }

    public int getIconFontRes() {
        return iconFontRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    @Nullable
    public String getDictValue() {
        return dictValue;
    }

    /**
     * Lets callers give a module outside the static block a deep-link value, or replace one set
     * there.
     */
    public void setDictValue(@Nullable String dictValue) {
        this.dictValue = dictValue;
    }

    /** The module with this id, or null. */
    @Nullable
    public static SubModuleEnum fromId(int id) {
        // values() hands back a fresh array each call; the scan stops at the first constant whose
        // id matches.
        for (SubModuleEnum module : values()) {
            if (module.id == id) {
                return module;
            }
        }
        // Null for any id outside the declared ones, e.g. 101, where SubTabEnum's ids begin, so a
        // caller can try the tab lookup next.
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        @Nullable
        public SubModuleEnum fromId(int id) {
            return SubModuleEnum.fromId(id);
        }

        /** The modules for subscribers. */
        public List<SubModuleEnum> getVipModules() {
            // A new list on each call, in declaration order, so callers may change it without
            // touching the enum.
            List<SubModuleEnum> list = new ArrayList<>();
            for (SubModuleEnum module : values()) {
                if (module.vip) {
                    list.add(module);
                }
            }
            return list;
        }

        /**
         * After an app upgrade, gives the "new" dot to each module the previous version did not
         * had. Each upgrade keeps the module ids it saw, so the modules that came with the next
         * upgrade are the ones missing there; the first upgrade that finds none kept marks nothing.
         */
        public void onVersionUpgrade(int lastVersionCode) {
            android.content.Context context = app.core.context.AppContext.getContext();
            // Null when nothing has been saved yet; then the loop below marks no module and only
            // writes the current list.
            String known = com.elrovio.util.common.SharedPrefStore.readStringOr(context, KNOWN_MODULES_SP, KNOWN_MODULES_KEY, null);
            // The leading comma, with the one added after each id, wraps every id as ",id,", e.g.
            // ",1,2,...,53,", so the contains test matches whole ids only: ",5," is not found
            // inside ",15,".
            StringBuilder current = new StringBuilder(",");
            for (SubModuleEnum module : values()) {
                current.append(module.id).append(',');
                // Example: if the saved list ends at ",52," then only Mosaic (53) is missing and
                // gets the new tag.
                if (known != null && !known.contains("," + module.id + ",")) {
                    app.settings.BeautySettings.setSubModuleNewTag(module, true);
                }
            }
            // Overwrites the saved list with the ids of this build, so the next upgrade compares
            // against this set rather than an older one.
            com.elrovio.util.common.SharedPrefStore.commitString(context, KNOWN_MODULES_SP, KNOWN_MODULES_KEY, current.toString());
        }
    }

    /**
     * The shared-preferences file and key where onVersionUpgrade keeps the comma-wrapped id list.
     */
    private static final String KNOWN_MODULES_SP = "sub_module_config";
    private static final String KNOWN_MODULES_KEY = "KEY_KNOWN_SUB_MODULES";
}
