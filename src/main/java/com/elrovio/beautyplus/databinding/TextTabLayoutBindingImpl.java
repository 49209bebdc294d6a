/*
 * Binding for a two-tab text layout that only maps views and binds no values. The public
 * constructor maps eight slots. The private one passes both tabs' container, icon and text, then
 * the background view, to the superclass, keeps the root and clears its tag. A dirtyFlags field
 * declared at the end of the class starts with all bits set. invalidateAll narrows it to 0x1,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds the two-tab text layout. Each tab has a container, an icon and a text, and no value is
 * bound.
 */
public class TextTabLayoutBindingImpl extends TextTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at declaration, so the static block below only adds entries to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ANRTrace.e(40090);
        // Slot 0 is the root. viewBg takes 1, and each tab takes three consecutive slots: 2 to 4
        // and 5 to 7.
        sViewsWithIds.put(ResID.viewBg, 1);
        sViewsWithIds.put(ResID.tab1_container, 2);
        sViewsWithIds.put(ResID.tab1_icon, 3);
        sViewsWithIds.put(ResID.tab1_text, 4);
        sViewsWithIds.put(ResID.tab2_container, 5);
        sViewsWithIds.put(ResID.tab2_icon, 6);
        sViewsWithIds.put(ResID.tab2_text, 7);
        ANRTrace.a(40090);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TextTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 8, must stay one more than the largest slot, 7, which is tab2_text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TextTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. viewBg in slot 1 is passed last, after
        // both tabs.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (com.elrovio.widget.IconFrontView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is never listed in sViewsWithIds, and the root is taken from it directly.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Called after the root tag is cleared, so the tag that remains on the root is this
        // binding.
        setRootTag(root);
        // Marks bit 0 and requests a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(40085);
        synchronized(this) {
                // Replaces the all-bits-set starting value of the field declared at the end of the
                // class with the single flag this binding uses.
                dirtyFlags = 0x1L;
        }
        // Requested outside the lock, so executeBindings can synchronize on this without waiting
        // on this call.
        requestRebind();
        ANRTrace.a(40085);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(40086);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(40086);
                return true;
            }
        }
        ANRTrace.a(40086);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(40087);
        // No variables exist, yet every id is reported as set.
        boolean variableSet = true;
        ANRTrace.a(40087);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(40088);
        ANRTrace.a(40088);
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(40089);
        // With nothing bound, clearing the flags is the whole pass.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(40089);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
