/*
 * Binds the fragment_studio_adjust layout. Six views, including a seek bar, its bubble view and a
 * function list, are stored in final fields, and a Fragment layout variable is kept in mFragment.
 * Factory calls without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * delegate. The component-taking inflate calls ViewDataBinding.inflateInternal with
 * ResLAYOUT.fragment_studio_adjust, bindView uses the inherited bind, and both results are cast to
 * FragmentStudioAdjustBinding. The abstract setFragment leaves it to the concrete subclass to
 * store the fragment and apply it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioAdjustBinding extends ViewDataBinding {

    @NonNull
    public final ContrastComponent contrast;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PreviewComponent preview;

    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final XSeekBubbleView seekBubble;

    @NonNull
    public final XSeekBar seekBar;

    @Bindable
    protected Fragment mFragment;

    /**
     * Several parameter names differ from the fields: recyclerView goes to rvFunction,
     * contrastComponent to contrast and previewComponent to preview. Only argument position
     * decides the mapping.
     */
    protected FragmentStudioAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, ContrastComponent contrastComponent, FrameLayout container, PreviewComponent previewComponent, RecyclerView recyclerView, XSeekBubbleView seekBubble, XSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contrast = contrastComponent;
        this.container = container;
        this.preview = previewComponent;
        this.rvFunction = recyclerView;
        this.seekBubble = seekBubble;
        this.seekBar = seekBar;
    }

    /**
     * The concrete binding class supplies the body; getFragment below only reads the stored field.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return mFragment;
    }

    @NonNull 
    public static FragmentStudioAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudioAdjustBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) inflates fragment_studio_adjust using parent
        // for layout parameters and returns an unattached tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static FragmentStudioAdjustBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A binding of another type here ends in ClassCastException from this cast.
        return (FragmentStudioAdjustBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_adjust, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static FragmentStudioAdjustBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentStudioAdjustBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_adjust, null, false, component);
    }

    public static FragmentStudioAdjustBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudioAdjustBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_studio_adjust inflation, since bind is given
        // that layout id.
        return (FragmentStudioAdjustBinding)bind(component, view, ResLAYOUT.fragment_studio_adjust);
    }
}
