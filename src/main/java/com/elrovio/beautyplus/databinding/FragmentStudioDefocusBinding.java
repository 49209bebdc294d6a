/*
 * Binds the studio defocus screen. It passes a fragment to every component view and applies sizes,
 * elevations and backgrounds from the studio layout sizes. The constructor fills the parent's
 * fields from the bindings array and keeps three more views in private fields. It then calls
 * invalidateAll, which sets flag 0x2. setFragment sets flag 0x1 and requests a rebind. In
 * executeBindings, either flag re-attaches the fragment to the components. Only 0x2 reapplies the
 * layout values: frame height, elevation, the manual and auto panel modes, shape backgrounds, and
 * the link between the seek bubble and the seek bar.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.XSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class FragmentStudioDefocusBinding extends StudioDefocusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(41484);
        sIncludes = null;
        // Ids fill slots 12 to 18. Slots 0 to 11 come from the layout's binding tags through
        // mapBindings, not from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_manual, 12);
        sViewsWithIds.put(ResID.rv_manual_tab, 13);
        sViewsWithIds.put(ResID.rl_auto, 14);
        sViewsWithIds.put(ResID.xsb_auto, 15);
        sViewsWithIds.put(ResID.iv_cancel, 16);
        sViewsWithIds.put(ResID.rv_auto, 17);
        sViewsWithIds.put(ResID.xsb_paint, 18);
        ANRTrace.exit(41484);
    }
    /**
     * Views in slots 0, 4 and 7, which the parent constructor does not receive. They are kept here
     * so executeBindings can reach them.
     */
    @NonNull
    private final RatioRelativeLayout ratioLayout;
    @NonNull
    private final com.elrovio.studio.component.AutoManualPanelComponent manualPanel;
    @NonNull
    private final android.view.View dividerView;

    // 0x1: fragment changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentStudioDefocusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, covering indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentStudioDefocusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 7 and the root slot 0 are not passed up. They are assigned to this class's
        // own fields after super returns.
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.AutoManualComponent) bindings[9]
                , (com.elrovio.studio.component.AutoManualPanelComponent) bindings[6]
                , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[3]
                , (com.elrovio.studio.component.ContrastComponent) bindings[10]
                , (android.widget.FrameLayout) bindings[2]
                , (ImageView) bindings[16]
                , (com.elrovio.studio.MagnifyComponent) bindings[1]
                , (RatioRelativeLayout) bindings[14]
                , (RatioRelativeLayout) bindings[12]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[13]
                , (com.elrovio.studio.component.UndoRedoComponent) bindings[8]
                , (com.elrovio.widget.part.XSeekBubbleView) bindings[11]
                , (XSeekBar) bindings[15]
                , (com.elrovio.studio.component.PaintSelectComponent) bindings[5]
            , (com.elrovio.widget.XSeekBar) bindings[18]
        );
        this.autoManual.setTag(null);
        this.autoPanel.setTag(null);
        this.confirmCancelView.setTag(null);
        this.contrast.setTag(null);
        this.frameContainer.setTag(null);
        this.magnifyView.setTag(null);
        // The private fields can only be set after super(), so their tags are cleared here, in
        // among the parent fields.
        this.ratioLayout = (RatioRelativeLayout) bindings[0];
        this.ratioLayout.setTag(null);
        this.manualPanel = (com.elrovio.studio.component.AutoManualPanelComponent) bindings[4];
        this.manualPanel.setTag(null);
        this.dividerView = (android.view.View) bindings[7];
        this.dividerView.setTag(null);
        this.undoRedo.setTag(null);
        this.seekBubble.setTag(null);
        this.paintSelectView.setTag(null);
        setRootTag(root);
        // The first pass gets only 0x2, but that still covers the fragment block, because its mask
        // 0x3 includes 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(41478);
        synchronized (this) {
            // Replaces all flags with 0x2, which is the full-rebind bit, and drops any pending
            // 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(41478);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(41479);
        synchronized (this) {
            // Nonzero means pending, whether the value is -1, 0x1, 0x2 or both.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(41479);
                return true;
            }
        }
        ANRTrace.exit(41479);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(41480);
        boolean variableSet = true;
        // Id 5 is the fragment. Any other id returns false.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.exit(41480);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.enter(41481);
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets only the fragment bit, so the next pass re-attaches the fragment and skips the
            // layout block unless 0x2 is also set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5, then schedules the rebind that acts on the bit just
        // set.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.exit(41481);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(41482);
        ANRTrace.exit(41482);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(41483);
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock. A setFragment that comes in
            // afterward sets 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        int androidXDpToPxIntDptodpIntGetFrameWidthMedium14f = 0;
        com.elrovio.studio.StudioLayoutSizes studioLayoutSizesINSTANCE = null;
        // Read after the lock is released. It may be null, and null is passed through to every
        // component unchanged.
        androidx.fragment.app.Fragment fragment = this.mFragment;
        int studioLayoutSizesINSTANCEGetFrameWidthMedium14f = 0;
        int panelElevation = 0;

        // Sizes are looked up only on a full rebind. On a fragment-only pass, these locals keep
        // their zero and null defaults and are never used.
        if ((dirtyFlags & 0x2L) != 0) {
            studioLayoutSizesINSTANCE = com.elrovio.studio.StudioLayoutSizes.INSTANCE;
            studioLayoutSizesINSTANCEGetFrameWidthMedium14f = studioLayoutSizesINSTANCE.getFrameWidthMedium();
            panelElevation = studioLayoutSizesINSTANCE.getPageMargin();
            // Example: a medium frame width of 300 with dpToPxInt(14f) giving 42 makes
            // frameContainer 342 tall.
            androidXDpToPxIntDptodpIntGetFrameWidthMedium14f = studioLayoutSizesINSTANCEGetFrameWidthMedium14f + com.renvozo.library.device2.DeviceUtils.dpToPxInt(14f);
        }
        // The mask 0x3 matches either flag, so a fragment change alone still re-binds all eight
        // components.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoManual, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoPanel, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancelView, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.magnifyView, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.manualPanel, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.paintSelectView, fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The two panels get opposite modes: autoPanel is false with a transparent background,
            // and manualPanel is true with a white background. Both use the same shape arguments.
            com.elrovio.util.ViewUtils2.bindManualMode(this.autoPanel, false);
            app.toast.ViewBindingAdapters.setElevation(this.autoPanel, panelElevation);
            app.toast.ViewBindingAdapters.setShapeBackground(this.autoPanel, 0, getColorFromResource(this.autoPanel, com.res.provider.ResCOLOR.transparent), 0f, 0, 0f, 10f, 0f, 10f, 0f);
            app.toast.ViewBindingAdapters.setElevation(this.confirmCancelView, panelElevation);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.frameContainer, androidXDpToPxIntDptodpIntGetFrameWidthMedium14f);
            com.elrovio.util.ViewUtils2.bindManualMode(this.manualPanel, true);
            app.toast.ViewBindingAdapters.setElevation(this.manualPanel, panelElevation);
            app.toast.ViewBindingAdapters.setShapeBackground(this.manualPanel, 0, getColorFromResource(this.manualPanel, com.res.provider.ResCOLOR.white), 0f, 0, 0f, 10f, 0f, 10f, 0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.dividerView, 0, getColorFromResource(this.dividerView, com.res.provider.ResCOLOR.white), 0f, 0, 0f, 10f, 0f, 10f, 0f);
            // Connects the bubble view to the seek bar held by the parent as seekBar.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
        }
        ANRTrace.exit(41483);
    }

    /** Inflates the layout into this binding class, the one the layout's tag maps to. */
    @NonNull
    public static FragmentStudioDefocusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The cast succeeds only when StudioDefocusBinding.inflate returns an instance of this
        // subclass.
        return (FragmentStudioDefocusBinding) StudioDefocusBinding.inflate(inflater);
    }
}
