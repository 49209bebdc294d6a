package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;

/**
 * The panels that open at the bottom of the photo confirm page, each shown as its fragment under
 * its tag. The AI beauty panel is driven by the GaldaRix controller and has no fragment.
 */
public enum ConfirmBottomFunction {
    /**
     * AI_BEAUTY has no fragment class, so callers must check getFgClass() for null before creating
     * a fragment from an entry.
     */
    AI_BEAUTY("confirm_ai_beauty", null),
    WATER_MARK("confirm_water_mark", WaterMarkFragment.class),
    MOVIE_FLARE("confirm_movie_flare", MovieFlareFragment.class);

    /**
     * Each entry's tag is distinct, so looking a panel's fragment up by tag finds only that panel.
     */
    private final String tag;
    @Nullable
    private final Class<? extends ViewCacheFragment> fgClass;

    ConfirmBottomFunction(String tag, @Nullable Class<? extends ViewCacheFragment> fgClass) {
        this.tag = tag;
        this.fgClass = fgClass;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @Nullable
    public Class<? extends ViewCacheFragment> getFgClass() {
        return fgClass;
    }
}
