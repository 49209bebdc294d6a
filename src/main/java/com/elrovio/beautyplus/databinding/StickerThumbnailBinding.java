/*
 * Binds a ConstraintLayout root, kept privately, and one CircleImageView passed to
 * ItemShopStickerDetailBinding. The thumbnail view is found through a one-entry id table. There
 * are no variables, so the bind cycle only moves a dirty flag: invalidateAll sets it and asks for
 * a rebind, and executeBindings clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class StickerThumbnailBinding extends ItemShopStickerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(41453);
        sViewsWithIds = new android.util.SparseIntArray();
        // sticker_thumbnail is stored in slot 1; slot 0 is the root.
        sViewsWithIds.put(com.res.provider.ResID.sticker_thumbnail, 1);
        ANRTrace.a(41453);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public StickerThumbnailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root plus the one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StickerThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CircleImageView) bindings[1]
            );
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the view fields are set, since it triggers the first rebind request.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41452);
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        ANRTrace.a(41452);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41449);
        synchronized(this) {
            // For example, -1 or 1 returns true; only 0 returns false.
            if (mDirtyFlags != 0) {
                ANRTrace.a(41449);
                return true;
            }
        }
        ANRTrace.a(41449);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(41448);
        synchronized(this) {
                // Guarded by this object's lock, which executeBindings also uses, so their writes
                // to the flag do not interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(41448);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value.
        ANRTrace.e(41450);
        boolean variableSet = true;
        ANRTrace.a(41450);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no rebind follows.
        ANRTrace.e(41451);
        ANRTrace.a(41451);
        return false;
    }

}
