/*
 * Binds a home article card. mapBindings fills five slots, and the private constructor passes them
 * to the parent, clears the tags on topView, avatarImage and ratioLayout, and calls invalidateAll.
 * executeBindings copies and clears mDirtyFlags under the lock. When bit 0x1 was set, it reads
 * image height, content width and card height from HomeItemStyle and applies them, together with
 * two shape backgrounds, through ViewBindingAdapters. invalidateAll is the only setter of that
 * bit, and hasPendingBindings reports whether it or the initial -1 is still there.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.home.HomeItemStyle;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding for a home article card whose sizes come from HomeItemStyle and whose backgrounds are
 * shape drawables.
 */
public class ItemHomeArticleBindingImpl extends ItemHomeArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    /**
     * Starts as all ones, so the binding reads as pending before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        com.res.ANRTrace.enter(17098);
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Slots 0 to 2 are the tagged views with expressions, so the id-only views start at 3.
        sparseIntArray.put(ResID.tvTile, 3);
        sparseIntArray.put(ResID.tvSummary, 4);
        com.res.ANRTrace.exit(17098);
    }

    public ItemHomeArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root ratioLayout at 0, topView 1, avatarImage 2, the titles at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includedLayouts, sparseIntArray));
    }

    private ItemHomeArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots 1, 2, 0, 4, 3, so tvSummary (slot 4) comes before tvTile (slot
        // 3); swapping those indices would bind each title to the other field.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.elrovio.widget.CircleImageView) bindings[2]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // These three views carry binding tags; clearing them follows the mapping pass.
        this.topView.setTag(null);
        this.avatarImage.setTag(null);
        this.ratioLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is requested only after every tag is cleared and the root
        // tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.enter(17093);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.exit(17093);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.enter(17094);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Exit is called before the early return because there is no finally block to do
                // it.
                com.res.ANRTrace.exit(17094);
                return true;
            }
        }
        com.res.ANRTrace.exit(17094);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        com.res.ANRTrace.enter(17095);
        com.res.ANRTrace.exit(17095);
        // Every id reports as set; the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.enter(17096);
        com.res.ANRTrace.exit(17096);
        // False, since the super call registered 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.enter(17097);
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock so a concurrent invalidate isn't
            // lost; it leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The zero defaults are never applied, because the adapters below run only under the same
        // bit that loads the real values.
        int itemContentWidth = 0;
        int cardViewHeight = 0;
        int imageHeight = 0;
        if ((dirtyFlags & 0x1L) != 0) {

            // Sizes are read only on a full invalidate, so HomeItemStyle changes appear only after
            // invalidateAll.
            imageHeight = HomeItemStyle.INSTANCE.getImageHeight();

            itemContentWidth = HomeItemStyle.INSTANCE.getContentWidth();

            cardViewHeight = HomeItemStyle.INSTANCE.getCardTotalHeight();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Draws topView with a border in color_fb5986 of width 1.0 over a color_88fb5986 fill.
            ViewBindingAdapters.setShapeBackground(this.topView, 1, getColorFromResource(this.topView, ResCOLOR.color_88fb5986), 1.0f, getColorFromResource(this.topView, ResCOLOR.color_fb5986), 0f, 0f, 0f, 0f, 0f);
            // Only avatarImage's height is set; its width is left to the layout.
            ViewBindingAdapters.setLayoutHeight(this.avatarImage, imageHeight);
            ViewBindingAdapters.setLayoutWidth(this.ratioLayout, itemContentWidth);
            // Width and height are set separately; both take the values from HomeItemStyle.
            ViewBindingAdapters.setLayoutHeight(this.ratioLayout, cardViewHeight);
            // Card outline of width 0.5 in color_19000000, with a radius argument of 6.
            ViewBindingAdapters.setShapeBackground(this.ratioLayout, 0, 0, 0.5f, getColorFromResource(this.ratioLayout, ResCOLOR.color_19000000), 6f, 0f, 0f, 0f, 0f);
        }
        // Example: if invalidateAll runs during the adapter calls, it sets 0x1 on the already
        // cleared field, so a later pass reads HomeItemStyle again.
        com.res.ANRTrace.exit(17097);
    }
}
