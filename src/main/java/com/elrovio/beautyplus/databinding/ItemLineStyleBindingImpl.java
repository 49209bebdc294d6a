/*
 * Binds a line-style item whose whole layout is a single IconFrontView. mapBindings returns a
 * one-slot array holding only that root, which the superclass exposes as iconView. With no
 * variables or observable fields, the only bound work is a Gray_Background shape background on the
 * icon, applied when bit 0x1 of mDirtyFlags is set. invalidateAll sets the bit and schedules the
 * pass, and executeBindings clears it under the lock before applying.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

public class ItemLineStyleBindingImpl extends ItemLineStyleBinding {



    /**
     * Null, because no included layouts exist.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null, so mapBindings matches views only by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        ANRTrace.e(26858);
        // No view has an id mapping, and the only bound view is the root itself.
        SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
        ANRTrace.a(26858);
    }
    public ItemLineStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 means slot 0 is the root. The parent receives it as iconView, so there is no
        // separate rootLayout field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLineStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconFrontView) bindings[0]
        );
        // iconView is the root, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x1 under the lock before requestRebind, so the scheduled pass sees the bit.
        ANRTrace.e(26853);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(26853);
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass runs, and again after each invalidateAll.
        ANRTrace.e(26854);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(26854);
                return true;
            }
        }
        ANRTrace.a(26854);
        return false;
    }

    @Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(26855);
        boolean variableSet = true;
        ANRTrace.a(26855);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is returned and no rebind is requested.
        ANRTrace.e(26856);
        ANRTrace.a(26856);
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ANRTrace.e(26857);
        // The copy and the clear happen in one locked block. An invalidateAll that lands after
        // this block leaves bit 0x1 for a later pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // This runs only when bit 0x1 is set. The colour is resolved through iconView, and
                // 4 is cast to float for the adapter.
                ViewBindingAdapters.setShapeBackground(this.iconView, 0, ViewDataBinding.getColorFromResource(iconView, ResCOLOR.Gray_Background), 0, 0
                    , (float) 4, 0, 0, 0, 0);
        }
        ANRTrace.a(26857);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1. Either value has
     * bit 0x1, so the first pass applies the background.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
