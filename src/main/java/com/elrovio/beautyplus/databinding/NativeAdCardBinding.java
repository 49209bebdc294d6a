/*
 * Binds an ad card layout. mapBindings fills a ten-slot view array: slots 3 through 9 are found by
 * id through the static table, and slots 0 to 2 come from binding tags, giving the root and two
 * text views. The constructor passes these to the base class, clears the tags on the root, title
 * and subtitle, and calls invalidateAll. executeBindings then takes the dirty bit under the lock.
 * If the bit is set, it gives the title and subtitle the same shape background and resource color.
 * Because no variables exist, this styling runs once per full invalidation.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class NativeAdCardBinding extends ItemHomeAdBannerModuleBinding {
  
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable private static final SparseIntArray sViewsWithIds;
  
  @androidx.annotation.NonNull private final RelativeLayout mRoot;
  
  /**
   * Begins with every bit set (-1) until invalidateAll sets it to 0x1, so a pending binding is
   * reported right after construction.
   */
  private long mDirtyFlags = -1;
  
  static {
    ANRTrace.e(39865);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots assigned here must match the bindings indices the constructor casts. For example,
    // slot 8 is read as the native ad view and slot 3 as the card view.
    sViewsWithIds.put(ResID.rootContainer, 3);
    sViewsWithIds.put(ResID.contentContainer, 4);
    sViewsWithIds.put(ResID.ivBg, 5);
    sViewsWithIds.put(ResID.ivContent, 6);
    sViewsWithIds.put(ResID.ivAdBg, 7);
    sViewsWithIds.put(ResID.nativeAdView, 8);
    sViewsWithIds.put(ResID.ivMask, 9);
    ANRTrace.a(39865);
  }

  public NativeAdCardBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private NativeAdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
      
      super(bindingComponent, root, 0
          , (RatioRelativeLayout) bindings[4]
          , (android.widget.ImageView) bindings[7]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[1]
          , (android.widget.ImageView) bindings[5]
          , (android.widget.ImageView) bindings[6]
          , (android.view.View) bindings[9]
          , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[8]
          , (com.elrovio.widget.MTCardView) bindings[3]
          );
      // title and subtitle were found by binding tags, so their tags are reset to null after
      // mapping.
      this.title.setTag(null);
      this.subtitle.setTag(null);
      this.mRoot = (RelativeLayout) bindings[0];
      this.mRoot.setTag(null);
      setRootTag(root);
      
      
      
      
      // Called last so that the first rebind applies the backgrounds to views that are already
      // assigned.
      invalidateAll();
      
  }
  
  @Override
  public void invalidateAll() {
    ANRTrace.e(39860);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
    ANRTrace.a(39860);
  }
  
  @Override
  public boolean hasPendingBindings() {
    ANRTrace.e(39861);
    try {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } finally {
      ANRTrace.a(39861);
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    ANRTrace.e(39862);
    try {
        // Returns true for every variable id and stores nothing, because the layout binds no
        // variables.
        return true;
    } finally {
      ANRTrace.a(39862);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ANRTrace.e(39863);
    try {
        return false;
    } finally {
      ANRTrace.a(39863);
    }
  }

  @Override
  protected void executeBindings() {
    ANRTrace.e(39864);
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared together under the lock. A concurrent invalidateAll
    // therefore either lands in this snapshot or leaves the bit set for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Both text views receive identical arguments. The color is resolved through
        // getColorFromResource using each view's own context.
        ViewBindingAdapters.setShapeBackground(this.title, 0, getColorFromResource(title, ResCOLOR.color_80000000), 0, 0, 0f, 6f, 0f, 0f, 15f);
        ViewBindingAdapters.setShapeBackground(this.subtitle, 0, getColorFromResource(subtitle, ResCOLOR.color_80000000), 0, 0, 0f, 6f, 0f, 0f, 15f);
    }
    ANRTrace.a(39864);
  }
}
