/*
 * Binds a relight-studio layout that has a free-use counter, keeping the same dirty-flag cycle as
 * the other studio bindings. The constructor maps thirteen slots from the root, casts ten of them
 * into superclass fields and keeps three more locally (root, free-use counter, confirm/cancel). It
 * clears their tags and starts with invalidateAll. setFragment marks bit 0 and requests a rebind.
 * executeBindings then rebinds the fragment on any marked bit and reapplies the sizes, background
 * and elevations only on bit 1.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class FreeUseTimesBinding extends FragmentStudioRelightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(27894);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 12 come from view ids instead of binding tags, and each matches a cast in the
        // private constructor. For example, the auto seek bar id fills slot 9, which becomes the
        // superclass seekBar.
        sViewsWithIds.put(ResID.rl_auto, 8);
        sViewsWithIds.put(ResID.xsb_auto, 9);
        sViewsWithIds.put(ResID.iv_light, 10);
        sViewsWithIds.put(ResID.iv_light_guide, 11);
        sViewsWithIds.put(ResID.tv_light_guide, 12);
        ANRTrace.exit(27894);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout4;
    @NonNull
    private final com.elrovio.studio.component.FreeUseTimesComponent freeUseTimes;
    @NonNull
    private final com.elrovio.studio.component.ConfirmCancelComponent confirmCancel;

    // bit 0: fragment changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FreeUseTimesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots (0 to 12) are allocated. A view missing from the inflated layout would
        // leave its slot null and make the later setTag call fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FreeUseTimesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.ContrastComponent) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (com.elrovio.studio.component.PreviewComponent) bindings[4]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (com.elrovio.widget.part.XSeekBubbleView) bindings[6]
                , (com.elrovio.widget.XSeekBar) bindings[9]
        );
        this.contrast.setTag(null);
        this.container.setTag(null);
        // This is the layout root at slot 0; the inherited rlUserGuide field is a different view at
        // slot 7.
        this.rootLayout4 = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // The free-use counter at slot 2 is kept in this class rather than the superclass, yet
        // executeBindings still binds it to the fragment.
        this.freeUseTimes = (com.elrovio.studio.component.FreeUseTimesComponent) bindings[2];
        this.freeUseTimes.setTag(null);
        this.confirmCancel = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[3];
        this.confirmCancel.setTag(null);
        this.preview.setTag(null);
        // rlUserGuide is the base-class view at slot 7, tagged in the layout, so its tag is cleared
        // like the others.
        this.rlUserGuide.setTag(null);
        this.seekBubble.setTag(null);
        setRootTag(root);
        // All setup ends with a full rebind request, so the first pass covers every block in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(27888);
        synchronized (this) {
            // Replaces any earlier bits with bit 1 alone. Bit 1 is enough because every block in
            // executeBindings tests it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(27888);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(27889);
        synchronized (this) {
            // Returns true while any bit is set, including the initial -1. It reports pending work
            // without clearing the flags.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(27889);
                return true;
            }
        }
        ANRTrace.exit(27889);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(27890);
        boolean variableSet = true;
        // Id 5 is the only variable recognised, the same id that setFragment passes to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.exit(27890);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.enter(27891);
        this.mFragment = Fragment;
        synchronized(this) {
            // The flag update is locked, but the fragment field is assigned outside the lock.
            // executeBindings reads the field after its own locked snapshot of the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are told before the rebind is requested, so they hear about the
        // change even if the rebind is deferred.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.exit(27891);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(27892);
        // No observable fields exist (the superclass was given 0), so this never asks for a
        // rebind.
        ANRTrace.exit(27892);
            return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(27893);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags inside one lock means each set bit is handled by
            // exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.mFragment;
        int container1Margin = 0;
        int container1Height = 0;

        // The height comes from the item height rather than a frame width. The page margin is
        // applied as elevation on three views below.
        if ((dirtyFlags & 0x2L) != 0) {
                container1Height = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getItemHeight();
                container1Margin = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        // Mask 0x3 matches bit 0 or bit 1. A setFragment call alone (0x1) therefore rebinds only
        // these four components and leaves the sizing and background untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.freeUseTimes, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancel, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.toast.ViewBindingAdapters.setLayoutHeight(this.container, container1Height);
            app.toast.ViewBindingAdapters.setElevation(this.container, container1Margin);
            app.toast.ViewBindingAdapters.setShapeBackground(this.container, android.graphics.Color.TRANSPARENT, getColorFromResource(container, com.res.provider.ResCOLOR.white), (float) 0, android.graphics.Color.TRANSPARENT, (float) 0, (float) 10, (float) 0, (float) 10, (float) 0);
            // The user-guide layout from slot 7 gets the same elevation as the container and the
            // seek bubble.
            app.toast.ViewBindingAdapters.setElevation(this.rlUserGuide, container1Margin);
            // Ties the bubble at slot 6 to the seek bar at slot 9, pairing views that come from
            // different mapping sources.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
            app.toast.ViewBindingAdapters.setElevation(this.seekBubble, container1Margin);
        }
        ANRTrace.exit(27893);
    }
}
