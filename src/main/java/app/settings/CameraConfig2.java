/*
 * Stores camera, beauty, AR, selfie and purchase settings as key/value entries in one named
 * preference store, and exposes them as static getters and setters. Every stored value is read and
 * written through getPrefs, which lazily builds one shared instance of this SharedPrefStore
 * subclass under a class-level lock; the Context passed on that first call is the one used to
 * build it, and later Contexts are ignored. Most accessors return a fixed fallback, or skip the
 * write, when given a null Context, while the store's own default applies to keys never written;
 * some of those defaults come from region, device type or country configuration. Several getters
 * return fixed or cached values instead of stored ones while AppSettings.getSetupDoneFlag() is
 * true. The primary, secondary, aux and allow flags and the cached camera id live only in static
 * fields and are never written to preferences.
 */
package app.settings;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.AbTestHelper;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.CountryLevelConfig;
import com.elrovio.camera.mvp.helper.CameraDeviceHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterIndex;
import com.elrovio.util.AppTools;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.renvozo.webview.utils.GsonUtils;
import app.core.context.AppContext;

/**
 * 相机设置
 */
public class CameraConfig2 extends SharedPrefStore {
	/**
	 * Name of the preference store that getPrefs opens; values saved under a different name would
	 * no longer be read by this class.
	 */
	private static final String preferenceName = "CAMERACONFIG";

	private static final String beautyTabTypeKey = "BEAUTY_TAB_TYPE";

	// 首次接收到语音播报权限
	private static final String firstOpenAudioPermissionKey = "IS_FIRST_OPEN_AUDIO_PERMISSION";

	// 瘦脸等新功能 优化后根据测试代码来处理相关逻辑
	private static final String faceliftTestCodeKey = "KEY_FACELIFT_TEST_CODE";

	//是否有设置过瘦脸等，无论是自动全部用的代码处理(此时各种瘦脸值都默认100)还是用户手动设置为0(部分可调成0)
	private static final String shouldSetFaceliftKey = "KEY_SHOULD_SET_FACELIFT";

	//是否应该展示瘦脸等的弹窗
	private static final String shouldShowFaceliftDialogKey = "KEY_SHOULD_SHOW_FACELIFT_DIALOG";

	// Beauty Hair第一次展示，主要用于展示help tip
	private static final String beautyHairFirstShowKey = "KEY_BEAUTY_HAIR_FIRST_SHOW";

	/**
	 * Read by getWaterMarkId, which falls back to 1001 when nothing has been stored.
	 */
	private static final String waterMarkIdKey = "KEY_WATER_MARK_ID";// 水印id
	private static final String waterMarkOnOffKey = "SETTING_WATER_MARK_ON_OFF";// 开关
	/**
	 * Public, like the other public keys here, so callers can pass it to containsKey to tell
	 * "never set" from a stored value.
	 */
	public static final String firstUseDispersionKey = "KEY_IS_FIRST_USE_DISPERSION";// 是否第一次使用扩散
	public static final String showPreviewDialogKey = "KEY_IS_SHOW_PREVIEW_DIALOG";// 是否弹出预览弹框

	// 记录图标的链接及列表
	private static final String selfieViewIconLinkKey = "KEY_SELFIE_VIEW_ICON_LINK";
	private static final String selfieViewLinkKey = "KEY_SELFIE_VIEW_LINK";
	/*************************** Camera Settings *****************************/

	// blur degree
	private static final String blurDegreeKey = "blur_degree";

	// beauty type
	private static final String beautyTypeKey = "BEAUTY_TYPE";

	// face beauty type
	private static final String faceBeautyTypeKey = "FACE_BEAUTY_TYPE";

	// body beauty type
	private static final String bodyBeautyTypeKey = "BODY_BEAUTY_TYPE";

	// beauty type alpha
	public static final String beautyTypeAlphaPrefix = "BEAUTY_TYPE_ALPHA_";

	// 相机美颜项alpha
	public static final String cameraBeautyTypeAlphaPrefix = "CAMERA_BEAUTY_TYPE_ALPHA_";

	/**
	 * Read by getChosenTheme only while the setup flag is false, with 5016 as the fallback.
	 */
	private static final String chosenThemeKey = "KEY_CHOSEN_THEME";

	/**
	 * Holds a plain count; this class never increments it, so callers read the count, change it
	 * and write it back through setPictureSaveCount.
	 */
	private static final String pictureSaveCountKey = "PICTURE_SAVE_COUNT75020";// 保存照片计数
	private static final String montageSaveCountKey = "PICTURE_SAVE_COUNT_MONTAGE75020";// art拼图保存计数
	private static final String referral75020Key = "SHOW_REFERRAL75020";
	/**
	 * Written by setMovieBlurLovePurchased; isMovieBlurLovePurchased also reports true when
	 * PreReleaseConfig.isIapAvailable() is true, whatever is stored here.
	 */
	public static final String movieBlurLovePurchasedKey = "IS_MOVIE_BLUR_LOVE_PURCHASE";// 是否已购买

	// second time in camera activity
	private static final String secondInCameraActivityKey = "SECOND_IN_CAMERA_ACTIVITY";

	// is fast capture
	private static final String fastCaptureKey = "IS_FAST_CAPTURE";
	// is fastCapture adjust the first preference
	private static final String hasAdjustFastCaptureKey = "IS_HAS_ADJUST_FAST_CAPTURE";

	// has click hair
	private static final String hasClickHairKey = "KEY_HAS_CLICK_HAIR";

	// camera barmake red point or tab red point
	private static final String barMakeupRedKey = "KEY_BAR_MAKEUP_RED";
	/**
	 * Holds an int with three states rather than a boolean: 0 when never written, 1 after
	 * setTabMakeupRed(true) from state 0, and 2 after setTabMakeupRed(false).
	 */
	private static final String tabMakeupRedKey = "KEY_TAB_MAKEUP_RED";

	// camera save original image
	private static final String saveOriginalImageKey = "SAVE_ORIGINAL_IMAGE";

