/*
 * Binds the share dialog's ad layout to ShareAdDialogBinding and, on each pending pass, applies
 * fixed colors and shaped backgrounds to two views. Twelve views come from the id map in the
 * static block, and slots 0 to 2 are located by layout tag. Slot 0 is kept locally as boundRoot
 * and the others go to the ShareAdDialogBaseBinding constructor. invalidateAll sets bit 0 of
 * mDirtyFlags and schedules a pass, and executeBindings consumes that bit to redo the styling.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.ViewBindingAdapters;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ShareAdDialogBinding extends ShareAdDialogBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Assigns slots 3 to 14; each must stay below the array size of 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(33151);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.iv_dismiss, 3);
        sViewsWithIds.put(ResID.tv_title, 4);
        sViewsWithIds.put(ResID.rv_share_option, 5);
        sViewsWithIds.put(ResID.share_platform_container, 6);
        sViewsWithIds.put(ResID.fl_ad, 7);
        sViewsWithIds.put(ResID.rl_ad_container, 8);
        sViewsWithIds.put(ResID.ll_ad_container, 9);
        sViewsWithIds.put(ResID.csav_ad_view, 10);
        sViewsWithIds.put(ResID.piv_report_enter, 11);
        sViewsWithIds.put(ResID.rl_default_ad, 12);
        sViewsWithIds.put(ResID.iv_default_ad, 13);
        sViewsWithIds.put(ResID.btn_dismiss, 14);
        ANRTrace.a(33151);
    }
    @NonNull
    private final android.widget.RelativeLayout boundRoot
;

    public ShareAdDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 covers slots 0 to 14. Slots 1 and 2, adContainer and tvBackHome, appear only
        // in the layout and not in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ShareAdDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 14,
        // btn_dismiss, comes first and is cast only to View. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[14]
                , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[10]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (com.elrovio.widget.PressImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.elrovio.widget.PressImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.elrovio.widget.PressTextView) bindings[2]
                , (com.elrovio.widget.BoldTextView) bindings[4]
        );
        // The base class has no field for the root, so this binding keeps its own reference to
        // slot 0.
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        this.boundRoot
.setTag(null);
        // Clears the layout tags that mapBindings used to locate slots 0 to 2; setRootTag then
        // ties this binding to root.
        this.adContainer.setTag(null);
        this.tvBackHome.setTag(null);
        setRootTag(root);
        // Sets bit 0, so the first pass applies the styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(33146);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(33146);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(33147);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(33147);
                return true;
            }
        }
        ANRTrace.a(33147);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(33148);
        ANRTrace.a(33148);
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(33149);
        ANRTrace.a(33149);
        // With no observable fields, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(33150);
        // The flags are read and cleared under the lock and the styling runs outside it. An
        // invalidateAll that arrives during the pass therefore sets bit 0 again and gets a later
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All the styling depends on this one bit. Because the constructor calls invalidateAll, it
        // runs at least once.
        if ((dirtyFlags & 0x1L) != 0) {
            // white background with rounded top-left and bottom-left corners
            ViewBindingAdapters.setShapeBackground(this.adContainer, 0, getColorFromResource(this.adContainer, ResCOLOR.white), 0.0F, 0, 0.0F, 24.0F, 0.0F, 24.0F, 0.0F);
            // getColorFromResource resolves each color through the given view's context, so the
            // result follows that view's resources.
            int actionTextColorBasicGray_A = getColorFromResource(this.tvBackHome, ResCOLOR.Gray_A);
            this.tvBackHome.setTextColor(actionTextColorBasicGray_A);
            ViewBindingAdapters.setShapeBackground(this.tvBackHome, 0, getColorFromResource(this.tvBackHome, ResCOLOR.Gray_Background), 0.0F, 0, 25.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        ANRTrace.a(33150);
    }

    // dirty flag
    private  long mDirtyFlags = -1;

}
