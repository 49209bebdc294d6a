package com.elrovio.studio.effect.bodyshape;

import com.elrovio.beautyplus.annotation.BodyBeautyType;
import com.elrovio.beautyplus.router.RouterConstants;
import com.res.provider.ResSTRING;

/**
 * The body reshape functions, in list order. The id is the {@link BodyBeautyType} passed to the
 * renderer; each has an icon-font glyph, a title and the deep-link path segment that opens it.
 */
public enum BodyShapeEnum {
    /**
     * Declaration order is the list order. Renaming a constant changes what the statistics report,
     * since getStatisticName returns name().
     */
    Slim(BodyBeautyType.SLIM, ResSTRING.if_body_slim, ResSTRING.body_shape_slim, RouterConstants.FEATURE_SLIM_MANUAL),
    ThinLeg(BodyBeautyType.THIN_LEG, ResSTRING.if_body_thin_leg, ResSTRING.body_shape_thin_leg, RouterConstants.FEATURE_RESHAPE_LEG),
    LongLeg(BodyBeautyType.LONG_LEG, ResSTRING.if_body_long_leg, ResSTRING.body_shape_long_leg, RouterConstants.FEATURE_RESHAPE_LENGTH),
    ThinArms(BodyBeautyType.THIN_ARMS, ResSTRING.if_body_thin_arms, ResSTRING.body_shape_thin_arms, RouterConstants.FEATURE_RESHAPE_ARM),
    Taller(BodyBeautyType.TALLER, ResSTRING.if_body_taller, ResSTRING.body_shape_taller, RouterConstants.FEATURE_RESHAPE_HEIGHT),
    Breast(BodyBeautyType.BREAST, ResSTRING.if_body_breast, ResSTRING.body_shape_breast, RouterConstants.FEATURE_RESHAPE_BREAST),
    Waist(BodyBeautyType.WAIST, ResSTRING.if_body_waist, ResSTRING.body_shape_waist, RouterConstants.FEATURE_RESHAPE_WAIST),
    Shoulder(BodyBeautyType.SHOULDER, ResSTRING.if_body_shoulder, ResSTRING.body_shape_shoulder, RouterConstants.FEATURE_RESHAPE_SHOULDER);

    private final int id;
    private final int iconFontRes;
    private final int nameRes;
    private final String dictValue;

    /**
     * The id must be a BodyBeautyType value, as the annotation marks. Each constant has its own.
     */
    BodyShapeEnum(@BodyBeautyType int id, int iconFontRes, int nameRes, String dictValue) {
        this.id = id;
        this.iconFontRes = iconFontRes;
        this.nameRes = nameRes;
        this.dictValue = dictValue;
    }

    @BodyBeautyType
    public int getId() {
        return id;
    }

    public int getIconFontRes() {
        return iconFontRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    /** The deep-link path segment of the function. */
    public String getDictValue() {
        return dictValue;
    }

    /** The name the statistics report for the function (its constant name). */
    public String getStatisticName() {
        return name();
    }
}
