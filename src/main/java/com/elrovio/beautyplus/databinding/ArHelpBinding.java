/*
 * Binds an AR help layout whose RelativeLayout root holds a Lottie animation view and an
 * AutoFitTextView, and hands both views to the CoverArHelpBinding parent. The public constructor
 * maps the inflated tree into a three-slot array. The private constructor casts the slots and
 * calls invalidateAll, which sets the dirty flags to 0x1 and requests a rebind. executeBindings
 * sets no view properties and only resets the flags to 0, so hasPendingBindings turns false after
 * the first pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.widget.AutoFitTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ArHelpBinding extends CoverArHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each ID maps to an array slot for mapBindings: the animation view to slot 1 and the text
        // view to slot 2, with slot 0 left for the root.
        ANRTrace.begin(1640);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.lav_ar_help, 1);
        sViewsWithIds.put(ResID.tv_ar_help, 2);
        ANRTrace.end(1640);
    }

    /**
     * The root view from slot 0, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ArHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 covers the root plus the two IDs registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ArHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (AutoFitTextView) bindings[2]
        );
        // bindings[0] is the root view itself, and its plain tag is cleared before setRootTag
        // links the view back to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(1635);
        // executeBindings and hasPendingBindings use the same lock, so the write can't interleave
        // with them; requestRebind then runs outside the lock.
        synchronized (this) {
            try {
                mDirtyFlags = 0x1L;
            } catch (Throwable e) {
                // The trace is ended before rethrowing so that begin and end stay paired on
                // failure.
                ANRTrace.end(1635);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(1635);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(1636);
        try {
            synchronized (this) {
                try {
                    // Any set bit counts as pending, whether the initial -1 or the 0x1 from
                    // invalidateAll, until executeBindings stores 0.
                    if (mDirtyFlags != 0) {
                        return true;
                    }

                    boolean pending = false;
                    return pending;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } finally {
            ANRTrace.end(1636);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is accepted without storing anything, so no variable changes the dirty
        // flags.
        ANRTrace.begin(1637);
        ANRTrace.end(1637);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(1638);
        ANRTrace.end(1638);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(1639);
        synchronized (this) {
            try {
                // Resetting to 0 is the whole pass, because this class applies no values to its
                // views.
                mDirtyFlags = 0;

            } catch (Throwable e) {
                ANRTrace.end(1639);
                throw e;
            }
        }

        ANRTrace.end(1639);
    }
}
