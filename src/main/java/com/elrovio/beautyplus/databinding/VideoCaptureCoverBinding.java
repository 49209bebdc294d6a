/*
 * Holds typed references to the views of the ResLAYOUT.cover_camera_video_capture layout: a
 * VideoBreathePointView, delete and finish PressImageViews, a bottom FrameLayout, a
 * ConstraintLayout and a Space. Static factories either inflate that layout or bind a view that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which call ViewDataBinding and cast the result to this abstract type.
 * Callers then use the public final fields directly.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.VideoBreathePointView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class VideoCaptureCoverBinding extends ViewDataBinding {
    @NonNull
    public final VideoBreathePointView breatheView;
    @NonNull
    public final PressImageView deleteView;
    @NonNull
    public final PressImageView finishView;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final ConstraintLayout layoutCapture;
    @NonNull
    public final Space spaceFiller;

    /**
     * Views are passed in the listed order. deleteView and finishView share a type, so
     * swapping them compiles and wires the wrong button.
     */
    protected VideoCaptureCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VideoBreathePointView breatheView, PressImageView deleteView, PressImageView finishView
            , FrameLayout bottomLayout, ConstraintLayout layoutCapture, Space spaceFiller) {
        // Java requires this first; it stores the root view and sizes the tracking for
        // _localFieldCount observable fields before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.breatheView = breatheView;
        this.deleteView = deleteView;
        this.finishView = finishView;
        this.bottomLayout = bottomLayout;
        this.layoutCapture = layoutCapture;
        this.spaceFiller = spaceFiller;
    }

    @NonNull
    public static VideoCaptureCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoCaptureCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated without a parent and not attached, so the caller must add the
        // returned root to a hierarchy. The cast fails with ClassCastException if the binding does
        // not extend this class.
        return (VideoCaptureCoverBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_camera_video_capture, null, false, bindingComponent);
    }

    @NonNull
    public static VideoCaptureCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoCaptureCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // If attachToRoot is true, the capture cover is added to root during this call; otherwise
        // root only supplies layout params.
        return (VideoCaptureCoverBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_camera_video_capture, root, attachToRoot, bindingComponent);
    }

    public static VideoCaptureCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCaptureCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This resolves to the inherited three-argument ViewDataBinding.bind, so view must already
        // be inflated from ResLAYOUT.cover_camera_video_capture.
        return (VideoCaptureCoverBinding)bind(bindingComponent, view, ResLAYOUT.cover_camera_video_capture);
    }
}
