/*
 * Holds the four views of the fragment_studio_background layout plus one Fragment data variable.
 * bind and the inflate variants all route through ViewDataBinding with
 * ResLAYOUT.fragment_studio_background and cast the result to this type. The views are fixed once
 * in the constructor. The Fragment is written by the subclass's setFragment and read through
 * getFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final LineSelectView lineSelect;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * This field takes the LinearLayout argument, while getRoot() returns the View given to super.
     * The two are separate constructor inputs.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected Fragment fragment;

    /**
     * The view arguments have distinct types, so a reordered call fails to compile.
     */
    protected FragmentStudioBackgroundBinding(Object obj, View view, int i, LinearLayout linearLayout,
                                              LineSelectView lineSelectView,
                                              RecyclerView recyclerView, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.root = linearLayout;
        this.lineSelect = lineSelectView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager2;
    }

    public static FragmentStudioBackgroundBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of a fragment_studio_background
        // tree.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudioBackgroundBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (FragmentStudioBackgroundBinding) ViewDataBinding.bind(obj, view, ResLAYOUT.fragment_studio_background);
    }

    @NonNull
    public static FragmentStudioBackgroundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioBackgroundBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the parent and boolean straight through, adding only the default component.
        return inflateWithParentComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStudioBackgroundBinding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentStudioBackgroundBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_studio_background, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentStudioBackgroundBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false return a detached root for the caller to attach.
        return (FragmentStudioBackgroundBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_studio_background, (ViewGroup) null, false, obj);
    }

    @Nullable
    public Fragment getFragment() {
        // Returns the stored Fragment, or null if none was set.
        return this.fragment;
    }

    /**
     * The subclass implements storing the value and any refresh of bound expressions.
     */
    public abstract void setFragment(@Nullable Fragment fragment);
}
