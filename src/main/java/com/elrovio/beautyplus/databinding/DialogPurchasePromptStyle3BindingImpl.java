/*
 * Binds a twelve-view purchase prompt dialog layout and sets one computed background. mapBindings
 * finds the root ratio layout and a press layout by tag and the other ten views by id. The
 * constructor hands all twelve to the superclass in its parameter order, clears the two tags and
 * attaches the binding. The only state is mDirtyFlags, under the object's lock: invalidateAll sets
 * bit 0x1, hasPendingBindings reports any nonzero value, and executeBindings copies and clears the
 * flags and, if 0x1 was set, gives pressLayout a radial gradient background.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * There are no variables, so the gradient on pressLayout is the only value this binding sets.
 */
public class DialogPurchasePromptStyle3BindingImpl extends com.elrovio.beautyplus.databinding.DialogPurchasePromptStyle3Binding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(31509);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are the two tag-mapped views whose tags are cleared in the constructor.
        // The ids fill slots 2 to 11, for 12 in all.
        sViewsWithIds.put(ResID.card, 2);
        sViewsWithIds.put(ResID.sameple_iamge, 3);
        sViewsWithIds.put(ResID.dialog_first_frame, 4);
        sViewsWithIds.put(ResID.material_description, 5);
        sViewsWithIds.put(ResID.watch_video_container, 6);
        sViewsWithIds.put(ResID.loading, 7);
        sViewsWithIds.put(ResID.watch_video_tv, 8);
        sViewsWithIds.put(ResID.btn_purchase, 9);
        sViewsWithIds.put(ResID.btn_restore, 10);
        sViewsWithIds.put(ResID.btn_cancel, 11);
        ANRTrace.a(31509);
    }

    /**
     * The array size 12 covers slots 0 to 11, one above the highest id slot.
     */
    public DialogPurchasePromptStyle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPurchasePromptStyle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.elrovio.widget.AutoFitTextView) bindings[9]
            , (com.elrovio.widget.PressTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.elrovio.widget.RotateLoadingView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.elrovio.widget.PressRelativeLayout) bindings[1]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elrovio.widget.PressRelativeLayout) bindings[6]
            , (com.elrovio.widget.AutoFitTextView) bindings[8]
            );
        // Slots 0 and 1 carry the tags that mapBindings read. Clearing them frees those tags
        // before setRootTag attaches the binding to the root.
        this.pressLayout.setTag(null);
        this.ratioLayout.setTag(null);
        setRootTag(root);
        // This is called last, so the first pass that draws the gradient is scheduled against a
        // fully built binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(31504);
        synchronized(this) {
                // invalidateAll is the only flag, so this is the one path that makes a pass do any
                // work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(31504);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(31505);
        synchronized(this) {
            // Any nonzero value counts. Before invalidateAll, the field is all ones.
            if (mDirtyFlags != 0) {
                ANRTrace.a(31505);
                return true;
            }
        }
        ANRTrace.a(31505);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(31506);
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        ANRTrace.a(31506);
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            ANRTrace.e(31507);
            ANRTrace.a(31507);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(31508);
        // This holds the snapshot that the gradient test below reads once the lock is released.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so an invalidateAll that comes during the pass sets
            // the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The background depends on no variable, so it is built only after invalidateAll and not
        // on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {

                // Float division gives 25.0 and 100.0. Integer division would give 25 and 100.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pressLayout, com.elrovio.util.ShapeDrawables.INSTANCE.createRadialGradient(50 / 2.f, 200 / 2.f));
        }
        ANRTrace.a(31508);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
