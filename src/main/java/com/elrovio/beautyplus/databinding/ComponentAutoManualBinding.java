/*
 * Binds the ResLAYOUT.component_auto_manual layout and exposes two plain views plus an
 * XSegmentButtonGroup as final fields. A caller either inflates the layout through inflateView or
 * inflateViewAttach, or wraps an existing root through bindView. Each default method forwards
 * DataBindingUtil's default component to a deprecated WithComponent method, which calls the base
 * class with the layout id and casts the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.res.provider.ResLAYOUT;

public abstract class ComponentAutoManualBinding extends ViewDataBinding {

    @NonNull
    public final View redPoint;

    @NonNull
    public final View divider;

    @NonNull
    public final XSegmentButtonGroup segmentGroup;

    /**
     * The two leading View parameters share a type, so swapping the redPoint and divider arguments
     * would still compile but would store the views in the wrong fields.
     */
    protected ComponentAutoManualBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View redPoint, View divider, XSegmentButtonGroup segmentGroup) {
        // The base class must receive the root and the observable field count before the three
        // view fields are stored; Java enforces this ordering.
        super(_bindingComponent, _root, _localFieldCount);
        this.redPoint = redPoint;
        this.divider = divider;
        this.segmentGroup = segmentGroup;
    }

    @NonNull
    public static ComponentAutoManualBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentAutoManualBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, so the caller must add
        // getRoot() to a view hierarchy itself.
        return (ComponentAutoManualBinding)inflateInternal(inflater, ResLAYOUT.component_auto_manual, null, false, component);
    }

    @NonNull
    public static ComponentAutoManualBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentAutoManualBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the inflated views to root, while false with a non-null root
        // only uses it to build layout params.
        return (ComponentAutoManualBinding)inflateInternal(inflater, ResLAYOUT.component_auto_manual, root, attachToRoot, component);
    }

    public static ComponentAutoManualBinding bindView(@NonNull View view) {
        // This only wraps views that already exist, so the argument must be the root of an
        // inflated component_auto_manual layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentAutoManualBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ComponentAutoManualBinding)bind(component, view, ResLAYOUT.component_auto_manual);
    }
}
