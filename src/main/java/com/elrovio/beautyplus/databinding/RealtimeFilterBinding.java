/*
 * Binds a single-photo layout that has no bound expressions. A RelativeLayout container in slot 0
 * and one image view found by ID in slot 1 are handed to the superclass. The dirty-flag word is
 * the only state: invalidateAll marks it and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings tests it for non-zero.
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

public class RealtimeFilterBinding extends ItemBigPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(41752);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_photo,1);
        ANRTrace.a(41752);
    }
    /**
     * -1L keeps a bind pending until the first executeBindings; after that, invalidateAll sets
     * only bit 0.
     */
    private long mDirtyFlags = -1L;

    public RealtimeFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the container and index 1 holds the view whose ID is registered
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RealtimeFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try{ANRTrace.e(41747);
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }finally{ANRTrace.a(41747);}}

    @Override
    public boolean hasPendingBindings() {
        try{ANRTrace.e(41748);
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }finally{ANRTrace.a(41748);}}

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        try{ANRTrace.e(41749);
            return variableSet;
        }finally{ANRTrace.a(41749);}}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try{ANRTrace.e(41750);
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
        }finally{ANRTrace.a(41750);}}

    @Override
    protected void executeBindings() {
        try{ANRTrace.e(41751);
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }finally{ANRTrace.a(41751);}}
}
