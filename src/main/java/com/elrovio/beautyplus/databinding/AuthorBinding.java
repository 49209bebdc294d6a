/*
 * Builds the binding for a FrameLayout root holding one TextView with id tvAuthor, which
 * mapBindings places in slot 1 and the private constructor hands to
 * ItemStickerAuthorLayoutBinding. The constructor ends by marking the binding dirty and requesting
 * a rebind; executeBindings then only clears the flag, since no variables or observed fields
 * exist.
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

public class AuthorBinding extends ItemStickerAuthorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(40676);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 because slot 0 holds the root.
        sViewsWithIds.put(ResID.tvAuthor, 1);
        ANRTrace.a(40676);
    }
    @NonNull
    private final android.widget.FrameLayout mRootView;

    private long mDirtyFlags = -1L;

    public AuthorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers slot 0 for the root and slot 1 for tvAuthor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AuthorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag before setRootTag lets the binding be attached to the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(40671);
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(40671);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(40672);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(40672);
                return true;
            }
        }
        ANRTrace.a(40672);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(40673);
        boolean variableSet = true;
        ANRTrace.a(40673);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(40674);
        ANRTrace.a(40674);
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(40675);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(40675);
    }
}
