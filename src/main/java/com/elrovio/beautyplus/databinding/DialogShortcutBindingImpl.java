/*
 * Binds a thirteen-view shortcut guide dialog layout and sets one fixed value: an 8.0f corner
 * radius on roundLayout. mapBindings finds the root and roundLayout by tag and eleven more views
 * by id. The constructor casts each slot into the superclass in its parameter order, clears the
 * tag-found views' tags and attaches the binding before calling invalidateAll. mDirtyFlags,
 * guarded by the object's lock, is the only state: invalidateAll sets bit 0x1, hasPendingBindings
 * tests for nonzero, and executeBindings copies and clears it, applying the radius when 0x1 was
 * set.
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
 * Variable-free binding whose only bound value is the corner radius of roundLayout.
 */
public class DialogShortcutBindingImpl extends DialogShortcutBinding{

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(9375);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 (the root and roundLayout) have no entry here, so mapBindings finds them
        // by tag. Slot 12 is the highest, which gives the count of 13.
        sViewsWithIds.put(ResID.iv_shortcut_guide_close, 2);
        sViewsWithIds.put(ResID.ctl_shortcut_guide, 3);
        sViewsWithIds.put(ResID.tv_shortcut_guide_title, 4);
        sViewsWithIds.put(ResID.iv_shortcut_guide_icon, 5);
        sViewsWithIds.put(ResID.tv_shortcut_guide_no_ads, 6);
        sViewsWithIds.put(ResID.tv_shortcut_guide_no_ads_explain, 7);
        sViewsWithIds.put(ResID.iv_shortcut_guide_no_ads, 8);
        sViewsWithIds.put(ResID.tv_shortcut_guide_quick_find, 9);
        sViewsWithIds.put(ResID.tv_shortcut_guide_quick_find_explain, 10);
        sViewsWithIds.put(ResID.iv_shortcut_guide_quick_find, 11);
        sViewsWithIds.put(ResID.btn_shortcut_try, 12);
        ANRTrace.a(9375);
    }

    /**
     * mapBindings fills slots 0 to 12, and the private constructor consumes them.
     */
    public DialogShortcutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogShortcutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, not the slot numbers. Slot 12,
        // btn_shortcut_try, goes first as a Button, and slot 0, the root RelativeLayout, goes
        // eighth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elrovio.beautymain.widget.RoundCornerRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            , (com.elrovio.widget.AutoFitTextView) bindings[7]
            , (com.elrovio.widget.AutoFitTextView) bindings[9]
            , (com.elrovio.widget.AutoFitTextView) bindings[10]
            , (com.elrovio.widget.AutoFitTextView) bindings[4]
            );
        // Clears the lookup tags from the two views that mapBindings found by tag.
        this.roundLayout.setTag(null);
        this.headerLayout.setTag(null);
        // setRootTag runs after the tags are cleared, because it stores the binding in the root's
        // tag.
        setRootTag(root);
        // This is called last, so the first pass that sets the radius runs against a fully
        // attached binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(9370);
        synchronized(this) {
                // This is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(9370);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(9371);
        try {
            synchronized(this) {
                // Any nonzero value, including the initial all-ones, reads as pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(9371);
        }
    }

    /**
     * Every id is reported as set, even though this layout declares no variables and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(9372);
        ANRTrace.a(9372);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(9373);
        try {
            // Nothing is observed, so a field change never triggers a rebind.
            return false;
        }
        finally {
            ANRTrace.a(9373);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(9374);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so an invalidateAll arriving
            // mid-pass sets the bit for a new pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only after invalidateAll, since nothing else sets 0x1. Changing the radius
            // elsewhere is not undone by ordinary rebinds.
            this.roundLayout.setCornerRadius(8.0f);
        }
        ANRTrace.a(9374);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
