/*
 * Binds a list item layout with a RelativeLayout root. The public constructor has mapBindings fill
 * a seven-slot view array, finding five views through the id table built in the static block, and
 * passes them to the base class. The constructor then calls invalidateAll to mark the layout
 * dirty. executeBindings later consumes that mark and gives the thumbnail a shape background. No
 * variables or observable fields are bound, so only a full invalidation updates any view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class BeautyDefocusItemBinding extends ItemDefocusBinding {
  
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable private static final SparseIntArray sViewsWithIds;
  
  @androidx.annotation.NonNull private final RelativeLayout mRoot;
  
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
   * executeBindings first clears the flags.
   */
  private long mDirtyFlags = -1;
  
  static {
    ANRTrace.e(33510);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0, the root,
    // and slot 1 are not listed here, so they come from binding tags instead.
    sViewsWithIds.put(ResID.civ_thumbnail, 2);
    sViewsWithIds.put(ResID.download_progress, 3);
    sViewsWithIds.put(ResID.download_sign, 4);
    sViewsWithIds.put(ResID.rl_beauty_defocus_selected, 5);
    sViewsWithIds.put(ResID.tv_name, 6);
    ANRTrace.a(33510);
  }

  public BeautyDefocusItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BeautyDefocusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
      
      super(bindingComponent, root, 0
          , (com.elrovio.widget.CircleImageView) bindings[2]
          , (com.elrovio.widget.CircleDownloadProgressView) bindings[3]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.ImageView) bindings[1]
          , (android.widget.RelativeLayout) bindings[5]
          , (com.elrovio.widget.AutoFitTextView) bindings[6]
          );
      // Clears the binding tags on these views, so they hold null once setup is done.
      this.thumbnail.setTag(null);
      this.mRoot = (RelativeLayout) bindings[0];
      this.mRoot.setTag(null);
      setRootTag(root);
      
      
      
      
      invalidateAll();
      
  }
  
  @Override
  public void invalidateAll() {
    ANRTrace.e(33505);
    synchronized(this) {
        // Bit 0x1 is the only flag used; it stands for the whole layout.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    ANRTrace.a(33505);
  }
  
  @Override
  public boolean hasPendingBindings() {
    ANRTrace.e(33506);
    try {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } finally {
      ANRTrace.a(33506);
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    ANRTrace.e(33507);
    try {
        return true;
    } finally {
      ANRTrace.a(33507);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ANRTrace.e(33508);
    try {
        return false;
    } finally {
      ANRTrace.a(33508);
    }
  }

  @Override
  protected void executeBindings() {
    ANRTrace.e(33509);
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step. An invalidateAll that races with this
    // pass sets the bit again, so the next pass handles it rather than losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdapters.setShapeBackground(this.thumbnail, 0, getColorFromResource(thumbnail, ResCOLOR.color_4d000000), 0, 0, 4f, 0f, 0f, 0f, 0f);
    }
    ANRTrace.a(33509);
  }
}
