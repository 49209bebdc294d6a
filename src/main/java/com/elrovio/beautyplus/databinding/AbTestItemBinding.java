/*
 * Binds an ABTestItem to a row layout. The constructor maps the inflated views by index,
 * setAbTestGroup stores the item and marks it dirty, and executeBindings copies the item's name,
 * summary and enabled state into the views. One mDirtyFlags mask, read and written only while
 * synchronized on this object, records pending work: setters and invalidateAll set bits and
 * request a rebind, and executeBindings snapshots the mask and clears it. Every method pairs
 * ANRTrace begin and end with one id, ending it before each return or rethrow.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrovio.beautyplus.setting.abtest.ABTestItem;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class AbTestItemBinding extends ItemAbtestGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(2297);
        sIncludes = null;

        // ResID.line has an id but no binding expression, so it goes to slot 4 of the bindings
        // array, which the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.line, 4);
        ANRTrace.end(2297);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; starting at -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public AbTestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 for the root RelativeLayout, 1 for title, 2 for description, 3 for
        // titleView and 4 for the line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AbTestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(2293);
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setAbTestGroup((ABTestItem) variable);
            ANRTrace.end(2293);
            return true;
        } else {
            variableSet = false;
        }
        ANRTrace.end(2293);
        return variableSet;
    }

    /**
     * @return true if any dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(2292);
        synchronized (this) {
            try {
                if (mDirtyFlags != 0) {
                    ANRTrace.end(2292);
                    return true;
                }
            } catch (Throwable throwable) {
                ANRTrace.end(2292);
                throw throwable;
            }
        }
        boolean hasPendingBinding = false;
        ANRTrace.end(2292);
        return hasPendingBinding;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.begin(2291);
        synchronized (this) {
            try {
                // Assigning 0x2 drops a pending 0x1 without losing anything, since executeBindings
                // rebinds the item when either bit is set.
                mDirtyFlags = 2L;
            } catch (Throwable e) {
                ANRTrace.end(2291);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(2291);
    }

    @Override
    public void setAbTestGroup(@Nullable ABTestItem abTestGroup) {
        ANRTrace.begin(2294);
        super.mAbTestGroup = abTestGroup;
        synchronized (this) {
            try {
                mDirtyFlags |= 1L;
            } catch (Throwable e) {
                ANRTrace.end(2294);
                throw e;
            }
        }
        // Property 3 matches the id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
        ANRTrace.end(2294);
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        ANRTrace.begin(2295);
        ANRTrace.end(2295);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(2296);
        long dirtyFlags = 0;
        synchronized (this) {
            try {
                // Reading and clearing the mask under one lock means a setter running afterwards
                // sets fresh bits and gets its own rebind.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            } catch (Throwable e) {
                ANRTrace.end(2296);
                throw e;
            }
        }
        int abTestGroupEnabled = 0;
        com.elrovio.beautyplus.setting.abtest.ABTestItem abTestGroup = super.mAbTestGroup;
        java.lang.String abTestGroupNameString = null;
        int titleViewVisibilityabTestGrou = 0;
        java.lang.String abTestGroupSummary = null;
        boolean abTestGroupEnabledBoolean = false;
        java.lang.String abTestGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, name and summary stay null and enabled stays false, so both texts
            // become null and both views become GONE.
            if (abTestGroup != null) {
                // read abTestGroup.summary
                abTestGroupSummary = abTestGroup.getSummary();
                // read abTestGroup.name
                abTestGroupName = abTestGroup.getName();
                // read abTestGroup.enabled
                abTestGroupEnabledBoolean = abTestGroup.isEnabled();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (abTestGroupEnabledBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read abTestGroup.enabled ? View.VISIBLE : View.GONE
            abTestGroupEnabled = abTestGroupEnabledBoolean ? View.VISIBLE : View.GONE;

            abTestGroupNameString = abTestGroupName;
            // read abTestGroup.enabled ? View.VISIBLE : View.GONE
            titleViewVisibilityabTestGrou = abTestGroupEnabledBoolean ? View.VISIBLE : View.GONE;
        }
        // Only a full invalidation, such as the one from the constructor, marks titleView
        // selected; a plain setAbTestGroup (mask 0x1) skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setSelected(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setVisibility(titleViewVisibilityabTestGrou);
            // titleView shows the item's name, while the title view shows its summary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, abTestGroupNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, abTestGroupSummary);
            this.description.setVisibility(abTestGroupEnabled);
        }
        ANRTrace.end(2296);
    }
}
