/*
 * Holds view references for a banner pager item whose root is a FrameLayout containing one
 * ImageView. The constructor gets a two-slot array from mapBindings, passes the image to the
 * parent binding and keeps the root in its own field. invalidateAll marks the binding dirty and
 * requests a rebind. executeBindings only clears that flag, because no variables or expressions
 * are bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemPagerBannerBinding extends PagerBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final FrameLayout mboundView0;

    static {
        ANRTrace.e(36476);
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view with this id goes to slot 1 of the mapped array and the root goes to slot 0, so
        // the array size passed below is 2.
        sparseIntArray.put(ResID.ivImage, 1);
        ANRTrace.a(36476);
    }

    public ItemPagerBannerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemPagerBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1]);
        // invalidateAll overwrites this -1 at the end of the constructor, so the flag is 1 once
        // construction finishes.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Removes the layout tag string set on the root at inflation, before setRootTag stores
        // this binding against the root view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        try {
            ANRTrace.e(36475);
            synchronized (this) {
                // Resetting to zero is the only work done; after it, hasPendingBindings reports
                // false until the next invalidateAll.
                this.mDirtyFlags = 0L;
            }
        } finally {
            ANRTrace.a(36475);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(36472);
            synchronized (this) {
                return this.mDirtyFlags != 0;
            }
        } finally {
            ANRTrace.a(36472);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(36471);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(36471);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(36474);
        ANRTrace.a(36474);
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(36473);
        ANRTrace.a(36473);
        return true;
    }
}
