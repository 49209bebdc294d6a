/*
 * Wraps a layout made of one FrameLayout root, passed to the parent as container, with no
 * variables or expressions. Construction maps that single slot, clears its tag, tags the root with
 * this binding and calls invalidateAll. From then on the dirty flags only move between two values:
 * 0x1, set by invalidateAll before it schedules a rebind, and 0, set by executeBindings.
 * hasPendingBindings reports whether the flags are nonzero, and each method pairs ANRTrace.begin
 * and ANRTrace.end with one id.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

/**
 * The dirty-flag field is declared at the end, but its all-ones initializer runs right after
 * super() returns, before the constructor body calls invalidateAll.
 */
public class CoverBottomFunctionBindingImpl extends CoverBottomFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(15081);
        sIncludes = null;
        // Both are null because only the root exists, so mapBindings needs no includes or id map.
        sViewsWithIds = null;
        ANRTrace.end(15081);
    }

    public CoverBottomFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0, the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CoverBottomFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is handed over as the FrameLayout; there are no other views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // container is read only after super() returns. Its tag is cleared before setRootTag tags
        // the root.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with 0x1 and schedules the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(15076);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(15076);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(15077);
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                ANRTrace.end(15077);
                return true;
            }
        }
        ANRTrace.end(15077);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(15078);
        ANRTrace.end(15078);
        // Returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        ANRTrace.begin(15079);
        ANRTrace.end(15079);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(15080);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(15080);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
