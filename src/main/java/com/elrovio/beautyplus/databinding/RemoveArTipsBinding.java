/*
 * Binds a layout holding a list, a mask frame and two text views to FragmentLookBinding's fields
 * and keeps the root frame separately. The constructor maps a 6-slot array, passes slots 1 to 5 to
 * the parent in its parameter order, tags the root with this binding and marks it dirty. There are
 * no variables or expressions, so executeBindings only resets the dirty flag, and
 * hasPendingBindings turns false after the first pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * ar下架提示框
 */
public class RemoveArTipsBinding extends FragmentLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1, and returns to 0 on each
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(15506);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rv_look, 1);
        sViewsWithIds.put(ResID.fl_mask, 2);
        sViewsWithIds.put(ResID.ll_text, 3);
        sViewsWithIds.put(ResID.tv_tips, 4);
        sViewsWithIds.put(ResID.tv_remove_ar, 5);
        ANRTrace.a(15506);
    }

    public RemoveArTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RemoveArTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent: for example the mask at slot 2 goes first and the
        // list at slot 1 goes third.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(15501);
            synchronized (this) {
                mDirtyFlags = 0x1L;
            }
        } catch (Throwable th) {
            ANRTrace.a(15501);
            throw th;
        }
        // Called after leaving the lock, so the pass is scheduled without holding this binding's
        // monitor.
        requestRebind();
        ANRTrace.a(15501);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(15502);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(15502);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.e(15503);
            // Accepts any id, and the value is not kept anywhere.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.a(15503);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(15504);
            return false;
        } finally {
            ANRTrace.a(15504);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(15505);
            synchronized (this) {
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.a(15505);
        }
    }
}
