/*
 * Binds the fragment_water_mark layout to four views: a rounded frame, a close icon inside a
 * clickable area and a RecyclerView of marks. The static inflate overloads create the hierarchy
 * from that layout id through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing hierarchy through ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class WaterMarkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout roundLayout;

  @NonNull
  public final IconFrontView closeText;

  @NonNull
  public final RelativeLayout closeArea;

  @NonNull
  public final RecyclerView markList;

  /**
   * Arguments are stored positionally in the same order as the field declarations: frame, close
   * icon, close area, list.
   */
  protected WaterMarkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout roundLayout, IconFrontView closeText, RelativeLayout closeArea,
      RecyclerView markList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.closeText = closeText;
    this.closeArea = closeArea;
    this.markList = markList;
  }

  @NonNull
  public static WaterMarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view; its root element's layout_*
    // attributes are not applied until it is added elsewhere.
    return ViewDataBinding.<WaterMarkFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_water_mark, null, false, component);
  }

  @NonNull
  public static WaterMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container with attachToRoot false applies its layout params while leaving
    // attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaterMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterMarkFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_water_mark, root, attachToRoot, component);
  }

  public static WaterMarkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterMarkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; wraps views already built from fragment_water_mark, and the cast holds
    // because that id resolves to a subclass of this class.
    return (WaterMarkFragmentBinding)bind(component, view, ResLAYOUT.fragment_water_mark);
  }
}
