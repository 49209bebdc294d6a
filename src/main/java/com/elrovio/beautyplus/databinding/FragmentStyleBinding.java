/*
 * Provides typed access to the views of the ResLAYOUT.fragment_style layout together with one
 * bindable Fragment variable. Static factories inflate that layout or bind a view already inflated
 * from it, and every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the fragment_style id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The view references are fixed at construction, while the
 * fragment variable is read through getFragment and set through the subclass's implementation of
 * setFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.SeekComponent;
import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStyleBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmCancelComponent confirmCancelComponent;

    @NonNull
    public final ContrastComponent contrast;

    @NonNull
    public final FrameLayout flAnimation;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LottieAnimationView lavPrism;

    @NonNull
    public final LineSelectView lineSelect;

    @NonNull
    public final PreviewComponent preview;

    @NonNull
    public final View bottomView;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final SeekComponent seekComponent;

    @NonNull
    public final ImageView tempTranslate;

    @NonNull
    public final FrameLayout transitionContainer;

    @Bindable
    protected Fragment fragment;

    /**
     * Arguments are stored in the order given, with no null check. rvChild and rvGroup are both
     * RecyclerView, and flAnimation and transitionContainer are both FrameLayout, so swapping
     * either pair still compiles.
     */
    protected FragmentStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConfirmCancelComponent confirmCancelComponent,
                                   ContrastComponent contrast,
                                   FrameLayout flAnimation,
                                   ConstraintLayout constraintLayout,
                                   LottieAnimationView lavPrism,
                                   LineSelectView lineSelect,
                                   PreviewComponent preview,
                                   View bottomView,
                                   RecyclerView rvChild,
                                   RecyclerView rvGroup,
                                   SeekComponent seekComponent,
                                   ImageView tempTranslate,
                                   FrameLayout transitionContainer) {
        // The component, root and local field count go to ViewDataBinding unchanged before the
        // thirteen view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmCancelComponent = confirmCancelComponent;
        this.contrast = contrast;
        this.flAnimation = flAnimation;
        this.constraintLayout = constraintLayout;
        this.lavPrism = lavPrism;
        this.lineSelect = lineSelect;
        this.preview = preview;
        this.bottomView = bottomView;
        this.rvChild = rvChild;
        this.rvGroup = rvGroup;
        this.seekComponent = seekComponent;
        this.tempTranslate = tempTranslate;
        this.transitionContainer = transitionContainer;
    }

    /**
     * Returns the stored field directly, which is null until something assigns it, so callers must
     * handle the null case.
     */
    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Left abstract, so the concrete binding decides how a new fragment is stored and what it
     * updates.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @NonNull
    public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated two-argument inflate, which inflates fragment_style with no
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentStyleBinding>inflateInternal(inflater, ResLAYOUT.fragment_style, root,
                attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentStyleBinding>inflateInternal(inflater, ResLAYOUT.fragment_style, null, false, _bindingComponent);
    }

    public static FragmentStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStyleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps an existing view without inflating. The layout id selects the binding, and the
        // cast narrows it to this type.
        return (FragmentStyleBinding)bind(_bindingComponent, view, ResLAYOUT.fragment_style);
    }
}
