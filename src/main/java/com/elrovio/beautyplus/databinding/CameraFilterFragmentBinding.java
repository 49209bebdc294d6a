/*
 * Exposes the views of the fragment_camera_filter layout as final, non-null fields: two lists, one
 * of which fades its edges, horizontally scrolling containers, framed and clipped content areas, a
 * header with title and close icon, and three image views. Creating an instance goes through the
 * static factories only. inflate builds the hierarchy from the layout id and bind attaches to one
 * already built; both pass through ViewDataBinding. The variants without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.widget.ClipRelativeLayout;
import com.elrovio.camera.widget.NestedScrollHLinearLayout;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FadingEdgeRecyclerView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class CameraFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FadingEdgeRecyclerView fadingRecyclerView;

  @NonNull
  public final ClipRelativeLayout clipLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final NestedScrollHLinearLayout scrollLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IconFrontView closeIcon;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final NestedScrollHLinearLayout categoryLayout;

  @NonNull
  public final RoundFrameLayout roundLayout;

  /**
   * Parameter order differs from field declaration order: closeIcon through roundLayout come
   * first, so the eighth view argument lands in recyclerView, the field declared first.
   * firstImage, secondImage and thirdImage share one type, as do categoryLayout and scrollLayout,
   * so swapping them compiles but binds the wrong views.
   */
  protected CameraFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView closeIcon, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout leftLayout, NestedScrollHLinearLayout categoryLayout,
      RoundFrameLayout roundLayout, RecyclerView recyclerView,
      FadingEdgeRecyclerView fadingRecyclerView, ClipRelativeLayout clipLayout,
      FrameLayout contentFrame, IconFrontView iconView, LinearLayout bottomLayout,
      FrameLayout frameContainer, NestedScrollHLinearLayout scrollLayout,
      RelativeLayout headerLayout, TextView titleText) {
    // The super call sets up the root view and the slots for _localFieldCount observed fields
    // before the seventeen views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.leftLayout = leftLayout;
    this.categoryLayout = categoryLayout;
    this.roundLayout = roundLayout;
    this.recyclerView = recyclerView;
    this.fadingRecyclerView = fadingRecyclerView;
    this.clipLayout = clipLayout;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
    this.bottomLayout = bottomLayout;
    this.frameContainer = frameContainer;
    this.scrollLayout = scrollLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static CameraFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false produce a detached view, as a fragment's onCreateView would
    // attach it later.
    return ViewDataBinding.<CameraFilterFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_camera_filter, null, false, component);
  }

  @NonNull
  public static CameraFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the container and false from onCreateView so the container's layout params apply to the
    // root element without adding it twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFilterFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_camera_filter, root, attachToRoot, component);
  }

  public static CameraFilterFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_camera_filter rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is sound because this layout id resolves to a subclass of this binding.
    return (CameraFilterFragmentBinding)bind(component, view, ResLAYOUT.fragment_camera_filter);
  }
}
