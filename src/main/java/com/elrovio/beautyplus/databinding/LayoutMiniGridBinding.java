/*
 * Abstract binding for a mini grid cell. The cell holds a card, cover and icon images, a mask
 * view, a circular download progress view and a name label, all final and set once by the subclass
 * constructor. Inflation and binding go through the data binding library with the mini grid layout
 * resource, and the two-argument overloads supply the default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleDownloadProgressView;
import com.res.provider.ResLAYOUT;

public abstract class LayoutMiniGridBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final CircleDownloadProgressView progressView;

  @NonNull
  public final AutoFitTextView nameText;

  /**
   * Arguments are stored in the order given. Swapping the two ImageView arguments would still
   * compile but would put the cover and icon views in each other's fields.
   */
  protected LayoutMiniGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView coverImage, ImageView iconImage, View maskView,
      CircleDownloadProgressView progressView, AutoFitTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.maskView = maskView;
    this.progressView = progressView;
    this.nameText = nameText;
  }

  @NonNull
  public static LayoutMiniGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMiniGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMiniGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the mini grid layout and returns the library-created binding typed as this class.
    return ViewDataBinding.<LayoutMiniGridBinding>inflateInternal(inflater, ResLAYOUT.layout_mini_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMiniGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMiniGridBinding>inflateInternal(inflater, ResLAYOUT.layout_mini_grid, null, false, component);
  }

  public static LayoutMiniGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMiniGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource ID tells the library which generated binding to build for the given
    // view.
    return (LayoutMiniGridBinding)bind(component, view, ResLAYOUT.layout_mini_grid);
  }
}
