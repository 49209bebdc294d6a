/*
 * Binds a FrameLayout-rooted row that holds a BoldTextView, a second TextView and an
 * IconFrontView. The public constructor gathers the views by id into a four-slot array through
 * mapBindings, the private one passes them to the base class, and invalidateAll marks bit 0x1
 * dirty and requests a rebind. executeBindings sets no view property, so each pass only clears the
 * flags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

public class SelectableNameBinding extends ItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        com.res.ANRTrace.e(8670);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three children are found by id, so only the root's binding tag needs clearing.
        sViewsWithIds.put(ResID.tv_name, 1);
        sViewsWithIds.put(ResID.tv_second_name, 2);
        sViewsWithIds.put(ResID.ifv_select, 3);
        com.res.ANRTrace.a(8670);
    }

    public SelectableNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelectableNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class order differs from slot order: ifv_select (slot 3) comes first, then
        // tv_name (1) and tv_second_name (2).
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[3]
                , (com.elrovio.widget.BoldTextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.e(8665);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.a(8665);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.e(8666);
        // Returns true as soon as any bit is set; because 0x1 is the only bit invalidateAll
        // writes, true means an invalidateAll not yet followed by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.a(8666);
                return true;
            }
        }
        com.res.ANRTrace.a(8666);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        com.res.ANRTrace.e(8667);
        boolean variableSet = true;
        com.res.ANRTrace.a(8667);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.e(8668);
        com.res.ANRTrace.a(8668);
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.e(8669);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.res.ANRTrace.a(8669);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
