/*
 * Maps the views of fragment_filter_sub_tab to final fields filled once, by argument position, in
 * the constructor. bind and the inflate variants all end in ViewDataBinding calls keyed by
 * ResLAYOUT.fragment_filter_sub_tab, with the result cast to this type. Beside the views, the
 * binding carries one data variable, a Fragment. The subclass writes it through setFragment and
 * callers read it through getFragment. The included tips layout is held as its own binding rather
 * than as a view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for fragment_filter_sub_tab. It also exposes the nested BeautyFilterTipsBinding as
 * nameTips and a bindable Fragment variable.
 */
public abstract class FragmentFilterSubTabBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final XSeekBubbleView bubbleView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView ivLeftCollect;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final TextView collectTips;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final BeautyFilterTipsBinding nameTips;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final ImageView ivNewStore;

    @NonNull
    public final XSeekBar seekBar;

    @Bindable
    protected Fragment fragment;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View adjustLayout;

    /**
     * Several argument types repeat. Four FrameLayouts map left, right, bottom, then top. Three
     * ImageViews map iconImage, ivLeftCollect, ivNewStore. Two RecyclerViews come in order rv then
     * rvGroup. Three plain Views map dividerView, overlayView, adjustLayout. A swap within any
     * group compiles but wires the wrong view.
     */
    protected FragmentFilterSubTabBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2,
                                          ImageView imageView, TextView textView, FrameLayout frameLayout3, View view2,
                                          FrameLayout frameLayout4, ImageView imageView2, ImageView imageView3,
                                          BeautyFilterTipsBinding beautyFilterTipsBinding, RecyclerView recyclerView,
                                          RecyclerView recyclerView2, View view3, XSeekBubbleView xSeekBubbleView,
                                          XSeekBar xSeekBar, View adjustLayout) {
        super(obj, view, i);
        // The assignment order has no effect, because each field takes only its own argument.
        // adjustLayout is the last argument even though it is assigned first.
        this.adjustLayout = adjustLayout;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.iconImage = imageView;
        this.collectTips = textView;
        this.bottomContainer = frameLayout3;
        this.dividerView = view2;
        this.topContainer = frameLayout4;
        this.ivLeftCollect = imageView2;
        this.ivNewStore = imageView3;
        // nameTips is an included layout's binding rather than a View. Its own views are reached
        // through that binding.
        this.nameTips = beautyFilterTipsBinding;
        this.rv = recyclerView;
        this.rvGroup = recyclerView2;
        this.overlayView = view3;
        this.bubbleView = xSeekBubbleView;
        this.seekBar = xSeekBar;
    }

    /**
     * Uses the default component. The view must be a fragment_filter_sub_tab root for the lookup
     * and cast to succeed.
     */
    public static FragmentFilterSubTabBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterSubTabBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (FragmentFilterSubTabBinding) ViewDataBinding.bind(obj, view, ResLAYOUT.fragment_filter_sub_tab);
    }

    @NonNull
    public static FragmentFilterSubTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterSubTabBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the parent and boolean straight through, adding only the default component.
        return inflateWithParentComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFilterSubTabBinding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentFilterSubTabBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_filter_sub_tab, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentFilterSubTabBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false return a detached root for the caller to attach.
        return (FragmentFilterSubTabBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.fragment_filter_sub_tab, (ViewGroup) null, false, obj);
    }

    @Nullable
    public Fragment getFragment() {
        // Returns the field as last stored, or null if no Fragment was ever set.
        return this.fragment;
    }

    /**
     * Abstract here, so the subclass decides how the value is stored and whether bound expressions
     * are refreshed.
     */
    public abstract void setFragment(@Nullable Fragment fragment);
}
