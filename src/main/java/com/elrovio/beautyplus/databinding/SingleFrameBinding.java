/*
 * Binds a layout made of one FrameLayout, which is both the root and the
 * CoverCameraFilterManageBinding field filterContainer. With no id map, mapBindings fills a
 * one-slot array holding only the root. The constructor passes that slot up, clears its tag,
 * attaches the binding to the root and invalidates. The dirty flag then only moves between 0x1 and
 * 0 under this object's lock, since no variable or field is bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class SingleFrameBinding extends CoverCameraFilterManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    ANRTrace.e(26790);
    sIncludes = null;
    // A null id map is enough, because the single slot holds the root, which needs no id entry.
    sViewsWithIds = null;
    ANRTrace.a(26790);
  }

  public SingleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 is just slot 0, the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SingleFrameBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // The root is reached through the parent's filterContainer field, as this class keeps no
    // separate rootLayout field.
    this.filterContainer.setTag(null);
    setRootTag(root);
    // Narrows the all-ones starting flag to 0x1 and requests a rebind. That pass only resets the
    // flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    try {
      ANRTrace.e(26785);
      synchronized(this) {
              dirtyFlags = 0x1L;
          }
          requestRebind();
      } finally {
        ANRTrace.a(26785);
      }
  }

  @Override
  public boolean hasPendingBindings() {
    try {
      ANRTrace.e(26786);
      synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
          }
          return false;
      } finally {
        ANRTrace.a(26786);
      }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    try {
      ANRTrace.e(26787);
      boolean variableSet = true;
          return variableSet;
      } finally {
        ANRTrace.a(26787);
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    try {
      ANRTrace.e(26788);
      return false;
      } finally {
        ANRTrace.a(26788);
      }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    try {
      ANRTrace.e(26789);
      synchronized(this) {
              this.dirtyFlags = 0;
          }
      } finally {
        ANRTrace.a(26789);
      }
  }
}
