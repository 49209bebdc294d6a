/*
 * Binds a doodle item layout rooted in a ConstraintLayout and passes four child views to
 * DoodleManagerItemBinding. Two of them, doodleImage and doodle_collect, are found by id, and the
 * other two are found through binding tags and exposed as backgroundView and badgeIcon. Its only
 * binding work is styling: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * then applies shape backgrounds to the two tagged views using colors read from resources. No
 * variables or observable fields are tracked, so the views are restyled only after another
 * invalidateAll. Each override is bracketed by ANRTrace.e and ANRTrace.a calls sharing one number
 * in a try/finally.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

public class ItemDoodleManagerBinding extends DoodleManagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
       ANRTrace.e(16661);
       includes = null;
       viewIds = new SparseIntArray();
       // doodleImage fills slot 3 and doodle_collect fills slot 4. Slots 1 and 2 come from the
       // binding tags of the two views styled in executeBindings, and slot 0 is the root.
       viewIds.put(ResID.doodleImage, 3);
       viewIds.put(ResID.doodle_collect, 4);
       ANRTrace.a(16661);
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1;
    public ItemDoodleManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root, two tagged views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ItemDoodleManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconFrontView) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (IconFrontView) bindings[2]
            );
        // mapBindings found this view and badgeIcon through their binding tags, and those tags are
        // reset to null once the fields hold the views.
        this.backgroundView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
           ANRTrace.e(16656);
           synchronized(this) {
                // Setting bit 0x1 makes the next executeBindings reapply both backgrounds.
                dirtyFlags = 1;
           }
           requestRebind();
        } finally {
           ANRTrace.a(16656);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
           ANRTrace.e(16657);
           synchronized(this) {
                if (dirtyFlags != 0) {
                   return true;
                }
           }
           return false;
        } finally {
           ANRTrace.a(16657);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
           ANRTrace.e(16658);
        
            return true;
        } finally {
           ANRTrace.a(16658);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
           ANRTrace.e(16659);
        
        
            // No observable fields are registered, so field changes never request a rebind.
            return false;
        } finally {
           ANRTrace.a(16659);
        }
    }

    @Override
    protected void executeBindings() {
        try {
           ANRTrace.e(16660);
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and cleared under the lock, so an invalidateAll that
                // arrives during the pass sets a fresh flag for another pass instead of being
                // wiped.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                // Each color is resolved from resources against the view it styles, so
                // color_f2f1f1 goes to backgroundView and white goes to badgeIcon. The other shape
                // arguments are fixed per view.
                ViewBindingAdapters.setShapeBackground(this.backgroundView, 0, DoodleManagerItemBinding.getColorFromResource(this.backgroundView, ResCOLOR.color_f2f1f1), 0f, 0, 6f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.badgeIcon, 0, DoodleManagerItemBinding.getColorFromResource(this.badgeIcon, ResCOLOR.white), 0f, 0, 10.5f, 0f, 0f, 0f, 0f);
            }
        } finally {
           ANRTrace.a(16660);
        }
    }
}
