/*
 * Collects the views of the fragment_sticker_manager layout. One of them, managerPromptLayout, is
 * itself a LayoutManagerPromptBinding rather than a View, so its inner views are reached through
 * that object's own fields. Creation works as in the other binding classes of this package: the
 * overloads without a component argument look up DataBindingUtil's default component, then
 * delegate to overloads that call bind or inflateInternal with fragment_sticker_manager and cast
 * the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * 贴纸管理
 */
public abstract class FragmentStickerManagerBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final View barrier;

  @NonNull
  public final View bottomView;

  /**
   * A nested binding, not a View; callers reach its views through its fields, and it is held for
   * the life of this binding.
   */
  @NonNull
  public final LayoutManagerPromptBinding managerPromptLayout;

  @NonNull
  public final RecyclerView stickerGroupRv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View emptyView;

  /**
   * barrier, bottomView and emptyView are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  protected FragmentStickerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView iconView, View barrier, View bottomView, LayoutManagerPromptBinding managerPromptLayout,
      RecyclerView stickerGroupRv, TextView titleText, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.barrier = barrier;
    this.bottomView = bottomView;
    this.managerPromptLayout = managerPromptLayout;
    this.stickerGroupRv = stickerGroupRv;
    this.titleText = titleText;
    this.emptyView = emptyView;
  }

  public static FragmentStickerManagerBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerManagerBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast requires the binding made for fragment_sticker_manager to be of this class, or a
    // ClassCastException is thrown.
    return (FragmentStickerManagerBinding)bind(component, root, ResLAYOUT.fragment_sticker_manager);
  }

  @NonNull
  public static FragmentStickerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStickerManagerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStickerManagerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStickerManagerBinding)inflateInternal(inflater, ResLAYOUT.fragment_sticker_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStickerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (FragmentStickerManagerBinding)inflateInternal(inflater, ResLAYOUT.fragment_sticker_manager, null, false, component);
  }
}
