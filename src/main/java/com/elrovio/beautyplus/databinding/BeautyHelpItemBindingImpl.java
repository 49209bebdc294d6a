/*
 * Binds a layout whose root LinearLayout holds an icon plus two text views, and it takes no
 * variables. The public constructor maps the inflated views into a four-slot array. The private
 * constructor hands the three children to the parent, clears their tags and calls invalidateAll.
 * invalidateAll sets the single dirty bit and schedules a rebind; executeBindings then takes and
 * clears the flags under the lock and, when the bit was set, paints the icon background.
 * hasPendingBindings reads the same flags, and every method is wrapped in ANRTrace enter and exit
 * calls that share one id.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds the help item layout; it has no variables, so its only binding work is a one-time icon
 * background.
 */
public class BeautyHelpItemBindingImpl extends BeautyHelpItemBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        ANRTrace.enter(20504);
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions go in slots 2 and 3; slot 1 is the tagged icon
        // and slot 0 the root, so mapBindings needs an array of 4.
        viewsWithIds.put(ResID.beauty_help_title_tv, 2);
        viewsWithIds.put(ResID.beauty_help_text_tv, 3);
        ANRTrace.exit(20504);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills an array of 4, using layout tags and the
     * id map; the private constructor reads its slots.
     */
    public BeautyHelpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    /**
     * The argument order must match the parent constructor: icon, text, title, which is slots 1,
     * 3, 2, not slot order.
     */
    private BeautyHelpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once the views are mapped, so a later rebind cannot find
        // them again by tag.
        this.iconView.setTag(null);
        // Slot 0 is the root LinearLayout, kept here because the parent constructor takes only the
        // three child views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled pass finds iconView already assigned and the dirty
        // bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(20499);
        synchronized(this) {
                // Bit 0x1 is the only flag; it is set here, and executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules a pass, which later runs executeBindings.
        requestRebind();
        ANRTrace.exit(20499);
    }

    @Override
    public boolean hasPendingBindings() {
        // The finally block makes ANRTrace.exit run on the return path as well.
        try {
            ANRTrace.enter(20500);
            synchronized(this) {
                // A new binding starts with all bits set (-1), so it reports pending work until
                // the first executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(20500);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.enter(20501);
            // Always reports the variable as accepted, even though no variable exists and nothing
            // is stored.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.exit(20501);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.enter(20502);
            return false;
        } finally {
            ANRTrace.exit(20502);
        }
    }

    protected void executeBindings() {
        ANRTrace.enter(20503);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock so an invalidate arriving during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is tested; it is set both by the starting value -1 and by invalidateAll, so
        // the first pass always paints the background.
        if ((dirtyFlags & 0x1L) != 0) {
            // Gives the icon a filled background with a corner radius of 10 and no stroke.
            app.toast.ViewBindingAdapters.setShapeBackground(this.iconView, 0, getColorFromResource(iconView, ResCOLOR.color_f2f2f7), 0f, 0, 10f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.exit(20503);
    }

}
