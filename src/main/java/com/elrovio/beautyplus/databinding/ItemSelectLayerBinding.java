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

/**
 * Binding for the item_select_layer layout. It has a field named root, which is a ConstraintLayout
 * child and separate from the _root view passed to super.
 */
public abstract class ItemSelectLayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final View border;

  @NonNull
  public final IconFrontView frontIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final BackgroundView background;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StrokeTextView strokeText;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final IconFrontView icon;

  @NonNull
  public final CardView card;

  /**
   * The constructor takes twelve views. Several share a type: image and preview are ImageView,
   * overlay, border and separator are View, and icon and frontIcon are IconFrontView. Order must
   * match exactly, since the compiler cannot catch a swap between these.
   */
  protected ItemSelectLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundView background, View separator, ConstraintLayout root, StrokeTextView strokeText,
      ImageView preview, IconFrontView icon, CardView card, ImageView image, View overlay,
      View border, IconFrontView frontIcon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.separator = separator;
    this.root = root;
    this.strokeText = strokeText;
    this.preview = preview;
    this.icon = icon;
    this.card = card;
    this.image = image;
    this.overlay = overlay;
    this.border = border;
    this.frontIcon = frontIcon;
    this.text = text;
  }

  /**
   * Binds an existing item_select_layer view with the default component. A view from another
   * layout makes the cast fail.
   */
  public static ItemSelectLayerBinding from(@NonNull View view) {
    return from(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectLayerBinding from(@NonNull View view, @Nullable Object component) {
    return (ItemSelectLayerBinding)bind(component, view, ResLAYOUT.item_select_layer);
  }

  @NonNull
  public static ItemSelectLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inside these inflate methods, the ViewGroup parameter named root shadows the instance field
   * root.
   */
  @NonNull
  public static ItemSelectLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // Inflates with no parent and attachToRoot false.
    return (ItemSelectLayerBinding)inflateInternal(inflater, ResLAYOUT.item_select_layer, null, false, component);
  }
}
