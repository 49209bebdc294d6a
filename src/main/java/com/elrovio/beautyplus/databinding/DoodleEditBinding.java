/*
 * Builds a binding for a screen layout and applies fixed sizing, elevation, background, list-link
 * and fragment adapters to it. The public constructor maps the view tree into a 14-slot array,
 * passes the typed views to the superclass and ends with invalidateAll. setCurrentFragment and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later consumes
 * those bits. Bit 0x2 drives the layout and list work, and bit 0x1 or 0x2 drives the paint
 * eraser's fragment binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;

public class DoodleEditBinding extends FragmentDoodleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.methodEnter(39375);
        // Maps each layout ID to its slot in the bindings array, filling slots 5 to 13. Each index
        // here must match the cast applied to that slot in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.ifvCloseSpace, 5);
        sViewsWithIds.put(com.res.provider.ResID.iv_store, 6);
        sViewsWithIds.put(com.res.provider.ResID.rv_group, 7);
        sViewsWithIds.put(com.res.provider.ResID.iv_new_store, 8);
        sViewsWithIds.put(com.res.provider.ResID.divider, 9);
        sViewsWithIds.put(com.res.provider.ResID.vp_doodle, 10);
        sViewsWithIds.put(com.res.provider.ResID.prompt_barrier, 11);
        sViewsWithIds.put(com.res.provider.ResID.topSpaceView, 12);
        sViewsWithIds.put(com.res.provider.ResID.color_pick_view, 13);
        ANRTrace.methodExit(39375);
    }

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 marks a full rebind. The initial -1 is replaced by
     * invalidateAll before construction finishes.
     */
    private long mDirtyFlags = -1L;

    public DoodleEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-entry array. Slots 0 to 4 hold views
        // tagged in the layout, and the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DoodleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.studio.doodle.shop.ColorPickerComponent) bindings[13]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (com.elrovio.widget.LineSelectView) bindings[4]
                , (com.elrovio.studio.component.PaintEraserComponent) bindings[2]
                , (android.view.View) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.view.View) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.toolbarLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.overlayContainer.setTag(null);
        this.lineSelector.setTag(null);
        this.paintEraser.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass applies every adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.methodEnter(39369);
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped here. The 0x3 test in
            // executeBindings still covers the fragment binding, because 0x2 is part of it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.methodExit(39369);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.methodEnter(39370);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.methodExit(39370);
                return true;
            }
        }
        ANRTrace.methodExit(39370);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.methodEnter(39371);
        boolean variableSet = true;
        // Only variable id 5 is recognised. Any other id returns false so the caller knows nothing
        // was applied.
        if (5 == variableId) {
            setCurrentFragment((androidx.fragment.app.Fragment) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.methodExit(39371);
        return variableSet;
    }

    @Override
    public void setCurrentFragment(@Nullable androidx.fragment.app.Fragment currentFragment) {
        ANRTrace.methodEnter(39372);
        this.currentFragment = currentFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 5 that setVariable uses, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.methodExit(39372);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.methodEnter(39373);
        // No observable fields are registered, so a field change never triggers a rebind.
        boolean result = false;
        ANRTrace.methodExit(39373);
        return result;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.methodEnter(39374);
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a setter running during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment currentFragment = this.currentFragment;
        float iValue = 0;
        int pageMargin = 0;
        boolean diff = (dirtyFlags & 0x2L) != 0;
        // Sizes are read from the shared StudioLayoutSizes instance only on a full rebind. After a
        // fragment-only change (flags 0x1), this block and the adapter block below are skipped.
        if (diff) {
            iValue = StudioLayoutSizes.INSTANCE.getContentHeightAdjusted();
            pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
        }

        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.toolbarLayout, (iValue));
            ViewBindingAdapters.setElevation(this.toolbarLayout, pageMargin);
            ViewBindingAdapters.setShapeBackground(this.toolbarLayout, 0, getColorFromResource(this.toolbarLayout, com.res.provider.ResCOLOR.white), 0f, 0, 0f, 10f, 0f, 10f, 0f);
            ViewBindingAdapters.setElevation(this.overlayContainer, pageMargin);
            ViewBindingAdapters.setShapeBackground(this.overlayContainer, 0, getColorFromResource(this.overlayContainer, com.res.provider.ResCOLOR.color_fbfbfb), 0f, 0, 0f, 10f, 0f, 10f, 0f);
            // Links the line selector to the RecyclerView found by ID, so both are rebound
            // together on each full rebind.
            ViewUtils2.bindRecyclerView(this.lineSelector, this.rvGroup);
        }
        // Mask 0x3 means either a new fragment or a full rebind. For example, flags 0x1 from
        // setCurrentFragment reach only this call.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.bindComponentFragment(this.paintEraser, currentFragment);
        }
        ANRTrace.methodExit(39374);
    }
}
