/*
 * Holds the default effect settings a style carries: makeup, face-shaping, filter, beauty and AR
 * configuration paths, plus their strengths. parseEffectDegreePlist builds an instance from a
 * BeautyPlus.plist read through the application's assets, and clone gives callers their own copy.
 * Strength fields start at NO_APPOINT (-1), meaning the plist did not specify them. Paths found in
 * the plist are joined onto the resource directory. The beauty and face-shaping paths instead
 * point at fixed built-in configurations. Parsing never throws. Any failure leaves whatever was
 * filled in so far.
 */
package com.elrovio.camera.lookwheel;

import android.util.Log;

import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;
import com.renvozo.library.util.Debug.Debug;

import app.core.context.AppContext;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * 风格中保存的默认效果，保存美妆美颜滤镜道具
 */
public class StyleEffectDegree implements Serializable, Cloneable {

    /**
     * 默认的效果路径，其中美妆、美型、美颜不是必须有的
     */
    public String makeupPath;
    /**
     * Icon paths are built as resourceDir + separator + the plist string when their key is
     * present, and stay null otherwise.
     */
    public String makeupMouthIconPath;
    public String makeupCheekIconPath;
    public String makeupEyeBrowIconPath;
    public String makeupEyeIconPath;
    public String makeupEyeShadowIconPath;
    public String makeupEyePupilIconPath;
    public String makeupEyeLashIconPath;
    public String makeupHighLightIconPath;

    /**
     * Each makeup strength stays at NO_APPOINT unless the Makeup dictionary has its key. An
     * eye-related value may also be filled from EyeWhole or EyeShadow during parsing.
     */
    public float makeupWholeValue = -1;
    public float makeupMouthValue = -1;
    public float makeupCheekValue = -1;
    public float makeupHighLightValue = -1;
    public float makeupHairValue = -1;
    public float makeupEyeBrowValue = -1;
    /**
     * When parsed, EyeWhole also fills lash, shadow, pupil and line strengths that are still
     * NO_APPOINT at that moment.
     */
    public float makeupEyeWholeValue = -1;
    public float makeupEyeLashValue = -1;
    public float makeupEyeShadowValue = -1;
    public float makeupEyeLineValue = -1;
    public float makeupEyePupilValue = -1;
    public float makeupWoCanValue = -1;

    /**
     * Set to the built-in INNER_FACELIFT_PATH, not a resourceDir path, and only when the FaceLift
     * dictionary has at least one entry.
     */
    @Nullable
    public String faceliftPath;

    public float faceliftWholeValue = -1;
    public float faceliftMouthValue = -1;
    public float faceliftSlimValue = -1;
    public float faceliftEyeValue = -1;
    public float faceliftNoseLongerValue = -1;
    public float faceliftChinValue = -1;
    public float faceliftNoseValue = -1;
    public float faceliftHeadScaleValue = -1;
    /**
     * Filled only from the HeadScaleMax key; it is not derived from faceliftHeadScaleValue.
     */
    public float faceliftHeadScaleMaxValue = -1;

    public String filterIconPath;
    public String filterPath;

    /**
     * Assigned from the Alpha key whenever a Filter dictionary exists, even if that dictionary has
     * no config path.
     */
    public float filterAlphaValue = -1;

    /**
     * Holds one of the two built-in beauty configurations, chosen by device level, and is set
     * whenever a Beauty dictionary exists.
     */
    public String beautyPath;
    /**
     * Starts as a fresh parameter object so it is never null after construction. Parsing replaces
     * it when a BeautyDegree dictionary exists, and clone copies it separately.
     */
    public MTRtEffectRender.AnattaParameter beautyDefaults = new MTRtEffectRender.AnattaParameter();

    public String arPath;

    /**
     * Defaults to 0 and is not assigned anywhere in this class.
     */
    public float softHairBlurAlpha = 0;

