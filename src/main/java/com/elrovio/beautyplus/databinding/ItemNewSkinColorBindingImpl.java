/*
 * Binds a row with a LinearLayout root and four views found by id: iv_thumb, vIvCoverMask, ivRight
 * and tv_name. The constructor maps them into a five-slot array and passes each one to the
 * superclass. There are no variables, so setVariable and onFieldChange do nothing. mDirtyFlags is
 * the only shared state: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, all under the instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemNewSkinColorBindingImpl extends ItemNewSkinColorBinding {



    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once in the static block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        // The trace calls here and in each method come in e and a pairs that use the same id.
        ANRTrace.e(29174);
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.iv_thumb, 1);
        viewsWithIds.put(ResID.vIvCoverMask, 2);
        viewsWithIds.put(ResID.ivRight, 3);
        viewsWithIds.put(ResID.tv_name, 4);
        sViewsWithIds = viewsWithIds;
        ANRTrace.a(29174);
    }
    public ItemNewSkinColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one more than the highest index, 4 (tv_name). Slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewSkinColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so the indices appear as 3, 1, 0,
        // 4, 2. Reordering them would cast or pass the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (RoundIconfontTextView) bindings[2]
        );
        // The root is passed on as contentLayout, so this clears the root's tag before setRootTag
        // stores this binding.
        this.contentLayout.setTag(null);
        // Runs after the root's tag is cleared, so the root's tag ends up holding this binding.
        setRootTag(root);
        // Sets 0x1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(29169);
        synchronized(this) {
            // Setting 0x1 replaces the all-ones initializer, which runs after super returns.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(29169);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(29170);
        synchronized(this) {
            // True while any bit is set, from construction or an invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                ANRTrace.a(29170);
                return true;
            }
        }
        ANRTrace.a(29170);
        return false;
    }

    @Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(29171);
        // Every id is reported as set and the value is dropped, because the layout declares no
        // variables.
        boolean variableSet = true;
        ANRTrace.a(29171);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        ANRTrace.e(29172);
        ANRTrace.a(29172);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(29173);
        synchronized(this) {
            // Nothing is bound to the views. A pass only clears the flags so that
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
        ANRTrace.a(29173);
    }
    /**
     * All bits are set at first. The field is read and written only inside synchronized blocks.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
