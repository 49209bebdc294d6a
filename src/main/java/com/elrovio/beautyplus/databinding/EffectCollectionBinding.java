/*
 * Binds the effect collection layout to the view fields of FragmentEffectBinding and keeps the
 * root frame in a field of its own. The constructor maps the tree into an 8-slot array from the id
 * table and hands slots 1 to 7 to the parent in its parameter order. It then tags the root with
 * this binding and marks it dirty. With no variables or observed fields, executeBindings only
 * clears the dirty flag, so a rebind changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class EffectCollectionBinding extends FragmentEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(20703);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.fl_effect_content, 1);
        sViewsWithIds.put(ResID.rv, 2);
        sViewsWithIds.put(ResID.fl_effect_bottom, 3);
        sViewsWithIds.put(ResID.v_effect_line, 4);
        sViewsWithIds.put(ResID.tv_collection_tips, 5);
        sViewsWithIds.put(ResID.fl_suspend_root, 6);
        sViewsWithIds.put(ResID.fl_suspend_content, 7);
        ANRTrace.a(20703);
    }

    public EffectCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EffectCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (RoundFrameLayout) bindings[1], (FrameLayout) bindings[7], (FrameLayout) bindings[6], (RecyclerView) bindings[2], (TextView) bindings[5], (View) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag used during mapping, so the root keeps only the binding tag that
        // setRootTag stores.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(20698);
            synchronized (this) {
                // Bit 0x1 is the only dirty bit, and hasPendingBindings reports true while it is
                // set.
                mDirtyFlags = 0x1L;
            }
        } catch (Throwable th) {
            ANRTrace.a(20698);
            throw th;
        }
        requestRebind();
        ANRTrace.a(20698);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(20699);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(20699);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.e(20700);
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.a(20700);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(20701);
            // Returns false: with a local field count of 0 passed to the parent, no observable is
            // watched and nothing can mark this binding dirty.
            return false;
        } finally {
            ANRTrace.a(20701);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(20702);
            synchronized (this) {
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.a(20702);
        }
    }
}
