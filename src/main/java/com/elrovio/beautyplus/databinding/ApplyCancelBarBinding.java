/*
 * Binds the views of a bar layout, whose root is a RatioRelativeLayout, to the fields of
 * ConfirmCancelComponentBinding; the layout declares no variables or expressions. The static block
 * maps four view ids to slots 1 to 4. The public constructor has mapBindings fill a 5-slot array
 * from the view tree, and the private constructor casts each slot and hands it to the superclass.
 * invalidateAll sets the dirty flag, hasPendingBindings reports it and executeBindings clears it,
 * so a rebind only resets that flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ApplyCancelBarBinding extends ConfirmCancelComponentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RatioRelativeLayout mboundView0;
    /**
     * Starts at -1 with all 64 bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        try {
            ANRTrace.begin(4854);
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResID.piv_cancel, 1);
            sViewsWithIds.put(ResID.piv_apply, 2);
            sViewsWithIds.put(ResID.tv_name, 3);
            sViewsWithIds.put(ResID.iv_help, 4);
        } finally {
            ANRTrace.end(4854);
        }
    }

    public ApplyCancelBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot (iv_help at 4), because slot 0 is kept for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ApplyCancelBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order. Each cast must match
        // the view at that slot, or construction throws ClassCastException; for example, slot 4
        // (iv_help) goes first as an IconFrontView.
        super(bindingComponent, root, 0
                , (IconFrontView) bindings[4]
                , (PressImageView) bindings[2]
                , (PressImageView) bindings[1]
                , (BoldTextView) bindings[3]
        );
        this.mboundView0 = (RatioRelativeLayout) bindings[0];
        // Clears the root's layout tag that mapBindings read. setRootTag then stores this binding
        // on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(4849);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(4849);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(4850);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(4850);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(4851);
        ANRTrace.end(4851);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(4852);
        ANRTrace.end(4852);
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(4853);
            synchronized (this) {
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(4853);
        }
    }
}
