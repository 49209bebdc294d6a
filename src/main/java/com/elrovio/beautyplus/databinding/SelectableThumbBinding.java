/*
 * Binds a square thumbnail layout holding a CheckBox and two ImageViews, with no variables or
 * observed fields. mapBindings fills four slots. The SquareView root comes from its binding tag in
 * slot 0, and iv_thumb, cb_select and iv_default_select go into slots 1 to 3 through
 * sViewsWithIds. After the constructor calls invalidateAll, the scheduled executeBindings pass
 * only resets mDirtyFlags, because no view properties are bound.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class SelectableThumbBinding extends ItemPreviewPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(5522);
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor, which reads slots 2,
        // 3, 1 and 0 in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.iv_thumb, 1);
        sViewsWithIds.put(ResID.cb_select, 2);
        sViewsWithIds.put(ResID.iv_default_select, 3);
        ANRTrace.end(5522);
    }

    public SelectableThumbBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root and the three id-mapped views, and a smaller count would leave
        // no room for slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectableThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.elrovio.widget.SquareView) bindings[0]
            );
        // The root is the one view found by binding tag rather than by id, so its tag is the one
        // cleared.
        this.square.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(5517);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(5517);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(5518);
        synchronized(this) {
            // This stays true from construction until the first executeBindings pass, because the
            // field starts at all ones and invalidateAll sets it to 0x1.
            if (mDirtyFlags != 0) {
                ANRTrace.end(5518);
                return true;
            }
        }
        boolean hasPendingBindings = false;
        ANRTrace.end(5518);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(5519);
        // Every id is accepted and the value is discarded.
        boolean variableSet = true;
        ANRTrace.end(5519);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(5520);
        boolean onFieldChangeResult = false;
        ANRTrace.end(5520);
        return onFieldChangeResult;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.begin(5521);
        synchronized(this) {
            // With no bound view properties, clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
        ANRTrace.end(5521);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
