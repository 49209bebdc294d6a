/*
 * Binds a layout that holds a single ProView inside a root FrameLayout and declares no variables.
 * The public constructor gets a two-slot array from mapBindings. The private one gives slot 1 to
 * the superclass, keeps slot 0 as mRootLayout and marks the binding dirty. Every method wraps its
 * body in a matching ANRTrace.e and ANRTrace.a with its own number. Those with more than one exit
 * use try/finally so the closing call always runs.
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

/**
 * Variable-free binding exposing the single view mapped below.
 */
public class CoverProBindingImpl extends CoverProBinding{

    /**
     * Null and set in the static block, as no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(23325);
        sIncludes = null;
        // premiumView goes to slot 1 and the root FrameLayout takes slot 0, which gives the count
        // of 2 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.premiumView, 1);
        ANRTrace.a(23325);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;

    public CoverProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CoverProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProView from slot 1 is the only child view handed to the superclass.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.ProView) bindings[1]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        // Drops the lookup tag from the root after mapBindings has found it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(23320);
        synchronized(this) {
                // This replaces the flags rather than ORing them. A full invalidate marks
                // everything pending with one bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, so the flag set above stays visible to
        // hasPendingBindings until then.
        requestRebind();
        ANRTrace.a(23320);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(23321);
        // The finally block calls ANRTrace.a(23321) on both the true and the false return.
        try {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(23321);
        }
    }

    /**
     * Returns true for any id, so callers never see a variable reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(23322);
        ANRTrace.a(23322);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(23323);
        try {
            // Nothing is observed, so a field change never requests a rebind.
            return false;
        }
        finally {
            ANRTrace.a(23323);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(23324);
        try {
            synchronized(this) {
                // There are no expressions to evaluate. Clearing the flag is what stops
                // hasPendingBindings from returning true.
                mDirtyFlags = 0;
            }
        }
        finally {
            ANRTrace.a(23324);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
