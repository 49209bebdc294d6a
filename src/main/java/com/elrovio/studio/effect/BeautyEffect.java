/*
 * Bitmap effect holding a beautified flag and a list of mosaic entities; isEnabled reports only
 * the flag, so a non-empty list alone does not enable the effect.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BeautyEffect extends BitmapEffect {
    private boolean beautified;
    /**
     * The getter returns this list itself, so callers' edits change the effect's state;
     * setBeauties swaps in a new list.
     */
    @NonNull
    private ArrayList<MosaicLocalEntity> beauties = new ArrayList<>();

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(13381);
        boolean z = this.beautified;
        ANRTrace.exit(13381);
        return z;
    }

    public final boolean isBeautified() {
        ANRTrace.enter(13379);
        boolean z = this.beautified;
        ANRTrace.exit(13379);
        return z;
    }

    @NonNull
    public final ArrayList<MosaicLocalEntity> getBeauties() {
        ANRTrace.enter(13377);
        ArrayList<MosaicLocalEntity> arrayList = this.beauties;
        ANRTrace.exit(13377);
        return arrayList;
    }

    public final void setBeautified(boolean z) {
        ANRTrace.enter(13380);
        this.beautified = z;
        ANRTrace.exit(13380);
    }

    public final void setBeauties(@NonNull ArrayList<MosaicLocalEntity> arrayList) {
        ANRTrace.enter(13378);
        // Kotlin's check throws on a null list, keeping the field non-null.
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.beauties = arrayList;
        ANRTrace.exit(13378);
    }
}
