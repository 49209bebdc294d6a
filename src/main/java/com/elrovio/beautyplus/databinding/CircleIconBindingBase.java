/*
 * Holds typed references to a CircleImageView and a RoundFrameLayout from the
 * ResLAYOUT.ar_grid_item layout. Its static factories either inflate that layout or attach to a
 * view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work through
 * ViewDataBinding. Because the class is abstract, each factory returns a concrete subclass chosen
 * by the data binding library and cast here.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class CircleIconBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView circleImage;
    @NonNull
    public final RoundFrameLayout frameRound;

    protected CircleIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CircleImageView circleImage, RoundFrameLayout frameRound) {
        // Java runs the ViewDataBinding constructor first; it stores the root view and sets up
        // tracking for _localFieldCount observable fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.frameRound = frameRound;
    }

    @NonNull
    public static CircleIconBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CircleIconBindingBase inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout is inflated on its own, so the
        // root's layout_ attributes are not turned into layout params. The cast throws
        // ClassCastException if the layout's binding is not a subclass of this type.
        return (CircleIconBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.ar_grid_item, null, false, bindingComponent);
    }

    @NonNull
    public static CircleIconBindingBase inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CircleIconBindingBase inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CircleIconBindingBase)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.ar_grid_item, root, attachToRoot, bindingComponent);
    }

    public static CircleIconBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CircleIconBindingBase bind(@NonNull View root, @Nullable Object bindingComponent) {
        // This resolves to the inherited ViewDataBinding.bind(Object, View, int), the only
        // overload that takes three arguments, so root must come from ResLAYOUT.ar_grid_item.
        return (CircleIconBindingBase)bind(bindingComponent, root, ResLAYOUT.ar_grid_item);
    }
}
