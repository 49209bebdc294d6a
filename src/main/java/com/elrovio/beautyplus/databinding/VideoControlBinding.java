/*
 * Concrete binding for the layout whose views have ids rl_bottom, iv_play, tv_current_position,
 * xsb, tv_duration and iv_full. It finds them through mapBindings, passes them to
 * VideoCoverControlBinding and keeps the root FrameLayout itself. The static block builds the
 * id-to-slot table once; the public constructor gives it to mapBindings with 7 slots and forwards
 * the resulting array to the private constructor. Rebind state is one dirtyFlags word guarded by
 * synchronized(this): invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class VideoControlBinding extends VideoCoverControlBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each method here except the constructors is bracketed by an ANRTrace.enter and exit pair
        // with the same number.
        ANRTrace.enter(17454);
        sIncludes = null;
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers index the array mapBindings returns; slot 0 is absent from this table and
        // is read as the root, which is why 7 slots are requested for six ids.
        sparseIntArray.put(ResID.rl_bottom, 1);
        sparseIntArray.put(ResID.iv_play, 2);
        sparseIntArray.put(ResID.tv_current_position, 3);
        sparseIntArray.put(ResID.xsb, 4);
        sparseIntArray.put(ResID.tv_duration, 5);
        sparseIntArray.put(ResID.iv_full, 6);
        ANRTrace.exit(17454);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public VideoControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each found view at its slot, so the
        // array is complete before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoControlBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 local fields because nothing is observed; slots are given out of numeric order,
        // so each index must match the corresponding parameter of VideoCoverControlBinding, and
        // the two PressImageView or two TextView slots could be swapped without a compile error.
        super(bindingComponent, root, 0
                , (PressImageView) bindings[6]
                , (PressImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (XSeekBar) bindings[4]
        );
        // Slot 0, the root view, which is kept here instead of in the superclass.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise this view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so later bind lookups for that view return this
        // instance.
        setRootTag(root);
        // The field starts as all ones, but this call sets it to 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(17449);
        synchronized (this) {
            // Assigns rather than ORs because one bit is the only state tracked; the lock pairs
            // with the reads in hasPendingBindings and executeBindings.
            dirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling the rebind does not hold this monitor.
        requestRebind();
        ANRTrace.exit(17449);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(17450);
        // The finally ensures exit is logged even on the early return inside the lock.
        try {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(17450);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(17451);
        ANRTrace.exit(17451);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(17452);
        ANRTrace.exit(17452);
        // Returns false because no observable fields were registered, so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(17453);
        try {
            synchronized (this) {
                // No expressions to evaluate, so a rebind only clears the pending flag; after
                // this, hasPendingBindings returns false until the next invalidateAll.
                this.dirtyFlags = 0;
            }
        } finally {
            ANRTrace.exit(17453);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