    /**
     * Relative asset paths used as they are, without the resourceDir prefix applied to
     * plist-supplied paths.
     */
    private static final String INNER_BEAUTY_PATH = "look_material/look_default/beauty/configuration.plist";
    private static final String INNER_BEAUTY_LOW_PATH = "look_material/look_default/beauty/configuration_low.plist";
    private static final String INNER_FACELIFT_PATH = "look_material/look_default/facelift/configuration.plist";

    /**
     * Compared with == against float fields; -1 is exactly representable, so the test is exact. A
     * plist value of exactly -1 is treated the same as "not given".
     */
    public static final float NO_APPOINT = -1;

    //要与美颜配置文件一致
    private static final String FACE_COLOR = "FaceColor";
    /**
     * These names are matched against each BeautyDegree item's Name string, so they have to match
     * the beauty configuration's spelling exactly.
     */
    private static final String WHITE_TEETH = "WhiteTeeth";
    private static final String AUTO_CONTRAST = "AutoContrast";
    private static final String BRIGHT_EYE = "BrightEye";
    private static final String REMOVE_POUCH = "RemovePouch";
    private static final String LAUGH_LINE = "LaughLine";
    private static final String LAUGH_LINE_NEW = "LaughLineNew";
    private static final String SMOOTH = "Smooth";
    private static final String SHARPEN = "Sharpen";
    private static final String TEAR_TROUGH = "TearTrough";
    private static final String FLECK_FLAW = "FleckFlaw";
    private static final String ACNE_CLEAN = "AcneClean";
    private static final String SHADOW_SMOOTH = "ShadowSmoothAlpha";
    private static final String SHADOW_LIGHT = "ShadowLight";
    private static final String SHADOW_COLOR = "ShadowColor";
    private static final String HIGHLIGHT_COLOR = "HighlightColor";
    private static final String NOISE = "Noise";
    private static final String AMBIANCE = "Ambiance";
    private static final String SATURATION = "Saturation";

    //美妆
    private static final String CONFIG_PATH = "ConfigPath";
    /**
     * Makeup dictionary keys. CONFIG_PATH and LOW_CONFIG_PATH are also reused for the AR
     * dictionary.
     */
    private static final String LOW_CONFIG_PATH = "LowConfigPath";
    private static final String MOUTH_ICON_PATH = "MouthIconPath";
    private static final String CHEEK_ICON_PATH = "CheekIconPath";
    private static final String EYEBROW_ICON_PATH = "EyeBrowIconPath";
    private static final String EYE_ICON_PATH = "EyeIconPath";
    private static final String EYE_SHADOW_ICON_PATH = "EyeShadowIconPath";
    private static final String EYE_PUPIL_ICON_PATH = "EyePupilIconPath";
    private static final String EYE_LASH_ICON_PATH = "EyeLashIconPath";
    private static final String HIGH_LIGHT_ICON_PATH = "HighLightIconPath";
    private static final String WHOLE = "Whole";
    private static final String MOUTH = "Mouth";
    private static final String CHEEK = "Cheek";
    private static final String HIGH_LIGHT = "HighLight";
    private static final String HAIR = "Hair";
    private static final String EYEBROW = "EyeBrow";
    private static final String EYE_WHOLE = "EyeWhole";
    private static final String EYE_LASH = "EyeLash";
    private static final String EYE_SHADOW = "EyeShadow";
    private static final String EYE_LINE = "EyeLine";
    private static final String EYE_PUPIL = "EyePupil";
    private static final String WO_CAN = "WoCan";

