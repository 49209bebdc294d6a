/*
 * Binds one row of the layer manager list. mapBindings fills an eleven-slot array: the root
 * FrameLayout at slot 0, two tagged views at slots 1 and 2, and eight views found by id at slots 3
 * to 10. The private constructor sends nine of them to the superclass and keeps the root and the
 * shadow view in its own fields. The layout declares no variables or observable fields, so the
 * only bound work is styling the shadow view and layerTypeName when bit 0x1 of mDirtyFlags is set.
 * invalidateAll sets that bit and schedules a rebind, and executeBindings reads and clears it
 * under the object lock before applying the styles.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.studio.function.background.BackgroundView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding for a layer manager list row; only the shadow and icon views get bound attributes.
 */
public class ItemLayerManageListBindingImpl extends ItemLayerManageListBinding {

    /**
     * Null, because the row includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding slots. Views with no entry here are found only by their binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray;

    /**
     * Slot 0 is not passed to the superclass, so it is held here, chiefly so its tag can be
     * cleared.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * shadowView has no id in the map, so it lives only here and not in the base class.
     */
    @NonNull
    private final View shadowView;

    /**
     * Starts with every bit set, so the row counts as pending until the constructor narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        com.res.ANRTrace.enter(12022);
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Slots 1 and 2 hold tagged views (layerTypeName, shadowView), so mapped ids start at 3.
        sparseIntArray.put(ResID.layerThumbnail, 3);
        sparseIntArray.put(ResID.fl_content, 4);
        sparseIntArray.put(ResID.iconThumbnail, 5);
        sparseIntArray.put(ResID.textThumbnail, 6);
        sparseIntArray.put(ResID.filterName, 7);
        sparseIntArray.put(ResID.backgroundThumbnail, 8);
        sparseIntArray.put(ResID.proIcon, 9);
        // Slot 10 is the highest index, which is why the constructor passes a count of 11 to
        // mapBindings.
        sparseIntArray.put(ResID.thumbnail_background, 10);
        com.res.ANRTrace.exit(12022);
    }

    /**
     * Delegates to the private constructor with the array from a single tree walk, so views are
     * looked up once per row and not on each bind.
     */
    public ItemLayerManageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, two tagged views, and seven mapped ids in 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                includedLayouts, sparseIntArray));
    }

    private ItemLayerManageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear shuffled. For example,
        // bindings[8], the backgroundThumbnail id, is passed first.
        super(bindingComponent, root, 0
                , (BackgroundView) bindings[8]
                , (StrokeTextView) bindings[7]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[5]
                , (CardView) bindings[3]
                , (ImageView) bindings[9]
                , (IconFrontView) bindings[1]
                , (TextView) bindings[6]
            , (android.view.View) bindings[10]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag, at the end of the constructor, can
        // store this binding on it.
        this.rootLayout.setTag(null);
        // shadowView is in slot 2 and layerTypeName in slot 1; both have their tags cleared after
        // assignment.
        this.shadowView = (View) bindings[2];
        this.shadowView.setTag(null);
        this.layerTypeName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the shadow and icon styles appear without an explicit
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.enter(12017);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.exit(12017);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this row's flags. The early return repeats the closing trace call so the
        // pair stays balanced.
        com.res.ANRTrace.enter(12018);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.exit(12018);
                return true;
            }
        }
        com.res.ANRTrace.exit(12018);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        com.res.ANRTrace.enter(12019);
        com.res.ANRTrace.exit(12019);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.enter(12020);
        com.res.ANRTrace.exit(12020);
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.enter(12021);
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps an invalidate raised mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This branch runs only when bit 0x1 was set, on the first bind or after invalidateAll.
        // With flags 0, both views keep their last backgrounds.
        if ((dirtyFlags & 0x1L) != 0) {

            // Shadow shape with a stroke of width 0.5 in black10 and a radius argument of 8.
            ViewBindingAdapters.setShapeBackground(this.shadowView, 0, 0, 0.5f, getColorFromResource(this.shadowView, ResCOLOR.black10), 8f, 0f, 0f, 0f, 0f);
            // The icon gets a Gray_Stroke fill and a stroke width of 0.
            ViewBindingAdapters.setShapeBackground(this.layerTypeName, 1, getColorFromResource(this.layerTypeName, ResCOLOR.Gray_Stroke), 0.0f, 0, 0f, 0f, 0f, 0f, 0f);
        }
        com.res.ANRTrace.exit(12021);
    }
}
