/*
 * Binds the montage-adjust layout by mapping a view pager and a RecyclerView into the parent
 * binding, with no variables, observed fields or view updates of its own. The dirty-flag word
 * still follows the binding cycle: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.CustomViewPager;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class MontageAdjustBinding extends FragmentMontageAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(14701);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two ids fill slots 1 and 2; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(ResID.montage_adjust_view_container, 1);
        sViewsWithIds.put(ResID.montage_adjust_group, 2);
        ANRTrace.a(14701);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MontageAdjustBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MontageAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (CustomViewPager) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14696);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14696);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14697);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(14697);
                return true;
            }
        }
        ANRTrace.a(14697);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        ANRTrace.e(14698);
        ANRTrace.a(14698);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field is observed, so notifications never lead to a rebind.
        ANRTrace.e(14699);
        ANRTrace.a(14699);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14700);
        // Clearing the flags under the lock is the whole pass; afterwards hasPendingBindings
        // returns false until invalidateAll is called again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(14700);
    }
}
