/*
 * Holds the three IconFrontView children of a FrameLayout root, with no variables or expressions.
 * The public constructor maps the root and the ids in the static table into a four-slot array. The
 * private constructor passes slots 1 to 3 to the parent in that order, keeps slot 0, clears its
 * tag and calls invalidateAll. invalidateAll and executeBindings move the dirty flags between 0x1
 * and 0 under the lock, and hasPendingBindings reads them. Methods are bracketed by ANRTrace.e and
 * ANRTrace.a with one id, using finally blocks so the exit call runs on every return.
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
 * Binding for a layout with no variables and no bound expressions. It only exposes the three views
 * mapped below.
 */
public class CoverCameraVideoRecordTopBarBindingImpl extends CoverCameraVideoRecordTopBarBinding{

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(21328);
        sIncludes = null;
        // Keys are view ids and values are slots in the array built by mapBindings. Slot 0 is the
        // root, so the count passed there is 4.
        sViewsWithIds = new SparseIntArray();
        // ifv_close, ifv_flash and ifv_switch land in slots 1, 2 and 3, the order in which the
        // private constructor passes them to the parent.
        sViewsWithIds.put(ResID.ifv_close, 1);
        sViewsWithIds.put(ResID.ifv_flash, 2);
        sViewsWithIds.put(ResID.ifv_switch, 3);
        ANRTrace.a(21328);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;

    public CoverCameraVideoRecordTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoverCameraVideoRecordTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is why onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[3]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, once that lookup is done.
        this.mRootLayout.setTag(null);
        // Tags the root with this binding once its layout tag is gone.
        setRootTag(root);
        // Runs after all fields are set, so the pass it schedules works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(21323);
        synchronized(this) {
                // The flag is set before requestRebind so the scheduled pass sees work to do.
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(21323);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(21324);
        // The try/finally lets the return inside the lock still reach ANRTrace.a.
        try {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(21324);
        }
    }

    /**
     * Accepts every id and reports it as set, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(21325);
        ANRTrace.a(21325);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(21326);
        try {
            return false;
        }
        finally {
            ANRTrace.a(21326);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(21327);
        try {
            synchronized(this) {
                // Nothing is bound, so a pass only clears the pending flag.
                mDirtyFlags = 0;
            }
        }
        finally {
            ANRTrace.a(21327);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
