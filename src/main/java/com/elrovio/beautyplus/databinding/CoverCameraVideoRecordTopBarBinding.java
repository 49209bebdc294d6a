/*
 * Binds the cover_camera_video_record_top_bar layout, exposing its three IconFrontView views as
 * leftIcon, centerIcon and rightIcon. inflateView creates the layout and bindView wraps an
 * existing one. Each short overload adds DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls ViewDataBinding and casts the result to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class CoverCameraVideoRecordTopBarBinding extends ViewDataBinding {
    @NonNull
    public final IconFrontView leftIcon;
    @NonNull
    public final IconFrontView centerIcon;
    @NonNull
    public final IconFrontView rightIcon;

    /**
     * All three icon parameters share one type, so their order alone decides which view lands in
     * which field. A call that swaps them compiles and silently mixes up left, center and right.
     */
    protected CoverCameraVideoRecordTopBarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, IconFrontView leftIcon, IconFrontView centerIcon,
            IconFrontView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    public static CoverCameraVideoRecordTopBarBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoverCameraVideoRecordTopBarBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. With true, the top bar is added to root at
        // once.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverCameraVideoRecordTopBarBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoverCameraVideoRecordTopBarBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_camera_video_record_top_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoverCameraVideoRecordTopBarBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return (CoverCameraVideoRecordTopBarBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_camera_video_record_top_bar, null, false, component);
    }

    public static CoverCameraVideoRecordTopBarBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverCameraVideoRecordTopBarBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Binds against the same layout id that the inflateView overloads use.
        return (CoverCameraVideoRecordTopBarBinding) ViewDataBinding.bind(component, view, ResLAYOUT.cover_camera_video_record_top_bar);
    }
}
