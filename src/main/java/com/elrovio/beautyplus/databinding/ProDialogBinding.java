/*
 * Binds a dialog layout with a RelativeLayout root, kept privately, and nine views passed to
 * LayoutSubStateBinding. The nine views are found through an id-to-slot table. The public
 * constructor sizes the slot array, and the private one passes the slots to the superclass in its
 * own parameter order, clears and sets the root tags, and calls invalidateAll. With no variables,
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class ProDialogBinding extends LayoutSubStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(5317);
        // Slots 1 to 9 are assigned below; slot 0 is left for the root, so the table never uses 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.iv_pro, 1);
        sViewsWithIds.put(com.res.provider.ResID.ivClose, 2);
        sViewsWithIds.put(com.res.provider.ResID.rl_content, 3);
        sViewsWithIds.put(com.res.provider.ResID.ivBackGround, 4);
        sViewsWithIds.put(com.res.provider.ResID.ll_content, 5);
        sViewsWithIds.put(com.res.provider.ResID.tv_title, 6);
        sViewsWithIds.put(com.res.provider.ResID.tv_content, 7);
        sViewsWithIds.put(com.res.provider.ResID.ll_sub_feature, 8);
        sViewsWithIds.put(com.res.provider.ResID.tvUpdatePayment, 9);
        ANRTrace.a(5317);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ProDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine ids above, so it covers the highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not the slots: ivBackGround in slot 4
        // goes first, and tvUpdatePayment in slot 9 goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(5316);
        synchronized(this) {
            // Nothing is bound to views here, so running the bindings only marks the state clean.
            mDirtyFlags = 0;
        }
        ANRTrace.a(5316);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(5313);
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                ANRTrace.a(5313);
                return true;
            }
        }
        ANRTrace.a(5313);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(5312);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so only the flag write is guarded.
        requestRebind();
        ANRTrace.a(5312);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(5314);
        boolean variableSet = true;
        ANRTrace.a(5314);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(5315);
        ANRTrace.a(5315);
        return false;
    }

}
