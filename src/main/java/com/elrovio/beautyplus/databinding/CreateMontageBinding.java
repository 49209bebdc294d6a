/*
 * Binds a layout whose LinearLayout root holds one PressImageView, with no variables or observed
 * fields to track. The public constructor has mapBindings fill a two-slot array: the root goes in
 * slot 0, and the view with id iv_create_montage goes in slot 1 through sViewsWithIds. Both views
 * are passed to the superclass, and construction ends in invalidateAll, which marks bit 0 dirty
 * and requests a rebind. executeBindings later only clears the flags, so hasPendingBindings turns
 * false once that pass has run.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class CreateMontageBinding extends LayoutArMontageCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(41968);
        sIncludes = null;
        // Maps a view id to a binding slot, so mapBindings can place views that carry no binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.iv_create_montage, 1);
        ANRTrace.end(41968);
    }

    public CreateMontageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreateMontageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings read to place this view in slot 0.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(41963);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(41963);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(41964);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(41964);
                return true;
            }
        }
        boolean hasPendingBindings = false;
        ANRTrace.end(41964);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(41965);
        // No variables exist, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        ANRTrace.end(41965);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(41966);
        boolean onFieldChangeResult = false;
        ANRTrace.end(41966);
        return onFieldChangeResult;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.begin(41967);
        synchronized(this) {
            // Nothing is bound to any view, so resetting the flags is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
        ANRTrace.end(41967);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
