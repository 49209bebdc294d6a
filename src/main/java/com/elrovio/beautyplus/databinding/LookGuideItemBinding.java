/*
 * Binds the item_look_guide layout, whose only field is a single ImageView held as final. Static
 * methods either inflate the layout or wrap an inflated view through bindView. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated component
 * overloads, which call ViewDataBinding with this layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class LookGuideItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Hands the component, root and field count to ViewDataBinding before storing the image view.
   */
  protected LookGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static LookGuideItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookGuideItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; in that case attachToParent has no effect and the root is returned
    // detached.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LookGuideItemBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LookGuideItemBinding>inflateInternal(inflater, ResLAYOUT.item_look_guide, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LookGuideItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
    // Fixes parent to null and attach to false, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<LookGuideItemBinding>inflateInternal(inflater, ResLAYOUT.item_look_guide, null, false, component);
  }

  public static LookGuideItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookGuideItemBinding bindViewWithComponent(@NonNull View view,
                                                           @Nullable Object component) {
    // bind works on the given view with the item_look_guide id; the cast throws ClassCastException
    // if the result is another binding type.
    return (LookGuideItemBinding)bind(component, view, ResLAYOUT.item_look_guide);
  }
}
