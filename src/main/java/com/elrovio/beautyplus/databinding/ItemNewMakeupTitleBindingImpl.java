/*
 * Binds a layout whose root FrameLayout holds a tv_name TextView, with no variables and no
 * expressions. The public constructor has mapBindings fill a two-slot array from the root view.
 * The private constructor passes slot 1 to the superclass and keeps slot 0 as the root.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * invalidateAll sets the flags and requests a rebind, executeBindings clears them, and
 * hasPendingBindings reports whether they are non-zero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

/**
 * Binding for a makeup title row: a FrameLayout root holding one TextView.
 */
public class ItemNewMakeupTitleBindingImpl extends ItemNewMakeupTitleBinding {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots in the bindings array. tv_name is slot 1, and the root in slot 0
     * needs no entry.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the moment the field
     * is initialized.
     */
    private long mDirtyFlags = -1;

    static {
        com.res.ANRTrace.enter(18344);
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(ResID.tv_name, 1);
        com.res.ANRTrace.exit(18344);
    }

    public ItemNewMakeupTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0 and tv_name at 1; update this count along with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includedLayouts, sparseIntArray));
    }

    private ItemNewMakeupTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches an onFieldChange that
        // never handles one.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's data-binding tag now that it has been mapped.
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // Marks the binding dirty so the first frame goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.enter(18339);
        // This lock is also taken by hasPendingBindings and executeBindings, so a flag written
        // here is seen by those methods on other threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.exit(18339);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.enter(18340);
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.exit(18340);
                return true;
            }
        }
        com.res.ANRTrace.exit(18340);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        com.res.ANRTrace.enter(18341);
        com.res.ANRTrace.exit(18341);
        // Returns true for any id while doing nothing; there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.enter(18342);
        com.res.ANRTrace.exit(18342);
        // Returns false, since nothing is observed and no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.enter(18343);
        synchronized (this) {
            // The only work is clearing the flags; there are no expressions to apply.
            mDirtyFlags = 0;
        }
        com.res.ANRTrace.exit(18343);
    }
}
