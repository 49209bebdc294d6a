/*
 * Gives typed access to seven views of layout_color_pick_horizontal: two ColorItemViews (civ and
 * customColor), a FadingEdgeRecycleView, a FrameLayout container, two IconFrontViews (icon and
 * presetIcon) and a plain divider View. Static factories inflate that layout or attach to a view
 * already inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions, which pass the layout
 * id to ViewDataBinding's inflateInternal or bind. A generated subclass supplies the views through
 * the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.studio.doodle.FadingEdgeRecycleView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class LayoutColorPickHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final ColorItemView civ;
    /**
     * Only the list view is held here. Nothing in this class sets an adapter or items on it.
     */
    @NonNull
    public final FadingEdgeRecycleView colorList;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IconFrontView icon;
    @NonNull
    public final ColorItemView customColor;
    /**
     * Typed as a plain View because nothing beyond base View behaviour is needed from it here.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final IconFrontView presetIcon;

    /**
     * civ and customColor share a type, as do icon and presetIcon; their positions in this
     * call decide which view each field gets, so keep the order.
     */
    protected LayoutColorPickHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorItemView civ, FadingEdgeRecycleView colorList, FrameLayout container, IconFrontView icon, ColorItemView customColor, View divider, IconFrontView presetIcon) {
        // The base class takes _root and the observed-field count first, as Java requires, before
        // the seven fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.civ = civ;
        this.colorList = colorList;
        this.container = container;
        this.icon = icon;
        this.customColor = customColor;
        this.divider = divider;
        this.presetIcon = presetIcon;
    }

    @NonNull
    public static LayoutColorPickHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutColorPickHorizontalBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent and attachToRoot false give a detached root that has no parent layout
        // parameters.
        return ViewDataBinding.<LayoutColorPickHorizontalBinding>inflateInternal(inflater, ResLAYOUT.layout_color_pick_horizontal, null, false, component);
    }

    @NonNull
    public static LayoutColorPickHorizontalBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutColorPickHorizontalBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // attachToRoot true adds the inflated layout to root. With false, root only sets the
        // returned view's layout parameters.
        return ViewDataBinding.<LayoutColorPickHorizontalBinding>inflateInternal(inflater, ResLAYOUT.layout_color_pick_horizontal, root, attachToRoot, component);
    }

    public static LayoutColorPickHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutColorPickHorizontalBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The view must be the root of an inflated layout_color_pick_horizontal, since the base
        // result is cast to this class.
        return (LayoutColorPickHorizontalBinding) bind(component, view, ResLAYOUT.layout_color_pick_horizontal);
    }
}
