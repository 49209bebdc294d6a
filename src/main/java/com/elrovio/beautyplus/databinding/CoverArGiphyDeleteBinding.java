/*
 * Wraps the cover_ar_giphy_delete layout, whose only referenced view is the deleteButton
 * PressImageView. bindView attaches to an already inflated view, while inflateView builds the
 * tree. Both pass the ResLAYOUT id to the inherited ViewDataBinding helpers and cast the returned
 * binding to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class CoverArGiphyDeleteBinding extends ViewDataBinding {
    @NonNull
    public final PressImageView deleteButton;

    protected CoverArGiphyDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PressImageView deleteButton) {
        // The root and component are held by the base class. Only deleteButton is kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
    }

    @Deprecated
    public static CoverArGiphyDeleteBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Resolves to the three-argument ViewDataBinding helper. A ClassCastException follows if
        // the binding for the view is of another type.
        return (CoverArGiphyDeleteBinding) bind(component, view, ResLAYOUT.cover_ar_giphy_delete);
    }

    public static CoverArGiphyDeleteBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverArGiphyDeleteBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged to the inflation helper.
        return (CoverArGiphyDeleteBinding) inflateInternal(inflater, ResLAYOUT.cover_ar_giphy_delete,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoverArGiphyDeleteBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false give a detached view tree.
        return (CoverArGiphyDeleteBinding) inflateInternal(inflater, ResLAYOUT.cover_ar_giphy_delete,
                null, false, component);
    }

    @NonNull
    public static CoverArGiphyDeleteBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills the component slot with the default component, which may be null if none was
        // registered.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoverArGiphyDeleteBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
