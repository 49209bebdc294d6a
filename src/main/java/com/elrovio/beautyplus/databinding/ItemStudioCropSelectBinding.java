/*
 * Binds the item_studio_crop_select layout, which exposes an icon and a title TextView. New
 * instances are inflated through ViewDataBinding.inflateInternal, and existing roots are wrapped
 * through ViewDataBinding.bind, both keyed by ResLAYOUT.item_studio_crop_select. As in the
 * line-style binding, the one-argument binder is named bind, and it overloads the inherited
 * three-argument helper.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStudioCropSelectBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconView;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the icon and the title in the same order as the fields. The root and local field
     * count go to the base class.
     */
    protected ItemStudioCropSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          IconFrontView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemStudioCropSelectBinding inflateView(@NonNull LayoutInflater inflater) {
        // The root has no parent until the caller adds it.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudioCropSelectBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag and parent are passed through unchanged, with the default component
        // added.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStudioCropSelectBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast relies on item_studio_crop_select yielding this binding type.
        return (ItemStudioCropSelectBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_studio_crop_select, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemStudioCropSelectBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemStudioCropSelectBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_studio_crop_select, null, false, component);
    }

    /**
     * Because its parameter list differs from the inherited bind(Object, View, int), this
     * one-argument bind coexists with it as an overload.
     */
    public static ItemStudioCropSelectBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudioCropSelectBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The three-argument call selects the inherited helper, not the one-argument bind above,
        // so there is no recursion.
        return (ItemStudioCropSelectBinding)bind(component, view, ResLAYOUT.item_studio_crop_select);
    }
}
