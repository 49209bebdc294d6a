/*
 * Keeps UI state in one SharedPrefStore file named by settingsName: "new" markers, one-time guide
 * and tip flags, purchase and unlock flags, counters, a slider level, and a few strings. Every
 * static accessor goes through getSettings, which creates one BeautySettings instance under a
 * class lock and then keeps returning it, so all methods read and write the same store. Accessors
 * that take a Context return early or return a fixed fallback when it is null. The others get a
 * context from AppContext.getContext() or BaseApplication.getApplication(). Each read passes its
 * own default, which is the answer until a setter writes that key, and some keys are built by
 * appending a sub-module or sub-tab id to a prefix.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.util.AppTools;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import app.core.context.AppContext;

/**
 * 应用设置保存
 */
public class BeautySettings extends SharedPrefStore {

    /**
     * Each key string is the name under which a value is saved. Changing a string means reads no
     * longer see values saved under the old one, so they fall back to their defaults.
     */
    private static final String beautyfyNewKey = "KEY_BEAUTYFY_NEW";
    private static final String magicNewKey = "KEY_MAGIC_NEW";
    private static final String relightMaterialDownloadKey = "KEY_RELIGHT_MATERIAL_DOWNLOAD";
    private static final String showRelightGuideKey = "KEY_SHOW_RELIGHT_GUIDE";


    private static final String stylePrismGuideKey = "KEY_SHOW_STYLE_PRISM_GUIDE";
    private static final String filterEffectsBeautyLevelKey = "SP_KEY_FILTER_EFFECTS_BEAUTY_LEVEL";
    /**
     * Public keys can also be passed from outside this class to the key-taking accessors, such as
     * isFlagEnabled, setFlagValue, incrementIntValue and setStoredInt.
     */
    public static final String removeWrinkleLookVideoKey = "IS_REMOVE_WRINKLE_LOOK_VIDEO";
    public static final String remoldPurchaseKey = "IS_REMOLD_PURCHASE";
    public static final String removeWrinklePurchaseKey = "IS_REMOVE_WRINKLE_PURCHASE";

    public static final String showWrinkleVideoKey = "SP_KEY_SHOW_WRINKLE_VIDEO";
    public static final String showTeethWritenVideoKey = "SP_KEY_SHOW_TEETH_WRITEN_VIDEO";
    public static final String showRemoldVideoKey = "SP_KEY_SHOW_REMOLD_VIDEO";
    public static final String showSoftFocusVideoKey = "SP_KEY_SHOW_SOFT_FOCUS_VIDEO";
    public static final String showNarrowNoseVideoKey = "SP_KEY_SHOW_NARROW_NOSE_VIDEO";
    public static final String showContouringVideoKey = "SP_KEY_SHOW_COUNTOURING_VIDEO";
    public static final String showTallerVideoKey = "SP_KEY_SHOW_TALLER_VIDEO";
    public static final String showToneVideoKey = "SP_KEY_SHOW_TONE_VIDEO";

    public static final String showEyesEnlargeVideoKey = "SP_KEY_SHOW_EYES_ENLARGE_VIDEO";
    public static final String showEyesBrightenVideoKey = "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO";
    public static final String showDarkCirclesVideoKey = "SP_KEY_SHOW_DARK_CIRCLES_VIDEO";
    public static final String showAcneVideoKey = "SP_KEY_SHOW_ACNE_VIDEO";
    public static final String showSmoothVideoKey = "SP_KEY_SHOW_SMOOTH_VIDEO";
    public static final String showSlimVideoKey = "SP_KEY_SHOW_SLIM_VIDEO";



