/*
 * Binds a text studio panel of sixteen views under a RatioRelativeLayout root: five are found by
 * layout tag (the root, tab title, container, text tabs and line selector) and eleven by id. The
 * private constructor passes fifteen slots to FragmentStudioTextBinding, keeps the root in
 * ratioLayout, clears the five layout tags and calls invalidateAll, which sets bit 0x2.
 * executeBindings uses that bit to size studioContainer from the shared panel height, connect
 * lineSelect to firstList, and draw shape backgrounds on textTabs and lineSelect. setVariable
 * routes id 5 to setFragment, which stores mFragment without setting a dirty bit.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class StylePanelBindingImpl extends FragmentStudioTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(10143);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids begin at slot 5 because slots 0 to 4 hold the tagged views cleared in the
        // constructor.
        sViewsWithIds.put(com.res.provider.ResID.fl_tab, 5);
        sViewsWithIds.put(com.res.provider.ResID.divider, 6);
        sViewsWithIds.put(com.res.provider.ResID.templatePanel, 7);
        sViewsWithIds.put(com.res.provider.ResID.fontPanel, 8);
        sViewsWithIds.put(com.res.provider.ResID.attrBar, 9);
        sViewsWithIds.put(com.res.provider.ResID.attr_line_divider, 10);
        sViewsWithIds.put(com.res.provider.ResID.style_page_container, 11);
        sViewsWithIds.put(com.res.provider.ResID.bubble, 12);
        sViewsWithIds.put(com.res.provider.ResID.bubbleProgress, 13);
        sViewsWithIds.put(com.res.provider.ResID.iv_blur_bg, 14);
        sViewsWithIds.put(com.res.provider.ResID.new_template, 15);
        ANRTrace.a(10143);
    }
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout ratioLayout;

    public StylePanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private StylePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (com.elrovio.widget.LineSelectView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.elrovio.camera.montage.CustomViewPager) bindings[11]
            , (com.elrovio.studio.text.TextTabView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        this.studioContainer.setTag(null);
        this.tabTitle.setTag(null);
        // The root is held here because the superclass constructor receives only slots 1 to 15.
        this.ratioLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.ratioLayout.setTag(null);
        this.textTabs.setTag(null);
        this.lineSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(10137);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(10137);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(10138);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(10138);
                return true;
            }
        }
        ANRTrace.a(10138);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(10139);
        boolean variableSet = true;
        // Id 5 casts the value to Fragment, so a value of another type throws ClassCastException;
        // any other id returns false.
        if (5 == variableId) {
                setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(10139);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(10140);
        // Only the field is updated here: no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
        ANRTrace.a(10140);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(10141);
        ANRTrace.a(10141);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(10142);
        long dirtyFlags = 0;
        // This stays 0 unless bit 0x2 is set, and it is read only inside the second block, which
        // tests the same bit.
        int bindingTempValue0 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // container height: panel height minus 50dp
                bindingTempValue0 = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPanelHeight();
                // For example, a panel height of 600 and a dpToPx(50f) result of 150 give 450. A
                // panel shorter than 50dp gives a negative height, which is passed on unchanged.
                bindingTempValue0 = (int) ((bindingTempValue0) - (com.renvozo.library.device2.DeviceUtils.dpToPx(50f)));
        }
        // Both blocks test bit 0x2, so the height computed above is always ready before
        // setLayoutHeight uses it.
        if ((dirtyFlags & 0x2L) != 0) {
                app.toast.ViewBindingAdapters.setLayoutHeight(this.studioContainer, bindingTempValue0);
                // firstList comes from the superclass, and lineSelect receives whatever value it
                // holds at bind time.
                com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelect, this.firstList);
                // Both colours are looked up from resources on every pass. The 16 - 1.0f argument
                // evaluates to 15f, one less than the 16f passed for lineSelect on the next line.
                app.toast.ViewBindingAdapters.setShapeBackground(this.textTabs, 0, getColorFromResource(this.textTabs, com.res.provider.ResCOLOR.white), 0.5f, getColorFromResource(this.textTabs, com.res.provider.ResCOLOR.color_1a000000), 16 - 1.0f, 0f, 0f, 0f, 0f);
                app.toast.ViewBindingAdapters.setShapeBackground(this.lineSelect, 0, getColorFromResource(this.lineSelect, com.res.provider.ResCOLOR.color_f5f5f5), 0f, 0, 16f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(10142);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
