/*
 * Exposes the single IconFrontView playButton from the ResLAYOUT.component_play layout and offers
 * static inflate and bind factories for it. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads. Those call ViewDataBinding
 * to inflate or bind, then cast the result to this abstract type.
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

public abstract class ComponentPlayBinding extends ViewDataBinding {
    @NonNull
    public final IconFrontView playButton;

    /**
     * playButton is final and assigned only in this constructor.
     */
    protected ComponentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, IconFrontView playButton) {
        // Java requires this call first; it records the root view and sizes the tracking for
        // _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
    }

    @NonNull
    public static ComponentPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached, and the caller
        // must add it to a hierarchy itself.
        return (ComponentPlayBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.component_play, null, false, bindingComponent);
    }

    @NonNull
    public static ComponentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as part of this call.
        return (ComponentPlayBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.component_play, root, attachToRoot, bindingComponent);
    }

    public static ComponentPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentPlayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Unlike inflate, this wraps an existing view, so view must already be inflated from
        // ResLAYOUT.component_play. The call resolves to the inherited three-argument
        // ViewDataBinding.bind.
        return (ComponentPlayBinding)bind(bindingComponent, view, ResLAYOUT.component_play);
    }
}
