/*
 * Binds a FrameLayout root holding a CameraContractImageView, an XSeekCameraTextView and an
 * XSeekBar. The image view and seek bar go to the parent binding, while the text view stays in a
 * local field. On each rebind after invalidateAll, the image gets a shape background coloured from
 * a resource and the text view is paired with the parent's seek bar field. The constructor must
 * finish super, which fills that field, before invalidateAll schedules the pass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class SeekCameraBinding extends com.elrovio.beautyplus.databinding.FragmentMakeupSuspendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(13226);
        sIncludes = null;
        // Only xsb is mapped by id, at slot 3. Slots 1 and 2 are found through binding tags, which
        // the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.xsb, 3);
        ANRTrace.end(13226);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.elrovio.widget.part.XSeekCameraTextView seekText;

    public SeekCameraBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root at 0, seekText at 1, contractImage at 2 and xsb at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeekCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.camera.widget.CameraContractImageView) bindings[2]
            , (com.elrovio.widget.XSeekBar) bindings[3]
            );
        // Clearing the binding tag on each tagged view hands it back to callers.
        this.contractImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // seekText is kept here rather than in the parent because the bound expressions use it.
        this.seekText = (com.elrovio.widget.part.XSeekCameraTextView) bindings[1];
        this.seekText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(13221);
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
        ANRTrace.end(13221);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(13222);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(13222);
                return true;
            }
        }
        ANRTrace.end(13222);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(13223);
        ANRTrace.end(13223);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(13224);
        ANRTrace.end(13224);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(13225);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets the binding work run outside it,
            // so an invalidateAll arriving meanwhile sets flag 0 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0 is set by each invalidateAll, including the one in the constructor, so this block
        // runs on the first pass and after every invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
        	
                    // The colour is resolved from a resource against contractImage's own context.
                    app.toast.ViewBindingAdapters.setShapeBackground(this.contractImage, 1,
                        androidx.databinding.ViewDataBinding.getColorFromResource(contractImage, ResCOLOR.color_b3333333), 0f, 0,
                        0f, 0f, 0f, 0f, 0f);
                // Reads the parent's suspendSeekBar field, which super filled before this pass
                // could be scheduled.
                ViewUtils2.bindXSeekCameraText(this.seekText, this.suspendSeekBar);
        }
        ANRTrace.end(13225);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
