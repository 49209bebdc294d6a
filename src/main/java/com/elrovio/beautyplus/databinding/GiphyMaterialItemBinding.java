/*
 * Holds the views of a GIF material item and binds no expressions: a RelativeLayout root, an
 * ImageView and a ProgressBar. The constructor maps three slots and calls invalidateAll, which
 * sets flag 0x1 and requests a rebind. executeBindings only resets the flags to zero, so
 * hasPendingBindings is true just from an invalidate until the next pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class GiphyMaterialItemBinding extends ItemArGiphyMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // state, dirtyFlag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        ANRTrace.begin(4799);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from these ids, while slot 0, the root, comes from its binding tag.
        sViewsWithIds.put(ResID.ar_giphy_material_iv, 1);
        sViewsWithIds.put(ResID.ar_giphy_item_loading, 2);
        ANRTrace.end(4799);
    }

    public GiphyMaterialItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GiphyMaterialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The superclass takes the ProgressBar before the ImageView, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag is cleared once its slot has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(4798);
        // With nothing to bind, a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(4798);
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(4795);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(4795);
                return true;
            }
        }
        ANRTrace.end(4795);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(4794);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(4794);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(4797);
        ANRTrace.end(4797);
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.begin(4796);
        boolean variableSet = true;
        ANRTrace.end(4796);
        return variableSet;
    }
}
