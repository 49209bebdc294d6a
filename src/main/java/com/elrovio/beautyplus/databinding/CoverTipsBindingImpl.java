/*
 * Holds the views of a tip layout: a RoundFrameLayout, a RelativeLayout and three StrokeTextViews
 * under a FrameLayout root. The public constructor has mapBindings fill a six-slot array. The
 * private constructor forwards five views to the superclass, keeps the root as mboundView0 and
 * invalidates. mDirtyFlags, read and written inside synchronized(this), is the only state shared
 * by invalidateAll, hasPendingBindings and executeBindings. Every method uses try/finally or
 * straight-line code so that ANRTrace.end follows ANRTrace.begin with the same number.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds the cover-tip layout: five id-keyed child views plus an untagged FrameLayout root, with no
 * binding variables, so nothing is ever written to views after inflation.
 */
public class CoverTipsBindingImpl extends CoverTipsBinding {

    /**
     * Null because the layout has no included binding layouts for mapBindings to wire.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(22181);
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // indices start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_floating, 1);
        // fl_color at slot 2 becomes the RoundFrameLayout, the first view passed to the
        // superclass.
        sViewsWithIds.put(ResID.fl_color, 2);
        sViewsWithIds.put(ResID.tv_floating, 3);
        sViewsWithIds.put(ResID.tv_floating_sub, 4);
        sViewsWithIds.put(ResID.tv_tips, 5);
        ANRTrace.end(22181);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1 with every bit set, so a pass is pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public CoverTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must cover slot 0 plus the five mapped ids; a smaller count would leave
        // the highest slots out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoverTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order, not
        // the slot numbers; swapping two same-typed views would compile but bind the wrong views.
        super(bindingComponent, root, 0
                , (RoundFrameLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (StrokeTextView) bindings[3]
                , (StrokeTextView) bindings[4]
                , (StrokeTextView) bindings[5]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root so it is not mistaken for a tagged binding view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(22176);
        synchronized (this) {
            // Bit 0 is the only dirty flag; with no variables it just marks that an initial pass
            // is pending.
            mDirtyFlags = 1L;
        }
        // Defers executeBindings instead of calling it, so hasPendingBindings stays true until
        // that pass runs.
        requestRebind();
        ANRTrace.end(22176);
    }

    @Override
    public boolean hasPendingBindings() {
        // The finally block ends trace 22177 on both return paths, and also when the body throws.
        try {
            ANRTrace.begin(22177);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(22177);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted, and the value is not stored anywhere.
        try {
            ANRTrace.begin(22178);
            return true;
        } finally {
            ANRTrace.end(22178);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        try {
            ANRTrace.begin(22179);
            return false;
        } finally {
            ANRTrace.end(22179);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(22180);
            synchronized (this) {
                // Only clears the pending flag, since this layout has no bound expressions to
                // apply.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(22180);
        }
    }
}
