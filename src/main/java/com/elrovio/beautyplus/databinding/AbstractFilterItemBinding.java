/*
 * Holds typed references to the views of one inflated filter-item layout plus a bindable Filter
 * value, and offers static factories that either inflate the layout or wrap an already inflated
 * view. Every factory overload ends in ViewDataBinding's inflateInternal or bind with the
 * ResLAYOUT.item_filter_manager id and casts the result to this type, so that layout must produce
 * a subclass of this class. The view fields are filled once by the constructor, while the filter
 * value is pushed in later through the abstract setter.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.renvozo.template.bean.Filter;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the item_filter_manager layout.
 */
public abstract class AbstractFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final View collectButton;
    /**
     * The constructor leaves this null; it changes only through a subclass's setFilter, and
     * getFilter returns it unchanged.
     */
    @Bindable
    protected Filter filter;
    @NonNull
    public final TextView oldName;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView newName;
    @NonNull
    public final CircleImageView thumbnail;
    @NonNull
    public final TextView deleteIcon;
    protected AbstractFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View collectButton,
        ImageView collectIcon, ConstraintLayout contentContainer, TextView deleteIcon, CircleImageView thumbnail,
        TextView newName, TextView oldName) {
        // The super call must come first in Java. The view arguments are then stored in parameter
        // order, which differs from the field declaration order, so a subclass call that swaps two
        // same-typed arguments, such as newName and oldName, would compile but wire the wrong
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.collectButton = collectButton;
        this.collectIcon = collectIcon;
        this.contentContainer = contentContainer;
        this.deleteIcon = deleteIcon;
        this.thumbnail = thumbnail;
        this.newName = newName;
        this.oldName = oldName;
    }

    /**
     * The generated subclass supplies the body; the annotation allows null.
     */
    public abstract void setFilter(@Nullable Filter filter);

    @Nullable
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    public static AbstractFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload with the default component, which inflates with no
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not a subclass of this
        // type.
        return (AbstractFilterItemBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_filter_manager,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AbstractFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractFilterItemBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_filter_manager,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from item_filter_manager instead of inflating a new one, using
     * the default component.
     */
    public static AbstractFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractFilterItemBinding)bind(component, view, ResLAYOUT.item_filter_manager);
    }
}
