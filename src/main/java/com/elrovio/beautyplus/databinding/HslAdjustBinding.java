/*
 * Binds the HSL adjustment layout: a ScrollView root holding a segment group, two icon views,
 * three labels, a hue colour seek bar, and two seek bars that each pair with a bubble view. The
 * constructor fills a 12-slot array through mapBindings, passes the views to the base class,
 * clears the tags of the views it found by tag, and calls invalidateAll. executeBindings snapshots
 * and clears mDirtyFlags under the lock. Only when the full-rebind bit 0x2 is set does it link
 * each bubble to its seek bar and apply the page margin as elevation.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class HslAdjustBinding extends HslAdjustBindingBase {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(5653);
        // Maps the views found by id to slots 3 to 11. Slots 0 to 2 (the root and both bubbles)
        // are not listed, so they are located by tag, which is why the constructor clears exactly
        // those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.xsbg, 3);
        sViewsWithIds.put(ResID.ifv_left, 4);
        sViewsWithIds.put(ResID.ifv_right, 5);
        sViewsWithIds.put(ResID.tv_hue, 6);
        sViewsWithIds.put(ResID.xsb_hue, 7);
        sViewsWithIds.put(ResID.tv_bright, 8);
        sViewsWithIds.put(ResID.xsb_bright, 9);
        sViewsWithIds.put(ResID.tv_soft, 10);
        sViewsWithIds.put(ResID.xsb_soft, 11);
        ANRTrace.a(5653);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;
    // bit 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public HslAdjustBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length, one more than the highest slot used (11). Every cast in
        // the private constructor indexes this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HslAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments do not follow slot order; for example, slot 8 comes before slot 6. A
        // changed index here hands a view to the wrong base-class field.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[4]
                , (com.elrovio.widget.IconFrontView) bindings[5]
                , (com.elrovio.widget.BoldTextView) bindings[8]
                , (com.elrovio.widget.BoldTextView) bindings[6]
                , (com.elrovio.widget.BoldTextView) bindings[10]
                , (com.elrovio.widget.part.XSeekBubbleView) bindings[1]
                , (com.elrovio.widget.part.XSeekBubbleView) bindings[2]
                , (com.elrovio.widget.XSeekBar) bindings[9]
                , (com.elrovio.studio.function.relight.ColorSeekBar) bindings[7]
                , (com.elrovio.widget.XSeekBar) bindings[11]
                , (com.elrovio.beautyplus.miniapp.XSegmentButtonGroup) bindings[3]
        );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.brightBubble.setTag(null);
        this.softBubble.setTag(null);
        setRootTag(root);
        // Runs last, after every view is held. It replaces the field's initial -1 with bit 0x2, so
        // the first executeBindings links the bubbles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(5647);
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind covers any other pending work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(5647);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(5648);
        try {
            synchronized (this) {
                // Any non-zero bit counts, so this stays true from invalidateAll until
                // executeBindings clears the flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(5648);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(5649);
        boolean variableSet = true;
        // Only variable id 5 is accepted and routed to setFragment. Any other id changes nothing
        // and returns false, telling the caller the variable was not handled.
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else {
            variableSet = false;
        }
        boolean z = variableSet;
        ANRTrace.a(5649);
        return z;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(5650);
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings here never reads fragment.
        this.fragment = Fragment;
        ANRTrace.a(5650);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(5651);
        ANRTrace.a(5651);
        // Returning false means an observed-field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(5652);
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by another thread while the rest
            // of this pass runs stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageMargin = 0;
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = ((dirtyFlags & 0x2L) != 0);
        if (FragmentJavaLangObjectNull) {
            // pageMargin stays 0 unless a full rebind is pending, and in that case the block
            // below, which has the same condition, is skipped too.
            pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
        }

        if (FragmentJavaLangObjectNull) {
            // Each bubble is tied to its seek bar before its elevation is set. Bright goes with
            // intensitySeekBar, soft with saturationSeekBar.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.brightBubble, this.intensitySeekBar);
            app.toast.ViewBindingAdapters.setElevation(this.brightBubble, pageMargin);
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.softBubble, this.saturationSeekBar);
            app.toast.ViewBindingAdapters.setElevation(this.softBubble, pageMargin);
        }
        ANRTrace.a(5652);
    }
}
