/*
 * Binds the views of the editor screen layout to the many fields of EasyEditorActivityBinding,
 * with no variables or expressions to evaluate. Flow: the static block assigns 38 view ids to
 * slots, mapBindings walks the root's view tree to fill a 39-slot array, and the private
 * constructor casts every slot to its widget type and passes them to the superclass. mDirtyFlags
 * is the only state these methods share, always under the binding's lock. invalidateAll sets it
 * and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.easyeditor.widget.ConnectLineView;
import com.elrovio.easyeditor.widget.EasyEditorGuideView;
import com.elrovio.easyeditor.widget.EasyEditorSurfaceView;
import com.elrovio.easyeditor.widget.EditEffectsRecyclerView;
import com.elrovio.easyeditor.widget.FaceEffectsRecyclerView;
import com.elrovio.easyeditor.widget.FacePointTipsView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.SingleLineTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class EasyEditorBinding extends EasyEditorActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RatioRelativeLayout mboundView0;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending from the moment it exists;
     * the constructor's invalidateAll then sets it to 0x1, and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        try {
            ANRTrace.begin(31151);
            sIncludes = null;
            // Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots
            // run 1 to 38 and the array passed to mapBindings needs 39 entries.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResID.gl_photo, 1);
            sViewsWithIds.put(ResID.v_touch_barrier, 2);
            sViewsWithIds.put(ResID.egv_guide, 3);
            sViewsWithIds.put(ResID.v_face_tips, 4);
            sViewsWithIds.put(ResID.clv_seekbar, 5);
            sViewsWithIds.put(ResID.rl_top_bar, 6);
            sViewsWithIds.put(ResID.iv_save, 7);
            sViewsWithIds.put(ResID.iv_back, 8);
            sViewsWithIds.put(ResID.fl_undo_redo, 9);
            sViewsWithIds.put(ResID.iv_undo, 10);
            sViewsWithIds.put(ResID.iv_redo, 11);
            sViewsWithIds.put(ResID.tv_face_area, 12);
            sViewsWithIds.put(ResID.rrl_effect_bar, 13);
            sViewsWithIds.put(ResID.fl_face_function, 14);
            sViewsWithIds.put(ResID.rv_function, 15);
            sViewsWithIds.put(ResID.ll_effect_switch, 16);
            sViewsWithIds.put(ResID.iv_face_beauty, 17);
            sViewsWithIds.put(ResID.iv_makeup, 18);
            sViewsWithIds.put(ResID.rv_edit_function, 19);
            sViewsWithIds.put(ResID.fl_filter, 20);
            sViewsWithIds.put(ResID.iv_filter_back, 21);
            sViewsWithIds.put(ResID.rv_filter, 22);
            sViewsWithIds.put(ResID.sb_effect_alpha, 23);
            sViewsWithIds.put(ResID.tv_seekbar_progress, 24);
            sViewsWithIds.put(ResID.ll_acne_switch, 25);
            sViewsWithIds.put(ResID.tv_acne_open, 26);
            sViewsWithIds.put(ResID.tv_acne_close, 27);
            sViewsWithIds.put(ResID.iv_contrast, 28);
            sViewsWithIds.put(ResID.ll_change_mode, 29);
            sViewsWithIds.put(ResID.ifv_mode, 30);
            sViewsWithIds.put(ResID.tv_mode, 31);
            sViewsWithIds.put(ResID.ll_change_person, 32);
            sViewsWithIds.put(ResID.tv_change_person, 33);
            sViewsWithIds.put(ResID.fl_filter_name, 34);
            sViewsWithIds.put(ResID.tv_filter_name, 35);
            sViewsWithIds.put(ResID.fl_container, 36);
            sViewsWithIds.put(ResID.fl_share_container, 37);
            sViewsWithIds.put(ResID.tv_title, 38);
        } finally {
            ANRTrace.end(31151);
        }
    }

    public EasyEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 39 must stay one more than the highest slot in sViewsWithIds, or mapBindings
        // has nowhere to store the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private EasyEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers, so each
        // line pairs a slot with a type. For example, slot 5 (clv_seekbar) comes first as a
        // ConnectLineView, slot 1 (gl_photo) is an EasyEditorSurfaceView, and slot 7 (iv_save) is
        // an ImageButton. A view whose class differs from its cast throws ClassCastException here.
        // Slot 2 (v_touch_barrier) is cast only to View, so any view type works there. Reordering
        // ids in the static block requires updating these indexes to match.
        super(bindingComponent, root, 0
                , (ConnectLineView) bindings[5]
                , (EasyEditorGuideView) bindings[3]
                , (FrameLayout) bindings[36]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[34]
                , (FrameLayout) bindings[37]
                , (FrameLayout) bindings[9]
                , (EasyEditorSurfaceView) bindings[1]
                , (IconFrontView) bindings[30]
                , (PressImageView) bindings[8]
                , (IconFrontView) bindings[28]
                , (TextView) bindings[17]
                , (PressImageView) bindings[21]
                , (TextView) bindings[18]
                , (IconFrontView) bindings[11]
                , (ImageButton) bindings[7]
                , (IconFrontView) bindings[10]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[16]
                , (RelativeLayout) bindings[6]
                , (RatioRelativeLayout) bindings[13]
                , (EditEffectsRecyclerView) bindings[19]
                , (RecyclerView) bindings[22]
                , (FaceEffectsRecyclerView) bindings[15]
                , (CustomSeekbar) bindings[23]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (SingleLineTextView) bindings[33]
                , (StrokeTextView) bindings[12]
                , (TextView) bindings[35]
                , (PressTextView) bindings[31]
                , (TextView) bindings[24]
                , (FacePointTipsView) bindings[4]
                , (View) bindings[2]
                , (TextView) bindings[38]
        );
        // Slot 0 is always the root that mapBindings was given, kept in a local field because the
        // superclass has no slot for it.
        this.mboundView0 = (RatioRelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapBindings has read it, so the tag is free
        // for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets the binding be found again from the
        // view.
        setRootTag(root);
        // Must come last, after every field is assigned, since it schedules a pass that may run
        // executeBindings on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(31146);
        synchronized (this) {
            // Any nonzero value means pending; 0x1 is the single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass rather than running it now.
        requestRebind();
        ANRTrace.end(31146);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(31147);
            synchronized (this) {
                // Reading under the same lock as the writers keeps a scheduled pass and this check
                // from seeing a half-updated flag.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(31147);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(31148);
        ANRTrace.end(31148);
        // The layout declares no variables, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(31149);
        ANRTrace.end(31149);
        // No observable fields are registered, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.begin(31150);
            synchronized (this) {
                // Clearing the flag is all the pass does; there are no expressions to apply to the
                // views.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.end(31150);
        }
    }
}
