/*
 * Holds seventeen views of the layer selection panel, among them a thumbnail, a title, a layer
 * list, its container, delete controls, an empty view, a count label and tip bubbles, for the
 * view_layer_select layout. Unlike the sibling bindings, every factory is named bind or inflate,
 * and the argument count picks the overload. The one- and three-argument forms add the default
 * component and call the deprecated overloads. Those overloads call the base class's
 * three-argument bind or inflateInternal and cast the result to this type.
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

import com.elrovio.studio.LayerManageListLayout;
import com.elrovio.widget.IconFrontView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class ViewLayerSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final View background;

  /**
   * The spelling ivBubbleIndictor is the field name callers must use. ivBubbleIndictorUp is a
   * separate image view.
   */
  @NonNull
  public final ImageView ivBubbleIndictor;

  @NonNull
  public final ImageView ivBubbleIndictorUp;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final IconFrontView ivLayerGuide;

  @NonNull
  public final LayerManageListLayout layerList;

  @NonNull
  public final RatioRelativeLayout layerManageContainer;

  @NonNull
  public final LinearLayout llLayerDelete;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout tipsBubbleView;
  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View deleteLayerTip;

  @NonNull
  public final View tipContent;

  /**
   * The seventeen view arguments arrive in declaration order. The constructor assigns the last
   * three first, but since each final field is set exactly once, the order of assignment does not
   * change the result.
   */
  protected ViewLayerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView title, View divider, View background, ImageView ivBubbleIndictor,
      ImageView ivBubbleIndictorUp, ImageView deleteIcon, IconFrontView ivLayerGuide,
      LayerManageListLayout layerList, RatioRelativeLayout layerManageContainer,
      LinearLayout llLayerDelete, View emptyView, TextView countText,
      LinearLayout tipsBubbleView, ImageView ivIndicator, View deleteLayerTip, View tipContent) {
    // The base constructor must run before any field is assigned. It receives the component, root
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndicator = ivIndicator;
    this.deleteLayerTip = deleteLayerTip;
    this.tipContent = tipContent;
    this.thumbnail = thumbnail;
    this.title = title;
    this.divider = divider;
    this.background = background;
    this.ivBubbleIndictor = ivBubbleIndictor;
    this.ivBubbleIndictorUp = ivBubbleIndictorUp;
    this.deleteIcon = deleteIcon;
    this.ivLayerGuide = ivLayerGuide;
    this.layerList = layerList;
    this.layerManageContainer = layerManageContainer;
    this.llLayerDelete = llLayerDelete;
    this.emptyView = emptyView;
    this.countText = countText;
    this.tipsBubbleView = tipsBubbleView;
  }

  /**
   * The two-argument call resolves to bind(View, Object) below because the default component
   * widens to Object. It does not resolve to the base class's three-argument bind.
   */
  public static ViewLayerSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewLayerSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Because three arguments are passed, component, view and layout id, this call goes to the
    // inherited protected bind. It does not recurse into the overloads above.
    return (ViewLayerSelectBinding)bind(component, view, ResLAYOUT.view_layer_select);
  }

  /**
   * With two arguments, inflater and component, this call selects inflate(LayoutInflater, Object),
   * which inflates the layout detached.
   */
  @NonNull
  public static ViewLayerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tree is added to root only when root is non-null and attachToRoot is true. The
   * four-argument overload does the inflation.
   */
  @NonNull
  public static ViewLayerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewLayerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with view_layer_select. Only the parent and
    // attach arguments vary between them.
    return (ViewLayerSelectBinding)inflateInternal(inflater, ResLAYOUT.view_layer_select, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewLayerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot set to false returns a tree that is not attached to
    // any parent.
    return (ViewLayerSelectBinding)inflateInternal(inflater, ResLAYOUT.view_layer_select,
      null, false, component);
  }
}
