/*
 * Binds an item layout whose root is a FrameLayout holding a BackgroundItemView and an ImageView,
 * and hands those two views to BackgroundColorItemBinding. The layout has no binding expressions,
 * so the rebind cycle only tracks one dirty flag: the constructor and invalidateAll set it and
 * request a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view. Each override is wrapped in a try/finally that pairs ANRTrace.e and ANRTrace.a with
 * one number, so the closing call runs even after an early return.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.function.background.BackgroundItemView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemBackgroundColorBinding extends BackgroundColorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
       ANRTrace.e(9987);
       includes = null;
       // ResID.biv and ResID.iv_pro land in slots 1 and 2 of the array mapBindings returns, and
       // slot 0 holds the root.
       viewIds = new SparseIntArray();
       viewIds.put(ResID.biv, 1);
       viewIds.put(ResID.iv_pro, 2);
       ANRTrace.a(9987);
    }
    
    @NonNull
    private final FrameLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1;
    public ItemBackgroundColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ItemBackgroundColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BackgroundItemView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to root so it can
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass is forced even though no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
           ANRTrace.e(9982);
           synchronized(this) {
                // Bit 0x1 is the only flag because nothing else is tracked, and requestRebind
                // schedules executeBindings.
                dirtyFlags = 1;
           }
           requestRebind();
        } finally {
           ANRTrace.a(9982);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
           ANRTrace.e(9983);
           synchronized(this) {
                if (dirtyFlags != 0) {
                   return true;
                }
           }
           return false;
        } finally {
           ANRTrace.a(9983);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
           ANRTrace.e(9984);
        
            // No variable is declared, and nothing is stored whatever the id.
            return true;
        } finally {
           ANRTrace.a(9984);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
           ANRTrace.e(9985);
        
        
            // No observable fields are registered, so a change never triggers a rebind.
            return false;
        } finally {
           ANRTrace.a(9985);
        }
    }

    @Override
    protected void executeBindings() {
        try {
           ANRTrace.e(9986);
            synchronized(this) {
                // A pass has nothing to bind, so it only clears the flag, and hasPendingBindings
                // stays false until the next invalidateAll.
                this.dirtyFlags = 0;
            }
        } finally {
           ANRTrace.a(9986);
        }
    }
}
