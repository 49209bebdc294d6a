/*
 * Holds view references for a camera settings panel. The RelativeLayout root holds a triangle
 * indicator, a rounded container, a top row, four icon views, a divider, a fast-capture row with
 * its label and a switch button. mapBindings fills a twelve-slot array from the id table, and slot
 * 0, the root, becomes the parent's bottomLayout. The constructor forwards all twelve views, marks
 * the binding dirty and requests a rebind. executeBindings only resets the dirty flag because
 * nothing is bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.TriangleIndicator;
import com.elrovio.widget.round.RoundLinearLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class LayoutSettingBinding extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        ANRTrace.e(8909);
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResID.ti, 1);
        sparseIntArray.put(ResID.ll_container, 2);
        sparseIntArray.put(ResID.ll_top_layout, 3);
        sparseIntArray.put(ResID.ifv_flash, 4);
        sparseIntArray.put(ResID.ifv_count_down, 5);
        sparseIntArray.put(ResID.ifv_touch_capture, 6);
        sparseIntArray.put(ResID.ifv_setting, 7);
        sparseIntArray.put(ResID.v_line, 8);
        sparseIntArray.put(ResID.rl_fast_capture, 9);
        sparseIntArray.put(ResID.tv_fast_capture, 10);
        // With the root at slot 0 and the ids at slots 1 to 11, the array holds 12 entries,
        // matching the count passed to mapBindings.
        sparseIntArray.put(ResID.csb, 11);
        ANRTrace.a(8909);
    }

    public LayoutSettingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private LayoutSettingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent's parameter order is not slot order: slot 11 is passed first and the four
        // icon views go as slots 5, 4, 7 and 6. Each index must match the parent's parameter and
        // its cast type.
        super(dataBindingComponent, view, 0, (CameraSwitchButton) objArr[11], (IconFrontView) objArr[5], (IconFrontView) objArr[4], (IconFrontView) objArr[7], (IconFrontView) objArr[6], (RoundLinearLayout) objArr[2], (RelativeLayout) objArr[0], (LinearLayout) objArr[3], (RelativeLayout) objArr[9], (TriangleIndicator) objArr[1], (TextView) objArr[10], (View) objArr[8]);
        this.mDirtyFlags = -1L;
        // bottomLayout is slot 0, the root; its tag is cleared before setRootTag stores this
        // binding on the root view.
        super.bottomLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        try {
            ANRTrace.e(8908);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        } finally {
            ANRTrace.a(8908);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(8905);
            synchronized (this) {
                // Only zero counts as clean; both -1 and 1 report pending work.
                return this.mDirtyFlags != 0;
            }
        } finally {
            ANRTrace.a(8905);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(8904);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(8904);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(8907);
        ANRTrace.a(8907);
        // With no observed fields, this method never requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(8906);
        ANRTrace.a(8906);
        return true;
    }
}
