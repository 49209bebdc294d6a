/*
 * Ties the views of the fragment_studio_remold layout to final fields, such as the preview,
 * confirm and contrast components, a tab list, a seek bar and its bubble view, and keeps a
 * bindable Fragment variable. The constructor fills the view fields once; setFragment, implemented
 * by a subclass, supplies the fragment later. All static factories end in ViewDataBinding's
 * inflateInternal or bind with the fragment_studio_remold id and cast the result to this class.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.widget.LineSelectView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the fragment_studio_remold layout.
 */
public abstract class FragmentStudioRemoldBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final PreviewComponent preview;
    @NonNull
    public final XSeekBubbleView bubbleView;
    @NonNull
    public final ConfirmCancelComponent confirmCancel;
    @NonNull
    public final ContrastComponent contrast;
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final XSeekBar xsbProgress;
    /**
     * Null until a subclass's setFragment assigns it, since the constructor never touches it;
     * getFragment returns it as stored.
     */
    @Bindable
    protected Fragment fragment;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LineSelectView lineSelectView;
    /**
     * The parameter list starts with rootFrame and follows a different order from the field
     * declarations. headerLayout and llContainer are both RelativeLayout, so a swapped call would
     * compile yet wire the wrong views.
     */
    protected FragmentStudioRemoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootFrame, ConfirmCancelComponent confirmCancel, ContrastComponent contrast,
        ConstraintLayout contentLayout, RelativeLayout headerLayout, LineSelectView lineSelectView,
        RelativeLayout llContainer, PreviewComponent preview, RecyclerView rvTab,
        XSeekBubbleView bubbleView, XSeekBar xsbProgress) {
        // Java requires this call before the fields are assigned; it hands the root view and the
        // local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.confirmCancel = confirmCancel;
        this.contrast = contrast;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.lineSelectView = lineSelectView;
        this.llContainer = llContainer;
        this.preview = preview;
        this.rvTab = rvTab;
        this.bubbleView = bubbleView;
        this.xsbProgress = xsbProgress;
    }

    /**
     * The generated subclass provides the body; the annotation permits null.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    @NonNull
    public static FragmentStudioRemoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, ending in an inflate that has no parent and does
        // not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioRemoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Root and attachToRoot pass through unchanged; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStudioRemoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A ClassCastException results here if the layout's binding class is not a subclass of
        // this one.
        return (FragmentStudioRemoldBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_remold,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStudioRemoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentStudioRemoldBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_remold,
                null, false, component);
    }

    public static FragmentStudioRemoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudioRemoldBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStudioRemoldBinding)bind(component, view, ResLAYOUT.fragment_studio_remold);
    }
}
