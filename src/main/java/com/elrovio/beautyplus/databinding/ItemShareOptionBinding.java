/*
 * Holds the IconFrontView and AutoFitTextView of item_share_option as typed fields and offers
 * static factories that inflate that layout or bind to an already inflated view. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which
 * call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemShareOptionBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView icon;
    @NonNull
    public final AutoFitTextView tvOption;

    /**
     * The AutoFitTextView parameter is called text but is kept in tvOption, so the parameter name
     * and the field name differ.
     */
    protected ItemShareOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, IconFrontView icon, AutoFitTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvOption = text;
    }

    @NonNull
    public static ItemShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShareOptionBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent and attachToRoot false the root is returned detached, without parent
        // layout parameters.
        return ViewDataBinding.<ItemShareOptionBinding>inflateInternal(inflater, ResLAYOUT.item_share_option, null, false, component);
    }

    @NonNull
    public static ItemShareOptionBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShareOptionBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only shapes its layout parameters.
        return ViewDataBinding.<ItemShareOptionBinding>inflateInternal(inflater, ResLAYOUT.item_share_option, root, attachToRoot, component);
    }

    public static ItemShareOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShareOptionBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // Casts the base result, so the view must be the root of an inflated item_share_option.
        return (ItemShareOptionBinding) bind(component, view, ResLAYOUT.item_share_option);
    }
}
