/*
 * Fixed set of effect tabs, each constant pairing a fragment tag and the ViewCacheFragment
 * subclass to show with string resource ids for its title and glyph. The values are set only at
 * declaration and never change, so callers can read them from any thread.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import androidx.annotation.NonNull;

import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupFragment;
import com.res.provider.ResSTRING;

/**
 * The tabs of the camera's effect panel, each shown as its fragment under its tag, with its name and
 * icon-font glyph (string resources).
 */
public enum EffectFunction {
    /**
     * Declaration order fixes ordinal() and values() order: Beauty 0, Filter 1, Look 2, Makeup 3.
     */
    Beauty("effect_beauty", BeautyFragment.class, ResSTRING.camera_beauty, ResSTRING.if_beauty),
    Filter("effect_filter", CameraFilterFragment.class, ResSTRING.filter, ResSTRING.if_camera_filter_normal),
    Look("effect_look", LookFragment.class, ResSTRING.camera_look, ResSTRING.if_look_normal),
    Makeup("effect_makeup", MakeupFragment.class, ResSTRING.camera_makeup, ResSTRING.if_effect_tab_makeup);

    /**
     * Each constant's tag is distinct, so a fragment found by tag maps back to exactly one tab.
     */
    private final String tag;
    private final Class<? extends ViewCacheFragment> fgClass;
    private final int nameResId;
    /**
     * This is a string resource id, not a drawable, because the glyph is text drawn in an icon
     * font.
     */
    private final int drawableResId;

    EffectFunction(String tag, Class<? extends ViewCacheFragment> fgClass, int nameResId, int drawableResId) {
        this.tag = tag;
        this.fgClass = fgClass;
        this.nameResId = nameResId;
        this.drawableResId = drawableResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @NonNull
    public Class<? extends ViewCacheFragment> getFgClass() {
        return fgClass;
    }
}
