/*
 * Binds a RatioRelativeLayout root with an icon image and a name text, and the icon is the only
 * view with a binding expression. mapBindings fills three slots: the root at 0, the name at 2
 * through the id map, and the icon at 1 through the binding tag on it rather than an id. The
 * constructor passes slots 1 and 2 upward and keeps slot 0. invalidateAll then sets bit 0x1, so
 * the next executeBindings applies the icon's shape background.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class RatioTextBinding extends ItemStudioRecipeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(19303);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name is looked up by id. The icon at slot 1 is found through its binding tag,
        // which is why its tag is cleared in the constructor.
        sViewsWithIds.put(ResID.tv_name, 2);
        ANRTrace.end(19303);
    }
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout ratioLayout;

    private long mDirtyFlags = -1L;
    public RatioTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatioTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elrovio.widget.AutoFitTextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.ratioLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.ratioLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(19298);
        synchronized(this) {
                mDirtyFlags = 0x1L;
            
        }
        requestRebind();
        ANRTrace.end(19298);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(19299);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(19299);
                return true;
            }
        }
        ANRTrace.end(19299);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(19300);
        boolean variableSet = true;
        ANRTrace.end(19300);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(19301);
        ANRTrace.end(19301);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(19302);
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, then acted on outside it. A concurrent
            // invalidateAll is therefore kept for the next pass instead of being lost, and each
            // later invalidateAll reapplies the background.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // shape background of the icon, set once on the first binding
            app.toast.ViewBindingAdapters.setShapeBackground(this.iconImage, 0, 0xfffb5986, 0.0f, 0, 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.end(19302);
    }
}
