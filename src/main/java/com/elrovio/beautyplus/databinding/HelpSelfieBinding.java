/*
 * Builds a binding for a layout that has no data variables. The constructor maps eight views, with
 * the root at slot 0 and seven more found by ID. It passes those seven to the superclass and keeps
 * the root itself. invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings only clears that bit, so this binding never changes any view property.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public class HelpSelfieBinding extends FragmentHelpSelfieConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.methodEnter(36180);
        // Slots 1 to 7 are found by ID, and each number must match the cast on that slot in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.confirm_image, 1);
        sViewsWithIds.put(com.res.provider.ResID.bottom_bg, 2);
        sViewsWithIds.put(com.res.provider.ResID.anchor_view, 3);
        sViewsWithIds.put(com.res.provider.ResID.confirm_func_vertical, 4);
        sViewsWithIds.put(com.res.provider.ResID.confirm_func_hor, 5);
        sViewsWithIds.put(com.res.provider.ResID.confirm_prompt, 6);
        sViewsWithIds.put(com.res.provider.ResID.mIvBack, 7);
        ANRTrace.methodExit(36180);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * All bits start set until invalidateAll replaces them with 0x1. Only zero versus non-zero is
     * ever tested here.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HelpSelfieBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HelpSelfieBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.helpcapture.HelpSelfieAnchorView) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.elrovio.widget.IconFrontView) bindings[7]
        );
        // Slot 0 is the root layout, which the superclass constructor does not receive, so this
        // class holds it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.methodEnter(36175);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.methodExit(36175);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.methodEnter(36176);
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                ANRTrace.methodExit(36176);
                return true;
            }
        }
        ANRTrace.methodExit(36176);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.methodEnter(36177);
        boolean variableSet = true;
        ANRTrace.methodExit(36177);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.methodEnter(36178);
        // No observables are tracked, so this always reports no change.
        boolean result = false;
        ANRTrace.methodExit(36178);
        return result;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.methodEnter(36179);
        // There is nothing to bind, so the pass only clears the flag, which makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.methodExit(36179);
    }
}
