/*
 * Binds the progress dialog layout: mapBindings puts the root frame at slot 0 and three id-mapped
 * views at slots 1 to 3. The private constructor passes those three to the superclass and keeps
 * the root itself. With no variables or observable fields, a rebind only clears the flag that
 * invalidateAll set, and hasPendingBindings reports whether that flag is non-zero.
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

public class ProcessLottieBinding extends DialogProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(11670);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rflProcess, 1);
        sViewsWithIds.put(ResID.lav, 2);
        sViewsWithIds.put(ResID.tvCancel, 3);
    ANRTrace.exit(11670);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ProcessLottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProcessLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[1]
            , (com.elrovio.widget.PressTextView) bindings[3]
        );
        // The root is not a superclass field, so it is held here; slot 0 of the mapped array is
        // the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(11665);
        synchronized(this) {
                // Any non-zero value marks the binding as pending; 1 is the only bit used, because
                // nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    ANRTrace.exit(11665);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(11666);
        synchronized(this) {
            if (mDirtyFlags != 0) {
            ANRTrace.exit(11666);
                return true;
            }
        }
        ANRTrace.exit(11666);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(11667);
        // Returns true for any id without storing the value; the class declares no variables to
        // assign.
        boolean variableSet = true;
    ANRTrace.exit(11667);
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(11668);
    ANRTrace.exit(11668);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(11669);
        synchronized(this) {
            // Cleared under the same lock that invalidateAll takes, so hasPendingBindings returns
            // false once this runs.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(11669);
    }

}
