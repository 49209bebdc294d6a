package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend;

import androidx.annotation.NonNull;

import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterSuspendFragment;

/**
 * The panels that float over the camera preview above an effect tab (a strength slider and its
 * options), each shown as its fragment under its tag.
 */
public enum EffectSuspendFunction {
    Beauty("suspend_beauty", BeautySuspendFragment.class),
    BeautyAcne("suspend_beauty_acne", BeautyAcneSuspendFragment.class),
    Filter("suspend_filter", FilterSuspendFragment.class),
    Look("suspend_look", LookSuspendFragment.class),
    Makeup("suspend_makeup", MakeupSuspendFragment.class);

    private final String tag;
    private final Class<? extends ViewCacheFragment> fgClass;

    EffectSuspendFunction(String tag, Class<? extends ViewCacheFragment> fgClass) {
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
