/*
 * Holds typed references to six views of the item_defocus layout, set once by the constructor. The
 * static bind and inflate overloads cascade toward the three deprecated overloads that take an
 * explicit binding component, and these are the only ones that pass ResLAYOUT.item_defocus to the
 * inherited ViewDataBinding code.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemDefocusBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final CircleDownloadProgressView downloadProgress;

  @NonNull
  public final ImageView downloadSign;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout rlBeautyDefocusSelected;

  @NonNull
  public final AutoFitTextView tvName;

  /**
   * Parameter names differ from the fields they fill: progress goes to downloadProgress, badge to
   * downloadSign, container to rlBeautyDefocusSelected and title to tvName. badge and thumbnail
   * are both ImageView, so passing them in swapped order still compiles and wires each field to
   * the other view.
   */
  protected ItemDefocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImage, CircleDownloadProgressView progress, ImageView badge,
      ImageView thumbnail, RelativeLayout container, AutoFitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.downloadProgress = progress;
    this.downloadSign = badge;
    this.thumbnail = thumbnail;
    this.rlBeautyDefocusSelected = container;
    this.tvName = title;
  }

  public static ItemDefocusBinding bind(@NonNull View view) {
    // Resolves to the two-argument bind(View, Object) below, not the inherited three-argument
    // bind, because the second argument is an Object rather than an int layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefocusBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this selects ViewDataBinding's protected bind(Object, View, int), which
    // does the binding against the item_defocus layout id.
    return (ItemDefocusBinding)bind(component, view, ResLAYOUT.item_defocus);
  }

  @NonNull
  public static ItemDefocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDefocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflateInternal(inflater,
    // item_defocus, parent, false, defaultComponent), so parent supplies layout params but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDefocusBinding)inflateInternal(inflater, ResLAYOUT.item_defocus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDefocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDefocusBinding)inflateInternal(inflater, ResLAYOUT.item_defocus, null, false, component);
  }
}
