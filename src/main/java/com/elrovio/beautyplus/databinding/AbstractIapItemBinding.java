/*
 * Gives typed access to the six views of the item_home_filter_material layout, with no bindable
 * variable of its own, and provides factories to create or attach the binding. The short factories
 * add the default binding component and delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with that layout id and cast the result to this class.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the item_home_filter_material layout.
 */
public abstract class AbstractIapItemBinding extends ViewDataBinding {
    @NonNull
    public final View vBackground;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RatioRelativeLayout rlRoot;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * A subclass must follow this parameter order, with firstImage before vBackground, not the
     * order in which the fields are declared.
     */
    protected AbstractIapItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage,
        View vBackground, ImageView ivIcon, RatioRelativeLayout rlRoot, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.vBackground = vBackground;
        this.ivIcon = ivIcon;
        this.rlRoot = rlRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static AbstractIapItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the component overload with DataBindingUtil's default component; the
        // result has no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractIapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractIapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AbstractIapItemBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_home_filter_material,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AbstractIapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractIapItemBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_home_filter_material,
                null, false, component);
    }

    /**
     * Expects a view inflated from item_home_filter_material; the cast fails for any other binding
     * type.
     */
    public static AbstractIapItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractIapItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractIapItemBinding)bind(component, view, ResLAYOUT.item_home_filter_material);
    }
}
