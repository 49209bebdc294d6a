/*
 * Binds the save/share screen layout, which has no variables, to superclass fields for its
 * buttons, texts, containers and a stub that is inflated later. The constructor maps a 25-slot
 * array, passes 24 views and a ViewStubProxy to the superclass, links the proxy to this binding
 * and marks the binding dirty. A binding pass clears the flag and, once the stub has been
 * inflated, runs the bindings of the layout inside it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class SaveShareBinding extends CameraConfirmActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(17350);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_relative, 1);
        sViewsWithIds.put(ResID.fl_container, 2);
        sViewsWithIds.put(ResID.rl_camera_beauty_bottom_container, 3);
        sViewsWithIds.put(ResID.cl_content, 4);
        sViewsWithIds.put(ResID.btn_back, 5);
        sViewsWithIds.put(ResID.back_btn, 6);
        sViewsWithIds.put(ResID.back_text, 7);
        sViewsWithIds.put(ResID.rl_gif, 8);
        sViewsWithIds.put(ResID.pb_loading, 9);
        sViewsWithIds.put(ResID.gif_btn, 10);
        sViewsWithIds.put(ResID.gif_text, 11);
        sViewsWithIds.put(ResID.btn_save_and_back, 12);
        sViewsWithIds.put(ResID.btn_sound, 13);
        sViewsWithIds.put(ResID.sound_btn, 14);
        sViewsWithIds.put(ResID.sound_text, 15);
        sViewsWithIds.put(ResID.btn_save_and_share, 16);
        sViewsWithIds.put(ResID.share_btn, 17);
        sViewsWithIds.put(ResID.share_text, 18);
        sViewsWithIds.put(ResID.vs_story_share_tip, 19);
        sViewsWithIds.put(ResID.ll_paid_filter, 20);
        sViewsWithIds.put(ResID.tv_paid_filter, 21);
        sViewsWithIds.put(ResID.share_mask, 22);
        sViewsWithIds.put(ResID.fragment_save_share, 23);
        sViewsWithIds.put(ResID.tv_tip, 24);
        ANRTrace.a(17350);
    }
    // pending rebind flags, 0x1 = invalidate all
    private long mDirtyFlags = -1L;

    public SaveShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SaveShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; slot 19 is a raw
        // ViewStub, wrapped in a ViewStubProxy so the layout it holds can be inflated later.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[6]
            , (com.elrovio.widget.PressStrokeTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.elrovio.camera.xcamera.widget.CameraSaveLoadingView) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (com.elrovio.widget.IconFrontView) bindings[10]
            , (com.elrovio.widget.PressStrokeTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.IconFrontView) bindings[17]
            , (android.view.View) bindings[22]
            , (com.elrovio.widget.PressStrokeTextView) bindings[18]
            , (com.elrovio.widget.IconFrontView) bindings[14]
            , (com.elrovio.widget.PressStrokeTextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[24]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            );
        // rightLayout is the only view whose binding tag is reset here after mapping.
        this.rightLayout.setTag(null);
        // Links the proxy to this binding, so a layout inflated from the stub is tied to it and
        // can be driven from executeBindings.
        this.loadingStub.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(17345);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(17345);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(17346);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(17346);
                return true;
            }
        }
        ANRTrace.a(17346);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(17347);
        // Returns true for any id without storing it, because the layout has no variables.
        boolean variableSet = true;
        ANRTrace.a(17347);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(17348);
        ANRTrace.a(17348);
        // Nothing is observed (the field count is 0), so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(17349);
        synchronized(this) {
            // The flag is cleared before the stub's bindings run.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so before that the pass only resets
        // the flag.
        if (loadingStub.getBinding() != null) {
            // Runs the inflated layout's pending bindings within this pass, so the stub content
            // updates together with this binding.
            executeBindingsOn(loadingStub.getBinding());
        }
        ANRTrace.a(17349);
    }

}
