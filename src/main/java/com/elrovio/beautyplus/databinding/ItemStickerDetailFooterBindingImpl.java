/*
 * Connects the sticker detail footer layout to a generated binding whose superclass holds the
 * creator text view. The static block maps that view's id to slot 1, and the constructor runs
 * mapBindings over the root to fill a two-slot array. It then hands slot 1 to the superclass,
 * clears the root's tag and marks everything dirty. With no variable or observed field, each bind
 * pass only resets mDirtyFlags to zero, and hasPendingBindings reports whether that has happened
 * since the last invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds the sticker detail footer. Nothing here changes at bind time, so binding only clears the
 * dirty flags.
 */
public class ItemStickerDetailFooterBindingImpl extends ItemStickerDetailFooterBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mBoundView0;

    static {
        ANRTrace.e(41547);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The creator text view takes slot 1 and the root frame takes slot 0, which is why 2 is
        // passed to mapBindings.
        sViewsWithIds.put(ResID.tv_creator, 1);
        ANRTrace.a(41547);
    }

    public ItemStickerDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 
  , sIncludes, sViewsWithIds));
    }
    private ItemStickerDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root frame is kept here because the parent binding receives only the creator text
        // view.
        this.mBoundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was found through its layout tag, so the tag is cleared once the view is held;
        // setRootTag then ties this binding to root.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x1 and requests a rebind, so the first pass is scheduled
        // from construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(41542);
        // Writes to mDirtyFlags share this instance lock with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(41542);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41543);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(41543);
                return true;
            }
        }
        ANRTrace.a(41543);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(41544);
        ANRTrace.a(41544);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(41545);
        ANRTrace.a(41545);
        // Always false: the 0 passed to the superclass registers no observed fields, so no field
        // change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41546);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        ANRTrace.a(41546);
    }

}
