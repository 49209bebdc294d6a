/*
 * Binds a ten-view layout and passes every view to the superclass, which holds them as fields such
 * as rlRoot. mapBindings fills ten slots, with the root at 0 and the nine id-mapped views at 1 to
 * 9. The constructor then reorders them into the superclass's argument order, clears the root's
 * tag and schedules a first pass. With no variables or expressions, that pass only clears the
 * dirty flag.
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

public class ProBannerBinding extends LayoutProBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(38061);
        sIncludes = null;
        // These slot numbers decide where each view lands in the array, not the argument order.
        // For example, ll_pro_container at 4 is passed third and pro_icon at 9 fourth, so editing
        // one side means checking the constructor's casts against the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.fl_background, 1);
        sViewsWithIds.put(ResID.iv_pro_background, 2);
        sViewsWithIds.put(ResID.tv_not_pro, 3);
        sViewsWithIds.put(ResID.ll_pro_container, 4);
        sViewsWithIds.put(ResID.tv_pro_title, 5);
        sViewsWithIds.put(ResID.tv_pro_sub, 6);
        sViewsWithIds.put(ResID.rl_tv_pro, 7);
        sViewsWithIds.put(ResID.tv_pro, 8);
        sViewsWithIds.put(ResID.pro_icon, 9);
        ANRTrace.end(38061);
    }

    private long mDirtyFlags = -1L;
    public ProBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.elrovio.widget.AutoTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // rlRoot is the superclass field that received slot 0, the root. Unlike the other bindings
        // here, no private root field is kept.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(38056);
        synchronized(this) {
                mDirtyFlags = 0x1L;
            
        }
        requestRebind();
        ANRTrace.end(38056);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(38057);
        synchronized(this) {
            // Any set bit counts, including the all-ones start value, so a fresh instance reports
            // pending work.
            if (mDirtyFlags != 0) {
                ANRTrace.end(38057);
                return true;
            }
        }
        ANRTrace.end(38057);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(38058);
        boolean variableSet = true;
        ANRTrace.end(38058);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(38059);
        ANRTrace.end(38059);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(38060);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(38060);
    }
}
