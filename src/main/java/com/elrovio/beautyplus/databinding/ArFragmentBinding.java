/*
 * Connects the fragment_studio_ar layout's views to final fields, including several studio
 * components, a RecyclerView and a ViewPager, and carries a bindable Fragment variable. The view
 * fields are set once through the constructor, and the fragment is supplied afterwards by the
 * subclass's setFragment. Every static factory ends in ViewDataBinding's inflateInternal or bind
 * with the fragment_studio_ar id, and callers receive the result cast to this abstract type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PlayComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.SeekComponent;
import com.elrovio.widget.LineSelectView;
import com.elrovio.widget.PressTextView;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the fragment_studio_ar layout.
 */
public abstract class ArFragmentBinding extends ViewDataBinding {
    @NonNull
    public final PreviewComponent preview;
    @NonNull
    public final RecyclerView rvGroup;
    /**
     * Stays null after construction until setFragment stores a value; getFragment returns that
     * stored reference.
     */
    @Bindable
    protected Fragment fragment;
    @NonNull
    public final ConfirmCancelComponent confirmCancel;
    @NonNull
    public final ContrastComponent contrast;
    @NonNull
    public final RelativeLayout flBar;
    @NonNull
    public final SeekComponent seekComponent;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LineSelectView lineSelect;
    @NonNull
    public final PlayComponent play;
    @NonNull
    public final PressTextView tvEditText;
    @NonNull
    public final ViewPager vp;
    /**
     * Several parameters are named differently from the fields they fill: container goes to flBar,
     * headerLayout to llContent, playComponent to play, previewComponent to preview, recyclerView
     * to rvGroup, pressText to tvEditText and viewPager to vp.
     */
    protected ArFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConfirmCancelComponent confirmCancel, ContrastComponent contrastComponent, RelativeLayout container,
        FrameLayout frameLayout, LinearLayout headerLayout, LineSelectView lineSelect, PlayComponent playComponent,
        PreviewComponent previewComponent, RecyclerView recyclerView, SeekComponent seekComponent, View divider,
        PressTextView pressText, ViewPager viewPager) {
        // Must run before the assignments, as Java requires; the base class receives the root view
        // and the local field count here.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmCancel = confirmCancel;
        this.contrast = contrastComponent;
        this.flBar = container;
        this.frameLayout = frameLayout;
        this.llContent = headerLayout;
        this.lineSelect = lineSelect;
        this.play = playComponent;
        this.preview = previewComponent;
        this.rvGroup = recyclerView;
        this.seekComponent = seekComponent;
        this.divider = divider;
        this.tvEditText = pressText;
        this.vp = viewPager;
    }

    /**
     * The generated subclass supplies the body; the annotation allows null.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes root and attachToRoot unchanged to the four-argument overload, along with the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if fragment_studio_ar does not yield a subclass of
        // this binding.
        return (ArFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_ar,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ArFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_ar,
                null, false, component);
    }

    public static ArFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ArFragmentBinding)bind(component, view, ResLAYOUT.fragment_studio_ar);
    }
}
