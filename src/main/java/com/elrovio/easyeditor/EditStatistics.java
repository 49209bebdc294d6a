/*
 * Turns editor actions into analytics events sent through AnalyticsAgent2. Each public track
 * method builds a map of Chinese-labelled parameters from an edit effect, face effect or undo
 * record and sends it as one named event. Private helpers map effect enums to labels and format
 * values: slider values become percents through FaceEffectUtils, switch-like effects become on/off
 * labels, and makeup materials report their index. trackSave is the largest path. It builds lookup
 * tables of reportable effects, fills in the ones the saved EditState uses, then reports the rest
 * with a default label. No state is kept between calls; every map is local to one call.
 */
package com.elrovio.easyeditor;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EditRecord;
import com.elrovio.easyeditor.entity.EditState;
import com.elrovio.easyeditor.entity.EffectAreaType;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditStatistics {

    /**
     * getFaceMaterialKey returns these two constants for Acne and GaldaRix. trackSave matches keys
     * against them to report those switch-like effects as off instead of none.
     */
    private static final String ACNE_LABEL = "祛斑祛痘";

    private static final String AI_BEAUTY_LABEL = "AI美颜";

    /**
     * Uses the feature name, so a filter click here gets the generic filter label. Clicks on
     * filter materials go through trackFilterClick, which sends the material ID.
     */
    public static void trackEditFeatureClick(EditEffect editEffect) {
        AnalyticsAgent2.logSingleParamEvent("easyeditor_edit_feature_clk", "子功能", getEditFeatureName(editEffect.getType()));
    }

    public static void trackEditFeatureSlip(EditEffect editEffect) {
        Map<String, String> params = new HashMap<>(4);
        params.put("子功能", getEditFeatureName(editEffect.getType()));
        // The raw effect value is converted to the slider percent for its type by FaceEffectUtils,
        // then turned into a string by concatenation.
        params.put("滑杆值", FaceEffectUtils.toEditPercent(editEffect.getValue(), editEffect.getType()) + "");
        AnalyticsAgent2.onEvent("easyeditor_edit_feature_slip", params);
    }

    public static void trackFaceFeatureSlip(@EffectAreaType int area, FaceEffect faceEffect){
        Map<String, String> params = new HashMap<>(4);
        params.put("脸部位置", getFacePartName(area));
        params.put("类别", FaceEffectUtils.isFaceMakeupEffect(faceEffect.getType()) ? "美妆" : "美颜");
        // Makeup types are named with their material index and other types with their short name;
        // see getFaceFeatureName.
        params.put("子功能", getFaceFeatureName(faceEffect));
        // These two effect types act as switches. Any non-zero value is sent as on and exactly
        // zero as off, while every other face effect sends its percent.
        if(faceEffect.getType() == FaceEffectEnum.GaldaRix || faceEffect.getType() ==FaceEffectEnum.Acne){
            params.put("滑杆值", faceEffect.getValue() == 0 ?"关":"开");
        }else{
            params.put("滑杆值", FaceEffectUtils.toFacePercent(faceEffect.getValue(), faceEffect.getType()) + "");
        }
        AnalyticsAgent2.onEvent("easyeditor_face_feature_slip", params);
    }

    public static void trackFaceFeatureClick(@EffectAreaType int area, FaceEffect faceEffect) {
        Map<String, String> params = new HashMap<>(4);
        params.put("脸部位置", getFacePartName(area));
        params.put("类别", FaceEffectUtils.isFaceMakeupEffect(faceEffect.getType())? "美妆" : "美颜");
        params.put("子功能", getFaceFeatureName(faceEffect));
        AnalyticsAgent2.onEvent("easyeditor_face_feature_clk", params);
    }

    public static void trackEditFilterSlip(EditEffect editEffect) {
        Map<String, String> params = new HashMap<>(4);
        params.put("滤镜素材ID", editEffect.getIndex() + "");
        // Filter strength is rounded to a percent here without FaceEffectUtils. For example, a raw
        // value of 0.456 gives 46.
        params.put("滑杆值", Math.round(editEffect.getValue() * 100) + "");
        AnalyticsAgent2.onEvent("easyeditor_edit_filter_slip", params);
    }

    public static void trackFilterClick(@NonNull Filter filter) {
        AnalyticsAgent2.logSingleParamEvent("easyeditor_edit_filter_clk", "滤镜素材ID", filter.getFilterId() + "");
    }

    public static void trackUndoRedo(boolean isUndo, EditRecord editRecord) {
        Map<String, String> params = new HashMap<>(4);
        params.put("动作", isUndo ? "撤销" : "反撤销");
        // The first non-null part of the record names the sub-feature, checked in the order edit
        // effect, face effect, crop. A record with none of them still sends the event, carrying
        // only the action.
        if (editRecord.getEffect() != null) {
            params.put("子功能", getEditDisplayName(editRecord.getEffect()));
        } else if (editRecord.getFaceEffect() != null) {
            params.put("子功能", getFaceFeatureName(editRecord.getFaceEffect()));
        } else if (editRecord.getCropState() != null) {
            params.put("子功能", "旋转裁剪");
        }
        AnalyticsAgent2.onEvent("easyeditor_clk_do", params);
    }

    public static void trackSave(EditState editState, FaceTransformer faceTransformer, String source) {
        // Maps each face effect id to its save key. Entries are removed as the state uses them, so
        // what remains afterwards is the set of face effects left unused.
        SparseArray<String> faceMaterialIndexMap = new SparseArray<>();
        FaceEffectEnum[] faceEffects = FaceEffectEnum.values();
        for (FaceEffectEnum faceEffect : faceEffects) {
            String key = getFaceMaterialKey(faceEffect);
            faceMaterialIndexMap.put(faceEffect.getId(), key);
        }
        // Same removal scheme for edit effects. CropRotate is left out because the crop state is
        // reported separately below.
        SparseArray<String> editEffectNameMap = new SparseArray<>();
        EditEffectEnum[] effectEnums = EditEffectEnum.values();
        for (EditEffectEnum effect : effectEnums) {
            if (effect != EditEffectEnum.CropRotate) {
                editEffectNameMap.put(effect.getId(), getEditEffectName(effect));
            }
        }
        Map<String, String> params = new HashMap<>(128);
        for (EditEffect effect : editState.getEditEffects()) {
            String key = editEffectNameMap.get(effect.getType().getId());
            // A removed or unlabelled id yields an empty key and is skipped. After the first
            // active match of a type, a later effect of the same type finds no key and cannot
            // overwrite the value.
            if (!TextUtils.isEmpty(key) && isEffectActive(effect)) {
                String value = "" + FaceEffectUtils.toEditPercent(effect.getValue(), effect.getType());
                // For the filter, the material index replaces the percent computed above.
                if (effect.getType() == EditEffectEnum.Filter) {
                    value = "" + effect.getIndex();
                }
                params.put(key, value);
                editEffectNameMap.remove(effect.getType().getId());
            }
        }
        // Edit effects that were not applied are reported as none
        for (int i = 0; i < editEffectNameMap.size(); i++) {
            params.put(editEffectNameMap.valueAt(i), "无");
        }

        // cropState is used without a null check, so the EditState must hold one.
        CropState cropState = editState.getCropState();

        // The four branches cover every combination of isDefault() and isCropped(). isDefault() is
        // false is read here as the rotate part, so non-default plus cropped gives "旋转裁剪", and
        // non-default alone gives "仅旋转".
        if (!cropState.isDefault() && cropState.isCropped()) {
            params.put(getEditEffectName(EditEffectEnum.CropRotate), "旋转裁剪");
        } else if (!cropState.isDefault()) {
            params.put(getEditEffectName(EditEffectEnum.CropRotate), "仅旋转");
        } else if (cropState.isCropped()) {
            params.put(getEditEffectName(EditEffectEnum.CropRotate), "仅裁剪");
        } else {
            params.put(getEditEffectName(EditEffectEnum.CropRotate), "无");
        }

        List<SparseArray<FaceEffect>> faceEffectLists = editState.getFaceEffectLists();
        int count = faceEffectLists.size();

        // The face count comes from the transformer, not from the number of face effect lists.
        params.put("人脸个数", "" + faceTransformer.countVisibleFaces());

        // Effects from every face share one key space, and the first face with a non-zero value
        // for a type wins. For example, if face 0 has Slim at 0 and face 1 has Slim at 30, face
        // 1's value is sent. Any later face with Slim is then skipped because its key was removed.
        for (int i = 0; i < count; i++) {
            SparseArray<FaceEffect> faceEffectList = faceEffectLists.get(i);
            for (int j = 0; j < faceEffectList.size(); j++) {
                int effectTypeId = faceEffectList.keyAt(j);
                // Looking up by the key taken from keyAt returns the same entry as valueAt would.
                FaceEffect faceEffect = faceEffectList.get(effectTypeId);
                String key = faceMaterialIndexMap.get(effectTypeId);
                if (!TextUtils.isEmpty(key) && faceEffect.getValue() != 0) {
                    params.put(key, getFaceEffectValue(faceEffect));
                    faceMaterialIndexMap.remove(effectTypeId);
                }
            }
        }


        // Switch-like face effects are reported as off, the rest as none
        for (int i = 0; i < faceMaterialIndexMap.size(); i++) {
            String key = faceMaterialIndexMap.valueAt(i);
            // This string match is what identifies Acne and GaldaRix, so those labels must stay
            // equal to the constants returned by getFaceMaterialKey.
            if (ACNE_LABEL.equals(key) || AI_BEAUTY_LABEL.equals(key)) {
                params.put(key, "关");
            } else {
                params.put(key, "无");
            }
        }

        // The source parameter is added only when a non-empty source was given.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }

        AnalyticsAgent2.onEvent("easyeditor_save", params);
    }

    /**
     * The returned label serves as both the save-event key and the feature name. Enum values not
     * listed fall through to null.
     */
    private static String getEditEffectName(EditEffectEnum effectEnum) {
        switch (effectEnum) {
            case Blur:
                return "虚化";
            case Brighten:
                return "亮度";
            case Contrast:
                return "对比度";
            case Definition:
                return "清晰度";
            case Enhance:
                return "增强";
            case Saturation:
                return "饱和度";
            case Temperature:
                return "色温";
            case CropRotate:
                return "旋转裁剪";
            case Filter:
                return "滤镜素材ID";
        }
        return null;
    }

    /**
     * Only the filter differs: its feature name is a generic label, while its save key names the
     * material ID.
     */
    private static String getEditFeatureName(EditEffectEnum effectEnum) {
        if (effectEnum == EditEffectEnum.Filter) {
            return "滤镜";
        }
        return getEditEffectName(effectEnum);
    }

    /**
     * Public so other code can label a face area. Area values not listed give an empty string.
     */
    public static String getFacePartName(@EffectAreaType int area) {
        // area values of EffectAreaType
        switch (area) {
            case 1:
                return "眼睛";
            case 2:
                return "脸颊";
            case 4:
                return "嘴巴";
            case 3:
                return "鼻子";
            case 7:
                return "额头";
            case 5:
                return "皮肤";
            case 0:
                return "眉毛";
            case 6:
                return "嘴巴";
            default:
                return "";
        }
    }

    /**
     * Makeup types are checked first and report their material index. The two switch types then
     * give on/off, and every other type gives its percent.
     */
    private static String getFaceEffectValue(FaceEffect faceEffect) {
        if (FaceEffectUtils.isFaceMakeupEffect(faceEffect.getType())) {
            return faceEffect.getIndex() + "";
        } else if (faceEffect.getType() == FaceEffectEnum.GaldaRix || faceEffect.getType() == FaceEffectEnum.Acne) {
            return faceEffect.getValue() == 0.0f ? "关" : "开";
        } else {
            return FaceEffectUtils.toFacePercent(faceEffect.getValue(), faceEffect.getType()) + "";
        }
    }

    /**
     * Builds the save-event keys. Most combine a face-area prefix with the feature, makeup
     * materials use an ID key, and whole-face effects have no prefix.
     */
    private static String getFaceMaterialKey(FaceEffectEnum effect) {
        switch (effect) {
            case EyeEnlarge:
                return "眼睛_大眼";
            case EyeBrowHeight:
                return "眉毛_高度";
            case MouthEnlarge:
                return "嘴巴_大小";
            case NoseHeight:
                return "鼻子_提升";
            case EyeBright:
                return "眼睛_亮眼";
            case NoseWing:
                return "鼻子_鼻翼";
            case RemoveEyeDarkCircle:
                return "眼睛_淡化黑眼圈";
            case EyeBrowRotate:
                return "眉毛_倾斜";
            case TeethWhiten:
                return "嘴巴_美白牙齿";
            case LipStick:
                return "口红素材ID";
            case Blush:
                return "腮红素材ID";
            case EyeMakeup:
                return "眼妆素材ID";
            case MouseLip:
                return "嘴巴_丰唇";
            case Smile:
                return "嘴巴_微笑";
            case HeadScale:
                return "脸颊_缩头";
            case EyeBrow:
                return "眉形素材ID";
            case Beard:
                return "胡子素材ID";
            case FaceFeatures:
                return "五官立体";
            case Tone:
                return "肤色";
            case Acne:
                return ACNE_LABEL;
            case Slim:
                return "脸颊_瘦脸";
            case Smooth:
                return "磨皮";
            case GaldaRix:
                return AI_BEAUTY_LABEL;
            case HairLine:
                return "额头_发际线";
            case EyeBrowSize:
                return "眉毛_厚度";
        }
        return null;
    }

    /**
     * Covers the same effects as getFaceMaterialKey but without the area prefix. It names the
     * sub-feature of non-makeup types in the click, slip and undo events.
     */
    private static String getFaceEffectShortName(FaceEffectEnum effect) {
        switch (effect) {
            case FaceFeatures:
                return "五官立体";
            case Tone:
                return "肤色";
            case Acne:
                return "祛斑祛痘";
            case Slim:
                return "瘦脸";
            case Smooth:
                return "磨皮";
            case GaldaRix:
                return "AI美颜";
            case HairLine:
                return "发际线";
            case EyeBrowSize:
                return "厚度";
            case EyeEnlarge:
                return "大眼";
            case EyeBrowHeight:
                return "高度";
            case MouthEnlarge:
                return "大小";
            case NoseHeight:
                return "提升";
            case EyeBright:
                return "亮眼";
            case NoseWing:
                return "鼻翼";
            case RemoveEyeDarkCircle:
                return "淡化黑眼圈";
            case EyeBrowRotate:
                return "倾斜";
            case TeethWhiten:
                return "美白牙齿";
            case LipStick:
                return "口红素材ID";
            case Blush:
                return "腮红素材ID";
            case EyeMakeup:
                return "眼妆素材ID";
            case MouseLip:
                return "丰唇";
            case Smile:
                return "微笑";
            case HeadScale:
                return "缩头";
            case EyeBrow:
                return "眉形素材ID";
            case Beard:
                return "胡子素材ID";
        }
        return null;
    }

    private static String getFaceFeatureName(FaceEffect faceEffect) {
        // An index of 0 is reported with the none label. So a makeup type with no material reads
        // as its label followed by that word, and index 3 gives the label followed by 3.
        String index = "无";
        if (faceEffect.getIndex() != 0) {
            index = faceEffect.getIndex() + "";
        }
        switch (faceEffect.getType()) {
            case LipStick:
                return "口红" + index;
            case Blush:
                return "腮红" + index;
            case EyeMakeup:
                return "眼妆" + index;
            case Beard:
                return "胡子" + index;
            case EyeBrow:
                return "眉形" + index;
            default:
                return getFaceEffectShortName(faceEffect.getType());
        }
    }

    private static String getEditDisplayName(EditEffect effect) {
        if (effect.getType() == EditEffectEnum.Filter) {
            // Undo and redo name a filter with its material index appended, including 0. For
            // example, index 5 gives the filter label followed by 5.
            return "滤镜" + effect.getIndex();
        }
        return getEditFeatureName(effect.getType());
    }

    // A filter counts when one is chosen, other effects when their value is not zero
    private static boolean isEffectActive(EditEffect effect) {
        boolean isFilter = effect.getType() == EditEffectEnum.Filter;
        // A filter with index 0 falls through and returns false, because the second test requires
        // a non-filter.
        if (isFilter && effect.getIndex() != 0) {
            return true;
        }
        return !isFilter && effect.getValue() != 0;
    }
}
