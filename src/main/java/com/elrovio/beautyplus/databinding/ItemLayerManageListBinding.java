/*
 * Holds the nine views of the item_layer_manage_list layout. They include a BackgroundView, a
 * StrokeTextView, a CardView, an IconFrontView, a FrameLayout, a TextView, two ImageViews and a
 * plain View. Instances are created by binding an already inflated root or by inflating the
 * layout. The default-component overloads delegate to overloads that call bind or inflateInternal
 * with item_layer_manage_list and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.studio.function.background.BackgroundView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * 图层列表项
 */
public abstract class ItemLayerManageListBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundView backgroundThumbnail;

  /**
   * A StrokeTextView, so text styling beyond TextView comes from that class.
   */
  @NonNull
  public final StrokeTextView filterName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconThumbnail;

  @NonNull
  public final CardView layerThumbnail;

  @NonNull
  public final ImageView proIcon;

  /**
   * Typed IconFrontView rather than TextView.
   */
  @NonNull
  public final IconFrontView layerTypeName;

  @NonNull
  public final TextView textThumbnail;

  @NonNull
  public final View thumbnailBackground;

  /**
   * Fields are filled by position, not by parameter name. backgroundView goes to
   * backgroundThumbnail, strokeText to filterName, imageView to iconThumbnail, cardView to
   * layerThumbnail, thumbnailView to proIcon, iconView to layerTypeName and titleText to
   * textThumbnail. Setting thumbnailBackground first changes nothing, since each field is set
   * once.
   */
  protected ItemLayerManageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundView backgroundView, StrokeTextView strokeText, FrameLayout frameLayout,
      ImageView imageView, CardView cardView, ImageView thumbnailView, IconFrontView iconView,
      TextView titleText, View thumbnailBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailBackground = thumbnailBackground;
    this.backgroundThumbnail = backgroundView;
    this.filterName = strokeText;
    this.frameLayout = frameLayout;
    this.iconThumbnail = imageView;
    this.layerThumbnail = cardView;
    this.proIcon = thumbnailView;
    this.layerTypeName = iconView;
    this.textThumbnail = titleText;
  }

  public static ItemLayerManageListBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerManageListBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is not of this class.
    return (ItemLayerManageListBinding)bind(component, root, ResLAYOUT.item_layer_manage_list);
  }

  @NonNull
  public static ItemLayerManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayerManageListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayerManageListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLayerManageListBinding)inflateInternal(inflater, ResLAYOUT.item_layer_manage_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayerManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return (ItemLayerManageListBinding)inflateInternal(inflater, ResLAYOUT.item_layer_manage_list, null, false, component);
  }
}
