/*
 * Binds a makeup item layout that has no bound expressions. mapBindings fills five slots: the root
 * FrameLayout by binding tag, and the inner RelativeLayout, select mask, stroke view and name text
 * by id. The private constructor gives slots 1 to 4 to the superclass and keeps slot 0 as
 * rootLayout. Because nothing is bound, dirtyFlags only marks whether a pass is pending:
 * invalidateAll sets it and schedules a rebind, executeBindings resets it, and hasPendingBindings
 * reads it under the same lock. Each method closes its ANRTrace call in a finally block.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.StrokeView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding with no expressions; the rootLayout field exists only so its tag can be cleared.
 */
public class ItemNewMakeupNoneBindingImpl extends ItemNewMakeupNoneBinding  {

    /**
     * Null, because no included layouts exist.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-to-slot map. mapBindings places each matching view at the slot given here.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
       ANRTrace.e(34082);
       includes = null;
       viewIds = new SparseIntArray();
       // Every view except the root is mapped by id to slots 1 to 4, and the root takes slot 0.
       viewIds.put(ResID.rl_root, 1);
       viewIds.put(ResID.fl_select_mask, 2);
       viewIds.put(ResID.sv, 3);
       viewIds.put(ResID.tv_name, 4);
       ANRTrace.a(34082);
    }
    
    @NonNull
    private final FrameLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1;
    /**
     * Public entry point. One tree walk yields the array that the private constructor unpacks.
     */
    public ItemNewMakeupNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ItemNewMakeupNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass parameters, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, 0
            , (RoundIconfontTextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (StrokeView) bindings[3]
            , (TextView) bindings[4]
            );
        // Slot 0 is not passed to the superclass, so it is held here.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on it next.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass as pending and schedules it. That pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
           ANRTrace.e(34077);
           synchronized(this) {
                // The flag is set to 1 so that a rebind is scheduled even though no bindings run.
                dirtyFlags = 1;
           }
           requestRebind();
        } finally {
           ANRTrace.a(34077);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
           ANRTrace.e(34078);
           synchronized(this) {
                if (dirtyFlags != 0) {
                   return true;
                }
           }
           return false;
        } finally {
           ANRTrace.a(34078);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
           ANRTrace.e(34079);
        
            return true;
        } finally {
           ANRTrace.a(34079);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
           ANRTrace.e(34080);
        
        
            return false;
        } finally {
           ANRTrace.a(34080);
        }
    }

    /**
     * Runs for a pending pass, but this layout has no views to update, so only the flag changes.
     */
    @Override
    protected void executeBindings() {
        try {
           ANRTrace.e(34081);
            // With nothing to bind, only clearing the flags is needed to end the pending state.
            synchronized(this) {
                this.dirtyFlags = 0;
            }
        } finally {
           ANRTrace.a(34081);
        }
    }
}
