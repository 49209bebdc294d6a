/*
 * Holds a single TextView from the ResLAYOUT.item_ar_hot_word layout and provides static factories
 * that inflate that layout or bind a view already inflated from it. Every factory funnels into
 * ViewDataBinding with the item_ar_hot_word id, and the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ItemArHotWordBinding extends ViewDataBinding {
    @NonNull
    public final TextView hotWordView;

    protected ItemArHotWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView hotWordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotWordView = hotWordView;
    }

    @NonNull
    public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, so the result is inflated with no
        // parent and left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object _bindingComponent) {
        // root and attachToRoot are forwarded unchanged. With attachToRoot false, root only
        // supplies layout params for the inflated view.
        return ViewDataBinding.<ItemArHotWordBinding>inflateInternal(inflater, ResLAYOUT.item_ar_hot_word, root,
                attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemArHotWordBinding>inflateInternal(inflater, ResLAYOUT.item_ar_hot_word, null, false, _bindingComponent);
    }

    public static ItemArHotWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArHotWordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps an existing view instead of inflating, and casts the ViewDataBinding chosen by the
        // layout id to this type.
        return (ItemArHotWordBinding)bind(_bindingComponent, view, ResLAYOUT.item_ar_hot_word);
    }
}
