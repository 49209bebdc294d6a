/*
 * Binds a layout with a root FrameLayout to the ComponentPaintEraserBinding fields and draws one
 * shape background on it. mapBindings fills a five-slot array. Slot 0 is the root, slots 2 to 4
 * come from the id map, and slot 1 is vBg, which has no id entry. The constructor casts the slots,
 * clears tags and calls invalidateAll, which sets dirty bit 0x1. The next executeBindings sees
 * that bit and applies the background to vBg. The flag is only touched under this object's lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class PaintSelectBinding extends ComponentPaintEraserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    ANRTrace.e(26491);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // No id maps to slot 1; vBg fills that slot without an id entry.
    sViewsWithIds.put(ResID.ifv_paint, 2);
    sViewsWithIds.put(ResID.ifv_eraser, 3);
    sViewsWithIds.put(ResID.paintComponent, 4);
    ANRTrace.a(26491);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public PaintSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers slots 0 to 4: the root, vBg and the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PaintSelectBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. bindings[3]
    // (ResID.ifv_eraser) comes before bindings[2] (ResID.ifv_paint). Both are IconFrontView, so
    // swapping them would pass the casts silently with the views exchanged.
    super(bindingComponent, root, 0
        , (com.elrovio.widget.IconFrontView) bindings[3]
        , (com.elrovio.widget.IconFrontView) bindings[2]
        , (com.elrovio.studio.component.PaintSelectComponent) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // vBg's tag is cleared like the root's, since it is the view that executeBindings writes to.
    this.vBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    try {
      ANRTrace.e(26486);
      synchronized(this) {
              dirtyFlags = 0x1L;
          }
          requestRebind();
      } finally {
        ANRTrace.a(26486);
      }
  }

  @Override
  public boolean hasPendingBindings() {
    try {
      ANRTrace.e(26487);
      synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
          }
          return false;
      } finally {
        ANRTrace.a(26487);
      }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    try {
      ANRTrace.e(26488);
      boolean variableSet = true;
          return variableSet;
      } finally {
        ANRTrace.a(26488);
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    try {
      ANRTrace.e(26489);
      return false;
      } finally {
        ANRTrace.a(26489);
      }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    try {
      ANRTrace.e(26490);
      long dirtyFlags = 0;
      // Copying and zeroing the flags in one locked step means an invalidateAll that runs after
      // the copy leaves a fresh bit for the next pass instead of being wiped.
      synchronized(this) {
              dirtyFlags = this.dirtyFlags;
              this.dirtyFlags = 0;
          }
          // Bit 0x1 is set by invalidateAll and by the field's all-ones start value. So the
          // background is applied on the first pass and after each later invalidateAll, while a
          // pass that copies 0 skips it.
          if ((dirtyFlags & 0x1L) != 0) {
                  // rounded panel background, 25f corner radius
                  ViewBindingAdapters.setShapeBackground(this.vBg, 0, getColorFromResource(vBg, ResCOLOR.color_f5f5f5), 0f, 0, 25f, 0f, 0f, 0f, 0f);
              }
      } finally {
        ANRTrace.a(26490);
      }
  }
}
