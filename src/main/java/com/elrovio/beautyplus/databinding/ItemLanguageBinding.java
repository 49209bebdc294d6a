/*
 * Binds three views of item_language to typed final fields: the IconFrontView ifvSelect, the
 * BoldTextView tvName and the TextView tvSecondName. Static factories inflate the layout or attach
 * to an existing view inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, and those call
 * ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemLanguageBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSecondName;
    @NonNull
    public final IconFrontView ifvSelect;
    @NonNull
    public final BoldTextView tvName;

    /**
     * Parameters arrive as ifvSelect, tvName, tvSecondName, not in field order; tvName and tvSecondName are both tvSecondName
     * views, so their positions must not be swapped.
     */
    protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, IconFrontView ifvSelect, BoldTextView tvName, TextView tvSecondName) {
        // The base constructor runs first and records _root and the observed-field count before
        // the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ifvSelect = ifvSelect;
        this.tvName = tvName;
        this.tvSecondName = tvSecondName;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The root comes back detached, with no parent layout parameters, because the parent is
        // null and attachToRoot is false.
        return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, ResLAYOUT.item_language, null, false, component);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // If attachToRoot is true the inflated tree joins root. If it is false, root only provides
        // layout parameters for the returned view.
        return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, ResLAYOUT.item_language, root, attachToRoot, component);
    }

    public static ItemLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLanguageBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // Casts the base result to this class, so the view must be the root of an inflated
        // item_language.
        return (ItemLanguageBinding) bind(component, view, ResLAYOUT.item_language);
    }
}
