/*
 * Binds the header layout for a FilterGroup: the group description is shown in priceText, and four
 * more views are resolved by id. setTemplate stores the group, sets dirty bit 0x1, notifies
 * property 6 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes the
 * flags and clears them under the lock, then, if either bit is set, writes getGroupDesc to
 * priceText.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ProTemplateBinding extends ItemShopDetailHeaderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        ANRTrace.e(14328);
        // No id is listed for slot 1, so mapBindings must find that view by its binding tag; slot
        // 0 is the root and the array holds 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.back, 2);
        viewsWithIds.put(ResID.groupTitleFree, 3);
        viewsWithIds.put(ResID.iv_pro, 4);
        viewsWithIds.put(ResID.freeIndicator, 5);
        ANRTrace.a(14328);
    }
        // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ProTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.priceText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14322);
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; priceText is still
            // refreshed because executeBindings tests the mask 0x3, which covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(14322);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14323);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(14323);
                return true;
            }
        }
        ANRTrace.a(14323);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(14324);
        boolean variableSet = true;
        // 6 is the binding id of the template variable
        if (6 == variableId) {
            // A value of another type throws ClassCastException here; any other id returns false.
            setTemplate((com.renvozo.template.bean.FilterGroup) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(14324);
        return variableSet;
    }

    @Override
    public void setTemplate(@Nullable com.renvozo.template.bean.FilterGroup Template) {
        ANRTrace.e(14325);
        this.template = Template;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings; the text is not updated synchronously.
        super.requestRebind();
        ANRTrace.a(14325);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14326);
        ANRTrace.a(14326);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14327);
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setTemplate that arrives after this
            // point sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tempPriceText = null;
        com.renvozo.template.bean.FilterGroup template = this.template;

        if ((dirtyFlags & 0x3L) != 0) {


            if (template != null) {
                // With a null template the text stays null, and the TextView is cleared. Example:
                // the flags are 0x2 after construction or 0x1 after setTemplate; both 0x2 & 0x3
                // and 0x1 & 0x3 are nonzero, so either case reaches here.
                tempPriceText = template.getGroupDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, tempPriceText);
        }
        ANRTrace.a(14327);
    }
    /* flag mapping
        flag 0 (0x1L): Template
        flag 1 (0x2L): full invalidation
    flag mapping end*/
}
