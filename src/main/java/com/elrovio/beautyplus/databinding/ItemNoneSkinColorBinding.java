/*
 * Gives typed access to the views of the item_none_skin_color layout: a linear container, a stroke
 * view, a label text and an icon text. A caller gets an instance by inflating the layout through
 * an inflate overload or by wrapping a view that is already inflated with bind. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * variants, and those call into ViewDataBinding with this layout's ResLAYOUT id. The class is
 * abstract, so each factory's cast relies on the library returning the concrete binding it maps to
 * that layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.StrokeView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemNoneSkinColorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final StrokeView strokeView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RoundIconfontTextView iconText;

    /**
     * A concrete subclass calls this after the layout's views have been found. The three leading
     * arguments go to ViewDataBinding unchanged, and each view is stored in a final field, so the
     * references stay the same for the life of the binding.
     */
    protected ItemNoneSkinColorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, StrokeView strokeView, TextView labelText, RoundIconfontTextView iconText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.strokeView = strokeView;
        this.labelText = labelText;
        this.iconText = iconText;
    }

    public static ItemNoneSkinColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoneSkinColorBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of creating one, so the view's hierarchy
        // must come from item_none_skin_color for the mapping to match.
        return (ItemNoneSkinColorBinding) bind(component, view, ResLAYOUT.item_none_skin_color);
    }

    @NonNull
    public static ItemNoneSkinColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoneSkinColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNoneSkinColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout parameters for the inflated view, and when attachToRoot is true
        // the view is also added to it as a child.
        return (ItemNoneSkinColorBinding) inflateInternal(inflater, ResLAYOUT.item_none_skin_color, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemNoneSkinColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the returned
        // root view has no parent.
        return (ItemNoneSkinColorBinding) inflateInternal(inflater, ResLAYOUT.item_none_skin_color, null, false, component);
    }
}
