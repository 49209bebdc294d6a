/*
 * Exposes the views of the fragment_relight_atmosphere layout as final fields and holds a bindable
 * Fragment variable; the views include two icons, three labels, two bubble views, two XSeekBar
 * sliders, a ColorSeekBar and a segment button group. The views are fixed when the constructor
 * runs, and the fragment arrives later through the subclass's setFragment. Each factory routes
 * through ViewDataBinding's inflateInternal or bind with the fragment_relight_atmosphere id before
 * casting to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.studio.function.relight.ColorSeekBar;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the fragment_relight_atmosphere layout.
 */
public abstract class HslAdjustBindingBase extends ViewDataBinding {
    @NonNull
    public final XSeekBar intensitySeekBar;
    @NonNull
    public final IconFrontView firstIcon;
    @NonNull
    public final IconFrontView secondIcon;
    @NonNull
    public final BoldTextView firstLabel;
    @NonNull
    public final BoldTextView secondLabel;
    @NonNull
    public final BoldTextView thirdLabel;
    @NonNull
    public final XSeekBubbleView brightBubble;
    @NonNull
    public final XSeekBubbleView softBubble;
    @NonNull
    public final ColorSeekBar colorTempSeekBar;
    @NonNull
    public final XSeekBar saturationSeekBar;
    @NonNull
    public final XSegmentButtonGroup segmentGroup;
    /**
     * The constructor leaves this null; it stays null until setFragment assigns it, and
     * getFragment returns it as is.
     */
    @Bindable
    protected Fragment fragment;
    /**
     * Many parameters share a type, such as the three BoldTextView labels and the two XSeekBar
     * fields, so argument order alone decides which view each field gets; a swapped call would
     * still compile.
     */
    protected HslAdjustBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        IconFrontView firstIcon, IconFrontView secondIcon, BoldTextView firstLabel, BoldTextView secondLabel,
        BoldTextView thirdLabel, XSeekBubbleView brightBubble, XSeekBubbleView softBubble, XSeekBar intensitySeekBar,
        ColorSeekBar colorTempSeekBar, XSeekBar saturationSeekBar, XSegmentButtonGroup segmentGroup) {
        // Has to precede the assignments under Java's constructor rules.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.brightBubble = brightBubble;
        this.softBubble = softBubble;
        this.intensitySeekBar = intensitySeekBar;
        this.colorTempSeekBar = colorTempSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.segmentGroup = segmentGroup;
    }

    /**
     * A subclass stores the fragment; null is allowed.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    @NonNull
    public static HslAdjustBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates through the component overload with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HslAdjustBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HslAdjustBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the layout does not produce a subclass of this binding.
        return (HslAdjustBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_relight_atmosphere,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HslAdjustBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HslAdjustBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_relight_atmosphere,
                null, false, component);
    }

    public static HslAdjustBindingBase bind(@NonNull View view) {
        // Wraps an existing view from fragment_relight_atmosphere instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HslAdjustBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (HslAdjustBindingBase)bind(component, view, ResLAYOUT.fragment_relight_atmosphere);
    }
}
