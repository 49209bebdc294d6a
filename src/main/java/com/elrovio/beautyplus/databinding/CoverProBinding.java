/*
 * Wraps the cover_pro layout, whose only bound view is a ProView held in proBadge. The short
 * inflateView and bindView overloads fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the cover_pro layout id to ViewDataBinding and cast the result
 * to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.ProView;
import com.res.provider.ResLAYOUT;

public abstract class CoverProBinding extends ViewDataBinding {
    @NonNull
    public final ProView proBadge;

    /**
     * _bindingComponent and _localFieldCount go to ViewDataBinding untouched; only proBadge is
     * stored here.
     */
    protected CoverProBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProView proBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proBadge = proBadge;
    }

    @NonNull
    public static CoverProBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoverProBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the badge layout is added to root. With false, adding it is left
        // to the caller.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverProBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoverProBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_pro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoverProBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent, so the inflater creates no layout parameters for the badge's root view.
        return (CoverProBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_pro, null, false, component);
    }

    public static CoverProBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverProBinding bindView(@NonNull View view, @Nullable Object component) {
        return (CoverProBinding) ViewDataBinding.bind(component, view, ResLAYOUT.cover_pro);
    }
}
