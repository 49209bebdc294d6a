/*
 * Applies a fixed style to a formula tip layout through its parent binding type. The two views
 * come from the layout's binding tags rather than an ID table. executeBindings takes and clears
 * the dirty flags under a lock, and when the full-rebind bit is set it builds a shaped background
 * from a color resource for formulaText and an elevation from StudioLayoutSizes for tipsContainer.
 * invalidateAll sets that bit and requests a rebind, so calling it is the only way the style is
 * reapplied.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import app.toast.ViewBindingAdapters;

public class TextColorBinding extends BubbleTipsFormulaBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;

    static {
        ANRTrace.e(24096);
        INCLUDES = null;
        // With no ID table, only views carrying binding tags in the layout fill slots, which here
        // are the root and one child.
        VIEW_IDS = null;
        ANRTrace.a(24096);
    }

    public TextColorBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots: slot 0 is the root and slot 1 is the tagged child.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEW_IDS));
    }

    private TextColorBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.formulaText.setTag(null);
        // Both inherited views have their binding tags cleared after mapping, before setRootTag
        // records this binding on the root.
        this.tipsContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected void executeBindings() {
        ANRTrace.e(24095);
        long flags;
        try {
            synchronized(this) {
                // Copying and clearing under the lock means an invalidateAll after this point sets
                // the flag again and schedules another pass.
                flags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
        }
        catch(Throwable e) {
            // Closes the paired trace call before rethrowing so the failure path matches the
            // normal exit.
            ANRTrace.a(24095);
            throw e;
        }

        int pageMargin = 0;
        // the styling is applied only on a full rebind
        long fullRebind = flags & 1L;
        if(fullRebind != 0L) {
            // On the first pass, flags is -1, and -1 & 1 = 1, so the margin is read. After
            // invalidateAll, flags is 1 and the same branch runs.
            pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
        }

        if(fullRebind != 0L) {
            TextView formulaText = this.formulaText;
            ViewBindingAdapters.setShapeBackground(formulaText, 0, ViewDataBinding.getColorFromResource(formulaText, ResCOLOR.color_fa64b0), 0.0F, 0, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            // The page margin value from StudioLayoutSizes is passed as the elevation. The default
            // of 0 is never used, because this call sits under the same condition.
            ViewBindingAdapters.setElevation(this.tipsContainer, pageMargin);
        }

        ANRTrace.a(24095);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(24092);
        try {
            synchronized(this) {
                if(this.dirtyFlags != 0L) {
                    return true;
                }

                return false;
            }
        }
        finally {
            ANRTrace.a(24092);
        }
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(24091);
        try {
            synchronized(this) {
                this.dirtyFlags = 1L;
            }
        }
        catch(Throwable e) {
            ANRTrace.a(24091);
            throw e;
        }

        this.requestRebind();
        ANRTrace.a(24091);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(24094);
        ANRTrace.a(24094);
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(24093);
        ANRTrace.a(24093);
        return true;
    }
}
