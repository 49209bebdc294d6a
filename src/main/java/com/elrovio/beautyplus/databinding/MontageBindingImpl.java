/*
 * Binds a montage loading overlay whose root is itself one of the superclass's views, the
 * RatioRelativeLayout in slot 0. mapBindings fills seven slots, the root plus six views looked up
 * by id. The private constructor passes all seven to the superclass by type. hasPendingBindings
 * reports mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears. No view values
 * are bound.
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

public class MontageBindingImpl extends CoverMontageLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(11834);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids map to slots 1 to 6, so the constructor below asks mapBindings for seven slots.
        sViewsWithIds.put(ResID.rl_content, 1);
        sViewsWithIds.put(ResID.iv_image, 2);
        sViewsWithIds.put(ResID.rfl_background, 3);
        sViewsWithIds.put(ResID.lav_montage, 4);
        sViewsWithIds.put(ResID.rl_cancel, 5);
        sViewsWithIds.put(ResID.tv_cancel, 6);
        ANRTrace.a(11834);
    }

    public MontageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MontageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.CircleImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (com.elrovio.widget.round.RoundFrameLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
        );
        this.ratioContainer.setTag(null);
        // Records this binding on the root view before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(11830);
        synchronized (this) {
            // Any nonzero value counts, including the initial -1; after construction it is 1.
            if (mDirtyFlags != 0) {
                ANRTrace.a(11830);
                return true;
            }
        }
        ANRTrace.a(11830);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(11829);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(11829);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(11831);
        ANRTrace.a(11831);
        // The id and value are ignored and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(11832);
        boolean handled = false;
        ANRTrace.a(11832);
        return handled;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(11833);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(11833);
    }

}
