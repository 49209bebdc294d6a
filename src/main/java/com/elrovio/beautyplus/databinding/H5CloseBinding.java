/*
 * Binds a small overlay layout to CoverH5Binding. Its root FrameLayout, the image at slot 1 and
 * the barrier view at slot 2 all become superclass fields. mapBindings fills a 3-slot array, and
 * the private constructor passes each slot to the superclass, so unlike the other bindings this
 * class keeps no local root field. The dirty flag is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, with no view updates in between.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class H5CloseBinding extends CoverH5Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set, so a pending rebind is reported until executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        try {
            ANRTrace.begin(25133);
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResID.iv_h5, 1);
            sViewsWithIds.put(ResID.vClickBarrier, 2);
        } finally {
            ANRTrace.end(25133);
        }
    }

    public H5CloseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root at slot 0 plus vClickBarrier at the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private H5CloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is handed to the superclass as its FrameLayout, so the root must be a
        // FrameLayout or the cast throws.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (PressImageView) bindings[1]
                , (View) bindings[2]
        );
        // Uses the superclass field holding the root, because this class has no mboundView0 of its
        // own.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(25128);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(25128);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(25129);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(25129);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(25130);
        ANRTrace.end(25130);
        // There are no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(25131);
        ANRTrace.end(25131);
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(25132);
            synchronized (this) {
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(25132);
        }
    }
}
