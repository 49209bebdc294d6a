package com.elrovio.easyeditor.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.res.provider.ResSTRING;

/**
 * The picture adjustments of the quick editor. Each has its id (the key of its value in an edit),
 * the range its slider maps onto (floor -1 for adjustments that go both ways), and its title and
 * icon-font glyph; an entry without a glyph shows its two drawables instead.
 */
public enum EditEffectEnum {
    /**
     * Ids 1..9 are the keys of the values stored in an edit, so they must stay unique and
     * unchanged.
     */
    Enhance(1, 0f, 1f, ResSTRING.ee_edit_enhance, ResSTRING.if_ee_enhance),
    /**
     * Brighten through Temperature run from -1 to 1; every other entry runs from 0 to 1.
     */
    Brighten(2, -1f, 1f, ResSTRING.ee_edit_brighten, ResSTRING.if_ee_brighten),
    Contrast(3, -1f, 1f, ResSTRING.ee_edit_contrast, ResSTRING.if_ee_contrast),
    Saturation(4, -1f, 1f, ResSTRING.ee_edit_saturation, ResSTRING.if_ee_saturation),
    Temperature(5, -1f, 1f, ResSTRING.ee_edit_temperature, ResSTRING.if_ee_temperature),
    Definition(6, 0f, 1f, ResSTRING.ee_edit_definition, ResSTRING.if_ee_definition),
    Blur(7, 0f, 1f, ResSTRING.ee_edit_blur, ResSTRING.if_ee_blur),
    CropRotate(8, 0f, 1f, ResSTRING.ee_edit_crop_rotate, ResSTRING.if_ee_crop_rotate),
    Filter(9, 0f, 1f, ResSTRING.ee_edit_filter, ResSTRING.if_ee_filter);

    private final int id;
    private final float floor;
    private final float upper;
    @StringRes
    private final int nameRes;
    @StringRes
    private final int icon;

    EditEffectEnum(int id, float floor, float upper, @StringRes int nameRes, @StringRes int icon) {
        this.id = id;
        this.floor = floor;
        this.upper = upper;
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

    @StringRes
    public int getNameRes() {
        return nameRes;
    }

    /** Icon-font glyph; 0 when the entry shows drawables. */
    @StringRes
    public int getIcon() {
        return icon;
    }

    /**
     * Both drawable getters return 0 for every entry, and every entry here has a glyph.
     */
    @DrawableRes
    public int getNormalDrawableRes() {
        return 0;
    }

    @DrawableRes
    public int getSelectDrawableRes() {
        return 0;
    }
}
