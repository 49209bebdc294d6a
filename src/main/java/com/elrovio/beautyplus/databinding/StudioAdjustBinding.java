/*
 * Binds the studio adjust layout, whose root is a RatioRelativeLayout, to a fragment and to sizes
 * from StudioLayoutSizes. The constructor fills a 12-slot array through mapBindings, passes it to
 * FragmentStudioRemoldBinding, clears view tags and calls invalidateAll. mDirtyFlags uses two
 * bits. Bit 0x2 means a full rebind and is set by invalidateAll. Bit 0x1 is set by setFragment,
 * which also notifies observers and requests a rebind. executeBindings applies sizes, backgrounds
 * and the tab and bubble links only under 0x2, but binds the confirm-cancel, contrast and preview
 * components to the current fragment under either bit.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class StudioAdjustBinding extends FragmentStudioRemoldBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(21825);
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 are found by id. Slots 0 to 7 are located by tag, and those are exactly
        // the eight views whose tags the constructor clears.
        sViewsWithIds.put(ResID.xsb_auto, 8);
        sViewsWithIds.put(ResID.rv_tab, 9);
        sViewsWithIds.put(ResID.ll_container, 10);
        sViewsWithIds.put(ResID.fl_seek_container, 11);
        ANRTrace.a(21825);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout;
    // bit 0x1: fragment changed; bit 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public StudioAdjustBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length; the highest slot used is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StudioAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[5]
                , (com.elrovio.studio.component.ContrastComponent) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.elrovio.widget.LineSelectView) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.elrovio.studio.component.PreviewComponent) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.elrovio.widget.part.XSeekBubbleView) bindings[2]
                , (com.elrovio.widget.XSeekBar) bindings[8]
        );
        this.rootFrame.setTag(null);
        this.confirmCancel.setTag(null);
        this.contrast.setTag(null);
        this.contentLayout.setTag(null);
        this.lineSelectView.setTag(null);
        // Slot 0, the root, is held here. Every other slot from 1 to 11 goes to the base class.
        this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.preview.setTag(null);
        this.bubbleView.setTag(null);
        setRootTag(root);
        // Sets only 0x2, yet the first pass runs both blocks of executeBindings, because 0x2 also
        // passes the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(21819);
        synchronized (this) {
            // Overwrites instead of ORing. A pending 0x1 is dropped, which loses nothing because
            // the 0x3 test in executeBindings also fires on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(21819);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(21820);
        try {
            synchronized (this) {
                // Stays true from invalidateAll or setFragment until executeBindings clears the
                // flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(21820);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(21821);
        boolean variableSet = true;
        // Only variable id 5 is handled, via setFragment, which marks the binding dirty and
        // schedules a rebind. Other ids return false and change nothing.
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else {
            variableSet = false;
        }
        boolean z = variableSet;
        ANRTrace.a(21821);
        return z;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(21822);
        // The field is written before the bit is set, so the pass requested below reads the new
        // value. notifyPropertyChanged(5) reports the change to observers before the rebind is
        // requested.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(21822);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(21823);
        ANRTrace.a(21823);
        // Returning false means field changes never add dirty bits, so only the two setters drive
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(21824);
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing under the lock keeps a bit set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so the components receive the fragment set most recently,
        // including null.
        androidx.fragment.app.Fragment Fragment = this.fragment;
        int frameH = 0;
        int pageMargin = 0;
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = ((dirtyFlags & 0x2L) != 0);
        // Sizes are read only on a full rebind. On a fragment-only pass (flags 0x1), frameH and
        // pageMargin stay 0, but the block that uses them is also skipped.
        if (FragmentJavaLangObjectNull) {
            StudioLayoutSizes layoutSizes = StudioLayoutSizes.INSTANCE;
            frameH = layoutSizes.getFrameWidthMedium();
            pageMargin = layoutSizes.getPageMargin();
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // rootFrame and contentLayout get the same elevation and the same shape arguments
            // apart from colour. rootFrame's colour is read from the Gray_E resource, and
            // contentLayout also gets frameH as its height.
            app.toast.ViewBindingAdapters.setElevation(this.rootFrame, pageMargin);
            app.toast.ViewBindingAdapters.setShapeBackground(this.rootFrame, 0, ViewDataBinding.getColorFromResource(this.rootFrame, ResCOLOR.Gray_E), 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.contentLayout, frameH);
            app.toast.ViewBindingAdapters.setElevation(this.contentLayout, pageMargin);
            // Unlike rootFrame, this passes -1 directly as the colour instead of reading a colour
            // resource.
            app.toast.ViewBindingAdapters.setShapeBackground(this.contentLayout, 0, -1, 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            // These links are made once per full rebind, never on a fragment-only change.
            com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelectView, this.rvTab);
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.bubbleView, this.xsbProgress);
            app.toast.ViewBindingAdapters.setElevation(this.bubbleView, pageMargin);
        }
        // Mask 0x3 fires on either bit. For example, calling setFragment after the first pass
        // leaves flags at 0x1. Then 0x1 & 0x2 is 0, so the layout block is skipped, and 0x1 & 0x3
        // is 1, so the three components are rebound to the new fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancel, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, Fragment);
        }
        ANRTrace.a(21824);
    }
}
