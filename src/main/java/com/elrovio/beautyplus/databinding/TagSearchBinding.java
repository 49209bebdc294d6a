/*
 * Binds a layout whose root ScrollView holds a TagFlowLayout, an XSeekBar and a TextView to the
 * fields of FragmentMixLayerBinding. The three child views are found by ID into slots 1 to 3, and
 * the root is slot 0. No fields are observed and no view is written during binding. invalidateAll
 * and executeBindings only set and clear the dirty flags, and setVariable stores a fragment.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.store.filter.search.TagFlowLayout;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class TagSearchBinding extends FragmentMixLayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    // Pending rebind flags; all bits set until the first invalidateAll.
    private long dirtyFlags = -1L;

    static {
        ANRTrace.e(689);
        // This layout has no included layouts, so only the ID map is used.
        includedLayouts = null;
        SparseIntArray temp = new SparseIntArray();
        viewIdMap = temp;
        // Each ID maps to the slot that the private constructor casts, for example sb_1 to slot 2,
        // which becomes the XSeekBar.
        temp.put(ResID.sb_1_title, 1);
        temp.put(ResID.sb_1, 2);
        temp.put(ResID.mixModeRv, 3);
        ANRTrace.a(689);
    }



    public TagSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private TagSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that no local fields are observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, (TagFlowLayout) bindings[3], (XSeekBar) bindings[2], (TextView) bindings[1], (ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        ANRTrace.e(688);
        synchronized (this) {
            // Clearing the flags is all that happens here, so a rebind leaves every view as it is.
            this.dirtyFlags = 0L;
        }
        ANRTrace.a(688);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        ANRTrace.e(684);
        synchronized (this) {
            // This binding has no nested binding, so the flags alone decide the answer.
            if (this.dirtyFlags != 0) {
                ANRTrace.a(684);
                return true;
            }
            ANRTrace.a(684);
            return false;
        }
    }

    @Override // com.elrovio.beautyplus.databinding.FragmentMixLayerBinding
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.e(686);
        // Stores the fragment without setting a flag or requesting a rebind.
        this.fragment = fragment;
        ANRTrace.a(686);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(683);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
        ANRTrace.a(683);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(687);
        ANRTrace.a(687);
        // Nothing is observed, so every change is reported as not handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(685);
        boolean variableSet = true;
        // Only variable id 5 sets the fragment. Any other id returns false and stores nothing.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.a(685);
        return variableSet;
    }
}
