/*
 * Binds the item_big_photo layout, exposing a realtime filter image view and its RelativeLayout
 * container as final fields. The inflateBinding overloads fill in
 * DataBindingUtil.getDefaultComponent() when none is given and end in
 * ViewDataBinding.inflateInternal with ResLAYOUT.item_big_photo. bindView wraps an already
 * inflated tree through the inherited bind, and each result is cast to ItemBigPhotoBinding.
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

import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemBigPhotoBinding extends ViewDataBinding {

    @NonNull
    public final RealtimeFilterImageView filterImage;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The base constructor runs first with the root view and component, then both final fields are
     * assigned once and never replaced.
     */
    protected ItemBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RealtimeFilterImageView filterImage, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterImage = filterImage;
        this.rootLayout = rootLayout;
    }

    @NonNull 
    public static ItemBigPhotoBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBigPhotoBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflateBinding(inflater, parent, true) inflates item_big_photo, adds it to
        // parent and returns its binding.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static ItemBigPhotoBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBigPhotoBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_big_photo, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static ItemBigPhotoBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated root without a parent; a wrong
        // binding type fails the cast.
        return (ItemBigPhotoBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_big_photo, null, false, component);
    }

    public static ItemBigPhotoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBigPhotoBinding bindView(@NonNull View view, @Nullable Object component) {
        // This binds the given existing root view using the item_big_photo layout id.
        return (ItemBigPhotoBinding)bind(component, view, ResLAYOUT.item_big_photo);
    }
}
