/*
 * Builds the home layout binding from a 23-slot array and applies one fixed background to the
 * loading view. The constructor maps the views and passes them to the superclass. It then clears
 * the layout tags on the two views found by tag, registers itself on the root and calls
 * invalidateAll. That sets dirty bit 0x1 and requests a rebind. executeBindings then takes the
 * flags, clears them under the lock, and while bit 0x1 is set gives loadingView a shape background
 * built from the red color resource. There are no variables or observable fields, so only
 * invalidateAll can make that step run again.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

/**
 * Concrete binding for the home screen; 23 slots, with 2 to 22 located by id and 0, 1 from layout
 * tags.
 */
public class HomeBinding extends ActivityNewHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    com.res.ANRTrace.e(764);
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must stay unique and below 23, the size given to mapBindings.
    sViewsWithIds.put(ResID.srl_root, 2);
    sViewsWithIds.put(ResID.rv_content, 3);
    sViewsWithIds.put(ResID.title_bar, 4);
    sViewsWithIds.put(ResID.vClickBarrier, 5);
    sViewsWithIds.put(ResID.vTopMask, 6);
    sViewsWithIds.put(ResID.beauty_logo, 7);
    sViewsWithIds.put(ResID.iv_home_logo_beta, 8);
    sViewsWithIds.put(ResID.ivSetting, 9);
    sViewsWithIds.put(ResID.bottom_bar, 10);
    sViewsWithIds.put(ResID.bottom_bar_bg, 11);
    sViewsWithIds.put(ResID.line, 12);
    sViewsWithIds.put(ResID.go_camera, 13);
    sViewsWithIds.put(ResID.go_album_container, 14);
    sViewsWithIds.put(ResID.go_album, 15);
    sViewsWithIds.put(ResID.tv_go_album, 16);
    sViewsWithIds.put(ResID.go_mini_container, 17);
    sViewsWithIds.put(ResID.go_mini, 18);
    sViewsWithIds.put(ResID.tv_go_mini, 19);
    sViewsWithIds.put(ResID.miniapp_red_point, 20);
    sViewsWithIds.put(ResID.rrl_adsort, 21);
    sViewsWithIds.put(ResID.v_setting_red, 22);
    com.res.ANRTrace.a(764);
  }

  public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A slot whose view is not found stays null, and the casts below pass that null through
    // unchanged.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order. Slot 7 comes first, and
    // slot 0, the root, is the thirteenth argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[11]
        , (com.elrovio.widget.PressImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (com.elrovio.widget.PressImageView) bindings[13]
        , (com.elrovio.widget.PressImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (com.elrovio.widget.IconFrontView) bindings[9]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[20]
        , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
        , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[21]
        , (com.elrovio.home.OutterRecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[16]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[19]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[22]
        );
    // Only the two views located through layout tags carry a tag to clear. The views mapped by id
    // are left as they are.
    this.rlRoot.setTag(null);
    this.loadingView.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, so every view reference is already assigned before any rebind can
    // reach loadingView.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    com.res.ANRTrace.e(759);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    com.res.ANRTrace.a(759);
  }

  @Override
  public boolean hasPendingBindings() {
    com.res.ANRTrace.e(760);
    synchronized(this) {
        if (mDirtyFlags != 0) {
            com.res.ANRTrace.a(760);
            return true;
        }
    }
    com.res.ANRTrace.a(760);
    return false;
  }

  /**
   * The layout has no variables, so any id is accepted, nothing is stored and the call reports
   * true.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    com.res.ANRTrace.e(761);
    boolean variableSet = true;
    com.res.ANRTrace.a(761);
    return variableSet;
  }

  /**
   * With no observable fields registered, no field change can ever mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    com.res.ANRTrace.e(762);
    com.res.ANRTrace.a(762);
    return false;
  }

  @Override
  protected void executeBindings() {
    com.res.ANRTrace.e(763);
    long dirtyFlags = 0;
    // The flags are copied and zeroed inside the lock. If invalidateAll arrives while the view
    // work below is running, it sets the bit again and requests another pass, so the request is
    // not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      // invalidateAll sets exactly 0x1. The background is therefore applied once after
      // construction and again after each later invalidateAll, and skipped whenever the flags were
      // already cleared.
      if ((dirtyFlags & 0x1L) != 0) {
          app.toast.ViewBindingAdapters.setShapeBackground(this.loadingView,
                  0,
                  androidx.databinding.ViewDataBinding.getColorFromResource(loadingView, com.res.provider.ResCOLOR.Color_Red),
                  0.0F,
                  0,
                  3.0F,
                  0.0F,
                  0.0F,
                  0.0F,
                  0.0F);
      }
    com.res.ANRTrace.a(763);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
