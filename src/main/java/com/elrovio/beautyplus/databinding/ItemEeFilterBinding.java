/*
 * Binds the item_ee_filter layout, giving final references to a circular image, a name label and a
 * check image. Factory overloads that lack a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal or the inherited bind with ResLAYOUT.item_ee_filter and cast the
 * result to ItemEeFilterBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemEeFilterBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView circleImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView checkImage;

    /**
     * The three views are assigned once here and never replaced, so a binding keeps referring to
     * the views of the tree it was created for.
     */
    protected ItemEeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView circleImage, TextView nameText, ImageView checkImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.nameText = nameText;
        this.checkImage = checkImage;
    }

    @NonNull 
    public static ItemEeFilterBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEeFilterBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null and attachToRoot is false, root supplies layout parameters only; the
        // caller still has to attach the view.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static ItemEeFilterBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemEeFilterBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ee_filter, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static ItemEeFilterBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A binding of another type here throws ClassCastException at the cast.
        return (ItemEeFilterBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ee_filter, null, false, component);
    }

    public static ItemEeFilterBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEeFilterBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_ee_filter inflation, since bind is given that
        // layout id.
        return (ItemEeFilterBinding)bind(component, view, ResLAYOUT.item_ee_filter);
    }
}
