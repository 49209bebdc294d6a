/*
 * Builds the crop item binding. The static block maps the icon id to slot 1 and the name id to
 * slot 2. The public constructor fills three slots through mapBindings, and the private one passes
 * icon and name to the superclass, keeps the FrameLayout root, clears its tag and invalidates. No
 * view takes a bound value, so the dirty flag only records whether a pass is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings zeroes it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import com.res.ANRTrace;

/**
 * Binding for a FrameLayout root with an icon in slot 1 and a name in slot 2, no variables and
 * nothing observed.
 */
public class EeCropItemBindingImpl extends EeCropItemBinding {

    /**
     * Null: there are no included layouts, so no slot is filled by a child binding.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(18774);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.ifv_icon, 1);
        sViewsWithIds.put(com.res.provider.ResID.tv_name, 2);
        ANRTrace.exit(18774);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public EeCropItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EeCropItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches slot order: icon (1), then name (2).
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 holds the root, which is not in the id map.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the icon and the name were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(18769);
        synchronized(this) {
                // Resetting to bit 0 requests one full rebind through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(18769);
    }

    /**
     * True from construction until the first executeBindings, because invalidateAll leaves 0x1 in
     * the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(18770);
       synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(18770);
                return true;
            }
        }
        ANRTrace.exit(18770);
        return false;
    }

    /**
     * Returns true for any id without storing anything, because there are no variables.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.enter(18771);
        boolean variableSet = true;
        ANRTrace.exit(18771);
        return variableSet;
    }

    /**
     * Always false because the constructor passed zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(18772);
        ANRTrace.exit(18772);
        return false;
    }

    /**
     * The flags are not read before clearing, since any set bit would lead to the same empty pass.
     */
    @Override
    protected void executeBindings() {
        ANRTrace.enter(18773);
        synchronized(this) {
            // Clearing the flag is all a rebind does, because no view depends on data.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(18773);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
