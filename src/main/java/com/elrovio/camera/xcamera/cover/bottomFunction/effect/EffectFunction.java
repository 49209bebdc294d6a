package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import androidx.annotation.NonNull;

import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupChildFragment;

/**
 * The tabs of the camera's effect panel, each shown as its fragment under its tag.
 */
public enum EffectFunction {
    Beauty("effect_beauty", BeautyFragment.class),
    Filter("effect_filter", CameraFilterFragment.class),
    Look("effect_look", LookFragment.class),
    Makeup("effect_makeup", MakeupChildFragment.class);

    private final String tag;
    private final Class<? extends ViewCacheFragment> fgClass;

    EffectFunction(String tag, Class<? extends ViewCacheFragment> fgClass) {
        this.tag = tag;
        this.fgClass = fgClass;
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
