/*
 * Builds the binding for a FrameLayout root containing an ImageView iv_banner and a TextView
 * tv_banner, mapped to slots 1 and 2 and passed in that order to ItemProBannerBinding.
 * invalidateAll at the end of construction sets the dirty flag and requests a rebind;
 * executeBindings clears it without touching the two views, as no variables or observed fields are
 * declared.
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

public class BannerBinding extends ItemProBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(14804);
        sIncludes = null;
        // Ids start at slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_banner, 1);
        sViewsWithIds.put(ResID.tv_banner, 2);
        ANRTrace.a(14804);
    }
    @NonNull
    private final android.widget.FrameLayout mRootView;

    private long mDirtyFlags = -1L;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, iv_banner and tv_banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        // The root tag is cleared before setRootTag, which connects this binding to the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Issued only after mRootView is assigned, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14799);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14799);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14800);
        synchronized(this) {
            // Each early return also calls ANRTrace.a with the entry number.
            if (mDirtyFlags != 0) {
                ANRTrace.a(14800);
                return true;
            }
        }
        ANRTrace.a(14800);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(14801);
        boolean variableSet = true;
        ANRTrace.a(14801);
        // Reports success for any id though nothing is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14802);
        ANRTrace.a(14802);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14803);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(14803);
    }
}
