/*
 * Declares the typed view fields and factory methods for the item_camera_beauty_rv layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the layout id, using the default
 * component when none is given. Both bind overloads end in the bind that takes a component. Each
 * result is cast to this class, so these methods depend on a subclass of it being produced for
 * that layout.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * Data binding for the item_camera_beauty_rv layout.
 */
public abstract class ItemCameraBeautyRvBinding extends ViewDataBinding {
    /**
     * These fields are final and are set once by the constructor from the views the subclass
     * passes in.
     */
    @NonNull
    public final RelativeLayout rlBeauty;
    @NonNull
    public final IconFrontView tvIcon;
    @NonNull
    public final AutoFitTextView tvName;
    /**
     * The parameter order is tvIcon, rlBeauty, tvName, and the subclass must pass its casts in
     * this order.
     */
    protected ItemCameraBeautyRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IconFrontView tvIcon, RelativeLayout rlBeauty, AutoFitTextView tvName) {
        // Superclass initialization precedes view assignment, as the base class owns the root
        // view.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIcon = tvIcon;
        this.rlBeauty = rlBeauty;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, passing root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Cast depends on item_camera_beauty_rv generating a subclass of this class.
        return (ItemCameraBeautyRvBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_camera_beauty_rv,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so root layout parameters are not resolved.
        return (ItemCameraBeautyRvBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_camera_beauty_rv,
                null, false, component);
    }

    /**
     * Binds an existing view using the default component.
     */
    public static ItemCameraBeautyRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCameraBeautyRvBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_camera_beauty_rv or the cast fails.
        return (ItemCameraBeautyRvBinding)bind(component, view, ResLAYOUT.item_camera_beauty_rv);
    }
}
