/*
 * Maps six views of the fragment_look_suspend layout to final fields, among them an XSeekBar, an
 * XSegmentButtonGroup and a StrokeTextView, and has no bindable variable. Callers obtain an
 * instance through inflate or bind. The overloads without a component add DataBindingUtil's
 * default one and forward to the deprecated overloads, which call ViewDataBinding and cast the
 * returned binding to this class.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the fragment_look_suspend layout.
 */
public abstract class BeautyAdjustBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView cbBeauty;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final StrokeTextView tvType;
    @NonNull
    public final XSeekBar xsb;
    @NonNull
    public final XSegmentButtonGroup xsbg;
    /**
     * Arguments are stored exactly as passed. cbBeauty and secondImage share the ImageView type,
     * so swapping them at the call site would compile but bind the wrong views.
     */
    protected BeautyAdjustBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView cbBeauty,
        ImageView secondImage, RelativeLayout container, StrokeTextView tvType, XSeekBar xsb,
        XSegmentButtonGroup xsbg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBeauty = cbBeauty;
        this.secondImage = secondImage;
        this.container = container;
        this.tvType = tvType;
        this.xsb = xsb;
        this.xsbg = xsbg;
    }

    @NonNull
    public static BeautyAdjustBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false, so the caller must
        // add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BeautyAdjustBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyAdjustBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the layout's binding is not a BeautyAdjustBindingBase.
        return (BeautyAdjustBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_look_suspend,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BeautyAdjustBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BeautyAdjustBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_look_suspend,
                null, false, component);
    }

    public static BeautyAdjustBindingBase bind(@NonNull View view) {
        // For a view already inflated from fragment_look_suspend; no new view is created, and the
        // default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautyAdjustBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (BeautyAdjustBindingBase)bind(component, view, ResLAYOUT.fragment_look_suspend);
    }
}
