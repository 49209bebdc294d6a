/*
 * Binds the doodle pager fragment, which embeds two child bindings and a RecyclerView. The static
 * block describes the includes and the id map. Construction fills four slots, registers both
 * children as contained bindings and invalidates. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on emptyDoodleCollect
 * and promptView, so the children follow the parent through each of these calls.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

/**
 * Binds fragment_doodle_pager: the root at slot 0, the two included layouts (the empty collection
 * hint at slot 1, the collect prompt at slot 2) and the doodle grid by its id. The layout declares
 * no variables; the included bindings are rebound with this one.
 */
public class FragmentDoodlePagerBindingImpl extends FragmentDoodlePagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for the four binding slots. setIncludes places the two child layouts inside the view
    // at slot 0 and puts them in slots 1 and 2, matching each by tag name and layout resource in
    // the same array order.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0
        , new String[]{"doodle_empty_layout", "collect_prompt_layout"}
        , new int[]{1, 2}
        , new int[]{ResLAYOUT.doodle_empty_layout, ResLAYOUT.collect_prompt_layout});
    sViewsWithIds = new SparseIntArray();
    // The grid is the only view found by id. A new id here needs a slot above 3 and a larger count
    // in the constructor.
    sViewsWithIds.put(ResID.rv, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDoodlePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDoodlePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DoodleEmptyLayoutBinding) bindings[1]
        , (CollectPromptLayoutBinding) bindings[2]
        , (RecyclerView) bindings[3]
        );
    // Links each child to this binding so that its rebinds are driven from the parent. Both
    // children must already be filled by mapBindings from the includes.
    setContainedBinding(this.emptyDoodleCollect);
    setContainedBinding(this.promptView);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The children are invalidated too, so a full rebind of the parent also redoes every child
    // binding.
    emptyDoodleCollect.invalidateAll();
    promptView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when the parent is clean. A pending child still counts, and the || stops at the
    // first one found.
    return emptyDoodleCollect.hasPendingBindings() || promptView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Passes the owner on so the children observe the same lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyDoodleCollect.setLifecycleOwner(lifecycleOwner);
    promptView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, because the layout has no expressions of its own. The pass exists to
    // run the children's pending bindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(emptyDoodleCollect);
    executeBindingsOn(promptView);
  }
}
