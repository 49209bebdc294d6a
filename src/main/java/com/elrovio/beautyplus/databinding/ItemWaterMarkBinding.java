/*
 * Gives typed access to the two image views of the item_water_mark layout: a left image and a
 * selection image. Instances come from the inflate overloads, which create the layout, or from
 * bind, which wraps an existing view. Every overload that lacks a component argument inserts
 * DataBindingUtil's default component and forwards to a deprecated variant. That variant passes
 * this layout's ResLAYOUT id to ViewDataBinding and casts the result to this abstract class.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ItemWaterMarkBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView ivSelected;

    /**
     * Both views are ImageView, so a subclass that swaps the two arguments would still compile but
     * would bind the wrong views. The order must be leftImage, then ivSelected.
     */
    protected ItemWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.ivSelected = ivSelected;
    }

    public static ItemWaterMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWaterMarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view given here must be the root of an item_water_mark hierarchy, because the layout
        // id passed along decides which binding the library creates.
        return (ItemWaterMarkBinding) bind(component, view, ResLAYOUT.item_water_mark);
    }

    @NonNull
    public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added as a child of root. With false, root
        // only supplies layout parameters.
        return (ItemWaterMarkBinding) inflateInternal(inflater, ResLAYOUT.item_water_mark, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemWaterMarkBinding) inflateInternal(inflater, ResLAYOUT.item_water_mark, null, false, component);
    }
}
