/*
 * Binding for the acne studio screen that hands a Fragment to nine studio components and sizes the
 * panels. The constructors map a 14-slot array, give most views to the superclass, keep the root
 * and two AutoManualPanelComponents locally, and clear every view tag. Work is driven by
 * dirtyFlags. setFragment sets bit 0 and invalidateAll sets bit 1, and each then requests a
 * rebind. executeBindings snapshots the flags and always passes the fragment on. It applies sizes,
 * modes, backgrounds and brush sizes only when bit 1 is set. setVariable is the only path from a
 * variable id to setFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.toast.ViewBindingAdapters;
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.AutoManualPanelComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.util.ViewUtils2;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;

/**
 * Binds the auto/manual panel layout onto StudioAcneBinding's fields. It needs 14 binding slots,
 * and slots 11 to 13 are id-only views.
 */
public class StudioAcneBindingImpl extends StudioAcneBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(10800);
        sViewsWithIds = new SparseIntArray();
        // These values are slots in the 14-entry bindings array and must match the indexes cast in
        // the constructor below.
        sViewsWithIds.put(com.res.provider.ResID.rl_manual, 11);
        sViewsWithIds.put(com.res.provider.ResID.rl_auto, 12);
        sViewsWithIds.put(com.res.provider.ResID.xsbg, 13);
        ANRTrace.exit(10800);
    }

    @NonNull
    private final RatioRelativeLayout rootLayout;
    /**
     * Slot 3 of the bindings array. It receives the fragment and is put in manual mode (true) by
     * executeBindings.
     */
    @NonNull
    private final AutoManualPanelComponent manualPanel;
    /**
     * Slot 5 of the bindings array. It is set up the same way as manualPanel, except that it is
     * put in auto mode (false).
     */
    @NonNull
    private final AutoManualPanelComponent autoPanel;
    // bit 0: fragment changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public StudioAcneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must equal the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private StudioAcneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two RatioRelativeLayouts are passed in the order 12 (rl_auto) then 11 (rl_manual).
        // Swapping them swaps the superclass fields.
        super(bindingComponent, root, 0
                , (AutoManualComponent) bindings[8]
                , (ConfirmCancelComponent) bindings[6]
                , (ContrastComponent) bindings[10]
                , (FrameLayout) bindings[2]
                , (MagnifyComponent) bindings[1]
                , (PaintEraserComponent) bindings[4]
                , (PreviewComponent) bindings[9]
                , (RatioRelativeLayout) bindings[12]
                , (RatioRelativeLayout) bindings[11]
                , (UndoRedoComponent) bindings[7]
                , (XSegmentButtonGroup) bindings[13]
        );
        // These tag clears run on superclass fields. They depend on super() having assigned those
        // fields from the bindings array first.
        this.autoManual.setTag(null);
        this.confirmCancelComponent.setTag(null);
        this.contrast.setTag(null);
        this.frameLayout.setTag(null);
        this.magnifyComponent.setTag(null);
        this.rootLayout = (RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.manualPanel = (AutoManualPanelComponent) bindings[3];
        this.manualPanel.setTag(null);
        this.autoPanel = (AutoManualPanelComponent) bindings[5];
        this.autoPanel.setTag(null);
        this.paintEraserComponent.setTag(null);
        this.preview.setTag(null);
        this.undoRedo.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass runs the full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(10794);
        try {
            synchronized (this) {
                // Overwrites the flags. The lost bit 0 is still covered by the mask of 3 in
                // executeBindings.
                dirtyFlags = 2;
            }
            // Runs outside the synchronized block, so executeBindings can take the lock without
            // waiting on this call.
            requestRebind();
        } finally {
            ANRTrace.exit(10794);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(10795);
        try {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(10795);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(10796);
        try {
            boolean variableSet = true;
            // Only variable id 5, the fragment, is handled here. Other ids return false.
            if (5 == variableId) {
                setFragment((Fragment) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        } finally {
            ANRTrace.exit(10796);
        }
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.enter(10797);
        try {
            // The field is written before the flag is set, so a pass triggered by the flag sees
            // the new fragment.
            this.fragment = fragment;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Uses the same id, 5, that setVariable routes here, so property observers and
            // variable setting refer to the same property.
            notifyPropertyChanged(5);
            super.requestRebind();
        } finally {
            ANRTrace.exit(10797);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(10799);
        try {
            long dirtyFlags = 0;
            synchronized (this) {
                // Taking a snapshot and clearing the flags under the lock keeps changes made
                // concurrently for the next pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // Read once, so all nine components in one pass get the same fragment even if
            // setFragment runs at the same time.
            Fragment fragment = this.fragment;
            // These zeros are used only when bit 1 is set, and in that case both are overwritten
            // before use.
            int padding = 0;
            int itemHeight = 0;

            // Only bit 1 selects the layout work. For example, after the first pass a setFragment
            // call leaves dirtyFlags at 1. Then 1 & 2 is 0, so sizes are skipped, while 1 & 3 is
            // 1, so the fragment loop still runs.
            long dirtyFlagsMask = dirtyFlags & 2;
            if (dirtyFlagsMask != 0) {
                padding = StudioLayoutSizes.INSTANCE.getPageMargin();
                // The frame height is the item height plus 14 dp, converted to pixels. For
                // example, with an item height of 150 px at density 3, 14 dp is 42 px, giving 192
                // px.
                itemHeight = (StudioLayoutSizes.INSTANCE.getItemHeight()) + DeviceUtils.dpToPxInt(14f);
            }
            // All nine components receive the fragment on either bit. Adding a component means
            // adding it here, or it never gets a fragment.
            if ((dirtyFlags & 3) != 0) {
                ViewUtils2.bindComponentFragment(this.autoManual, fragment);
                ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
                ViewUtils2.bindComponentFragment(this.contrast, fragment);
                ViewUtils2.bindComponentFragment(this.magnifyComponent, fragment);
                ViewUtils2.bindComponentFragment(this.manualPanel, fragment);
                ViewUtils2.bindComponentFragment(this.autoPanel, fragment);
                ViewUtils2.bindComponentFragment(this.paintEraserComponent, fragment);
                ViewUtils2.bindComponentFragment(this.preview, fragment);
                ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
            }
            if (dirtyFlagsMask != 0) {
                // The page margin read above, not a separate elevation value, is passed to each
                // elevation setter.
                ViewBindingAdapters.setElevation(this.confirmCancelComponent, padding);
                ViewBindingAdapters.setLayoutHeight(this.frameLayout, itemHeight);
                // The two panels share one component type. Only the true or false mode flag
                // separates manual from auto.
                ViewUtils2.bindManualMode(this.manualPanel, true);
                ViewBindingAdapters.setElevation(this.manualPanel, padding);
                // Both panels get the same white shape background with identical arguments. Only
                // the mode flag and the field differ between them.
                ViewBindingAdapters.setShapeBackground(this.manualPanel
                        , 0
                        , getColorFromResource(this.manualPanel, com.res.provider.ResCOLOR.white)
                        , 0
                        , 0
                        , 0
                        , 10
                        , 0
                        , 10
                        , 0
                );
                ViewUtils2.bindManualMode(this.autoPanel, false);
                ViewBindingAdapters.setElevation(this.autoPanel, padding);
                ViewBindingAdapters.setShapeBackground(this.autoPanel
                        , 0
                        , getColorFromResource(this.autoPanel, com.res.provider.ResCOLOR.white)
                        , 0
                        , 0
                        , 0
                        , 10
                        , 0
                        , 10
                        , 0
                );
                // The paint and eraser sizes are fixed literals and are reapplied only on a full
                // rebind.
                ViewUtils2.bindPaintEraserSizes(this.paintEraserComponent, 30, 12, 6);
                // Runs after bindPaintEraserSizes on the same component, in that fixed order, on
                // every full rebind.
                ViewUtils2.bindEraserSizes(this.paintEraserComponent, 50, 0, 0);
            }
        } finally {
            ANRTrace.exit(10799);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(10798);
        try {
            // No observable fields are registered, so field changes never mark the binding dirty.
            return false;
        } finally {
            ANRTrace.exit(10798);
        }
    }
}
