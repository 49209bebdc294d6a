/*
 * Binds the fragment_new_studio_relight layout. Four views, three of them studio component types,
 * are held in final fields, and a Fragment layout variable is kept in mFragment. The static
 * inflate overloads and bindView follow one chain: calls lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(), then end in ViewDataBinding.inflateInternal or the
 * inherited bind, followed by a cast. Storing the Fragment is left to the abstract setFragment, so
 * the concrete subclass decides how the value reaches the views.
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

import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.res.provider.ResLAYOUT;

public abstract class FragmentNewStudioRelightBinding extends ViewDataBinding {

    @NonNull
    public final AutoManualComponent autoManual;

    @NonNull
    public final ContrastComponent contrast;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PreviewComponent preview;

    @Bindable
    protected Fragment mFragment;

    /**
     * Parameter names differ from field names; for example, autoManualComponent goes to
     * autoManual. Only argument position decides which view lands in each field.
     */
    protected FragmentNewStudioRelightBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoManualComponent autoManualComponent, ContrastComponent contrastComponent, FrameLayout container, PreviewComponent previewComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoManual = autoManualComponent;
        this.contrast = contrastComponent;
        this.container = container;
        this.preview = previewComponent;
    }

    /**
     * The abstract setter is the only write path declared here, so its body comes from the
     * concrete subclass.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return mFragment;
    }

    @NonNull 
    public static FragmentNewStudioRelightBinding inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates
        // with a null root and without attaching the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewStudioRelightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static FragmentNewStudioRelightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the produced binding is not a
        // FragmentNewStudioRelightBinding.
        return (FragmentNewStudioRelightBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_new_studio_relight, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static FragmentNewStudioRelightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentNewStudioRelightBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_new_studio_relight, null, false, component);
    }

    public static FragmentNewStudioRelightBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewStudioRelightBinding bindView(@NonNull View view, @Nullable Object component) {
        // This wraps a view already inflated from fragment_new_studio_relight and creates no new
        // views.
        return (FragmentNewStudioRelightBinding)bind(component, view, ResLAYOUT.fragment_new_studio_relight);
    }
}
