/*
 * Connects the views of an inflated layout to the fields of ConfirmGaldaRixBinding, and carries no
 * binding variables or expressions. The static block gives twelve view IDs the slots 1 to 12 of
 * the array that mapBindings fills, and the private constructor casts each slot into the
 * superclass constructor. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings then clears the bit, which is all hasPendingBindings looks at.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

@SuppressWarnings("unchecked")
public class FragmentConfirmGaldaRixBinding extends ConfirmGaldaRixBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view ID its slot in the bindings array. These numbers must match the indexes the
     * private constructor casts, or construction fails with a ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.enter(34849);
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResID.ai_adjustment_container, 1);
        sparseIntArray.put(ResID.ll_title, 2);
        sparseIntArray.put(ResID.v_ai_logo, 3);
        sparseIntArray.put(ResID.tv_beauty_title, 4);
        sparseIntArray.put(ResID.ai_beauty_seek_bar, 5);
        sparseIntArray.put(ResID.tv_natural, 6);
        sparseIntArray.put(ResID.tv_smooth, 7);
        sparseIntArray.put(ResID.tv_perclein, 8);
        sparseIntArray.put(ResID.ll_ai_bottom_menu, 9);
        sparseIntArray.put(ResID.ibtn_beauty_cancel, 10);
        sparseIntArray.put(ResID.ibtn_beauty_apply, 11);
        sparseIntArray.put(ResID.tv_progress, 12);
        ANRTrace.exit(34849);
    }

    public FragmentConfirmGaldaRixBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The 13 slots cover index 0 plus the twelve ID slots, 1 to 12, from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentConfirmGaldaRixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Each cast reads the slot the static block assigned; for example ai_beauty_seek_bar was
        // given 5, so bindings[5] is cast to SeekBar.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.SeekBar) bindings[5]
                , (android.widget.FrameLayout) bindings[0]
                , (com.elrovio.widget.AutoFitTextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (com.elrovio.widget.AutoFitTextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[3]
        );
        // Clearing the tag that mapBindings read from the layout lets setRootTag then attach this
        // binding to the root.
        this.previewFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(34844);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(34844);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(34845);
        synchronized (this) {
            // Any nonzero value counts as pending, and the method returns while still inside the
            // lock.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(34845);
                return true;
            }
        }
        boolean hasPendingBindings=false;
        ANRTrace.exit(34845);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(34846);
        // Reports any variable id as set, without storing or checking the value.
        boolean variableSet = true;
        ANRTrace.exit(34846);
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(34847);
        ANRTrace.exit(34847);
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(34848);
        synchronized (this) {
                // There is nothing to apply, so clearing the flags is what makes
                // hasPendingBindings return false afterwards.
                mDirtyFlags = 0;
        }
        ANRTrace.exit(34848);
    }
}
