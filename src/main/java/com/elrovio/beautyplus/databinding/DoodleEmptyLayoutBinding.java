/*
 * Binds the doodle_empty_layout layout, whose single referenced view is emptyView. bindView wraps
 * an inflated view and inflateView inflates the layout, both via the inherited ViewDataBinding
 * helpers and the ResLAYOUT id, with a cast to this type. Overloads missing a component fill it
 * with DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class DoodleEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    protected DoodleEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyView) {
        // The base class stores root and component. emptyView is the only view kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
    }

    @Deprecated
    public static DoodleEmptyLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // Calls the inherited three-argument bind, so there is no recursion into bindView. The
        // cast fails for a binding of another type.
        return (DoodleEmptyLayoutBinding) bind(component, view, ResLAYOUT.doodle_empty_layout);
    }

    public static DoodleEmptyLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DoodleEmptyLayoutBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree joins root. Otherwise it stays detached.
        return (DoodleEmptyLayoutBinding) inflateInternal(inflater, ResLAYOUT.doodle_empty_layout, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static DoodleEmptyLayoutBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so no layout parameters come from one and the caller must
        // attach the view.
        return (DoodleEmptyLayoutBinding) inflateInternal(inflater, ResLAYOUT.doodle_empty_layout,
                null, false, component);
    }

    @NonNull
    public static DoodleEmptyLayoutBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoodleEmptyLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
