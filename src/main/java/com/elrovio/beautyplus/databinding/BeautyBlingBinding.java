/*
 * Binds a layout whose RelativeLayout root holds a BeautyBlingView, an ImageView, a PressTextView
 * and a RoundTextView, passing all of them to the parent binding. mapBindings fills a five-slot
 * array from the id table, and the constructor hands the views to super in the parent's argument
 * order. A single dirty flag tracks the first rebind, and executeBindings only clears it because
 * no expression is bound.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class BeautyBlingBinding extends com.elrovio.beautyplus.databinding.GaldaRixGuideDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(42257);
        sIncludes = null;
        // Ids fill slots 1 to 4, and slot 0 holds the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.blingView, 1);
        sViewsWithIds.put(ResID.lav_beauty_upload_guide, 2);
        sViewsWithIds.put(ResID.btn_start, 3);
        sViewsWithIds.put(ResID.tv_cancel, 4);
        ANRTrace.end(42257);
    }

    public BeautyBlingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root at 0 and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BeautyBlingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at bindings[0] goes to the parent as well, so no separate root field is kept
        // here.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.BeautyBlingView) bindings[1]
            , (com.elrovio.widget.PressTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.round.RoundTextView) bindings[4]
            );
        // layoutMain is the root passed in as bindings[0], and clearing its binding tag releases
        // it to callers.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with flag 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(42252);
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
        ANRTrace.end(42252);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(42253);
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                ANRTrace.end(42253);
                return true;
            }
        }
        ANRTrace.end(42253);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(42254);
        ANRTrace.end(42254);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(42255);
        ANRTrace.end(42255);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(42256);
        synchronized(this) {
            // Clearing the flags is the whole pass, since nothing is bound.
            mDirtyFlags = 0;
        }
        ANRTrace.end(42256);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
