/*
 * Holds the two views of a layout, a root FrameLayout and a StrokeTextView, with no variables or
 * expressions. The public constructor fills a two-slot array from the root's tag and the id map.
 * The private constructor passes slot 1 to the parent, keeps slot 0, clears its tag and calls
 * invalidateAll. invalidateAll sets the single dirty bit and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports pending work while the flags are nonzero. Every method
 * is bracketed by ANRTrace.e and ANRTrace.a with one id.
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
 * Binding with no expressions. It only looks up tvCameraTips and the root.
 */
public class CoverArTipsBindingImpl extends CoverArTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        ANRTrace.e(9449);
        includedLayouts = null;
        // tv_camera_tips goes to slot 1. Slot 0 is the tagged root, so the array size is 2.
        sparseIds = new SparseIntArray();
        sparseIds.put(ResID.tv_camera_tips, 1);
        ANRTrace.a(9449);
    }

    // bit 0x1 set: the whole layout needs rebinding
    private long mDirtyFlags = -1L;

    public CoverArTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root in slot 0 plus tv_camera_tips in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIds));
    }

    private CoverArTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                // tvCameraTips
                (com.elrovio.comic.widget.StrokeTextView) bindings[1]
        );
        // The root is found by its tag, which is then cleared. The cast throws if the layout root
        // stops being a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(9444);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(9444);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(9445);
        synchronized (this) {
            // True from the starting -1 until the first executeBindings.
            if (mDirtyFlags != 0) {
                ANRTrace.a(9445);
                return true;
            }
        }
        ANRTrace.a(9445);
        return false;
    }

    /**
     * Accepts any id and stores nothing, since no variable exists.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(9446);
        ANRTrace.a(9446);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(9447);
        ANRTrace.a(9447);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(9448);
        // Nothing to apply, but the flags must still be cleared so hasPendingBindings turns false
        // after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(9448);
    }
}
