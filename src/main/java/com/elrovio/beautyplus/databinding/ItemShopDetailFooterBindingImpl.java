/*
 * Binds the shop-detail footer layout. It locates the root RelativeLayout and the one view
 * registered under ResID.group_Prompt, passes that TextView to the parent class and keeps the root
 * itself. Nothing in the layout is bound to data, so the dirty-flag cycle does no view work.
 * invalidateAll marks the binding dirty and asks for a rebind, executeBindings only clears the
 * flag, and hasPendingBindings reports whether that clear has happened yet. Each of the five
 * binding methods brackets its body with ANRTrace.enter and exit calls that use a fixed number.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemShopDetailFooterBindingImpl extends ItemShopDetailFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending. Every read and write in this class happens under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        ANRTrace.enter(18565);
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The value is the slot in the bindings array that mapBindings fills with the view
        // carrying this id. Slot 0 holds the root.
        VIEWS_WITH_IDS.put(ResID.group_Prompt, 1);
        ANRTrace.exit(18565);
    }

    public ItemShopDetailFooterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings returns an array of 2 slots: the root at 0 and the group_Prompt view at 1.
        this(component, root, mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }


    private ItemShopDetailFooterBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[1]
        );
        // Starts with all bits set, so the binding counts as dirty from the start. invalidateAll
        // then narrows the value to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * There is nothing to apply. Clearing the flag under the lock is what makes hasPendingBindings
     * return false afterwards.
     */
    protected void executeBindings() {
        try {
            ANRTrace.enter(18564);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }

        } finally {
            ANRTrace.exit(18564);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(18561);
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

        } finally {
            ANRTrace.exit(18561);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(18560);
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        } finally {
            ANRTrace.exit(18560);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(18563);


        boolean handled;
        handled = false;

        ANRTrace.exit(18563);

        return handled;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(18562);
        boolean variableSet = true;

        ANRTrace.exit(18562);
        return variableSet;
    }
}
