/*
 * Wraps the item_line_style layout, which exposes a single IconFrontView. New trees come from
 * ViewDataBinding.inflateInternal, and existing roots are wrapped by ViewDataBinding.bind, both
 * with ResLAYOUT.item_line_style. Here the one-argument binder is named bind rather than bindView,
 * and it overloads the inherited three-argument static bind.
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

public abstract class ItemLineStyleBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconView;

    /**
     * Only the icon view is kept, and the root and field count go to the base class.
     */
    protected ItemLineStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   IconFrontView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    @NonNull
    public static ItemLineStyleBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses the default component and a null parent, so the root starts detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLineStyleBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged. True adds the root to parent.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLineStyleBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The returned ViewDataBinding is cast, so item_line_style must map to this class.
        return (ItemLineStyleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_line_style, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemLineStyleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemLineStyleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_line_style, null, false, component);
    }

    /**
     * This public bind(View) takes one argument, so it does not conflict with the inherited
     * bind(Object, View, int), which has a different parameter list.
     */
    public static ItemLineStyleBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLineStyleBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // With three arguments, this call resolves to the inherited helper rather than to the
        // one-argument bind above, so it does not recurse.
        return (ItemLineStyleBinding)bind(component, view, ResLAYOUT.item_line_style);
    }
}
