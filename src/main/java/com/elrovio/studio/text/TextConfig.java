package com.elrovio.studio.text;

import com.res.provider.ResSTRING;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Value ranges of the text layer's style sliders and the conversions between slider progress
 * and style values.
 *
 * Two slider kinds exist: one-way sliders run over {@link #progressRange()} (0..100) and map
 * linearly onto a value range; two-way sliders run over {@link #bidirectionalProgressRange()}
 * (-50..50) with 0 in the middle. Spacing sliders map the negative half onto [min, 0] and the
 * positive half onto [0, max], so the middle of the slider is always "no extra spacing" even when
 * the range is not symmetric.
 *
 * The style values are in the text engine's units: opacity 0..1, stroke, corner radius and blur
 * as fractions of the font size, shadow distance as a fraction of the font size in either
 * direction, line and letter spacing as fractions of the font size added to the default.
 *
 * The same object is reachable as {@link #INSTANCE} and {@link #DEFAULT}; callers use whichever
 * reads better. The static methods are for callers that do not hold the object.
 */
public final class TextConfig {

    public static final TextConfig INSTANCE = new TextConfig();
    /**
     * Both names refer to one object.
     */
    public static final TextConfig DEFAULT = INSTANCE;

    /** The font used when a template names none: the system default typeface. */
    public static final String DEFAULT_FONT_ID = "0";

    /**
     * The arrays are private and handed out only as clones, so no caller can change the shared
     * ranges.
     */
    private static final int[] PROGRESS_RANGE = {0, 100};
    private static final int[] BIDIRECTIONAL_PROGRESS_RANGE = {-50, 50};
    private static final float[] OPACITY_RANGE = {0f, 1f};
    private static final float[] STROKE_WIDTH_RANGE = {0f, 0.3f};
    private static final float[] BACKGROUND_RADIUS_RANGE = {0f, 1f};
    private static final float[] SHADOW_BLUR_RANGE = {0f, 1f};
    private static final float[] SHADOW_DISTANCE_RANGE = {-0.5f, 0.5f};
    private static final float[] LINE_HEIGHT_RANGE = {-0.5f, 1f};
    private static final float[] LETTER_SPACING_RANGE = {-0.2f, 1f};

    private static final List<String> COLOR_LIST = Arrays.asList(
            "#FFFFFF", "#000000", "#CCCCCC", "#F37D67", "#FFC96B", "#FCEE77", "#7CD196", "#BFE2E8",
            "#8BA6D6", "#B7B2D1", "#FFD2D2", "#FAE1F0", "#EC65A2", "#F19E9B", "#ED706B", "#B73238",
            "#F5CE47", "#F19E38", "#EC6F49", "#C5C4FA", "#807FD4", "#624EC6", "#99C0F4", "#5D9BEC",
            "#3D83CE", "#88DFEE", "#5EC5DA", "#4BA1B3", "#ACD3C6", "#53B09D", "#3F8E7E", "#C5CE5E",
            "#8D9E3B", "#59783C", "#B1A6A2", "#84776E", "#675A50", "#EBD3CE", "#C77D74", "#9C545A",
            "#E9C39B", "#D39A7A", "#B27F5B", "#C9B8C7", "#A593A7", "#77546A", "#6C1817", "#424C3D",
            "#1B384E", "#360462");

    private TextConfig() {
    }

    /** The style attributes shown as tabs of the text style panel, in tab order. */
    public enum TemplateAttrEnum {
        /**
         * fromId matches these ids, so changing one changes what stored ids resolve to.
         */
        Font(0, ResSTRING.t_font),
        Text(1, ResSTRING.t_text),
        Stroke(2, ResSTRING.t_stroke),
        Background(3, ResSTRING.t_background),
        Shadow(4, ResSTRING.t_shadow),
        Space(5, ResSTRING.t_space);

        private final int id;
        private final int attName;

        TemplateAttrEnum(int id, int attName) {
            this.id = id;
            this.attName = attName;
        }

        public int getId() {
            return id;
        }

        /** The tab title string resource. */
        public int getAttName() {
            return attName;
        }

        public static TemplateAttrEnum fromId(int id) {
            for (TemplateAttrEnum value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            // An unknown id gives null.
            return null;
        }
    }

    // ---------------------------------------------------------------- static access

    public static String getDefaultFontId() {
        return DEFAULT_FONT_ID;
    }

    /** Preset colours of the text colour pickers, as "#RRGGBB". */
    public static List<String> getColorList() {
        // A copy, so callers can edit it; Arrays.asList itself is fixed-size.
        return new ArrayList<>(COLOR_LIST);
    }

    public static int[] progressRange() {
        return PROGRESS_RANGE.clone();
    }

    public static int[] bidirectionalProgressRange() {
        return BIDIRECTIONAL_PROGRESS_RANGE.clone();
    }

    public static float[] opacityRange() {
        return OPACITY_RANGE.clone();
    }

    public static float[] strokeWidthRange() {
        return STROKE_WIDTH_RANGE.clone();
    }

    public static float[] backgroundRadiusRange() {
        return BACKGROUND_RADIUS_RANGE.clone();
    }

    public static float[] shadowBlurRange() {
        return SHADOW_BLUR_RANGE.clone();
    }

    public static float[] shadowDistanceRange() {
        return SHADOW_DISTANCE_RANGE.clone();
    }

    public static float[] lineHeightRange() {
        return LINE_HEIGHT_RANGE.clone();
    }

    public static float[] letterSpacingRange() {
        return LETTER_SPACING_RANGE.clone();
    }

    /** Linear map of a slider position onto a value range; the position is clamped first. */
    public static float progressToValue(int[] progressRange, float[] valueRange, int progress) {
        float span = progressRange[1] - progressRange[0];
        // A zero-width progress range returns the range start instead of dividing by zero.
        if (span == 0f) {
            return valueRange[0];
        }
        // Out-of-range positions give the range ends.
        float p = clamp(progress, progressRange[0], progressRange[1]);
        // Example: progress 50 on 0..100 with stroke range 0..0.3 gives 0.15.
        return valueRange[0] + (p - progressRange[0]) / span * (valueRange[1] - valueRange[0]);
    }

    /** Inverse of {@link #progressToValue}; the value is clamped into its range first. */
    public static float valueToProgress(int[] progressRange, float[] valueRange, float value) {
        float span = valueRange[1] - valueRange[0];
        // A zero-width value range returns the first position instead of dividing by zero.
        if (span == 0f) {
            return progressRange[0];
        }
        float v = clamp(value, valueRange[0], valueRange[1]);
        // Example: opacity 0.25 on 0..1 with 0..100 gives progress 25.
        return progressRange[0] + (v - valueRange[0]) / span * (progressRange[1] - progressRange[0]);
    }

    /**
     * Two-way slider to spacing: the slider's middle is 0, its lower half maps onto
     * [range min, 0] and its upper half onto [0, range max].
     */
    public static float progressToSpacing(int[] progressRange, float[] spacingRange, int progress) {
        // For -50..50 the middle is 0. An odd span gives a fractional middle.
        float middle = (progressRange[0] + progressRange[1]) / 2f;
        float p = clamp(progress, progressRange[0], progressRange[1]);
        if (p >= middle) {
            float half = progressRange[1] - middle;
            // Example: progress 25 on -50..50 with letter spacing -0.2..1 gives 25/50 * 1 = 0.5.
            // The max with 0 keeps this half from going negative.
            return half == 0f ? 0f : (p - middle) / half * Math.max(spacingRange[1], 0f);
        }
        float half = middle - progressRange[0];
        // Example: progress -25 gives 25/50 * -0.2 = -0.1. The min with 0 keeps this half from
        // going positive.
        return half == 0f ? 0f : (middle - p) / half * Math.min(spacingRange[0], 0f);
    }

    /** Inverse of {@link #progressToSpacing}. */
    public static float spacingToProgress(int[] progressRange, float[] spacingRange, float spacing) {
        float middle = (progressRange[0] + progressRange[1]) / 2f;
        float s = clamp(spacing, spacingRange[0], spacingRange[1]);
        if (s >= 0f) {
            float max = Math.max(spacingRange[1], 0f);
            // Example: spacing 0.5 with max 1 gives 0 + 0.5 * 50 = 25. A max of 0 maps every value
            // to the middle.
            return max == 0f ? middle : middle + s / max * (progressRange[1] - middle);
        }
        float min = Math.min(spacingRange[0], 0f);
        // Example: spacing -0.1 with min -0.2 gives 0 - 0.5 * 50 = -25.
        return min == 0f ? middle : middle - s / min * (middle - progressRange[0]);
    }

    private static float clamp(float value, float a, float b) {
        // The bounds may come in either order.
        float lo = Math.min(a, b);
        float hi = Math.max(a, b);
        // NaN passes through unchanged, since both comparisons are false for it.
        return value < lo ? lo : Math.min(value, hi);
    }

    // ---------------------------------------------------------------- instance access

    /** One-way slider positions, 0..100. */
    public int[] getProgressRange() {
        return progressRange();
    }

    /** Two-way slider positions, -50..50. */
    public int[] getCenterProgressRange() {
        return bidirectionalProgressRange();
    }

    public float[] getOpacityRange() {
        return opacityRange();
    }

    public float[] getStrokeWidthRange() {
        return strokeWidthRange();
    }

    /** Background corner radius range. */
    public float[] getRadiusRange() {
        return backgroundRadiusRange();
    }

    public float[] getBackgroundRadiusRange() {
        return backgroundRadiusRange();
    }

    /** Shadow blur range. */
    public float[] getBlurRange() {
        return shadowBlurRange();
    }

    public float[] getShadowBlurRange() {
        return shadowBlurRange();
    }

    /** Shadow distance range. */
    public float[] getDistanceRange() {
        return shadowDistanceRange();
    }

    /** Shadow offset range (the same distance is used for x and y). */
    public float[] getShadowOffsetRange() {
        // Same range as getDistanceRange.
        return shadowDistanceRange();
    }

    public float[] getLineSpacingRange() {
        return lineHeightRange();
    }

    public float[] getLineHeightRange() {
        return lineHeightRange();
    }

    public float[] getLetterSpacingRange() {
        return letterSpacingRange();
    }

    /** Slider position for a value on a one-way (or plain linear two-way) slider. */
    public float toProgress(int[] progressRange, float[] valueRange, float value) {
        return valueToProgress(progressRange, valueRange, value);
    }

    /** Slider position for a spacing value on a two-way slider. */
    public float toCenterProgress(int[] progressRange, float[] spacingRange, float spacing) {
        return spacingToProgress(progressRange, spacingRange, spacing);
    }
}
