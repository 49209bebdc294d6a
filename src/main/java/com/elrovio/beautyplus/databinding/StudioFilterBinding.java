/*
 * Binds a filter panel layout to the views and nested tips binding held by
 * FragmentFilterSubTabBinding, then styles those views once per full rebind. The static block
 * tells mapBindings where the included tips layout and the ID-only views go in a 17-slot array,
 * and the private constructor casts that array into the parent's fields. invalidateAll sets flag
 * bit 4 and also invalidates the nested tips binding. executeBindings takes the flags and, when
 * bit 4 is set, reads sizes from StudioLayoutSizes.INSTANCE to set elevation, height and shape
 * backgrounds and to link the bubble to the seek bar. The nested binding is executed on every
 * pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public class StudioFilterBinding extends FragmentFilterSubTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout0;

    // Pending rebind flags; all bits set until the first invalidateAll.
    private long dirtyFlags = -1L;

    static {
        ANRTrace.e(7568);
        // The 16 passed here sizes the include table to the highest slot index this binding uses.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts = includedLayouts2;
        // The "beauty_filter_tips" include sits inside the view at index 0, the root, and its
        // binding is stored in slot 6, which later becomes nameTips.
        includedLayouts2.setIncludes(0, new String[] {"beauty_filter_tips"}, new int[] {6}, new int[] {ResLAYOUT.beauty_filter_tips});
        SparseIntArray temp = new SparseIntArray();
        viewIdMap = temp;
        // Views found only by ID take slots 7 to 16. Slots 0 to 5 are the root and the tagged
        // views whose tags the constructor clears, and slot 6 is the include.
        temp.put(ResID.xsb, 7);
        temp.put(ResID.collectTips, 8);
        temp.put(ResID.fl_content, 9);
        temp.put(ResID.rv_group, 10);
        temp.put(ResID.divider, 11);
        temp.put(ResID.rv, 12);
        temp.put(ResID.iv_new_store, 13);
        temp.put(ResID.iv_left_collect, 14);
        temp.put(ResID.detailContainer, 15);
        temp.put(ResID.adjust_layout, 16);
        ANRTrace.a(7568);
    }

    public StudioFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length and must exceed the highest slot used, 16, or the casts in the
        // private constructor would index past the end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    private StudioFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, where nameTips is local field 0. Each cast
        // picks a slot by index; for example, bindings[7] is the view mapped from ResID.xsb and
        // becomes the XSeekBar.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (ImageView) bindings[5], (TextView) bindings[8], (FrameLayout) bindings[15], (View) bindings[11], (FrameLayout) bindings[9], (ImageView) bindings[14], (ImageView) bindings[13], (BeautyFilterTipsBinding) bindings[6], (RecyclerView) bindings[12], (RecyclerView) bindings[10], (View) bindings[4], (XSeekBubbleView) bindings[2], (XSeekBar) bindings[7]
            , (android.view.View) bindings[16]);
        // Once the views are captured, the tags that let mapBindings find slots 0 to 5 are no
        // longer needed and are cleared.
        this.topContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.iconImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout0 = constraintLayout;
        constraintLayout.setTag(null);
        // Registers nameTips as a child of this binding, so its rebinds run through this one.
        setContainedBinding(this.nameTips);
        this.overlayView.setTag(null);
        this.bubbleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with bit 4, which schedules the first full styling pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        ANRTrace.e(7561);
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                ANRTrace.a(7561);
                return true;
            }
        }
        // Pending work in the nested tips binding also counts, so both are checked. This check
        // runs outside the lock.
        if (this.nameTips.hasPendingBindings()) {
            ANRTrace.a(7561);
            return true;
        } else {
            ANRTrace.a(7561);
            return false;
        }
    }

    @Override // com.elrovio.beautyplus.databinding.FragmentFilterSubTabBinding
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.e(7563);
        this.fragment = fragment;
        ANRTrace.a(7563);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(7560);
        synchronized (this) {
            // Bit 4 is the one executeBindings tests, and assigning it drops any bit 1 set
            // earlier.
            this.dirtyFlags = 4L;
        }
        // Without this, the included tips layout would keep its old bindings after a full
        // invalidate.
        this.nameTips.invalidateAll();
        requestRebind();
        ANRTrace.a(7560);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(7565);
        // Only local field 0, the nested tips binding, is observed. Any other id is ignored and
        // returns false.
        if (localFieldId != 0) {
            ANRTrace.a(7565);
            return false;
        }
        boolean var = onChangeModel((BeautyFilterTipsBinding) object, fieldId);
        ANRTrace.a(7565);
        return var;
    }

    @Override // com.elrovio.beautyplus.databinding.FragmentFilterSubTabBinding, androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        ANRTrace.e(7564);
        super.setLifecycleOwner(lifecycleOwner);
        this.nameTips.setLifecycleOwner(lifecycleOwner);
        ANRTrace.a(7564);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(7562);
        boolean variableSet = true;
        // Only variable id 5 is accepted and is routed to setFragment. Any other id stores nothing
        // and returns false.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.a(7562);
        return variableSet;
    }

    private boolean onChangeModel(BeautyFilterTipsBinding beautyFilterTips, int fieldId) {
        ANRTrace.e(7566);
        // Only fieldId 0 sets bit 1 and reports a change. Any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            ANRTrace.a(7566);
            return true;
        }
        ANRTrace.a(7566);
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j2;
        ANRTrace.e(7567);
        // The flags are read and zeroed under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int dimenPageMargin = 0;
        boolean needSizeEffect = true;
        // For example, after invalidateAll j2 is 4, so this is true. After only a tips change j2
        // is 1, so 1 & 4 is 0 and the styling block is skipped.
        boolean needSizeEffect2 = (j2 & 4) != 0;
        int panelHeight = 0;
        if (needSizeEffect2) {
            StudioLayoutSizes canvasSize = StudioLayoutSizes.INSTANCE;
            dimenPageMargin = canvasSize.getPageMargin();
            panelHeight = canvasSize.getBottomPanelHeight();
        } else {
            needSizeEffect = false;
        }
        if (needSizeEffect) {
            ViewBindingAdapters.setElevation(this.topContainer, dimenPageMargin);
            FrameLayout frameLayout = this.topContainer;
            // topContainer and overlayView get the same shape arguments but different colors. The
            // iconImage call differs in the eighth argument, 0.0f instead of 10.0f.
            ViewBindingAdapters.setShapeBackground(frameLayout, 0, getColorFromResource(frameLayout, ResCOLOR.Gray_E), 0.0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
            // The right container's height comes from the bottom panel height, and both containers
            // use the page margin as elevation.
            ViewBindingAdapters.setLayoutHeight(this.rightContainer, panelHeight);
            ViewBindingAdapters.setElevation(this.rightContainer, dimenPageMargin);
            ImageView imageView = this.iconImage;
            ViewBindingAdapters.setShapeBackground(imageView, 0, getColorFromResource(imageView, ResCOLOR.white), 0.0f, 0, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f);
            View view = this.overlayView;
            ViewBindingAdapters.setShapeBackground(view, 0, getColorFromResource(view, ResCOLOR.white), 0.0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
            ViewUtils2.bindXSeekBubble(this.bubbleView, this.seekBar);
        }
        // Runs whether or not bit 4 was set, so the tips layout refreshes on every pass.
        ViewDataBinding.executeBindingsOn(this.nameTips);
        ANRTrace.a(7567);
    }
}
