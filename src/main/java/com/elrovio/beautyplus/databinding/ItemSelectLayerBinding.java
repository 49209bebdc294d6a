/*
 * Binds the item_select_layer layout and exposes twelve of its views, including a ConstraintLayout
 * stored in a field named root, apart from the binding's own root view. The constructor assigns
 * each argument to the field of the same name. The bind and inflate overloads reach the inherited
 * bind or inflateInternal through the three deprecated overloads, and the others only supply the
 * default component, a null root or a false attach flag.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.studio.function.background.BackgroundView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemSelectLayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final View selectBg;

  @NonNull
  public final View shadowBg;

  @NonNull
  public final IconFrontView frontIcon;

  @NonNull
  public final TextView textThumbnail;

  @NonNull
  public final BackgroundView backgroundThumbnail;

  @NonNull
  public final View borderView;

  /**
   * This field is separate from the View passed as _root: code reading this field gets this
   * ConstraintLayout, while getRoot() from ViewDataBinding returns _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StrokeTextView filterName;

  @NonNull
  public final ImageView iconThumbnail;

  @NonNull
  public final IconFrontView icon;

  @NonNull
  public final CardView layerThumbnail;

  /**
   * The constructor takes twelve views. Several share a type: proIcon and iconThumbnail are ImageView,
   * selectBg, shadowBg and borderView are View, and icon and frontIcon are IconFrontView. Order must
   * match exactly, since the compiler cannot catch a swap between these.
   */
  protected ItemSelectLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundView backgroundThumbnail, View borderView, ConstraintLayout root, StrokeTextView filterName,
      ImageView iconThumbnail, IconFrontView icon, CardView layerThumbnail, ImageView proIcon, View selectBg,
      View shadowBg, IconFrontView frontIcon, TextView textThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundThumbnail = backgroundThumbnail;
    this.borderView = borderView;
    // The ConstraintLayout parameter has the same name as the field, so this.root is needed. A
    // bare root = root would assign the parameter to itself and leave the final field unassigned,
    // which the compiler rejects.
    this.root = root;
    this.filterName = filterName;
    this.iconThumbnail = iconThumbnail;
    this.icon = icon;
    this.layerThumbnail = layerThumbnail;
    this.proIcon = proIcon;
    this.selectBg = selectBg;
    this.shadowBg = shadowBg;
    this.frontIcon = frontIcon;
    this.textThumbnail = textThumbnail;
  }

  public static ItemSelectLayerBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) below because the second argument is an Object, not the int
    // layout id that the inherited three-argument bind takes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectLayerBinding)bind(component, view, ResLAYOUT.item_select_layer);
  }

  @NonNull
  public static ItemSelectLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the ViewGroup parameter. These overloads are static and cannot see the root
    // field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectLayerBinding)inflateInternal(inflater, ResLAYOUT.item_select_layer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSelectLayerBinding)inflateInternal(inflater, ResLAYOUT.item_select_layer, null, false, component);
  }
}
