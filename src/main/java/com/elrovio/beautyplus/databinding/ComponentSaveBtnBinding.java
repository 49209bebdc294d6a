/*
 * Exposes the eight views of the component_save_btn layout as final fields, filled once by the
 * constructor. Its factories are named inflate and bind, not inflateView and bindView, so calls
 * copied from a class such as CoverProBinding will not compile against it. The short overloads
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads. Those
 * overloads call ViewDataBinding with the component_save_btn layout id and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class ComponentSaveBtnBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBackground;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AutoFitTextView tvPro;
    @NonNull
    public final AutoFitTextView secondaryText;
    @NonNull
    public final View vBackground;

    /**
     * Parameters follow field order. tvPro and secondaryText, and the two FrameLayouts,
     * share types, so a swap compiles but puts views in the wrong fields.
     */
    protected ComponentSaveBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flBackground, FrameLayout flRoot, ImageView iconImage,
            LinearLayout llBtn, TextView labelText, AutoFitTextView tvPro,
            AutoFitTextView secondaryText, View vBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBackground = flBackground;
        this.flRoot = flRoot;
        this.iconImage = iconImage;
        this.llBtn = llBtn;
        this.labelText = labelText;
        this.tvPro = tvPro;
        this.secondaryText = secondaryText;
        this.vBackground = vBackground;
    }

    @NonNull
    public static ComponentSaveBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentSaveBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added under root. With false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentSaveBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on untouched. The cast assumes ViewDataBinding returns a
        // subclass of this type for component_save_btn.
        return (ComponentSaveBtnBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.component_save_btn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ComponentSaveBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the inflater creates no layout parameters for the root view,
        // and the caller must add it somewhere.
        return (ComponentSaveBtnBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.component_save_btn, null, false, component);
    }

    public static ComponentSaveBtnBinding bind(@NonNull View view) {
        // For views already inflated from component_save_btn; nothing is inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentSaveBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so inflating and binding yield the
        // same binding type.
        return (ComponentSaveBtnBinding) ViewDataBinding.bind(component, view, ResLAYOUT.component_save_btn);
    }
}
