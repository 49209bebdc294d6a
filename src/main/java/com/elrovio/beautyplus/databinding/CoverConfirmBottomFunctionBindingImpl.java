/*
 * Wraps a layout whose single FrameLayout root is passed to the parent as bottomContainer; no
 * variables or expressions are bound. The public constructor maps one slot. The private
 * constructor clears the root's tag, tags the root with this binding and calls invalidateAll. The
 * dirty flags start at -1, become 0x1 when invalidateAll schedules a rebind and drop to 0 in
 * executeBindings, and hasPendingBindings reports pending work while they are nonzero. Each method
 * runs inside a try whose finally calls ANRTrace.exit with the id given to ANRTrace.enter.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

/**
 * Binds a single frame that has no variables or expressions, so binding only clears the flag.
 */
public class CoverConfirmBottomFunctionBindingImpl extends CoverConfirmBottomFunctionBinding {

    /**
     * Both tables are null because the root is the only view, found in slot 0 by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        ANRTrace.enter(6580);
        includes = null;
        viewsWithIds = null;
        ANRTrace.exit(6580);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CoverConfirmBottomFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root FrameLayout, which is also bottomContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private CoverConfirmBottomFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root tag is cleared after mapping, before setRootTag tags it as this binding.
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, with 0x1 set, until the scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(6575);
        synchronized(this) {
                // Sets the flag even though nothing reads it, so hasPendingBindings reports true
                // until the next pass.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules a pass that ends in executeBindings.
        requestRebind();
        ANRTrace.exit(6575);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(6576);
            synchronized(this) {
                // True from construction (-1) until the first executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(6576);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.enter(6577);
            // Accepts any variable id without storing anything.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.exit(6577);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            // Nothing is observed, so no field change leads to a rebind.
            ANRTrace.enter(6578);
            return false;
        } finally {
            ANRTrace.exit(6578);
        }
    }

    /**
     * The flags are cleared under the same lock that invalidateAll uses, so the two writes never
     * overlap.
     */
    protected void executeBindings() {
        try {
            ANRTrace.enter(6579);
            synchronized(this) {
                // No view is updated; only the pending state is cleared.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.exit(6579);
        }
    }

}
