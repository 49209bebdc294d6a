/*
 * Binds the item_home_article_module layout, which exposes a RecyclerView and a title TextView.
 * Inflating goes through ViewDataBinding.inflateInternal, and attaching to an existing root goes
 * through ViewDataBinding.bind, both keyed by ResLAYOUT.item_home_article_module. Methods without
 * a component argument use DataBindingUtil.getDefaultComponent() and delegate to the forms that
 * take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class ItemHomeArticleModuleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * The RecyclerView comes first, followed by the title text, in the same order as the fields.
     * The root and local field count go to ViewDataBinding.
     */
    protected ItemHomeArticleModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemHomeArticleModuleBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeArticleModuleBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent still supplies layout params, and adding the root
        // is left to the caller.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeArticleModuleBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast relies on item_home_article_module producing an ItemHomeArticleModuleBinding.
        return (ItemHomeArticleModuleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_home_article_module, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemHomeArticleModuleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemHomeArticleModuleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_home_article_module, null, false, component);
    }

    /**
     * Binds to an already inflated root instead of creating one.
     */
    public static ItemHomeArticleModuleBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeArticleModuleBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Uses the inherited static bind(Object, View, int), which forwards the call to
        // DataBindingUtil.bind.
        return (ItemHomeArticleModuleBinding)bind(component, view, ResLAYOUT.item_home_article_module);
    }
}
