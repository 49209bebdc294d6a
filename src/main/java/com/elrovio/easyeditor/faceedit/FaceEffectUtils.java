/*
 * Static helpers for the face-edit screen. They convert between percentage-style integer indexes
 * and effect values using each enum's floor and upper bounds. They also build the per-area lists
 * of face effects, a fixed filter catalogue and the makeup parameters, and translate area types
 * into display names, makeup effects and numeric codes. createGroupedEffects assembles the area
 * lists through the private add*Group helpers, keyed by area type, and indexOfEffect finds an
 * effect's position within one of those lists. Every method brackets its work with ANRTrace.begin
 * and end using a fixed id, calling end on each return path, so any new early return must do the
 * same.
 */
package com.elrovio.easyeditor.faceedit;

import android.util.SparseArray;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EffectAreaType;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FaceEffectUtils {
    private static final String resourcePath = "facelift/res";
    private static final String configPlistPath = "facelift/facelift_config_easy_editor.plist";
    private static final String configPlistNoSimplePath = "facelift/facelift_config_easy_editor_no_simle.plist";

    /**
     * Treats index as a percentage. When the upper bound is exactly 1.0 the floor is not read and
     * the result is index / 100, so index 35 gives 0.35. Otherwise the index is placed linearly
     * between floor and upper, so floor 0.5, upper 2 and index 50 give 0.5 + 0.5 × 1.5 = 1.25.
     * toEditPercent performs the reverse mapping.
     */
    public static float toEditEffectValue(int index, EditEffectEnum effectEnum) {
        ANRTrace.begin(37836);
        if (effectEnum.getUpper() == 1.0f) {
            float value = index / 100f;
            ANRTrace.end(37836);
            return value;
        }
        float upper = effectEnum.getUpper();
        float floor = effectEnum.getFloor();
        float value = floor + (index / 100f) * (upper - floor);
        ANRTrace.end(37836);
        return value;
    }

    /**
     * Same conversion as toEditEffectValue, driven by a FaceEffectEnum's bounds; toFacePercent
     * reverses it, and both value converters share one trace id.
     */
    public static float toFaceEffectValue(int index, FaceEffectEnum effect) {
        ANRTrace.begin(37836);
        if (effect.getUpper() == 1.0f) {
            float value = index / 100f;
            ANRTrace.end(37836);
            return value;
        }
        float upper = effect.getUpper();
        float floor = effect.getFloor();
        float value = floor + (index / 100f) * (upper - floor);
        ANRTrace.end(37836);
        return value;
    }

    /**
     * The five makeup effects in the order getEffects hands them out; isFaceMakeupEffect tests for
     * the same five, so the two should be kept in step.
     */
    private static FaceEffectEnum[] effects;

    static {
        ANRTrace.begin(37856);
        effects = new FaceEffectEnum[]{
                FaceEffectEnum.LipStick,
                FaceEffectEnum.Blush,
                FaceEffectEnum.EyeBrow,
                FaceEffectEnum.EyeMakeup,
                FaceEffectEnum.Beard
        };
        ANRTrace.end(37856);
    }

    /**
     * Area 2 list. GaldaRix is appended last and only when the device is not restricted, so list
     * positions of earlier entries stay stable across devices.
     */
    private static void addFaceGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37842);
        List<FaceEffectEnum> facelift = new LinkedList<>();
        facelift.add(FaceEffectEnum.Slim);
        facelift.add(FaceEffectEnum.Smooth);
        facelift.add(FaceEffectEnum.Tone);
        facelift.add(FaceEffectEnum.HeadScale);
        facelift.add(FaceEffectEnum.Acne);
        facelift.add(FaceEffectEnum.FaceFeatures);
        // The restriction is checked each time the list is built, so the list reflects the privacy
        // state at the moment createGroupedEffects runs.
        if (!PrivacyUtil.isRestricted(AppContext.getContext())) {
            facelift.add(FaceEffectEnum.GaldaRix);
        }

        // Key 2 is the area that getAreaName labels as the cheeks area; put replaces any list
        // already stored there.
        array.put(2, facelift);
        ANRTrace.end(37842);
    }

    /**
     * Eyebrow-shape list, stored under key 0, the area getAreaName labels as eyebrow.
     */
    private static void addEyebrowGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37840);
        List<FaceEffectEnum> eyebrow = new LinkedList<>();
        eyebrow.add(FaceEffectEnum.EyeBrowHeight);
        eyebrow.add(FaceEffectEnum.EyeBrowRotate);
        eyebrow.add(FaceEffectEnum.EyeBrowSize);

        array.put(0, eyebrow);
        ANRTrace.end(37840);
    }

    /**
     * Eye list under key 1; unlike the face, hair and skin lists it has no privacy-dependent
     * entry, so its length never varies.
     */
    private static void addEyeGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37841);
        List<FaceEffectEnum> eye = new LinkedList<>();
        eye.add(FaceEffectEnum.EyeEnlarge);
        eye.add(FaceEffectEnum.EyeBright);
        eye.add(FaceEffectEnum.RemoveEyeDarkCircle);
        array.put(1, eye);
        ANRTrace.end(37841);
    }

    /**
     * Appends one effect to the list at key id, first creating and storing an empty LinkedList if
     * the key has none. Repeated calls therefore accumulate in call order rather than replacing
     * the list the way the add*Group helpers do.
     */
    private static void addEffectToGroup(int id, FaceEffectEnum effectEnum, SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37847);
        List<FaceEffectEnum> list = array.get(id);
        if (list == null) {
            list = new LinkedList<>();
            array.put(id, list);
        }
        list.add(effectEnum);
        ANRTrace.end(37847);
    }

    /**
     * Key 7, labelled front_head by getAreaName; after HairLine it repeats the skin entries,
     * including the same restriction-gated GaldaRix tail.
     */
    private static void addHairGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37846);
        List<FaceEffectEnum> hair = new LinkedList<>();
        hair.add(FaceEffectEnum.HairLine);
        hair.add(FaceEffectEnum.Smooth);
        hair.add(FaceEffectEnum.Tone);
        hair.add(FaceEffectEnum.Acne);
        hair.add(FaceEffectEnum.FaceFeatures);
        if (!PrivacyUtil.isRestricted(AppContext.getContext())) {
            hair.add(FaceEffectEnum.GaldaRix);
        }

        array.put(7, hair);
        ANRTrace.end(37846);
    }

    /**
     * Key 4. No list is built for area 6, although getAreaName also names it as mouth, so looking
     * up 6 in the grouped array yields null.
     */
    private static void addMouthGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37844);
        List<FaceEffectEnum> mouth = new LinkedList<>();
        mouth.add(FaceEffectEnum.MouthEnlarge);
        mouth.add(FaceEffectEnum.Smile);
        mouth.add(FaceEffectEnum.MouseLip);
        mouth.add(FaceEffectEnum.TeethWhiten);
        array.put(4, mouth);
        ANRTrace.end(37844);
    }

    /**
     * Key 3, the nose area; only two reshaping effects and no skin entries.
     */
    private static void addNoseGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37843);
        List<FaceEffectEnum> nose = new LinkedList<>();
        nose.add(FaceEffectEnum.NoseWing);
        nose.add(FaceEffectEnum.NoseHeight);

        array.put(3, nose);
        ANRTrace.end(37843);
    }

    /**
     * Key 5. Smooth, Tone, Acne and FaceFeatures here are the same enum constants that also appear
     * in the face and hair lists.
     */
    private static void addSkinGroup(SparseArray<List<FaceEffectEnum>> array) {
        ANRTrace.begin(37845);
        List<FaceEffectEnum> skin = new LinkedList<>();
        skin.add(FaceEffectEnum.Smooth);
        skin.add(FaceEffectEnum.Tone);
        skin.add(FaceEffectEnum.Acne);
        skin.add(FaceEffectEnum.FaceFeatures);
        if (!PrivacyUtil.isRestricted(AppContext.getContext())) {
            skin.add(FaceEffectEnum.GaldaRix);
        }

        array.put(5, skin);
        ANRTrace.end(37845);
    }


    /**
     * Returns a new list of newly constructed Filter objects on every call, so changes a caller
     * makes to one entry do not reach other callers. Each material path is an asset folder
     * followed by the separator and "filter".
     */
    public static List<Filter> getFilters() {
        ANRTrace.begin(37853);
        List<Filter> filters = new ArrayList<>();

        //Original
        filters.add(new Filter(0, null, "None", -460552));
        //Holi
        filters.add(new Filter(1191, "filter_internal/5016/1191" + File.separator + "filter", "Holi1", -537395));
        filters.add(new Filter(118, "filter_internal/5016/118" + File.separator + "filter", "Holi2", -537395));
        filters.add(new Filter(1301, "filter_internal/5018/1301" + File.separator + "filter", "Holi3", -537395));
        filters.add(new Filter(1302, "filter_internal/5018/1302" + File.separator + "filter", "Holi4", -537395));
        filters.add(new Filter(1303, "filter_internal/5018/1303" + File.separator + "filter", "Holi5", -537395));
        filters.add(new Filter(1304, "filter_internal/5018/1304" + File.separator + "filter", "Holi6", -537395));
        filters.add(new Filter(584, "filter_internal/easyeditor/584" + File.separator + "filter", "Holi7", -537395));
        //Clean
        filters.add(new Filter(1192, "filter_internal/5016/1192" + File.separator + "filter", "Clean1", -4271382));
        filters.add(new Filter(116, "filter_internal/5016/116" + File.separator + "filter", "Clean2", -4271382));
        filters.add(new Filter(1615, "filter_internal/easyeditor/1615" + File.separator + "filter", "Clean3", -4271382));
        filters.add(new Filter(1613, "filter_internal/easyeditor/1613" + File.separator + "filter", "Clean4", -4271382));
        filters.add(new Filter(1703, "filter_internal/easyeditor/1703" + File.separator + "filter", "Clean5", -4271382));
        filters.add(new Filter(120, "filter_internal/5016/120" + File.separator + "filter", "Clean6", -4271382));
        filters.add(new Filter(1704, "filter_internal/easyeditor/1704" + File.separator + "filter", "Clean7", -4271382));
        //film
        filters.add(new Filter(33, "filter_internal/5300/33" + File.separator + "filter", "Film1", -5925008));
        filters.add(new Filter(31, "filter_internal/5300/31" + File.separator + "filter", "Film2", -5925008));
        filters.add(new Filter(1605, "filter_internal/easyeditor/1605" + File.separator + "filter", "Film3", -5925008));
        filters.add(new Filter(32, "filter_internal/5300/32" + File.separator + "filter", "Film4", -5925008));
        filters.add(new Filter(1554, "filter_internal/easyeditor/1554" + File.separator + "filter", "Film5", -5925008));
        //art
        Filter f = new Filter(1716, "filter_internal/easyeditor/1716" + File.separator + "filter", "Art", -537974);
        // Only this entry switches on the new mode and takes a plist config, whose path appends
        // drawArray.plist to the filter's own material path.
        f.setNeedNewMode(1);
        f.setConfigPath(f.getMaterialPath() + File.separator + "drawArray.plist");
        filters.add(f);
        // Runs after every entry, None and Art included, has been added, so each one gets default
        // alpha 70; an entry added after this loop would keep its constructor default.
        for (Filter filter:filters){
            filter.setFilterDefaultAlpha(70);
        }
        ANRTrace.end(37853);
        return filters;
    }

    /**
     * Returns the position of the first entry whose enum equals the effect's type, or -1 for a
     * null effect or no match. A type present in several area lists has its own index in each:
     * Smooth is at 1 in the face and hair lists but at 0 in the skin list.
     */
    public static int indexOfEffect(FaceEffect effect, List<FaceEffectEnum> enums) {
        ANRTrace.begin(37838);
        if (effect == null) {
            ANRTrace.end(37838);
            return -1;
        }

        for (int i = 0; i < enums.size(); i++) {
            FaceEffectEnum e = enums.get(i);
            if (effect.getType() == e) {
                ANRTrace.end(37838);
                return i;
            }
        }
        ANRTrace.end(37838);
        return -1;
    }

    public static String getFilterThumbUrl(Filter filter) {
        ANRTrace.begin(37852);
        if (filter == null) {
            ANRTrace.end(37852);
            return "";
        }
        String string = "file:///android_asset/filter_internal/easyeditor/" + filter.getFilterId() + File.separator
                + "thumb_" + filter.getFilterId() + ".png";
        ANRTrace.end(37852);
        return string;
    }

    /**
     * Areas 4 and 6 share the mouth label; any value outside 0 to 7 matches no case and returns
     * null.
     */
    public static String getAreaName(@EffectAreaType int area) {
        ANRTrace.begin(37848);
        String s = null;
        switch (area) {
            case 0:
                s = ResourceUtil.getString(ResSTRING.eye_brow);
                break;
            case 1:
                s = ResourceUtil.getString(ResSTRING.eye_area);
                break;
            case 2:
                s = ResourceUtil.getString(ResSTRING.cheeks_area);
                break;
            case 3:
                s = ResourceUtil.getString(ResSTRING.nose_area);
                break;
            case 4:
            case 6:
                s = ResourceUtil.getString(ResSTRING.mouth_area);
                break;
            case 5:
                s = ResourceUtil.getString(ResSTRING.skin_area);
                break;
            case 7:
                s = ResourceUtil.getString(ResSTRING.front_head);
                break;
        }
        ANRTrace.end(37848);
        return s;
    }

    /**
     * Returns a fresh MakeupParam each call. Only the plist path depends on EditorConfig's smile
     * support; the resource folder and makeup type 12 are the same in both branches.
     */
    public static MakeupParam createMakeupParam() {
        ANRTrace.begin(37837);
        MakeupParam param = new MakeupParam();

        if (EditorConfig.isSmileEffectSupported()) {
            param.setPlistPath(configPlistPath);
        } else {
            param.setPlistPath(configPlistNoSimplePath);
        }

        param.setResourcePath(resourcePath);
        param.setMakeupType(12);
        ANRTrace.end(37837);
        return param;
    }

    /**
     * Hands out the shared static array itself, not a copy, so an element written by one caller is
     * seen by every later caller.
     */
    public static FaceEffectEnum[] getEffects() {
        ANRTrace.begin(37831);
        FaceEffectEnum[] faceEffectEnums = effects;
        ANRTrace.end(37831);
        return faceEffectEnums;
    }

    /**
     * Filter effects are judged by their index and all other types by their float value, compared
     * exactly with zero, so a value such as 0.001 counts as active.
     */
    public static boolean isEditEffectActive(EditEffect effect) {
        ANRTrace.begin(37855);
        if (effect == null) {
            ANRTrace.end(37855);
            return false;
        }

        if (effect.getType() == EditEffectEnum.Filter) {
            boolean b = effect.getIndex() != 0;
            ANRTrace.end(37855);
            return b;
        }
        boolean b = effect.getValue() != 0;
        ANRTrace.end(37855);
        return b;
    }

    /**
     * Null, or a value exactly equal to zero, means inactive.
     */
    public static boolean isFaceEffectActive(FaceEffect effect) {
        ANRTrace.begin(37854);
        boolean b = effect != null && effect.getValue() != 0;
        ANRTrace.end(37854);
        return b;
    }

    // Effect lists keyed by area type
    public static SparseArray<List<FaceEffectEnum>> createGroupedEffects() {
        ANRTrace.begin(37839);
        SparseArray<List<FaceEffectEnum>> group = new SparseArray<>();
        // Each helper writes only its own key (eyebrow 0, eye 1, face 2, nose 3, mouth 4, hair 7,
        // skin 5), so the call order does not change the result; key 6 stays absent.
        addEyebrowGroup(group);
        addEyeGroup(group);
        addFaceGroup(group);
        addNoseGroup(group);
        addMouthGroup(group);
        addHairGroup(group);
        addSkinGroup(group);
        ANRTrace.end(37839);
        return group;
    }

    /**
     * One new EditEffect per EditEffectEnum constant, in declaration order, so adding a constant
     * automatically adds an entry here.
     */
    public static List<EditEffect> getAllEditEffects() {
        ANRTrace.begin(37849);
        List<EditEffect> list = new ArrayList<>();
        for (EditEffectEnum e : EditEffectEnum.values()) {
            list.add(new EditEffect(e));
        }
        ANRTrace.end(37849);
        return list;
    }

    public static boolean isFaceMakeupEffect(FaceEffectEnum e) {
        ANRTrace.begin(37830);
        boolean b;
        b = e == FaceEffectEnum.LipStick ||
                e == FaceEffectEnum.Blush ||
                e == FaceEffectEnum.EyeBrow ||
                e == FaceEffectEnum.EyeMakeup ||
                e == FaceEffectEnum.Beard;
        ANRTrace.end(37830);
        return b;
    }

    public static boolean isEnhanceEffect(EditEffect effect) {
        ANRTrace.begin(37850);
        boolean b = effect != null && effect.getType() == EditEffectEnum.Enhance;
        ANRTrace.end(37850);
        return b;
    }

    public static boolean isGaldaRixEffect(FaceEffect effect) {
        ANRTrace.begin(37851);
        boolean b = effect != null && effect.getType() == FaceEffectEnum.GaldaRix;
        ANRTrace.end(37851);
        return b;
    }

    /**
     * Inverse of toEditEffectValue, rounded to the nearest integer. With upper 1.0 the value is
     * scaled by 100, so 0.35 gives 35. Otherwise floor 0.5, upper 2 and value 1.25 give round(0.75
     * / 1.5 × 100) = 50. Results are not clamped, so values outside floor..upper give percentages
     * below 0 or above 100.
     */
    public static int toEditPercent(float value, EditEffectEnum effectEnum) {
        ANRTrace.begin(37835);
        if (effectEnum.getUpper() == 1.0f) {
            int i = Math.round(value * 100);
            ANRTrace.end(37835);
            return i;
        }
        float upper = effectEnum.getUpper();
        float floor = effectEnum.getFloor();
        int i = Math.round((value - floor) / (upper - floor) * 100);
        ANRTrace.end(37835);
        return i;
    }

    /**
     * Face-effect counterpart of toEditPercent, with the same rounding, no clamping, and the same
     * trace id.
     */
    public static int toFacePercent(float value, FaceEffectEnum e) {
        ANRTrace.begin(37835);
        if (e.getUpper() == 1.0f) {
            int i = Math.round(value * 100);
            ANRTrace.end(37835);
            return i;
        }
        float upper = e.getUpper();
        float floor = e.getFloor();
        int i = Math.round((value - floor) / (upper - floor) * 100);
        ANRTrace.end(37835);
        return i;
    }

    /**
     * The five areas with a case map onto exactly the five makeup effects in the effects array.
     * Areas 3, 5, 7 and any unknown value fall through to EyeMakeup, the same result as area 1.
     */
    public static FaceEffectEnum toFaceEffect(@EffectAreaType int area) {
        ANRTrace.begin(37833);
        switch (area) {
            case 2:
                FaceEffectEnum faceEffectEnum = FaceEffectEnum.Blush;
                ANRTrace.end(37833);
                return faceEffectEnum;
            case 0:
                faceEffectEnum = FaceEffectEnum.EyeBrow;
                ANRTrace.end(37833);
                return faceEffectEnum;
            case 1:
                faceEffectEnum = FaceEffectEnum.EyeMakeup;
                ANRTrace.end(37833);
                return faceEffectEnum;
            case 6:
                faceEffectEnum = FaceEffectEnum.Beard;
                ANRTrace.end(37833);
                return faceEffectEnum;
            case 4:
                faceEffectEnum = FaceEffectEnum.LipStick;
                ANRTrace.end(37833);
                return faceEffectEnum;
        }
        FaceEffectEnum faceEffectEnum = FaceEffectEnum.EyeMakeup;
        ANRTrace.end(37833);
        return faceEffectEnum;
    }

    /**
     * Areas without a case (3, 5, 7 and any unknown value) fall back to 10, the code for area 2.
     */
    public static int getAreaCode(@EffectAreaType int area) {
        ANRTrace.begin(37832);
        switch (area) {
            case 2:
                ANRTrace.end(37832);
                return 10;
            case 0:
                ANRTrace.end(37832);
                return 4;
            case 1:
                ANRTrace.end(37832);
                return 7;
            case 6:
                ANRTrace.end(37832);
                return 122;
            case 4:
                ANRTrace.end(37832);
                return 3;
        }
        ANRTrace.end(37832);
        return 10;
    }

    // Maps a code from getAreaCode back to its area type
    public static int getAreaIndex(int code) {
        // The round trip holds only for areas 0, 1, 2, 4 and 6: getAreaCode(3) is 10, which maps
        // back to 2. Any code other than the five listed returns -1.
        ANRTrace.begin(37834);
        switch (code) {
            case 4:
                ANRTrace.end(37834);
                return 0;
            case 7:
                ANRTrace.end(37834);
                return 1;
            case 10:
                ANRTrace.end(37834);
                return 2;
            case 3:
                ANRTrace.end(37834);
                return 4;
            case 122:
                ANRTrace.end(37834);
                return 6;
        }
        ANRTrace.end(37834);
        return -1;
    }
}
