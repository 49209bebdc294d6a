/*
 * Binds a layout whose root is a FrameLayout and which declares no variables or expressions. The
 * static block maps eleven view ids to slots, and mapBindings fills a twelve-slot array from the
 * root. The private constructor then hands the typed views to the superclass and keeps the root
 * itself. mDirtyFlags is the only state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, all under the instance lock. The
 * constructor must end with invalidateAll so that the first pass runs.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class GaldaRixContainerLayoutBindingImpl extends GaldaRixContainerLayoutBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // begin and end share the number 16498 and bracket the whole static setup, and each method
        // below pairs its own number the same way.
        ANRTrace.begin(16498);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices decide where each view lands in the bindings array; slot 0 is the root
        // FrameLayout.
        sViewsWithIds.put(ResID.ai_progress, 1);
        sViewsWithIds.put(ResID.ai_prompt_text, 2);
        sViewsWithIds.put(ResID.title_view, 3);
        sViewsWithIds.put(ResID.tv_ai_subscribe_title, 4);
        sViewsWithIds.put(ResID.tv_ai_subscribe_feature, 5);
        sViewsWithIds.put(ResID.tv_ai_subscribe_feature_1, 6);
        sViewsWithIds.put(ResID.tv_ai_subscribe_feature_2, 7);
        sViewsWithIds.put(ResID.action_text, 8);
        sViewsWithIds.put(ResID.close_image, 9);
        sViewsWithIds.put(ResID.fl_ad_container, 10);
        sViewsWithIds.put(ResID.nav_ad_container, 11);
        ANRTrace.end(16498);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public GaldaRixContainerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus 11 mapped views. The count must exceed the largest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GaldaRixContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slot 9 comes first. A cast to the wrong
        // view class fails at construction.
        super(bindingComponent, root, 0
            , (com.elrovio.beautymain.widget.AlphaImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[11]
            , (com.elrovio.widget.PressTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root view itself, so this cast fails if the layout's root is not a
        // FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared here, after mapBindings has read it; the views in slots 1
        // to 11 were found by id.
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root once the layout tag is gone.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones value with 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(16493);
        synchronized(this) {
                // 0x1 is the only dirty bit this binding sets; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the synchronized block, so the lock is not held while the
        // rebind is scheduled.
        requestRebind();
        ANRTrace.end(16493);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(16494);
        synchronized(this) {
            // end is called before the early return, so each begin in this method is matched on
            // both paths.
            if (mDirtyFlags != 0) {
                ANRTrace.end(16494);
                return true;
            }
        }
        ANRTrace.end(16494);
        return false;
    }

    /**
     * Ignores the value; every id is reported as accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(16495);
        ANRTrace.end(16495);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(16496);
        ANRTrace.end(16496);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(16497);
        synchronized(this) {
            // A long write is not atomic on its own. The shared lock keeps hasPendingBindings from
            // reading a torn or stale flag.
            mDirtyFlags = 0;
        }
        ANRTrace.end(16497);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