    public static final String fromGuideKey = "FROM_GUIDE";
    private static final String beautyShrinkKey = "KEY_BEAUTY_SHRINK";
    /**
     * Unlike most keys here, this one is not final, but it is only read in this class.
     */
    private static String beautySortCountryKey = "KEY_BEAUTY_SORT_COUNTRY";
    private static final String easyEditEntranceRedPointKey = "KEY_EASYEDIT_ENTRANCE_RED_POINT";
    private static final String stickerGuiderKey = "KEY_SHOW_STICKER_GUIDER";
    /**
     * Returned by getUnsetValue. Nothing in this class stores or compares it, so any meaning of -1
     * as "not set" lives with its callers.
     */
    public static final int unsetValue = -1;
    /**
     * Prefix for per-sub-module "new" flags. The id from SubModuleEnum.getId() is appended with no
     * separator, giving one stored boolean per sub-module.
     */
    private static final String subModuleNewTagKey = "KEY_SUB_MODULE_NEW_TAG";
    /**
     * Prefix for per-sub-tab "new" flags, built the same way from SubTabEnum.getId().
     */
    private static final String subTabNewTagKey = "KEY_SUB_TABLE_NEW_TAG";
    public static final String firstRunGotoMakeupKey = "FIRST_RUN_GOTO_MAKEUP";
    private static final String ideasNewTagKey = "KEY_IDEAS_NEW_TAG";
    public static final String firstRunGotoMtxxKey = "FIRST_RUN_GOTO_MTXX";
    private static final String beautyFilterFlingTipKey = "SP_KEY_SHOW_BEAUTY_FILTER_FLING_TIP";
    /**
     * Prefixes for per-sub-module poster keys: one boolean for whether the poster shows, and one
     * string for its image path.
     */
    private static final String posterKeyPrefix = "KEY_SHOW_POSTER_";
    private static final String posterImagePathPrefix = "KEY_POSTER_IMG_PATH_";
    public static final String blurOnOffAreaKey = "SP_KEY_BLUR_ON_OFF_AREA";
    private static final String oneThingInTheEndGuideKey = "KEY_SHOW_ONE_THING_IN_THE_END_GUIDE";
    public static final String darkOnOffAreaKey = "SP_KEY_DARK_ON_OFF_AREA";
    private static final String editNotProShowDateKey = "KEY_EDIT_NOTPRO_SHOW_DATE";
    private static final String adjustGuideKey = "KEY_SHOW_ADJUST_GUIDE";
    private static final String multiSelectTipsKey = "KEY_SHOW_MULTI_SELECT_TIPS";
    private static final String sortLayerGuideKey = "KEY_SORT_LAYER_GUIDE";
    private static final String groupBubbleTipKey = "KEY_GROUP_BUBBLE_TIP";
    private static final String layerJumpBubbleTipKey = "KEY_LAYER_JUMP_BUBBLE_TIP";
    public static final String firstManualTipBrightenKey = "KEY_FIRST_MANUAL_TIP_BRIGHTEN";
    public static final String firstManualTipEnlargeKey = "KEY_FIRST_MANUAL_TIP_ENLARGE";
    public static final String firstManualTipSlimKey = "KEY_FIRST_MANUAL_TIP_SLIM";
    public static final String firstManualTipOilinessKey = "KEY_FIRST_MANUAL_TIP_OILINESS";
    public static final String firstManualTipTeethKey = "KEY_FIRST_MANUAL_TIP_TEETH";
    public static final String firstManualTipFirmKey = "KEY_FIRST_MANUAL_TIP_FIRM";
    public static final String firstManualTipDarkCircleKey = "KEY_FIRST_MANUAL_TIP_DARK_CIRCLE";
    public static final String firstManualTipAcneKey = "KEY_FIRST_MANUAL_TIP_ACNE";

    private static final String beautySoftHairTagKey = "beauty_soft_hair_tag";
    public static final String softHairKey = "key_soft_hair";
    public static final String softHairVersionKey = "key_soft_hair_version";

    //AI增强相关
    private static final String enterAiEnhanceKey = "KEY_ENTER_AIENHANCE";
    public static final String firstUseAiEnhanceKey = "SP_KEY_FIRST_USE_AIENHANCE";

    //美颜新tips
    private static final String beautyViTipsKey = "SP_KEY_BEAUTY_VI_TIPS";

    public static final String softFocusTypeKey = "KEY_SOFT_FOCUS_TYPE";

    private static final String aiEnhanceFreeTimeKey = "AIENHANCE_FREE_TIME";
    /**
     * The count under aiEnhanceFreeTimeKey is not capped by incrementAiEnhanceFreeTime, so any
     * comparison against this limit of 3 is done by callers.
     */
    public static final int aiEnhanceFreeLimit = 3;
    /**
     * No accessor in this class is tied to this key. It can be counted with incrementIntValue and
     * getIntValue, which take any key and start from 0.
     */
    public static final String eliminationPenFreeTimeKey = "ELIMINATIONPEN_FREE_TIME";
    public static final int eliminationPenFreeLimit = 3;
    public static final String makeupMultiFaceTipsKey = "HAS_SHOW_MAKEUP_MULTI_FACE_TIPS";
    public static final String showMakeupNewIconKey = "SHOW_MAKEUP_NEW_ICON";

