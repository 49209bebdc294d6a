/*
 * Creates the color-pick layout binding from five slots that mapBindings fills from the root. The
 * ids for the container, civ, icon and list take slots 1 to 4, and the superclass gets them in its
 * own parameter order. The ConstraintLayout root in slot 0 is kept here and has its tag cleared.
 * Construction ends with invalidateAll, which sets mDirtyFlags to 0x1 and requests a rebind.
 * executeBindings has nothing to apply and only resets the flags, and hasPendingBindings reports
 * whether that reset is still owed.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds the color-pick layout. It has no variables or bound expressions, so executeBindings only
 * clears the dirty flags.
 */
public class LayoutColorPickBindingImpl extends LayoutColorPickBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null: the layout has no included layouts for mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Nonzero at the start, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;

    static {
        ANRTrace.e(24396);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views found by id fill slots 1 to 4, and slot 0 is the root ConstraintLayout, so
        // the count passed below is 5.
        sViewsWithIds.put(ResID.color_pick_container, 1);
        sViewsWithIds.put(ResID.civ, 2);
        sViewsWithIds.put(ResID.color_pick_icon, 3);
        sViewsWithIds.put(ResID.color_list, 4);
        ANRTrace.a(24396);
    }

    public LayoutColorPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 
  , sIncludes, sViewsWithIds));
    }
    private LayoutColorPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is civ (2), color list (4), container (1), icon (3). Each cast must match the
        // slot's view type, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (com.elrovio.studio.doodle.ColorItemView) bindings[2]
            , (com.elrovio.studio.doodle.FadingEdgeRecycleView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.widget.IconFrontView) bindings[3]
            );
        // The root is kept here because the parent binding receives only the four child views.
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(24391);
        synchronized(this) {
                // Runs under the instance lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(24391);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(24392);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(24392);
                return true;
            }
        }
        ANRTrace.a(24392);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(24393);
        ANRTrace.a(24393);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(24394);
        ANRTrace.a(24394);
        // False in every case; 0 local fields were passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(24395);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        ANRTrace.a(24395);
    }

}
