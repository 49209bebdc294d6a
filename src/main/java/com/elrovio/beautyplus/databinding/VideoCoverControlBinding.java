/*
 * Data-binding holder for ResLAYOUT.video_cover_video_controll with final references to two
 * PressImageView buttons, a RelativeLayout, two TextViews and an XSeekBar. Static factories bind a
 * view already inflated from that layout or inflate it. The shortcuts supply
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that call ViewDataBinding.bind or
 * inflateInternal and cast the result to VideoCoverControlBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class VideoCoverControlBinding extends ViewDataBinding {

    @NonNull
    public final PressImageView leftButton;

    @NonNull
    public final PressImageView rightButton;

    @NonNull
    public final RelativeLayout controlsLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final XSeekBar seekBar;

    /**
     * Arguments are positional, and leftButton/rightButton share a type, as do
     * timeText/durationText. Swapping either pair compiles yet puts the wrong view in the field,
     * so keep the declared order.
     */
    protected VideoCoverControlBinding(Object bindingComponent, View view, int localFieldCount, PressImageView leftButton, PressImageView rightButton, RelativeLayout controlsLayout, TextView timeText, TextView durationText, XSeekBar seekBar) {
        super(bindingComponent, view, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.controlsLayout = controlsLayout;
        this.timeText = timeText;
        this.durationText = durationText;
        this.seekBar = seekBar;
    }

    public static VideoCoverControlBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCoverControlBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's binding is of another type than
        // VideoCoverControlBinding.
        return (VideoCoverControlBinding) bind(component, view, ResLAYOUT.video_cover_video_controll);
    }

    @NonNull
    public static VideoCoverControlBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoCoverControlBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, parent only supplies
        // the layout parameters for the root.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoCoverControlBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (VideoCoverControlBinding) inflateInternal(inflater, ResLAYOUT.video_cover_video_controll, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static VideoCoverControlBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with a null parent and no attachment, so the caller must add the root and give
        // it layout parameters.
        return (VideoCoverControlBinding) inflateInternal(inflater, ResLAYOUT.video_cover_video_controll, null, false, component);
    }
}
