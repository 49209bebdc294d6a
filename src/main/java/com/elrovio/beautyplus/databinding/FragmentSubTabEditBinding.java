/*
 * Wraps the single RecyclerView of the fragment_sub_tab_edit layout. bind and every inflate
 * variant route through ViewDataBinding with ResLAYOUT.fragment_sub_tab_edit and cast the result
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
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class FragmentSubTabEditBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFunction;

    /**
     * The only view argument sets rvFunction once, and the other three arguments go to
     * ViewDataBinding.
     */
    protected FragmentSubTabEditBinding(Object component, View root, int localFieldCount, RecyclerView recycler) {
        super(component, root, localFieldCount);
        this.rvFunction = recycler;
    }

    /**
     * Uses the default component. The view must be the root of a fragment_sub_tab_edit tree for
     * the cast to succeed.
     */
    public static FragmentSubTabEditBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubTabEditBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (FragmentSubTabEditBinding) ViewDataBinding.bind(obj, view, ResLAYOUT.fragment_sub_tab_edit);
    }

    @NonNull
    public static FragmentSubTabEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubTabEditBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithParentComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSubTabEditBinding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean is the attach-to-parent flag. When it is true, the parent must be non-null.
        return (FragmentSubTabEditBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_sub_tab_edit, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentSubTabEditBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false return an unattached root.
        return (FragmentSubTabEditBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_sub_tab_edit, (ViewGroup) null, false, obj);
    }
}
