/*
 * Exposes the single ColorItemView of the item_doodle_color layout as a typed field and offers
 * factories that inflate that layout or bind to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, and those
 * hand the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.doodle.ColorItemView;
import com.res.provider.ResLAYOUT;

public abstract class ItemDoodleColorBinding extends ViewDataBinding {

    @NonNull
    public final ColorItemView colorItemView;

    /**
     * The argument is named colorView but is stored in colorItemView; it is the only view this
     * binding holds.
     */
    protected ItemDoodleColorBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorItemView colorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorItemView = colorView;
    }

    @NonNull
    public static ItemDoodleColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDoodleColorBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // carries no parent layout parameters until the caller attaches it.
        return ViewDataBinding.<ItemDoodleColorBinding>inflateInternal(inflater, ResLAYOUT.item_doodle_color, null, false, component);
    }

    @NonNull
    public static ItemDoodleColorBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDoodleColorBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true the new tree is added to root. When it is false, root only
        // shapes the layout parameters of the returned view.
        return ViewDataBinding.<ItemDoodleColorBinding>inflateInternal(inflater, ResLAYOUT.item_doodle_color, root, attachToRoot, component);
    }

    public static ItemDoodleColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDoodleColorBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The cast assumes the view was inflated from item_doodle_color; a view from any other
        // layout would not yield this binding type.
        return (ItemDoodleColorBinding) bind(component, view, ResLAYOUT.item_doodle_color);
    }
}
