/*
 * Binds a layout whose only tracked view is its root RelativeLayout, which it passes to
 * LayoutArCorePaintBinding, and it holds no variables. The public constructor maps the view tree
 * and the private one stores the root, tags it and calls invalidateAll, which marks the binding
 * dirty and asks for a rebind. executeBindings then only clears that mark.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class ItemRelativeBinding extends LayoutArCorePaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(27306);
        // With no id table, mapBindings fills only slot 0, which holds the root itself.
        sViewsWithIds = null;
        ANRTrace.a(27306);
    }

    /**
     * Starts at -1 (all bits set), so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public ItemRelativeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the returned array for the root alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(27305);
        synchronized(this) {
            // There are no variables to push into views, so a rebind only marks the state clean.
            mDirtyFlags = 0;
        }
        ANRTrace.a(27305);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(27302);
        synchronized(this) {
            // For example, after invalidateAll the flag is 1 and this returns true; after
            // executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                ANRTrace.a(27302);
                return true;
            }
        }
        ANRTrace.a(27302);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(27301);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(27301);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(27303);
        boolean variableSet = true;
        ANRTrace.a(27303);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(27304);
        ANRTrace.a(27304);
        return false;
    }

}
