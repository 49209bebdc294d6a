/*
 * Binds the doodle empty-state layout, a RelativeLayout root holding one emptyView. Construction
 * maps two tagged views, clears their tags, registers the root and calls invalidateAll. Each later
 * pass copies and clears dirtyFlags under the lock. When bit 0x1 was set, the pass gives emptyView
 * a shape background in the color_f2f1f1 resource. With no variables or observed fields, only
 * invalidateAll raises the bit.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import app.toast.ViewBindingAdapters;

/**
 * There are two slots: the root at 0 and emptyView at 1.
 */
public class DoodleEmptyLayoutBindingImpl extends DoodleEmptyLayoutBinding  {

    /**
     * Null: the layout embeds no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(2220);
        // No view is found by id. With a null map, emptyView and the root are found through their
        // tags, which the constructor clears.
        sViewsWithIds = null;
        ANRTrace.a(2220);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public DoodleEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root plus emptyView. It must grow if mapped views are added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Only emptyView goes to the superclass. The root is held in this class's own rootLayout
     * field.
     */
    private DoodleEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(2215);
        // Java runs the dirtyFlags field initializer right after the super call returns, so this
        // call from the constructor replaces the all-ones start value with 0x1.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(2215);
    }

    @Override
    public boolean hasPendingBindings() {
        // Each return path calls ANRTrace.a with the same number as the e above it, so the pair is
        // matched whether or not work is pending.
        ANRTrace.e(2216);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(2216);
                return true;
            }
        }
        ANRTrace.a(2216);
        return false;
    }

    /**
     * Accepts any id and keeps nothing, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(2217);
        boolean variableSet = true;
        ANRTrace.a(2217);
            return variableSet;
    }

    /**
     * Always false: zero observable fields were registered, so nothing can trigger a field-driven
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(2218);
        ANRTrace.a(2218);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(2219);
        // Copy and clear under the lock, then apply outside it, so a concurrent invalidateAll
        // triggers a new pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 and unused when the bit is clear. The shape call below is its only reader.
        int colorFromResource = 0;
        // Bit 0 is set both initially and by invalidateAll, so the background is applied on the
        // first pass and after every invalidation.
        if((dirtyFlags & 0x1L) != 0) {

                colorFromResource = getColorFromResource(emptyView, ResCOLOR.color_f2f1f1);

                ViewBindingAdapters.setShapeBackground(this.emptyView, 0, colorFromResource, 0f, 0, 10f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(2219);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
