/*
 * Binds the sticker-shop detail header. The static table maps seven view ids to slots 1 to 7, and
 * mapBindings fills an eight-slot array from the inflated root. The constructor passes slots 1 to
 * 7 to the parent class in the parent's own argument order and keeps the ConstraintLayout root
 * from slot 0. No binding expressions exist, so after construction the dirty flag is set only by
 * invalidateAll and cleared only by executeBindings. ANRTrace enter and exit calls with fixed
 * numbers wrap each of the five binding methods.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemStickerShopDetailHeaderBindingImpl extends ItemStickerShopDetailHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout layoutRoot;
    private long mDirtyFlags;

    static {
        ANRTrace.enter(1859);
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each slot number here must match the index read in the constructor below. Changing one
        // without the other hands the parent the wrong view, and the cast throws
        // ClassCastException when the types differ.
        VIEWS_WITH_IDS.put(ResID.back, 1);
        VIEWS_WITH_IDS.put(ResID.groupTitleFree, 2);
        VIEWS_WITH_IDS.put(ResID.iv_pro, 3);
        VIEWS_WITH_IDS.put(ResID.freeIndicator, 4);
        VIEWS_WITH_IDS.put(ResID.group_image, 5);
        VIEWS_WITH_IDS.put(ResID.display_image, 6);
        VIEWS_WITH_IDS.put(ResID.tv_author, 7);
        ANRTrace.exit(1859);
    }

    public ItemStickerShopDetailHeaderBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array size of 8 is one more than the highest slot in VIEWS_WITH_IDS, which leaves
        // index 0 for the root.
        this(component, root, mapBindings(component, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }


    private ItemStickerShopDetailHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments are not in slot order: slot 1 (back) comes first, then slot 6
        // (display_image), then slot 4 (freeIndicator). The parent's parameter order decides which
        // field receives which view.
        super(component, root, 0
                , (View) bindings[1]
                , (CircleImageView) bindings[6]
                , (TextView) bindings[4]
                , (CircleImageView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
        );
        // Starts as -1 so every bit is dirty. invalidateAll then sets the flag to 1 and requests a
        // rebind.
        this.mDirtyFlags = -1L;
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    protected void executeBindings() {
        try {
            ANRTrace.enter(1858);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }

        } finally {
            ANRTrace.exit(1858);
        }
    }

    /**
     * The return inside the synchronized block still runs the finally block, so ANRTrace.exit is
     * reached on both paths.
     */
    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(1855);
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

        } finally {
            ANRTrace.exit(1855);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(1854);
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        } finally {
            ANRTrace.exit(1854);
        }
    }

    /**
     * The constructor passes a local field count of 0, so no observable fields are tracked and no
     * change is reported as handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(1857);


        boolean handled;
        handled = false;

        ANRTrace.exit(1857);

        return handled;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(1856);
        boolean variableSet = true;

        ANRTrace.exit(1856);
        return variableSet;
    }
}
