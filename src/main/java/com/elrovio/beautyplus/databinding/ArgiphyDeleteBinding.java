/*
 * Builds a binding for a two-view layout. The root FrameLayout fills slot 0 from its layout tag,
 * and the image view found by id fills slot 1, which goes to the superclass. The layout has no
 * variables or expressions. So the rebind cycle only clears the dirty flag: the constructor calls
 * invalidateAll, which sets a bit and requests a rebind, and executeBindings later sets the flag
 * back to zero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

public class ArgiphyDeleteBinding extends CoverArGiphyDeleteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    com.res.ANRTrace.e(27120);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResID.iv_argiphy_delete, 1);
    com.res.ANRTrace.a(27120);
  }
    // views
  @NonNull
  private final android.widget.FrameLayout layoutRoot;

  public ArgiphyDeleteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an array of two slots. Slot 1 comes from the id map and
    // slot 0 from the root's layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ArgiphyDeleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elrovio.widget.PressImageView) bindings[1]
        );
    this.layoutRoot = (android.widget.FrameLayout) bindings[0];
    // The layout tag was only needed so mapBindings could find slot 0, so it is cleared once the
    // slot is filled.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    com.res.ANRTrace.e(27115);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    com.res.ANRTrace.a(27115);
  }

  @Override
  public boolean hasPendingBindings() {
    com.res.ANRTrace.e(27116);
    synchronized(this) {
        if (mDirtyFlags != 0) {
            com.res.ANRTrace.a(27116);
            return true;
        }
    }
    com.res.ANRTrace.a(27116);
    return false;
  }

  /**
   * The layout declares no variables, so this accepts any id, stores nothing and reports true.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    com.res.ANRTrace.e(27117);
    boolean variableSet = true;
    com.res.ANRTrace.a(27117);
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    com.res.ANRTrace.e(27118);
    com.res.ANRTrace.a(27118);
    return false;
  }

  @Override
  protected void executeBindings() {
    com.res.ANRTrace.e(27119);
    synchronized(this) {
        mDirtyFlags = 0;
    }
    com.res.ANRTrace.a(27119);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
