/*
 * Holds view references for a shop formula card made of a root CardView, a FrameLayout container,
 * a circular image, a download button and an ImageView. mapBindings supplies a five-slot array
 * with the root at slot 0 and slots 1 to 4 set by the id table. The constructor passes these views
 * to the parent in the parent's parameter order, which differs from slot order. invalidateAll sets
 * the dirty flag and requests a rebind, and executeBindings only clears the flag because nothing
 * is bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.CircleImageView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemShopFormulaBinding extends ShopFormulaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        ANRTrace.e(37257);
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put maps a view id to its slot in the mapped array; the highest slot is 4, so the
        // length passed to mapBindings is 5.
        sparseIntArray.put(ResID.thumbnailContainer, 1);
        sparseIntArray.put(ResID.group_image, 2);
        sparseIntArray.put(ResID.xdb, 3);
        sparseIntArray.put(ResID.premiumIcon, 4);
        ANRTrace.a(37257);
    }

    public ItemShopFormulaBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemShopFormulaBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments are reordered to fit the parent constructor, for example slot 4 goes
        // before slot 1. An index that points at a view of another type fails its cast with
        // ClassCastException.
        super(dataBindingComponent, view, 0, (CardView) objArr[0], (CircleImageView) objArr[2], (ImageView) objArr[4], (FrameLayout) objArr[1], (XDownloadButton) objArr[3]);
        this.mDirtyFlags = -1L;
        // cardView is the root from slot 0, reached through the parent's field; its inflation tag
        // is cleared before setRootTag attaches this binding.
        super.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        try {
            ANRTrace.e(37256);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        } finally {
            ANRTrace.a(37256);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(37253);
            synchronized (this) {
                return this.mDirtyFlags != 0;
            }
        } finally {
            ANRTrace.a(37253);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(37252);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(37252);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(37255);
        ANRTrace.a(37255);
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(37254);
        ANRTrace.a(37254);
        return true;
    }

    /** Binds an inflated item view; the layout's tag maps it to this class. */
    @NonNull
    public static ItemShopFormulaBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the parent's bind returns a different binding
        // subclass for this view.
        return (ItemShopFormulaBinding) ShopFormulaItemBinding.bind(view);
    }
}
