/*
 * Binds the rotate and crop layout without any data expressions: the constructor fills fourteen
 * superclass fields from id lookups and keeps the root layout itself in mboundView0. The
 * dirty-flag cycle still runs, with invalidateAll setting a bit and requesting a rebind, but
 * executeBindings only clears the flags and changes no view. Its only visible effect is that
 * hasPendingBindings turns false after a pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.gesturewidget.EditRotateCropView;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class RotateCropBinding extends FragmentEeCropRotateBinding {

    /**
     * Assigned null in the static block, so mapBindings is given no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(36626);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 14; slot 0 is left for the root view.
        sViewsWithIds.put(ResID.v_rotate_crop, 1);
        sViewsWithIds.put(ResID.ll_reset, 2);
        sViewsWithIds.put(ResID.fl_function_bar, 3);
        sViewsWithIds.put(ResID.iv_back, 4);
        sViewsWithIds.put(ResID.rv_crop, 5);
        sViewsWithIds.put(ResID.rl_rotate, 6);
        sViewsWithIds.put(ResID.sb_free_rotate, 7);
        sViewsWithIds.put(ResID.tv_seekbar_progress, 8);
        sViewsWithIds.put(ResID.sp_center, 9);
        sViewsWithIds.put(ResID.fl_rotate, 10);
        sViewsWithIds.put(ResID.fl_flip, 11);
        sViewsWithIds.put(ResID.tv_crop, 12);
        sViewsWithIds.put(ResID.tv_rotate, 13);
        sViewsWithIds.put(ResID.v_select, 14);
        ANRTrace.end(36626);
    }

    @NonNull
    private final RatioRelativeLayout mboundView0;
    /**
     * All bits set at creation, so the binding counts as pending until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public RotateCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover index 0 for the root and indexes 1 to 14 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RotateCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameter list, not the slot numbers, so slot 11
        // comes first; swapping two casts of the same type would still compile but bind the wrong
        // view.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[11]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[10]
                , (PressImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (RatioRelativeLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (CustomSeekbar) bindings[7]
                , (Space) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (EditRotateCropView) bindings[1]
                , (View) bindings[14]
        );
        this.mboundView0 = (RatioRelativeLayout) bindings[0];
        // The root's tag is reset after mapping, before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(36621);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.end(36621);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(36622);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(36622);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.begin(36623);
            // Accepts any id and ignores the value, since nothing in this binding stores a
            // variable.
            return true;
        } finally {
            ANRTrace.end(36623);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.begin(36624);
            return false;
        } finally {
            ANRTrace.end(36624);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(36625);
            synchronized (this) {
                // Clearing without reading the old value is enough, because no bit selects any
                // view update.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(36625);
        }
    }
}
