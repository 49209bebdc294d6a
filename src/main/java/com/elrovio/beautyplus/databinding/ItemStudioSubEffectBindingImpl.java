/*
 * Wires the sub-effect item layout from four slots filled by mapBindings. The superclass receives
 * the icon (2), name (3) and divider (1), and the RatioRelativeLayout root (0) is kept in
 * mboundView0. Construction clears the root and divider tags, attaches the binding and calls
 * invalidateAll, which sets mDirtyFlags to 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags and, when bit 0x1 was set, gives the divider its shape background with
 * fixed arguments. No variables or observed fields exist, so that bit is the only trigger.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

/**
 * Binds a sub-effect item: the icon and name found by id, and a divider found by its layout tag in
 * slot 1. The divider gets a constant shape background.
 */
public class ItemStudioSubEffectBindingImpl extends ItemStudioSubEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(12193);
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come after slot 1, which the tagged divider takes. Any new id must use 4
        // or above and raise the count in the constructor call.
        sViewsWithIds.put(com.res.provider.ResID.ifv_icon, 2);
        sViewsWithIds.put(com.res.provider.ResID.tv_name, 3);
        ANRTrace.a(12193);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout mboundView0;

    /**
     * Starts at -1L, so hasPendingBindings is true from the moment the field is initialized.
     * invalidateAll later narrows it to 0x1, which keeps the bit that executeBindings checks.
     */
    private long mDirtyFlags = -1L;
    public ItemStudioSubEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root (0), the divider (1), the icon (2) and the name (3).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStudioSubEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        // The root was found by its layout tag; clearing the tag keeps it from being read again.
        this.mboundView0.setTag(null);
        // This clears the divider's tag once it is bound, like the root's tag.
        this.divider.setTag(null);
        setRootTag(root);
        // Runs last, after every view is assigned, because the pass it schedules reads
        // this.divider.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(12192);
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock so an invalidation that arrives
            // during the pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 is set by invalidateAll(); the divider background is constant
        if ((dirtyFlags & 0x1L) != 0) {
                // Every argument is a literal, so repeating this call on a later invalidation
                // yields the same background.
                app.toast.ViewBindingAdapters.setShapeBackground(this.divider, 1, 0xfffb5986, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.a(12192);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(12189);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(12189);
                return true;
            }
        }
        ANRTrace.a(12189);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(12188);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduled pass can acquire it in executeBindings.
        requestRebind();
        ANRTrace.a(12188);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(12190);
        boolean variableSet = true;
        ANRTrace.a(12190);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(12191);
        ANRTrace.a(12191);
        // Zero local fields were passed to super, so no field is observed and false is the only
        // answer.
        return false;
    }

}
