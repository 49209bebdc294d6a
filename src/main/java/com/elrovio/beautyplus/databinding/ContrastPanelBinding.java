/*
 * Binds the contrast editing panel's views to a Fragment. The layout is scanned once into twelve
 * view slots, which the constructor passes to the superclass or keeps in its own fields. Two dirty
 * bits drive rebinding: setFragment sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings,
 * run after requestRebind, reads and clears both bits under the instance lock. A fragment change
 * rebinds only the four component views, while a full invalidation also applies the shared layout
 * sizes, the elevations, the white background and the bubble-to-seek-bar link.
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

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.FreeUseTimesComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ContrastPanelBinding extends FragmentStudioDispersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding tag to slots 8 through 11 of the bindings array;
     * slots 0 through 7 are not listed here and are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final RatioRelativeLayout mRatioLayout;
    @NonNull
    private final FreeUseTimesComponent mFreeUseTimes;
    @NonNull
    private final ConfirmCancelComponent mConfirmCancel;

    // values
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // ANRTrace.e and ANRTrace.a calls with the same number bracket each block and method in
        // this class, and every return path makes the closing call.
        ANRTrace.e(41527);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.v_bg, 8);
        sViewsWithIds.put(ResID.rl_auto, 9);
        sViewsWithIds.put(ResID.xsb_auto, 10);
        sViewsWithIds.put(ResID.v_mask, 11);
        ANRTrace.a(41527);
    }

    public ContrastPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the highest slot index, 11, plus one, so every cast in the private
        // constructor has an array entry to read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContrastPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ContrastComponent) bindings[5]
                , (FrameLayout) bindings[1]
                , (PreviewComponent) bindings[4]
                , (RatioRelativeLayout) bindings[9]
                , (View) bindings[8]
                , (View) bindings[7]
                , (XSeekBubbleView) bindings[6]
                , (XSeekBar) bindings[10]
            , (android.view.View) bindings[11]
        );
        // Tags are cleared on the eight views found by tag, slots 0 through 7, while views found
        // only by id keep theirs.
        this.contrast.setTag(null);
        this.frameLayout.setTag(null);
        this.mRatioLayout = (RatioRelativeLayout) bindings[0];
        this.mRatioLayout.setTag(null);
        this.mFreeUseTimes = (FreeUseTimesComponent) bindings[2];
        this.mFreeUseTimes.setTag(null);
        this.mConfirmCancel = (ConfirmCancelComponent) bindings[3];
        this.mConfirmCancel.setTag(null);
        this.preview.setTag(null);
        this.shadowView.setTag(null);
        this.seekBubble.setTag(null);
        setRootTag(root);
        // Construction ends with invalidateAll, so the first pass runs with bit 0x2 and applies
        // the static styling even if no fragment is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(41521);
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but the 0x3 test in
            // executeBindings still covers the component branch.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(41521);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41522);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(41522);
                return true;
            }
        }
        ANRTrace.a(41522);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(41523);
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 5 is accepted; any other id returns false to tell the caller it was
            // not handled.
            case 5:
                setFragment((Fragment) variable);
                break;
            default:
                variableSet = false;
        }
        ANRTrace.a(41523);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.e(41524);
        // The fragment is stored before the bit is set, so the executeBindings pass that follows
        // reads the new value from mFragment.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses the same id 5 that setVariable dispatches on.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(41524);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(41525);
        ANRTrace.a(41525);
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41526);
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setFragment arriving mid-pass sets a fresh
        // bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.mFragment;
        // These stay 0 unless bit 0x2 is set, and they are only read inside the later 0x2 branch.
        int boundItemHeight = 0;
        int boundPageMargin = 0;
        long dirtyFlagsLocal = dirtyFlags & 0x2L;
        if (dirtyFlagsLocal != 0) {
            StudioLayoutSizes sizesObj = StudioLayoutSizes.INSTANCE;
            boundItemHeight = sizesObj.getItemHeight();
            boundPageMargin = sizesObj.getPageMargin();
        }
        // Mask 0x3 runs on either bit. For example, after only setFragment, dirtyFlags is 0x1 and
        // 0x1 & 0x3 = 1, so the four components get the fragment while the styling block below is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewUtils2.bindComponentFragment(this.contrast, fragment);
                ViewUtils2.bindComponentFragment(this.mFreeUseTimes, fragment);
                ViewUtils2.bindComponentFragment(this.mConfirmCancel, fragment);
                ViewUtils2.bindComponentFragment(this.preview, fragment);
        }
        // This runs only on a full invalidation. It sets the height from the item height and the
        // elevations from the page margin, applies a white background from resources, and attaches
        // the bubble to the seek bar.
        if (dirtyFlagsLocal != 0) {
                ViewBindingAdapters.setLayoutHeight(this.frameLayout, boundItemHeight);
                ViewBindingAdapters.setElevation(this.frameLayout, boundPageMargin);
                ViewBindingAdapters.setShapeBackground(this.frameLayout, 0,
                        getColorFromResource(this.frameLayout, ResCOLOR.white),
                        0.0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
                ViewBindingAdapters.setElevation(this.shadowView, boundPageMargin);
                ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
                ViewBindingAdapters.setElevation(this.seekBubble, boundPageMargin);
        }
        ANRTrace.a(41526);
    }
}
