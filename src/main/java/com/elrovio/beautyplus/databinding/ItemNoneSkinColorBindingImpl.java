/*
 * Binds a row made of a LinearLayout container and the views vIfvIcon, sv and tv_name, which are
 * found by id. The public constructor lets mapBindings fill a four-slot array. The private
 * constructor passes those slots to the superclass and clears the container's tag before it
 * registers the root. There are no variables or observables, so the only binding work is keeping
 * mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemNoneSkinColorBindingImpl extends ItemNoneSkinColorBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(746);
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0, the root container, has no id entry. The count 4 below is one past the highest
        // slot, 3.
        sViewsWithIds.put(ResID.vIfvIcon, 1);
        sViewsWithIds.put(ResID.sv, 2);
        sViewsWithIds.put(ResID.tv_name, 3);
        ANRTrace.a(746);
    }

    public ItemNoneSkinColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the array whose slots the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNoneSkinColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: container is slot 0, sv slot 2, tv_name slot 3,
        // vIfvIcon slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.elrovio.comic.StrokeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.elrovio.widget.round.RoundIconfontTextView) bindings[1]
            );
        // The container is slot 0, the root. Its tag is cleared so that setRootTag can then set
        // this binding as the root's tag.
        this.container.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 even though no expression reads it. hasPendingBindings therefore stays
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(741);
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(741);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(742);
        synchronized(this) {
                // The read happens under the same lock that executeBindings and invalidateAll use.
                if (mDirtyFlags != 0) {
                    ANRTrace.a(742);
                    return true;
                }
            }
        ANRTrace.a(742);
        return false;
    }

    /**
     * There are no layout variables: any id returns true and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(743);
        ANRTrace.a(743);
        return true;
    }

    /**
     * Nothing observable is bound, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(744);
        ANRTrace.a(744);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(745);
        // There is nothing to apply. Clearing the flags is all a bind does, and that ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(745);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
