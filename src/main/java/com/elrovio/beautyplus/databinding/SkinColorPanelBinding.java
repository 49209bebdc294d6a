/*
 * Binds the skin-color panel layout. Its views are located through mapBindings and passed to the
 * NewSkinColorBinding superclass, after which a Fragment variable and dirtyFlags decide what each
 * bind pass redoes. setFragment raises bit 0 and invalidateAll sets bit 1; executeBindings then
 * copies and clears the flags under the lock and hands the fragment to the contrast,
 * confirm/cancel and preview components. Only a full rebind restyles the seek container and the
 * bottom layout, sets the bottom layout's height from StudioLayoutSizes, and attaches the bubble
 * view to the seek bar.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.function.relight.ColorSeekBar;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;

public class SkinColorPanelBinding extends NewSkinColorBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are located by id and placed at slots 7 to 10; mapBindings fills the lower slots
     * from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(28068);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.fl_bottom, 7);
        sViewsWithIds.put(com.res.provider.ResID.sb_shade, 8);
        sViewsWithIds.put(com.res.provider.ResID.sb_intensity, 9);
        sViewsWithIds.put(com.res.provider.ResID.rv_skin_color, 10);
        ANRTrace.exit(28068);
    }

    @NonNull
    private final RatioRelativeLayout rootLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final ConfirmCancelComponent confirmCancelComponent;
    // bit 0: fragment changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public SkinColorPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs eleven slots because slot 10, the recycler view, is the highest index
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SkinColorPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled and the position the superclass
        // expects; a mismatch surfaces as a ClassCastException here.
        super(bindingComponent, root, 0
                , (ContrastComponent) bindings[5]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[1]
                , (PreviewComponent) bindings[4]
                , (RecyclerView) bindings[10]
                , (XSeekBar) bindings[9]
                , (ColorSeekBar) bindings[8]
                , (XSeekBubbleView) bindings[6]
        );
        // Clearing the tags mapBindings relied on leaves each view's tag free once the views are
        // captured.
        this.contrast.setTag(null);
        this.flSeekContainer.setTag(null);
        this.rootLayout = (RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.confirmCancelComponent = (ConfirmCancelComponent) bindings[3];
        this.confirmCancelComponent.setTag(null);
        this.preview.setTag(null);
        this.bubbleView.setTag(null);
        setRootTag(root);
        // Forces the first bind pass to do the full layout styling as well as the fragment
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(28062);
        try {
            synchronized (this) {
                // Overwriting with 2 discards a pending bit 0 safely, since the fragment block in
                // executeBindings runs for either bit.
                dirtyFlags = 2;
            }
            requestRebind();
        } finally {
            ANRTrace.exit(28062);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(28063);
        try {
            synchronized (this) {
                // The panel is reported as pending until executeBindings has cleared every bit.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(28063);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(28064);
        try {
            boolean variableSet = true;
            // Id 5 is the only variable this layout knows. Other ids leave state untouched and
            // return false; a value that is not a Fragment fails the cast.
            if (5 == variableId) {
                setFragment((Fragment) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        } finally {
            ANRTrace.exit(28064);
        }
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.enter(28065);
        try {
            // The new fragment is stored before bit 0 is raised, so the next pass reads the
            // updated value after taking the lock.
            this.fragment = fragment;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Observers of property 5 are told about the change before the rebind is scheduled.
            notifyPropertyChanged(5);
            super.requestRebind();
        } finally {
            ANRTrace.exit(28065);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(28067);
        try {
            // The flags are copied and zeroed in one locked step, so a setter firing mid-pass
            // leaves its bit for the following pass.
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            Fragment fragment = this.fragment;
            int itemHeight = 0;
            int pageMargin = 0;

            // Example: flags of 1 after a lone setFragment give a mask of 0, so only the three
            // components get the fragment; flags of 2 or 3 also redo the sizing and styling below.
            long dirtyFlagsMask = dirtyFlags & 2;
            if (dirtyFlagsMask != 0) {
                itemHeight = StudioLayoutSizes.INSTANCE.getItemHeight();
                pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
            }
            if ((dirtyFlags & 3) != 0) {
                ViewUtils2.bindComponentFragment(this.contrast, fragment);
                ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
                ViewUtils2.bindComponentFragment(this.preview, fragment);
            }
            if (dirtyFlagsMask != 0) {
                ViewBindingAdapters.setElevation(this.flSeekContainer, pageMargin);
                // The seek container gets elevation and a Gray_E shape but no height, unlike the
                // bottom layout.
                ViewBindingAdapters.setShapeBackground(this.flSeekContainer
                        , 0
                        , getColorFromResource(this.flSeekContainer, com.res.provider.ResCOLOR.Gray_E)
                        , 0
                        , 0
                        , 0
                        , 10
                        , 0
                        , 10
                        , 0
                );
                // The bottom layout's height comes from StudioLayoutSizes.getItemHeight, read only
                // during a full rebind.
                ViewBindingAdapters.setLayoutHeight(this.bottomLayout, itemHeight);
                ViewBindingAdapters.setElevation(this.bottomLayout, pageMargin);
                ViewBindingAdapters.setShapeBackground(this.bottomLayout
                        , 0
                        , getColorFromResource(this.bottomLayout, com.res.provider.ResCOLOR.white)
                        , 0
                        , 0
                        , 0
                        , 10
                        , 0
                        , 10
                        , 0
                );
                // Links the bubble view to the seek bar and then lifts it by the same page-margin
                // elevation.
                ViewUtils2.bindXSeekBubble(this.bubbleView, this.seekBar);
                ViewBindingAdapters.setElevation(this.bubbleView, pageMargin);
            }
        } finally {
            ANRTrace.exit(28067);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(28066);
        try {
            // Nothing is observed, so field changes never mark this binding dirty.
            return false;
        } finally {
            ANRTrace.exit(28066);
        }
    }
}
