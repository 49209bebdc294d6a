package com.elrovio.camera.newrender.renderproxy;

import android.graphics.PointF;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.annotation.BodyBeautyType;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamColorControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers around the AR kernel's configuration objects. A loaded configuration (plist) holds part
 * controls, each with a part type (the makeup type for makeup parts) and param controls; a param
 * control has a type (1 slider, 2 check, 3 string, 4 colour, 9 value) and a flag naming what it
 * controls (e.g. {@link #FLAG_ALPHA}). These helpers find parts by type and params by flag and set
 * their values.
 *
 * Values are written into the param controls at once; the kernel picks them up when the controls
 * are dispatched. Every write marks the configurations dirty, and the render thread calls
 * {@link #needUpdatePlists} / {@link #updatePlists} before drawing to dispatch them.
 */
public final class ARKernelUtils {

    /** Param type of a slider control. */
    public static final int PARAM_TYPE_SLIDER = 1;
    /** Param type of a colour control. */
    public static final int PARAM_TYPE_COLOR = 4;

    /** Slider flag of a part's opacity (the makeup strength). */
    public static final int FLAG_ALPHA = 4106;

    /** Slider flags from this value up are effect strengths that scale with the default value. */
    public static final int SCALABLE_FLAG_MIN = 4096;
    public static final int SCALABLE_FLAG_MAX = 8191;

    /** First slider flag of the AR body module; a body type's flag is this plus the type. */
    public static final int BODY_PARAM_FLAG_BASE = 4224;

    /** Part type of the static (background) parts, which carry no adjustable params. */
    public static final int PART_TYPE_STATIC = 1;

    /** The makeup part types the user controls (mouth, blush, highlight, brows, lashes, ...). */
    private static final int[] CONTROL_PART_TYPES = {3, 4, 5, 6, 7, 9, 10, 11, 14, 23};

    /** Key of the debug configuration loaded next to the makeup parts. */
    public static final int DEBUG_PART_KEY = 0;

    /** Light position used when a light has no position of its own: the picture centre, in front. */
    public static final PointF DEFAULT_LIGHT_POSITION = new PointF(0.5f, 0.5f);
    /** Same as {@link #DEFAULT_LIGHT_POSITION}, for the automatic relight. */
    public static final PointF DEFAULT_LIGHT_PARAM = DEFAULT_LIGHT_POSITION;

    /** Value that leaves a light parameter as it is. */
    public static final float LIGHT_VALUE_UNCHANGED = -100f;

    /** Custom param keys read by the 3D light parts. */
    public static final String LIGHT_KEY_INTENSITY = "intensity";
    public static final String LIGHT_KEY_SOFTNESS = "softness";
    public static final String LIGHT_KEY_RANGE = "range";
    public static final String LIGHT_KEY_SOURCE_TYPE = "sourceType";
    public static final String LIGHT_KEY_POSITION = "position";
    public static final String LIGHT_KEY_FACE_ID = "faceID";

    /**
     * A single flag shared by every configuration map. It is volatile so that a write from a
     * caller's thread is seen by the render thread's check.
     */
    private static volatile boolean plistsDirty;

    private ARKernelUtils() {
    }

    /** Where a 3D light comes from. */
    public enum Light3DSourceTypeEnum {
        SourceType_Undef(0), SourceType_Left(1), SourceType_Right(2), SourceType_Top(3), SourceType_Bottom(4);

        private final int value;

        Light3DSourceTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** State of the AR scene's input: 0 idle, 1 face found, 2 touch active, 3 frozen. */
    @IntDef({SceneInputState.IDLE, SceneInputState.FACE, SceneInputState.TOUCH, SceneInputState.FREEZE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SceneInputState {
        int IDLE = 0;
        int FACE = 1;
        int TOUCH = 2;
        int FREEZE = 3;
    }

    /** Hints shown for AR-core materials: 0 none, 1 move the phone, 2 find a plane, 3 tap to place. */
    @IntDef({TipsType.NONE, TipsType.MOVE_PHONE, TipsType.FIND_PLANE, TipsType.TAP_TO_PLACE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TipsType {
        int NONE = 0;
        int MOVE_PHONE = 1;
        int FIND_PLANE = 2;
        int TAP_TO_PLACE = 3;
    }

    /** The render mode reported to the tips: the scene-input states above. */
    @IntDef({ModeStatus.IDLE, ModeStatus.FACE, ModeStatus.TOUCH, ModeStatus.FREEZE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeStatus {
        int IDLE = 0;
        int FACE = 1;
        int TOUCH = 2;
        int FREEZE = 3;
    }

    // ---------------------------------------------------------------- loading and life cycle

    /**
     * Parses one configuration. In offline mode (rendering a picture rather than the preview) it
     * is prepared at once, because no preview frame will prepare it later. Null when the path is
     * empty or the kernel cannot parse it.
     */
    @Nullable
    public static ARKernelPlistDataInterfaceJNI loadPlist(@Nullable ARKernelInterfaceJNI kernel,
            @Nullable String path, boolean offline) {
        if (kernel == null || TextUtils.isEmpty(path)) {
            return null;
        }
        ARKernelPlistDataInterfaceJNI plist = kernel.parserConfiguration(path);
        if (plist == null) {
            return null;
        }
        // Skipped when the configuration is already prepared, so it is never prepared twice.
        if (offline && !plist.isPrepare()) {
            plist.prepare();
        }
        return plist;
    }

    /**
     * Parses the configurations at a path: the file itself, or every ".plist" file of a folder in
     * name order. Null when nothing could be parsed.
     */
    @Nullable
    public static ARKernelPlistDataInterfaceJNI[] loadPlists(@Nullable ARKernelInterfaceJNI kernel, @Nullable String path) {
        if (kernel == null || TextUtils.isEmpty(path)) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        File file = new File(path);
        // listFiles returns null for a plain file or a failed listing. In that case the path
        // itself is handed to the parser.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            // File sorts by its path name, which keeps the load order the same on every run.
            Arrays.sort(children);
            for (File child : children) {
                // Locale.US keeps the lower-casing independent of the device language. Only
                // regular files with the extension are taken, not sub-folders.
                if (child.isFile() && child.getName().toLowerCase(Locale.US).endsWith(".plist")) {
                    paths.add(child.getAbsolutePath());
                }
            }
        } else {
            paths.add(path);
        }
        List<ARKernelPlistDataInterfaceJNI> result = new ArrayList<>();
        for (String p : paths) {
            ARKernelPlistDataInterfaceJNI plist = kernel.parserConfiguration(p);
            if (plist != null) {
                result.add(plist);
            }
        }
        // Never returns an empty array, so callers only need to test for null.
        return result.isEmpty() ? null : result.toArray(new ARKernelPlistDataInterfaceJNI[0]);
    }

    /** Prepares a configuration that is about to be used and switches it on. */
    public static void processPlist(@Nullable ARKernelPlistDataInterfaceJNI plist) {
        if (plist == null) {
            return;
        }
        if (!plist.isPrepare()) {
            plist.prepare();
        }
        // Switched on only after prepare has run.
        plist.setApply(true);
    }

    /** Prepares every configuration of a map (nothing for null). */
    public static void preparePlists(@Nullable Map<Integer, ARKernelPlistDataInterfaceJNI> plists) {
        if (plists == null) {
            return;
        }
        for (ARKernelPlistDataInterfaceJNI plist : plists.values()) {
            processPlist(plist);
        }
        // Set even when the map is empty or holds only nulls.
        plistsDirty = true;
    }

    /** Prepares the configuration of one part type. */
    public static void preparePart(@Nullable Integer partType, @Nullable ARKernelPlistDataInterfaceJNI plist) {
        processPlist(plist);
    }

    /** Prepares every configuration of a part map. */
    public static void preparePartMap(@Nullable Map<Integer, ARKernelPlistDataInterfaceJNI> map) {
        preparePlists(map);
    }

    /**
     * Deletes every configuration of the map from the kernel and empties the map. Call after the
     * kernel unloaded its parts.
     */
    public static void releasePlists(@Nullable ARKernelInterfaceJNI kernel,
            @Nullable Map<Integer, ARKernelPlistDataInterfaceJNI> plists) {
        if (kernel == null || plists == null) {
            return;
        }
        // Null entries are skipped. The map is emptied afterwards, so a deleted configuration is
        // not reached again through it.
        for (ARKernelPlistDataInterfaceJNI plist : plists.values()) {
            if (plist != null) {
                kernel.deleteConfiguration(plist);
            }
        }
        try {
            plists.clear();
        } catch (UnsupportedOperationException ignored) {
            // A read-only map keeps its (now deleted) entries; the caller replaces it.
        }
    }

    /** True when values were written since the last {@link #updatePlists}. */
    public static boolean needUpdatePlists(@Nullable ARKernelInterfaceJNI kernel) {
        // A null kernel reports false but leaves the flag set, so the values are still dispatched
        // once a kernel is given.
        return kernel != null && plistsDirty;
    }

    /** Dispatches every param control of the configurations so the kernel reads the new values. */
    public static void updatePlists(@Nullable Map<Integer, ARKernelPlistDataInterfaceJNI> plists) {
        // Cleared before the dispatch loop, so a value written while the loop runs sets the flag
        // again and is dispatched on the next frame. It is cleared even when the map is null.
        plistsDirty = false;
        if (plists == null) {
            return;
        }
        for (ARKernelPlistDataInterfaceJNI plist : plists.values()) {
            for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
                ARKernelParamControlJNI[] params = part.getParamControl();
                if (params == null) {
                    continue;
                }
                for (ARKernelParamControlJNI param : params) {
                    param.dispatch();
                }
            }
        }
    }

    /** A part map holding the debug configuration, which is applied whole. */
    public static boolean isCustomPartMap(@Nullable Map<Integer, ARKernelPlistDataInterfaceJNI> map) {
        // Only the debug key (0) marks the map as custom.
        return map != null && map.get(DEBUG_PART_KEY) != null;
    }

    /** Applies every part of every configuration in the map; true when any part was applied. */
    public static boolean applyCustomPartMap(@Nullable Map<Integer, ARKernelPlistDataInterfaceJNI> map) {
        if (map == null) {
            return false;
        }
        boolean applied = false;
        for (ARKernelPlistDataInterfaceJNI plist : map.values()) {
            for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
                part.setApply(true);
                applied = true;
            }
        }
        // OR-ed in, so a map without parts never clears a flag another write has set.
        plistsDirty |= applied;
        return applied;
    }

    // ---------------------------------------------------------------- part checks

    /** True for the makeup part types the user switches and adjusts. */
    public static boolean isControlPart(int partType) {
        for (int type : CONTROL_PART_TYPES) {
            if (type == partType) {
                return true;
            }
        }
        return false;
    }

    /** True for part types that carry adjustable params (not the static background parts). */
    public static boolean isValidPartType(int partType) {
        // Rejects 0, negatives and the static type 1.
        return partType > 0 && partType != PART_TYPE_STATIC;
    }

    /** True for slider flags whose value is a strength scaled from the default. */
    public static boolean isScalableFlag(int paramFlag) {
        // Both ends are inclusive. FLAG_ALPHA (4106) and every body flag (4224 + type) fall inside
        // this range, so they count as scalable.
        return paramFlag >= SCALABLE_FLAG_MIN && paramFlag <= SCALABLE_FLAG_MAX;
    }

    /**
     * A part is valid when it exists, has an adjustable part type, and (when asked) has params
     * and is applied.
     */
    public static boolean isPartValid(@Nullable ARKernelPartControlInterfaceJNI part, boolean needParams, boolean needApplied) {
        if (part == null || !isValidPartType(part.getPartType())) {
            return false;
        }
        if (needParams) {
            ARKernelParamControlJNI[] params = part.getParamControl();
            // An empty param array counts the same as a missing one.
            if (params == null || params.length == 0) {
                return false;
            }
        }
        // When applied state is not asked for, any part that passes the checks above is valid.
        return !needApplied || part.isApply();
    }

    /** True when the configuration has a part of this makeup type. */
    public static boolean hasMakeupType(@Nullable ARKernelPlistDataInterfaceJNI plist, int makeupType) {
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            if (part.getPartType() == makeupType) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- values

    /** Sets every slider with this flag, in every part of the configuration. */
    public static void setParamValue(@Nullable ARKernelPlistDataInterfaceJNI plist, int paramFlag, float value) {
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            setSliders(part, paramFlag, null, value);
        }
    }

    /**
     * Sets the sliders with this flag in the parts of one part type. With a slider key only the
     * slider of that key is set (a part can have several sliders under one flag).
     */
    public static void setParam(@Nullable ARKernelPlistDataInterfaceJNI plist, int partType, int paramFlag,
            @Nullable String sliderKey, float value) {
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            if (part.getPartType() == partType) {
                setSliders(part, paramFlag, sliderKey, value);
            }
        }
    }

    /** Same as {@link #setParam}. */
    public static void setPartParamValue(@Nullable ARKernelPlistDataInterfaceJNI plist, int partType, int paramFlag,
            @Nullable String sliderKey, float value) {
        setParam(plist, partType, paramFlag, sliderKey, value);
    }

    /** Sets the opacity of the parts of one makeup type. */
    public static void setMakeupAlpha(@Nullable ARKernelPlistDataInterfaceJNI plist, int makeupType, float alpha) {
        setParam(plist, makeupType, FLAG_ALPHA, null, alpha);
    }

    /** Same as {@link #setMakeupAlpha}; used on the makeup suit configuration. */
    public static void applyPartAlpha(@Nullable ARKernelPlistDataInterfaceJNI plist, int makeupType, float alpha) {
        setMakeupAlpha(plist, makeupType, alpha);
    }

    /** Sets the opacity of one makeup type inside the suit configuration. */
    public static void setSuitPartAlpha(@Nullable ARKernelPlistDataInterfaceJNI suitPlist, int makeupType, float alpha) {
        setMakeupAlpha(suitPlist, makeupType, alpha);
    }

    /** Sets the opacity of one makeup type in its configuration. */
    public static void setPartAlpha(@Nullable ARKernelPlistDataInterfaceJNI plist, int makeupType, float alpha) {
        setMakeupAlpha(plist, makeupType, alpha);
    }

    /** Switches the parts of one part type on or off. */
    public static void setPartApply(@Nullable ARKernelPlistDataInterfaceJNI plist, int partType, boolean apply) {
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            if (part.getPartType() == partType) {
                part.setApply(apply);
                // The dirty flag is set only when a part of this type exists.
                plistsDirty = true;
            }
        }
    }

    /** Shows or hides every part of a makeup type's own configuration. */
    public static void setPartVisible(@Nullable ARKernelPlistDataInterfaceJNI plist, int makeupType, boolean visible) {
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            part.setPartControlVisible(visible);
            // The dirty flag is set for each part, so a configuration with no parts leaves it
            // unset.
            plistsDirty = true;
        }
    }

    /** Shows or hides the parts of one makeup type inside the suit configuration. */
    public static void setSuitPartVisible(@Nullable ARKernelPlistDataInterfaceJNI suitPlist, int makeupType, boolean visible) {
        for (ARKernelPartControlInterfaceJNI part : parts(suitPlist)) {
            if (part.getPartType() == makeupType) {
                part.setPartControlVisible(visible);
                plistsDirty = true;
            }
        }
    }

    /** Opacity of everything the kernel shows. */
    public static void setKernelAlpha(@Nullable ARKernelInterfaceJNI kernel, float alpha) {
        if (kernel != null) {
            // Goes straight to the kernel without marking configurations dirty, so no dispatch is
            // needed.
            kernel.setAllVisiblePartsAlpha(alpha);
        }
    }

    /**
     * Sets the colour of every colour param of the parts the kernel has loaded. A negative channel
     * keeps that channel's current value; the opacity is always set.
     */
    public static void setKernelColor(@Nullable ARKernelInterfaceJNI kernel, float red, float green, float blue, float alpha) {
        if (kernel == null) {
            return;
        }
        // Colours every part the kernel has loaded, across all configurations, not just one plist.
        ARKernelPartControlInterfaceJNI[] parts = kernel.getLoadedPartControl();
        if (parts == null) {
            return;
        }
        for (ARKernelPartControlInterfaceJNI part : parts) {
            setColors(part, red, green, blue, alpha);
        }
    }

    /**
     * Colours the parts of one makeup type (all parts when the configuration has none of that
     * type, i.e. it is the type's own configuration) with an RGB colour (0..1) and an opacity.
     */
    public static void applyMakeupColor(@Nullable ARKernelInterfaceJNI kernel, @Nullable ARKernelPlistDataInterfaceJNI plist,
            int makeupType, float red, float green, float blue, float alpha) {
        // Checked once before the loop. If no part has this type, the condition below holds for
        // every part and all of them are coloured.
        boolean matched = hasMakeupType(plist, makeupType);
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            if (!matched || part.getPartType() == makeupType) {
                setColors(part, red, green, blue, alpha);
            }
        }
    }

    /**
     * The slider flag of a body reshape type in the AR body configuration. Taller is not a slider
     * (it is sent as a kernel message) and gets its own flag after the others.
     */
    public static int getBodyParamFlag(@BodyBeautyType int bodyType) {
        // For example, body type 3 gives flag 4227.
        return BODY_PARAM_FLAG_BASE + bodyType;
    }

    // ---------------------------------------------------------------- light

    /**
     * Sets a 3D light of the light configuration: intensity, softness and range in 0..1 (a value
     * of {@link #LIGHT_VALUE_UNCHANGED} leaves that setting as it is), where the light comes from
     * and its position in normalized picture coordinates. faceId -1 lights every face.
     */
    public static void setLight3DParams(@Nullable ARKernelPlistDataInterfaceJNI plist, int faceId, float intensity,
            float softness, float range, @Nullable Light3DSourceTypeEnum sourceType, @Nullable PointF position) {
        for (ARKernelPartControlInterfaceJNI part : parts(plist)) {
            // Skips parts with type 0 or below and the static parts, which take no light params.
            if (!isValidPartType(part.getPartType())) {
                continue;
            }
            // The face id is written on every call, unlike the three values below, which may be
            // skipped.
            part.insertCustomParam(LIGHT_KEY_FACE_ID, String.valueOf(faceId));
            putLightValue(part, LIGHT_KEY_INTENSITY, intensity);
            putLightValue(part, LIGHT_KEY_SOFTNESS, softness);
            putLightValue(part, LIGHT_KEY_RANGE, range);
            // A null source type is sent as SourceType_Undef (0).
            Light3DSourceTypeEnum type = sourceType == null ? Light3DSourceTypeEnum.SourceType_Undef : sourceType;
            part.insertCustomParam(LIGHT_KEY_SOURCE_TYPE, String.valueOf(type.getValue()));
            PointF pos = position == null ? DEFAULT_LIGHT_POSITION : position;
            // Written as "x,y" using Float.toString, e.g. "0.5,0.5" for the default position.
            part.insertCustomParam(LIGHT_KEY_POSITION, pos.x + "," + pos.y);
            plistsDirty = true;
        }
    }

    /** Same as {@link #setLight3DParams}. */
    public static void applyLight3D(@Nullable ARKernelPlistDataInterfaceJNI plist, int faceId, float intensity,
            float softness, float range, @Nullable Light3DSourceTypeEnum sourceType, @Nullable PointF position) {
        setLight3DParams(plist, faceId, intensity, softness, range, sourceType, position);
    }

    private static void putLightValue(ARKernelPartControlInterfaceJNI part, String key, float value) {
        // This is an exact float comparison with -100f. Any other value, including other
        // negatives, is written.
        if (value != LIGHT_VALUE_UNCHANGED) {
            part.insertCustomParam(key, String.valueOf(value));
        }
    }

    // ---------------------------------------------------------------- orientation

    /**
     * The kernel's device orientation type for the device rotation in degrees, numbered like EXIF
     * orientations: 1 upright, 6 turned right, 3 upside down, 8 turned left, and the mirrored
     * 2, 5, 4, 7 for the front camera.
     */
    public static int getOrientationType(boolean isFrontCamera, int degrees) {
        // Rounds to the nearest quarter turn, then folds negatives into 0..3. For example, -90
        // gives -1, then 3; 135 gives 1.5, which rounds to 2; -135 gives -1.5, which rounds to -1,
        // then 3.
        int quarter = ((Math.round(degrees / 90f) % 4) + 4) % 4;
        if (isFrontCamera) {
            switch (quarter) {
                case 1:
                    return 5;
                case 2:
                    return 4;
                case 3:
                    return 7;
                default:
                    return 2;
            }
        }
        switch (quarter) {
            case 1:
                return 6;
            case 2:
                return 3;
            case 3:
                return 8;
            default:
                return 1;
        }
    }

    // ---------------------------------------------------------------- internals

    private static List<ARKernelPartControlInterfaceJNI> parts(@Nullable ARKernelPlistDataInterfaceJNI plist) {
        if (plist == null) {
            // An empty list instead of null lets callers loop without checks. Null entries are
            // dropped below for the same reason.
            return new ArrayList<>();
        }
        ARKernelPartControlInterfaceJNI[] parts = plist.getPartControl();
        if (parts == null) {
            return new ArrayList<>();
        }
        List<ARKernelPartControlInterfaceJNI> list = new ArrayList<>(parts.length);
        for (ARKernelPartControlInterfaceJNI part : parts) {
            if (part != null) {
                list.add(part);
            }
        }
        return list;
    }

    private static void setSliders(ARKernelPartControlInterfaceJNI part, int paramFlag, @Nullable String sliderKey, float value) {
        ARKernelParamControlJNI[] params = part.getParamControl();
        if (params == null) {
            return;
        }
        for (ARKernelParamControlJNI param : params) {
            // The type check and the instanceof check are both required before the cast below. A
            // slider-typed param of another class is skipped, not cast.
            if (param.getParamType() != PARAM_TYPE_SLIDER || param.getParamFlag() != paramFlag
                    || !(param instanceof ARKernelParamSliderControlJNI)) {
                continue;
            }
            ARKernelParamSliderControlJNI slider = (ARKernelParamSliderControlJNI) param;
            // A null key matches every slider with the flag. A slider whose own key is null never
            // matches a non-null key.
            if (sliderKey != null && !sliderKey.equals(slider.getSliderKey())) {
                continue;
            }
            slider.setCurrentValue(value);
            // The dirty flag is set only when a slider was actually written. No match leaves it
            // untouched.
            plistsDirty = true;
        }
    }

    private static void setColors(ARKernelPartControlInterfaceJNI part, float red, float green, float blue, float alpha) {
        ARKernelParamControlJNI[] params = part.getParamControl();
        if (params == null) {
            return;
        }
        for (ARKernelParamControlJNI param : params) {
            // Only colour params of the colour class are touched. Sliders and other params are
            // left alone.
            if (param.getParamType() != PARAM_TYPE_COLOR || !(param instanceof ARKernelParamColorControlJNI)) {
                continue;
            }
            ARKernelParamColorControlJNI color = (ARKernelParamColorControlJNI) param;
            float[] rgba = color.getCurrentRGBAValue();
            // Writes into a clone, so the array read back from the control is never changed in
            // place. A missing or short array starts from opaque black, so a negative channel then
            // keeps 0.
            float[] next = rgba != null && rgba.length >= 4 ? rgba.clone() : new float[]{0f, 0f, 0f, 1f};
            if (red >= 0f) {
                next[0] = red;
            }
            if (green >= 0f) {
                next[1] = green;
            }
            if (blue >= 0f) {
                next[2] = blue;
            }
            color.setCurrentRGBAValue(next);
            // A negative alpha leaves the current opacity as it is. Any other value is written as
            // the opacity.
            if (alpha >= 0f) {
                color.setCurrentOpacityValue(alpha);
            }
            plistsDirty = true;
        }
    }
}
