/*
 * Binding for the cover_id_card_confirm layout. It holds a ConstraintLayout named rootLayout, two
 * RelativeLayouts, an IconFrontView, a PressStrokeTextView back label, an ImageView, a FrameLayout
 * and a CameraSaveLoadingView. The static inflate overloads build the layout, and the bind
 * overloads attach to one that already exists. Each passes the cover_id_card_confirm id to
 * ViewDataBinding and falls back to DataBindingUtil's default component when none is supplied. The
 * view fields are final and are assigned only in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraSaveLoadingView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressStrokeTextView;
import com.res.provider.ResLAYOUT;

public abstract class CoverIdCardConfirmBinding extends ViewDataBinding {
  /**
   * Declared first but passed last to the constructor, because field order and parameter order are
   * independent of each other.
   */
  @NonNull
  public final CameraSaveLoadingView saveLoadingView;

  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final PressStrokeTextView backText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flConfirmContent;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * saveLoadingView comes last, after bottomLayout, so a subclass passing views by position must
   * follow this exact order. topLayout and bottomLayout share a type, so swapping them would
   * compile but bind the wrong views.
   */
  protected CoverIdCardConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView iconView, PressStrokeTextView backText, ConstraintLayout rootLayout,
      FrameLayout flConfirmContent, RelativeLayout topLayout, ImageView ivConfirm,
      RelativeLayout bottomLayout, CameraSaveLoadingView saveLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.backText = backText;
    this.rootLayout = rootLayout;
    this.flConfirmContent = flConfirmContent;
    this.topLayout = topLayout;
    this.ivConfirm = ivConfirm;
    this.bottomLayout = bottomLayout;
    this.saveLoadingView = saveLoadingView;
  }

  @NonNull
  public static CoverIdCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverIdCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverIdCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoverIdCardConfirmBinding)ViewDataBinding.<CoverIdCardConfirmBinding>inflateInternal(inflater, ResLAYOUT.cover_id_card_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoverIdCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned binding's root stays detached until
    // the caller adds it.
    return (CoverIdCardConfirmBinding)ViewDataBinding.<CoverIdCardConfirmBinding>inflateInternal(inflater, ResLAYOUT.cover_id_card_confirm, null, false, component);
  }

  public static CoverIdCardConfirmBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverIdCardConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated cover_id_card_confirm view; the component may be null.
    return (CoverIdCardConfirmBinding)bind(component, view, ResLAYOUT.cover_id_card_confirm);
  }
}
