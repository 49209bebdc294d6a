/*
 * Binds a makeup style item layout whose only bound effect is a top-left corner radius of 4 on
 * ivLeftCorner. The constructor maps six slots, passes the views to ItemMakeupStyleBinding in its
 * parameter order and calls invalidateAll. The requested rebind then runs executeBindings. That
 * call takes and clears the dirty flags under the lock and applies the radius when bit 0x1 was
 * set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CornerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.RotateLoadingView;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for a makeup style item: a corner ivRightCorner that rotates a loading view over an ivRightCorner, with
 * download and corner icons.
 */
public class RotateDownloadBinding extends ItemMakeupStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(29900);
        sViewsWithIds = new SparseIntArray();
        // The content ivRightCorner takes slot 1 without an id entry, found by tag, since executeBindings
        // writes its corner radius.
        sViewsWithIds.put(ResID.iv, 2);
        sViewsWithIds.put(ResID.cdpv_progress, 3);
        sViewsWithIds.put(ResID.ifv_download, 4);
        sViewsWithIds.put(ResID.iv_right_corner, 5);
        ANRTrace.exit(29900);
    }
    /**
     * -1 marks every bit dirty until invalidateAll narrows the value to 0x1. It returns to 0 only
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RotateDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root at 0, the content ivRightCorner at 1 and the four mapped views at 2
        // to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RotateDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Casts follow the parent constructor order: loading view (3), root (0), download icon
        // (4), circle ivRightCorner (2), content (1), corner icon (5).
        super(bindingComponent, root, 0
                , (RotateLoadingView) bindings[3], (FrameLayout) bindings[0], (IconFrontView) bindings[4], (CircleImageView) bindings[2], (CornerImageView) bindings[1], (ImageView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate flRoot and ivLeftCorner.
        this.flRoot.setTag(null);
        this.ivLeftCorner.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(29895);
            synchronized (this) {
                // Bit 0x1 gates the single corner-radius call in executeBindings.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.exit(29895);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(29896);
            synchronized (this) {
                // Returns true from construction until the first executeBindings clears the flags.
                if (mDirtyFlags != 0) {
                    ANRTrace.exit(29896);
                    return true;
                }
            }
            ANRTrace.exit(29896);
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(29897);
        // Any variable id is accepted and ignored, since no bound value reads a variable.
        boolean variableSet = true;
        ANRTrace.exit(29897);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(29898);
        // No fields are observed, so a field change never requests a rebind.
        boolean onfieldChange = false;
        ANRTrace.exit(29898);
        return onfieldChange;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.enter(29899);
            long dirtyFlags = 0;
            synchronized (this) {
                // The snapshot and the reset happen together under the lock, so a concurrent
                // invalidateAll is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            // On the first bind the flags hold 0x1 from invalidateAll, so the test passes. A later
            // rebind with nothing invalidated finds 0 and skips the call.
            if ((dirtyFlags & 0x1L) != 0) {

                // The int 4 is cast to float for setCornerTopLeft, and only the top-left corner is
                // changed.
                ViewUtils2.setCornerTopLeft(this.ivLeftCorner, (float) 4);
            }
            ANRTrace.exit(29899);
        } catch (Throwable th) {
            throw th;
        }
    }
}
