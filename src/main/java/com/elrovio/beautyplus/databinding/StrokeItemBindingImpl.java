/*
 * Binds a filter-manage item: a FrameLayout root and three children found by id, which are a round
 * icon-font view, a stroke view and a text view. mapBindings fills four slots. The private
 * constructor hands slots 2, 1 and 3 to ItemCameraFilterManageBinding, stores slot 0 as
 * mboundView0 and clears its tag, then sets the root tag and queues a rebind. With no variables,
 * the binding's only state is mDirtyFlags, which invalidateAll sets and executeBindings resets.
 * Paired ANRTrace calls with a shared number wrap each method.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class StrokeItemBindingImpl extends ItemCameraFilterManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(18880);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 1 because slot 0 holds the root, which mapBindings finds without
        // an id.
        sViewsWithIds.put(com.res.provider.ResID.vIfvIcon, 1);
        sViewsWithIds.put(com.res.provider.ResID.sv, 2);
        sViewsWithIds.put(com.res.provider.ResID.vTvManage, 3);
        ANRTrace.a(18880);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StrokeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StrokeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.comic.StrokeView) bindings[2]
            , (com.elrovio.widget.round.RoundIconfontTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(18875);
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and any non-zero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(18875);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(18876);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(18876);
                return true;
            }
        }
        ANRTrace.a(18876);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(18877);
        ANRTrace.a(18877);
        // It returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(18878);
        ANRTrace.a(18878);
        // It returns false for every change, so field changes request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(18879);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(18879);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
