/*
 * Binds a two-view card layout. The CardView root fills slot 0 through its layout tag, and the
 * video component located by id fills slot 1. Both go to the superclass. The layout has no
 * variables, so the only state is the dirty flag: invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports whether any bit is set, and executeBindings just resets the
 * flag to zero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

public class VideoPlayBinding extends CardVideoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    com.res.ANRTrace.e(32109);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResID.video_component, 1);
    com.res.ANRTrace.a(32109);
  }

  public VideoPlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has two slots. Slot 1 comes from the id map and slot 0 from the root's layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private VideoPlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.elrovio.widget.VideoPlayComponent) bindings[1]
        );
    // The layout tag has served mapBindings, so it is cleared before setRootTag registers this
    // binding on the root.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    com.res.ANRTrace.e(32104);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    com.res.ANRTrace.a(32104);
  }

  @Override
  public boolean hasPendingBindings() {
    com.res.ANRTrace.e(32105);
    synchronized(this) {
        if (mDirtyFlags != 0) {
            com.res.ANRTrace.a(32105);
            return true;
        }
    }
    com.res.ANRTrace.a(32105);
    return false;
  }

  /**
   * With no variables in the layout, any id is accepted, nothing is stored and true is returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    com.res.ANRTrace.e(32106);
    boolean variableSet = true;
    com.res.ANRTrace.a(32106);
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    com.res.ANRTrace.e(32107);
    com.res.ANRTrace.a(32107);
    return false;
  }

  @Override
  protected void executeBindings() {
    com.res.ANRTrace.e(32108);
    synchronized(this) {
        // No expressions exist, so clearing the flag is all a pass does. It makes
        // hasPendingBindings report false afterwards.
        mDirtyFlags = 0;
    }
    com.res.ANRTrace.a(32108);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
