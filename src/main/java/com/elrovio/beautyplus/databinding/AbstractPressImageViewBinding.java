/*
 * Binds the four views of the item_ar_function layout, an icon, two image views and a frame
 * container, and exposes static factories for creating the binding. Each public factory supplies
 * DataBindingUtil's default component and then reaches ViewDataBinding.inflateInternal or bind
 * with the item_ar_function id. The returned binding is cast to this abstract class.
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

import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the item_ar_function layout.
 */
public abstract class AbstractPressImageViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRightTop;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final PressImageView ivIcon;
    /**
     * Only stores the views it is given. ivIcon is typed as PressImageView rather than a plain
     * ImageView, so a subclass must pass that type.
     */
    protected AbstractPressImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PressImageView ivIcon, ImageView ivRight, ImageView ivRightTop, FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.ivRightTop = ivRightTop;
        this.flContainer = flContainer;
    }

    @NonNull
    public static AbstractPressImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload, so the view is inflated with a null parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractPressImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractPressImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A ClassCastException is raised here if the layout does not produce a subclass of this
        // binding.
        return (AbstractPressImageViewBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ar_function,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AbstractPressImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractPressImageViewBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ar_function,
                null, false, component);
    }

    public static AbstractPressImageViewBinding bind(@NonNull View view) {
        // Use this for a view already inflated from item_ar_function; it inflates nothing new.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPressImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractPressImageViewBinding)bind(component, view, ResLAYOUT.item_ar_function);
    }
}
