package com.elrovio.camera.xcamera.cover.bottomFunction;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialFragment;
import com.elrovio.camera.montage.MontageAdjustFragment;
import com.elrovio.camera.montage.MontageMaterialFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialGroupFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch.ArSearchFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFragment;

/**
 * The panels that open at the bottom of the camera. Each one is shown as its fragment, kept under
 * its tag.
 */
public enum BottomFunction {
    /**
     * Tags must stay unique: each names the fragment kept for its panel, so two panels with one
     * tag would share a fragment.
     */
    AR("ar", ArMaterialGroupFragment.class),
    AR_SEARCH("ar_search", ArSearchFragment.class),
    AR_GIPHY("ar_giphy", ArGiphyMaterialFragment.class),
    EFFECT("effect", EffectFragment.class),
    MONTAGE_ADJUST("montage_adjust", MontageAdjustFragment.class),
    MONTAGE_DRESS("montage_dress", MontageMaterialFragment.class);

    /** How long a panel takes to slide in or out, in ms. */
    public static final long BOTTOM_DURATION = 250L;

    private final String tag;
    private final Class<? extends ViewCacheFragment> fgClass;

    BottomFunction(String tag, Class<? extends ViewCacheFragment> fgClass) {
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
