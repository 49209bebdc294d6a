/*
 * Binds a layout that is just a single TextView, with no variables and no id table. mapBindings
 * returns a one-slot array holding the root TextView, which is handed to the superclass as
 * textView. The constructor then clears its tag and marks the binding dirty. executeBindings only
 * resets the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

@SuppressWarnings("unchecked")
public class SingleTextBinding extends SingleTextBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(4180);
        sIncludes = null;
        // The id table is null because the only view is the root, which is found by its binding
        // tag.
        sViewsWithIds = null;
        ANRTrace.a(4180);
    }

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since the root TextView is the only view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // No separate root field is kept because the root is textView itself. Clearing its tag
        // removes the binding marker after lookup.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(4175);
            synchronized(this) {
                    // After this, hasPendingBindings reports true until executeBindings resets the
                    // flag.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.a(4175);
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(4176);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    ANRTrace.a(4176);
                    return true;
                }
            }
            ANRTrace.a(4176);
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(4177);
            ANRTrace.a(4177);
            // No variables exist, so every id and value is ignored and reported as accepted.
            return true;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(4178);
            ANRTrace.a(4178);
            // No fields are observed, so this never triggers a rebind.
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(4179);
            synchronized(this) {
                // There is nothing to bind, so the pass only marks the binding clean.
                mDirtyFlags = 0;
            }
        }
        finally {
            ANRTrace.a(4179);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
