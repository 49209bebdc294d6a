/*
 * Binds a layout whose only mapped view is its root FrameLayout, with no variables or observed
 * fields. The public constructor has mapBindings fill a one-slot array from the root. The private
 * constructor stores slot 0 and marks everything dirty. The dirty flag, held under the instance
 * lock, is what invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class FrameBinding extends GestureCoverBinding  {

    /**
     * Both are null: with no included layouts and no id map, mapBindings can only place the root,
     * in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(9195);
        sIncludes = null;
        sViewsWithIds = null;
        ANRTrace.end(9195);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read, after the view has been captured in the field.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(9190);
        synchronized(this) {
                mDirtyFlags = 0x1L;
            
        }
        requestRebind();
        ANRTrace.end(9190);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(9191);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(9191);
                return true;
            }
        }
        ANRTrace.end(9191);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(9192);
        boolean variableSet = true;
        ANRTrace.end(9192);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(9193);
        ANRTrace.end(9193);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(9194);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(9194);
    }
}
