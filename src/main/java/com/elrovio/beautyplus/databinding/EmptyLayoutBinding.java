/*
 * Binds a layout that holds only its RelativeLayout root. mapBindings fills a one-slot array, and
 * because no id table or includes are given, only slot 0, the root, is filled. The constructor
 * clears the root's tag, attaches the binding to the root, and calls invalidateAll. That sets the
 * dirty bit and requests a rebind. executeBindings only resets the flags and touches no view, so
 * the dirty state matters only to hasPendingBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class EmptyLayoutBinding extends EmptyLayoutBindingBase {
  
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable private static final SparseIntArray sViewsWithIds;
  
  @androidx.annotation.NonNull private final RelativeLayout mRoot;
  
  /**
   * Set to -1 by the field initializer, so every bit is set until invalidateAll narrows it to 0x1
   * and executeBindings zeroes it.
   */
  private long mDirtyFlags = -1;
  
  static {
    ANRTrace.e(37822);
    sIncludes = null;
    sViewsWithIds = null;
    ANRTrace.a(37822);
  }

  public EmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private EmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
      
      super(bindingComponent, root, 0
          );
      this.mRoot = (RelativeLayout) bindings[0];
      this.mRoot.setTag(null);
      setRootTag(root);
      
      
      
      
      invalidateAll();
      
  }
  
  @Override
  public void invalidateAll() {
    ANRTrace.e(37817);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    ANRTrace.a(37817);
  }
  
  @Override
  public boolean hasPendingBindings() {
    ANRTrace.e(37818);
    try {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } finally {
      ANRTrace.a(37818);
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    ANRTrace.e(37819);
    try {
        // No variable is stored; any id and value are accepted and true is returned.
        return true;
    } finally {
      ANRTrace.a(37819);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ANRTrace.e(37820);
    try {
        return false;
    } finally {
      ANRTrace.a(37820);
    }
  }

  @Override
  protected void executeBindings() {
    ANRTrace.e(37821);
    try {
        synchronized(this) {
            // Nothing needs to be applied to the views, so the pass just marks the binding as
            // clean under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    } finally {
      ANRTrace.a(37821);
    }
  }
}
