/*
 * Holds the views of a layout that declares no binding variables. The public constructor asks
 * mapBindings for a seven-slot array. The private one passes six of those views to the superclass
 * in that class's parameter order, keeps the root as rootLayout, and calls invalidateAll.
 * dirtyFlags, guarded by synchronized(this), is the only shared state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings zeros it.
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
 * Only bit 0 of dirtyFlags is ever set, and executeBindings only clears it, so rebinding changes
 * no view.
 */
public class CoverCreateMontageBindingImpl extends CoverCreateMontageBinding  {

    /**
     * Null since the layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(16786);
        // Each id maps to its slot in the array mapBindings returns. Slot 0 is the root, so the
        // count of 7 passed below must stay one above the highest slot, 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_top_bar, 1);
        sViewsWithIds.put(ResID.ifv_back, 2);
        sViewsWithIds.put(ResID.ifv_switch, 3);
        sViewsWithIds.put(ResID.rl_montage_preview, 4);
        sViewsWithIds.put(ResID.iv_montage_face, 5);
        sViewsWithIds.put(ResID.tv_montage_no_face_tip, 6);
        ANRTrace.a(16786);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public CoverCreateMontageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root in slot 0 and places each view whose id is in sViewsWithIds at
        // that id's slot, 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoverCreateMontageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot's id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[6]
            );
        // Slot 0 is always the root passed in, kept here under its FrameLayout type.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This registers the binding on the root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every ANRTrace.e has a matching ANRTrace.a with the same number on each return path,
        // including early returns.
        ANRTrace.e(16781);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Defers executeBindings instead of running it now. Because the flag is already set,
        // hasPendingBindings reports true until that pass runs.
        requestRebind();
        ANRTrace.a(16781);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(16782);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(16782);
                return true;
            }
        }
        ANRTrace.a(16782);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(16783);
        // No variable exists for this layout, so the value is dropped, yet true is returned for
        // any id.
        boolean variableSet = true;
        ANRTrace.a(16783);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(16784);
        ANRTrace.a(16784);
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(16785);
        synchronized(this) {
            // With no expressions to evaluate, zeroing the flags is the entire binding pass.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(16785);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
