/*
 * Binds a layout with a root FrameLayout and two views found by id, and this binding has no
 * variables. The public constructor asks mapBindings for a three-slot array: the root goes in slot
 * 0, and the icon and selected views go in slots 1 and 2. It hands those views to the superclass
 * and then calls invalidateAll. The rebind that follows ends in executeBindings, which only clears
 * the dirty flag because no expressions are bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

@SuppressWarnings("unchecked")
public class CircleIconBinding extends CircleIconBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(9221);
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_icon, 1);
        sViewsWithIds.put(ResID.iv_selected, 2);
        ANRTrace.a(9221);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;

    public CircleIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover the root plus both ids in sViewsWithIds. A larger id index would
        // have no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CircleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CircleImageView) bindings[1]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[2]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // The binding tag on the root is cleared once mapBindings has located it, so the marker
        // does not stay on the view.
        this.frameRoot.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(9216);
            synchronized(this) {
                    // Bit 0x1 is the only flag used, and it replaces the all-ones starting value.
                    // After construction, hasPendingBindings therefore returns true until
                    // executeBindings runs.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.a(9216);
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(9217);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    ANRTrace.a(9217);
                    return true;
                }
            }
            ANRTrace.a(9217);
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(9218);
            ANRTrace.a(9218);
            // No variables are declared, so the id and value are ignored and every call reports
            // them as accepted.
            return true;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(9219);
            ANRTrace.a(9219);
            // No observable fields are bound, so no change is ever reported.
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(9220);
            synchronized(this) {
                // There is nothing to apply, so clearing the flags is the whole pass. After this,
                // hasPendingBindings returns false until the next invalidateAll.
                mDirtyFlags = 0;
            }
        }
        finally {
            ANRTrace.a(9220);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
