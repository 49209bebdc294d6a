/*
 * Binds a top bar whose root FrameLayout holds a save button component and a back icon, resolving
 * the three views once through mapBindings and passing them to the superclass. The root comes back
 * as slot 0 and becomes the superclass field frameLayout, whose tag is then cleared. The binding
 * carries no variables, so its update cycle is invalidateAll setting a flag and calling
 * requestRebind, then executeBindings clearing the flag.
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

public class SaveBtnBinding extends CoverMontageTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(36894);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.sbc, 1);
        sViewsWithIds.put(ResID.ifv_back, 2);
    ANRTrace.exit(36894);
    }

    private long mDirtyFlags = -1L;
    public SaveBtnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, ResID.sbc at 1 and ResID.ifv_back at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SaveBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: bindings[2], mapped from ifv_back, is
        // the icon, and bindings[1], from sbc, is the save component.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.studio.component.SaveBtnComponent) bindings[1]
        );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(36889);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    ANRTrace.exit(36889);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(36890);
        synchronized(this) {
            // Read under the same lock that the writers take, so a flag set on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
            ANRTrace.exit(36890);
                return true;
            }
        }
    ANRTrace.exit(36890);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(36891);
        boolean variableSet = true;
    ANRTrace.exit(36891);
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(36892);
    ANRTrace.exit(36892);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(36893);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.exit(36893);
    }

}
