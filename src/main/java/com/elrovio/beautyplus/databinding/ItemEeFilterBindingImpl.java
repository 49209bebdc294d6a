/*
 * Binds a filter thumbnail item. mapBindings fills four slots from the root, and the private
 * constructor passes a CircleImageView, a TextView and an ImageView from slots 1 to 3 to the
 * parent and keeps the FrameLayout root. Every method calls the trace enter inside try and the
 * exit in finally, so exit runs on every return path, including the early true in
 * hasPendingBindings. mDirtyFlags, guarded by synchronized(this), is set by invalidateAll, tested
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for a thumbnail item. The root FrameLayout is kept as a private field, not passed to the
 * superclass.
 */
public class ItemEeFilterBindingImpl extends ItemEeFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(41667);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are views with ids, and slot 0 is the root. That gives 4 array entries.
        sViewsWithIds.put(ResID.iv_thumb,1);
        sViewsWithIds.put(ResID.tv_name,2);
        sViewsWithIds.put(ResID.v_mask,3);
        ANRTrace.a(41667);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits set, so the binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ItemEeFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must stay equal to the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types for slots 1 to 3, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root has no id, so it is taken from slot 0 and held here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Cleared so the root's tag slot is free for setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind is requested only after the tags are settled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try{ANRTrace.e(41662);
            synchronized(this) {
                    // 0x1 replaces any earlier value, including the initial -1.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }finally{ANRTrace.a(41662);}}

    @Override
    public boolean hasPendingBindings() {
        try{ANRTrace.e(41663);
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }finally{ANRTrace.a(41663);}}

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored; every id reports as set.
        boolean variableSet = true;
        try{ANRTrace.e(41664);
            return variableSet;
        }finally{ANRTrace.a(41664);}}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try{ANRTrace.e(41665);
        // The super call registered 0 local fields, so there is never a field change to act on.
        return false;
        }finally{ANRTrace.a(41665);}}

    @Override
    protected void executeBindings() {
        try{ANRTrace.e(41666);
            synchronized(this) {
                // Nothing is bound, so clearing the flags is the whole pass.
                mDirtyFlags = 0;
            }
        }finally{ANRTrace.a(41666);}}
}
