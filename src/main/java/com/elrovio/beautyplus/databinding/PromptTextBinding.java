/*
 * Binds the prompt text layout: three views are resolved into the superclass fields, and one dirty
 * bit, set by invalidateAll and consumed by executeBindings, applies fixed shape backgrounds to
 * the container and the tip text. With no binding variables and no observed fields, invalidateAll
 * is the only thing here that schedules visual work.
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
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class PromptTextBinding extends FormulaVersionTipsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(24402);
        sViewsWithIds = new SparseIntArray();
        // Only the prompt text view is found by id, at slot 2; slot 0 is the root container and
        // slot 1 is the tip text.
        sViewsWithIds.put(ResID.prompt_text, 2);
        ANRTrace.end(24402);
    }

    private long mDirtyFlags = -1L;

    public PromptTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PromptTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The two views that executeBindings styles have their tags reset to null after mapping.
        this.layoutRoot.setTag(null);
        this.textTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(24397);
        synchronized (this) {
            // Bit 1 is the single flag that executeBindings checks, so this invalidation always
            // reaches the background step.
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.end(24397);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(24398);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(24398);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.begin(24399);
            // Returns true for any id even though no variable is stored, so a caller never sees a
            // rejection from this binding.
            return true;
        } finally {
            ANRTrace.end(24399);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.begin(24400);
            return false;
        } finally {
            ANRTrace.end(24400);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(24401);
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so an invalidation arriving
            // after this point is kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each color is resolved from resources through the view it is applied to, and both
            // backgrounds are reapplied on every pass where bit 1 was set.
            ViewBindingAdapters.setShapeBackground(this.layoutRoot, 0, ViewDataBinding.getColorFromResource(layoutRoot, ResCOLOR.black80), 0.0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.textTips, 0, ViewDataBinding.getColorFromResource(textTips, ResCOLOR.white), 0.0f, 0, 26.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.end(24401);
    }
}
