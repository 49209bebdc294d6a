/*
 * Binds the image style fragment layout. Nine views found by id fill slots 1 to 9 and go to the
 * superclass in slot order, while the FrameLayout root at slot 0 is kept here. The fragment
 * variable is accepted through setVariable or setFragment and stored, but no pass reads it.
 * executeBindings therefore only clears the dirty flag that invalidateAll sets.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.res.provider.ResID;

/**
 * Binds fragment_image_style: the root at slot 0 and each view by its id. Its one variable, the fragment,
 * is read by no expression, so there is nothing to bind beyond the views.
 */
public class FragmentImageStyleBindingImpl extends FragmentImageStyleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each of slots 1 to 9 comes from one id. The count of 10 in the constructor is one above the
    // highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResID.bubble, 1);
    sViewsWithIds.put(ResID.bubble_progress, 2);
    sViewsWithIds.put(ResID.confirm_cancel, 3);
    sViewsWithIds.put(ResID.disable_panel_prompt, 4);
    sViewsWithIds.put(ResID.divider, 5);
    sViewsWithIds.put(ResID.root_layout, 6);
    sViewsWithIds.put(ResID.line_select, 7);
    sViewsWithIds.put(ResID.style_page_container, 8);
    sViewsWithIds.put(ResID.tab_bar, 9);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All ones until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentImageStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentImageStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in slot order 1 to 9. A layout change that alters a view's type at any slot makes
    // construction throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.elrovio.widget.LineSelectView) bindings[7]
        , (com.elrovio.camera.montage.CustomViewPager) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns from inside the lock, reading the flag once. There are no child bindings to check.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 5 is the binding variable id of the fragment
    if (5 == variableId) {
      setFragment((Fragment) variable);
      return true;
    }
    // Any other id is rejected with false, which tells the caller this binding has no such
    // variable.
    return false;
  }

  @Override
  public void setFragment(@Nullable Fragment fragment) {
    // No expression of the layout reads the fragment, so it is only kept.
    this.mFragment = fragment;
  }

  /**
   * Always false: no observable fields were registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing depends on data or on mFragment, so a pass only marks the binding clean.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
