/*
 * Binds a layout made of a RatioRelativeLayout root, a TextView and a Lottie animation view to the
 * data binding runtime, with no variables and no observed fields. The constructor walks the
 * inflated hierarchy into a three-slot array and passes the typed views to the parent binding.
 * Because nothing is bound, the dirty flag only records whether the first bind pass has run:
 * invalidateAll sets it, and executeBindings clears it.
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

public class ArCoreTipsBindingImpl extends LayoutArCoreTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(19966);
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // text view lands at 1 and the animation view at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.tv_ar_core_tips, 1);
        sViewsWithIds.put(ResID.lav_ar_core, 2);
        ANRTrace.a(19966);
    }

    /**
     * Starts with every bit set, so a bind is reported as pending even before the constructor
     * calls invalidateAll; after that, only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    public ArCoreTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArCoreTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to track, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tag on the root container; setRootTag then links this binding to the
        // root view.
        this.tipsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(19961);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(19961);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(19962);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(19962);
                return true;
            }
        }
        ANRTrace.a(19962);
        return false;
    }

    /**
     * Both arguments are ignored and true is returned for any id, since this binding holds no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(19963);
        ANRTrace.a(19963);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(19964);
        ANRTrace.a(19964);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(19965);
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole bind pass;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    ANRTrace.a(19965);
    }
}
