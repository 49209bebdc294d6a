/*
 * Binds the fragment_studio_relight layout. Ten views, among them a ratio layout, a user-guide
 * panel, a reset image and a seek bar with its bubble, live in final fields, and a Fragment layout
 * variable is held in mFragment. The inflate overloads resolve a missing component with
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * ResLAYOUT.fragment_studio_relight. The public bind overloads wrap an existing tree through the
 * base class's three-argument bind. Every factory casts its result to
 * FragmentStudioRelightBinding, and setFragment is left abstract for the concrete subclass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioRelightBinding extends ViewDataBinding {

    @NonNull
    public final ContrastComponent contrast;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView resetImage;

    @NonNull
    public final PreviewComponent preview;

    @NonNull
    public final RatioRelativeLayout ratioLayout;

    @NonNull
    public final RelativeLayout rlUserGuide;

    @NonNull
    public final TextView tvLightGuide;

    @NonNull
    public final XSeekBubbleView seekBubble;

    @NonNull
    public final XSeekBar seekBar;

    /**
     * mFragment stays null until the concrete setFragment stores a value, and getFragment simply
     * returns it.
     */
    @Bindable
    protected Fragment mFragment;

    /**
     * There are three same-typed pairs: two ImageViews, two FrameLayout-family views, and
     * rlUserGuide/ratioLayout. Reordering arguments compiles but binds the wrong views.
     */
    protected FragmentStudioRelightBinding(Object _bindingComponent, View _root, int _localFieldCount, ContrastComponent contrast, FrameLayout container, ImageView imageView, ImageView resetImage, PreviewComponent preview, RatioRelativeLayout ratioLayout, RelativeLayout rlUserGuide, TextView tvLightGuide, XSeekBubbleView seekBubble, XSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contrast = contrast;
        this.container = container;
        this.imageView = imageView;
        this.resetImage = resetImage;
        this.preview = preview;
        this.ratioLayout = ratioLayout;
        this.rlUserGuide = rlUserGuide;
        this.tvLightGuide = tvLightGuide;
        this.seekBubble = seekBubble;
        this.seekBar = seekBar;
    }

    /**
     * The subclass implements this; nothing in this class writes mFragment.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return mFragment;
    }

    @NonNull 
    public static FragmentStudioRelightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioRelightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect and the result has no parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static FragmentStudioRelightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast raises ClassCastException if the inflated binding is not this type.
        return (FragmentStudioRelightBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_relight, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static FragmentStudioRelightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentStudioRelightBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_relight, null, false, component);
    }

    /**
     * This factory is named bind, unlike bindView in the other factories. bind(view) resolves to
     * the two-argument overload below because it matches by argument count.
     */
    public static FragmentStudioRelightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudioRelightBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call resolves to ViewDataBinding's inherited bind(Object, View, int),
        // not to this class's two-argument bind, so it does not recurse.
        return (FragmentStudioRelightBinding)bind(component, view, ResLAYOUT.fragment_studio_relight);
    }
}
