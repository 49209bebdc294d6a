/*
 * Binds a card layout with a FrameLayout root holding a CardView, image views, a close button, a
 * video container and title, subtitle and content texts in two LinearLayouts. mapBindings fills an
 * eleven-slot array from the id table. The constructor passes ten of the views to the parent
 * binding and keeps the root locally. No expression sets any view property, so the single dirty
 * flag only tracks whether a rebind is still pending.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class VideoCardBinding extends com.elrovio.beautyplus.databinding.DialogPictureTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(16644);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ten ids take slots 1 to 10 in layout order, and slot 0 is kept for the root.
        sViewsWithIds.put(ResID.card, 1);
        sViewsWithIds.put(ResID.iv_pro, 2);
        sViewsWithIds.put(ResID.video_container, 3);
        sViewsWithIds.put(ResID.iv, 4);
        sViewsWithIds.put(ResID.ll_content, 5);
        sViewsWithIds.put(ResID.tv_title, 6);
        sViewsWithIds.put(ResID.tv_subtitle, 7);
        sViewsWithIds.put(ResID.tv_content, 8);
        sViewsWithIds.put(ResID.ll_button, 9);
        sViewsWithIds.put(ResID.iv_close, 10);
        ANRTrace.end(16644);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers the root at 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[1], then 4,
        // 10, 2, 9, 5, 8, 7, 6 and 3. Swapping any of them would cast a view into the wrong field
        // or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.elrovio.widget.PressImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.elrovio.widget.BoldTextView) bindings[6]
            , (com.elrovio.video.view.XVideoContainer) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's binding tag releases it to callers.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first invalidateAll leaves flag 0 set, so the binding reports pending work until its
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(16639);
        synchronized(this) {
                // Only flag 0 exists, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
        ANRTrace.end(16639);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(16640);
        synchronized(this) {
            // The check is made under the lock, so it sees the latest value written by
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                ANRTrace.end(16640);
                return true;
            }
        }
        ANRTrace.end(16640);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(16641);
        ANRTrace.end(16641);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(16642);
        ANRTrace.end(16642);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(16643);
        synchronized(this) {
            // Nothing is bound, so resetting the flags is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
        ANRTrace.end(16643);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