    //美型
    private static final String WHOLE_LIFT_VALUE = "Whole";
    /**
     * Face-shaping keys. "Whole" and "Mouth" repeat makeup key strings, but they are looked up in
     * the separate FaceLift dictionary, so nothing clashes.
     */
    private static final String MOUTH_LIFT_VALUE = "Mouth";
    private static final String SLIM_LIFT_VALUE = "Slim";
    private static final String EYE_LIFT_VALUE = "Eye";
    private static final String NOSE_LIFT_VALUE = "Nose";
    private static final String NOSE_LONGER_LIFT_VALUE = "NoseLonger";
    private static final String CHIN_LIFT_VALUE = "Chin";
    private static final String HEAD_SCALE_LIFT_VALUE = "HeadScale";
    private static final String HEAD_SCALE_MAX_LIFT_VALUE = "HeadScaleMax";

    //滤镜
    private static final String FILTER_CONFIG_PATH = "ConfigPath";
    /**
     * FILTER_CONFIG_PATH holds the same string as CONFIG_PATH, read from the Filter dictionary.
     */
    private static final String FILTER_ALPHA = "Alpha";
    private static final String FILTER_ICON_PATH = "FilterIconPath";

    /**
     * Parses BeautyPlus.plist in the given directory into the default effect degrees.
     */
    public static StyleEffectDegree parseEffectDegreePlist(String resourceDir) {
        // The plist always sits directly in resourceDir under a fixed file name.
        String plistPath = resourceDir + File.separator + "BeautyPlus.plist";
        // Either low-end check routes makeup and AR to their low configs and beauty to the low
        // configuration. Beauty skips the low configuration when full beauty is forced.
        boolean isLowDevice = DeviceLevel.isLowEnd() || DeviceLevel.isVeryLowLevel();
        // Created before the try so it is returned even when parsing fails part-way.
        StyleEffectDegree degree = new StyleEffectDegree();
        MtePlistParser parser = new MtePlistParser();

        try {

            // The parser is given the application's AssetManager along with the path.
            MteDict dict = parser.parse(plistPath, AppContext.getApplication().getAssets());
            // A null result gives size 0, so the loop is skipped and an all-default instance comes
            // back.
            int size = dict != null ? dict.size() : 0;

            // Every top-level entry is applied to the same instance. A later entry overwrites any
            // field an earlier one set.
            for (int innerIndex = 0; innerIndex < size; innerIndex++) {
                // A top-level entry that is not a dictionary throws ClassCastException. The catch
                // below ends parsing at that point.
                MteDict iteratorDict = (MteDict) dict.objectForIndex(innerIndex);

                if (iteratorDict == null) {
                    continue;
                }
                MteDict makeup = iteratorDict.dictForKey("Makeup");
                int makeupSize = makeup != null ? makeup.size() : 0;
                for (int i = 0; i < makeupSize; i++) {
                    String key = makeup.keyForIndex(i);
                    // The float and the string are both read for every entry. Only the one
                    // matching the key's kind is used.
                    float value = makeup.floatValueForIndex(i);
                    String stringValue = makeup.stringValueForIndex(i);
                    // Keys with no case here are ignored.
                    switch (key) {
                        case CONFIG_PATH:
                            degree.makeupPath = resourceDir + File.separator + stringValue;
                            break;
                        // Whichever of ConfigPath and LowConfigPath is read last wins on a low
                        // device. For example, LowConfigPath followed by ConfigPath leaves the
                        // normal config in place.
                        case LOW_CONFIG_PATH:
                            if (isLowDevice) {
                                degree.makeupPath = resourceDir + File.separator + stringValue;
                            }
                            break;
                        case MOUTH_ICON_PATH:
                            degree.makeupMouthIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case CHEEK_ICON_PATH:
                            degree.makeupCheekIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case EYEBROW_ICON_PATH:
                            degree.makeupEyeBrowIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case EYE_ICON_PATH:
                            degree.makeupEyeIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case EYE_SHADOW_ICON_PATH:
                            degree.makeupEyeShadowIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case EYE_PUPIL_ICON_PATH:
                            degree.makeupEyePupilIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case EYE_LASH_ICON_PATH:
                            degree.makeupEyeLashIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case HIGH_LIGHT_ICON_PATH:
                            degree.makeupHighLightIconPath = resourceDir + File.separator + stringValue;
                            break;
                        case WHOLE:
                            degree.makeupWholeValue = value;
                            break;
                        case MOUTH:
                            degree.makeupMouthValue = value;
                            break;
                        case CHEEK:
                            degree.makeupCheekValue = value;
                            break;
                        case HAIR:
                            degree.makeupHairValue = value;
                            break;
                        case EYEBROW:
                            degree.makeupEyeBrowValue = value;
                            break;
                        case EYE_WHOLE:
                            degree.makeupEyeWholeValue = value;
                            if (degree.makeupEyeLashValue == NO_APPOINT) {
                                degree.makeupEyeLashValue = value;
                            }
                            if (degree.makeupEyeShadowValue == NO_APPOINT) {
                                degree.makeupEyeShadowValue = value;
                            }
                            if (degree.makeupEyePupilValue == NO_APPOINT) {
                                degree.makeupEyePupilValue = value;
                            }
                            if (degree.makeupEyeLineValue == NO_APPOINT) {
                                degree.makeupEyeLineValue = value;
                            }
                            break;
                        case EYE_LASH:
                            degree.makeupEyeLashValue = value;
                            break;
                        // EyeShadow fills the eye-line strength only if neither EyeLine nor an
                        // earlier EyeWhole already set it. For example, EyeWhole=0.6 then
                        // EyeShadow=0.4 leaves the line at 0.6.
                        case EYE_SHADOW:
                            degree.makeupEyeShadowValue = value;
                            if (degree.makeupEyeLineValue == NO_APPOINT) {
                                degree.makeupEyeLineValue = value;
                            }
                            break;
                        case EYE_LINE:
                            degree.makeupEyeLineValue = value;
                            break;
                        case EYE_PUPIL:
                            degree.makeupEyePupilValue = value;
                            break;
                        case HIGH_LIGHT:
                            degree.makeupHighLightValue = value;
                            break;
                        case WO_CAN:
                            degree.makeupWoCanValue = value;
                            break;
                    }
                }

                // An empty or missing FaceLift dictionary leaves faceliftPath null. No
                // face-shaping path is set then, although an earlier top-level entry may already
                // have set one.
                MteDict facelift = iteratorDict.dictForKey("FaceLift");
                int faceliftSize = facelift != null ? facelift.size() : 0;
                if (faceliftSize > 0) degree.faceliftPath = INNER_FACELIFT_PATH;
                for (int i = 0; i < faceliftSize; i++) {
                    String key = facelift.keyForIndex(i);
                    float floatValue = facelift.floatValueForIndex(i);
                    // Unknown face-shaping keys are ignored, leaving those strengths at
                    // NO_APPOINT.
                    switch (key) {
                        case WHOLE_LIFT_VALUE:
                            degree.faceliftWholeValue = floatValue;
                            break;
                        case MOUTH_LIFT_VALUE:
                            degree.faceliftMouthValue = floatValue;
                            break;
                        case SLIM_LIFT_VALUE:
                            degree.faceliftSlimValue = floatValue;
                            break;
                        case EYE_LIFT_VALUE:
                            degree.faceliftEyeValue = floatValue;
                            break;
                        case NOSE_LONGER_LIFT_VALUE:
                            degree.faceliftNoseLongerValue = floatValue;
                            break;
                        case CHIN_LIFT_VALUE:
                            degree.faceliftChinValue = floatValue;
                            break;
                        case NOSE_LIFT_VALUE:
                            degree.faceliftNoseValue = floatValue;
                            break;
                        case HEAD_SCALE_LIFT_VALUE:
                            degree.faceliftHeadScaleValue = floatValue;
                            break;
                        case HEAD_SCALE_MAX_LIFT_VALUE:
                            degree.faceliftHeadScaleMaxValue = floatValue;
                            break;
                    }
                }

                MteDict filter = iteratorDict.dictForKey("Filter");
                if (filter != null) {
                    degree.filterAlphaValue = filter.floatValueForKey(FILTER_ALPHA);
                    // The null checks keep a missing key from producing a path that ends in the
                    // text "null". filterPath and filterIconPath then keep their earlier value.
                    if (filter.stringValueForKey(FILTER_CONFIG_PATH) != null) {
                        degree.filterPath = resourceDir + File.separator + filter.stringValueForKey(FILTER_CONFIG_PATH);
                    }
                    if (filter.stringValueForKey(FILTER_ICON_PATH) != null) {
                        degree.filterIconPath = resourceDir + File.separator + filter.stringValueForKey(FILTER_ICON_PATH);
                    }
                }

                MteDict beauty = iteratorDict.dictForKey("Beauty");
                if (beauty != null) {

                    // The choice depends only on device level and the forced flag, not on the
                    // plist contents.
                    if (isLowDevice && !AppTools.isFullBeautyForced()) {
                        degree.beautyPath = INNER_BEAUTY_LOW_PATH;
                    } else {
                        degree.beautyPath = INNER_BEAUTY_PATH;
                    }

                    // Without a BeautyDegree dictionary, beautyDefaults keeps whatever it held
                    // before: the constructor default or an earlier top-level entry's values.
                    if (beauty.dictForKey("BeautyDegree") != null) {
                        MteDict beautyDegree = beauty.dictForKey("BeautyDegree");
                        int beautyDegreeSize = beautyDegree != null ? beautyDegree.size() : 0;
                        degree.beautyDefaults = null;
                        // A fresh object drops values from any earlier entry. Effects not listed
                        // in this BeautyDegree keep the parameter class's own defaults.
                        degree.beautyDefaults = new MTRtEffectRender.AnattaParameter();

                        for (int i = 0; i < beautyDegreeSize; i++) {
                            // Items that are not dictionaries are skipped silently.
                            if (beautyDegree.objectForIndex(i) instanceof MteDict) {
                                MteDict effectItem = (MteDict) beautyDegree.objectForIndex(i);
                                String effect = effectItem.stringValueForKey("Name");
                                // Degree and Switch are read for every item, even for effects
                                // whose case below uses only one of them.
                                float degreeValue = effectItem.floatValueForKey("Degree");
                                Boolean status = effectItem.booleanValueForKey("Switch");
                                // Names with no case here are ignored.
                                switch (effect) {
                                    case FACE_COLOR:
                                        degree.beautyDefaults.faceColorAlpha = degreeValue;
                                        degree.beautyDefaults.faceColorSwitch = status;
                                        break;
                                    case SMOOTH:
                                        degree.beautyDefaults.blurAlpha = degreeValue;
                                        degree.beautyDefaults.blurSwitch = status;
                                        break;
                                    case SHARPEN:
                                        degree.beautyDefaults.sharpenAlpha = degreeValue;
                                        degree.beautyDefaults.sharpenSwitch = status;
                                        break;
                                    case WHITE_TEETH:
                                        degree.beautyDefaults.whiteTeethAlpha = degreeValue;
                                        degree.beautyDefaults.whiteTeethSwitch = status;
                                        break;
                                    case BRIGHT_EYE:
                                        degree.beautyDefaults.brightEyeAlpha = degreeValue;
                                        degree.beautyDefaults.brightEyeSwitch = status;
                                        break;
                                    case REMOVE_POUCH:
                                        degree.beautyDefaults.removePouchAlpha = degreeValue;
                                        degree.beautyDefaults.removePouchSwitch = status;
                                        break;
                                    case AUTO_CONTRAST:
                                        degree.beautyDefaults.autoContrastAlpha = degreeValue;
                                        degree.beautyDefaults.autoContrastSwitch = status;
                                        break;
                                    case SHADOW_LIGHT:
                                        degree.beautyDefaults.shadowLightAlpha = degreeValue;
                                        degree.beautyDefaults.shadowLightSwitch = status;
                                        break;
                                    case LAUGH_LINE:
                                        degree.beautyDefaults.laughLineAlpha = degreeValue;
                                        degree.beautyDefaults.laughLineSwitch = status;
                                        break;
                                    case LAUGH_LINE_NEW:
                                        degree.beautyDefaults.laughLineNewAlpha = degreeValue;
                                        degree.beautyDefaults.laughLineNewSwitch = status;
                                        break;
                                    case TEAR_TROUGH:
                                        degree.beautyDefaults.tearTroughAlpha = degreeValue;
                                        degree.beautyDefaults.tearTroughSwitch = status;
                                        break;
                                    // FleckFlaw takes no Degree. It sets its switch and reads the
                                    // extra NeedFleckFlawMaskDetect flag from the same item.
                                    case FLECK_FLAW:
                                        degree.beautyDefaults.fleckFlawSwitch = status;
                                        degree.beautyDefaults.needFleckFlawMaskDetect = effectItem.booleanValueForKey("NeedFleckFlawMaskDetect");
                                        break;
                                    case ACNE_CLEAN:
                                        degree.beautyDefaults.acneCleanAlpha = degreeValue;
                                        degree.beautyDefaults.acneCleanSwitch = status;
                                        break;
                                    // ShadowSmoothAlpha and Saturation set only a strength; their
                                    // Switch value is read but not used.
                                    case SHADOW_SMOOTH:
                                        degree.beautyDefaults.shadowSmoothAlpha = degreeValue;
                                        break;
                                    case SHADOW_COLOR:
                                        degree.beautyDefaults.shadowColorAlpha = degreeValue;
                                        degree.beautyDefaults.shadowColorSwitch = status;
                                        break;
                                    case HIGHLIGHT_COLOR:
                                        degree.beautyDefaults.highlightColorAlpha = degreeValue;
                                        degree.beautyDefaults.highlightColorSwitch = status;
                                        break;
                                    case AMBIANCE:
                                        degree.beautyDefaults.ambianceAlpha = degreeValue;
                                        degree.beautyDefaults.ambianceSwitch = status;
                                        break;
                                    case NOISE:
                                        degree.beautyDefaults.noiseAlpha = degreeValue;
                                        degree.beautyDefaults.noiseSwitch = status;
                                        break;
                                    case SATURATION:
                                        degree.beautyDefaults.saturationAlpha = degreeValue;
                                        break;
                                }
                            }
                        }
                    }
                }

                MteDict ar = iteratorDict.dictForKey("AR");
                if (ar != null) {
                    // Unlike makeup, the AR order is fixed by the code: ConfigPath is applied
                    // first and LowConfigPath overrides it on low devices. A low device with only
                    // LowConfigPath still gets an AR path.
                    if (ar.stringValueForKey(CONFIG_PATH) != null) {
                        degree.arPath = resourceDir + File.separator + ar.stringValueForKey(CONFIG_PATH);
                    }
                    if (ar.stringValueForKey(LOW_CONFIG_PATH) != null && isLowDevice) {
                        degree.arPath = resourceDir + File.separator + ar.stringValueForKey(LOW_CONFIG_PATH);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a bad cast or a malformed plist, is logged here instead of
            // reaching the caller.
            Log.e("StyleEffectDegree", "parseEffectDegreePlist Exception ! maybe plist format is wrong !");
            Debug.printThrowable(e);
        }

        // The result holds every value parsed before a failure. Fields never reached keep
        // NO_APPOINT, null or their initial values.
        return degree;
    }

    @Override
    public StyleEffectDegree clone() {
        StyleEffectDegree effect;
        try {
            effect = (StyleEffectDegree) super.clone();
            effect.beautyDefaults = beautyDefaults.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
        return effect;
    }
}
