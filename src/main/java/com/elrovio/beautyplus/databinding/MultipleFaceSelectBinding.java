/*
 * Maps a face-selection dialog layout into five slots, handing the image button, image,
 * face-select view and text view to the superclass and keeping the root RelativeLayout here. No
 * values are bound, because executeBindings only clears the dirty flags. The flags start with all
 * bits set and invalidateAll resets them to 0x1, so the flag cycle only changes what
 * hasPendingBindings reports.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class MultipleFaceSelectBinding extends DialogMontageMultipleFaceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(26626);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_image, 1);
        sViewsWithIds.put(ResID.mmfsv_multiple_face_view, 2);
        sViewsWithIds.put(ResID.ibtn_face_select_cancel, 3);
        sViewsWithIds.put(ResID.tv_ok, 4);
        ANRTrace.exit(26626);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Any nonzero value counts as pending, so -1L marks the binding pending from construction.
     */
    private long mDirtyFlags = -1L;
    public MultipleFaceSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MultipleFaceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(26621);
        synchronized(this) {
                // Overwrites rather than ORs; the exact bit is irrelevant because executeBindings
                // tests none.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(26621);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(26622);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(26622);
                return true;
            }
        }
        ANRTrace.exit(26622);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value, returning true, since this class stores no
        // variables.
        ANRTrace.enter(26623);
        ANRTrace.exit(26623);
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(26624);
        ANRTrace.exit(26624);
        return false;
    }


    @Override
    protected void executeBindings() {
        ANRTrace.enter(26625);
        // Clearing under the same lock that hasPendingBindings reads with keeps the two
        // consistent.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.exit(26625);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
