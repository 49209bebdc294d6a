/*
 * Binds the fragment_mtmvcore layout, exposing a FrameLayout container and an ImageView as final
 * fields. bindView wraps an inflated view and inflateView builds the tree, both through the
 * inherited ViewDataBinding helpers with the ResLAYOUT id and a cast. Component-free overloads use
 * DataBindingUtil.getDefaultComponent().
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

import com.res.provider.ResLAYOUT;

public abstract class FragmentMtmvcoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView imageView;

    protected FragmentMtmvcoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout containerLayout, ImageView imageView) {
        // containerLayout precedes imageView. Their types differ, so a swapped call fails to
        // compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
    }

    @Deprecated
    public static FragmentMtmvcoreBinding bindView(@NonNull View view, @Nullable Object component) {
        // This is the inherited three-argument helper, not a bindView overload. The cast fails if
        // the binding is of another class.
        return (FragmentMtmvcoreBinding) bind(component, view, ResLAYOUT.fragment_mtmvcore);
    }

    public static FragmentMtmvcoreBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMtmvcoreBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded unchanged. With false, root only lends layout
        // parameters.
        return (FragmentMtmvcoreBinding) inflateInternal(inflater, ResLAYOUT.fragment_mtmvcore,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMtmvcoreBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the result.
        return (FragmentMtmvcoreBinding) inflateInternal(inflater, ResLAYOUT.fragment_mtmvcore,
                null, false, component);
    }

    @NonNull
    public static FragmentMtmvcoreBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form, where the component may be null.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMtmvcoreBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
