/*
 * Binds a look item. mapBindings fills twelve slots: the root FrameLayout and the left-corner
 * image by binding tag, and ten more views by id. The constructor gives eleven of them to the
 * superclass and keeps the root here. No variables or observable fields are declared, so the only
 * bound work is applying ViewUtils2.setCornerTopLeft to ivLeftCorner when bit 0x1 of mDirtyFlags
 * is set. invalidateAll sets the bit and schedules a rebind, and executeBindings takes and clears
 * it under the lock before acting, so a bit set during a bind survives for the next pass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemLookBindingImpl extends ItemLookBinding {

    /**
     * Null, because the item includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(4208);
        // Slot 0 (the root) and slot 1 (ivLeftCorner) have no entry here. mapBindings picks them up
        // from their binding tags, and the constructor then clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.rfl_background, 2);
        sViewsWithIds.put(ResID.iv_icon, 3);
        sViewsWithIds.put(ResID.fl_select, 4);
        sViewsWithIds.put(ResID.rfl_mask, 5);
        sViewsWithIds.put(ResID.ifv_select, 6);
        sViewsWithIds.put(ResID.cdpv_progress, 7);
        sViewsWithIds.put(ResID.ifv_download, 8);
        sViewsWithIds.put(ResID.rfl_name, 9);
        sViewsWithIds.put(ResID.tv_name, 10);
        sViewsWithIds.put(ResID.iv_right_corner, 11);
        ANRTrace.a(4208);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Public entry point. One tree walk yields the array that the private constructor unpacks.
     */
    public ItemLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot, which is 11 for iv_right_corner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, so the slots appear shuffled.
        // ivLeftCorner is slot 1.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.RotateLoadingView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[8]
            , (com.elrovio.widget.IconFrontView) bindings[6]
            , (com.elrovio.widget.CircleImageView) bindings[3]
            , (com.elrovio.widget.CornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[2]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[5]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[9]
            , (com.elrovio.widget.AutoFitTextView) bindings[10]
            );
        // ivLeftCorner was matched by its binding tag, so that tag is cleared once the view is
        // captured.
        this.ivLeftCorner.setTag(null);
        // Slot 0 is kept in this class rather than passed to the superclass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag lets setRootTag store this binding in it on the next
        // line.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the corner is set without an explicit
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(4203);
        synchronized(this) {
                // Only bit 0x1 is used. It alone makes hasPendingBindings true and triggers the
                // corner rounding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(4203);
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so the
     * 64-bit value is read whole.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(4204);
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    // The closing trace call is repeated on the early return to keep it paired
                    // with the opening call.
                    ANRTrace.a(4204);
                    return true;
                }
            }
        ANRTrace.a(4204);
        return false;
    }

    /**
     * There are no layout variables: every id is reported as handled and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(4205);
        ANRTrace.a(4205);
        return true;
    }

    /**
     * No observable is registered, so every change report returns false and requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(4206);
        ANRTrace.a(4206);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(4207);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0, as after any completed pass, ivLeftCorner is left as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when flag 0x1 is set, which means on the first bind or after
            // invalidateAll.
            ViewUtils2.setCornerTopLeft(this.ivLeftCorner, 4.0f);
        }
        ANRTrace.a(4207);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
