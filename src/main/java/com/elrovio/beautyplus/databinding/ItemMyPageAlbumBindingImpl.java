/*
 * Binds an album item. mapBindings fills eight slots: the root by its binding tag and seven child
 * views by id. The private constructor hands all of them to the superclass, the root among them.
 * No variables, observable fields or expressions exist, so mDirtyFlags only marks a pending pass:
 * invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings clears it. The ANRTrace
 * call that opens each method is closed in a finally block, so the pair matches on every return.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for an album item whose root is itself a superclass field, so no separate root field is
 * kept.
 */
public class ItemMyPageAlbumBindingImpl extends ItemMyPageAlbumBinding {
  
  /**
   * Null, because no included layouts exist.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Id-to-slot map that mapBindings uses for every child view.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  
  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1;
  
  static {
    ANRTrace.e(33022);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 map by id; slot 0 is the root passed to mapBindings.
    sViewsWithIds.put(ResID.iv_thumb, 1);
    sViewsWithIds.put(ResID.iv_mask_bg, 2);
    sViewsWithIds.put(ResID.cb_select, 3);
    sViewsWithIds.put(ResID.iv_imported, 4);
    sViewsWithIds.put(ResID.tv_effect, 5);
    sViewsWithIds.put(ResID.iv_preview, 6);
    sViewsWithIds.put(ResID.iv_gif, 7);
    ANRTrace.a(33022);
  }

  /**
   * Public entry point. One tree walk collects every view that the private constructor unpacks.
   */
  public ItemMyPageAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    
    // The count of 8 covers slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMyPageAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
      
      // Arguments are in superclass field order; bindings[0], the root, fills squareView.
      super(bindingComponent, root, 0
          , (android.widget.CheckBox) bindings[3]
          , (android.widget.ImageView) bindings[7]
          , (android.widget.ImageView) bindings[4]
          , (com.elrovio.widget.LoadingView) bindings[2]
          , (android.widget.ImageView) bindings[6]
          , (android.widget.ImageView) bindings[1]
          , (com.elrovio.widget.SquareView) bindings[0]
          , (android.widget.TextView) bindings[5]
          );
      ((android.widget.RelativeLayout) this.squareView).setTag(null);
      // Tags the root so the binding can later be found again from that view.
      setRootTag(root);
      
      
      
      
      // Starts dirty so hasPendingBindings is true until the first execute.
      invalidateAll();
      
  }
  
  /**
   * Sets the flag before requesting the rebind so the scheduled pass finds it. The lock guards the
   * 64-bit write.
   */
  @Override
  public void invalidateAll() {
    ANRTrace.e(33017);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    ANRTrace.a(33017);
  }
  
  /**
   * Reports true while bit 0x1 is set, that is, from construction or invalidateAll until the next
   * executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    ANRTrace.e(33018);
    try {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } finally {
      ANRTrace.a(33018);
    }
  }

  /**
   * The layout has no variables, so any id is accepted and the value is dropped.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    ANRTrace.e(33019);
    try {
        return true;
    } finally {
      ANRTrace.a(33019);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ANRTrace.e(33020);
    try {
        return false;
    } finally {
      ANRTrace.a(33020);
    }
  }

  @Override
  protected void executeBindings() {
    ANRTrace.e(33021);
    try {
        synchronized(this) {
            // No expressions exist, so executing only clears the dirty flag.
            mDirtyFlags = 0;
        }
    } finally {
      ANRTrace.a(33021);
    }
  }
}
