/*
 * Binds a layout made of one view that is itself the root. There is no id table and the
 * mapBindings array has one slot, so slot 0 holds the root and goes to CoverFillLightBinding.
 * invalidateAll sets bit 0x1 and requests a rebind, executeBindings clears the flag without
 * binding anything, and hasPendingBindings reports whether the flag is still nonzero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class SingleViewBinding extends CoverFillLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(14817);
        sIncludes = null;
        // Both tables are null because the only mapped view is the root, which is located through
        // its binding tag rather than an id.
        sViewsWithIds = null;
        ANRTrace.a(14817);
    }

    /**
     * Starting at -1 makes hasPendingBindings return true before the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        ANRTrace.e(14816);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(14816);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14813);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(14813);
                return true;
            }
        }
        ANRTrace.a(14813);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14812);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14812);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14815);
        ANRTrace.a(14815);
        // Nothing is observed, so this always returns false and no field change requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(14814);
        ANRTrace.a(14814);
        // Accepts every variable id and keeps no value.
        return true;
    }

    public SingleViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleViewBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        // mVFillLight is the view passed from slot 0; its tag is cleared after mapping.
        this.mVFillLight.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        // invalidateAll then sets the flag and queues the first, empty, pass.
        setRootTag(root);
        invalidateAll();
    }
}
