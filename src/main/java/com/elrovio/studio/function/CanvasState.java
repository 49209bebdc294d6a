/*
 * Serializable state of an edited canvas, which Gson maps to JSON through the SerializedName keys.
 * It holds an optional background and image position, plus ordered lists of stickers, doodles,
 * text layers and colour effects. The lists start empty, and their setters throw on null.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

public final class CanvasState {
    /**
     * Stays null when no background is set or the JSON has no "background" key.
     */
    @SerializedName("background")
    @Nullable
    private BackgroundJsonBean background;

    @Nullable
    public final BackgroundJsonBean getBackground() {
        return background;
    }

    public final void setBackground(@Nullable BackgroundJsonBean background) {
        this.background = background;
    }


    @SerializedName("imagePosition")
    @Nullable
    private ImagePositionJsonBean imagePosition;

    @Nullable
    public final ImagePositionJsonBean getImagePosition() {
        return imagePosition;
    }

    public final void setImagePosition(@Nullable ImagePositionJsonBean imagePosition) {
        this.imagePosition = imagePosition;
    }


    @SerializedName("stickers")
    @NonNull
    private LinkedList<StickerParam> stickers = new LinkedList();

    @NonNull
    public final LinkedList<StickerParam> getStickers() {
        return stickers;
    }

    public final void setStickers(@NonNull LinkedList<StickerParam> stickers) {
        // Throws at once on a null list instead of failing later when the list is read.
        Intrinsics.checkNotNullParameter(stickers, "<set-?>");
        this.stickers = stickers;
    }

    @SerializedName("doodles")
    @NonNull
    private LinkedList<ImageLayerJsonBean> doodles = new LinkedList();

    @NonNull
    public final LinkedList<ImageLayerJsonBean> getDoodles() {
        return doodles;
    }

    public final void setDoodles(@NonNull LinkedList<ImageLayerJsonBean> doodles) {
        Intrinsics.checkNotNullParameter(doodles, "<set-?>");
        this.doodles = doodles;
    }

    @SerializedName("texts")
    @NonNull
    private LinkedList<TextLayerParam> texts = new LinkedList();

    @NonNull
    public final LinkedList<TextLayerParam> getTexts() {
        return texts;
    }

    public final void setTexts(@NonNull LinkedList<TextLayerParam> texts) {
        Intrinsics.checkNotNullParameter(texts, "<set-?>");
        this.texts = texts;
    }

    @SerializedName("colours")
    @NonNull
    private LinkedList<EffectJsonBean> colours = new LinkedList();

    @NonNull
    public final LinkedList<EffectJsonBean> getColours() {
        return colours;
    }

    public final void setColours(@NonNull LinkedList<EffectJsonBean> colours) {
        Intrinsics.checkNotNullParameter(colours, "<set-?>");
        this.colours = colours;
    }
}
