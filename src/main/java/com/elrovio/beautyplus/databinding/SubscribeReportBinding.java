/*
 * Binds a small dialog layout made of a root FrameLayout and three id-resolved views, none of
 * which has data expressions. invalidateAll sets one bit and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings becomes false with no view changed.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.round.RoundLinearLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class SubscribeReportBinding extends DialogHomeBannerAdFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(20455);
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids; the root FrameLayout takes slot 0.
        sViewsWithIds.put(ResID.ll_subscribe, 1);
        sViewsWithIds.put(ResID.tv_cooperation, 2);
        sViewsWithIds.put(ResID.tv_report, 3);
        ANRTrace.end(20455);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SubscribeReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscribeReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type, or the constructor fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RoundLinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(20450);
        synchronized (this) {
            // One bit is enough, since executeBindings never tests which bits are set.
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.end(20450);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(20451);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(20451);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.begin(20452);
            // Reports success for every id even though nothing is stored.
            return true;
        } finally {
            ANRTrace.end(20452);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.begin(20453);
            return false;
        } finally {
            ANRTrace.end(20453);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(20454);
            synchronized (this) {
                // Only resets the flags; no view property is bound in this layout.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(20454);
        }
    }
}
