/*
 * Holds view references for a loading overlay whose ConstraintLayout root contains an ImageView, a
 * Space, an ImageButton, a plain View, a ProgressBar and three TextViews. mapBindings fills a
 * nine-slot array with slot 0 as the root and slots 1 to 8 in the order of the id table. The root
 * is kept in a private field and the other eight views go to the parent. The binding's only state
 * is one dirty flag, which invalidateAll sets and executeBindings clears, because no variables are
 * bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class LayoutAiLoadingBinding extends AiLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        ANRTrace.e(19296);
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResID.transparentBg, 1);
        sparseIntArray.put(ResID.space, 2);
        sparseIntArray.put(ResID.ai_editor_contrast, 3);
        sparseIntArray.put(ResID.vCover, 4);
        sparseIntArray.put(ResID.loading_progress, 5);
        sparseIntArray.put(ResID.process_prompt, 6);
        sparseIntArray.put(ResID.tv_cancel, 7);
        // Slot 8 is the highest index, so mapBindings is called with a size of 9.
        sparseIntArray.put(ResID.ad_editor_time_limit, 8);
        ANRTrace.a(19296);
    }

    public LayoutAiLoadingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutAiLoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent's parameter order is not slot order: slot 8 comes first and slot 1 sixth.
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (TextView) objArr[8], (ImageButton) objArr[3], (ProgressBar) objArr[5], (TextView) objArr[6], (Space) objArr[2], (ImageView) objArr[1], (TextView) objArr[7], (View) objArr[4]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the inflation tag on the root before setRootTag attaches this binding to it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        try {
            ANRTrace.e(19295);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        } finally {
            ANRTrace.a(19295);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(19292);
            synchronized (this) {
                return this.mDirtyFlags != 0;
            }
        } finally {
            ANRTrace.a(19292);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(19291);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the synchronized block; it schedules executeBindings, which resets the
        // flag to 0.
        requestRebind();
        ANRTrace.a(19291);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(19294);
        ANRTrace.a(19294);
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(19293);
        ANRTrace.a(19293);
        return true;
    }
}
