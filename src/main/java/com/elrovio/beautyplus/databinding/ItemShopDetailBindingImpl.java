/*
 * Binds a filter row in which the FilterGroup set as filterItem decides the background colour of
 * the thumb frame, while filter is only stored. setVariable sends ids 6 and 4 to the two setters.
 * setFilterItem ORs bit 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets bit
 * 0x4. executeBindings takes and clears the flags under the lock and, when either bit is set,
 * applies parseGroupColor from the current filterItem. The root layout and the thumb frame sit in
 * slots 0 and 1 and are kept as fields here, and the other views go to the superclass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds one filter thumbnail row and sets the thumb background from the filter group's colour each
 * time filterItem changes.
 */
public class ItemShopDetailBindingImpl extends  ItemShopDetailBinding{
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
		ANRTrace.begin(21312);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array that mapBindings fills; the constructor's
        // casts read those same slots, so changing an index here means changing the cast that uses
        // it.
        sViewsWithIds.put(ResID.filterNameIndicator, 2);
        sViewsWithIds.put(ResID.filter_thumail, 3);
        sViewsWithIds.put(ResID.premiumGroupIcon, 4);
        sViewsWithIds.put(ResID.filterNewName, 5);
        sViewsWithIds.put(ResID.filterOldName, 6);
        sViewsWithIds.put(ResID.btn_hot_area, 7);
		ANRTrace.end(21312);
    }
    /**
     * Slot 0, the root. This class only clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout thumbLayout;
    /**
     * Slot 1, the only view whose look executeBindings changes.
     */
    @NonNull
    private final android.widget.FrameLayout thumb;
    /**
     * All bits are set at first, so the row counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ItemShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array size and must exceed the highest slot used, which is 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 7, the download button, comes
        // first.
        super(bindingComponent, root, 0
                , (com.elrovio.store.XDownloadButton) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (com.elrovio.widget.AutoFitTextView) bindings[5]
                , (com.elrovio.widget.AutoFitTextView) bindings[6]
                , (com.elrovio.widget.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        // Slots 0 and 1 hold views without an id in sViewsWithIds, so they are kept locally and
        // their tags are cleared.
        this.thumbLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.thumbLayout.setTag(null);
        this.thumb = (android.widget.FrameLayout) bindings[1];
        this.thumb.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first bind paints thumb even when filterItem was never set, using
        // colour 0.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
		ANRTrace.begin(21305);
		synchronized(this) {
                // Flag 0x4 marks "rebind everything"; executeBindings tests mask 0x5, so a full
                // invalidate still reaches the colour update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
		ANRTrace.end(21305);
    }
    @Override
    public boolean hasPendingBindings() {
		ANRTrace.begin(21306);
		synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(21306);
                return true;
            }
        }
        ANRTrace.end(21306);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		ANRTrace.begin(21307);
		// Stays true only for ids 6 and 4. Any other id returns false, which tells the caller the
		// variable is unknown.
		boolean variableSet = true;
        // binding variable ids: 6 = filterItem, 4 = filter
        if (6 == variableId) {
            // The cast throws ClassCastException if a value that is not a FilterGroup is passed
            // under id 6.
            setFilterItem((com.renvozo.template.bean.FilterGroup) variable);
        }
        else if (4 == variableId) {
            setFilter((com.renvozo.template.bean.Filter) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.end(21307);
        return variableSet;
    }
    @Override
    public void setFilterItem(@Nullable com.renvozo.template.bean.FilterGroup FilterItem) {
		ANRTrace.begin(21308);
		// The field is written before the flag is set under the lock. executeBindings takes that
		// lock before it reads super.filterItem, so it sees the new group.
		this.filterItem = FilterItem;
        synchronized(this) {
                // Flag 0x1 marks filterItem as dirty; it is cleared only in executeBindings.
                mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 6, filterItem, has changed.
        notifyPropertyChanged(6);
        // Schedules the pass that reads the new colour.
        super.requestRebind();
		ANRTrace.end(21308);
    }
    @Override
    public void setFilter(@Nullable com.renvozo.template.bean.Filter Filter) {
		ANRTrace.begin(21309);
		// Setting filter sets no dirty flag and asks for no rebind, so nothing on screen changes
		// until another change triggers one.
		this.filter = Filter;
		ANRTrace.end(21309);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.begin(21310);
		ANRTrace.end(21310);
        return false;
    }
    @Override
    protected void executeBindings() {
		ANRTrace.begin(21311);
		long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together under the lock means a setFilterItem during the pass
            // sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when filterItem is null, so the thumb gets the colour value 0 instead of
        // throwing.
        int filterItemParseGroupColorThumb0 = 0;
        // Read once into a local, so both checks below use the same group.
        com.renvozo.template.bean.FilterGroup filterItem = super.filterItem;
        // After an invalidateAll, 0x4 & 0x5 = 0x4, which is non-zero. After setFilterItem alone,
        // 0x1 & 0x5 = 0x1. Either way the colour is read and applied.
        if ((dirtyFlags & 0x5L) != 0) {
            if(filterItem != null) {
                // read filterItem.parseGroupColor()
                filterItemParseGroupColorThumb0 = filterItem.parseGroupColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The thumb uses the group colour as its fill, no stroke, and a radius of 2.
            app.toast.ViewBindingAdapters.setShapeBackground(this.thumb, 0, filterItemParseGroupColorThumb0 , 0.0f, (0x00000000) , 2.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
		ANRTrace.end(21311);
    }
}
