/*
 * Binds the ColorItemView and IconFrontView of item_text_color_picker to typed fields and exposes
 * the icon a second time as ifvPreset. Both names refer to the same object. Static factories
 * inflate the layout or bind an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated variants, which call ViewDataBinding's
 * inflateInternal or bind with the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemTextColorPickerBinding extends ViewDataBinding {

    @NonNull
    public final ColorItemView colorItemView;
    @NonNull
    public final IconFrontView icon;

    /** The preset icon under the name the text colour list reads. */
    @NonNull
    public final IconFrontView ifvPreset;

    /**
     * Only two views are passed in; ifvPreset has no parameter of its own and is derived from
     * icon.
     */
    protected ItemTextColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorItemView colorView, IconFrontView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorItemView = colorView;
        this.icon = icon;
        // This must follow the icon assignment. Reading this.icon before it is definitely assigned
        // is a compile error for a blank final field. Afterwards both fields hold one reference,
        // so a change made through either name affects the same view.
        this.ifvPreset = this.icon;
    }

    @NonNull
    public static ItemTextColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextColorPickerBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates without a parent or attachment, returning a detached root with no parent layout
        // parameters.
        return ViewDataBinding.<ItemTextColorPickerBinding>inflateInternal(inflater, ResLAYOUT.item_text_color_picker, null, false, component);
    }

    @NonNull
    public static ItemTextColorPickerBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextColorPickerBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated tree joins root. Otherwise root only provides layout
        // parameters.
        return ViewDataBinding.<ItemTextColorPickerBinding>inflateInternal(inflater, ResLAYOUT.item_text_color_picker, root, attachToRoot, component);
    }

    public static ItemTextColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextColorPickerBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // Casts the base result, so the view must be the root of an inflated
        // item_text_color_picker.
        return (ItemTextColorPickerBinding) bind(component, view, ResLAYOUT.item_text_color_picker);
    }
}
