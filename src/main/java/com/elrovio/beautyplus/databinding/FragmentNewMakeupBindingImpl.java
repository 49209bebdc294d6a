/*
 * Holds the views of a makeup screen for the superclass and runs a binding pass that does no view
 * work, since no expression reads any value. The constructor maps the view tree into thirteen
 * slots, casts slots 1 to 12 into the superclass fields, clears the root tag and queues a first
 * pass. executeBindings then only clears the dirty flag, which is what makes hasPendingBindings
 * return false.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

/**
 * Binds fragment_new_makeup: the root at slot 0 and each view by its id. The layout declares no variables,
 * so there is nothing to bind beyond the views.
 */
public class FragmentNewMakeupBindingImpl extends FragmentNewMakeupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot whose cast in the private constructor must match that view's type.
    // Slot 0 is kept for the root, so the numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResID.fl_makeup_reset, 1);
    sViewsWithIds.put(ResID.fl_makeup_shrink, 2);
    sViewsWithIds.put(ResID.right_container, 3);
    sViewsWithIds.put(ResID.left_icon, 4);
    sViewsWithIds.put(ResID.right_icon, 5);
    sViewsWithIds.put(ResID.footer, 6);
    sViewsWithIds.put(ResID.rv_title, 7);
    sViewsWithIds.put(ResID.rv_makeup, 8);
    sViewsWithIds.put(ResID.subtitle, 9);
    sViewsWithIds.put(ResID.name_text, 10);
    sViewsWithIds.put(ResID.counter, 11);
    sViewsWithIds.put(ResID.vp, 12);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports pending work even before the
   * constructor's invalidateAll lowers the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNewMakeupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots cover the root at 0 plus the ids up to 12, so adding an id means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentNewMakeupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.elrovio.widget.IconFrontView) bindings[4]
        , (com.elrovio.widget.IconFrontView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.elrovio.widget.AutoFitTextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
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
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id, ignores the value and returns true, because nothing here is bound to a
    // variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions, the pass only resets the flag, and that reset is what ends the
      // pending state reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
