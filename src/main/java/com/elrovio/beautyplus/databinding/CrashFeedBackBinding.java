/*
 * Binds the crash-feedback layout: the constructor maps the inflated view tree into typed fields
 * on the parent binding, and a dirty-flag word tracks whether a rebind is pending. The layout has
 * no bound expressions. executeBindings only clears the flags and forwards the pass to the binding
 * inside the view stub, once that stub has produced one. setVariable accepts any id, and
 * onFieldChange never asks for a rebind.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class CrashFeedBackBinding extends ActivityCrashFeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(7546);
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. The 14 ids fill slots 1 to 14,
        // and slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.mCrashFeedContent, 1);
        sViewsWithIds.put(ResID.feed_email_address_content, 2);
        sViewsWithIds.put(ResID.feed_email_content_content, 3);
        sViewsWithIds.put(ResID.bar_prompt, 4);
        sViewsWithIds.put(ResID.feed_email_address_title, 5);
        sViewsWithIds.put(ResID.feed_email_content_tilte, 6);
        sViewsWithIds.put(ResID.textCount, 7);
        sViewsWithIds.put(ResID.tvSeekbarProgress, 8);
        sViewsWithIds.put(ResID.commttied_prompt, 9);
        sViewsWithIds.put(ResID.feed_back_bar, 10);
        sViewsWithIds.put(ResID.title_bar, 11);
        sViewsWithIds.put(ResID.send_btn, 12);
        sViewsWithIds.put(ResID.line_space, 13);
        sViewsWithIds.put(ResID.icon_back, 14);
        ANRTrace.exit(7546);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public CrashFeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, so that indices 0 to 14 from the id table all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CrashFeedBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is a ViewStub, so it is wrapped in a ViewStubProxy rather than cast to an
        // inflated view type.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[9])
                , (CustomSeekbar) bindings[10]
                , (EditText) bindings[2]
                , (TextView) bindings[5]
                , (EditText) bindings[3]
                , (TextView) bindings[6]
                , (IconFrontView) bindings[14]
                , (View) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[8]
        );
        // Links the stub to this binding, so a binding inflated from the stub later can be reached
        // through stubProxy.getBinding() in executeBindings.
        this.stubProxy.setContainingBinding(this);
        this.mCrashFeedContent.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(7541);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(7541);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(7542);
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(7542);
                return true;
            }
        }
        ANRTrace.exit(7542);
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(7543);
        ANRTrace.exit(7543);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(7544);
        ANRTrace.exit(7544);
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(7545);
        synchronized (this) {
            // Cleared under the same lock that invalidateAll uses, so a concurrent invalidate is
            // not lost.
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub is inflated, so nothing is forwarded before then.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
        ANRTrace.exit(7545);
    }
}
