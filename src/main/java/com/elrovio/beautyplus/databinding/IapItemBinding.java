/*
 * Binds a fixed in-app purchase tile layout. Its sizes and shape backgrounds come from
 * HomeItemStyle and color resources, not from variables. The constructor maps the view tree into
 * six slots, hands the slots to the parent and calls invalidateAll. invalidateAll marks bit 0x1
 * dirty and requests a rebind. executeBindings later takes and clears that bit under the lock and
 * applies the sizes and backgrounds.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.home.HomeItemStyle;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

public class IapItemBinding extends AbstractIapItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(23120);
        // Only the three views with ids are listed here. Slot 0 is the root (rlRoot), and slots 1
        // and 2, vBackground and ivIcon, are located by mapBindings through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.tvType, 3);
        sViewsWithIds.put(ResID.tvName, 4);
        sViewsWithIds.put(ResID.ivIap, 5);
        ANRTrace.exit(23120);
    }
    /**
     * Starts with every bit set, so a binding counts as pending even before invalidateAll narrows
     * the value to 0x1. Only executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public IapItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two tagged views at 1 and 2, and the three id-mapped views
        // at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IapItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (ImageView) bindings[5], (View) bindings[1], (ImageView) bindings[2], (RatioRelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.vBackground.setTag(null);
        this.ivIcon.setTag(null);
        this.rlRoot.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(23115);
            synchronized (this) {
                // Sets only bit 0x1, the sole bit executeBindings tests. Any pending rebind
                // therefore reapplies every size and background.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.exit(23115);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(23116);
            synchronized (this) {
                // Any nonzero value counts as pending, including the initial -1.
                if (mDirtyFlags != 0) {
                    // The trace is exited on this early return too, so enter and exit stay paired
                    // on both paths.
                    ANRTrace.exit(23116);
                    return true;
                }
            }
            ANRTrace.exit(23116);
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(23117);
        // Accepts any variable id and stores nothing, since executeBindings reads no variables.
        boolean variableSet = true;
        ANRTrace.exit(23117);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(23118);
        // No observable fields are watched, so a field change never marks this binding dirty.
        boolean onfieldChange = false;
        ANRTrace.exit(23118);
        return onfieldChange;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.enter(23119);
            long dirtyFlags = 0;
            synchronized (this) {
                // Reading and clearing the flags in one locked block means a racing invalidateAll
                // either lands before the snapshot or leaves its bit set for the next rebind.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            int ratioSetImageSize = 0;
            float ratioSetRatio = 0;
            int ratioSetImageSizeAndroidDimenViewWidthAndDeviceRadio = 0;

            if ((dirtyFlags & 0x1L) != 0) {



                // ratioSetImageSize holds the page width narrowed to int and sizes ivIcon.
                // ratioSetRatio holds the tile height for rlRoot, and the long-named value holds
                // the tile width for rlRoot.
                ratioSetImageSize = (int) HomeItemStyle.INSTANCE.getPageWidth();
                ratioSetRatio = HomeItemStyle.INSTANCE.getTileHeight();
                ratioSetImageSizeAndroidDimenViewWidthAndDeviceRadio = HomeItemStyle.INSTANCE.getTileWidth();
            }
            // batch finished
            if ((dirtyFlags & 0x1L) != 0) {

                // Each color is resolved from resources through the view it is applied to before
                // setShapeBackground receives it.
                ViewBindingAdapters.setShapeBackground(this.vBackground, 1, ViewDataBinding.getColorFromResource(vBackground, ResCOLOR.color_f0f0f0), 1f, ViewDataBinding.getColorFromResource(vBackground, ResCOLOR.color_b9b9b9), 0f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setLayoutWidth(this.ivIcon, ratioSetImageSize);
                // rlRoot gets both its height and its width from HomeItemStyle, while ivIcon only
                // gets a width.
                ViewBindingAdapters.setLayoutHeight(this.rlRoot, ratioSetRatio);
                ViewBindingAdapters.setLayoutWidth(this.rlRoot, ratioSetImageSizeAndroidDimenViewWidthAndDeviceRadio);
                ViewBindingAdapters.setShapeBackground(this.rlRoot, 0, ViewDataBinding.getColorFromResource(rlRoot, ResCOLOR.white), 0.5f, ViewDataBinding.getColorFromResource(rlRoot, ResCOLOR.color_19000000), 6f, 0f, 0f, 0f, 0f);
            }
            ANRTrace.exit(23119);
        } catch (Throwable th) {
            throw th;
        }
    }
}
