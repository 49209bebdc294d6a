/*
 * Binds the fragment_sticker_pager layout, exposing an empty-state FrameLayout and a sticker
 * RecyclerView as final fields. The bind overloads attach to an inflated view and the inflate
 * overloads build the tree, both through the inherited ViewDataBinding helpers with the ResLAYOUT
 * id. Overloads without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class FragmentStickerPagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final RecyclerView rvSticker;

    /**
     * flEmpty first, then rvSticker; the distinct types make a swap a compile error.
     */
    protected FragmentStickerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flEmpty, RecyclerView rvSticker) {
        // The root, the component and _localFieldCount go to the base class before the two views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.flEmpty = flEmpty;
        this.rvSticker = rvSticker;
    }

    @Deprecated
    public static FragmentStickerPagerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Although this class has bind methods, a call with Object, View and int matches only the
        // inherited helper, so it does not recurse. The cast fails for a binding of another type.
        return (FragmentStickerPagerBinding) bind(component, view, ResLAYOUT.fragment_sticker_pager);
    }

    public static FragmentStickerPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStickerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. False uses root only for layout parameters.
        return (FragmentStickerPagerBinding) inflateInternal(inflater, ResLAYOUT.fragment_sticker_pager,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStickerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the caller receives a detached tree.
        return (FragmentStickerPagerBinding) inflateInternal(inflater, ResLAYOUT.fragment_sticker_pager,
                null, false, component);
    }

    @NonNull
    public static FragmentStickerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStickerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
