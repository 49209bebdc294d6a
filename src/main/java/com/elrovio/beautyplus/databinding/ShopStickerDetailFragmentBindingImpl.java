/*
 * Binding for a layout that has no variables. The public constructor has mapBindings fill a
 * five-slot array from the root view, and the private constructor hands slots 1 to 4 to the
 * superclass and keeps slot 0 as the root. The only state is dirtyFlags. invalidateAll sets it to
 * one bit and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. setVariable and onFieldChange accept input and do nothing with it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.title.XTitleBar;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for a layout with no variables: it only maps four views by id onto the fields of
 * ShopStickerDetailFragmentBinding, so nothing is ever written to them here.
 */
public class ShopStickerDetailFragmentBindingImpl extends ShopStickerDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every ANRTrace.e call is paired with an ANRTrace.a call that has the same number. In the
        // methods below, try/finally keeps each pair matched on every return path.
        ANRTrace.e(5889);
        // Each value is the slot in the bindings array that mapBindings fills with the view
        // carrying that id; the casts in the constructor rely on these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.refresh, 1);
        sViewsWithIds.put(ResID.groupFilterRv, 2);
        sViewsWithIds.put(ResID.xtb, 3);
        sViewsWithIds.put(ResID.hotArea, 4);
        ANRTrace.a(5889);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ShopStickerDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root ConstraintLayout, slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShopStickerDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (XDownloadButton) bindings[4]
                , (SmartRefreshLayout) bindings[1]
                , (XTitleBar) bindings[3]
        );
        // Clearing the tag on the root keeps it from being treated as a still-unbound layout tag
        // later.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Called only after the root's own tag is cleared, so the root is tagged with this
        // binding.
        setRootTag(root);
        // Runs last, after every field is assigned, because the requested rebind may read the
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(5884);
        synchronized (this) {
            // 0x1 is the only flag this binding has; setting it marks everything for one rebind.
            dirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so executeBindings can take the same
        // lock without waiting on this call.
        requestRebind();
        ANRTrace.a(5884);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(5885);
            synchronized (this) {
                // Any nonzero value counts as pending. This is true from construction until the
                // first executeBindings.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(5885);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.e(5886);
            // There are no layout variables, so every id is reported as set.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.a(5886);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(5887);
            // No observable fields are registered, so no change ever calls for a rebind.
            return false;
        } finally {
            ANRTrace.a(5887);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(5888);
            synchronized (this) {
                // Nothing to bind, so executing only clears the dirty state that invalidateAll
                // set.
                this.dirtyFlags = 0;
            }
        } finally {
            ANRTrace.a(5888);
        }
    }
}
