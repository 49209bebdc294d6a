/*
 * Wraps the item_background_none layout, which exposes a single IconFrontView. Every factory ends
 * in either ViewDataBinding.inflateInternal, which builds a new tree, or ViewDataBinding.bind,
 * which attaches to an existing one. The no-component forms delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemBackgroundNoneBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconFrontView;

    /**
     * Only one view is captured. The base constructor receives the component, the root and the
     * count of observable local fields.
     */
    protected ItemBackgroundNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        IconFrontView iconFrontView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFrontView = iconFrontView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until one is
     * added later.
     */
    @NonNull
    public static ItemBackgroundNoneBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBackgroundNoneBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards the caller's parent and attach choice unchanged and adds only the default
        // component.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBackgroundNoneBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id decides which binding type inflateInternal returns, and this cast depends
        // on it being ItemBackgroundNoneBinding.
        return (ItemBackgroundNoneBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_background_none, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemBackgroundNoneBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBackgroundNoneBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_background_none, null, false, component);
    }

    /**
     * Binds to an already inflated item_background_none root instead of creating a new one.
     */
    public static ItemBackgroundNoneBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBackgroundNoneBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Calls the inherited three-argument static bind, which passes the component, the view and
        // the layout id to DataBindingUtil.bind.
        return (ItemBackgroundNoneBinding)bind(component, view, ResLAYOUT.item_background_none);
    }
}
