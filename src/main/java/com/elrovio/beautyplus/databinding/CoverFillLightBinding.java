/*
 * Gives typed access to the view of the ResLAYOUT.cover_fill_light layout. Static factories either
 * inflate that layout or bind to a root that has already been inflated. The default-component
 * factories forward DataBindingUtil.getDefaultComponent() to the deprecated variants, which pass
 * the layout id to the ViewDataBinding helpers and cast the returned binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * Binding for ResLAYOUT.cover_fill_light, which exposes only a single view, mVFillLight, assigned
 * once in the constructor.
 */
public abstract class CoverFillLightBinding extends ViewDataBinding {

    @NonNull
    public final View mVFillLight;

    /**
     * The base class receives the component, the root and the local field count before mVFillLight is
     * stored.
     */
    protected CoverFillLightBinding(Object _bindingComponent, View _root, int _localFieldCount, View mVFillLight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mVFillLight = mVFillLight;
    }

    @NonNull
    public static CoverFillLightBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverFillLightBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view comes back unattached. The
        // caller must add getRoot() to a hierarchy before it can be shown.
        return (CoverFillLightBinding)inflateInternal(inflater, ResLAYOUT.cover_fill_light, null, false, component);
    }

    @NonNull
    public static CoverFillLightBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverFillLightBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, a
        // non-null root only supplies layout params and the view stays detached.
        return (CoverFillLightBinding)inflateInternal(inflater, ResLAYOUT.cover_fill_light, root, attachToRoot, component);
    }

    public static CoverFillLightBinding bindView(@NonNull View view) {
        // This overload supplies the default component. The call ends in bind, which wraps
        // existing views rather than creating new ones.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverFillLightBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from an inflated cover_fill_light layout, because the
        // layout id given here decides which binding type the helper builds.
        return (CoverFillLightBinding)bind(component, view, ResLAYOUT.cover_fill_light);
    }
}
