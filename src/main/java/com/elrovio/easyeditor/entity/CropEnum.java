package com.elrovio.easyeditor.entity;

import androidx.annotation.Nullable;

import com.elrovio.beautymain.widget.EditCropView;
import com.elrovio.easyeditor.utils.opengl.Rotation;
import com.res.provider.ResSTRING;

/**
 * Crop ratios offered by the crop lists of the easy editor and the studio. Each entry has an
 * icon-font glyph, a label, the cut mode the crop view applies, and a width:height pair.
 * Origin and Free have no fixed ratio (width and height 0). EQUAL_PADDING is the studio background
 * ratio that puts the same margin around the picture; its size and icon are set at run time by
 * the background view model.
 */
public enum CropEnum {

    /**
     * Origin and Free use 0:0, so getAspectRatio() returns 0 for them. The last argument is the
     * statistics label.
     */
    Origin(ResSTRING.if_ee_crop_origin, ResSTRING.ee_crop_original, EditCropView.CutMode.MODE_ORIGINAL, 0, 0, "原图"),
    Free(ResSTRING.if_ee_crop_free, ResSTRING.ee_crop_free, EditCropView.CutMode.MOED_FREE_CUT, 0, 0, "自由"),
    CROP_11(ResSTRING.if_ee_crop_1_1, ResSTRING.ee_crop_1_1, EditCropView.CutMode.MOED_1_1, 1, 1, "1:1"),
    CROP_916(ResSTRING.if_ee_crop_9_16, ResSTRING.ee_crop_9_16, EditCropView.CutMode.MOED_9_16, 9, 16, "9:16"),
    CROP_169(ResSTRING.if_ee_crop_16_9, ResSTRING.ee_crop_16_9, EditCropView.CutMode.MOED_16_9, 16, 9, "16:9"),
    CROP_23(ResSTRING.if_ee_crop_2_3, ResSTRING.ee_crop_2_3, EditCropView.CutMode.MOED_2_3, 2, 3, "2:3"),
    CROP_32(ResSTRING.if_ee_crop_3_2, ResSTRING.ee_crop_3_2, EditCropView.CutMode.MOED_3_2, 3, 2, "3:2"),
    CROP_34(ResSTRING.if_ee_crop_3_4, ResSTRING.ee_crop_3_4, EditCropView.CutMode.MOED_3_4, 3, 4, "3:4"),
    CROP_43(ResSTRING.if_ee_crop_4_3, ResSTRING.ee_crop_4_3, EditCropView.CutMode.MOED_4_3, 4, 3, "4:3"),
    CROP_45(ResSTRING.if_ee_crop_4_5, ResSTRING.ee_crop_4_5, EditCropView.CutMode.MOED_4_5, 4, 5, "4:5"),
    /**
     * Starts at 1:1 with the Origin glyph and the free cut mode. Enum constants are single
     * instances, so its size and glyph set at run time are seen by every user of the entry.
     */
    EQUAL_PADDING(ResSTRING.if_ee_crop_origin, ResSTRING.ee_crop_equal_padding, EditCropView.CutMode.MOED_FREE_CUT, 1, 1, "等边距");

    /**
     * Not final, unlike the other fields, so the background view model can change EQUAL_PADDING;
     * the same setters would change a fixed entry for everyone.
     */
    private int iconFontRes;
    private final int nameRes;
    private final EditCropView.CutMode cutMode;
    private float width;
    private float height;
    private final String statisticName;

    CropEnum(int iconFontRes, int nameRes, EditCropView.CutMode cutMode, float width, float height,
            String statisticName) {
        this.iconFontRes = iconFontRes;
        this.nameRes = nameRes;
        this.cutMode = cutMode;
        this.width = width;
        this.height = height;
        this.statisticName = statisticName;
    }

    /**
     * The entry to highlight for a stored crop after the picture was turned. A quarter turn swaps
     * width and height, so 3:4 shows as 4:3, 9:16 as 16:9 and 2:3 as 3:2 (and back). 4:5 has no
     * 5:4 entry and stays as it is, like the ratio-free entries. A null crop counts as Free.
     */
    public static CropEnum transToSelectCropEnum(@Nullable Rotation rotation, @Nullable CropEnum crop) {
        if (crop == null) {
            return Free;
        }
        // A null rotation, 0 and 180 keep the crop unchanged.
        if (rotation != Rotation.ROTATION_90 && rotation != Rotation.ROTATION_270) {
            return crop;
        }
        switch (crop) {
            case CROP_34:
                return CROP_43;
            case CROP_43:
                return CROP_34;
            case CROP_916:
                return CROP_169;
            case CROP_169:
                return CROP_916;
            case CROP_23:
                return CROP_32;
            case CROP_32:
                return CROP_23;
            // This covers 1:1, 4:5, Origin, Free and EQUAL_PADDING.
            default:
                return crop;
        }
    }

    public int getIconFontRes() {
        return iconFontRes;
    }

    /** Only meant for EQUAL_PADDING, which borrows the glyph of the closest fixed ratio. */
    public void setIconFontRes(int iconFontRes) {
        this.iconFontRes = iconFontRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public EditCropView.CutMode getCutMode() {
        return cutMode;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /** width / height, or 0 for the entries without a ratio. */
    public Float getAspectRatio() {
        // A side of 0 or less gives 0. For example, 9:16 gives 0.5625 and 16:9 gives about 1.78.
        if (height <= 0f || width <= 0f) {
            return 0f;
        }
        return width / height;
    }

    /** True for the fixed ratios (1:1 ... 4:5); false for Origin, Free and EQUAL_PADDING. */
    public boolean isCertainAspectRatio() {
        // This goes by the constant, not by width and height, so EQUAL_PADDING is never a fixed
        // ratio, whatever size it is given.
        return this != Origin && this != Free && this != EQUAL_PADDING;
    }

    /** The label sent with crop statistics, e.g. "3:4" or "原图". */
    public String getStatisticName() {
        return statisticName;
    }
}
