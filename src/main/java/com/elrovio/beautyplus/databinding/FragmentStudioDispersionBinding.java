/*
 * Holds the views of the fragment_studio_dispersion layout plus one bindable variable, mFragment
 * of type Fragment. The constructor sets the views once. The variable is read through getFragment
 * and written through setFragment, which is abstract here, so a concrete subclass decides how a
 * new value is stored. The factory methods work as in the sibling bindings: the default-component
 * overloads delegate to bind or inflateInternal with the fragment_studio_dispersion id and cast
 * the result.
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

import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * 色散
 */
public abstract class FragmentStudioDispersionBinding extends ViewDataBinding {
  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PreviewComponent preview;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final View vBg;

  @NonNull
  public final View shadowView;

  @NonNull
  public final XSeekBubbleView seekBubble;

  @Bindable
  protected Fragment mFragment;

  @NonNull
  public final View vMask;

  /**
   * The parameter dividerView is stored in vBg. The constructor also assigns seekBar, which is
   * declared further down; a final field must be assigned exactly once in every constructor
   * wherever it is declared.
   */
  protected FragmentStudioDispersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContrastComponent contrastComponent, FrameLayout frameLayout,
      PreviewComponent previewComponent, RatioRelativeLayout ratioLayout, View dividerView,
      View shadowView, XSeekBubbleView seekBubble, XSeekBar seekBar, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMask = vMask;
    this.contrast = contrastComponent;
    this.frameLayout = frameLayout;
    this.preview = previewComponent;
    this.ratioLayout = ratioLayout;
    this.vBg = dividerView;
    this.shadowView = shadowView;
    this.seekBubble = seekBubble;
    this.seekBar = seekBar;
  }

  /**
   * Has no body here; a subclass provides it, and this class offers no other setter for mFragment.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    // Returns the current field value directly, with no copy and no default when nothing has been
    // set.
    return mFragment;
  }

  /**
   * Declared after the methods but still filled by the constructor from its seekBar argument.
   */
  @NonNull
  public final XSeekBar seekBar;

  public static FragmentStudioDispersionBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioDispersionBinding bindView(@NonNull View root, @Nullable Object component) {
    return (FragmentStudioDispersionBinding)bind(component, root, ResLAYOUT.fragment_studio_dispersion);
  }

  @NonNull
  public static FragmentStudioDispersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudioDispersionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioDispersionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStudioDispersionBinding)inflateInternal(inflater, ResLAYOUT.fragment_studio_dispersion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStudioDispersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentStudioDispersionBinding)inflateInternal(inflater, ResLAYOUT.fragment_studio_dispersion, null, false, component);
  }
}
