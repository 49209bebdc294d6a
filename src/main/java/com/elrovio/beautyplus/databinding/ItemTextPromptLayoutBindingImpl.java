/*
 * Binds a layout whose only view is its root TextView. With no id table, mapBindings fills a
 * single slot; the constructor passes it to the parent class, clears its tag, and setRootTag ties
 * this binding to the root. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it without touching the view, and hasPendingBindings reads it. All three
 * access the flag under synchronized(this).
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

public class ItemTextPromptLayoutBindingImpl extends ItemTextPromptLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;


    static {
        ANRTrace.enter(1451);
        INCLUDES = null;
        // Null because no view is located by id. The root is found without this table.
        VIEWS_WITH_IDS = null;
        ANRTrace.exit(1451);
    }

    public ItemTextPromptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }


    private ItemTextPromptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // The root TextView passed to the parent is reached here as promptText. Its tag is cleared
        // before setRootTag writes the binding onto root.
        this.promptText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    protected void executeBindings() {
        try {
            ANRTrace.enter(1450);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }

        } finally {
            ANRTrace.exit(1450);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(1447);
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

        } finally {
            ANRTrace.exit(1447);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(1446);
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }

            // Called after the synchronized block ends, so the lock is not held while the rebind
            // is requested.
            this.requestRebind();
        } finally {
            ANRTrace.exit(1446);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(1449);


        boolean handled;
        handled = false;

        ANRTrace.exit(1449);

        return handled;
    }

    /**
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(1448);
        boolean variableSet = true;

        ANRTrace.exit(1448);
        return variableSet;
    }
}
