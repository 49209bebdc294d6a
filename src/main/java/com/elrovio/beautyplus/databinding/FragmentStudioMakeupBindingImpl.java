/*
 * Binds the makeup studio screen. A full pass styles the top frame, the ratio panel, the container
 * margin, the top strip and the seek bubble from shared layout sizes. Any pass hands the fragment
 * to the contrast, confirm/cancel and preview components. The constructor maps nineteen slots,
 * passes sixteen views to the superclass, keeps the root, the confirm/cancel view and flContainer
 * here, clears tags and calls invalidateAll. setFragment and invalidateAll share the dirtyFlags
 * field, and executeBindings takes and clears it under the lock before doing its work outside it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Makeup studio panel binding with the same flag scheme: 0x1 means the fragment changed and 0x2
 * means a full pass that also applies the shared layout sizes.
 */
public class FragmentStudioMakeupBindingImpl extends FragmentStudioMakeupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(6877);
        sIncludes = null;
        // Slots 1 to 8 are absent from this table and are located by binding tag instead; only
        // slots 9 to 18 come from these ids.
        sViewsWithIds = new SparseIntArray();
        // Ids mapped to slots 9 to 18 have no expressions. They are located only so the superclass
        // can hold them.
        sViewsWithIds.put(ResID.xsb, 9);
        sViewsWithIds.put(ResID.fl_seek_container, 10);
        sViewsWithIds.put(ResID.rv_group, 11);
        sViewsWithIds.put(ResID.vp, 12);
        sViewsWithIds.put(ResID.fl_right, 13);
        sViewsWithIds.put(ResID.ll_makeup_scroll_tips, 14);
        sViewsWithIds.put(ResID.rightLine, 15);
        sViewsWithIds.put(ResID.rl_floating, 16);
        sViewsWithIds.put(ResID.fl_color, 17);
        sViewsWithIds.put(ResID.tv_floating, 18);
        ANRTrace.a(6877);
    }

    /**
     * Slot 0. Only its tag is cleared; no expression touches it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 6. It receives the fragment in every pass that has either flag set.
     */
    @NonNull
    private final com.elrovio.studio.component.ConfirmCancelComponent confirmCancelView;
    /**
     * Slot 7. A full pass sets its bottom margin to frameWidthMedium.
     */
    @NonNull
    private final android.widget.FrameLayout flContainer;

    /**
     * Starts all-ones, so hasPendingBindings is true from the start. invalidateAll in the
     * constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    public FragmentStudioMakeupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, 0 to 18. The count must stay above the highest index, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStudioMakeupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, so the slot numbers jump. Each cast must
        // match the view that mapBindings placed in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.studio.component.ContrastComponent) bindings[4]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[5]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.elrovio.studio.component.PreviewComponent) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (com.elrovio.widget.part.XSeekBubbleView) bindings[2]
            , (com.elrovio.widget.XSeekBar) bindings[9]
            );
        // Every view that had a binding expression carries a tag from mapBindings, and these calls
        // clear it.
        this.frameContainer.setTag(null);
        this.contrast.setTag(null);
        this.ratioLayout.setTag(null);
        // The root, confirm/cancel view and flContainer are kept here because the superclass does
        // not take them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmCancelView = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[6];
        this.confirmCancelView.setTag(null);
        this.flContainer = (android.widget.FrameLayout) bindings[7];
        this.flContainer.setTag(null);
        this.preview.setTag(null);
        this.topView.setTag(null);
        this.seekBubbleView.setTag(null);
        // Marks the root as owned by this binding before the first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(6871);
        synchronized(this) {
                // This overwrites any pending 0x1 with 0x2. Nothing is lost, because the 0x3
                // branch still rebinds the fragment.
                dirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(6871);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(6872);
        // The exit trace is called inside the lock on the true path and after it on the false
        // path, so each return makes exactly one exit call.
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(6872);
                return true;
            }
        }
        ANRTrace.a(6872);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(6873);
        boolean variableSet = true;
        // 5 is the id of the fragment variable
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            // Only variable id 5 is known. Any other id leaves the binding unchanged and returns
            // false.
            variableSet = false;
        }
            ANRTrace.a(6873);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(6874);
        // Stored before the flag is raised, so any pass the flag triggers reads this value.
        this.fragment = Fragment;
        synchronized(this) {
            // ORing keeps a pending 0x2 intact, so a full pass that was already queued still runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind is requested after notifying, so listeners on property 5 are told before
        // views update.
        super.requestRebind();
        ANRTrace.a(6874);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(6875);
        ANRTrace.a(6875);
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(6876);
        // The local has the same name as the field, so the checks below read the snapshot, and
        // this.dirtyFlags is needed to reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps changes made during the bind for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared. A newer fragment set during this pass raises 0x1 again
        // for the next one.
        androidx.fragment.app.Fragment fragment = this.fragment;
        int frameWidthMedium = 0;
        // These zero defaults are never applied. Every use sits in a 0x2 branch that first reads
        // the real values.
        int pageMargin = 0;
        // the layout sizes are only read again when everything was invalidated
        if ((dirtyFlags & 0x2L) != 0) {
            StudioLayoutSizes layoutSizes = StudioLayoutSizes.INSTANCE;
            // For example, a medium frame width of 300 becomes both the ratio layout's height and
            // flContainer's bottom margin.
            frameWidthMedium = layoutSizes.getFrameWidthMedium();
            pageMargin = layoutSizes.getPageMargin();
        }
        // The shapes, elevations and heights below are only set on a full invalidation, never on a
        // fragment change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setElevation(this.frameContainer, pageMargin);
            android.widget.FrameLayout view1 = this.frameContainer;
            // The frame and the ratio layout get identical shape arguments except for the color:
            // gray here and white below.
            ViewBindingAdapters.setShapeBackground(view1, 0, getColorFromResource(view1, ResCOLOR.Gray_E), 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            ViewBindingAdapters.setLayoutHeight(this.ratioLayout, frameWidthMedium);
            // The ratio layout takes the page margin as elevation, as do the frame and the bubble,
            // so one margin value sets all three.
            ViewBindingAdapters.setElevation(this.ratioLayout, pageMargin);
            com.renvozo.ratiorelativelayout.RatioRelativeLayout view3 = this.ratioLayout;
            ViewBindingAdapters.setShapeBackground(view3, 0, getColorFromResource(view3, ResCOLOR.white), 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            // The bottom margin of flContainer reuses frameWidthMedium, which is also the ratio
            // layout height, so the container clears that panel.
            ViewBindingAdapters.setMarginBottom(this.flContainer, frameWidthMedium);
            android.view.View view4 = this.topView;
            // The top view gets a fixed ARGB color instead of a resource, with a single 4-unit
            // value.
            ViewBindingAdapters.setShapeBackground(view4, 0, 0xFFFB5986, 0.0F, 0, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            // The bubble is attached to the seek bar, which is looked up by id. This runs only on
            // a full pass.
            ViewUtils2.bindXSeekBubble(this.seekBubbleView, this.seekBar);
            // Elevation is applied after the bubble is attached to the seek bar, and both happen
            // only on a full pass.
            ViewBindingAdapters.setElevation(this.seekBubbleView, pageMargin);
        }
        // 0x3 matches both a fragment change and a full invalidation, so the components always
        // receive the latest fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment is handed to all three components as is.
            ViewUtils2.bindComponentFragment(this.contrast, fragment);
            ViewUtils2.bindComponentFragment(this.confirmCancelView, fragment);
            ViewUtils2.bindComponentFragment(this.preview, fragment);
        }
        ANRTrace.a(6876);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): com.elrovio.studio.StudioLayoutSizes.INSTANCE
        flag 2 (0x3L): android.databinding.multiFieldMin(fragment,com.elrovio.studio.StudioLayoutSizes.INSTANCE)
    flag mapping end*/
}
