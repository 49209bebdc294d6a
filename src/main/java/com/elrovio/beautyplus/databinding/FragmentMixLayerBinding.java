/*
 * Holds the four views of the fragment_mix_layer layout and one Fragment data variable. bind and
 * the inflate variants all route through ViewDataBinding with ResLAYOUT.fragment_mix_layer and
 * cast the result to this type. The views are fixed in the constructor. The Fragment is written
 * through the subclass's setFragment and read back through getFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.store.filter.search.TagFlowLayout;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class FragmentMixLayerBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final XSeekBar seekBar;

    @NonNull
    public final TagFlowLayout mixModeRv;

    @NonNull
    public final ScrollView scrollView;

    @Bindable
    protected Fragment fragment;

    /**
     * Each view argument has a distinct type, so the compiler rejects a reordered call instead of
     * miswiring a field.
     */
    protected FragmentMixLayerBinding(
            Object component, View root, int localFieldCount, TagFlowLayout tagFlowLayout,
            XSeekBar seekBar, TextView textView, ScrollView scrollView) {
        super(component, root, localFieldCount);
        this.mixModeRv = tagFlowLayout;
        this.seekBar = seekBar;
        this.titleText = textView;
        this.scrollView = scrollView;
    }

    public static FragmentMixLayerBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of a fragment_mix_layer tree.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMixLayerBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentMixLayerBinding) ViewDataBinding.bind(component, view, ResLAYOUT.fragment_mix_layer);
    }

    @NonNull
    public static FragmentMixLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMixLayerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMixLayerBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, LayoutInflater needs a non-null parent to add the root.
        return (FragmentMixLayerBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_mix_layer, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMixLayerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return an unattached root.
        return (FragmentMixLayerBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_mix_layer, null, false, component);
    }

    @Nullable
    public Fragment getFragment() {
        // Returns the stored Fragment, or null before any is set.
        return this.fragment;
    }

    /**
     * The subclass implements storage and any refresh of bound expressions.
     */
    public abstract void setFragment(@Nullable Fragment fragment);
}
