/*
 * Wraps a layout whose root is itself a CheckBox, with no child views, variables or expressions.
 * The public constructor maps just that root; the private one hands it to the parent as checkBox,
 * clears its tag and calls invalidateAll. The dirty flags are the only state: invalidateAll sets
 * 0x1 and schedules a rebind, executeBindings clears them, and hasPendingBindings reports whether
 * they are nonzero. Every method pairs ANRTrace.begin and ANRTrace.end with one id.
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
 * The dirty-flag field is declared at the end of the class, but Java still runs its initializer
 * right after super() returns, before the rest of the constructor body.
 */
public class ComponentEraserBindingImpl extends ComponentEraserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(40193);
        sIncludes = null;
        // No id map: the only view is the root, so nothing beyond slot 0 is needed.
        sViewsWithIds = null;
        ANRTrace.end(40193);
    }

    public ComponentEraserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComponentEraserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the CheckBox, not a separate container.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        // The tag is cleared before setRootTag tags the root view.
        this.checkBox.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x1, so the binding stays pending until the
        // scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(40188);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; the flag is already set under the lock, so that pass and
        // hasPendingBindings both see it.
        requestRebind();
        ANRTrace.end(40188);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(40189);
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                ANRTrace.end(40189);
                return true;
            }
        }
        ANRTrace.end(40189);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(40190);
        ANRTrace.end(40190);
        // Returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(40191);
        ANRTrace.end(40191);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(40192);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(40192);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
