/*
 * Generated data-binding class for a layout whose only view is the root ImageView. There is no id
 * table, so mapBindings fills a one-slot array, and that root is passed to the superclass as
 * imageView. One dirty bit is set by invalidateAll and reported by hasPendingBindings.
 * executeBindings clears it without changing the view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import com.res.ANRTrace;

public class ImageItemBinding extends LookGuideItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(14765);
        sIncludes = null;
        // Null because no view is looked up by id; the layout's single view is the root itself.
        sViewsWithIds = null;
        ANRTrace.exit(14765);
    }

    public ImageItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot: index 0 holds the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        // imageView is the root view, so clearing its tag here comes before setRootTag stores this
        // binding on it.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(14760);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(14760);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(14761);
       synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(14761);
                return true;
            }
        }
        ANRTrace.exit(14761);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.enter(14762);
        boolean variableSet = true;
        ANRTrace.exit(14762);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(14763);
        ANRTrace.exit(14763);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(14764);
        synchronized(this) {
            // No expressions to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(14764);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
