/*
 * Binds the fragment_mask layout: a ConfirmCancelComponent, a FrameLayout, a MaskCompositionView
 * and a RecyclerView, plus a bindable Fragment variable. Callers get the binding from inflate or
 * bind, then may pass a fragment through setFragment. setFragment is abstract, so the concrete
 * binding built by the library decides what it does. getFragment reads the protected field
 * directly.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.MaskCompositionView;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.res.provider.ResLAYOUT;

public abstract class FragmentMaskBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmCancelComponent confirmCancelComponent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaskCompositionView mcv;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected Fragment mFragment;

  protected FragmentMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmCancelComponent confirmCancelComponent, FrameLayout frameLayout,
      MaskCompositionView mcv, RecyclerView rv) {
    // Only the views come through the constructor; mFragment is not set here and stays null until
    // assigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCancelComponent = confirmCancelComponent;
    this.frameLayout = frameLayout;
    this.mcv = mcv;
    this.rv = rv;
  }

  /**
   * Abstract here. Storing into mFragment and refreshing bound expressions are left to the
   * concrete binding.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Returns mFragment as it stands, so it yields null until something has assigned the field.
   */
  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; with true the inflated
    // view is also attached to root.
    return ViewDataBinding.<FragmentMaskBinding>inflateInternal(inflater, ResLAYOUT.fragment_mask, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaskBinding>inflateInternal(inflater, ResLAYOUT.fragment_mask, null, false, component);
  }

  public static FragmentMaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type; the view is expected to come from fragment_mask.
    return (FragmentMaskBinding)bind(component, view, ResLAYOUT.fragment_mask);
  }
}