	// camera take photo type
	private static final String cameraTakePhotoTypeKey = "CAMERA_TAKE_PHOTO_TYPE";

	/**
	 * getArCoreCameraId falls back to 1 when unset but returns 0 for a null Context.
	 */
	private static final String arCoreCameraIdKey = "KEY_ARCORE_CAMERA_ID";

	private static final String realTimePreviewKey = "REAL_TIME_PREVIEW";

	// camera picture ratio type
	private static final String pictureRatioKey = "PICTRURE_RATIO";

	/**
	 * Prepended to pictureRatioKey so a second ratio is kept under "COMIC_PREFIX_PICTRURE_RATIO";
	 * setPictureRatio and getRatioType use it for any type other than 1.
	 */
	private static final String comicPrefix = "COMIC_PREFIX_";

	/**
	 * Has the same value, 1, as alternateType, which is what the ratio getters actually fall back
	 * to.
	 */
	public static final int defaultPictureRatioType = 1;

	public static final int typeUnset = -1;
	public static final int typeNone = 0;
	/**
	 * Serves both as the fallback ratio in getRatioType and as the type argument in
	 * setDefaultPictureRatio; because it equals 1, that call writes the main pictureRatioKey
	 * rather than the prefixed key.
	 */
	public static final int alternateType = 1;

	/**
	 * Read by getCameraId only while the setup flag is false; otherwise the in-memory
	 * cachedCameraId is returned instead.
	 */
	private static final String cameraIdKey = "CAMERA_ID";

	// default select filter id
	private static final String pictureFilterIdKey = "PICTURE_FILTER_ID";

	// default beauty level
	private static final String pictureBeautyLevelKey = "PICTURE_BEAUTY_LEVEL";

	/**
	 * Unset, this switch falls back to LocationUtils.isInContinentOne for the current Context, so
	 * its effective default can differ between regions.
	 */
	private static final String smartBeautyKey = "CAMERA_SETTING_SMART_BEAUTY";

	private static final String specialEffectsKey = "CAMERA_SETTING_SPECIAL_EFFECTS";

	/**
	 * Same region-dependent fallback as smartBeautyKey.
	 */
	private static final String skinWhiteningKey = "CAMERA_SETTING_SKIN_WHITENING";

	private static final String darkCircleKey = "CAMERA_SETTING_DESALT_DARK_CIRCLE";

	private static final String acneSpotKey = "CAMERA_SETTING_ACNE_SPOT";

	private static final String smartEmbellishLipKey = "CAMERA_SETTING_SMART_EMBELLISH_LIP";

	// camera mute tips
	private static final String cameraMuteTipsKey = "CAMERA_MUTE_TIPS";

	private static final String selfieSaveIconAdPlatformKey = "SELFIE_SAVE_ICON_AD_PLATFORM";

	/**
	 * Receives the value for beauty type 15 as a boolean: setBeautyTypeAlpha stores alpha == 100
	 * here instead of an int alpha.
	 */
	private static final String removeBeverageAcneKey = "REMOVE_BEVERAGEACNE_SWITCH";

	// 相机自拍 上次提示不是PRO的时间
	private static final String notProShowDateKey = "KEY_CAMERA_NOTPRO_SHOW_DATE";

	// 自拍男妆开关
	private static final String selfieGenderSwitchKey = "KEY_SELFIE_GENDER_SWITCH";

	// Camera2 开关
	private final static String camera2SwitchKey = "KEY_CAMERA2_SWITCH";

	// 是否刷新makeupdata
	private final static String refreshMakeupDataKey = "KEY_REFRESH_MAKEUPDATA";

	// default primary switch on
	private static boolean primaryFlag = true;

	// default secondary switch off
	private static boolean secondaryFlag = false;

	// default auxiliary switch off
	private static boolean auxFlag = false;

	// default allow switch on
	private static boolean allowFlag = true;

	private static String frOperationIdsKey = "KEY_FR_OPERATION_IDS";

	/*************************** ar Settings *****************************/

	private static String arBgmOnOffKey = "AR_BGM_ON_OFF";
	/**
	 * Unset, isArSwitchOn reads false.
	 */
	private static String arSwitchKey = "AR_SWITCH";
	/**
	 * Written by setEffectTipEnabled and read by isEffectTipEnabled, whose unset value is true.
	 */
	private static String arSwitchTipKey = "KEY_AR_SWITCH_TIP";
	private static String useDefaultArKey = "USE_DEFAULT_AR";
	/**
	 * Holds a long timestamp, not a boolean, via setHotArTimestamp and getHotArTimestamp.
	 */
	private static String useHotArKey = "USE_HOT_AR";
	private static String showCancelArTipKey = "SHOW_CANCEL_AR_TIP";


	private static final String supportTouchTakePictureKey = "SUPPORT_TOUCH_TAKE_PICTURE";

	/**
	 * Unset, the value is true inside the region reported by LocationUtils.isInContinentOne and
	 * false elsewhere.
	 */
	private static final String soundSettingKey = "SOUND_SETTING";

	/**
	 * Unset, the value is true on devices CameraDeviceHelper.isTabletLike rejects and false on
	 * those it accepts.
	 */
	private static final String soundTakePictureSettingKey = "SOUND_TAKEPICTURE_SETTING";

	// default camera id
	private static int cachedCameraId = 1;

	private static final String selfieUpdateMd5Key = "KEY_SELFIE_UPDATE_MD5";

	/**
	 * Created once by getPrefs and never cleared, so every accessor shares the same store for the
	 * life of the process.
	 */
	private static CameraConfig2 instance;

	/**
	 * Private, so getPrefs is the only place an instance is made.
	 */
	private CameraConfig2(Context context, String name) {
		super(context, name);
	}

	public static boolean isTabMakeupRed(Context context) {
		boolean value = false;
		if (context != null) {
			// True only in state 1; state 0 (never shown) and state 2 (turned off) both read as
			// false.
			value = (getPrefs(context).getInt2(tabMakeupRedKey, 0) == 1);
		}
		return value;
	}

