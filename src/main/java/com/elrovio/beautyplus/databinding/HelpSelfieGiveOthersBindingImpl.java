/*
 * Builds the help selfie guide binding from a five-slot array that mapBindings fills with the
 * ConstraintLayout root and four views mapped by id. The private constructor passes these to the
 * superclass in the superclass's parameter order. The only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears, all under the instance
 * lock.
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
 * Binding for the help selfie guide layout. It has no variables and nothing to bind.
 */
public class HelpSelfieGiveOthersBindingImpl extends HelpSelfieGiveOthersBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // enter and exit share 5609 and bracket the static setup, and each method below uses its
        // own number.
        ANRTrace.enter(5609);
        sIncludes = null;
        // Slots 1 to 4 are for the guide images and the prompts, and slot 0 is the root. This
        // matches the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.help_selfie_guide_1_image, 1);
        sViewsWithIds.put(ResID.help_selfie_guide_2_image, 2);
        sViewsWithIds.put(ResID.selfie_give_other_prompt, 3);
        sViewsWithIds.put(ResID.help_selfie_prompt_time, 4);
        ANRTrace.exit(5609);
    }

    /**
     * All ones until the constructor's invalidateAll stores 0x1; any nonzero value reads as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public HelpSelfieGiveOthersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one more than the highest slot, 4, and a larger index in the map would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HelpSelfieGiveOthersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 are passed in swapped order, so which TextView lands in which field
        // depends on the parent's parameter order, not on slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clearing the layout tag keeps it from being taken as a binding tag later, since the tag
        // was already used to find the slot.
        this.rootLayout.setTag(null);
        // rootLayout is not declared in this class, so it is an inherited field; setRootTag then
        // ties this binding to root.
        setRootTag(root);
        // The last step of construction leaves bit 0x1 set, so one pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(5604);
        synchronized (this) {
            // Setting this flag only makes hasPendingBindings true until the next run of
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
        ANRTrace.exit(5604);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(5605);
        synchronized (this) {
            // exit runs before the early return so that enter and exit stay paired.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(5605);
                return true;
            }
        }
        ANRTrace.exit(5605);
        return false;
    }

    /**
     * Any variable id is reported as set, although none is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(5606);
        ANRTrace.exit(5606);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: 0 local fields were passed to super, so nothing is observed.
        ANRTrace.enter(5607);
        ANRTrace.exit(5607);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(5608);
        synchronized (this) {
            // Nothing is bound, so executeBindings only clears the flag.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(5608);
    }
}
