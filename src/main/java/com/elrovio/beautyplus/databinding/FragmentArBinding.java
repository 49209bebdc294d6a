/*
 * Holds typed references to the views of the fragment_ar layout, so callers reach them without
 * looking up ids. Instances come only from the static factories. The inflateBinding overloads end
 * in ViewDataBinding.inflateInternal with ResLAYOUT.fragment_ar, and the bindView overloads end in
 * the inherited bind, which wraps a view tree already inflated from that layout. Overloads without
 * a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking form, so every path shares one cast to FragmentArBinding. The constructor,
 * called by a concrete subclass, stores each view once in a final field.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ArSeekComponent;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentArBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView closeButton;

    @NonNull
    public final FrameLayout arFrame;

    @NonNull
    public final RecyclerView arRecyclerView;

    /**
     * This field wraps a ViewStub rather than a plain view. The stubbed content exists only after
     * the stub is inflated, so code must check isInflated before reaching into it.
     */
    @NonNull
    public final ViewStubProxy viewStub;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final IconFrontView switchButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final View shadowView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundFrameLayout roundFrame;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ArSeekComponent seekComponent;

    /**
     * Argument order differs from field declaration order, and several parameters share a type:
     * closeButton/switchButton, arRecyclerView/listView, container/bottomBar, arFrame/contentFrame
     * and shadowView/divider. A swapped argument still compiles and binds the wrong view.
     */
    protected FragmentArBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, IconFrontView closeButton, ArSeekComponent seekComponent, RecyclerView arRecyclerView, ViewStubProxy viewStub, IconFrontView switchButton, ImageView previewImage, View shadowView, LinearLayout bottomBar, FrameLayout arFrame, FrameLayout contentFrame, RecyclerView listView, TextView titleText, View divider, RoundFrameLayout roundFrame, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.seekComponent = seekComponent;
        this.arRecyclerView = arRecyclerView;
        this.viewStub = viewStub;
        this.switchButton = switchButton;
        this.previewImage = previewImage;
        this.shadowView = shadowView;
        this.bottomBar = bottomBar;
        this.arFrame = arFrame;
        this.contentFrame = contentFrame;
        this.listView = listView;
        this.titleText = titleText;
        this.divider = divider;
        this.roundFrame = roundFrame;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentArBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Example: inflateBinding(inflater) becomes inflateBinding(inflater, defaultComponent),
        // which inflates with a null root and attachToRoot false, so the returned root view has no
        // parent yet.
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArBinding inflateBinding(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. With a null root nothing
        // is attached, and no layout parameters from a parent are applied.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArBinding inflateBinding(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding produced for fragment_ar is not a
        // FragmentArBinding.
        return (FragmentArBinding)
                ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_ar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentArBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentArBinding)
                ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_ar, null, false, component);
    }

    public static FragmentArBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArBinding bindView(@NonNull View view, @Nullable Object component) {
        // The inherited bind wraps a view that must be the root of a fragment_ar inflation; it
        // inflates nothing itself.
        return (FragmentArBinding) bind(component, view, ResLAYOUT.fragment_ar);
    }
}
