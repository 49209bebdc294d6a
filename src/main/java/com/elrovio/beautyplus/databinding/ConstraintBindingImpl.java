/*
 * Binds a search-prompt layout whose only work is giving four views shape backgrounds. The private
 * constructor receives the root and five child views from mapBindings, lets the superclass keep
 * the children, clears their tags and ends with invalidateAll. That call sets mDirtyFlags to 1 and
 * requests a rebind. executeBindings later snapshots and clears the flags under the lock and, if
 * bit 0x1 was set, calls ViewBindingAdapters.setShapeBackground on each styled view. No variables
 * or observed fields exist, so only invalidateAll sets the flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ConstraintBindingImpl extends FilterShopSearchPromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 根布局
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(12080);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider line is found by id; slots 1 to 4 have no entry here and are filled by
        // mapBindings from the views' binding tags in the layout.
        sViewsWithIds.put(ResID.line, 5);
        ANRTrace.a(12080);
    }

    public ConstraintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConstraintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[1]
                , (IconFrontView) bindings[4]
                , (View) bindings[3]
        );
        // These fields are assigned by the superclass call above, so the tag clearing has to come
        // after it.
        this.bgView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promptText.setTag(null);
        this.searchIcon.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(12076);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(12076);
                return true;
            }
        }
        ANRTrace.a(12076);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(12075);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(12075);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(12077);
        ANRTrace.a(12077);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(12078);
        boolean handled = false;
        ANRTrace.a(12078);
        return handled;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(12079);
        // Copying and clearing in one synchronized block means an invalidateAll that arrives while
        // the adapters run sets the flag again and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the snapshot is 1, so 1 & 0x1 is nonzero and the backgrounds are
        // applied; a later run with no invalidateAll in between sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.bgView, (int) 1, (int) getColorFromResource(bgView, ResCOLOR.white), (float) 0, (int) 0, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0);
            // Unlike the other three calls, promptText gets 0 as the second argument and 10 as the
            // sixth.
            ViewBindingAdapters.setShapeBackground(this.promptText, (int) 0, (int) getColorFromResource(promptText, ResCOLOR.white), (float) 0, (int) 0, (float) 10, (float) 0, (float) 0, (float) 0, (float) 0);
            ViewBindingAdapters.setShapeBackground(this.searchIcon, (int) 1, (int) getColorFromResource(searchIcon, ResCOLOR.white), (float) 0, (int) 0, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0);
            ViewBindingAdapters.setShapeBackground(this.dividerView, (int) 1, (int) getColorFromResource(dividerView, ResCOLOR.white), (float) 0, (int) 0, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0);
        }
        ANRTrace.a(12079);
    }

}
