/*
 * Binds a layout whose RelativeLayout root holds a top bar, two press image views, a text view and
 * an ArEditTextView, passing each view up to the parent binding. The static id table drives
 * mapBindings, and the constructor hands the views to super and schedules a first rebind. No
 * expression sets any view property, so a rebind only clears the single dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ArTextEditBinding extends com.elrovio.beautyplus.databinding.FragmentArTextEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(2420);
        sIncludes = null;
        // Each layout id maps to its slot in the bindings array, and slot 0 is left for the root
        // view read back in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.rl_top_bar, 1);
        sViewsWithIds.put(ResID.pv_cancle, 2);
        sViewsWithIds.put(ResID.tv_edit_text, 3);
        sViewsWithIds.put(ResID.pv_complete, 4);
        sViewsWithIds.put(ResID.et_ar_text, 5);
        ANRTrace.end(2420);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ArTextEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArTextEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so bindings[5] comes
        // first; reordering them would cast views into the wrong fields.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.ArEditTextView) bindings[5]
            , (com.elrovio.widget.PressImageView) bindings[2]
            , (com.elrovio.widget.PressImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's binding tag hands the view back to callers.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(2415);
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
        ANRTrace.end(2415);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(2416);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(2416);
                return true;
            }
        }
        ANRTrace.end(2416);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(2417);
        ANRTrace.end(2417);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(2418);
        ANRTrace.end(2418);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(2419);
        synchronized(this) {
            // With no bound expressions, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
        ANRTrace.end(2419);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
