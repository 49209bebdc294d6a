/*
 * Binds the selfie guide help layout, which has no variables and no observed fields, so binding
 * only locates its views. The constructor maps nine slots, passes them to the superclass and calls
 * invalidateAll, which sets bit 0x1. executeBindings then just clears that bit, so
 * hasPendingBindings reports true only until that first pass has run.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class SelfieGuideBinding extends HelpSelfieGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These ids fill slots 1 through 8. Slot 0 is the tagged ConstraintLayout root, which is why
     * mapBindings is given a count of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // values
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        ANRTrace.e(41622);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.help_selfie_guide_1_image, 1);
        sViewsWithIds.put(ResID.help_selfie_guide_1_text, 2);
        sViewsWithIds.put(ResID.help_selfie_guide_2_image, 3);
        sViewsWithIds.put(ResID.help_selfie_guide_2_text, 4);
        sViewsWithIds.put(ResID.divider, 5);
        sViewsWithIds.put(ResID.help_selfie_experence, 6);
        sViewsWithIds.put(ResID.toolbar_content, 7);
        sViewsWithIds.put(ResID.top_container, 8);
        ANRTrace.a(41622);
    }

    public SelfieGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelfieGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
        );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared here.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(41617);
        synchronized (this) {
            // Bit 0x1 is the only bit this binding uses, and its sole effect is to force one
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(41617);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41618);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(41618);
                return true;
            }
        }
        ANRTrace.a(41618);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(41619);
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        ANRTrace.a(41619);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(41620);
        ANRTrace.a(41620);
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41621);
        synchronized (this) {
            // There are no expressions to evaluate, so zeroing the flags is the entire binding
            // pass.
            mDirtyFlags = 0;
        }
        ANRTrace.a(41621);
    }
}
