/*
 * Maps the item_ar_child layout onto eight final view fields, set once by the protected
 * constructor that a concrete subclass calls. New instances come from inflateBinding, where the
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal with ResLAYOUT.item_ar_child. bindView instead wraps an existing
 * tree through the inherited bind, and both paths cast to ItemArChildBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemArChildBinding extends ViewDataBinding {

    @NonNull
    public final PressImageView pressImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View selectedMask;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CircleDownloadProgressView downloadProgress;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View overlay;

    /**
     * Three ImageView parameters (imageView, badgeImage, iconImage) and two View parameters
     * (selectedMask, overlay) share types. Only argument position separates them, so a swap
     * compiles and binds the wrong view.
     */
    protected ItemArChildBinding(Object _bindingComponent, View _root, int _localFieldCount, PressImageView pressImage, ImageView imageView, View selectedMask, ImageView badgeImage, ImageView iconImage, CircleDownloadProgressView downloadProgress, FrameLayout container, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pressImage = pressImage;
        this.imageView = imageView;
        this.selectedMask = selectedMask;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.downloadProgress = downloadProgress;
        this.container = container;
        this.overlay = overlay;
    }

    @NonNull 
    public static ItemArChildBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArChildBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root layout parameters from that
        // parent without adding it, leaving the caller to attach it later.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static ItemArChildBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A binding of another class here fails the cast with ClassCastException.
        return (ItemArChildBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ar_child, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static ItemArChildBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemArChildBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ar_child, null, false, component);
    }

    public static ItemArChildBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArChildBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from item_ar_child, since bind is given that layout
        // id.
        return (ItemArChildBinding)bind(component, view, ResLAYOUT.item_ar_child);
    }
}
