/*
 * Generated Android data-binding class for a layout item that has only fixed views and no bound
 * expressions. A static table maps four view ids to slots in the bindings array, and the
 * constructor fills that array through mapBindings. It passes four of those views to the
 * superclass and keeps slot 0, the root ConstraintLayout, for itself. One dirty bit tracks whether
 * a binding pass is pending. invalidateAll sets the bit, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import com.res.ANRTrace;

public class AdjustOptItemBinding extends AdjustLayerItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(18581);
        sIncludes = null;
        // Maps each layout view id to its index in the bindings array. Index 0 is kept for the
        // root, so the ids take indexes 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.adjust_opt_name, 1);
        sViewsWithIds.put(com.res.provider.ResID.iv_diamond, 2);
        sViewsWithIds.put(com.res.provider.ResID.adjust_opt_icon1, 3);
        sViewsWithIds.put(com.res.provider.ResID.adjust_opt_icon2, 4);
        ANRTrace.exit(18581);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdjustOptItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the length of the bindings array: the root at index 0 plus the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdjustOptItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observable local fields, which fits onFieldChange always returning
        // false. The views follow the superclass parameter order, icon1 (3), icon2 (4), name (1),
        // diamond (2), and each cast must match that view's type in the layout.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[3]
                , (com.elrovio.widget.IconFrontView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so setRootTag can then tag the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass is scheduled only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(18576);
        synchronized(this) {
                // 0x1L is the only flag bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(18576);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(18577);
       synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(18577);
                return true;
            }
        }
        ANRTrace.exit(18577);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.enter(18578);
        boolean variableSet = true;
        ANRTrace.exit(18578);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(18579);
        ANRTrace.exit(18579);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(18580);
        synchronized(this) {
            // There is nothing to bind, so the pass just clears the flag, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(18580);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
