/*
 * Binds a RelativeLayout root and one TextView, found by resource id, and passes both to
 * ItemPhotoCountBinding. It has no variables, so its bind cycle only sets and clears a dirty flag:
 * the constructor's invalidateAll sets it, and executeBindings clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class PhotoCountBinding extends ItemPhotoCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(14934);
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_photo_count is stored in slot 1, which the private constructor casts to TextView;
        // slot 0 is kept for the root.
        sViewsWithIds.put(com.res.provider.ResID.tv_photo_count, 1);
        ANRTrace.a(14934);
    }

    private long mDirtyFlags = -1L;
    public PhotoCountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root plus the one id mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's order. A view of another type in a slot makes
        // the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14933);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(14933);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14930);
        synchronized(this) {
            // The early return repeats the closing ANRTrace.a call with the same number, so both
            // exits pass through it.
            if (mDirtyFlags != 0) {
                ANRTrace.a(14930);
                return true;
            }
        }
        ANRTrace.a(14930);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14929);
        synchronized(this) {
                // Any earlier value, including the initial -1, is replaced by the single bit 1.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is held only to write the flag.
        requestRebind();
        ANRTrace.a(14929);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value.
        ANRTrace.e(14931);
        boolean variableSet = true;
        ANRTrace.a(14931);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field triggers a rebind.
        ANRTrace.e(14932);
        ANRTrace.a(14932);
        return false;
    }

}
