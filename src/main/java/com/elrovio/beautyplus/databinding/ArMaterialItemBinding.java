/*
 * Binds an AR material item layout that has no bound expressions. Construction maps the container
 * and seven views found by ID into an eight-slot array and hands them to the superclass, which
 * leaves a dirty-flag word as the only per-instance state. invalidateAll sets that word and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. Every method body runs between an ANRTrace.e and an ANRTrace.a call that share one
 * number.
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

public class ArMaterialItemBinding extends ItemArChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view ID to its slot in the bindings array; slot 0 is not listed and
        // is passed on as the container.
        ANRTrace.e(42313);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ar_material_item_iv,1);
        sViewsWithIds.put(ResID.select_iv,2);
        sViewsWithIds.put(ResID.iv_red,3);
        sViewsWithIds.put(ResID.progress,4);
        sViewsWithIds.put(ResID.iv_right,5);
        sViewsWithIds.put(ResID.iv_left,6);
        sViewsWithIds.put(ResID.iv_right_top,7);
        ANRTrace.a(42313);
    }
    /**
     * Starts as -1L with all bits set, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ArMaterialItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArMaterialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass by position, not in index order (1, 6, 3, 5, 7, 4, 0, 2), so
        // this order must match its constructor parameters.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.elrovio.widget.CircleDownloadProgressView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after all view fields are set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try{ANRTrace.e(42308);
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }finally{ANRTrace.a(42308);}}

    @Override
    public boolean hasPendingBindings() {
        try{ANRTrace.e(42309);
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }finally{ANRTrace.a(42309);}}

    /**
     * Nothing is stored, and the result is true for every id and value, including null.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        try{ANRTrace.e(42310);
            return variableSet;
        }finally{ANRTrace.a(42310);}}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try{ANRTrace.e(42311);
        return false;
        }finally{ANRTrace.a(42311);}}

    @Override
    protected void executeBindings() {
        try{ANRTrace.e(42312);
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }finally{ANRTrace.a(42312);}}
}
