/*
 * Holds the four views of the fragment_relight_manual layout: a container, a LineSelectView, a
 * RecyclerView and a ViewPager2. bind wraps a tree that has already been inflated, and the inflate
 * variants create one. All of them end in ViewDataBinding calls keyed by
 * ResLAYOUT.fragment_relight_manual, with the result cast to this type. The fields are final and
 * set once in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentRelightManualBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LineSelectView lineSelect;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All four view arguments have different types, so a reordered call does not compile.
     */
    protected FragmentRelightManualBinding(Object obj, View view, int i, FrameLayout frameLayout,
                                           LineSelectView lineSelectView, RecyclerView recyclerView,
                                           ViewPager2 viewPager2) {
        super(obj, view, i);
        this.container = frameLayout;
        this.lineSelect = lineSelectView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager2;
    }

    /**
     * Uses the default component. The view must be a fragment_relight_manual root for the cast to
     * hold.
     */
    public static FragmentRelightManualBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRelightManualBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (FragmentRelightManualBinding) ViewDataBinding.bind(obj, view, ResLAYOUT.fragment_relight_manual);
    }

    @NonNull
    public static FragmentRelightManualBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRelightManualBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Forwards the parent and boolean unchanged, adding only the default component.
        return inflateWithParentComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRelightManualBinding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean is inflateInternal's attach-to-parent flag. When it is true, the parent must
        // be non-null.
        return (FragmentRelightManualBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_relight_manual, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentRelightManualBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false give a detached root without parent-derived layout parameters.
        return (FragmentRelightManualBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_relight_manual, (ViewGroup) null, false, obj);
    }
}
