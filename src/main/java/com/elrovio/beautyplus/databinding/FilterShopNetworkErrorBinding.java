/*
 * Binds the filter shop's network-error layout to typed view references; it has no data variables.
 * mapBindings fills a 4-slot array, with the root in slot 0 and title, desc and refreshIcon in
 * slots 1 to 3. The private constructor hands these to the superclass, and the dirty flag only
 * tracks whether executeBindings has run since the last invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class FilterShopNetworkErrorBinding extends ActivityFilterShopNetworkErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(25548);
        sIncludes = null;
        // Slot numbers must stay below the array size of 4 passed to mapBindings, because slot 0
        // is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.title, 1);
        sViewsWithIds.put(ResID.desc, 2);
        sViewsWithIds.put(ResID.refreshIcon, 3);
        ANRTrace.end(25548);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public FilterShopNetworkErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterShopNetworkErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so desc (slot 2) comes first and
        // refreshIcon (slot 3), a RoundTextView, comes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.elrovio.widget.round.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests a rebind, so the binding reports pending work until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(25543);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(25543);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(25544);
        synchronized(this) {
            // The trace is ended on both return paths, so each begin has exactly one matching end.
            if (mDirtyFlags != 0) {
                ANRTrace.end(25544);
                return true;
            }
        }
        ANRTrace.end(25544);
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(25545);
        ANRTrace.end(25545);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(25546);
        ANRTrace.end(25546);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(25547);
        synchronized(this) {
            // Clearing the flag under the lock is the only work, since this layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
        ANRTrace.end(25547);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
