/*
 * Exposes the views of the ResLAYOUT.dialog_ar_share layout: two ImageViews, two
 * RatioRelativeLayouts, a RecyclerView listShare and an AutoFitTextView title. Static factories
 * either inflate the layout or bind a view that is already inflated. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which
 * calls ViewDataBinding and casts the result to this abstract type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.AutoFitTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShareLeft;
    @NonNull
    public final ImageView ivShareRight;
    @NonNull
    public final RatioRelativeLayout rootLayout;
    @NonNull
    public final RatioRelativeLayout layoutRatioRight;
    @NonNull
    public final RecyclerView listShare;
    @NonNull
    public final AutoFitTextView tvShareTitle;

    /**
     * The views pair up by type, ivShareLeft with ivShareRight and rootLayout with
     * layoutRatioRight. Swapping either pair in the subclass call compiles but assigns the wrong
     * view.
     */
    protected ShareDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivShareLeft, ImageView ivShareRight, RatioRelativeLayout rootLayout, RatioRelativeLayout layoutRatioRight
            , RecyclerView listShare, AutoFitTextView tvShareTitle) {
        // Java requires the superclass constructor first; it stores the root and sets up tracking
        // for _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShareLeft = ivShareLeft;
        this.ivShareRight = ivShareRight;
        this.rootLayout = rootLayout;
        this.layoutRatioRight = layoutRatioRight;
        this.listShare = listShare;
        this.tvShareTitle = tvShareTitle;
    }

    @NonNull
    public static ShareDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view whose root layout_
        // attributes are not applied. The cast throws if the binding is not a
        // ShareDialogBaseBinding.
        return (ShareDialogBaseBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_ar_share, null, false, bindingComponent);
    }

    @NonNull
    public static ShareDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (ShareDialogBaseBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_ar_share, root, attachToRoot, bindingComponent);
    }

    public static ShareDialogBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDialogBaseBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // This resolves to the inherited three-argument ViewDataBinding.bind, so root must come
        // from ResLAYOUT.dialog_ar_share.
        return (ShareDialogBaseBinding)bind(bindingComponent, root, ResLAYOUT.dialog_ar_share);
    }
}