	private static int getCachedCameraId() {
		return cachedCameraId;
	}

	/*************************** Camera Settings *****************************/

	public static int getBlurDegree(Context context) {
		// Falls back to 70 when no degree has been saved.
		return getPrefs(context).getInt2(blurDegreeKey, 70);
	}

	public static void setBlurDegree(Context context, int degree) {
		getPrefs(context).putInt2(blurDegreeKey, degree);
	}

	public static void setCachedCameraId(int cachedCameraId) {
		// Changes memory only; the value is lost when the process ends and is read only while the
		// setup flag is true.
		CameraConfig2.cachedCameraId = cachedCameraId;
	}

	public static int getFreeTime(String goodsId) {
		// Builds a key per goods id, for example "abc" gives "abcFREE_TIME"; returns 0 until
		// addFreeTime has been called for that id.
		return getPrefs(BaseApplication.getApplication()).getInt2(goodsId + "FREE_TIME", 0);
	}

	public static void addFreeTime(String goodsId) {
		// Reads the current count through getFreeTime and writes it back plus one, so a stored 2
		// becomes 3.
		getPrefs(BaseApplication.getApplication()).putInt2(goodsId + "FREE_TIME", getFreeTime(goodsId) + 1);
	}

	public static void setAllowFlag(boolean flag) {
		// Memory-only flag, true until changed.
		allowFlag = flag;
	}

	public static boolean isAllowFlag() {
		return allowFlag;
	}

	public static void setPurchased(String goodsId, boolean flag) {
		// Uses the per-goods key goodsId + "BUY", the same one isPurchased reads.
		getPrefs(BaseApplication.getApplication()).putBoolean2(goodsId + "BUY", flag);
	}

	public static boolean isCamera2SwitchOn() {
		// Reports only the stored switch; isCamera2Open adds the API-level and A/B-test
		// conditions.
		return getPrefs(BaseApplication.getApplication()).getBoolean2(camera2SwitchKey, false);
	}

