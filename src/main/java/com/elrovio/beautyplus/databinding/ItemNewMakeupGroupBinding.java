/*
 * Binds three views of item_new_makeup_group, a RelativeLayout container, an IconFrontView and an
 * AutoFitTextView, to typed fields. Static factories either inflate that layout or wrap a view
 * already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated versions, which pass the layout
 * id to ViewDataBinding's inflateInternal or bind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemNewMakeupGroupBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final IconFrontView icon;
    @NonNull
    public final AutoFitTextView text;

    /**
     * Arguments come as icon, container, text, while the fields are declared container, icon,
     * text. Each argument is stored as given, so a subclass must follow the parameter order.
     */
    protected ItemNewMakeupGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, IconFrontView icon, RelativeLayout container, AutoFitTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.text = text;
    }

    @NonNull
    public static ItemNewMakeupGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewMakeupGroupBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller gets a detached root that
        // has no parent layout parameters.
        return ViewDataBinding.<ItemNewMakeupGroupBinding>inflateInternal(inflater, ResLAYOUT.item_new_makeup_group, null, false, component);
    }

    @NonNull
    public static ItemNewMakeupGroupBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewMakeupGroupBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. With false, root is used only to build
        // the returned view's layout parameters.
        return ViewDataBinding.<ItemNewMakeupGroupBinding>inflateInternal(inflater, ResLAYOUT.item_new_makeup_group, root, attachToRoot, component);
    }

    public static ItemNewMakeupGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewMakeupGroupBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The view passed in must be the root of an inflated item_new_makeup_group, because the
        // result is cast to this type.
        return (ItemNewMakeupGroupBinding) bind(component, view, ResLAYOUT.item_new_makeup_group);
    }
}
