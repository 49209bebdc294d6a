/*
 * Binds a four-slot canvas layout. The canvas container is located by id, and the root
 * RelativeLayout, a FrameLayout and a pro view are located by layout tags. An activity can be set
 * through variable id 1, but it is only stored. The constructor's invalidateAll sets dirty bit
 * 0x2. The next executeBindings sees that bit, reads the page margin and applies it as elevation
 * to rootFrame and proView. Only another invalidateAll repeats that step, because setActivity
 * neither sets a dirty bit nor requests a rebind.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

public class StudioCanvasBinding extends ActivityCustomStickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    com.res.ANRTrace.e(14694);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResID.canvas_container, 3);
    com.res.ANRTrace.a(14694);
  }
    // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public StudioCanvasBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 3 is the only id-mapped view. Slots 0 to 2 must come from layout tags, so the size
    // passed here must stay 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StudioCanvasBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elrovio.studio.StudioCanvasContainer) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (com.elrovio.widget.ProView) bindings[2]
        );
    // Each tag-located view has its layout tag cleared after mapping. The id-mapped canvas
    // container keeps its tag as it is.
    this.rootFrame.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.proView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    com.res.ANRTrace.e(14688);
    synchronized(this) {
        // Bit 0x2 is the one executeBindings tests. Setting only this bit makes the elevation step
        // run on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
    com.res.ANRTrace.a(14688);
  }

  @Override
  public boolean hasPendingBindings() {
    com.res.ANRTrace.e(14689);
    synchronized(this) {
        if (mDirtyFlags != 0) {
            com.res.ANRTrace.a(14689);
            return true;
        }
    }
    com.res.ANRTrace.a(14689);
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    com.res.ANRTrace.e(14690);
    boolean variableSet = true;
        // Id 1 is cast to FragmentActivity, so any other type throws ClassCastException, while
        // null is stored as null. Every other id is rejected with false.
        if (1 == variableId) {
            setActivity((androidx.fragment.app.FragmentActivity) variable);
        }
        else {
            variableSet = false;
        }
    com.res.ANRTrace.a(14690);
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable androidx.fragment.app.FragmentActivity Activity) {
    com.res.ANRTrace.e(14691);
    // Only the field is written. Nothing is marked dirty and no rebind is requested, so
    // executeBindings does not run because of this call.
    this.mActivity = Activity;
    com.res.ANRTrace.a(14691);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    com.res.ANRTrace.e(14692);
    com.res.ANRTrace.a(14692);
    return false;
  }

  @Override
  protected void executeBindings() {
    com.res.ANRTrace.e(14693);
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int CastMath2 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxRootGetDimensionPixelSize0 = false;
    // The flag is true whenever bit 0x2 was set in the snapshot, for example right after the
    // constructor's invalidateAll.
    androidxDatabindingViewDataBindingSafeUnboxRootGetDimensionPixelSize0 = (dirtyFlags & 0x2L) != 0;
    if (androidxDatabindingViewDataBindingSafeUnboxRootGetDimensionPixelSize0) {
        // The margin is read once per pass, and the same value goes to both views. When the flag
        // is false, the value stays 0 and neither view is touched.
        CastMath2 = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
    }
    if(androidxDatabindingViewDataBindingSafeUnboxRootGetDimensionPixelSize0) {
            app.toast.ViewBindingAdapters.setElevation(this.rootFrame, CastMath2);
            app.toast.ViewBindingAdapters.setElevation(this.proView, CastMath2);
    }
    com.res.ANRTrace.a(14693);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
