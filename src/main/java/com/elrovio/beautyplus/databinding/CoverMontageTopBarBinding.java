/*
 * Exposes the three views of the cover_montage_material_top_bar layout as final fields: a
 * FrameLayout, an IconFrontView and a SaveBtnComponent. Callers use inflate to create the bar, or
 * bind when the layout is already inflated. Both paths end in ViewDataBinding's library calls with
 * the same layout id. Overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.component.SaveBtnComponent;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class CoverMontageTopBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFrontView iconFrontView;

  @NonNull
  public final SaveBtnComponent saveBtnComponent;

  /**
   * Parameters arrive in the same order as the field declarations, and each is stored once; the
   * fields cannot later be pointed at other views.
   */
  protected CoverMontageTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, IconFrontView iconFrontView, SaveBtnComponent saveBtnComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconFrontView = iconFrontView;
    this.saveBtnComponent = saveBtnComponent;
  }

  @NonNull
  public static CoverMontageTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with a null parent and
    // attachToRoot false, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverMontageTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverMontageTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the class name, selects the layout: cover_montage_material_top_bar
    // differs from the name of this binding.
    return ViewDataBinding.<CoverMontageTopBarBinding>inflateInternal(inflater, ResLAYOUT.cover_montage_material_top_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoverMontageTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverMontageTopBarBinding>inflateInternal(inflater, ResLAYOUT.cover_montage_material_top_bar, null, false, component);
  }

  public static CoverMontageTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverMontageTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's base return type; the view passed in is expected to be
    // the root of cover_montage_material_top_bar.
    return (CoverMontageTopBarBinding)bind(component, view, ResLAYOUT.cover_montage_material_top_bar);
  }
}
