/*
 * Describes a sticker layer that starts with layer type 2 and with both its texture path and its
 * original image path set to the sticker's getStickerPath(false). The thumbnail path depends on
 * whether the texture was later changed.
 */
package com.elrovio.studio.bean;

import androidx.annotation.NonNull;

import com.elrovio.studio.sticker.StickerManager;
import com.renvozo.template.bean.Sticker;

import kotlin.jvm.internal.Intrinsics;

/**
 * 贴纸图层信息
 */
public final class StickerLayerInfo extends ImageLayerInfo {

    private int layerType;

    @NonNull
    private String originalImagePath;

    @NonNull
    private final Sticker sticker;

    public StickerLayerInfo(@NonNull Sticker sticker) {
        super();
        this.sticker = sticker;
        layerType = 2;
        String path = sticker.getStickerPath(false);
        originalImagePath = path;
        setTexturePath(path);
    }

    public final int getLayerType() {
        return layerType;
    }

    @NonNull
    public final String getOriginalImagePath() {
        return originalImagePath;
    }

    @NonNull
    public final Sticker getSticker() {
        return sticker;
    }

    @NonNull
    public final String getThumbnailPath() {
        // While the texture path still equals originalImagePath, the sticker's
        // getStickerPath(true) is used; once setTexturePath points elsewhere, that texture path
        // itself serves as the thumbnail.
        return Intrinsics.areEqual(getTexturePath(), originalImagePath) ? sticker.getStickerPath(true) : getTexturePath();
    }

    @Override
    public boolean isNeedPro() {
        return StickerManager.INSTANCE.isLocked(sticker);
    }

    public final void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public final void setOriginalImagePath(@NonNull String str) {
        originalImagePath = str;
    }

}
