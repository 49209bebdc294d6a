/*
 * Binds the auto/manual studio screen: nine components receive the fragment, and on a full
 * invalidate the panel heights, elevations, modes and backgrounds are applied from the shared
 * layout sizes. setFragment raises bit 0x1 and requests a rebind. invalidateAll, which the
 * constructor also runs, sets 0x2. executeBindings copies and clears the flags under the lock,
 * then acts on them outside it. Fragment binding runs for either bit, while layout work runs only
 * for 0x2. The root and the two panel components are held here, and the other mapped views go to
 * superclass fields.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding that hands the fragment to every component and, on a full invalidate, sizes and styles
 * the panels.
 */
public class FragmentStudioAutoManualBindingImpl extends FragmentStudioAutoManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(29221);
        sIncludes = null;
        // Only slots 12 to 14 have IDs. Slots 1 to 11 are tagged views found during mapping, and
        // their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_manual maps to slot 12 and rl_auto to slot 13. The constructor casts both as
        // RatioRelativeLayout, so the views in the layout must be of that type.
        sViewsWithIds.put(ResID.rl_manual, 12);
        sViewsWithIds.put(ResID.rl_auto, 13);
        sViewsWithIds.put(ResID.xsb_auto, 14);
        ANRTrace.a(29221);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout;
    /**
     * Slot 3. A full pass sets it to auto mode and gives it a white rounded background.
     */
    @NonNull
    private final com.elrovio.studio.component.AutoManualPanelComponent autoPanel;
    /**
     * Slot 5. It gets the same styling as autoPanel, but with manual mode set.
     */
    @NonNull
    private final com.elrovio.studio.component.AutoManualPanelComponent manualPanel;

    public FragmentStudioAutoManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus indices up to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass's parameter order, not slot order. If a cast does not match
     * the view at its slot, a ClassCastException is thrown when the binding is built.
     */
    private FragmentStudioAutoManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order. The root (0), autoPanel (3) and
        // manualPanel (5) are held by this class instead.
        super(bindingComponent, root, 0
            , (com.elrovio.studio.component.AutoManualComponent) bindings[8]
            , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[6]
            , (com.elrovio.studio.component.ContrastComponent) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elrovio.studio.MagnifyComponent) bindings[1]
            , (com.elrovio.studio.component.PaintEraserComponent) bindings[4]
            , (com.elrovio.studio.component.PreviewComponent) bindings[9]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[13]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[12]
            , (com.elrovio.studio.component.UndoRedoComponent) bindings[7]
            , (com.elrovio.widget.part.XSeekBubbleView) bindings[11]
            , (com.elrovio.widget.XSeekBar) bindings[14]
            );
        // These calls clear the tags that mapBindings left on each tagged view, so none remain
        // once construction finishes.
        this.autoManual.setTag(null);
        this.confirmCancelComponent.setTag(null);
        this.contrast.setTag(null);
        this.containerLayout.setTag(null);
        this.magnifyComponent.setTag(null);
        this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoPanel = (com.elrovio.studio.component.AutoManualPanelComponent) bindings[3];
        this.autoPanel.setTag(null);
        this.manualPanel = (com.elrovio.studio.component.AutoManualPanelComponent) bindings[5];
        this.manualPanel.setTag(null);
        this.paintEraserComponent.setTag(null);
        this.preview.setTag(null);
        this.undoRedo.setTag(null);
        this.seekBubble.setTag(null);
        // Marks the root as belonging to this binding. invalidateAll then queues the first pass,
        // which does both the fragment work and the layout work.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(29215);
        synchronized(this) {
                // Sets only 0x2. The fragment block tests 0x3, so a full invalidate still rebinds
                // the fragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(29215);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(29216);
        // The finally block runs the exit trace on both returns.
        try {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(29216);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(29217);
        boolean variableSet = true;
        // Variable ID 5 is the fragment. The same ID is passed to notifyPropertyChanged when it
        // changes.
        if (5 == variableId) {
            // A value that is not a Fragment fails this cast before the fragment is stored.
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(29217);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(29218);
        // Stored before the flag is raised, so the pass triggered below sees the new value.
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps a pending 0x2, so a fragment change never drops an outstanding full
            // invalidate.
            mDirtyFlags |= 0x1L;
        }
        // Property 5 is announced only after both the field and the flag are updated, and before
        // the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(29218);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(29219);
        // No observable fields are tracked, so no field change can mark the binding dirty.
        ANRTrace.a(29219);
        return false;
    }
    // dirty flag, 0x1L: fragment changed, 0x2L: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts all-ones, so the binding reports pending work until the first pass clears
     * it. The constructor's invalidateAll narrows the flags to 0x2 before then.
     */
    @Override
    protected void executeBindings() {
        ANRTrace.e(29220);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setFragment that arrives mid-pass raises 0x1
            // again, and its rebind runs another pass.
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so this pass uses the latest fragment set before it.
        androidx.fragment.app.Fragment fragment = this.mFragment;
        // Both stay 0 unless 0x2 is set, and they are only applied inside a later 0x2 block, so
        // the zeros never reach a view.
        int bottomHeightInt = 0;
        int pageMargin = 0;
        // StudioLayoutSizes.INSTANCE is read only here, so a fragment change alone keeps the sizes
        // already on the views.
        if ((dirtyFlags & 0x2L) != 0) {
                com.elrovio.studio.StudioLayoutSizes layoutSizes = com.elrovio.studio.StudioLayoutSizes.INSTANCE;
                pageMargin = layoutSizes.getPageMargin();
                // Container height is the item height plus d(14.0F). For example, 120 from
                // getItemHeight() and 42 from d(14.0F) give 162.
                bottomHeightInt = layoutSizes.getItemHeight() + com.renvozo.library.device2.DeviceUtils.dpToPxInt(14.0F);
        }
        // 0x3 matches either bit, so a new fragment (0x1) or a full invalidate (0x2) rebinds all
        // nine components, passing null if no fragment is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each component is rebound in turn with the same fragment, so all nine always see
                // the same value after a pass.
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoManual, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.magnifyComponent, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoPanel, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.manualPanel, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.paintEraserComponent, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
        }
        // Sizes, elevations and backgrounds depend only on layout values, so they are reapplied on
        // a full invalidate but not on a fragment change.
        if ((dirtyFlags & 0x2L) != 0) {
            // confirmCancelComponent, autoPanel and manualPanel all take pageMargin as elevation,
            // so a margin of 16 gives all three 16.
            app.toast.ViewBindingAdapters.setElevation(this.confirmCancelComponent, pageMargin);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.containerLayout, bottomHeightInt);
            // autoPanel gets true and manualPanel false. Swapping these arguments swaps the
            // panels' modes.
            com.elrovio.util.ViewUtils2.bindManualMode(this.autoPanel, true);
            app.toast.ViewBindingAdapters.setElevation(this.autoPanel, pageMargin);
            // The color is resolved through each panel separately. Both panels use white and the
            // same shape arguments.
            int colorFromResource0Id = getColorFromResource(this.autoPanel, ResCOLOR.white);
            app.toast.ViewBindingAdapters.setShapeBackground(this.autoPanel, 0, colorFromResource0Id, 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            com.elrovio.util.ViewUtils2.bindManualMode(this.manualPanel, false);
            app.toast.ViewBindingAdapters.setElevation(this.manualPanel, pageMargin);
            int colorFromResource1Id = getColorFromResource(this.manualPanel, ResCOLOR.white);
            app.toast.ViewBindingAdapters.setShapeBackground(this.manualPanel, 0, colorFromResource1Id, 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            // The bubble is paired with the seek bar at slot 14, which is found by its xsb_auto
            // id.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
        }
        ANRTrace.a(29220);
    }
}
