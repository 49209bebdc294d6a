/*
 * Binds a three-view layout to XSeekBarBinding and links its camera text view to the seek bar. The
 * FrameLayout root in slot 0 and the XSeekCameraTextView in slot 1 are located by layout tag and
 * kept in private fields. vSeekBar in slot 2 goes to the FragmentFilterSuspendBinding constructor.
 * Each pass that finds bit 0 of mDirtyFlags set calls ViewUtils2.bindXSeekCameraText with both
 * views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class XSeekBarBinding extends FragmentFilterSuspendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Only slot 2 is mapped by id; the array size 3 leaves slots 0 and 1 for views found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(37488);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.vSeekBar, 2);
        ANRTrace.a(37488);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout
;
    @NonNull
    private final com.elrovio.widget.part.XSeekCameraTextView cameraTextView;

    public XSeekBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private XSeekBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.XSeekBar) bindings[2]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout
.setTag(null);
        // The text view has no base-class field, so it is kept here for executeBindings.
        this.cameraTextView = (com.elrovio.widget.part.XSeekCameraTextView) bindings[1];
        this.cameraTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0, so the first pass calls bindXSeekCameraText once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(37483);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(37483);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(37484);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(37484);
                return true;
            }
        }
        ANRTrace.a(37484);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(37485);
        ANRTrace.a(37485);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(37486);
        ANRTrace.a(37486);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(37487);
        // Reading and clearing the flags under the lock means an invalidateAll that arrives during
        // the call sets bit 0 again for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // super.vSeekBar is the base-class field filled from slot 2.
            com.elrovio.util.ViewUtils2.bindXSeekCameraText(this.cameraTextView, super.vSeekBar);
        }
        ANRTrace.a(37487);
    }

    // dirty flag
    private  long mDirtyFlags = -1;

}