	public static boolean isCamera2Open() {
		boolean value = false;
		// Below API 23 (Build.VERSION_CODES.M) the result stays false without consulting the
		// stored switch or the A/B test.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Both conditions must hold: the stored switch written by setCamera2Switch and the
			// A/B-test check for the CAMERA2_SWITCH_ON code.
			value = isCamera2SwitchOn() && AbTestHelper.isEnabled(ABTestDataEnum.CAMERA2_SWITCH_ON.getCode());
			Debug.e("zdf", "isCamera2Open: " + value);
		}
		return value;
	}

	public static void setFirstUseDispersion(boolean isFirstUseDispersion) {
		getPrefs(BaseApplication.getApplication()).putBoolean2(firstUseDispersionKey, isFirstUseDispersion);
	}

	public static void setShowPreviewDialog(boolean show) {
		getPrefs(BaseApplication.getApplication()).putBoolean2(showPreviewDialogKey, show);
	}

	public static boolean isSkinWhiteningEnabled(Context context) {
		if (context == null) {
			return false;
		}
		// This region-based default is used only while the key has never been written; once
		// setSkinWhitening stores a value, the region no longer matters.
		boolean defaultValue = LocationUtils.isInContinentOne(context);
		boolean skinWhiteningEnabled = getPrefs(context).getBoolean2(skinWhiteningKey, defaultValue);
		return skinWhiteningEnabled;
	}

	public static void setMovieBlurLovePurchased(Context context, boolean flag) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(movieBlurLovePurchasedKey, flag);
	}

	public static boolean isSmartBeautyEnabled(Context context) {
		if (context == null) {
			return false;
		}
		// Same pattern as skin whitening: the region decides only until setSmartBeauty stores a
		// value.
		boolean defaultValue = LocationUtils.isInContinentOne(context);
		boolean smartBeautyEnabled = getPrefs(context).getBoolean2(smartBeautyKey, defaultValue);
		return smartBeautyEnabled;
	}

	public static void setWatched(String goodsId, boolean flag) {
		getPrefs(BaseApplication.getApplication()).putBoolean2(goodsId + "WATCH", flag);
	}

	public static boolean isSmartEmbellishLipEnabled(Context context) {
		// Starts true, so a null Context and an unset key both give true.
		boolean smartBeautyEnabled = true;

		if (context != null) {
			smartBeautyEnabled = getPrefs(context).getBoolean2(smartEmbellishLipKey, smartBeautyEnabled);
		}

		return smartBeautyEnabled;
	}

	public static boolean isSpecialEffectsEnabled(Context context) {
		// A null Context and an unset key both give true.
		boolean smartBeautyEnabled = true;
		if (context != null) {
			smartBeautyEnabled = getPrefs(context).getBoolean2(specialEffectsKey, smartBeautyEnabled);
		}

		return smartBeautyEnabled;
	}

	public static boolean isDarkCircleEnabled(Context context) {
		// A null Context and an unset key both give true.
		boolean darkCircleEnabled = true;
		if (context != null) {
			darkCircleEnabled = getPrefs(context).getBoolean2(darkCircleKey, darkCircleEnabled);
		}

		return darkCircleEnabled;
	}

	public static void setAuxFlag(boolean flag) {
		// Memory-only flag, false until changed.
		auxFlag = flag;
	}

	public static boolean containsKey(Context context, String key) {
		// Checks the raw key, so callers combine the public prefixes themselves: containsKey(ctx,
		// beautyTypeAlphaPrefix + 3) tells whether an alpha for type 3 has ever been stored.
		if (context == null || TextUtils.isEmpty(key)) {
			return false;
		}
		return getPrefs(context).contains(key);
	}

	public static boolean isFaceliftGroupTwo(Context context) {
		// A null Context gives test code 0, so this returns false rather than throwing.
		boolean isGroupTwo = (getFaceliftTestCode(context) == 2);
		return isGroupTwo;
	}

	/**
	 * set beauty type
	 * 
	 * @param beautyType
	 */
	public static void setBeautyType(@BeautyDefaults.BeautyType int beautyType) {
		// The overall type is stored first, then the same value is also copied into either the
		// face or the body key.
		getPrefs(BaseApplication.getApplication()).putInt2(beautyTypeKey, beautyType);
		// types 5..7 are body beauty types
		if (beautyType < 5 || beautyType >= 8) {
			// Types 5, 6 and 7 go to the body key; any other value, such as 4 or 9, goes to the
			// face key.
			setFaceBeautyType(beautyType);
		} else {
			setBodyBeautyType(beautyType);
		}
	}

	public static boolean isArBgmOn(Context context) {
		boolean res = false;
		if (context != null) {
			// A null Context gives false, while an unset key gives true.
			res = getPrefs(context).getBoolean2(arBgmOnOffKey, true);
		}
		return res;
	}

	/**
	 * 音量键快速连拍是否开启<br>
	 * 
	 * @param context
	 * @return <br>
	 */
	public static boolean isFastCaptureEnabled(Context context) {
		boolean value = false;
		if (context != null) {
			// Unset, volume-key fast capture is off.
			value = getPrefs(context).getBoolean2(fastCaptureKey, value);
		}

		return value;
	}

	/**
	 * set beauty type alpha
	 * 
	 * @param beautyType
	 * @param alpha
	 */
	public static void setBeautyTypeAlpha(@BeautyDefaults.BeautyType int beautyType, int alpha) {
		// Type 15 is kept as an on/off switch: alpha 100 turns it on and any other alpha, such as
		// 50, turns it off; it is read back through isRemoveBeverageAcne.
		if (beautyType == 15) {
			// this type is stored as an on/off switch
			setRemoveBeverageAcne(AppContext.getContext(), alpha == 100);
		} else {
			// For example type 3 with alpha 60 stores 60 under "BEAUTY_TYPE_ALPHA_3".
			getPrefs(BaseApplication.getApplication()).putInt2(beautyTypeAlphaPrefix + beautyType, alpha);
		}
	}

	public static boolean isArSwitchOn(Context context) {
		boolean res = false;
		if (context != null) {
			res = getPrefs(context).getBoolean2(arSwitchKey, false);
		}
		return res;
	}

	public static void setArSwitchOn(Context context, boolean isOn) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(arSwitchKey, isOn);
	}

	public static boolean isFirstOpenAudioPermission(Context context) {
		boolean res = false;
		if (context != null) {
			// A null Context gives false, while an unset key gives true.
			res = getPrefs(context).getBoolean2(firstOpenAudioPermissionKey, true);
		}
		return res;
	}

	public static void setFirstOpenAudioPermission(Context context, boolean isFirst) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(firstOpenAudioPermissionKey, isFirst);
	}

	public static void setPrimaryFlag(boolean flag) {
		primaryFlag = flag;
	}

	public static boolean isPrimaryFlag() {
		return primaryFlag;
	}

	public static int getArCoreCameraId(Context context) {
		if (context == null) {
			// A null Context gives 0, while an unset key gives 1.
			return 0;
		}
		return getPrefs(context).getInt2(arCoreCameraIdKey, 1);
	}

	public static void setArCoreCameraId(Context context, int cameraId) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(arCoreCameraIdKey, cameraId);
	}

	public static boolean isBeautyHairFirstShow(Context context) {
		boolean res = false;
		if (context != null) {
			res = getPrefs(context).getBoolean2(beautyHairFirstShowKey, false);
		}
		return res;
	}

	public static void setBeautyHairFirstShow(Context context, boolean show) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(beautyHairFirstShowKey, show);
	}

	public static void setNoneLookFilter(Context context, FilterIndex filterIndex) {
		if (context == null) {
			return;
		}
		SharedPrefStore prefStore = getPrefs(context);
		// Stores the filter as Gson JSON; a null filter stores null, which getNoneLookFilter
		// treats as no data and replaces with its fallback.
		prefStore.putString2(noneLookFilterDataKey,
				filterIndex == null ? null : GsonUtils.getGson().toJson(filterIndex));
	}

	public static int getCameraBeautyTypeAlpha(@BeautyDefaults.BeautyType int beautyType) {
		// The fallback is recomputed on every call from BeautyDefaults and used only when
		// "CAMERA_BEAUTY_TYPE_ALPHA_" + type was never written.
		int originValue = BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(), beautyType);
		// This key family is separate from beautyTypeAlphaPrefix, so camera and non-camera alphas
		// for the same type are stored and cleared independently.
		return getPrefs(AppContext.getContext()).getInt2(cameraBeautyTypeAlphaPrefix + beautyType, originValue);
	}

	public static boolean isAdjustFastCapture(Context context) {
		boolean value = false;
		if (context != null) {
			value = getPrefs(context).getBoolean2(hasAdjustFastCaptureKey, false);
		}

		return value;
	}

	public static void setCamera2Switch(boolean open) {
		getPrefs(BaseApplication.getApplication()).putBoolean2(camera2SwitchKey, open);
	}

	/**
	 * 获取照片美颜等级数值<br>
	 * 
	 * @param context
	 * @return <br>
	 */
	public static int getPictureBeautyLevel(Context context) {
		// The fallback level comes from CountryLevelConfig and applies only until
		// setPictureBeautyLevel stores a value.
		int value = CountryLevelConfig.getPrimaryLevel(context);
		if (context == null) {
			// A null Context returns 4 without reading preferences.
			return 4;
		}

		value = getPrefs(context).getInt2(pictureBeautyLevelKey, value);

		return value;
	}

	public static boolean isMovieBlurLovePurchased(Context context) {
		if (context == null) {
			return false;
		}
		// The OR means a stored false can still read as true when
		// PreReleaseConfig.isIapAvailable() is true.
		return getPrefs(context).getBoolean2(movieBlurLovePurchasedKey, false) || PreReleaseConfig.isIapAvailable();
	}

	/**
	 * 设置拍照比例<br>
	 * 
	 * @param context
	 * @param ratio
	 * @param type
	 *            1 ：拍照图片比例 其他 ：滤镜模式
	 */
	public static void setPictureRatio(Context context, int ratio, int type) {
		if (context == null) {
			return;
		}
		// Type 1 writes the main ratio key; any other type writes the comic-prefixed key, so the
		// two ratios never overwrite each other.
		if (type == 1) {
			getPrefs(context).putInt2(pictureRatioKey, ratio);
		} else {
			getPrefs(context).putInt2(comicPrefix + pictureRatioKey, ratio);
		}

	}

	/**
	 * 设置拍照比例
	 * 
	 * @param ratio
	 */
	public static void setDefaultPictureRatio(Context context, int ratio) {
		// alternateType is 1, so this always writes the main pictureRatioKey.
		setPictureRatio(context, ratio, alternateType);
	}

	/**
	 * 获取拍照模式<br>
	 *
	 * @param context
	 * @return <br>
	 */
	public static int getRatioType(Context context, int type) {
		int ratio = alternateType;

		int type0;

		// While the setup flag is true, or with no Context, the stored ratio is ignored and
		// alternateType (1) is returned.
		if (context == null || AppSettings.getSetupDoneFlag()) {
			return alternateType;
		}

		SharedPrefStore prefStore = getPrefs(context);

		// Same type rule as setPictureRatio: 1 reads the main key, anything else the
		// comic-prefixed key.
		if (type == 1) {
			ratio = prefStore.getInt2(pictureRatioKey, alternateType);
		} else {
			ratio = prefStore.getInt2(comicPrefix + pictureRatioKey, alternateType);
		}

		// Maps the stored ratio: 2 stays 2, 1 stays 1, and any other value, such as 0 or 5,
		// becomes 3.
		if (ratio == 2) {
			type0 = 2;
		} else if (ratio == 1) {
			type0 = 1;
		} else {
			type0 = 3;
		}

		return type0;
	}

	/**
	 * 获取拍照模式
	 * 
	 * @param context
	 * @return
	 */
	public static int getPictureRatioType(Context context) {
		// Type 1 selects the main ratio key.
		return getRatioType(context, 1);
	}

	/*************************** Effect Settings *****************************/

	public static boolean isShouldShowFaceliftDialog(Context context) {
		boolean isShouldShow = false;
		if (context != null) {
			// Unset, no facelift dialog is requested.
			isShouldShow = getPrefs(context).getBoolean2(shouldShowFaceliftDialogKey, false);
		}

		return isShouldShow;
	}

	public static int getWaterMarkId(Context context) {
		// Reads through the application context; the fallback is 1001.
		return getPrefs(BaseApplication.getApplication()).getInt2(waterMarkIdKey, 1001);
	}

	public static int getChosenTheme(Context context) {
		int chosenTheme = 0;
		// While the setup flag is true the result is 0; otherwise it is the stored theme or 5016.
		if (!AppSettings.getSetupDoneFlag()) {
			chosenTheme = getPrefs(context).getInt2(chosenThemeKey, 5016);
		}
		return chosenTheme;
	}

	/**
	 * 是否开启水印
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWaterMarkOn(Context context) {
		boolean res = false;
		// Reports false while the setup flag is true, even if the stored switch is on.
		if (context != null && !AppSettings.getSetupDoneFlag()) {
			res = getPrefs(context).getBoolean2(waterMarkOnOffKey, false);
		}
		return res;
	}

	/*************************** ar Settings *****************************/

	/**
	 * get beauty type
	 * 
	 * @return
	 */
	@BeautyDefaults.BeautyType
	public static int getBeautyType() {
		// Falls back to type 4, which setBeautyType would route to the face key.
		return getPrefs(BaseApplication.getApplication()).getInt2(beautyTypeKey, 4);
	}

	/**
	 * get face beauty type
	 * 
	 * @return
	 */
	@BeautyDefaults.BeautyType
	public static int getFaceBeautyType() {
		// Falls back to type 4, matching the overall beauty type default.
		return getPrefs(BaseApplication.getApplication()).getInt2(faceBeautyTypeKey, 4);
	}

	/**
	 * set face beauty type
	 * 
	 * @param beautyType
	 */
	public static void setFaceBeautyType(@BeautyDefaults.BeautyType int beautyType) {
		getPrefs(BaseApplication.getApplication()).putInt2(faceBeautyTypeKey, beautyType);
	}

	/**
	 * get body beauty type
	 * 
	 * @return
	 */
	@BeautyDefaults.BeautyType
	public static int getBodyBeautyType() {
		// Falls back to 5, the lowest value that setBeautyType routes to the body key.
		return getPrefs(BaseApplication.getApplication()).getInt2(bodyBeautyTypeKey, 5);
	}

	/**
	 * set body beauty type
	 * 
	 * @param beautyType
	 */
	public static void setBodyBeautyType(@BeautyDefaults.BeautyType int beautyType) {
		getPrefs(BaseApplication.getApplication()).putInt2(bodyBeautyTypeKey, beautyType);
	}

	/*************************** Selfie Settings *****************************/

	public static void setPictureSaveCount(int count) {
		// Overwrites the count with whatever is passed; no bounds are applied.
		getPrefs(BaseApplication.getApplication()).putInt2(pictureSaveCountKey, count);
	}

	public static void setMontageSaveCount(int count) {
		getPrefs(BaseApplication.getApplication()).putInt2(montageSaveCountKey, count);
	}

	public static void setReferral75020(boolean show) {
		getPrefs(BaseApplication.getApplication()).putBoolean2(referral75020Key, show);
	}

	/**
	 * Memory-only flag, false until changed.
	 */
	public static void setSecondaryFlag(boolean flag) {
		secondaryFlag = flag;
	}

	public static int getFaceliftTestCode(Context context) {
		int faceliftTestCode = 0;
		if (context != null) {
			// Unset gives 0, so neither a null Context nor a fresh install counts as group two.
			faceliftTestCode = getPrefs(context).getInt2(faceliftTestCodeKey, 0);
		}

		return faceliftTestCode;
	}

	public static boolean isSoundSettingOn(Context context) {
		if (context == null) {
			// A null Context reports sound as on.
			return true;
		}

		// The region only decides the unset default; a value written by setSoundSetting wins in
		// either branch.
		if (LocationUtils.isInContinentOne(context)) {
			return getPrefs(context).getBoolean2(soundSettingKey, true);
		} else {
			return getPrefs(context).getBoolean2(soundSettingKey, false);
		}
	}

	public static boolean isSelfieGenderSwitchOn(Context context) {
		if (context == null) {
			return false;
		}
		return getPrefs(context).getBoolean2(selfieGenderSwitchKey, true);
	}

	public static void setSelfieGenderSwitch(Context context, boolean isOn) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(selfieGenderSwitchKey, isOn);
	}

	public static boolean isSoundTakePictureOn(Context context) {
		if (context == null) {
			return true;
		}

		// Tablet-like devices default to silent capture, other devices to capture sound, until
		// setSoundTakePicture stores a value.
		boolean has = !CameraDeviceHelper.isTabletLike(context);// 是否是平板
		return getPrefs(context).getBoolean2(soundTakePictureSettingKey, has);
	}

	public static void setSelfieSaveIconAdPlatform(Context context, int platform) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(selfieSaveIconAdPlatformKey, platform);
	}

	public static int getPictureFilterId(Context context) {
		if (!AppSettings.getSetupDoneFlag()) {
			// With no stored id this returns 1191; while the setup flag is true it returns 0
			// instead.
			return getPrefs(context).getInt2(pictureFilterIdKey, 1191);
		}
		return 0;
	}

	public static boolean isTouchTakePicture(Context context) {
		boolean touch = false;
		if (context != null) {
			touch = getPrefs(context).getBoolean2(supportTouchTakePictureKey, false);
		}
		return touch;
	}

	public static void setSelfieViewIconLink(Context context, String html) {
		if (context == null) {
			return;
		}
		getPrefs(context).putString2(selfieViewIconLinkKey, html);
	}

	public static int getCameraId(Context context) {
		if (context != null) {
			if (AppSettings.getSetupDoneFlag()) {
				// While the setup flag is true the in-memory id from setCachedCameraId is
				// returned, 1 unless changed.
				return getCachedCameraId();
			}
			// Chooses the default from whether the device has a front-facing camera, then defers
			// to the two-argument overload.
			return getCameraId(context, CameraUtils2.hasFrontFacingCamera(context));
		}
		// Unlike most getters here, a null Context throws instead of returning a fallback.
		throw new NullPointerException("context == null");
	}

	public static int getCameraId(Context context, boolean frontByDefault) {
		if (context != null) {
			if (AppSettings.getSetupDoneFlag()) {
				return getCachedCameraId();
			}
			// With nothing stored, a device with a front camera gets 1 and one without gets 0.
			return getPrefs(context).getInt2(cameraIdKey, frontByDefault ? 1 : 0);
		}
		throw new NullPointerException("context == null");
	}

	public static boolean isDefaultAr(Context context) {
		if (context == null) {
			return false;
		}
		// A null Context gives false, while an unset key gives true.
		return getPrefs(context).getBoolean2(useDefaultArKey, true);
	}

	public static void setSelfieViewLink(Context context, String html) {
		if (context == null) {
			return;
		}
		getPrefs(context).putString2(selfieViewLinkKey, html);
	}

	public static boolean isPurchased(String goodsId) {
		// Reads the same goodsId + "BUY" key that setPurchased writes.
		return getPrefs(BaseApplication.getApplication()).getBoolean2(goodsId + "BUY", false);
	}

	public static boolean isAuxFlag() {
		return auxFlag;
	}

	public static void setSelfieUpdateMd5(Context context, String md5) {
		if (context == null) {
			return;
		}
		getPrefs(context).putString2(selfieUpdateMd5Key, md5);
	}

	public static boolean isFirstUseDispersion() {
		// Unset, this reports true, so a fresh install counts as a first use.
		return (getPrefs(BaseApplication.getApplication()).getBoolean2(firstUseDispersionKey, true));
	}

	public static boolean isRefreshMakeupData() {
		// Unset, this reports true, so makeup data is refreshed until setRefreshMakeupData(false)
		// is called.
		return (getPrefs(BaseApplication.getApplication()).getBoolean2(refreshMakeupDataKey, true));
	}

	public static void setRefreshMakeupData(boolean refresh) {
		getPrefs(BaseApplication.getApplication()).putBoolean2(refreshMakeupDataKey, refresh);
	}

	public static void setShouldSetFacelift(Context context, boolean shouldSetFacelift) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(shouldSetFaceliftKey, shouldSetFacelift);
	}

	public static boolean isWatched(String goodsId) {
		// Reads the goodsId + "WATCH" key written by setWatched.
		return getPrefs(BaseApplication.getApplication()).getBoolean2(goodsId + "WATCH", false);
	}

	/**
	 * clear beauty type alpha
	 * 
	 * @param beautyType
	 */
	public static void clearBeautyTypeAlpha(int beautyType) {
		// Removes only the non-camera alpha, so the next getBeautyTypeAlpha returns the
		// BeautyDefaults fallback; the camera-prefixed value for the same type is untouched.
		getPrefs(BaseApplication.getApplication()).remove(CameraConfig2.beautyTypeAlphaPrefix + beautyType);
	}

	public static void setShouldShowFaceliftDialog(Context context, boolean flag) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(shouldShowFaceliftDialogKey, flag);
	}

	public static boolean isShowPreviewDialog() {
		// Unset, this reports true.
		return (getPrefs(BaseApplication.getApplication()).getBoolean2(showPreviewDialogKey, true));
	}

	public static void setArBgmOn(Context context, boolean isOn) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(arBgmOnOffKey, isOn);
	}

	public static void setEffectTipEnabled(Context context, boolean enabled) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(arSwitchTipKey, enabled);
	}

	public static void setCameraBeautyTypeAlpha(@BeautyDefaults.BeautyType int beautyType, int alpha) {
		// Writes the camera-prefixed key, separate from the one setBeautyTypeAlpha uses.
		getPrefs(AppContext.getContext()).putInt2(cameraBeautyTypeAlphaPrefix + beautyType, alpha);
	}

	public static void setSoundSetting(Context context, boolean soundSetting) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(soundSettingKey, soundSetting);
	}

	private static SharedPrefStore getPrefs(Context context) {
		// The class lock makes concurrent first calls share one instance rather than build two.
		synchronized (CameraConfig2.class) {
			if (instance == null) {
				// Only the first caller's Context is used; every later Context argument is ignored
				// by this method.
				instance = new CameraConfig2(context, preferenceName);
			}
			return instance;
		}
	}

	public static boolean isSaveOriginalImage(Context context) {
		boolean saveOriginal = false;
		if (context != null) {
			saveOriginal = getPrefs(context).getBoolean2(saveOriginalImageKey, false);
		}
		return saveOriginal;
	}

	public static void setSaveOriginalImage(Context context, boolean saveOriginal) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(saveOriginalImageKey, saveOriginal);
	}

	public static void setTouchTakePicture(Context context, boolean touch) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(supportTouchTakePictureKey, touch);
	}

	public static boolean isCameraMuteTips(Context context) {
		// Starts true, so a null Context and an unset key both give true.
		boolean muteTips = true;
		if (context != null) {
			muteTips = getPrefs(context).getBoolean2(cameraMuteTipsKey, muteTips);
		}
		return muteTips;
	}

	public static void setCameraMuteTips(Context context, boolean muteTips) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(cameraMuteTipsKey, muteTips);
	}

	public static void setRealTimePreview(Context context, boolean realTimePreview) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(realTimePreviewKey, realTimePreview);
	}

	public static boolean isAcneSpotEnabled(Context context) {
		boolean acneSpotEnabled = true;
		if (context != null) {
			acneSpotEnabled = getPrefs(context).getBoolean2(acneSpotKey, acneSpotEnabled);
		}

		return acneSpotEnabled;
	}

	public static void setAcneSpotEnabled(Context context, boolean acneSpotEnabled) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(acneSpotKey, acneSpotEnabled);
	}

	public static void setDefaultAr(Context context, boolean value) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(useDefaultArKey, value);
	}

	public static String getSelfieViewIconLink(Context context) {
		if (context == null) {
			return "";
		}
		return getPrefs(context).getString2(selfieViewIconLinkKey, "");
	}

	public static void setDarkCircleEnabled(Context context, boolean darkCircleEnabled) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(darkCircleKey, darkCircleEnabled);
	}

	public static void setHotArTimestamp(Context context, long timestamp) {
		if (context == null) {
			return;
		}
		// Stores a long under the hot-AR key; getHotArTimestamp returns 0 until this has been
		// called.
		getPrefs(context).putLong2(useHotArKey, timestamp);
	}

	public static String getSelfieViewLink(Context context) {
		if (context == null) {
			return "";
		}
		return getPrefs(context).getString2(selfieViewLinkKey, "");
	}

	public static void setSkinWhitening(Context context, boolean skinWhiteningEnabled) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(skinWhiteningKey, skinWhiteningEnabled);
	}

	public static long getHotArTimestamp(Context context) {
		if (context == null) {
			return 0;
		}
		// Returns 0 both for a null Context and for a timestamp never stored.
		return getPrefs(context).getLong2(useHotArKey, 0);
	}

	public static void setWaterMarkId(Context context, int id) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(waterMarkIdKey, id);
	}

	public static String getSelfieUpdateMd5(Context context) {
		if (context == null) {
			return "";
		}
		return getPrefs(context).getString2(selfieUpdateMd5Key, "");
	}

	public static void setSmartBeauty(Context context, boolean smartBeautyEnabled) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(smartBeautyKey, smartBeautyEnabled);
	}

	public static void setWaterMarkOnOff(Context context, boolean on) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(waterMarkOnOffKey, on);
	}

	public static int getCameraTakePhotoType(Context context) {
		if (context == null) {
			return 0;
		}
		return getPrefs(context).getInt2(cameraTakePhotoTypeKey, 0);
	}

	public static void setCameraTakePhotoType(Context context, int type) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(cameraTakePhotoTypeKey, type);
	}

	public static boolean isShouldSetFacelift(Context context) {
		if (context == null) {
			return false;
		}

		// Unset, this reports true, so facelift values are applied until
		// setShouldSetFacelift(false) is called.
		boolean shouldSetFacelift = getPrefs(context).getBoolean2(shouldSetFaceliftKey, true);
		return shouldSetFacelift;
	}

	public static void setSmartEmbellishLip(Context context, boolean smartBeautyEnabled) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(smartEmbellishLipKey, smartBeautyEnabled);
	}

	public static void setSpecialEffects(Context context, boolean specialEffectsEnabled) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(specialEffectsKey, specialEffectsEnabled);
	}

	public static void setChosenTheme(Context context, int theme) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(chosenThemeKey, theme);
	}

	public static void setFastCapture(Context context, boolean isFast) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(fastCaptureKey, isFast);
	}

	public static void setHasAdjustFastCapture(Context context, boolean hasAdjustFastCapture) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(hasAdjustFastCaptureKey, hasAdjustFastCapture);
	}

	public static void setPictureFilterId(Context context, int id) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(pictureFilterIdKey, id);
	}

	public static void setHasClickHair(Context context, boolean hasClickHair) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(hasClickHairKey, hasClickHair);
	}

	public static void setTabMakeupRed(Context context, boolean show) {
		if (context == null) {
			return;
		}

		// Turning the point on only moves state 0 to 1; once state 2 has been written, later calls
		// with true leave it at 2.
		if (show) {
			if (getPrefs(context).getInt2(tabMakeupRedKey, 0) == 0) {
				getPrefs(context).putInt2(tabMakeupRedKey, 1);
			}
		} else {
			// Any call with false writes state 2, so it is never shown again by the rule above.
			getPrefs(context).putInt2(tabMakeupRedKey, 2);
		}
	}

	public static void setPictureBeautyLevel(Context context, int level) {
		if (context == null) {
			return;
		}
		getPrefs(context).putInt2(pictureBeautyLevelKey, level);
	}

	public static void recordNotProShowDate() {
		// Stores the current time in milliseconds for isNotProShownToday to compare against.
		getPrefs(AppContext.getContext()).putLong2(notProShowDateKey, System.currentTimeMillis());
	}

	public static boolean isNotProShownToday() {
		// Compares the stored time with now through AppTools.isSameDay; before
		// recordNotProShowDate has run the stored value is 0.
		return AppTools.isSameDay(getPrefs(AppContext.getContext()).getLong2(notProShowDateKey, 0L),
				System.currentTimeMillis());
	}

	public static boolean isHasClickHair(Context context) {
		boolean hasClickHair = false;
		if (context != null) {
			hasClickHair = getPrefs(context).getBoolean2(hasClickHairKey, hasClickHair);
		}
		return hasClickHair;
	}

	public static boolean isEffectTipEnabled(Context context) {
		boolean res = false;
		if (context != null) {
			// A null Context gives false, while an unset key gives true.
			res = getPrefs(context).getBoolean2(arSwitchTipKey, true);
		}
		return res;
	}

	public static boolean isAlwaysEnabled(Context context) {
		// Returns true for any Context, including null, without reading preferences.
		return true;
	}

	public static boolean isArCancelTipShown(Context context) {
		if (context == null) {
			return false;
		}
		return getPrefs(context).getBoolean2(showCancelArTipKey, false);
	}

	public static void setArCancelTipShown(Context context, boolean shown) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(showCancelArTipKey, shown);
	}

	public static boolean isBarMakeupRed(Context context) {
		boolean value = false;
		if (context != null) {
			// Both conditions must hold: the bar flag is set and the tab point is in state 1, so a
			// tab point that was turned off (state 2) also hides the bar point.
			value = getPrefs(context).getBoolean2(barMakeupRedKey, false)
					&& getPrefs(context).getInt2(tabMakeupRedKey, 0) == 1;
		}
		return value;
	}

	public static void setBarMakeupRed(Context context, boolean flag) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(barMakeupRedKey, flag);
	}

	public static int getPictureSaveCount() {
		// Returns 0 until a count has been saved.
		return getPrefs(BaseApplication.getApplication()).getInt2(pictureSaveCountKey, 0);
	}

	public static int getMontageSaveCount() {
		return getPrefs(BaseApplication.getApplication()).getInt2(montageSaveCountKey, 0);
	}

	public static boolean isReferral75020Shown() {
		return getPrefs(BaseApplication.getApplication()).getBoolean2(referral75020Key, false);
	}

	public static boolean isSecondaryFlag() {
		return secondaryFlag;
	}

	public static void setCameraId(Context context, int cameraId) {
		// Unlike most setters here, a null Context throws instead of skipping the write.
		if (context != null) {
			getPrefs(context).putInt2(cameraIdKey, cameraId);
		} else {
			throw new NullPointerException("context == null");
		}
	}

	public static void setSoundTakePicture(Context context, boolean soundTakePicture) {
		if (context == null) {
			return;
		}

		getPrefs(context).putBoolean2(soundTakePictureSettingKey, soundTakePicture);
	}

	public static int getBeautyTypeAlpha(int beautyType) {
		// Uses the same BeautyDefaults fallback as getCameraBeautyTypeAlpha, but reads the
		// non-camera key; for type 15 the stored switch is not consulted here.
		int originValue = BeautyDefaults.getFallbackBeautyValue(BaseApplication.getApplication(), beautyType);
		return getPrefs(BaseApplication.getApplication()).getInt2(beautyTypeAlphaPrefix + beautyType, originValue);
	}

	public static int getSelfieSaveIconAdPlatform(Context context) {
		if (context == null) {
			return -1;
		}

		// Returns -1 both for a null Context and when no platform has been stored.
		return getPrefs(context).getInt2(selfieSaveIconAdPlatformKey, -1);
	}

	public static boolean isRemoveBeverageAcne(Context context) {
		if (context == null) {
			return false;
		}
		return getPrefs(context).getBoolean2(removeBeverageAcneKey, false);
	}

	public static void setRemoveBeverageAcne(Context context, boolean enabled) {
		if (context == null) {
			return;
		}
		getPrefs(context).putBoolean2(removeBeverageAcneKey, enabled);
	}

	private static FilterIndex defaultFilterIndex() {
		return new FilterIndex(101, -1, -1, -1, 0, null, null);
	}

	@NonNull
	public static FilterIndex getNoneLookFilter(Context context) {
		// Opens the store through AppContext.getContext(), so the Context argument is not used.
		SharedPrefStore prefStore = getPrefs(AppContext.getContext());
		String json = prefStore.getString2(noneLookFilterDataKey, null);
		// A missing or empty string skips parsing and goes straight to the fallback below.
		if (!TextUtils.isEmpty(json)) {
			try {
				// Parse errors are caught below, so a stored string that Gson cannot read also
				// yields the fallback instead of an exception.
				FilterIndex filterIndex = GsonUtils.getGson().fromJson(json, FilterIndex.class);
				return filterIndex;
			} catch (Exception e) {
				// unreadable data falls back to the default below
			}
		}
		// A new object is built on every call, so callers may change the fallback without
		// affecting later results.
		return new FilterIndex(101, -1, -1, -1, -1, null, null);
	}

	/**
	 * Declared after the methods that use it; that is allowed because it is a static final
	 * constant, and it is read only inside method bodies.
	 */
	private final static String noneLookFilterDataKey = "NONE_LOOK_FILTER_DATA";

}
