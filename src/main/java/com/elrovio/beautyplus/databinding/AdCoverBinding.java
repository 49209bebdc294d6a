/*
 * Wraps an inflated ad cover layout. The public constructor has mapBindings gather nine views into
 * an array, and the private constructor passes them to the superclass and marks all bindings
 * dirty. The first executeBindings pass then gives backgroundView a shape background built from a
 * color resource. No variables or observable fields exist, so only invalidateAll can make a later
 * pass do work. Dirty state is one long, read and written only while holding the lock on this.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class AdCoverBinding extends AbstractAdCoverBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots 2 through 8 for mapBindings. Slot 0 is the root, and slot 1 has
     * no id entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(40201);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.contentBg, 2);
        sViewsWithIds.put(ResID.ivBg, 3);
        sViewsWithIds.put(ResID.ivContent, 4);
        sViewsWithIds.put(ResID.ivAdBg, 5);
        sViewsWithIds.put(ResID.nativeAdView, 6);
        sViewsWithIds.put(ResID.ivAdIcon, 7);
        sViewsWithIds.put(ResID.ivMask, 8);
        ANRTrace.a(40201);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must be larger than the highest slot used, 8, or indexing bindings[8] below would
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout has at that slot, or construction throws
        // ClassCastException. The 0 means no observable fields are tracked, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.elrovio.widget.CircleImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[6]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            );
        // Resets the tags of the two views read from slots 1 and 0, so neither keeps a tag after
        // binding.
        this.backgroundView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(40196);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(40196);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(40197);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(40197);
                return true;
            }
        }
        ANRTrace.a(40197);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(40198);
        boolean variableSet = true;
        ANRTrace.a(40198);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(40199);
        ANRTrace.a(40199);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(40200);
        // Copies and clears the flags under the lock. An invalidateAll that lands during the pass
        // sets the bit again and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x1 is ever set. This branch therefore runs on the first pass and after each
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // The color is resolved through backgroundView's own resources before the shape is
            // applied.
            ViewBindingAdapters.setShapeBackground(this.backgroundView, 0x0, ViewDataBinding.getColorFromResource(this.backgroundView, ResCOLOR.color_fb5986), 0f, 0, 6f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(40200);
    }
}
