/*
 * Binds the share dialog layout to ShareDialogBinding by resolving six views and passing them to
 * the ShareDialogBaseBinding constructor. The dirty flag only records whether a scheduled pass is
 * still due: invalidateAll sets it and schedules a pass, and executeBindings clears it without
 * touching any view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ShareDialogBinding extends ShareDialogBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 1 to 5 come from these ids, and slot 0, the root, is located by its layout tag, which
     * gives the array size 6 used in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(5114);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.rl_root, 1);
        sViewsWithIds.put(ResID.iv_cancel, 2);
        sViewsWithIds.put(ResID.iv_bg_share, 3);
        sViewsWithIds.put(ResID.tv_tips_share, 4);
        sViewsWithIds.put(ResID.rv_share, 5);
        ANRTrace.a(5114);
    }

    public ShareDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. The root in slot 0 and rl_root in slot 1 are
        // both cast to RatioRelativeLayout and passed third and fourth.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.elrovio.widget.AutoFitTextView) bindings[4]
        );
        // Clears the tag that located the root; setRootTag then links this binding to root so it
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(5109);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(5109);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(5110);
        synchronized (this) {
            // True from construction and after each invalidateAll, until the next executeBindings.
            if (mDirtyFlags != 0) {
                ANRTrace.a(5110);
                return true;
            }
        }
        ANRTrace.a(5110);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(5111);
        ANRTrace.a(5111);
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(5112);
        ANRTrace.a(5112);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(5113);
        // Nothing is bound; clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(5113);
    }

    // dirty flag
    private  long mDirtyFlags = -1;

}
