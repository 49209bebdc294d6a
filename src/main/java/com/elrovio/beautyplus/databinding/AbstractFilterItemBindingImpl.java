/*
 * Data-binding implementation for a filter list item. The static table maps seven view ids to
 * binding slots, mapBindings finds those views under the root, and the private constructor hands
 * them to the parent in the parent's parameter order. It accepts one variable, the Filter under id
 * 4, and stores it without marking anything dirty. executeBindings writes nothing to the views, so
 * a rebind only clears mDirtyFlags. Reads and writes of mDirtyFlags are synchronized on the
 * instance, because setters and the scheduled rebind both use it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for a filter item with a FrameLayout root and seven child views; it holds an optional
 * Filter, which is stored but not yet drawn into any view.
 */
public class AbstractFilterItemBindingImpl extends AbstractFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(27239);
        // Ids map to slots 1 to 7; with slot 0 for the root, mapBindings is sized 8, and changing
        // either side breaks the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.contentContainer, 1);
        sViewsWithIds.put(ResID.filter_thumail, 2);
        sViewsWithIds.put(ResID.newName, 3);
        sViewsWithIds.put(ResID.oldName, 4);
        sViewsWithIds.put(ResID.collectIcon, 5);
        sViewsWithIds.put(ResID.collectHotArea, 6);
        sViewsWithIds.put(ResID.deleteIcon, 7);
        ANRTrace.exit(27239);
    }

    @NonNull
    private final FrameLayout mRootLayout;
    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 0x2, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AbstractFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AbstractFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Casts follow the parent's parameter order, not the slot order: slot 6 (collect hot area)
        // comes first and slot 1 (content container) third.
        super(bindingComponent, root, 0
                , (View) bindings[6], (ImageView) bindings[5], (ConstraintLayout) bindings[1], (TextView) bindings[7], (CircleImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        // The root's tag has already been read by mapBindings. It is cleared here, and setRootTag
        // then stores this binding on the view so it can be found from the root later.
        this.mRootLayout.setTag(null);


        setRootTag(root);
        // Marks everything dirty and requests the first bind, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(27233);
            synchronized (this) {
                // Flag 0x2 is the invalidate-all bit here; 0x1 lies free for the filter variable,
                // though setFilter does not set it.
                mDirtyFlags = 0x2L;
            }
            // Called outside the lock. requestRebind schedules executeBindings for later rather
            // than running it here.
            requestRebind();
            ANRTrace.exit(27233);
        } catch (Throwable th) {
            // The catch only rethrows, so ANRTrace.exit runs only when no exception is thrown.
            throw th;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(27234);
            synchronized (this) {
                // Any nonzero value counts as pending, including the initial -1 and the 0x2 set by
                // invalidateAll.
                if (mDirtyFlags != 0) {
                    ANRTrace.exit(27234);
                    return true;
                }
            }
            ANRTrace.exit(27234);
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(27235);
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts; any other id returns false so the caller
        // knows it was not applied.
        if (4 == variableId) {
            // The cast throws ClassCastException when a non-Filter object is passed under id 4;
            // null passes through.
            setFilter((com.renvozo.template.bean.Filter) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.exit(27235);
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.renvozo.template.bean.Filter Filter) {
        ANRTrace.enter(27236);
        // Only the field is updated, with no dirty bit and no rebind request, so the views stay
        // unchanged until the next invalidateAll.
        this.filter = Filter;
        ANRTrace.exit(27236);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(27237);
        // No observable fields are registered, so a field change never leads to a rebind.
        boolean onfieldChange = false;
        ANRTrace.exit(27237);
        return onfieldChange;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.enter(27238);
            synchronized (this) {
                // No view reads mFilter, so a rebind only clears the pending state.
                mDirtyFlags = 0;
            }
            ANRTrace.exit(27238);
        } catch (Throwable th) {
            throw th;
        }
    }
}
