/*
 * Binds the blur-mode layout's views to the fields of WaterMarkFragmentBinding and tracks
 * data-binding's dirty-flag state; there are no variables or expressions to evaluate. The static
 * id table and the constructor map the inflated views into a four-slot array, and slots 1 to 3
 * plus the root go to the superclass. Construction ends with invalidateAll, which marks the
 * binding dirty and requests a rebind. executeBindings then only clears the flag, after which
 * hasPendingBindings reports false.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class BlurModeBinding extends WaterMarkFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(21779);
        // Maps view ids to binding-array slots; slot 0 is not listed, so mapBindings fills it
        // through the root's layout tag rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.cl_blur_mode, 1);
        sViewsWithIds.put(ResID.rv, 2);
        sViewsWithIds.put(ResID.ifv_close, 3);
        ANRTrace.a(21779);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any nonzero
     * value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public BlurModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of four slots, one per bound view, which the private
        // constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlurModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundFrameLayout) bindings[1]
            , (IconFrontView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
        );
        // closeArea is the root passed as bindings[0]; clearing its tag stops it from being
        // matched as a binding tag again.
        this.closeArea.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(21774);
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it stands for a full
                // invalidation.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(21774);
    }

    @Override
    public boolean hasPendingBindings() {
        // The ANRTrace enter and exit calls share one id per method, and the finally block makes
        // the exit call run on the early return as well.
        try {
            ANRTrace.e(21775);
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        } finally {
            ANRTrace.a(21775);
        }
    }

    /**
     * Returns true for every variable id and stores nothing, because this binding has no variable
     * field.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(21776);
            boolean variableSet = true;
                return variableSet;
        } finally {
            ANRTrace.a(21776);
        }
    }

    /**
     * Always returns false, so no observed field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(21777);
            return false;
        } finally {
            ANRTrace.a(21777);
        }
    }

    /**
     * There are no expressions to apply, so a pass only resets the flags to zero, and
     * hasPendingBindings stays false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(21778);
            synchronized(this) {
                this.dirtyFlags = 0;
            }
        } finally {
            ANRTrace.a(21778);
        }
    }
}
