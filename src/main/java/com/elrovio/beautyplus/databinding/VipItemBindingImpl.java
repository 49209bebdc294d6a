/*
 * Binds a layout with a RatioRelativeLayout root to the data binding runtime, passes seven child
 * views to the parent and keeps the root in its own field. It holds no variables and no observed
 * fields. The only bound work is in executeBindings: on the first pass after invalidateAll, it
 * gives the subtitle text view and the divider view shape backgrounds through
 * app.toast.ViewBindingAdapters, with colors taken from resources. A 64-bit dirty mask guards
 * this, so the backgrounds are applied once per invalidation and not on later passes that find the
 * mask already clear.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class VipItemBindingImpl extends ItemStudioSubFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(25906);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 7 come from the id table; slots 1 and 2 are left for views that
        // mapBindings finds through the layout's own binding tags, and slot 0 is the root, so the
        // array needs 8 slots.
        sViewsWithIds.put(ResID.ifv_icon, 3);
        sViewsWithIds.put(ResID.iv_icon, 4);
        sViewsWithIds.put(ResID.tv_name, 5);
        sViewsWithIds.put(ResID.iv_vip, 6);
        sViewsWithIds.put(ResID.ll_tips, 7);
        ANRTrace.a(25906);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout mRootLayout;

    /**
     * All bits start set; invalidateAll then sets exactly 0x1, the one bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    public VipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own argument order: slots 3, 4, 6, 7, 5, 2 and then 1,
        // so subtitleText is slot 2 and divider is slot 1.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
        );
        this.mRootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        // The root, subtitleText and divider carried layout tags that mapBindings used to place
        // them, and each is cleared here; the id-table views had none to clear.
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the requested bind pass finds both
        // target views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(25901);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(25901);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(25902);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(25902);
                return true;
            }
        }
        ANRTrace.a(25902);
        return false;
    }

    /**
     * Any id is accepted and the value is discarded, since no variable backs this binding.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(25903);
        ANRTrace.a(25903);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(25904);
        ANRTrace.a(25904);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(25905);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the mask and clears it in one locked step, so a concurrent invalidateAll is
            // either seen by this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists. For example, after construction the mask goes from -1 to 0x1, this
        // test passes once, and a later pass sees 0 and skips both calls.
        if ((dirtyFlags & 0x1L) != 0) {
            android.widget.TextView viewBg = this.subtitleText;
            // getColorFromResource resolves the color id against this view's context; the other
            // arguments are passed to the adapter as written.
            app.toast.ViewBindingAdapters.setShapeBackground(viewBg,
                                                        0,
                                                        ViewDataBinding.getColorFromResource(viewBg, ResCOLOR.color_fb5986),
                                                        0f,
                                                        0,
                                                        16f,
                                                        0f,
                                                        0f,
                                                        0f,
                                                        0f);
            android.view.View viewBg1 = this.divider;
            // The divider gets the same adapter call with its own color, 1 as the second argument
            // and all float arguments at 0f.
            app.toast.ViewBindingAdapters.setShapeBackground(viewBg1,
                                                        1,
                                                        ViewDataBinding.getColorFromResource(viewBg1, ResCOLOR.color_666666),
                                                        0f,
                                                        0,
                                                        0f,
                                                        0f,
                                                        0f,
                                                        0f,
                                                        0f);
        }
    ANRTrace.a(25905);
    }
}
