/*
 * Binds a layout with a root FrameLayout to the ActivityFormulaShopBinding fields, finding five
 * child views by id and handing them to the parent constructor. The public constructor has
 * mapBindings fill a six-slot array, and the private one casts the slots and resets tags.
 * invalidateAll then marks the binding dirty. A long dirty flag, read and written under this
 * object's lock, links invalidateAll, hasPendingBindings and executeBindings. No variable or
 * observed field is bound, so a rebind only clears that flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class DetailContainerBinding extends ActivityFormulaShopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    ANRTrace.e(36138);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the mapBindings array. Slot 0 is kept for the root,
    // so the ids take slots 1 to 5.
    sViewsWithIds.put(ResID.xtb, 1);
    sViewsWithIds.put(ResID.mask, 2);
    sViewsWithIds.put(ResID.rv_group, 3);
    sViewsWithIds.put(ResID.vp, 4);
    sViewsWithIds.put(ResID.detailContainer, 5);
    ANRTrace.a(36138);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public DetailContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 covers slots 0 to 5: the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DetailContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. bindings[5], the
    // view with ResID.detailContainer, goes first as a FrameLayout, and bindings[1] (ResID.xtb)
    // goes last as the XTitleBar.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (com.elrovio.widget.mask.MaskContainer) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.elrovio.widget.title.XTitleBar) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from that
    // view later.
    setRootTag(root);
    // Runs after every field is set, because it requests a rebind. The dirty flag, which starts as
    // all ones, is narrowed to exactly 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    try {
      ANRTrace.e(36133);
      synchronized(this) {
              dirtyFlags = 0x1L;
          }
          requestRebind();
      } finally {
        ANRTrace.a(36133);
      }
  }

  @Override
  public boolean hasPendingBindings() {
    try {
      ANRTrace.e(36134);
      synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
          }
          return false;
      } finally {
        ANRTrace.a(36134);
      }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    try {
      ANRTrace.e(36135);
      boolean variableSet = true;
          return variableSet;
      } finally {
        ANRTrace.a(36135);
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    try {
      ANRTrace.e(36136);
      return false;
      } finally {
        ANRTrace.a(36136);
      }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    try {
      ANRTrace.e(36137);
      // Nothing is bound, so a pass only resets the flag to 0. After that, hasPendingBindings
      // returns false until the next invalidateAll.
      synchronized(this) {
              this.dirtyFlags = 0;
          }
      } finally {
        ANRTrace.a(36137);
      }
  }
}
