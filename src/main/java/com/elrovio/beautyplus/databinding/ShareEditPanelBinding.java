/*
 * Concrete binding for a panel of toggles and text fields that is used as
 * ActivityDialogTestBinding. It finds the layout's views once and hands them to that parent's
 * constructor. Construction maps the inflated views into a 17-slot array using a static id-to-slot
 * table, then passes the slots to the parent in the parent's own argument order. After that it
 * marks the binding dirty and requests a rebind. The layout has no variables or observable fields,
 * so executeBindings only resets mDirtyFlags. That counter, guarded by the instance lock, is the
 * only state the methods share.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.camera.xcamera.widget.CameraSwitchButton;
import com.elrovio.widget.round.RoundTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ShareEditPanelBinding extends ActivityDialogTestBinding {

    /**
     * No included layouts exist in this layout, so the value is null for the whole class lifetime.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Overwritten with 1 by invalidateAll during construction. Zero means nothing is pending, and
     * any non-zero value means a rebind is outstanding.
     */
    private long mDirtyFlags = -1L;

    public ShareEditPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the root at slot 0 plus the 16 ids registered in the static block, slots
        // 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ShareEditPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six EditText slots come first, in the order 10, 12, 8, 14, 6, 4, followed by the
        // eight CameraSwitchButton slots. Within each type the casts cannot catch a mix-up, so the
        // order must match the parent constructor's parameters exactly. The 0 tells
        // ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0, (EditText) bindings[10], (EditText) bindings[12], (EditText) bindings[8], (EditText) bindings[14], (EditText) bindings[6], (EditText) bindings[4], (CameraSwitchButton) bindings[9], (CameraSwitchButton) bindings[11], (CameraSwitchButton) bindings[7], (CameraSwitchButton) bindings[2], (CameraSwitchButton) bindings[13], (CameraSwitchButton) bindings[5], (CameraSwitchButton) bindings[3], (CameraSwitchButton) bindings[1], (RoundTextView) bindings[16], (XSegmentButtonGroup) bindings[15]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag that inflation left on the root, before setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every view reference is in place.
        invalidateAll();
    }

    protected void executeBindings() {
        ANRTrace.e(18692);
        synchronized (this) {
            // No variables feed the views, so executing the bindings just marks the state clean.
            this.mDirtyFlags = 0L;
        }
        ANRTrace.a(18692);
    }

    @Override
    public boolean hasPendingBindings() {

        ANRTrace.e(18689);
        // The finally block runs the closing trace call on both the true and the false return.
        try {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                } else {
                    return false;
                }
            }
        } finally {
            ANRTrace.a(18689);
        }
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(18688);
        synchronized (this) {
            // All accesses to mDirtyFlags after construction happen under this lock.
            this.mDirtyFlags = 1L;
        }

        // Issued after the lock is released, so no monitor is held while the rebind is scheduled.
        this.requestRebind();
        ANRTrace.a(18688);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(18690);
        // No variable is stored, and true is reported for any variable id passed in.
        boolean variableSet = true;
        ANRTrace.a(18690);
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(18691);
        // Nothing is observed, so a field change never makes the binding dirty.
        boolean changed = false;
        ANRTrace.a(18691);
        return changed;
    }

    static {
        ANRTrace.e(18693);
        sIncludes = null;
        // Runs once at class load, before any instance uses the table in mapBindings. Every slot
        // number must stay below the count of 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.switchVideo, 1);
        sViewsWithIds.put(ResID.switchPicture, 2);
        sViewsWithIds.put(ResID.switchTitle, 3);
        sViewsWithIds.put(ResID.et_title, 4);
        sViewsWithIds.put(ResID.switchSubtitle, 5);
        sViewsWithIds.put(ResID.et_subtitle, 6);
        sViewsWithIds.put(ResID.switchContent, 7);
        sViewsWithIds.put(ResID.et_content, 8);
        sViewsWithIds.put(ResID.switchCancel, 9);
        sViewsWithIds.put(ResID.et_cancel, 10);
        sViewsWithIds.put(ResID.switchConfirm, 11);
        sViewsWithIds.put(ResID.etConfirm, 12);
        sViewsWithIds.put(ResID.switchPro, 13);
        sViewsWithIds.put(ResID.etPro, 14);
        sViewsWithIds.put(ResID.xsbg, 15);
        sViewsWithIds.put(ResID.tvShow, 16);
        ANRTrace.a(18693);
    }
}
