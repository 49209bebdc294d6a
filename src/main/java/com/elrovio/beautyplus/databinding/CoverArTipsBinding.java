/*
 * Binds the cover_ar_tips layout and exposes its single stroked text view for tip text. Static
 * factories bind an existing view or inflate the layout. The non-deprecated ones pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding's bind or
 * inflateInternal and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.res.provider.ResLAYOUT;

public abstract class CoverArTipsBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView tvTips;

  /**
   * The text view is fixed at construction; other arguments pass through to ViewDataBinding.
   */
  protected CoverArTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  public static CoverArTipsBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverArTipsBinding bindView(@NonNull View root, @Nullable Object component) {
    // Throws ClassCastException if the layout id resolves to a binding of another type.
    return (CoverArTipsBinding)bind(component, root, ResLAYOUT.cover_ar_tips);
  }

  @NonNull
  public static CoverArTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverArTipsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverArTipsBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return (CoverArTipsBinding)inflateInternal(inflater, ResLAYOUT.cover_ar_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoverArTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout attributes are not applied.
    return (CoverArTipsBinding)inflateInternal(inflater, ResLAYOUT.cover_ar_tips, null, false, component);
  }
}
