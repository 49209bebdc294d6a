/*
 * Holds a doodle image layer: the list of doodle selections handed in at construction, a mutable
 * layer type that starts at 3, and an optional origin texture path. The pro check scans that same
 * list for a paid doodle.
 */
package com.elrovio.studio.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.doodle.DoodleSelection;

import java.util.List;

public final class DoodleLayerInfo extends ImageLayerInfo {

    @NonNull
    private final List<DoodleSelection> doodle;

    private int layerType;

    @Nullable
    private String originTexturePath;

    public DoodleLayerInfo(@NonNull List<DoodleSelection> doodle) {
        super();
        // The list reference is stored as passed, so later changes the caller makes to it show up
        // in getDoodle and isNeedPro.
        this.doodle = doodle;
        layerType = 3;
    }


    @NonNull
    public final List<DoodleSelection> getDoodle() {
        return doodle;
    }

    public final int getLayerType() {
        return layerType;
    }

    @Nullable
    public final String getOriginTexturePath() {
        return originTexturePath;
    }

    // Pro is needed as soon as one of the doodles is paid.
    @Override
    public boolean isNeedPro() {
        Object find = null;
        for (DoodleSelection item : doodle) {
            // The loop stops at the first selection whose doodle reports needPaid, so an empty
            // list yields false.
            if (item.getDoodle().needPaid()) {
                find = item;
                break;
            }
        }
        return find == null ? false : true;
    }

    public final void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public final void setOriginTexturePath(@Nullable String str) {
        this.originTexturePath = str;
    }


}
