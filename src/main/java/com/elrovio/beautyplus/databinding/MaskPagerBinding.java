/*
 * Binds a page layout to StickerShopActivityBinding: a title bar, a MaskContainer, a RecyclerView,
 * a ViewPager2 and a FrameLayout container. The static block assigns them slots 1 to 5.
 * mapBindings fills a 6-slot array with the root at slot 0, and the private constructor casts each
 * slot and passes it to the superclass. The layout has no variables, so the only shared state is
 * the dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.title.XTitleBar;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class MaskPagerBinding extends StickerShopActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Begins at -1 with all bits set, so the binding reports pending work until its first
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        try {
            ANRTrace.begin(19070);
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResID.xtb, 1);
            sViewsWithIds.put(ResID.mask, 2);
            sViewsWithIds.put(ResID.rv_group, 3);
            sViewsWithIds.put(ResID.vp, 4);
            sViewsWithIds.put(ResID.detailContainer, 5);
        } finally {
            ANRTrace.end(19070);
        }
    }

    public MaskPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: the root at slot 0 plus detailContainer at the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MaskPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order; for example, slot 5 (detailContainer)
        // comes first as a FrameLayout and slot 1 (xtb) comes last as an XTitleBar. Each cast must
        // match the view, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (MaskContainer) bindings[2]
                , (RecyclerView) bindings[3]
                , (ViewPager2) bindings[4]
                , (XTitleBar) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it. setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is set, since it schedules a pass over this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(19065);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(19065);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(19066);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(19066);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(19067);
        ANRTrace.end(19067);
        // Every variable id is accepted and dropped, because the layout defines none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(19068);
        ANRTrace.end(19068);
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(19069);
            synchronized (this) {
                // The pass only resets the flag, because no expressions bind values to these
                // views.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(19069);
        }
    }
}
