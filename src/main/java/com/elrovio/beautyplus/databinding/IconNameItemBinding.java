/*
 * Binds a FrameLayout-rooted item view that holds a RelativeLayout, an IconFrontView and an
 * AutoFitTextView. The public constructor has mapBindings collect the views into a four-slot
 * array, the private one passes them to the base class, and invalidateAll marks the binding dirty.
 * executeBindings sets no view property, so a rebind only clears the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

public class IconNameItemBinding extends ItemNewMakeupGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        com.res.ANRTrace.e(37189);
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root, which
        // leaves slots 1 to 3, so the array size passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_content, 1);
        sViewsWithIds.put(ResID.iv_icon, 2);
        sViewsWithIds.put(ResID.tv_name, 3);
        com.res.ANRTrace.a(37189);
    }

    public IconNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: slot 2 (iv_icon)
        // first, then slot 1 (rl_content), then slot 3 (tv_name).
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.elrovio.widget.AutoFitTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.e(37184);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.a(37184);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.e(37185);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.a(37185);
                return true;
            }
        }
        com.res.ANRTrace.a(37185);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        com.res.ANRTrace.e(37186);
        boolean variableSet = true;
        com.res.ANRTrace.a(37186);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.e(37187);
        com.res.ANRTrace.a(37187);
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock and sets no view property, so hasPendingBindings
        // turns false after the first pass.
        com.res.ANRTrace.e(37188);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.res.ANRTrace.a(37188);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
