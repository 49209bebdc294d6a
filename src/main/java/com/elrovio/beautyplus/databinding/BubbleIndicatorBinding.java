/*
 * Binds the bubble tip layout with no data variables: views are looked up once, and on each pass
 * with the dirty bit set the text view gets a filled shape background from a color resource. The
 * constructor maps the views and calls invalidateAll, which sets that bit under the object lock
 * and schedules a rebind. executeBindings later takes the bit and clears it.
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

public class BubbleIndicatorBinding extends LayoutGroupBubbleTipBinding{
    @Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
		ANRTrace.begin(20245);
        sIncludes = null;
        // Only the image view is found by id, landing in slot 2; slots 0 and 1 are left to the tag
        // lookup that mapBindings performs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_bubble_indictor, 2);
		ANRTrace.end(20245);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public BubbleIndicatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BubbleIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // The tags mapBindings used to locate these views are cleared once the views are held in
        // fields.
        this.tipContent.setTag(null);
        this.tipsBubbleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
		ANRTrace.begin(20240);
		synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
		ANRTrace.end(20240);
    }
    @Override
    public boolean hasPendingBindings() {
		ANRTrace.begin(20241);
		synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(20241);
                return true;
            }
        }
        ANRTrace.end(20241);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		ANRTrace.begin(20242);
		boolean variableSet = true;
		ANRTrace.end(20242);
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.begin(20243);
		ANRTrace.end(20243);
        return false;
    }
    @Override
    protected void executeBindings() {
		ANRTrace.begin(20244);
		long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means an invalidateAll arriving during
        // this pass leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.toast.ViewBindingAdapters.setShapeBackground(this.tipContent, 0, androidx.databinding.ViewDataBinding.getColorFromResource(tipContent, ResCOLOR.color_fa64b0) , 0.0f, (0x00000000) , 20, 0.0f, 0.0f, 0.0f, 0.0f);
        }
		ANRTrace.end(20244);
    }
}
