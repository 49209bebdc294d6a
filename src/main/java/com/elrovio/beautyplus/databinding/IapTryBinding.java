/*
 * Binds an item whose sizes come from HomeItemStyle at bind time rather than from the layout.
 * mapBindings fills a seven-slot view array. The constructor passes six of those views to the
 * superclass, keeps the root FrameLayout itself, clears tags and requests a first rebind. Each
 * binding pass with the dirty bit set sizes the root, rightIcon, selectedMask and overlay. It also
 * gives selectedMask and overlay shape backgrounds built from color resources.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.home.HomeItemStyle;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class IapTryBinding extends ItemHomeArMaterial2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        ANRTrace.e(14033);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 6 have IDs; slots 0 to 3 are located through layout tags.
        sViewsWithIds.put(ResID.llTryNow, 4);
        sViewsWithIds.put(ResID.tvTryNow, 5);
        sViewsWithIds.put(ResID.ivIap, 6);
        ANRTrace.a(14033);
    }

    public IapTryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one above the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IapTryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.elrovio.widget.AutoFitTextView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[3]
        );
        // Clearing these tags drops the binding markers that mapBindings used to locate the
        // tag-found views.
        this.rightIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedMask.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first binding pass can touch every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14028);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14028);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14029);
        synchronized (this) {
            // Any nonzero flag value counts as pending; only bit 0x1 is ever tested.
            if (mDirtyFlags != 0) {
                ANRTrace.a(14029);
                return true;
            }
        }
        ANRTrace.a(14029);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(14030);
        boolean variableSet = true;
        ANRTrace.a(14030);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14031);
        ANRTrace.a(14031);
        // Nothing is observed, so field changes are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14032);
        float size = 0f;
        int coverHeight = 0;
        int bottom = 0;
        int colorColor_fb59860 = 0;
        int colorColor_190000000 = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so an invalidateAll during binding marks the item
            // dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            if ((dirtyFlags & 0x1L) != 0) {
                // HomeItemStyle is read on each pass, so after its values change, invalidateAll
                // brings in the new width and cover height.
                size = HomeItemStyle.INSTANCE.getPageWidth();
            }
            if ((dirtyFlags & 0x1L) != 0) {
                // For example, if dpToPxInt(20.0F) returns 60 and coverHeight is 300, bottom is
                // 360, making the root and selectedMask 60 px taller than rightIcon and overlay.
                coverHeight = HomeItemStyle.INSTANCE.getCoverHeight();
                // cover height plus 20dp
                bottom = DeviceUtils.dpToPxInt(20.0F) + coverHeight;
            }


            app.toast.ViewBindingAdapters.setLayoutWidth(this.rightIcon, size);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.rightIcon, coverHeight);
            // All three views share width size; the root and selectedMask take the full height
            // bottom, while rightIcon and overlay stop at coverHeight.
            app.toast.ViewBindingAdapters.setLayoutWidth(this.mboundView0, size);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.mboundView0, bottom);
            app.toast.ViewBindingAdapters.setLayoutWidth(this.selectedMask, size);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.selectedMask, bottom);
            // The color is resolved through the view's own context, just before the adapter call
            // that uses it.
            colorColor_fb59860 = androidx.databinding.ViewDataBinding.getColorFromResource(this.selectedMask, ResCOLOR.color_fb5986);

            // selectedMask and overlay get the same adapter call with 6 as the first float
            // argument and zeros after it; only the color differs.
            app.toast.ViewBindingAdapters.setShapeBackground(this.selectedMask, 0, colorColor_fb59860, 0, 0, ((float) (6)), ((float) (0)), ((float) (0)), ((float) (0)), ((float) (0)));
            app.toast.ViewBindingAdapters.setLayoutHeight(this.overlay, coverHeight);
            colorColor_190000000 = androidx.databinding.ViewDataBinding.getColorFromResource(this.overlay, ResCOLOR.color_19000000);

            app.toast.ViewBindingAdapters.setShapeBackground(this.overlay, 0, colorColor_190000000, 0, 0, ((float) (6)), ((float) (0)), ((float) (0)), ((float) (0)), ((float) (0)));
        }
        ANRTrace.a(14032);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
