/*
 * Holds the two views of the fragment_beauty_suspend layout, contractImage and seekBar, each set
 * once in the constructor. bind wraps a tree that has already been inflated, and the inflate
 * variants create one. All paths route through ViewDataBinding with
 * ResLAYOUT.fragment_beauty_suspend and cast the result to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class FragmentBeautySuspendBinding extends ViewDataBinding {

    @NonNull
    public final CameraContractImageView contractImage;

    @NonNull
    public final XSeekBar seekBar;

    /**
     * The two view arguments differ in type, so a swapped order fails to compile rather than
     * miswiring.
     */
    protected FragmentBeautySuspendBinding(Object component, View root, int localFieldCount, CameraContractImageView ivContract, XSeekBar seekBar) {
        super(component, root, localFieldCount);
        this.contractImage = ivContract;
        this.seekBar = seekBar;
    }

    public static FragmentBeautySuspendBinding bind(@NonNull View view) {
        // Uses the default component, and the view must be the root of a fragment_beauty_suspend
        // tree for the cast to succeed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBeautySuspendBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentBeautySuspendBinding) ViewDataBinding.bind(component, view, ResLAYOUT.fragment_beauty_suspend);
    }

    @NonNull
    public static FragmentBeautySuspendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBeautySuspendBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBeautySuspendBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, parent must be non-null for LayoutInflater to add the root
        // to it.
        return (FragmentBeautySuspendBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_beauty_suspend, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBeautySuspendBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root comes back unattached, without parent-derived layout
        // parameters.
        return (FragmentBeautySuspendBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_beauty_suspend, null, false, component);
    }
}
