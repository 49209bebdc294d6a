/*
 * Builds the typed view references for a dialog layout that declares no variables. A static table
 * assigns each view id a slot from 1 to 26. The public constructor has mapBindings fill a 27-slot
 * array from the root, and the private one casts each slot to its view type and passes them to the
 * superclass in slot order. Only the dirty flag changes over time: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

/**
 * Binds feature_dialog_scrore: the root at slot 0 and each view by its id. The layout declares no variables,
 * so there is nothing to bind beyond the views.
 */
public class FeatureDialogScroreBindingImpl extends FeatureDialogScroreBinding {

  /**
   * Null because the layout pulls in no other layouts through binding, so mapBindings has no
   * included slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number here must match the index that the private constructor casts for that view;
    // changing one side alone hands the superclass the wrong view or fails the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResID.top_relative_layout, 1);
    sViewsWithIds.put(ResID.bottom_relative_layout, 2);
    sViewsWithIds.put(ResID.ratio_relative_layout, 3);
    sViewsWithIds.put(ResID.first_ok, 4);
    sViewsWithIds.put(ResID.first_score, 5);
    sViewsWithIds.put(ResID.second_image, 6);
    sViewsWithIds.put(ResID.third_image, 7);
    sViewsWithIds.put(ResID.first_image, 8);
    sViewsWithIds.put(ResID.second_rate_container, 9);
    sViewsWithIds.put(ResID.first_layout, 10);
    sViewsWithIds.put(ResID.second_layout, 11);
    sViewsWithIds.put(ResID.first_number_seek_bar, 12);
    sViewsWithIds.put(ResID.second_number_seek_bar, 13);
    sViewsWithIds.put(ResID.third_layout, 14);
    sViewsWithIds.put(ResID.third_score, 15);
    sViewsWithIds.put(ResID.first_title, 16);
    sViewsWithIds.put(ResID.first_message, 17);
    sViewsWithIds.put(ResID.second_title, 18);
    sViewsWithIds.put(ResID.second_message, 19);
    sViewsWithIds.put(ResID.second_ok, 20);
    sViewsWithIds.put(ResID.second_score, 21);
    sViewsWithIds.put(ResID.first_nex, 22);
    sViewsWithIds.put(ResID.third_text, 23);
    sViewsWithIds.put(ResID.third_title, 24);
    sViewsWithIds.put(ResID.third_message, 25);
    sViewsWithIds.put(ResID.second_text, 26);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is already true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FeatureDialogScroreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root's slot 0 plus the 26 mapped slots, so it must stay one above the highest slot
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FeatureDialogScroreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields; with none, there is nothing for onFieldChange
    // to report.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[3]
        , (com.elrovio.widget.IconFrontView) bindings[4]
        , (com.elrovio.widget.IconFrontView) bindings[5]
        , (com.elrovio.widget.CircleImageView) bindings[6]
        , (com.elrovio.widget.CircleImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.elrovio.widget.dialog.NumberSeekBar) bindings[12]
        , (com.elrovio.widget.dialog.NumberSeekBar) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[15]
        , (com.elrovio.widget.AutoFitTextView) bindings[16]
        , (com.elrovio.widget.AutoFitTextView) bindings[17]
        , (com.elrovio.widget.AutoFitTextView) bindings[18]
        , (com.elrovio.widget.AutoFitTextView) bindings[19]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[20]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[21]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[22]
        , (com.elrovio.widget.PressAutoFitTextView) bindings[23]
        , (com.elrovio.widget.AutoFitTextView) bindings[24]
        , (com.elrovio.widget.AutoFitTextView) bindings[25]
        , (com.elrovio.widget.AutoFitTextView) bindings[26]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag on the root view, which mapBindings used to place it in slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; after that pass, hasPendingBindings returns false until
    // the next invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because there is only one reason to rebind, which is a full
      // invalidation.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared under the same lock that hasPendingBindings reads, so a finished pass is never
    // reported as pending; no view is set because there are no variables.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
