/*
 * Gives typed access to the item_new_skin_color layout: an image, a circular avatar, a content
 * container, a name label and a rounded icon text. The inflate forms go through
 * ViewDataBinding.inflateInternal, and the bind forms go through ViewDataBinding.bind, both keyed
 * by ResLAYOUT.item_new_skin_color. Each short form adds DataBindingUtil.getDefaultComponent() and
 * calls the full form.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemNewSkinColorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundIconfontTextView iconText;

    /**
     * The five views are stored in the order they are passed. That order matches the field order,
     * so a subclass passes imageView first and iconText last.
     */
    protected ItemNewSkinColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView, CircleImageView avatarImage, LinearLayout contentLayout, TextView nameText, RoundIconfontTextView iconText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.iconText = iconText;
    }

    @NonNull
    public static ItemNewSkinColorBinding inflateView(@NonNull LayoutInflater inflater) {
        // Creates a detached root through inflateViewWithComponent, using the default component,
        // which may be null.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewSkinColorBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the root is added to parent. If it is false, it is only
        // measured against parent's layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewSkinColorBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast depends on item_new_skin_color mapping to ItemNewSkinColorBinding, and it
        // throws ClassCastException otherwise.
        return (ItemNewSkinColorBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_new_skin_color, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemNewSkinColorBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemNewSkinColorBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_new_skin_color, null, false, component);
    }

    /**
     * Wraps an existing item_new_skin_color root, so the views are looked up rather than created.
     */
    public static ItemNewSkinColorBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewSkinColorBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Calls the inherited three-argument bind, which hands off to DataBindingUtil.bind with
        // the given component.
        return (ItemNewSkinColorBinding)bind(component, view, ResLAYOUT.item_new_skin_color);
    }
}
