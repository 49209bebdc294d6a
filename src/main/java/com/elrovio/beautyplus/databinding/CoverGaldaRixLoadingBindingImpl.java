/*
 * Gathers the views of a layout that has no binding variables: a LottieAnimationView, several
 * TextViews, an AlphaImageView, a PressTextView, a RelativeLayout and a NativeAdView. The public
 * constructor lets mapBindings collect thirteen views. The private constructor routes twelve of
 * them into the superclass and keeps the root FrameLayout for itself. From then on, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the instance
 * lock. Nothing in this class writes to a view after construction.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds a layout with no variables, so the views are looked up once and no value is ever bound
 * into them.
 */
public class CoverGaldaRixLoadingBindingImpl extends CoverGaldaRixLoadingBinding {

    /**
     * No binding layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(10492);
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 12 in the order listed. Only the casts in the private constructor
        // read them back.
        sViewsWithIds.put(ResID.ai_progress, 1);
        sViewsWithIds.put(ResID.ai_prompt_text, 2);
        sViewsWithIds.put(ResID.ai_beauty_loading_cancel_old, 3);
        sViewsWithIds.put(ResID.tv_times, 4);
        sViewsWithIds.put(ResID.tv_ai_subscribe_title, 5);
        sViewsWithIds.put(ResID.tv_ai_subscribe_feature, 6);
        sViewsWithIds.put(ResID.tv_ai_subscribe_feature_1, 7);
        sViewsWithIds.put(ResID.tv_ai_subscribe_feature_2, 8);
        sViewsWithIds.put(ResID.tv_ai_beauty_subscribe, 9);
        sViewsWithIds.put(ResID.ai_beauty_loading_cancel, 10);
        sViewsWithIds.put(ResID.fl_ad_container, 11);
        sViewsWithIds.put(ResID.nav_ad_container, 12);
        ANRTrace.end(10492);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CoverGaldaRixLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one above the highest slot (12) in sViewsWithIds. Adding an id
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CoverGaldaRixLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order. Each cast index must
        // match its id's slot, e.g. the cancel button is slot 10 and the progress view slot 1.
        super(bindingComponent, root, 0
            , (com.elrovio.beautymain.widget.AlphaImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[12]
            , (com.elrovio.widget.PressTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is always the root that was passed in, cast here to its FrameLayout type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the views and the root tag are in place, so the rebind it schedules acts
        // on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(10487);
        synchronized(this) {
                // One dirty bit is enough, as there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now. Until then,
        // hasPendingBindings returns true.
        requestRebind();
        ANRTrace.end(10487);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(10488);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // end runs before the early return so every begin stays paired with an end.
                ANRTrace.end(10488);
                return true;
            }
        }
        ANRTrace.end(10488);
        return false;
    }

    /**
     * Accepts any id and stores nothing, as there are no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(10489);
        ANRTrace.end(10489);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(10490);
        ANRTrace.end(10490);
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each method here uses its own number for its begin and end pair. This one uses 10491.
        ANRTrace.begin(10491);
        synchronized(this) {
            // Clearing the flags is all the work; no view takes a bound value.
            mDirtyFlags = 0;
        }
        ANRTrace.end(10491);
    }
}
