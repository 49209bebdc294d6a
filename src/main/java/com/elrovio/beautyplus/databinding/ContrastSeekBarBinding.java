/*
 * Binds an adjust-studio layout to its views and pushes the host Fragment and fixed layout sizes
 * into them. The constructor maps eight view slots from the inflated root, passes most of them to
 * the superclass fields, clears their binding tags and calls invalidateAll. setFragment and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and runs only the work they select. Every read or write of the flags happens
 * under the binding's own lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ContrastSeekBarBinding extends FragmentStudioAdjustBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(12505);
        sIncludes = null;
        // These views are found by id instead of by binding tag. The auto seek bar goes to slot 6
        // and the function list to slot 7, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.xsb_auto, 6);
        sViewsWithIds.put(ResID.rv_function, 7);
        ANRTrace.exit(12505);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout;
    @NonNull
    private final com.elrovio.studio.component.ConfirmCancelComponent confirmCancel;

    // bit 0: fragment changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ContrastSeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots (indexes 0 to 7) from the root's binding tags and
        // the id table. The private constructor casts each slot to a fixed view type, so the slot
        // numbers in both places must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContrastSeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.ContrastComponent) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (com.elrovio.studio.component.PreviewComponent) bindings[3]
                , (RecyclerView) bindings[7]
                , (XSeekBubbleView) bindings[5]
                , (XSeekBar) bindings[6]
        );
        // Each view's binding tag is cleared once the view has been captured, so the tag does not
        // stay on the view after mapping.
        this.contrast.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmCancel = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[2];
        this.confirmCancel.setTag(null);
        this.preview.setTag(null);
        this.seekBubble.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings applies the sizes, the
        // background and the fragment together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(12499);
        synchronized (this) {
            // Assigning instead of OR-ing drops bit 0. The fragment is still rebound because the
            // 0x3 mask in executeBindings also matches bit 1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(12499);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(12500);
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 held until invalidateAll runs.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(12500);
                return true;
            }
        }
        ANRTrace.exit(12500);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(12501);
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it is routed to setFragment. Any other id returns
        // false so the caller knows nothing was set here. A non-Fragment value for id 5 fails the
        // cast.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.exit(12501);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.enter(12502);
        this.mFragment = Fragment;
        synchronized(this) {
            // Setting only bit 0 limits the next pass to rebinding the components. Sizes and
            // background are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.exit(12502);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass received 0 local fields, so no observable is registered here. Returning
        // false never requests a rebind.
        ANRTrace.enter(12503);
        ANRTrace.exit(12503);
            return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(12504);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set while this pass runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.mFragment;
        int container1Margin = 0;
        int container1Height = 0;

        // Example: after only setFragment, dirtyFlags is 0x1, so this block and the styling block
        // are skipped and the zero defaults go unused. After invalidateAll it is 0x2 and all three
        // blocks run.
        if ((dirtyFlags & 0x2L) != 0) {
                container1Height = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getFrameWidthMedium();
                container1Margin = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancel, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The page margin value is applied as elevation, here and on the seek bubble.
            app.toast.ViewBindingAdapters.setLayoutHeight(this.container, container1Height);
            app.toast.ViewBindingAdapters.setElevation(this.container, container1Margin);
            app.toast.ViewBindingAdapters.setShapeBackground(this.container, android.graphics.Color.TRANSPARENT, getColorFromResource(container, com.res.provider.ResCOLOR.white), (float) 0, android.graphics.Color.TRANSPARENT, (float) 0, (float) 10, (float) 0, (float) 10, (float) 0);
            // Pairs the bubble with the seek bar taken from slot 6.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
            app.toast.ViewBindingAdapters.setElevation(this.seekBubble, container1Margin);
        }
        ANRTrace.exit(12504);
    }
}
