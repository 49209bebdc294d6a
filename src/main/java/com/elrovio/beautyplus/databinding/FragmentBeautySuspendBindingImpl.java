/*
 * Binds the beauty suspend layout, a FrameLayout holding a contract image, an XSeekBar and an
 * XSeekCameraTextView. Construction maps four slots, hands the image and the seek bar to the
 * superclass, keeps the frame and the text view locally, clears their tags and invalidates. A full
 * pass tints the image's shape background with color_b3333333. It then ties the text view to the
 * seek bar through ViewUtils2.bindXSeekCameraText. dirtyFlags is touched only inside the object
 * lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekCameraTextView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Data binding class for a frame with a contract image view, a seek bar and a text view that
 * follows the bar. It declares no binding variables.
 */
public class FragmentBeautySuspendBindingImpl extends FragmentBeautySuspendBinding {
    /**
     * Null: this layout includes no child binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Root frame at slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout container;
    /**
     * Slot 1, found through its tag. executeBindings passes it to bindXSeekCameraText.
     */
    @NonNull
    private final XSeekCameraTextView seekTextView;

    // Pending rebind flags; all bits set until the first invalidateAll.
    private long dirtyFlags = -1L;

    static {
        ANRTrace.e(7502);
        includedLayouts = null;
        SparseIntArray temp = new SparseIntArray();
        viewIdMap = temp;
        // A second id here would need a slot above 3 and a larger count in the constructor.
        temp.put(ResID.xsb, 3);
        ANRTrace.a(7502);
    }

    public FragmentBeautySuspendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots, indexes 0 to 3. Slot 3 is filled from the id map and
        // the rest come from tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private FragmentBeautySuspendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields. The image view (slot 2) and
        // seek bar (slot 3) go to the superclass, which owns those fields.
        super(bindingComponent, root, 0, (CameraContractImageView) bindings[2], (XSeekBar) bindings[3]);
        // Tags are cleared so that layout binding tags are not left on the views after mapping.
        this.contractImage.setTag(null);
        // The frame only has its tag cleared. No binding writes to it.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        XSeekCameraTextView xSeekCameraTextView = (XSeekCameraTextView) bindings[1];
        this.seekTextView = xSeekCameraTextView;
        xSeekCameraTextView.setTag(null);
        setRootTag(root);
        // The first invalidateAll swaps the all-ones start value for bit 1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j2;
        ANRTrace.e(7501);
        // The flags are read and cleared under the lock so that an invalidation racing with this
        // pass is kept for the next pass.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so these static bindings run only on a full rebind.
        if ((j2 & 1) != 0) {
            // The all-ones start value also has bit 1 set, but the constructor's invalidateAll
            // replaces it with 1 before any pass. The same view serves as both target and color
            // context below.
            CameraContractImageView cameraContractImageView = this.contractImage;
            ViewBindingAdapters.setShapeBackground(cameraContractImageView, 1, getColorFromResource(cameraContractImageView, ResCOLOR.color_b3333333), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            // This runs after the shape background call because it needs the seek bar field set by
            // the superclass constructor.
            ViewUtils2.bindXSeekCameraText(this.seekTextView, this.seekBar);
        }
        ANRTrace.a(7501);
    }

    /**
     * Both returns sit inside the lock, each after its own ANRTrace.a, so the e at the top is
     * matched on either path.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        ANRTrace.e(7498);
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                ANRTrace.a(7498);
                return true;
            }
            ANRTrace.a(7498);
            return false;
        }
    }

    /**
     * Sets the flags to exactly 1, the only bit executeBindings tests, then asks the base class
     * for a pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        ANRTrace.e(7497);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(7497);
    }

    /**
     * Always false: with zero observable fields registered, there is no field change to react to.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(7500);
        ANRTrace.a(7500);
        return false;
    }

    /**
     * Accepts every id and stores nothing, because there are no variables.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(7499);
        ANRTrace.a(7499);
        return true;
    }
}
