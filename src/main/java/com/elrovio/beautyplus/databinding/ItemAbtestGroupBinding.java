/*
 * Binds the item_abtest_group layout, holding its divider, title, description and group container
 * views, and one bindable variable of type ABTestItem. Callers create it through bind, which wraps
 * an inflated view, or inflate, which builds it from the layout. All of these end in
 * ViewDataBinding with ResLAYOUT.item_abtest_group. The ABTestItem is read through getAbTestGroup
 * and written only through the abstract setAbTestGroup, which the concrete subclass implements.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.setting.abtest.ABTestItem;
import com.res.provider.ResLAYOUT;

public abstract class ItemAbtestGroupBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout itemGroup;

  /**
   * Null by Java default until the subclass's setter assigns it, so getAbTestGroup may return null
   * on a fresh binding.
   */
  @Bindable
  protected ABTestItem mAbTestGroup;

  protected ItemAbtestGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title, TextView description, RelativeLayout itemGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
    this.description = description;
    this.itemGroup = itemGroup;
  }

  public static ItemAbtestGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAbtestGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_abtest_group; a binding of any other class
    // throws ClassCastException.
    return (ItemAbtestGroupBinding)bind(component, view, ResLAYOUT.item_abtest_group);
  }

  @NonNull
  public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAbtestGroupBinding)inflateInternal(layoutInflater, ResLAYOUT.item_abtest_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the row view must be added to its container by the
    // caller.
    return (ItemAbtestGroupBinding)inflateInternal(layoutInflater, ResLAYOUT.item_abtest_group, null, false, component);
  }

  @Nullable
  public ABTestItem getAbTestGroup() {
    return mAbTestGroup;
  }

  /**
   * Abstract; the concrete binding defines how the item is stored, and getAbTestGroup reflects it
   * only if that implementation writes mAbTestGroup.
   */
  public abstract void setAbTestGroup(@Nullable ABTestItem abTestGroup);
}
