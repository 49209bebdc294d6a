/*
 * Exposes the views of the item_easy_function layout: an icon, a single-line title and a selection
 * view. The layout is either inflated through ViewDataBinding.inflateInternal or bound to an
 * existing root through ViewDataBinding.bind, always with ResLAYOUT.item_easy_function as the id.
 * The short forms fill in DataBindingUtil.getDefaultComponent() and delegate to the forms that
 * take a component.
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
import com.elrovio.widget.SingleLineTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemEasyFunctionBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconView;

    @NonNull
    public final SingleLineTextView titleText;

    @NonNull
    public final View selectedView;

    /**
     * The constructor parameter order matches the field order, so the icon, title and selection
     * views are stored positionally. The base class keeps the root and the local field count.
     */
    protected ItemEasyFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      IconFrontView iconView, SingleLineTextView titleText, View selectedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.selectedView = selectedView;
    }

    @NonNull
    public static ItemEasyFunctionBinding inflateView(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is detached until the caller places it.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEasyFunctionBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the root is added to parent. If it is false, parent only
        // provides layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEasyFunctionBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast succeeds only while item_easy_function maps to this binding class.
        return (ItemEasyFunctionBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_easy_function, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemEasyFunctionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemEasyFunctionBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_easy_function, null, false, component);
    }

    /**
     * Wraps an existing root from item_easy_function without inflating it again.
     */
    public static ItemEasyFunctionBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEasyFunctionBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The three-argument bind is the inherited helper, and it delegates to
        // DataBindingUtil.bind.
        return (ItemEasyFunctionBinding)bind(component, view, ResLAYOUT.item_easy_function);
    }
}
