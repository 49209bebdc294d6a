/*
 * Exposes the five views of the fragment_look layout as final fields, set once by the protected
 * constructor that a concrete subclass calls. Every factory overload ends in one of two base-class
 * calls with ResLAYOUT.fragment_look: inflateInternal to create a new view tree, or bind to wrap a
 * tree already inflated from that layout. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(), and each result is cast to FragmentLookBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class FragmentLookBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flMask;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final RecyclerView rvLook;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    /**
     * titleText and emptyText are both TextView and sit next to each other. Swapping them in a
     * subclass call still compiles and binds each field to the other's view.
     */
    protected FragmentLookBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMask, LinearLayout bottomBar, RecyclerView rvLook, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMask = flMask;
        this.bottomBar = bottomBar;
        this.rvLook = rvLook;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    @NonNull 
    public static FragmentLookBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLookBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the new tree is added to root before the
        // binding is returned.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static FragmentLookBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the binding is not of this type, the cast raises ClassCastException rather than
        // returning null.
        return (FragmentLookBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_look, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static FragmentLookBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentLookBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_look, null, false, component);
    }

    public static FragmentLookBinding bindView(@NonNull View view) {
        // Only the view passed in is bound, and it is expected to be the root inflated from
        // fragment_look.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLookBinding bindView(@NonNull View view, @Nullable Object component) {
        return (FragmentLookBinding)bind(component, view, ResLAYOUT.fragment_look);
    }
}
