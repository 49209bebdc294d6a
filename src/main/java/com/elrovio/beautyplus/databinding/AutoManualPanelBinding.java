/*
 * Binds an auto/manual adjustment panel layout. The constructor pulls the inflated views into an
 * 18-slot array, hands most of them to the superclass fields and keeps three extra views in its
 * own fields. A dirty-flag word guarded by this object's lock drives rebinding: setFragment sets
 * bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings snapshots and clears
 * the flags, hands the fragment to five components when either bit is set, and applies fixed
 * sizes, elevations, backgrounds and seek-bubble links only for bit 0x2.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualPanelComponent;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class AutoManualPanelBinding extends FragmentStudioBodyShapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(15416);
        sIncludes = null;
        // Maps view IDs to slots 10 to 17 of the bindings array. Slots 0 to 9 are matched by their
        // binding tags instead, so the array needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.stretchView, 10);
        sViewsWithIds.put(ResID.imageTranslate, 11);
        sViewsWithIds.put(ResID.rl_manual, 12);
        sViewsWithIds.put(ResID.xsb_manual, 13);
        sViewsWithIds.put(ResID.rl_auto, 14);
        sViewsWithIds.put(ResID.xsb_auto, 15);
        sViewsWithIds.put(ResID.rv_auto, 16);
        sViewsWithIds.put(ResID.rl_top, 17);
        ANRTrace.a(15416);
    }
    // views
    @NonNull
    private final XSeekBubbleView bubbleView2;
    @NonNull
    private final AutoManualPanelComponent panelContainer;
    @NonNull
    private final RatioRelativeLayout rootLayout;

    public AutoManualPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the array that the private constructor
        // unpacks. The count 18 must cover every index used there, the highest being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AutoManualPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order. Slots 0, 2 and 9 are not passed; they
        // are stored in this class's own fields further down.
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.AutoManualComponent) bindings[6]
                , (com.elrovio.studio.component.AutoManualPanelComponent) bindings[3]
                , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[4]
                , (com.elrovio.studio.component.ContrastComponent) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (com.elrovio.widget.ImageTranslateView) bindings[11]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[14]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[12]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.elrovio.studio.function.bodyshape.ImageStretchView) bindings[10]
                , (com.elrovio.widget.PressTextView) bindings[7]
                , (com.elrovio.widget.part.XSeekBubbleView) bindings[8]
                , (com.elrovio.widget.XSeekBar) bindings[15]
                , (com.elrovio.widget.XSeekBar) bindings[13]
                );
        // Clears the binding tags on the views after mapping, so the tags no longer hold binding
        // markers.
        this.autoManual.setTag(null);
        this.autoManualPanel.setTag(null);
        this.confirmCancelComponent.setTag(null);
        this.contrast.setTag(null);
        this.frameContainer.setTag(null);
        this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelContainer = (com.elrovio.studio.component.AutoManualPanelComponent) bindings[2];
        this.panelContainer.setTag(null);
        this.bubbleView2 = (com.elrovio.widget.part.XSeekBubbleView) bindings[9];
        this.bubbleView2.setTag(null);
        this.pressText.setTag(null);
        this.bubbleView.setTag(null);
        setRootTag(root);
        // Queues the static-layout bit, so the first executeBindings applies sizes and backgrounds
        // even if no fragment is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(15410);
        synchronized(this) {
                // This is an assignment, not an OR, so a pending fragment bit is dropped. Bit 0x2
                // alone still runs the fragment block, because executeBindings tests that block
                // with mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(15410);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(15411);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(15411);
                return true;
            }
        }
        ANRTrace.a(15411);
        return false;
    }
    /**
     * Only id 5 is accepted, the same id that setFragment passes to notifyPropertyChanged. Any
     * other id returns false and leaves state unchanged. A value that is not a Fragment makes the
     * cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(15412);
        boolean variableSet = true;
            if (5 == variableId) {
                setFragment((Fragment) variable);
            }
            else {
                variableSet = false;
            }
        ANRTrace.a(15412);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.e(15413);
        this.mFragment = Fragment;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a fragment change never cancels a full rebind
            // that is already queued.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(15413);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(15414);
        ANRTrace.a(15414);
        // No observable fields are bound, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(15415);
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A flag set by another thread after
            // this point schedules a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fragment is read once, so all five components receive the same value, which may be
        // null.
        androidx.fragment.app.Fragment Fragment = this.mFragment;
        long dirtyFlagsMask36 = ((dirtyFlags) & (0x2L));
        int height45 = 0;
        int margin39 = 0;
        if (dirtyFlagsMask36 != 0) {
            height45 = StudioLayoutSizes.INSTANCE.getFrameWidthMedium();
            margin39 = StudioLayoutSizes.INSTANCE.getPageMargin();
            // Example: a medium frame width of 300 px plus 14 dp at density 2 (28 px) gives a
            // frame container height of 328 px.
            height45 = height45 + DeviceUtils.dpToPxInt(14.0F);
        }
        // Runs for either bit: 0x1 after setFragment, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoManual, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoManualPanel, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancelComponent, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.panelContainer, Fragment);
        }
        if (dirtyFlagsMask36 != 0) {
            // The two panel components get opposite manual-mode values: false for autoManualPanel
            // and true for panelContainer.
            com.elrovio.util.ViewUtils2.bindManualMode(this.autoManualPanel, false);
            // The page margin value is also used as the elevation, for both panels and the
            // confirm/cancel component.
            app.toast.ViewBindingAdapters.setElevation(this.autoManualPanel, margin39);
            app.toast.ViewBindingAdapters.setShapeBackground(this.autoManualPanel, 0, ViewDataBinding.getColorFromResource(this.autoManualPanel, com.res.provider.ResCOLOR.white), 0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
            app.toast.ViewBindingAdapters.setElevation(this.confirmCancelComponent, margin39);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.frameContainer, height45);
            com.elrovio.util.ViewUtils2.bindManualMode(this.panelContainer, true);
            app.toast.ViewBindingAdapters.setElevation(this.panelContainer, margin39);
            app.toast.ViewBindingAdapters.setShapeBackground(this.panelContainer, 0, ViewDataBinding.getColorFromResource(this.panelContainer, com.res.provider.ResCOLOR.white), 0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
            // Each bubble view is linked to its own seek bar: bubbleView2 to seekBarSecond, and
            // bubbleView to seekBar.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.bubbleView2, this.seekBarSecond);
            app.toast.ViewBindingAdapters.setShapeBackground(this.pressText, 0, ViewDataBinding.getColorFromResource(this.pressText, com.res.provider.ResCOLOR.white), 0f, 0, 15.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.bubbleView, this.seekBar);
        }
        ANRTrace.a(15415);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
