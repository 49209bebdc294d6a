/*
 * Binds the ResLAYOUT.formula_version_tips layout, exposing its ConstraintLayout root and two text
 * views. Callers either inflate the layout or bind an existing root. The default-component methods
 * forward DataBindingUtil.getDefaultComponent() to deprecated variants that pass the layout id to
 * the ViewDataBinding helpers.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class FormulaVersionTipsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView textVersion;

    @NonNull
    public final TextView textTips;

    /**
     * textVersion and textTips are both TextView parameters. Passing them in the wrong order
     * compiles but shows text in the wrong view.
     */
    protected FormulaVersionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout layoutRoot, TextView textVersion, TextView textTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textVersion = textVersion;
        this.textTips = textTips;
    }

    @NonNull
    public static FormulaVersionTipsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormulaVersionTipsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the returned tree is detached, and layout
        // attributes on its root element are not applied.
        return (FormulaVersionTipsBinding)inflateInternal(inflater, ResLAYOUT.formula_version_tips, null, false, component);
    }

    @NonNull
    public static FormulaVersionTipsBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormulaVersionTipsBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Setting attachToRoot to true adds the inflated views to root. With false, root only
        // shapes the layout params.
        return (FormulaVersionTipsBinding)inflateInternal(inflater, ResLAYOUT.formula_version_tips, root, attachToRoot, component);
    }

    public static FormulaVersionTipsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormulaVersionTipsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must already be the root of an inflated formula_version_tips tree. The binding
        // is created over those views, not over new ones.
        return (FormulaVersionTipsBinding)bind(component, view, ResLAYOUT.formula_version_tips);
    }
}
