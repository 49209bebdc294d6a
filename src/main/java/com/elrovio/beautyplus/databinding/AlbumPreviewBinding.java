/*
 * Binds a view tree to AlbumPreviewBinding by resolving 29 views into slots and passing them to
 * the FragmentBigPhotoBinding constructor. The static block maps layout ids to slots, the public
 * constructor has mapBindings fill an array of that size, and the private constructor casts each
 * slot into a base-class parameter. No values are bound to views: invalidateAll sets mDirtyFlags,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class AlbumPreviewBinding extends FragmentBigPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 1 to 28; slot 0, the root, is located by its layout tag instead.
     * Every slot must stay below the size 29 passed in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(37462);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.iv_bg, 1);
        sViewsWithIds.put(ResID.vp_album, 2);
        sViewsWithIds.put(ResID.rl_top_bar, 3);
        sViewsWithIds.put(ResID.iv_cancel, 4);
        sViewsWithIds.put(ResID.rl_function, 5);
        sViewsWithIds.put(ResID.sp_anchor, 6);
        sViewsWithIds.put(ResID.tv_all_photo, 7);
        sViewsWithIds.put(ResID.iv_preview, 8);
        sViewsWithIds.put(ResID.tv_compare_title, 9);
        sViewsWithIds.put(ResID.rv_album, 10);
        sViewsWithIds.put(ResID.rl_bottom_bar, 11);
        sViewsWithIds.put(ResID.ll_share, 12);
        sViewsWithIds.put(ResID.ll_edit, 13);
        sViewsWithIds.put(ResID.edit_ic, 14);
        sViewsWithIds.put(ResID.edit_start3_ic, 15);
        sViewsWithIds.put(ResID.edit_start1_ic, 16);
        sViewsWithIds.put(ResID.edit_start2_ic, 17);
        sViewsWithIds.put(ResID.ll_effect_compare, 18);
        sViewsWithIds.put(ResID.ll_effect_batch, 19);
        sViewsWithIds.put(ResID.ll_delete, 20);
        sViewsWithIds.put(ResID.tv_create_montage, 21);
        sViewsWithIds.put(ResID.ll_ai_beauty, 22);
        sViewsWithIds.put(ResID.tv_paid_filter, 23);
        sViewsWithIds.put(ResID.crop_ui_container, 24);
        sViewsWithIds.put(ResID.crop_done, 25);
        sViewsWithIds.put(ResID.crop_view, 26);
        sViewsWithIds.put(ResID.crop_image_select, 27);
        sViewsWithIds.put(ResID.fl_confirm_container, 28);
        ANRTrace.a(37462);
    }

    public AlbumPreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by slot; a view missing from
        // the tree leaves its slot null, and the casts below pass that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private AlbumPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: crop_done in slot
        // 25 is the first view argument and the root in slot 0 is the twenty-first. The 0 is the
        // number of observable local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (com.elrovio.beautymain.widget.EditCropView) bindings[26]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (com.elrovio.widget.PressImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (com.elrovio.widget.CompatShadowToolBar) bindings[3]
                , (com.elrovio.widget.CustomRecyclerView) bindings[10]
                , (android.widget.Space) bindings[6]
                , (com.elrovio.widget.AutoFitTextView) bindings[7]
                , (com.elrovio.widget.AutoFitTextView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (com.elrovio.widget.PressTextView) bindings[23]
                , (com.elrovio.mypage.BigPhotoViewPager) bindings[2]
        );
        // Clears the tag that let mapBindings find the root; setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.ratioLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(37457);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings rather than running it here.
        requestRebind();
        ANRTrace.a(37457);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(37458);
        synchronized (this) {
            // True from construction and after each invalidateAll, until executeBindings clears
            // the flag.
            if (mDirtyFlags != 0) {
                ANRTrace.a(37458);
                return true;
            }
        }
        ANRTrace.a(37458);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value, null included.
        ANRTrace.e(37459);
        ANRTrace.a(37459);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(37460);
        ANRTrace.a(37460);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(37461);
        synchronized(this) {
            // The pass only clears the flag, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
        ANRTrace.a(37461);
    }

    // dirty flag
    private  long mDirtyFlags = -1;

}
