/*
 * Holds view references for a tab item whose RelativeLayout root contains one TextView.
 * mapBindings fills a two-slot array with the root at 0 and the text view at 1, and both go to the
 * parent. invalidateAll then sets the dirty flag to 1 and requests a rebind, and executeBindings
 * answers by resetting the flag to 0 because no expressions are bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemStudioRemoldTabBinding extends StudioRemoldTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        ANRTrace.e(42008);
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // This id maps to slot 1; with the root in slot 0, the array size used in the constructor
        // is 2.
        sparseIntArray.put(ResID.tv_name, 1);
        ANRTrace.a(42008);
    }

    public ItemStudioRemoldTabBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemStudioRemoldTabBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[0], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        // rootLayout is the slot 0 root from the parent's field; its tag is cleared before
        // setRootTag attaches this binding.
        super.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        try {
            ANRTrace.e(42007);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        } finally {
            ANRTrace.a(42007);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(42004);
            synchronized (this) {
                // Returns true from construction until the first executeBindings, and again after
                // each invalidateAll.
                return this.mDirtyFlags != 0;
            }
        } finally {
            ANRTrace.a(42004);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(42003);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(42003);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(42006);
        ANRTrace.a(42006);
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(42005);
        ANRTrace.a(42005);
        return true;
    }
}
