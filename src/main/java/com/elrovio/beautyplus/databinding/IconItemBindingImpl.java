/*
 * Binds an item layout of five views: a LinearLayout root and four child views located by id
 * through sViewsWithIds. The public constructor has mapBindings fill a five-slot array, and the
 * private constructor casts those slots into the ItemArGroupBinding fields, clears the root's tag
 * and calls invalidateAll. No variable or observable field reaches the views, so each rebind only
 * clears mDirtyFlags. Every method wraps its body in ANRTrace.e and ANRTrace.a with one number,
 * calling a on every return path.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class IconItemBindingImpl extends ItemArGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(21861);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the ids take slots 1 to 4, matching the indices cast
        // in the private constructor.
        sViewsWithIds.put(com.res.provider.ResID.iv, 1);
        sViewsWithIds.put(com.res.provider.ResID.ifv, 2);
        sViewsWithIds.put(com.res.provider.ResID.tv, 3);
        sViewsWithIds.put(com.res.provider.ResID.red_point_iv, 4);
        ANRTrace.a(21861);
    }

    public IconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.widget.SelectImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.elrovio.widget.BoldTextView) bindings[3]
            );
        this.groupLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with the single bit 0x1, so a
        // rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(21856);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(21856);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(21857);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(21857);
                return true;
            }
        }
        ANRTrace.a(21857);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It ignores the value and returns true for any id, because executeBindings reads no
        // variable.
        ANRTrace.e(21858);
        ANRTrace.a(21858);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(21859);
        ANRTrace.a(21859);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(21860);
        synchronized(this) {
            // Only the pending bit is cleared and no view is changed, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        ANRTrace.a(21860);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
