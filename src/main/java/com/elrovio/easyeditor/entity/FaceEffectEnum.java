/*
 * Twenty-five face effects with ids 1 to 25 in declaration order, each carrying its slider bounds,
 * a default strength and a face area. Every field is final and set only by the constructor, so the
 * constants never change at run time.
 */
package com.elrovio.easyeditor.entity;

import androidx.annotation.StringRes;

import com.res.provider.ResSTRING;

/**
 * The face effects of the quick editor. Each has its id (the key of its value in an edit), the
 * range its slider maps onto (floor -1 for effects that go both ways), its default strength in
 * percent, the face area it works on (makeup effects pick a camera makeup of that area) and its
 * title and icon-font glyph.
 */
public enum FaceEffectEnum {
    /**
     * Among the SKIN effects, only Smooth, Acne and GaldaRix start above 0, at 60, 100 and 70.
     */
    Smooth(1, 0f, 1f, 60, EffectAreaType.SKIN, ResSTRING.ee_face_smooth, ResSTRING.if_ee_smooth),
    Tone(2, 0f, 1f, 0, EffectAreaType.SKIN, ResSTRING.ee_face_tone, ResSTRING.if_ee_tone),
    FaceFeatures(3, 0f, 1f, 0, EffectAreaType.SKIN, ResSTRING.ee_face_face_features, ResSTRING.if_ee_face_features),
    Acne(4, 0f, 1f, 100, EffectAreaType.SKIN, ResSTRING.ee_face_acne, ResSTRING.if_ee_acne),
    GaldaRix(5, 0f, 1f, 70, EffectAreaType.SKIN, ResSTRING.ee_face_galda_rix, ResSTRING.if_ee_galda_rix),
    EyeBright(6, 0f, 1f, 0, EffectAreaType.EYE, ResSTRING.ee_face_eye_bright, ResSTRING.if_ee_eye_bright),
    RemoveEyeDarkCircle(7, 0f, 1f, 0, EffectAreaType.EYE, ResSTRING.ee_face_remove_eye_dark_circle, ResSTRING.if_ee_remove_eye_dark_circle),
    TeethWhiten(8, 0f, 1f, 0, EffectAreaType.MOUTH, ResSTRING.ee_face_teeth_whiten, ResSTRING.if_ee_teeth_whiten),
    /**
     * Slim and HeadScale take NONE (-1), not one of the eight named areas.
     */
    Slim(9, 0f, 1f, 0, EffectAreaType.NONE, ResSTRING.ee_face_slim, ResSTRING.if_ee_slim),
    /**
     * HeadScale is the first two-way effect: its range runs from -1 to 1, twice as wide as the
     * 0..1 ranges.
     */
    HeadScale(10, -1f, 1f, 0, EffectAreaType.NONE, ResSTRING.ee_face_head_scale, ResSTRING.if_ee_head_scale),
    EyeEnlarge(11, 0f, 1f, 0, EffectAreaType.EYE, ResSTRING.ee_face_eye_enlarge, ResSTRING.if_ee_eye_enlarge),
    NoseWing(12, -1f, 1f, 0, EffectAreaType.NOSE, ResSTRING.ee_face_nose_wing, ResSTRING.if_ee_nose_wing),
    NoseHeight(13, -1f, 1f, 0, EffectAreaType.NOSE, ResSTRING.ee_face_nose_height, ResSTRING.if_ee_nose_height),
    MouthEnlarge(14, -1f, 1f, 0, EffectAreaType.MOUTH, ResSTRING.ee_face_mouth_enlarge, ResSTRING.if_ee_mouth_enlarge),
    MouseLip(15, -1f, 1f, 0, EffectAreaType.MOUTH, ResSTRING.ee_face_mouse_lip, ResSTRING.if_ee_mouse_lip),
    Smile(16, 0f, 1f, 0, EffectAreaType.MOUTH, ResSTRING.ee_face_smile, ResSTRING.if_ee_smile),
    HairLine(17, -1f, 1f, 0, EffectAreaType.FOREHEAD, ResSTRING.ee_face_hair_line, ResSTRING.if_ee_hair_line),
    EyeBrowRotate(18, -1f, 1f, 0, EffectAreaType.EYEBROW, ResSTRING.ee_face_eye_brow_rotate, ResSTRING.if_ee_eye_brow_rotate),
    EyeBrowHeight(19, -1f, 1f, 0, EffectAreaType.EYEBROW, ResSTRING.ee_face_eye_brow_height, ResSTRING.if_ee_eye_brow_height),
    EyeBrowSize(20, -1f, 1f, 0, EffectAreaType.EYEBROW, ResSTRING.ee_face_eye_brow_size, ResSTRING.if_ee_eye_brow_size),
    /**
     * From LipStick to Beard, each entry covers a different area (mouth, eyebrow, eye, cheek,
     * beard), and all default to 60 except LipStick at 80.
     */
    LipStick(21, 0f, 1f, 80, EffectAreaType.MOUTH, ResSTRING.ee_face_lip_stick, ResSTRING.if_ee_lip_stick),
    EyeBrow(22, 0f, 1f, 60, EffectAreaType.EYEBROW, ResSTRING.ee_face_eye_brow, ResSTRING.if_ee_eye_brow),
    EyeMakeup(23, 0f, 1f, 60, EffectAreaType.EYE, ResSTRING.ee_face_eye_makeup, ResSTRING.if_ee_eye_makeup),
    Blush(24, 0f, 1f, 60, EffectAreaType.CHEEK, ResSTRING.ee_face_blush, ResSTRING.if_ee_blush),
    Beard(25, 0f, 1f, 60, EffectAreaType.BEARD, ResSTRING.ee_face_beard, ResSTRING.if_ee_beard);

    /**
     * The ids equal ordinal plus 1 only because of the declaration order; reordering would change
     * ordinals but not ids, so store the id.
     */
    private final int id;
    private final float floor;
    private final float upper;
    /**
     * Percent from 0 to 100 across all entries; most entries use 0.
     */
    private final int defaultAlpha;
    @EffectAreaType
    private final int faceArea;
    @StringRes
    private final int nameRes;
    @StringRes
    private final int icon;

    /**
     * Stores the values unchecked; floor is below upper in every entry.
     */
    FaceEffectEnum(int id, float floor, float upper, int defaultAlpha, @EffectAreaType int faceArea, @StringRes int nameRes, @StringRes int icon) {
        this.id = id;
        this.floor = floor;
        this.upper = upper;
        this.defaultAlpha = defaultAlpha;
        this.faceArea = faceArea;
        this.nameRes = nameRes;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public float getFloor() {
        return floor;
    }

    public float getUpper() {
        return upper;
    }

    /**
     * For example, Acne gives 100 and Blush 60.
     */
    public int getDefaultAlpha() {
        return defaultAlpha;
    }

    /**
     * One of the EffectAreaType constants, or -1 for Slim and HeadScale.
     */
    @EffectAreaType
    public int getFaceArea() {
        return faceArea;
    }

    @StringRes
    public int getNameRes() {
        return nameRes;
    }

    @StringRes
    public int getIcon() {
        return icon;
    }
}
