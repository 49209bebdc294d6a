/*
 * Holds the four views of an icon-and-name layout: the root FrameLayout at slot 0, plus three
 * views matched by id at slots 1 to 3. The binding cycle carries no data. invalidateAll sets one
 * dirty bit and requests a rebind, and executeBindings only clears it, so after one pass
 * hasPendingBindings returns false.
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

public class IconNameBinding extends AbstractIconNameBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(14005);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ifv_icon, 1);
        sViewsWithIds.put(ResID.tv_name, 2);
        sViewsWithIds.put(ResID.iv_vip_tip, 3);
        ANRTrace.a(14005);
    }

    /**
     * -1L sets every bit, so bindings count as pending until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public IconNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 4 covers the root slot plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange can always return false.
        // Each cast must match the layout's view type at that slot.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.elrovio.widget.PressStrokeTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14000);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14000);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14001);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(14001);
                return true;
            }
        }
        ANRTrace.a(14001);
        return false;
    }

    /**
     * Ignores both arguments and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(14002);
        boolean variableSet = true;
        ANRTrace.a(14002);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14003);
        ANRTrace.a(14003);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14004);
        // Clearing the flags under the same lock that invalidateAll uses is the entire pass, since
        // no view has a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(14004);
    }
}
