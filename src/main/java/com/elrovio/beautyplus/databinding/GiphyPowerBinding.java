/*
 * Binds a layout with a RelativeLayout root and one ImageView. The static id table maps that
 * ImageView's id to slot 1 of the two-slot array that mapBindings fills. Slot 0 holds the root,
 * and the constructor passes slot 1 to the base class. The constructor then attaches the binding
 * to the root and calls invalidateAll, which sets the one dirty bit and requests a rebind.
 * executeBindings only clears that bit and changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class GiphyPowerBinding extends ItemArSearchGiphyTitleBinding {
  
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable private static final SparseIntArray sViewsWithIds;
  
  @androidx.annotation.NonNull private final RelativeLayout mRoot;
  
  /**
   * Initialized to -1, so all bits stay set until the constructor's invalidateAll replaces the
   * value with 0x1.
   */
  private long mDirtyFlags = -1;
  
  static {
    ANRTrace.e(15498);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot number here must match the index the constructor reads, bindings[1], or the base
    // class would receive the wrong view.
    sViewsWithIds.put(ResID.iv_giphy_power, 1);
    ANRTrace.a(15498);
  }

  public GiphyPowerBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GiphyPowerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
      
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[1]
          );
      this.mRoot = (RelativeLayout) bindings[0];
      this.mRoot.setTag(null);
      setRootTag(root);
      
      
      
      
      invalidateAll();
      
  }
  
  @Override
  public void invalidateAll() {
    ANRTrace.e(15493);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    ANRTrace.a(15493);
  }
  
  @Override
  public boolean hasPendingBindings() {
    ANRTrace.e(15494);
    try {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } finally {
      ANRTrace.a(15494);
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    ANRTrace.e(15495);
    try {
        // Accepts any variable id without storing the value, since the layout declares none.
        return true;
    } finally {
      ANRTrace.a(15495);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ANRTrace.e(15496);
    try {
        return false;
    } finally {
      ANRTrace.a(15496);
    }
  }

  @Override
  protected void executeBindings() {
    ANRTrace.e(15497);
    try {
        synchronized(this) {
            // Clearing the flags is all this pass does, so hasPendingBindings returns false after
            // it.
            mDirtyFlags = 0;
        }
    } finally {
      ANRTrace.a(15497);
    }
  }
}
