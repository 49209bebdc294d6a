/*
 * Concrete binding for a LinearLayout with two AutoFitTextView children, handed to
 * OnboardingTextPannelLayoutBinding. sViewsWithIds puts ResID.tvTitle in slot 1 and
 * ResID.tv_content in slot 2, and the private constructor passes slot 2 to the superclass before
 * slot 1. The LinearLayout in slot 0 is kept in a private field instead. The dirty-flag, variable
 * and field-change methods have no variables to track: a single flag marks a rebind as pending and
 * executeBindings clears it. Every method is wrapped in paired ANRTrace calls.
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

public class TitleContentBinding extends OnboardingTextPannelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(2303);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.tvTitle, 1);
        sViewsWithIds.put(ResID.tv_content, 2);
        ANRTrace.end(2303);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public TitleContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root in slot 0 and the two ids in slots 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is deliberate: slot 2 (tv_content) is passed before slot 1 (tvTitle). Swapping
        // the indices would hand the superclass the title view where it expects the content view.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.AutoFitTextView) bindings[2]
            , (com.elrovio.widget.AutoFitTextView) bindings[1]
            );
        // Kept here because the superclass constructor takes only the two text views.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag before setRootTag lets the binding store its own tag on the root.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag goes from -1 to 1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(2302);
        synchronized(this) {
            // With no variables to apply, running the bindings only resets the flag to clean.
            mDirtyFlags = 0;
        }
    ANRTrace.end(2302);
}

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(2299);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The matching end call comes before the early return so the trace stays balanced.
                ANRTrace.end(2299);
                return true;
            }
        }
        ANRTrace.end(2299);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(2298);
        synchronized(this) {
                // Bit 0 alone marks everything as pending; executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    ANRTrace.end(2298);
}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(2301);
    ANRTrace.end(2301);
    // Returns false for every field change, since no observable fields are registered.
    return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(2300);
        // Reports every variable as set without storing it.
        boolean variableSet = true;
        ANRTrace.end(2300);
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