    private static String blurDarkTipKey = "SHOW_BLUR_DARK_TIPS";

    /** 拼图新手引导key*/
    private static String puzzleGuideKey = "KEY_SHOW_PUZZLE_GUIDE";
    /** 相册拼图关闭入口*/
    private static String albumPuzzleKey = "KEY_SHOW_ALBUM_PUZZLE";

    private static String filterRecommendKey = "KEY_FILTER_RECOMMEND";

    /**
     * The single shared store. It is created lazily and read and written only inside getSettings
     * while holding the BeautySettings.class lock.
     */
    private static BeautySettings settingsInstance;

    /**
     * Name of the preference file passed to SharedPrefStore. Every key in this class lives in this
     * one file.
     */
    public static final String settingsName = "SETTING_INFO";

    /**
     * Public, but the static accessors never call it after the first time. They always use the
     * instance held in settingsInstance.
     */
    public BeautySettings(Context context, String fileName) {
        super(context, fileName);
    }

    /**
     * Returns the shared store, building it on first use. Locking on the class object keeps two
     * threads from each creating an instance. Only the context from the first call is used to
     * build it; later calls get the existing instance whatever context they pass.
     */
    private static SharedPrefStore getSettings(Context context) {
        synchronized (BeautySettings.class) {
            if (null == settingsInstance) {
                settingsInstance = new BeautySettings(context, settingsName);
            }
            return settingsInstance;
        }
    }

    public static void setFromGuide(Context context, boolean fromGuide) {
        // A null context drops the write silently. The matching getter then returns its null
        // fallback, false here, without reading the store.
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(fromGuideKey, fromGuide);
    }

    public static boolean isFromGuide(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(fromGuideKey, false);
    }

    /**
     * Defaults to true, so the feature reads as new until setBeautyfyNew(false) has been stored.
     * isMagicNew follows the same rule.
     */
    public static boolean isBeautyfyNew(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(beautyfyNewKey, true);
    }

