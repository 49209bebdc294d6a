/*
 * Binds a five-view layout. The root FrameLayout is kept privately in mboundView0, and slots 1 to
 * 4, found by id, go to the superclass. The cycle holds no data. The constructor's invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings only clears the flags. No variable or
 * observable field can mark the binding dirty again, so only a fresh invalidateAll does.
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

public class RoundNameBinding extends AbstractRoundNameBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(37927);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rfl_background, 1);
        sViewsWithIds.put(ResID.ifv_icon, 2);
        sViewsWithIds.put(ResID.rfl_name, 3);
        sViewsWithIds.put(ResID.tv_name, 4);
        ANRTrace.a(37927);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * -1L leaves every bit set, so a pass is reported pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public RoundNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root at slot 0 plus id slots 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoundNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 1, 3, 4, not in slot order. Each cast must match the
        // view type the layout has at that slot, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.round.RoundIconfontTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[4]
            );
        // The root comes from slot 0 and is not passed to the superclass, so this field is how the
        // class keeps it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(37922);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(37922);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(37923);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(37923);
                return true;
            }
        }
        ANRTrace.a(37923);
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(37924);
        boolean variableSet = true;
        ANRTrace.a(37924);
        return variableSet;
    }

    /**
     * Always false, since the 0 passed to super means no observable fields exist.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(37925);
        ANRTrace.a(37925);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(37926);
        // The pass only resets the flags, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(37926);
    }
}
