/*
 * Binds a group list row with no data variables: it looks up the row's content container, delete
 * icons, image, name, sort handle, root frame and divider once. On a pass with the dirty bit set,
 * it gives the divider a filled shape background from a color resource. The constructor maps eight
 * view slots and calls invalidateAll, which sets the dirty bit under the object lock and requests
 * a rebind; executeBindings then takes and clears the flags. Only bit 0x1 is ever set, so after
 * the first pass nothing but another invalidateAll repaints the divider.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class GroupItemBinding extends ItemStickerManagerBinding {
    @Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
		ANRTrace.begin(28435);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id into slots 2 through 7; slots 0 and 1 are left to the tag
        // lookup in mapBindings, matching the array size of 8 passed below.
        sViewsWithIds.put(ResID.contentContainer, 2);
        sViewsWithIds.put(ResID.deleIconLeft, 3);
        sViewsWithIds.put(ResID.groupImage, 4);
        sViewsWithIds.put(ResID.groupName, 5);
        sViewsWithIds.put(ResID.group_sort, 6);
        sViewsWithIds.put(ResID.deleteIconRight, 7);
		ANRTrace.end(28435);
    }
    @NonNull
    private final android.widget.FrameLayout rootContainer;
    @NonNull
    private final android.view.View divider;
    private long mDirtyFlags = -1L;
    public GroupItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (com.elrovio.widget.IconFrontView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
        );
        // The parent constructor receives only slots 2 to 7, so the views in slots 0 and 1 are
        // held in this class's own fields and their lookup tags cleared.
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
		ANRTrace.begin(28430);
		synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
		ANRTrace.end(28430);
    }
    @Override
    public boolean hasPendingBindings() {
		ANRTrace.begin(28431);
		synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(28431);
                return true;
            }
        }
        ANRTrace.end(28431);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		ANRTrace.begin(28432);
		boolean variableSet = true;
		ANRTrace.end(28432);
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.begin(28433);
		ANRTrace.end(28433);
        return false;
    }
    @Override
    protected void executeBindings() {
		ANRTrace.begin(28434);
		long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.toast.ViewBindingAdapters.setShapeBackground(this.divider, 0, androidx.databinding.ViewDataBinding.getColorFromResource(divider, ResCOLOR.color_f2f1f1) , 0.0f, (0x00000000) , 5.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
		ANRTrace.end(28434);
    }
}
