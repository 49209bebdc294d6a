/*
 * Holds typed references to six views of the item_ar_top_bar layout and provides static factories
 * that inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * The twin then calls ViewDataBinding's inflateInternal or bind with the layout id. Because the
 * class is abstract, those helpers build a concrete subclass, and that subclass fills the final
 * fields through the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class ItemArTopBarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final IconFrontView icon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RoundFrameLayout flBackground;
    @NonNull
    public final NewMarqueeTextView tv;
    @NonNull
    public final View divider;

    /**
     * Parameters arrive as flBackground, container, icon, llContent, tv, divider, which is not the
     * field declaration order. Each argument is stored as passed, so a subclass must supply views
     * in exactly this sequence.
     */
    protected ItemArTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundFrameLayout flBackground, RelativeLayout container, IconFrontView icon, LinearLayout llContent, NewMarqueeTextView tv, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBackground = flBackground;
        this.container = container;
        this.icon = icon;
        this.llContent = llContent;
        this.tv = tv;
        this.divider = divider;
    }

    @NonNull
    public static ItemArTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArTopBarBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a root that belongs to no view group, and
        // no parent layout parameters are applied; the caller must add it somewhere.
        return ViewDataBinding.<ItemArTopBarBinding>inflateInternal(inflater, ResLAYOUT.item_ar_top_bar, null, false, component);
    }

    @NonNull
    public static ItemArTopBarBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArTopBarBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters for the returned view.
        return ViewDataBinding.<ItemArTopBarBinding>inflateInternal(inflater, ResLAYOUT.item_ar_top_bar, root, attachToRoot, component);
    }

    public static ItemArTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArTopBarBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The base bind returns a ViewDataBinding and this line casts it to this type, so the view
        // passed in must be the root of an inflated item_ar_top_bar.
        return (ItemArTopBarBinding) bind(component, view, ResLAYOUT.item_ar_top_bar);
    }
}
