/*
 * Concrete binding for an onboarding screen. It finds the layout's views once and passes them to
 * the ActivityNewOnBoardingBinding constructor. Construction maps the inflated views into a
 * 20-slot array using the static id table, then hands the slots to the parent in the parent's own
 * argument order. Finally it marks the binding dirty and requests a rebind. The layout declares no
 * variables or observable fields. So executeBindings only clears the dirty state, and mDirtyFlags,
 * guarded by the instance lock, is the only state the methods share.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.onboarding.IconFontTransView;
import com.elrovio.beautyplus.onboarding.ImageTransformationView;
import com.elrovio.beautyplus.onboarding.NewTextPageView;
import com.elrovio.beautyplus.onboarding.VideoTransformView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.infiniteview.InfinitePageRecyclerView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class OnboardingPageBinding extends ActivityNewOnBoardingBinding {

    /**
     * The layout has no included layouts, so this stays null for the whole class lifetime.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. Slot 0 is the
     * root and is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The initializer runs before the constructor body, and invalidateAll in the constructor then
     * replaces -1 with 1. Zero means no rebind is pending, and any non-zero value means one is.
     */
    private long mDirtyFlags = -1L;

    public OnboardingPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 20 covers the root in slot 0 plus the 19 ids registered in the static
        // block, slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 5 goes first and slot 1, the banner recycler, goes eighth. The 0 passed
        // for the local field count matches the layout having no observable fields to watch.
        super(bindingComponent, root, 0, (CardView) bindings[5], (FrameLayout) bindings[9], (IconFontTransView) bindings[6], (ImageTransformationView) bindings[2], (PressImageView) bindings[8], (LinearLayout) bindings[13], (RotateLoadingView) bindings[12], (InfinitePageRecyclerView) bindings[1], (NewTextPageView) bindings[7], (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[17], (AutoFitTextView) bindings[11], (AutoFitTextView) bindings[19], (TextView) bindings[16], (View) bindings[4], (VideoTransformView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the view tag that inflation left on the root, so that setRootTag can store this
        // binding on the root view for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the views are stored, because it triggers a rebind request on a fully
        // built binding.
        invalidateAll();
    }

    protected void executeBindings() {
        ANRTrace.e(25331);
        synchronized (this) {
            // There are no variables to push into views, so a rebind consists only of resetting
            // the dirty state.
            this.mDirtyFlags = 0L;
        }
        ANRTrace.a(25331);
    }

    @Override
    public boolean hasPendingBindings() {

        ANRTrace.e(25328);
        // The try/finally makes sure the closing trace call with the same number runs on both
        // return paths.
        try {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                } else {
                    return false;
                }
            }
        } finally {
            ANRTrace.a(25328);
        }
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(25327);
        synchronized (this) {
            // Every read and write of mDirtyFlags after construction is done under this lock.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, so it schedules the rebind without holding the monitor.
        this.requestRebind();
        ANRTrace.a(25327);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(25329);
        // No variables are declared or stored here, and true is returned for any variable id.
        boolean variableSet = true;
        ANRTrace.a(25329);
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(25330);
        // No observable fields are registered, so no field change ever marks the binding dirty.
        boolean changed = false;
        ANRTrace.a(25330);
        return changed;
    }

    static {
        ANRTrace.e(25332);
        sIncludes = null;
        // Populated once when the class loads, before any constructor can read it. The slot
        // numbers must stay within the count of 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rv_banner, 1);
        sViewsWithIds.put(ResID.ivBg, 2);
        sViewsWithIds.put(ResID.video_component, 3);
        sViewsWithIds.put(ResID.vShadow, 4);
        sViewsWithIds.put(ResID.cb_icon_content, 5);
        sViewsWithIds.put(ResID.ifv_icon, 6);
        sViewsWithIds.put(ResID.textPageView, 7);
        sViewsWithIds.put(ResID.ivClose, 8);
        sViewsWithIds.put(ResID.flNext, 9);
        sViewsWithIds.put(ResID.tvNext, 10);
        sViewsWithIds.put(ResID.tvSub, 11);
        sViewsWithIds.put(ResID.rlv, 12);
        sViewsWithIds.put(ResID.ll_bottom, 13);
        sViewsWithIds.put(ResID.tv_restore, 14);
        sViewsWithIds.put(ResID.tv_left_line_divider, 15);
        sViewsWithIds.put(ResID.tv_terms_of_service, 16);
        sViewsWithIds.put(ResID.tv_right_line_divider, 17);
        sViewsWithIds.put(ResID.tv_privacy_policy, 18);
        sViewsWithIds.put(ResID.tv_sub_price, 19);
        ANRTrace.a(25332);
    }
}
