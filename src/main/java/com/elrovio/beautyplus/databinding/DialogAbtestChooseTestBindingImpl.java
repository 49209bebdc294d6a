/*
 * Binds a dialog layout that has no variables or expressions. mapBindings fills three slots from
 * the tagged root and two id-mapped views. The constructor passes slots 1 and 2 to the superclass,
 * keeps slot 0 as the root, and then attaches the binding. The only state is mDirtyFlags, guarded
 * by this object's lock: invalidateAll sets it to 0x1, hasPendingBindings tests it and
 * executeBindings zeroes it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for a dialog layout with no expressions. It exposes llTest and tvDismiss.
 */
public class DialogAbtestChooseTestBindingImpl extends DialogAbtestChooseTestBinding {

    /**
     * Null because no included layouts exist, so no include slots are filled.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        ANRTrace.e(3553);
        includedLayouts = null;
        // Slots 1 and 2 come from ids. Slot 0 is the tagged root RelativeLayout, giving the array
        // size of 3.
        sparseIds = new SparseIntArray();
        // Each slot number is tied to a cast in the constructor. ll_test is cast to LinearLayout
        // and tv_dismiss to TextView, so renumbering one means changing its cast as well.
        sparseIds.put(ResID.ll_test, 1);
        sparseIds.put(ResID.tv_dismiss, 2);
        ANRTrace.a(3553);
    }

    // bit 0x1 set: the whole layout needs rebinding
    private long mDirtyFlags = -1L;

    /**
     * The bindings array from mapBindings goes straight to the private constructor.
     */
    public DialogAbtestChooseTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private DialogAbtestChooseTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                // llTest
                (android.widget.LinearLayout) bindings[1],
                // tvDismiss
                (android.widget.TextView) bindings[2]);
        // This cast throws if the layout's root stops being a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared first, because setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first pass is scheduled only once the binding is fully attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(3548);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This is requested after the flag is set, so the scheduled pass finds the binding dirty.
        requestRebind();
        ANRTrace.a(3548);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(3549);
        synchronized (this) {
            // This stays true from construction until the first executeBindings sets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                ANRTrace.a(3549);
                return true;
            }
        }
        ANRTrace.a(3549);
        return false;
    }

    /**
     * Ignored for any id, still reporting true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(3550);
        ANRTrace.a(3550);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(3551);
        ANRTrace.a(3551);
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(3552);
        // Clearing alone is what lets hasPendingBindings return false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(3552);
    }
}
