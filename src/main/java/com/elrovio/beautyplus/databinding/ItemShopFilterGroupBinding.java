/*
 * Binds a FilterGroup item to a shop filter group row through Android data binding. The
 * constructor maps the inflated view tree into 11 slots. It passes nine of those views to the
 * superclass, keeps the root LinearLayout and inner ConstraintLayout, then calls invalidateAll so
 * a first pass runs. setTemplateItem, or setVariable with id 6, raises dirty flag 0x1 and requests
 * a rebind. executeBindings later snapshots the flags and applies the item's group name and color,
 * while flag 0x2 also redraws the card background from color resources.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ItemShopFilterGroupBinding extends ShopFilterGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(15940);
        // Views with ids but no expressions get slots 6 to 10. The constructor reads those slots
        // by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.groupNameIndicator, 6);
        sViewsWithIds.put(ResID.group_Icon, 7);
        sViewsWithIds.put(ResID.premiumGroupIcon, 8);
        sViewsWithIds.put(ResID.filterCount, 9);
        sViewsWithIds.put(ResID.btn_hot_area, 10);
        ANRTrace.a(15940);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLinear;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ItemShopFilterGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, and the null sIncludes means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemShopFilterGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (com.elrovio.store.XDownloadButton) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.elrovio.widget.CircleImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // mapBindings has already used these view tags to find the slots, so they are cleared
        // here.
        this.divider.setTag(null);
        this.bottomDivider.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.mRootLinear = (android.widget.LinearLayout) bindings[0];
        this.mRootLinear.setTag(null);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        // Ties the root view to this binding, which is what a later bind(view) lookup relies on.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(15934);
        synchronized(this) {
                // This assigns rather than ORs. Setting only 0x2 still refreshes the item views,
                // because the item branch tests mask 0x3, which includes this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(15934);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(15935);
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    ANRTrace.a(15935);
                    return true;
                }
            }
        ANRTrace.a(15935);
        return false;
    }

    /**
     * Returns false for any id other than 6, so callers can tell the variable does not belong to
     * this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(15936);
        boolean variableSet = true;
        // 6 is the variable id of templateItem
        if (6 == variableId) {
            setTemplateItem((com.renvozo.template.bean.FilterGroup) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(15936);
        return variableSet;
    }

    @Override
    public void setTemplateItem(@Nullable com.renvozo.template.bean.FilterGroup TemplateItem) {
        ANRTrace.e(15937);
        // The flag is ORed in, so a pending 0x2 from invalidateAll is kept.
        super.mTemplateItem = TemplateItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
        ANRTrace.a(15937);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(15938);
        ANRTrace.a(15938);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(15939);
        // The flags are copied and cleared under the lock, so a setTemplateItem during binding
        // marks them again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence templateItemGroupName = null;
        com.renvozo.template.bean.FilterGroup templateItem = super.mTemplateItem;
        // If templateItem is null, these defaults stay: color 0 for both dividers and the titleText,
        // and null text for priceText.
        int groupColor = 0;

        // After setTemplateItem alone, flags are 0x1: only this branch runs. After invalidateAll,
        // flags are 0x2: both branches run.
        if ((dirtyFlags & 0x3L) != 0) {
        if ((dirtyFlags & 0x3L) != 0 && templateItem != null) {
                // read templateItem.groupName
                templateItemGroupName = templateItem.getGroupName();
                // read templateItem.parseGroupColor()
                groupColor = templateItem.parseGroupColor();
        }
            // One parsed groupColor drives both dividers and the title text color.
            ViewBindingAdapters.setShapeBackground(this.divider, 0,0, 1.0f, groupColor, 6.0f,0, 0,0,0);
            ViewBindingAdapters.setShapeBackground(this.bottomDivider, 0,groupColor, 0, 0, 4.0f,0, 0,0,0);
            // The group name goes to priceText; titleText only receives the color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, templateItemGroupName);
            this.titleText.setTextColor(groupColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This background depends only on color resources, so it is redrawn only when flag 0x2
            // is set.
            ViewBindingAdapters.setShapeBackground(this.mboundView01, 0, getColorFromResource(mboundView01, ResCOLOR.white), 0.5f, getColorFromResource(mboundView01, ResCOLOR.black10), 10.0f,0, 0,0,0);
        }
        ANRTrace.a(15939);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): templateItem
        flag 1 (0x2L): null
    flag mapping end*/

    /** Binds an inflated item view; the layout's tag maps it to this class. */
    @NonNull
    public static ItemShopFilterGroupBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view is bound to a different
        // ShopFilterGroupBinding subclass.
        return (ItemShopFilterGroupBinding) ShopFilterGroupBinding.bind(view);
    }
}
