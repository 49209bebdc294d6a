package com.elrovio.studio.effect;

import com.res.provider.ResSTRING;

/**
 * The two fixed transforms offered before the crop ratios on the studio composition screen:
 * a horizontal mirror and a quarter turn clockwise.
 */
public enum FlipFixRotateEnum {

    /**
     * The third value goes to the statistics, not the screen, so it is the same in every language.
     */
    Flip(ResSTRING.if_studio_flip, ResSTRING.studio_flip, "镜像"),
    Rotate(ResSTRING.if_studio_rotate, ResSTRING.studio_rotate, "旋转");

    private final int iconFontRes;
    private final int nameRes;
    private final String statisticName;

    FlipFixRotateEnum(int iconFontRes, int nameRes, String statisticName) {
        this.iconFontRes = iconFontRes;
        this.nameRes = nameRes;
        this.statisticName = statisticName;
    }

    public int getIconFontRes() {
        return iconFontRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    /** The value sent with the composition click statistics. */
    public String getStatisticName() {
        return statisticName;
    }
}
