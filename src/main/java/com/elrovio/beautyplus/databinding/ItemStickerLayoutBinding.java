/*
 * Exposes six views of item_sticker_layout as typed fields: a FrameLayout named root, four
 * ImageViews named first through fourth, and a RotateLoadingView. Static factories inflate the
 * layout or attach to an existing view inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, and those pass the
 * layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.RotateLoadingView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStickerLayoutBinding extends ViewDataBinding {

    /**
     * This field is separate from the _root argument given to super. getRoot() returns _root,
     * while this field holds whatever FrameLayout the subclass passes first.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView first;
    @NonNull
    public final ImageView second;
    @NonNull
    public final ImageView third;
    @NonNull
    public final ImageView fourth;
    @NonNull
    public final RotateLoadingView loading;

    /**
     * The four ImageView parameters share one type, so only their position decides which image
     * lands in first, second, third or fourth. Swapping two arguments still compiles.
     */
    protected ItemStickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root, ImageView first, ImageView second, ImageView third, ImageView fourth, RotateLoadingView loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.loading = loading;
    }

    @NonNull
    public static ItemStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root stays detached and
        // has no parent layout parameters.
        return ViewDataBinding.<ItemStickerLayoutBinding>inflateInternal(inflater, ResLAYOUT.item_sticker_layout, null, false, component);
    }

    @NonNull
    public static ItemStickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @androidx.annotation.Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root only supplies layout
        // parameters for the returned view.
        return ViewDataBinding.<ItemStickerLayoutBinding>inflateInternal(inflater, ResLAYOUT.item_sticker_layout, root, attachToRoot, component);
    }

    public static ItemStickerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStickerLayoutBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The result is cast to this class, so the view must be the root of an inflated
        // item_sticker_layout.
        return (ItemStickerLayoutBinding) bind(component, view, ResLAYOUT.item_sticker_layout);
    }
}
