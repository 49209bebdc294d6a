/*
 * Binds a layout made of a single root view and hands it to the CoverFastCaptureBinding parent as
 * coverView. With no ID table, mapBindings receives a one-slot array that holds just the root. The
 * constructor clears that view's tag before setRootTag. The dirty flags only move between 0x1
 * after invalidateAll and 0 after executeBindings, which updates no views.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class PlaceholderBinding extends CoverFastCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null because the only bound view is the root, which fills slot 0 without
        // an ID entry.
        ANRTrace.begin(784);
        sIncludes = null;
        sViewsWithIds = null;
        ANRTrace.end(784);
    }

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public PlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 is enough for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[0]
        );
        // coverView is the root from slot 0, so this clears the root's plain tag before setRootTag
        // links the view to this binding.
        this.coverView.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after coverView has been assigned and cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(779);
        synchronized (this) {
            try {
                // Shares its lock with executeBindings, which resets the same field.
                mDirtyFlags = 0x1L;
            } catch (Throwable e) {
                // The trace is closed before the rethrow so that begin and end stay paired.
                ANRTrace.end(779);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(779);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(780);
        try {
            synchronized (this) {
                try {
                    // True from construction until the first executeBindings, because the field
                    // starts at -1 and invalidateAll replaces it with 0x1.
                    if (mDirtyFlags != 0) {
                        return true;
                    }

                    boolean pending = false;
                    return pending;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } finally {
            ANRTrace.end(780);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any ID without storing the value, so variables never affect the flags.
        ANRTrace.begin(781);
        ANRTrace.end(781);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable field can trigger a rebind.
        ANRTrace.begin(782);
        ANRTrace.end(782);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(783);
        synchronized (this) {
            try {
                // Zeroing the flags is all this pass does, since the only view has no bound
                // properties.
                mDirtyFlags = 0;

            } catch (Throwable e) {
                ANRTrace.end(783);
                throw e;
            }
        }

        ANRTrace.end(783);
    }
}