    public static void setBeautyfyNew(Context context, boolean isNew) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(beautyfyNewKey, isNew);
    }

    public static boolean isMagicNew(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(magicNewKey, true);
    }

    public static void setMagicNew(Context context, boolean isNew) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(magicNewKey, isNew);
    }

    public static void setRelightMaterialDownload(Context context, boolean isRelight) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(relightMaterialDownloadKey, isRelight);
    }

    public static boolean isRelightMaterialDownload(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(relightMaterialDownloadKey, false);
    }

    public static void setRelightGuideShown(Context context, boolean shown) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(showRelightGuideKey, shown);
    }

    public static boolean isRelightGuideShown(Context context) {
        if(null == context) {
            return false;
        }
        // The default is true, so this reads true until false is written. Callers therefore see
        // true both before anything is stored and after setRelightGuideShown(true).
        return getSettings(context).getBoolean2(showRelightGuideKey, true);
    }

    public static void setBlurDarkTip(Context context, boolean isShow) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(blurDarkTipKey, isShow);
    }

    /**
     * Defaults to false, unlike most guide and tip getters here.
     */
    public static boolean isBlurDarkTipShown(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(blurDarkTipKey, false);
    }

    public static boolean isBeautyFilterFlingTipShown(Context context) {
        // A null context returns true, the same as the default for an unset key.
        if (null == context) {
            return true;
        }
        // The string literal is the same value as beautyFilterFlingTipKey. The setter below
        // repeats it, so the getter and setter must be kept in step if the key changes.
        return getSettings(context).getBoolean2("SP_KEY_SHOW_BEAUTY_FILTER_FLING_TIP", true);
    }

    public static void setBeautyFilterFlingTip(Context context, boolean show) {
        if (null == context) {
            return;
        }
        getSettings(context).putBoolean2("SP_KEY_SHOW_BEAUTY_FILTER_FLING_TIP", show);
    }

    /**
     * Generic boolean read with a false default and a false result for a null context. isFlagSet
     * gives the same result for the same key.
     */
    public static boolean isFlagEnabled(Context context, String key) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(key, false);
    }

    public static void setFlagValue(Context context, String key, boolean isShow) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(key, isShow);
    }

    public static boolean isFlagSet(Context context, String key) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(key, false);
    }

    /**
     * Same as isFlagEnabled except that both the null-context fallback and the default are true.
     */
    public static boolean isFlagDefaultTrue(Context context, String key) {
        if(null == context) {
            return true;
        }
        return getSettings(context).getBoolean2(key, true);
    }

    /**
     * Writes the same way as setFlagValue and setFlagState: the given key is set to the given
     * boolean, and a null context skips the write.
     */
    public static void setFlagEnabled(Context context, String key, boolean enabled) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(key, enabled);
    }

    /**
     * Uses the application context, so no null check is needed. It returns 0 until a level has
     * been stored.
     */
    public static int getFilterEffectsBeautyLevel() {
        return getSettings(BaseApplication.getApplication()).getInt2(filterEffectsBeautyLevelKey, 0);
    }

    public static void setFilterEffectsBeautyLevel(int level) {
        // Only values from 0 to 100 inclusive are stored. For example, 100 is saved, while 101 or
        // -1 returns without changing the stored level.
        if ((level < 0) || (level > 100)) {
            return;
        }
        getSettings(BaseApplication.getApplication()).putInt2(filterEffectsBeautyLevelKey, level);
    }

    public static void setFlagState(Context context, String flag, boolean state) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(flag, state);
    }

    /**
     * Reads through AppContext.getContext() with no null check, and defaults to true until
     * setStylePrismGuideShown(false) is stored.
     */
    public static boolean isStylePrismGuideShown() {
        return getSettings(AppContext.getContext()).getBoolean2(stylePrismGuideKey, true);
    }

    public static void setStylePrismGuideShown(boolean isShow) {
        getSettings(AppContext.getContext()).putBoolean2(stylePrismGuideKey, isShow);
    }

    public static boolean isRemoldUnlocked(Context context) {
        if(null == context) {
            return false;
        }
        // The stored purchase flag is checked first. PreReleaseConfig.isVerifiedOutsideFormal() is
        // only called when that flag is false, and true from either check unlocks, so a stored
        // false does not by itself lock.
        return getSettings(context).getBoolean2(remoldPurchaseKey, false) || PreReleaseConfig.isVerifiedOutsideFormal();
    }

    public static void setRemoldPurchase(Context context, boolean bought) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(remoldPurchaseKey, bought);
    }

    /**
     * True when the stored flag is set or when PreReleaseConfig.isIapAvailable() holds.
     */
    public static boolean isRemoveWrinkleLookUnlocked(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(removeWrinkleLookVideoKey, false) || PreReleaseConfig.isIapAvailable();
    }

    public static void setRemoveWrinkleLookVideo(Context context, boolean watched) {
        if(null == context) {
            return;
        }
        // Stores only the watched flag. isRemoveWrinkleLookUnlocked combines it with the
        // PreReleaseConfig check.
        getSettings(context).putBoolean2(removeWrinkleLookVideoKey, watched);
    }

    /**
     * True when the stored purchase flag is set or when PreReleaseConfig.isIapAvailable()
     * holds, so setRemoveWrinklePurchase(false) does not by itself make this false.
     */
    public static boolean isRemoveWrinklePurchased(Context context) {
        if(null == context) {
            return false;
        }
        return getSettings(context).getBoolean2(removeWrinklePurchaseKey, false) || PreReleaseConfig.isIapAvailable();
    }

    public static void setRemoveWrinklePurchase(Context context, boolean bought) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(removeWrinklePurchaseKey, bought);
    }




    /**
     * Defaults to true until setBeautyShrink(false) is stored. Both methods use
     * AppContext.getContext().
     */
    public static boolean isBeautyShrink() {
        return getSettings(AppContext.getContext()).getBoolean2(beautyShrinkKey, true);
    }

    public static void setBeautyShrink(boolean shrink) {
        getSettings(AppContext.getContext()).putBoolean2(beautyShrinkKey, shrink);
    }

    public static String getBeautySortCountry(Context context) {
        // Has no null-context guard, unlike setBeautySortCountry. It returns "" when no country
        // code has been stored.
        return getSettings(context).getString2(beautySortCountryKey, "");
    }

    public static void setBeautySortCountry(Context context, String countryCode) {
        if (null == context) {
            return;
        }
        getSettings(context).putString2(beautySortCountryKey, countryCode);
    }

    public static boolean isFilterRecommend(Context context) {
        if(null == context) {
            return false;
        }
        // Defaults to true, but a null context gives false.
        return getSettings(context).getBoolean2(filterRecommendKey, true);
    }

    public static void setFilterRecommend(Context context, boolean recommend) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(filterRecommendKey, recommend);
    }

    /**
     * Defaults to true until setEasyEditEntranceRedPoint(false) is stored.
     */
    public static boolean isEasyEditEntranceRedPoint() {
        return getSettings(AppContext.getContext()).getBoolean2(easyEditEntranceRedPointKey, true);
    }

    public static void setEasyEditEntranceRedPoint(boolean state) {
        getSettings(AppContext.getContext()).putBoolean2(easyEditEntranceRedPointKey, state);
    }

    public static boolean isStickerGuiderShown() {
        return getSettings(AppContext.getContext()).getBoolean2(stickerGuiderKey, true);
    }

    public static void setStickerGuiderShown(boolean shown) {
        getSettings(AppContext.getContext()).putBoolean2(stickerGuiderKey, shown);
    }

    public static void setSubModuleNewTag(SubModuleEnum subModule, boolean newTag) {
        // The key is the prefix followed by the sub-module id. For example, an id that prints as 7
        // gives "KEY_SUB_MODULE_NEW_TAG7". A null subModule fails at getId().
        getSettings(AppContext.getContext()).putBoolean2(subModuleNewTagKey + subModule.getId(), newTag);
    }

    public static boolean isSubModuleNew(SubModuleEnum subModule) {
        // Defaults to false, so a sub-module counts as new only after setSubModuleNewTag(...,
        // true).
        return getSettings(AppContext.getContext()).getBoolean2(subModuleNewTagKey + subModule.getId(), false);
    }

    public static void setSubTabNewTag(SubTabEnum subTab, boolean newTag) {
        // Keyed as "KEY_SUB_TABLE_NEW_TAG" followed by the tab id. The same rule applies: the tag
        // is false until set.
        getSettings(AppContext.getContext()).putBoolean2(subTabNewTagKey + subTab.getId(), newTag);
    }

    public static boolean isSubTabNew(SubTabEnum subTab) {
        return getSettings(AppContext.getContext()).getBoolean2(subTabNewTagKey + subTab.getId(), false);
    }

    /**
     * Always returns the constant -1. It reads nothing from the store.
     */
    public static int getUnsetValue() {
        return unsetValue;
    }

    public static void setFirstRunGotoMakeup(Context context, boolean isFirst) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(firstRunGotoMakeupKey, isFirst);
    }

    /**
     * Both a null context and a missing key give true, so this reads true until false is stored.
     * isFirstRunGotoMtxx behaves the same way.
     */
    public static boolean isFirstRunGotoMakeup(Context context) {
        if(null == context) {
            return true;
        }
        return getSettings(context).getBoolean2(firstRunGotoMakeupKey, true);
    }

    public static void setFirstRunGotoMtxx(Context context, boolean isFirst) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(firstRunGotoMtxxKey, isFirst);
    }

    public static boolean isFirstRunGotoMtxx(Context context) {
        if(null == context) {
            return true;
        }
        return getSettings(context).getBoolean2(firstRunGotoMtxxKey, true);
    }

    private static void setBeautySoftHairTag(Context context, boolean needShow) {
        if (context == null) {
            return;
        }
        getSettings(context).putBoolean2(beautySoftHairTagKey, needShow);
    }

    private static boolean hasBeautySoftHairTag(Context context) {
        // A null context gives false without touching the store. hasSoftHair uses the same ternary
        // form.
        return context != null ? getSettings(context).getBoolean2(beautySoftHairTagKey, false) : false;
    }

    private static void setSoftHair(Context context, boolean hasSoftHair) {
        if (context == null) {
            return;
        }
        getSettings(context).putBoolean2(softHairKey, hasSoftHair);
    }

    private static boolean hasSoftHair(Context context) {
        return context != null ? getSettings(context).getBoolean2(softHairKey, false) : false;
    }

    private static void setSoftHairVersion(Context context, int version) {
        if (context == null) {
            return;
        }
        getSettings(context).putInt2(softHairVersionKey, version);
    }

    /**
     * Returns 0 both for a null context and when no version has been stored, so those two cases
     * look the same to callers.
     */
    private static int getSoftHairVersion(Context context) {
        if (context == null) {
            return 0;
        }
        return getSettings(context).getInt2(softHairVersionKey, 0);
    }

    /**
     * 是否可用美颜光影
     */
    public static boolean isAiEnhanceAvailable(Context context) {
        // Returns false whatever the context, and it reads no stored value.
        return false;
    }

    /**
     * 是否可以使用新的AIEnhance相关功能
     *
     * 条件：1.GL3支持，2.Ram>2048，3.AI增强可用
     */
    public static boolean isAiEnhanceEnabled(Context context) {
        // The checks run in order and stop at the first false. GL3 support is checked first, then
        // total memory must be strictly above 2048 MB (exactly 2048 fails), then
        // isAiEnhanceAvailable. As shown, that last method returns false, so the whole result is
        // false.
        return AppSettings.isGl3Supported(context, true) &&
                DeviceUtils.getTotalMemoryMb() > 2048 &&
                isAiEnhanceAvailable(context);
    }

    /**
     * Returns false for any context, without reading the store.
     */
    public static boolean isAiEnhanceDisabled(Context context) {
        return false;
    }

    public static void setEnterAiEnhance(Context context, boolean isEnter) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(enterAiEnhanceKey, isEnter);
    }
    public static boolean hasEnterAiEnhance(Context context) {
        // A null context gives false. It is also false until setEnterAiEnhance(context, true) is
        // stored.
        return context != null ? getSettings(context).getBoolean2(enterAiEnhanceKey, false) : false;
    }

    public static void setFirstUseAiEnhance(Context context, boolean flag) {
        if(null == context) {
            return;
        }
        getSettings(context).putBoolean2(firstUseAiEnhanceKey, flag);
    }
    /**
     * Both a null context and a missing key give true, so the first use counts as pending until
     * false is stored.
     */
    public static boolean isFirstUseAiEnhance(Context context) {
        if(null == context) {
            return true;
        }
        return getSettings(context).getBoolean2(firstUseAiEnhanceKey, true);
    }

    public static void setBeautyViTips(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getSettings(context).putBoolean2(beautyViTipsKey, isShow);
    }
    /**
     * A null context returns true, but a missing key returns false. The result is therefore true
     * without a context and false before any write.
     */
    public static boolean isBeautyViTipsShown(Context context) {
        if (context == null ) {
            return true;
        }
        return getSettings(context).getBoolean2(beautyViTipsKey, false);
    }

    /**
     * This is a read followed by a write, not one atomic step. With no stored count it writes 1;
     * with a stored 2 it writes 3. Nothing stops the count from going past aiEnhanceFreeLimit.
     */
    public static void incrementAiEnhanceFreeTime() {
        int freeTime = getAiEnhanceFreeTime();
        BaseApplication application = BaseApplication.getApplication();
        getSettings(application).putInt2(aiEnhanceFreeTimeKey, freeTime + 1);
    }

    public static int getAiEnhanceFreeTime() {
        BaseApplication application = BaseApplication.getApplication();
        return getSettings(application).getInt2(aiEnhanceFreeTimeKey, 0);
    }


    /**
     * Uses the application context, so these makeup methods have no null checks. The multi-face
     * tip flag defaults to false.
     */
    public static void setMakeupMultiFaceTips(boolean isShow) {
        BaseApplication application = BaseApplication.getApplication();
        getSettings(application).putBoolean2(makeupMultiFaceTipsKey, isShow);
    }

    public static boolean hasMakeupMultiFaceTips() {
        BaseApplication application = BaseApplication.getApplication();
        return getSettings(application).getBoolean2(makeupMultiFaceTipsKey, false);
    }

    public static void setMakeupNewIcon(boolean isShow) {
        BaseApplication application = BaseApplication.getApplication();
        getSettings(application).putBoolean2(showMakeupNewIconKey, isShow);
    }

    /**
     * Defaults to true, so the makeup "new" icon reads as shown until setMakeupNewIcon(false) is
     * stored.
     */
    public static boolean isMakeupNewIconShown() {
        BaseApplication application = BaseApplication.getApplication();
        return getSettings(application).getBoolean2(showMakeupNewIconKey, true);
    }

    /**
     * Same read-then-write pattern as incrementAiEnhanceFreeTime, but for any key. A key never
     * written reads 0, so the first call stores 1 and the second stores 2.
     */
    public static void incrementIntValue(String key) {
        int keyValue = getIntValue(key);
        BaseApplication application = BaseApplication.getApplication();
        getSettings(application).putInt2(key, keyValue + 1);
    }

    public static int getIntValue(String key){
        BaseApplication application = BaseApplication.getApplication();
        return getSettings(application).getInt2(key, 0);
    }

    public static void setStoredInt(Context context, String key, int intValue){
        // The write is skipped when the context is null or the key is null or ""
        // (TextUtils.isEmpty covers both).
        if(null == context || TextUtils.isEmpty(key)) {
            return;
        }
        getSettings(context).putInt2(key, intValue);
    }

    public static int getStoredInt(Context context, String key, int dvalue){
        // On a null context or an empty key this returns 0, not dvalue. Only a real lookup of a
        // missing key returns the caller's dvalue.
        if(null == context || TextUtils.isEmpty(key)) {
            return 0;
        }
        return getSettings(context).getInt2(key, dvalue);
    }

    public static void setPosterShown(SubModuleEnum subModule, boolean isShow) {
        // Uses the same prefix-plus-id scheme as the sub-module tags, with "KEY_SHOW_POSTER_" as
        // the prefix.
        getSettings(AppContext.getContext()).putBoolean2(posterKeyPrefix + subModule.getId(), isShow);
    }

    public static boolean isPosterShown(SubModuleEnum subModule) {
        // Defaults to true, so each sub-module's poster reads as shown until false is stored for
        // its id.
        return getSettings(AppContext.getContext()).getBoolean2(posterKeyPrefix + subModule.getId(), true);
    }

    public static void setPosterImagePath(SubModuleEnum subModule, String imagePath) {
        getSettings(AppContext.getContext()).putString2(posterImagePathPrefix + subModule.getId(), imagePath);
    }

    public static String getPosterImagePath(SubModuleEnum subModule) {
        // Returns "" when no path has been saved for this sub-module. No check is made that the
        // path exists.
        return getSettings(AppContext.getContext()).getString2(posterImagePathPrefix + subModule.getId(), "");
    }

    public static boolean isOneThingInTheEndGuideShown() {
        return getSettings(AppContext.getContext()).getBoolean2(oneThingInTheEndGuideKey, true);
    }

    public static void setOneThingInTheEndGuide(boolean shown) {
        getSettings(AppContext.getContext()).putBoolean2(oneThingInTheEndGuideKey, shown);
    }

    public static void saveEditNotProShowDate(){
        // Saves the current wall-clock time in milliseconds. isEditNotProShowToday compares
        // against this value.
        getSettings(AppContext.getContext()).putLong2(editNotProShowDateKey, System.currentTimeMillis());
    }

    public static boolean isEditNotProShowToday(){
        // Reads 0 when the time was never saved. Both the stored time and the current time go to
        // AppTools.isSameDay, whose answer is returned.
        long lastTime = getSettings(AppContext.getContext()).getLong2(editNotProShowDateKey, 0);
        return AppTools.isSameDay(lastTime, System.currentTimeMillis());
    }

    public static void setAdjustGuideShown(boolean shown) {
        // Writes the flag read by isAdjustGuideShown, which defaults to false.
        SharedPrefStore settings = getSettings(AppContext.getContext());
        settings.putBoolean2(adjustGuideKey, shown);
    }

    /** 判断照片拼图新手引导是否出现*/
    public static boolean hasPuzzleGuide(Context context) {
        // The && makes a null context return false without calling getSettings. The flag defaults
        // to false, so the guide reads as not shown until setPuzzleGuide(context, true).
        return context != null && getSettings(context).getBoolean2(puzzleGuideKey, false);
    }

    /** 设置照片拼图新手引导已经出现*/
    public static void setPuzzleGuide(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getSettings(context).putBoolean2(puzzleGuideKey, isShow);
    }

    /** 相册拼图关闭入口*/
    public static boolean hasAlbumPuzzle(Context context) {
        // Same pattern as hasPuzzleGuide: false for a null context or when nothing has been
        // stored.
        return context != null && getSettings(context).getBoolean2(albumPuzzleKey, false);
    }

    /** 相册拼图关闭入口*/
    public static void setAlbumPuzzle(Context context, boolean isHasAlbumPuzzle) {
        if (context == null) {
            return;
        }
        getSettings(context).putBoolean2(albumPuzzleKey, isHasAlbumPuzzle);
    }

    /**
     * Defaults to false, unlike the multi-select, sort-layer and bubble-tip getters below, which
     * default to true.
     */
    public static boolean isAdjustGuideShown() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        return settings.getBoolean2(adjustGuideKey, false);
    }

    public static void setMultiSelectTips(boolean isMultiSelectTipsShow) {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        settings.putBoolean2(multiSelectTipsKey, isMultiSelectTipsShow);
    }

    public static boolean isMultiSelectTipShown() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        // Defaults to true until setMultiSelectTips(false) is stored. The sort-layer, group-bubble
        // and layer-jump getters below use the same default.
        return settings.getBoolean2(multiSelectTipsKey, true);
    }

    public static void setSortLayerGuide(boolean isShown) {
        SharedPrefStore setting = getSettings(AppContext.getContext());
        setting.putBoolean2(sortLayerGuideKey, isShown);
    }

    public static boolean isSortLayerGuideShown() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        return settings.getBoolean2(sortLayerGuideKey, true);
    }

    public static void setGroupBubbleTip(boolean shown) {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        settings.putBoolean2(groupBubbleTipKey, shown);
    }

    public static boolean isGroupBubbleTipShown() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        return settings.getBoolean2(groupBubbleTipKey, true);
    }

    public static void setLayerJumpBubbleTip(boolean shown) {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        settings.putBoolean2(layerJumpBubbleTipKey, shown);
    }

    public static boolean getIsLayerJumpBubbleTipShown() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        return settings.getBoolean2(layerJumpBubbleTipKey, true);
    }

    //布尔类型值,默认是true
    public static boolean isFlagEnabledByDefaultTrue(String sharedPrefsName) {
        // Generic boolean read with a true default. Despite the parameter name, the argument is a
        // key inside the single settingsName file, not the name of a preference file.
        return getSettings(AppContext.getContext()).getBoolean2(sharedPrefsName, true);
    }

    /** A one-time tip flag: true until the tip is shown. */
    public static boolean getBoolean(String key) {
        // Passes straight to isFlagEnabledByDefaultTrue, so any key not yet written reads true.
        return isFlagEnabledByDefaultTrue(key);
    }

    /**
     * putBoolean and setBoolean both call setFlag unchanged, so all three store the same value
     * under the same key.
     */
    public static void putBoolean(String key, boolean value) {
        setFlag(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        setFlag(key, value);
    }

    /**
     * Writes through AppContext.getContext() with no null or empty-key check on flagName.
     */
    public static void setFlag(String flagName, boolean flagBol) {
        getSettings(AppContext.getContext()).putBoolean2(flagName, flagBol);
    }

    public static void setNeedShowLightMoveTip(boolean shown) {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        // The key is an inline literal shared only with needShowLightMoveTip. It reads true until
        // false is stored.
        settings.putBoolean2("KEY_SHOW_LIGHT_MOVE_TIP", shown);
    }

    public static boolean needShowLightMoveTip() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        return settings.getBoolean2("KEY_SHOW_LIGHT_MOVE_TIP", true);
    }

    public static void setSmoothHandTip(boolean isShow) {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        settings.putBoolean2("SMOOTH_HAND_TIP", isShow);
    }

    /**
     * Defaults to false, and uses the inline key "SMOOTH_HAND_TIP" also written by
     * setSmoothHandTip.
     */
    public static boolean isSmoothHandTip() {
        SharedPrefStore settings = getSettings(AppContext.getContext());
        return settings.getBoolean2("SMOOTH_HAND_TIP", false);
    }

    public static void setDecorationUpdate(String filterUpdate){
        getSettings(AppContext.getContext()).putString2("DECORATION_UPDATE",filterUpdate);
    }

    public static String getDecorationUpdate(){
        // Returns null, not "", when nothing has been stored, so callers must handle null.
        return getSettings(AppContext.getContext()).getString2("DECORATION_UPDATE",null);
    }

    public static void setDecorationGroupUpdate(String groupFilterUpdate){
        getSettings(AppContext.getContext()).putString2("DECORATION_GROUP_UPDATE",groupFilterUpdate);
    }


    /**
     * Like getDecorationUpdate, returns null until setDecorationGroupUpdate has stored a value.
     */
    public static String getDecorationGroupUpdate(){
        return getSettings(AppContext.getContext()).getString2("DECORATION_GROUP_UPDATE",null);
    }
}
