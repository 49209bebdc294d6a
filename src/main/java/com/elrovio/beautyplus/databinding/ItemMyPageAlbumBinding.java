/*
 * Gives typed access to the eight views of item_my_page_album: a check box, four ImageViews, a
 * loading view, a square view and a label. The from overloads bind an existing view and the
 * inflate overloads create one. The variants without a component argument delegate with
 * DataBindingUtil's default component, so the three deprecated overloads are the only ones that
 * name the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.LoadingView;
import com.elrovio.widget.SquareView;
import com.res.provider.ResLAYOUT;

public abstract class ItemMyPageAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final SquareView squareView;

  /**
   * label is declared first among the fields but is taken last here. image, cover, badge and
   * overlay are all ImageView, so a call that passes them in another order still compiles and
   * leaves, for example, cover holding the view meant for image.
   */
  protected ItemMyPageAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView image, ImageView cover, LoadingView loading, ImageView badge,
      ImageView overlay, SquareView squareView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.cover = cover;
    this.loading = loading;
    this.badge = badge;
    this.overlay = overlay;
    this.squareView = squareView;
    this.label = label;
  }

  public static ItemMyPageAlbumBinding from(@NonNull View view) {
    return from(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPageAlbumBinding from(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that the inherited bind creates for item_my_page_album is an
    // ItemMyPageAlbumBinding.
    return (ItemMyPageAlbumBinding)bind(component, view, ResLAYOUT.item_my_page_album);
  }

  @NonNull
  public static ItemMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(LayoutInflater, Object), which gives the same result as
    // inflate(inflater, null, false): both reach inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyPageAlbumBinding)inflateInternal(inflater, ResLAYOUT.item_my_page_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyPageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMyPageAlbumBinding)inflateInternal(inflater, ResLAYOUT.item_my_page_album, null, false, component);
  }
}
