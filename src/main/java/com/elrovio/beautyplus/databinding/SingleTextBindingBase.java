/*
 * Static factories either inflate the layout or wrap an existing view. Each overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which calls ViewDataBinding and casts the result to this abstract type.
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

import com.res.provider.ResLAYOUT;

/**
 * Binding for cover_no_support_video, which exposes only textView.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * textView is final and set only here from the subclass argument.
     */
    protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        // This runs first as Java requires; it records the root view and sets up tracking for
        // _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root is detached and its layout_
        // attributes are not applied. The cast throws ClassCastException if the binding is not a
        // SingleTextBindingBase.
        return (SingleTextBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_no_support_video, null, false, bindingComponent);
    }

    @NonNull
    public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return (SingleTextBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_no_support_video, root, attachToRoot, bindingComponent);
    }

    public static SingleTextBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleTextBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This resolves to the inherited three-argument ViewDataBinding.bind, so view must already
        // be inflated from ResLAYOUT.cover_no_support_video.
        return (SingleTextBindingBase)bind(bindingComponent, view, ResLAYOUT.cover_no_support_video);
    }
}
