/*
 * Binds a layer-selection tile made of a ConstraintLayout root and eleven child views. mapBindings
 * fills a twelve-slot array, and the private constructor casts it in the superclass's parameter
 * order and clears the tags of the five views in slots 0 to 4. After invalidateAll sets bit 0x1,
 * executeBindings copies and clears mDirtyFlags under the lock. It then gives borderView a stroked
 * background, icon a larger touch zone, and shadowBg and frontIcon filled backgrounds. setVariable
 * and onFieldChange have nothing to act on.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;
import framework.kit.core.binding.util.ViewSizeHelper;

/**
 * Binds the layer-selection item. It has no variables, so the only rebind work is reapplying fixed
 * backgrounds and colors once bit 0x1 is set.
 */
public class ItemSelectLayerBindingImpl extends ItemSelectLayerBinding {
    /**
     * Filled once in the static block and read on every call to the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(1021);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id fill slots 5 to 11. Slots 0 to 4 come from views the layout
        // marks for binding.
        sViewsWithIds.put(ResID.shadowBg, 5);
        sViewsWithIds.put(ResID.layerThumbnail, 6);
        sViewsWithIds.put(ResID.iconThumbnail, 7);
        sViewsWithIds.put(ResID.textThumbnail, 8);
        sViewsWithIds.put(ResID.filterName, 9);
        sViewsWithIds.put(ResID.backgroundThumbnail, 10);
        sViewsWithIds.put(ResID.proIcon, 11);
        ANRTrace.a(1021);
    }

    public ItemSelectLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must stay one above the highest slot, 11, or mapping would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12 
  , sIncludes, sViewsWithIds));
    }
    private ItemSelectLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, so the slots appear out of order.
        // For example, slot 10 (backgroundThumbnail) comes first and the root, slot 0, comes
        // third.
        super(bindingComponent, root, 0
            , (com.elrovio.studio.function.background.BackgroundView) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once these views are mapped into the bindings array.
        this.borderView.setTag(null);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.shadowBg.setTag(null);
        this.frontIcon.setTag(null);
        // Called after the tags are cleared, so the root's tag ends up pointing at this binding.
        setRootTag(root);
        // Starts the first pass, which applies the fixed backgrounds.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(1016);
        // Assigning rather than OR-ing is enough, because 0x1 is the only bit this class reads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
        ANRTrace.a(1016);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(1017);
        synchronized(this) {
            // Covers both the initial -1 and a 0x1 that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                ANRTrace.a(1017);
                return true;
            }
        }
        ANRTrace.a(1017);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id reports true and the value is ignored.
        ANRTrace.e(1018);
        ANRTrace.a(1018);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever requests a rebind.
        ANRTrace.e(1019);
        ANRTrace.a(1019);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(1020);
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll during the bind sets the flag
        // again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is in use, so this block runs after construction and after each
        // invalidateAll. A pass with no flag set changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each color is resolved through the view it is applied to.
            ViewBindingAdapters.setShapeBackground(this.borderView, 0, 0,
                    0.5f, getColorFromResource(this.borderView, com.res.provider.ResCOLOR.color_1a000000), 8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f);
            // The icon's zone comes from ViewSizeHelper.getSize(14,20), and no colour is involved.
            ViewBindingAdapters.setExpendZone(this.icon, ViewSizeHelper.getSize(14,20));
            ViewBindingAdapters.setShapeBackground(this.shadowBg, 0, getColorFromResource(this.shadowBg, com.res.provider.ResCOLOR.white),
                    0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            // frontIcon gets Gray_Stroke with a first argument of 1, where the other two
            // backgrounds pass 0.
            ViewBindingAdapters.setShapeBackground(this.frontIcon, 1, getColorFromResource(this.frontIcon, com.res.provider.ResCOLOR.Gray_Stroke),
                    0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.a(1020);
    }

}
