/*
 * Binds a layout made of a single TextView, which is both the root and the tv field. With
 * sViewsWithIds null, mapBindings fills a one-slot array holding only the root. The constructor
 * clears its tag, marks it with setRootTag and calls invalidateAll. The dirty flag is then 1 until
 * executeBindings zeroes it, and no text or style is set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class TextBindingImpl extends ComponentFreeUseTimesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(26693);
        sIncludes = null;
        // A null id table is enough because no child view needs to be found by id.
        sViewsWithIds = null;
        ANRTrace.a(26693);
    }

    public TextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices, since slot 0, the root, is the only entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself is the tv field, so slot 0 is cast to TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(26689);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(26689);
                return true;
            }
        }
        ANRTrace.a(26689);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(26688);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(26688);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(26690);
        ANRTrace.a(26690);
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(26691);
        boolean handled = false;
        ANRTrace.a(26691);
        return handled;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(26692);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(26692);
    }

}
