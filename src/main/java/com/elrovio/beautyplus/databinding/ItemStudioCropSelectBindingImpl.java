/*
 * Builds the crop select item binding from a three-slot array produced by mapBindings. The icon
 * and text views go to the superclass, and the root FrameLayout goes to rootLayout. Construction
 * clears the root tag, links the binding to the root and calls invalidateAll, which sets
 * dirtyFlags to 0x1 and asks for a rebind. Nothing is observed or bound, so hasPendingBindings
 * only reports whether dirtyFlags is nonzero, and executeBindings resets it.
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
 * Binds the crop select item. No value is bound, so binding only clears the pending state.
 */
public class ItemStudioCropSelectBindingImpl extends ItemStudioCropSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ANRTrace.e(24598);
        // Slot 0 is the root, so these ids take slots 1 and 2.
        sViewsWithIds.put(ResID.ifv_icon, 1);
        sViewsWithIds.put(ResID.tv_name, 2);
        ANRTrace.a(24598);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemStudioCropSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 3, is one more than the largest slot. A new id needs both a slot here and a
        // larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStudioCropSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared only after the cast, because mapBindings located the root through
        // that tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags is declared at the end of the class, but its initializer runs right after
        // super returns. It is therefore already -1 here, and invalidateAll narrows it to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(24593);
        // Shares the instance lock with hasPendingBindings and executeBindings, so no reader sees
        // the flag partway through an update.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(24593);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(24594);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(24594);
                return true;
            }
        }
        ANRTrace.a(24594);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(24595);
        boolean variableSet = true;
        ANRTrace.a(24595);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(24596);
        ANRTrace.a(24596);
        // Always false; with zero local fields passed to super there is nothing to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(24597);
        // Nothing depends on the flags, so clearing them is all a pass does. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ANRTrace.a(24597);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
