/*
 * Supplies default slider values for the camera's beauty and face-reshape types, and restores,
 * compares and reports the per-type alpha values that CameraConfig2 stores. getBeautyValue is the
 * hub. It uses values from the loaded default config when isDefaultConfigAvailable accepts it, and
 * otherwise falls back to constants here or to region and country-level helpers. The restore and
 * comparison methods call it for types 0 to 3 or 0 to 4, so changing a default there changes what
 * counts as unchanged. Analytics events go through FirebaseAgent as string maps.
 */
package com.elrovio.camera;

import android.content.Context;

import app.settings.BeautySettings;
import app.settings.CameraConfig2;
import app.settings.DefaultConfig;
import com.elrovio.camera.animation.BeautyConfigLoader;
import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraUtils;
import com.elrovio.camera.ui2.ProgressMapper;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.LocationUtils;
import com.renvozo.library.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class BeautyDefaults {
    public BeautyDefaults() {
    }

    /**
     * Default levels are written as half of a value, so integer division gives 80 / 2 = 40 and 90
     * / 2 = 45. getBeautyValue returns the thin-face, low thin-face, jaw, big-eye and nose-width
     * defaults when no loaded config applies.
     */
    public static final int DEFAULT_SMOOTH_LEVEL = 80 / 2;
    public static final int DEFAULT_SKIN_COLOR_LEVEL = 80 / 2;
    public static final int DEFAULT_LOW_THIN_FACE_LEVEL = 40 / 2;
    public static final int DEFAULT_THIN_FACE_LEVEL = 90 / 2;
    public static final int DEFAULT_JAW_LEVEL = 100 / 2;
    public static final int DEFAULT_BIG_EYE_LEVEL = 70 / 2;
    public static final int DEFAULT_NOSE_WIDTH_LEVEL = 72 / 2;
    public static final int DEFAULT_EYE_ALT_LEVEL = 70 / 2;
    public static final int DEFAULT_SKIN_LIGHT_LEVEL = 80 / 2;
    public static final int DEFAULT_FIXED_LEVEL = 90 / 2;
    public static final int MAX_LEVEL_SIXTY = 60;
    public static final int DEFAULT_LEVEL_L = 120 / 2;
    public static final int DEFAULT_LEVEL_M = 120 / 2;
    public static final int DEFAULT_ZERO_LEVEL = 0;

    public static final float SCALE_RATIO = 1.2222223F;

    public static final int[] ALPHA_ORDER = {4, 0, 1, 2, 3};

    /**
     * Clears the stored alpha for smooth (4) and the face, chin, eye and nose types (0 to 3).
     * Unlike resetBeauty, this method writes no default values itself.
     */
    public static void resetAllBeauty() {
        CameraConfig2.clearBeautyTypeAlpha(4);
        CameraConfig2.clearBeautyTypeAlpha(0);
        CameraConfig2.clearBeautyTypeAlpha(1);
        CameraConfig2.clearBeautyTypeAlpha(2);
        CameraConfig2.clearBeautyTypeAlpha(3);
    }

    /**
     * Returns the default slider value for a beauty type. AI enhance availability affects only
     * types 10 and 11. The loaded config is consulted only for 12, 0, 4, 1, 2 and 3, and the
     * face-based cases also need value.face to be non-null. Types 8, 9 and any unlisted type give
     * 0.
     */
    public static int getBeautyValue(Context context, int type) {
        int result;
        boolean isArEnhance = BeautySettings.isAiEnhanceAvailable(context);
        BeautyDefaultConfigVaule value = BeautyConfigLoader.loadConfig(context);
        switch (type) {
            case 8:
            case 9:
                result = 0;
                break;
            case 10:
                // Types 10 and 11 both give 60 when AI enhance is available and 50 otherwise.
                result = isArEnhance ? DEFAULT_LEVEL_L : 50;
                break;
            case 11:
                result = isArEnhance ? 60 : 50;
                break;
            case 5:
                result = 90 / 2;
                break;
            case 13:
                result = 60 / 2;
                break;
            case 12:
                // The config's skin-light alpha is scaled by 100 and passed through
                // ProgressMapper. Without a usable config the value is 100 / 2 = 50.
                if (isDefaultConfigAvailable(value)) {
                    result = ProgressMapper.scaleToProgress((int)(value.skinColorLight.getAlpha() * 100));
                } else{
                    result = 100 / 2;
                }
                break;
            case 0:
                if (isDefaultConfigAvailable(value) && value.face != null) {
                    result = (int) (value.face.getThinFaceValue() * 100);
                } else if (LocationUtils.isInContinentOne(context)) {
                    result = DEFAULT_LOW_THIN_FACE_LEVEL;
                } else {
                    result = DEFAULT_THIN_FACE_LEVEL;
                }
                break;
            case 4:
                // The country level is used only when the config is unusable, where CameraUtils
                // converts it to a percent. With a usable config, smooth alpha times 100 is used,
                // so 0.5 gives 50, and value.face is not required.
                int level = CountryLevelConfig.getPrimaryLevel(context);
                if (isDefaultConfigAvailable(value)) {
                    result = (int) (value.smooth.getAlpha() * 100);
                } else {
                    result = CameraUtils.levelToPercent(level);
                }
                break;
            case 1:
                if (isDefaultConfigAvailable(value) && value.face != null) {
                    // Jaw values are centred on 50: a config jaw value of 0.2 gives (int)(20 + 50)
                    // = 70, and 0 gives 50, matching DEFAULT_JAW_LEVEL.
                    result = (int) (value.face.getJawValue() * 100 + 50);
                } else {
                    result = DEFAULT_JAW_LEVEL;
                }
                break;
            case 2:
                if (isDefaultConfigAvailable(value) && value.face != null) {
                    result = (int) (value.face.getBigEyeValue() * 100);
                } else {
                    result = DEFAULT_BIG_EYE_LEVEL;
                }
                break;
            case 3:
                if (isDefaultConfigAvailable(value) && value.face != null) {
                    result =  (int) (value.face.getNoseWidthValue() * 100);
                } else {
                    result = DEFAULT_NOSE_WIDTH_LEVEL;
                }
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }


    /**
     * True only when the stored alphas for types 4, 0, 1, 2 and 3 each equal getBeautyValue's
     * current default and the default config has not been changed. The defaults depend on region,
     * config and AI availability, so the result can change while the stored values stay the same.
     */
    public static boolean isBeautyUnchanged() {
        Context context = BaseApplication.getApplication();
        return CameraConfig2.getBeautyTypeAlpha(4) == BeautyDefaults.getBeautyValue(context, 4)
                && CameraConfig2.getBeautyTypeAlpha(0) == BeautyDefaults.getBeautyValue(context, 0)
                && CameraConfig2.getBeautyTypeAlpha((1)) == BeautyDefaults.getBeautyValue(context, 1)
                && CameraConfig2.getBeautyTypeAlpha(2) == BeautyDefaults.getBeautyValue(context, 2)
                && CameraConfig2.getBeautyTypeAlpha(3) == BeautyDefaults.getBeautyValue(context, 3)
                && !DefaultConfig.isChangeDefaultConfig(BaseApplication.getApplication());
    }

    /**
     * 美型alpha值是否为默认
     */
    private static boolean isMkingAlphaDefault(int[]mkingAlpha) {
        boolean isDefault = true;
        Context mainActivity = BaseApplication.getApplication();
        // A null array, or one shorter than 14 entries, counts as default, so reportSelfieReshape
        // then logs the no-reshape event. Only the first four entries (face, chin, eye, nose) are
        // compared.
        if (mkingAlpha != null && mkingAlpha.length >= 14) {
            isDefault = mkingAlpha[0] == getBeautyValue(mainActivity,0)
                    && mkingAlpha[1] == getBeautyValue(mainActivity,1)
                    && mkingAlpha[2] == getBeautyValue(mainActivity,2)
                    && mkingAlpha[3] == getBeautyValue(mainActivity,3);
        }
        return isDefault;
    }

    private static boolean isDefaultConfigAvailable(BeautyDefaultConfigVaule value) {
        boolean result = false;
        // The config is usable only if it was loaded, DefaultConfig reports it recognized, and its
        // use state is not the discard marker. In addition, either the state is not the unuse
        // marker or the default config has not been changed.
        if (value != null && DefaultConfig.isRecognized()
                && !"DEFAULT_CONFIG_DISCARD".equals(DefaultConfig.getConfigUse(BaseApplication.getApplication()))
                && (!"KEY_DEFAULT_CONFIG_UNUSE".equals(DefaultConfig.getConfigUse(BaseApplication.getApplication()))
                || !DefaultConfig.isChangeDefaultConfig(BaseApplication.getApplication()))) {
            result = true;
        }
        return result;
    }

    public static boolean isFaceTypeValid(int type) {
        // True only for chin (1) and eye (2).
        return type == BeautyDefaults.TYPE_EYE || type == BeautyDefaults.TYPE_CHIN;
    }

    /**
     * Maps a beauty type to a numeric code. Any type not listed, including smooth (4), gets 4103.
     */
    public static int getBeautyTypeCode(@BeautyType int type) {
        switch (type) {
            case TYPE_FACE:
                return 4098;

            case TYPE_CHIN:
                return 4099;

            case TYPE_EYE:
                return 4097;

            case TYPE_NOSE:
                return 4131;

            case TYPE_DEFAULT_6:
                return 4105;

            case TYPE_DEFAULT_7:
                return 4104;

            case TYPE_DEFAULT_10:
                return 4101;

            case TYPE_DEFAULT_11:
                return 4111;

            default:
                return 4103;
        }
    }

    /**
     * Turns off the facelift flag, then writes default values back for the reshape alphas.
     */
    public static void resetBeauty(Context context) {
        CameraConfig2.setShouldSetFacelift(context, false);
        restoreAlphaValues(context);
    }

    /**
     * Only keys already present are overwritten, so a type that was never stored stays absent.
     * Smooth (4) is not restored here.
     */
    private static void restoreAlphaValues(Context context){
        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_2")){
            CameraConfig2.setBeautyTypeAlpha(2,getBeautyValue(context,2));
        }
        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_3")){
            CameraConfig2.setBeautyTypeAlpha(3,getBeautyValue(context,3));
        }
        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_0")){
            CameraConfig2.setBeautyTypeAlpha(0,getBeautyValue(context,0));
        }
        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_1")){
            CameraConfig2.setBeautyTypeAlpha(1,getBeautyValue(context,1));
        }
    }

    /**
     * Rescales the stored reshape alphas between two modes, each direction the inverse of the
     * other up to rounding. Type 3 scales by 0.9 and type 0 by 0.45/0.7, both rounded by adding
     * 0.5 and capped at 100. For example, an alpha3 of 80 becomes (int)(72 + 0.5) = 72 in B mode.
     */
    private static void adjustAlphaForMode(Context context, boolean isBMode) {
        int tmpAlpha;

        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_3")) {
            float alpha3 = CameraConfig2.getBeautyTypeAlpha(3);
            if (isBMode) {
                tmpAlpha = (int) (alpha3 * 0.9f / 1.0f + 0.5f);
                if (tmpAlpha > 100) {
                    tmpAlpha = 100;
                }
            } else {
                tmpAlpha = (int) (alpha3 * 1.0f / 0.9f + 0.5f);
                if (tmpAlpha > 100) {
                    tmpAlpha = 100;
                }
            }
            CameraConfig2.setBeautyTypeAlpha(3,tmpAlpha);
        }

        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_0")) {
            float alpha0 = CameraConfig2.getBeautyTypeAlpha(0);
            if (isBMode) {
                tmpAlpha = (int) (alpha0 * 0.45f / 0.7f + 0.5f);
                if (tmpAlpha > 100) {
                    tmpAlpha = 100;
                }
            } else {
                tmpAlpha = (int) (alpha0 * 0.7f / 0.45f + 0.5f);
                if (tmpAlpha > 100) {
                    tmpAlpha = 100;
                }
            }
            CameraConfig2.setBeautyTypeAlpha(0,tmpAlpha);
        }

        // Chin alpha is centred on 50, so each side scales separately. Above 50, the excess is
        // multiplied by 0.65 in B mode: 80 gives about 30 * 0.65 + 50 = 69.5, truncated to 69. At
        // or below 50, the distance below 50 shrinks by a factor of 0.6. The result is clamped to
        // 0..100.
        if (CameraConfig2.containsKey(context,"BEAUTY_TYPE_ALPHA_1")) {
            int alpha1 = CameraConfig2.getBeautyTypeAlpha(1);
            if (alpha1 > 50) {
                alpha1 = alpha1 - 50;
                if (isBMode) {
                    alpha1 = (int) (alpha1 * 0.65f + 50);
                } else {
                    alpha1 = (int) (alpha1 * 1.0f / 0.65f + 50);
                }
            } else {
                if (isBMode) {
                    alpha1 = (int) (50 - (50 - alpha1) * 0.6f);
                } else {
                    alpha1 = (int) (50 + (alpha1 - 50) * 1.0f / 0.6f);
                }
            }
            if (alpha1 > 100) {
                alpha1 = 100;
            } else if (alpha1 < 0) {
                alpha1 = 0;
            }

            CameraConfig2.setBeautyTypeAlpha(1,alpha1);
        }
    }

    /**
     * Logs one event whose name depends on isChange, with a yes/no flag for each of the four
     * reshape types. The four type constants are distinct, so at most one flag is yes, and all are
     * no for any other type.
     */
    public static void reportRealtimeReshape(Context context, boolean isChange, @BeautyDefaults.BeautyType int type) {
        Map<String, String> reshapeMap = new HashMap<String, String>(4);
        reshapeMap.put("face", type == TYPE_FACE ? "yes" : "no");
        reshapeMap.put("chin", type == TYPE_CHIN ? "yes" : "no");
        reshapeMap.put("eye", type == TYPE_EYE ? "yes" : "no");
        reshapeMap.put("nose", type == TYPE_NOSE ? "yes" : "no");
        FirebaseAgent.logEventWithParams(context, isChange ? "selfie_realtime_reshape" : "selfiecheck_realtime_reshape", reshapeMap);
    }

    public static void reportSelfieReshape(Context context, SelfiePhotoData selfiePhotoData, boolean isTakePhoto) {
        // Nothing is logged for a null photo or for one whose AR material id is anything other
        // than -1 or 0.
        if (selfiePhotoData == null || (selfiePhotoData.getArMaterialId() != -1 && selfiePhotoData.getArMaterialId() != 0)) {
            return;
        }
        if (!isMkingAlphaDefault(selfiePhotoData.getMkingAlpha())) {
            Map<String, String> map = new HashMap<>(4);
            map.put("face_slider", String.valueOf(selfiePhotoData.getMkingAlpha()[0]));
            // Chin is reported relative to its centre of 50, so a stored 70 is logged as 20.
            map.put("chin_slider", String.valueOf(selfiePhotoData.getMkingAlpha()[1] - 50));
            map.put("eye_slider", String.valueOf(selfiePhotoData.getMkingAlpha()[2]));
            map.put("nose_slider", String.valueOf(selfiePhotoData.getMkingAlpha()[3]));
            FirebaseAgent.logEventWithParams(context, isTakePhoto ? "selfie_reshape_taken" : "selfie_reshape_save", map);
        } else {
            FirebaseAgent.logEvent(context, isTakePhoto ?
                    "selfie_no_reshape_taken" : "selfie_no_reshape_save");
        }
    }

    /**
     * Returns a fixed value per type without reading the context or any config. Type 15 gives -200
     * / 2 = -100, and type 9 shares the default branch, returning 0.
     */
    public static int getFallbackBeautyValue(Context context, int type) {
        switch (type) {
            case TYPE_FACE:
                return 60/2;

            case TYPE_EYE:
                return 60/2;

            case TYPE_NOSE:
                return 60/2;

            case TYPE_SMOOTH:
                return 100/2;

            case TYPE_SKIN_TONE_ALT:
                return 0;

            case TYPE_DEFAULT_12:
                return 0;

            case TYPE_DEFAULT_13:
            case TYPE_DEFAULT_14:
                return 60/2;

            case TYPE_DEFAULT_15:
                return -200/2;

            case TYPE_DEFAULT_16:
                return 100/2;

            case TYPE_DEFAULT_17:
                return 120/2;

            case TYPE_DEFAULT_18:
                return 40/2;

            case TYPE_DEFAULT_19:
                return 60/2;

            case TYPE_SKIN_DEFAULT:
            default:
                return 0;
        }
    }

    /**
     * Marks int parameters that carry one of the TYPE_ constants below.
     */
    public @interface BeautyType {}

    /**
     * Several constants share a value (8, 9 and 14 each appear twice), so a switch can name only
     * one constant of each pair. getBeautyValue switches on the raw numbers instead.
     */
    public static final int TYPE_FACE = 0;
    public static final int TYPE_CHIN_LEVEL = 14;
    public static final int TYPE_CHIN = 1;
    public static final int TYPE_EYE = 2;
    public static final int TYPE_NOSE = 3;
    public static final int TYPE_SMOOTH = 4;
    public static final int TYPE_SKIN_TONE = 8;
    public static final int TYPE_SKIN_TONE_ALT = 8;
    public static final int TYPE_SKIN_LIGHT = 9;
    public static final int TYPE_DEFAULT_12 = 12;
    public static final int TYPE_DEFAULT_13 = 13;
    public static final int TYPE_DEFAULT_14 = 14;
    public static final int TYPE_DEFAULT_15 = 15;
    public static final int TYPE_DEFAULT_16 = 16;
    public static final int TYPE_DEFAULT_17 = 17;
    public static final int TYPE_DEFAULT_18 = 18;
    public static final int TYPE_DEFAULT_19 = 19;
    public static final int TYPE_SKIN_DEFAULT = 9;
    public static final int TYPE_DEFAULT_10 = 10;
    public static final int TYPE_DEFAULT_11 = 11;
    public static final int TYPE_DEFAULT_5 = 5;
    public static final int TYPE_DEFAULT_6 = 6;
    public static final int TYPE_DEFAULT_7 = 7;
    public static final int TYPE_LEVEL_55 = 55;
    public static final int TYPE_LEVEL_45 = 45;
    public static final int TYPE_LEVEL_50 = 50;

}
