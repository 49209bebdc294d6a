/*
 * Binds the album-selection layout to its views and applies two constant view settings on the
 * first binding pass. The static id map and the constructor collect the layout's views into an
 * array of 39 slots and pass them to the parent binding, each cast to its widget type. The
 * dirty-flag word links invalidateAll, hasPendingBindings and executeBindings under this object's
 * lock: invalidation sets a bit and requests a rebind, and executeBindings takes and clears the
 * bits before touching views. Once the view stub has been inflated, its binding is rebound in the
 * same pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CommonScrollbar;
import com.elrovio.widget.CompatShadowToolBar;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.MaxHeightLayout;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class AlbumSelectBinding extends ActivityBpAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(40185);
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0, 1 and 2 have no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_top_bar, 3);
        sViewsWithIds.put(ResID.iv_cancel, 4);
        sViewsWithIds.put(ResID.iv_back, 5);
        sViewsWithIds.put(ResID.ifv_back, 6);
        sViewsWithIds.put(ResID.ll_album, 7);
        sViewsWithIds.put(ResID.cb_album_title, 8);
        sViewsWithIds.put(ResID.iv_arrow, 9);
        sViewsWithIds.put(ResID.rl_function, 10);
        sViewsWithIds.put(ResID.iv_menu, 11);
        sViewsWithIds.put(ResID.tv_all, 12);
        sViewsWithIds.put(ResID.ll_bottom_container, 13);
        sViewsWithIds.put(ResID.fl_ad_layout_container, 14);
        sViewsWithIds.put(ResID.nav_ad_container, 15);
        sViewsWithIds.put(ResID.piv_report_enter, 16);
        sViewsWithIds.put(ResID.puzzle_view_space, 17);
        sViewsWithIds.put(ResID.rv_album, 18);
        sViewsWithIds.put(ResID.sb_album, 19);
        sViewsWithIds.put(ResID.tv_remove, 20);
        sViewsWithIds.put(ResID.hd_selected_view, 21);
        sViewsWithIds.put(ResID.hd_selected_count, 22);
        sViewsWithIds.put(ResID.ll_empty, 23);
        sViewsWithIds.put(ResID.tv_empty, 24);
        sViewsWithIds.put(ResID.ll_album_bucket_tip, 25);
        sViewsWithIds.put(ResID.sp_compare_tips_right, 26);
        sViewsWithIds.put(ResID.album_selector, 27);
        sViewsWithIds.put(ResID.tv_try_feature_tips, 28);
        sViewsWithIds.put(ResID.album_selector_content, 29);
        sViewsWithIds.put(ResID.tv_mask, 30);
        sViewsWithIds.put(ResID.ll_puzzle, 31);
        sViewsWithIds.put(ResID.tv_puzzle, 32);
        sViewsWithIds.put(ResID.iv_puzzle, 33);
        sViewsWithIds.put(ResID.v_animate_bg, 34);
        sViewsWithIds.put(ResID.iv_animate, 35);
        sViewsWithIds.put(ResID.fl_container, 36);
        sViewsWithIds.put(ResID.puzzle_select, 37);
        sViewsWithIds.put(ResID.vb_puzzle, 38);
        ANRTrace.a(40185);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding can run.
     */
    private long mDirtyFlags = -1L;

    public AlbumSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, one more than slot 38, which holds the view stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private AlbumSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly, because each slot is cast
        // to the widget type expected at that position; a wrong index fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[27]
                , (FrameLayout) bindings[29]
                , (TextView) bindings[8]
                , (MaxHeightLayout) bindings[1]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[36]
                , (PressTextView) bindings[22]
                , (ConstraintLayout) bindings[21]
                , (IconFrontView) bindings[6]
                , (ImageView) bindings[35]
                , (ImageView) bindings[9]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[4]
                , (ImageButton) bindings[11]
                , (ImageView) bindings[33]
                , (AutoFitTextView) bindings[2]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[25]
                , (FrameLayout) bindings[13]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[31]
                , (NativeAdView) bindings[15]
                , (PressImageView) bindings[16]
                , (FrameLayout) bindings[37]
                , (Space) bindings[17]
                , (RelativeLayout) bindings[10]
                , (CompatShadowToolBar) bindings[3]
                , (RecyclerView) bindings[18]
                , (CommonScrollbar) bindings[19]
                , (Space) bindings[26]
                , (PressImageView) bindings[12]
                , (TextView) bindings[24]
                , (View) bindings[30]
                , (TextView) bindings[32]
                , (PressTextView) bindings[20]
                , (TextView) bindings[28]
                , (View) bindings[34]
                , new ViewStubProxy((ViewStub) bindings[38])
        );
        // Once the array is built, the tags are cleared on the root and on the two views that
        // executeBindings updates.
        this.maxHeightContainer.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout3 = (FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // The proxy is linked to this binding before invalidation, so a layout inflated later from
        // the stub is tied to this parent.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(40180);
        synchronized (this) {
            // The write happens under the same lock that executeBindings uses to read and clear
            // the field, so the two cannot interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(40180);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(40181);
        synchronized (this) {
            // Any non-zero flag counts as pending; ANRTrace.a is called before this early return
            // so both exit paths make the same closing call.
            if (mDirtyFlags != 0) {
                ANRTrace.a(40181);
                return true;
            }
        }
        ANRTrace.a(40181);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, returning true; executeBindings uses only
        // constants.
        ANRTrace.e(40182);
        ANRTrace.a(40182);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change notification never marks anything dirty.
        ANRTrace.e(40183);
        ANRTrace.a(40183);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(40184);
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and the reset in one locked step means an invalidation that
            // arrives during the view updates sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass sets max height 90 and
        // the shape background, and later passes skip both until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            MaxHeightLayout.setMaxHeightFromBinding(this.maxHeightContainer, 90);
            ViewBindingAdapters.setShapeBackground(this.emptyText, 0, 0, 0f, 0, 15f, 0f, 0f, 0f, 0f);
        }
        // getBinding stays null until the stub is inflated, and only then are its bindings
        // executed.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
        ANRTrace.a(40184);
    }
}
