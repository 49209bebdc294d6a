/*
 * Holds the cover_confirm_tips layout's RelativeLayout and its stroke text view, and creates that
 * binding by inflating the layout or by binding an existing view tree. Calls without a component
 * argument resolve DataBindingUtil.getDefaultComponent() and delegate to the component-taking
 * overloads. As a result, bind and both inflate overloads all end in ViewDataBinding with the
 * cover_confirm_tips id.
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

import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/cover_confirm_tips</code>.</p>
 */
public abstract class CoverConfirmTipsBinding extends ViewDataBinding {

  // fields
  @NonNull public final RelativeLayout rlFloating;

  @NonNull public final com.elrovio.comic.widget.StrokeTextView tvFloating;

  protected CoverConfirmTipsBinding(Object bindingComponent, View root, int localFieldCount,
                                    RelativeLayout rlFloating, com.elrovio.comic.widget.StrokeTextView tvFloating) {
    // super registers the root with the binding base. rlFloating and tvFloating are final, so this
    // constructor is the only place they can be set.
    super(bindingComponent, root, localFieldCount);
    this.rlFloating = rlFloating;
    this.tvFloating = tvFloating;
  }

  @Deprecated
  public static CoverConfirmTipsBinding fromViewWithComponent(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
    // This is the route for a tree inflated elsewhere, for example through setContentView. The
    // view passed in must be the root of a cover_confirm_tips layout for the lookup and cast to
    // succeed.
    return (CoverConfirmTipsBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.cover_confirm_tips);
  }

  @NonNull
  public static CoverConfirmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverConfirmTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call. A component installed later through
    // DataBindingUtil.setDefaultComponent therefore applies to bindings created after that point.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverConfirmTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the binding's getRoot() is still the inflated layout root, not
    // the parent passed in.
    return (CoverConfirmTipsBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_confirm_tips, root, attachToRoot, bindingComponent);
  }

  public static CoverConfirmTipsBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverConfirmTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
    // Same inflation as the four-argument overload with no parent and no attachment;
    // inflate(inflater) ends up here.
    return (CoverConfirmTipsBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_confirm_tips, null, false, bindingComponent);
  }
}
