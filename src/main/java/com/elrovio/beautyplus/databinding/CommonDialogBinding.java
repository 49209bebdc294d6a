/*
 * Binds a dialog layout whose six view slots are filled by mapBindings: slot 0 is the root
 * FrameLayout, and slots 1 to 5 come from the resource-ID table built in the static block. The
 * public constructor maps the views, and the private one casts each slot to its widget type for
 * the superclass and then calls invalidateAll. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class CommonDialogBinding extends DialogCommonViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        ANRTrace.enter(4386);
        includes = null;
        // Each ID is paired with the bindings-array index its view lands in, and these indexes
        // must match the casts in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.card, 1);
        viewsWithIds.put(ResID.vp_common_dialog_b_d, 2);
        viewsWithIds.put(ResID.ll_dialog_indicator, 3);
        viewsWithIds.put(ResID.rl_common_dialog_viewpager, 4);
        viewsWithIds.put(ResID.iv_common_dialog_vp_close, 5);
        ANRTrace.exit(4386);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CommonDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is one more than the highest index in viewsWithIds, and slot 0 holds the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CommonDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.elrovio.widget.PressImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the tag on the root view, slot 0, before setRootTag stores this binding on root.
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(4381);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(4381);
    }

    @Override
    public boolean hasPendingBindings() {
        // The finally block pairs each enter call with an exit of the same number, even on the
        // early return.
        try {
            ANRTrace.enter(4382);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(4382);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.enter(4383);
            // Accepts any variable ID and stores nothing, so callers always get true.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.exit(4383);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.enter(4384);
            return false;
        } finally {
            ANRTrace.exit(4384);
        }
    }

    protected void executeBindings() {
        try {
            ANRTrace.enter(4385);
            // Nothing is written to views here, and resetting to 0 is what makes
            // hasPendingBindings return false after a rebind.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.exit(4385);
        }
    }

}
