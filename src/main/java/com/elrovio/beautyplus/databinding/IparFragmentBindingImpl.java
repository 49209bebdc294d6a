/*
 * Binds a fragment layout with no variables: a LinearLayout root, a RecyclerView, a plain View and
 * a ViewPager. The static block fills a local SparseIntArray and then publishes it to the final
 * field. mapBindings uses that map to fill a four-slot array, which the private constructor
 * unpacks. A single mDirtyFlags field, guarded by the instance lock, records whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class IparFragmentBindingImpl extends IparFragmentBinding {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        // The map is built in a local and assigned once at the end, so sViewsWithIds is written
        // exactly once.
        ANRTrace.e(31825);
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.ipTopBar, 1);
        viewsWithIds.put(ResID.line_bottom_v, 2);
        viewsWithIds.put(ResID.ipContent, 3);
        sViewsWithIds = viewsWithIds;
        ANRTrace.a(31825);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public IparFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must stay one more than the highest index in sViewsWithIds. Slot 0 holds the
        // root, and slots 1 to 3 hold the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IparFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not index order, so the
        // ViewPager at slot 3 comes first.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[3]
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
        );
        // The root is kept in this class, because the parent receives only the three views mapped
        // by id.
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared before setRootTag
        // stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last step of construction, so the binding starts with one pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(31820);
        synchronized(this) {
            // Only bit 0x1 is used. The all-ones field initializer runs after super returns, and
            // this line overwrites it.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
        ANRTrace.a(31820);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(31821);
        synchronized(this) {
            // Any nonzero bit counts as pending, and the trace is closed before the early return.
            if (mDirtyFlags != 0) {
                ANRTrace.a(31821);
                return true;
            }
        }
        ANRTrace.a(31821);
        return false;
    }

    @Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(31822);
        // Reports every id as set while storing nothing, since the layout declares no variables.
        boolean variableSet = true;
        ANRTrace.a(31822);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with 0 local fields nothing is observed.
        ANRTrace.e(31823);
        ANRTrace.a(31823);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(31824);
        synchronized(this) {
            // No view is updated; after this, hasPendingBindings returns false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0;
        }
        ANRTrace.a(31824);
    }
    /**
     * All ones from the initializer until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
