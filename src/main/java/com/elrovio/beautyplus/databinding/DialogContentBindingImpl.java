/*
 * Binds a one-view dialog layout whose root FrameLayout is exposed as contentFrame. There are no
 * variables or expressions. mDirtyFlags, guarded by the object's lock, is set to 0x1 by
 * invalidateAll, tested by hasPendingBindings and zeroed by executeBindings, which binds nothing
 * else.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * The layout has a single view, the content FrameLayout, which is also the root.
 */
public class DialogContentBindingImpl extends DialogContentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(5036);
        // Null because no view is looked up by id. The root needs no entry.
        sViewsWithIds = null;
        ANRTrace.end(5036);
    }
    /**
     * This is all ones until the constructor's invalidateAll narrows it to 0x1. Either value reads
     * as pending.
     */
    private long mDirtyFlags = -1L;

    public DialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, found without any id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // contentFrame is slot 0, the root, so its plain tag is cleared before setRootTag records
        // the binding.
        this.contentFrame.setTag(null);
        setRootTag(root);
        // This is called last, after the binding is attached to the root, so the first pass is
        // scheduled against a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(5031);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(5031);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(5032);
        synchronized(this) {
            // Pending lasts from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                ANRTrace.end(5032);
                return true;
            }
        }
        ANRTrace.end(5032);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(5033);
        ANRTrace.end(5033);
        // Any id returns true with nothing stored, as there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(5034);
        ANRTrace.end(5034);
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(5035);
        synchronized(this) {
            // Zeroing is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
        ANRTrace.end(5035);
    }
}
