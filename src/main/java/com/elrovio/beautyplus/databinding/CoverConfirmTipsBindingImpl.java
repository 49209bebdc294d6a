/*
 * Binds a tip layout that declares no data variables. The public constructor has mapBindings
 * gather the root FrameLayout and two id-mapped views into a three-slot array. The private
 * constructor passes those views to the superclass, then marks the binding dirty. mDirtyFlags,
 * read and written only under the instance lock, is the one piece of state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Same pattern for the floating tip: two views in slots 1 and 2, with the FrameLayout root in slot
 * 0.
 */
public class CoverConfirmTipsBindingImpl extends CoverConfirmTipsBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to wire.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(15127);
        // Keys are view ids and values are array slots. Each value must stay below the count of 3
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.rl_floating, 1);
        sViewsWithIds.put(ResID.tv_floating, 2);
        ANRTrace.end(15127);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CoverConfirmTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoverConfirmTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the RelativeLayout and slot 2 the StrokeTextView, in the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag so that setRootTag can then record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(15122);
        synchronized(this) {
                // This assigns rather than ORs. A full invalidate replaces any bits already set
                // with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(15122);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(15123);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // end runs before the early return so begin and end stay paired on both paths.
                ANRTrace.end(15123);
                return true;
            }
        }
        ANRTrace.end(15123);
        return false;
    }

    /**
     * Accepts every id and keeps nothing, so a call never changes any view.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(15124);
        ANRTrace.end(15124);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(15125);
        ANRTrace.end(15125);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(15126);
        synchronized(this) {
            // Nothing is bound, so resetting the flags to 0 is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
        ANRTrace.end(15126);
    }
}
