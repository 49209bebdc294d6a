/*
 * Binds a LinearLayout-rooted row that holds an IconFrontView and an AutoFitTextView. mapBindings
 * fills a three-slot array, the private constructor hands the two child views to the base class,
 * and invalidateAll sets dirty bit 0x1. The first executeBindings after that gives the icon a
 * shape background in the Gray_Background colour resource, and later passes with no bit set do
 * nothing.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.res.provider.ResID;

public class OptionItemBinding extends ItemShareOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        com.res.ANRTrace.e(42002);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_option is found by id, in slot 2; slot 1, the icon, is filled from its binding
        // tag, which is why the constructor clears that tag.
        sViewsWithIds.put(ResID.tv_option, 2);
        com.res.ANRTrace.a(42002);
    }

    public OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[1]
                , (com.elrovio.widget.AutoFitTextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.e(41997);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.a(41997);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.e(41998);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.a(41998);
                return true;
            }
        }
        com.res.ANRTrace.a(41998);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        com.res.ANRTrace.e(41999);
        boolean variableSet = true;
        com.res.ANRTrace.a(41999);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.e(42000);
        com.res.ANRTrace.a(42000);
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.e(42001);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit that a concurrent
            // invalidateAll sets afterwards is not lost but seen by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The background is applied only when bit 0x1 was set, that is, on the first bind and
        // after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The colour is looked up through the icon view's own context by getColorFromResource.
            ViewBindingAdapters.setShapeBackground(this.icon, 0, getColorFromResource(this.icon, com.res.provider.ResCOLOR.Gray_Background), 0.0f, 0
            , 25.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        com.res.ANRTrace.a(42001);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
