/*
 * Concrete data binding for a list item with a name text and a divider line, filling the fields
 * declared by NearbyItemBinding. mapBindings gathers three views, two of them by ID through
 * VIEWS_WITH_IDS. The binding has no variables, observed fields or binding expressions, so
 * executeBindings only clears the dirty flag that invalidateAll sets. Each method body sits
 * between an ANRTrace.enter and exit pair that share one id.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class NameDividerItemBinding extends NearbyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        ANRTrace.enter(12609);
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResID.tv_name, 1);
        VIEWS_WITH_IDS.put(ResID.divide_line, 2);
        ANRTrace.exit(12609);
    }

    // data binding record flags
    private long dirtyFlags = -1;

    /**
     * The array size of 3 covers indices 0 to 2, the highest of which is divide_line's slot.
     */
    public NameDividerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private NameDividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] boundElements) {
        // Index 0 has no entry in VIEWS_WITH_IDS, so mapBindings finds it by its binding tag;
        // indices 1 and 2 come from tv_name and divide_line.
        super(bindingComponent, root, 0
                , (android.view.View) boundElements[2]
                , (android.widget.LinearLayout) boundElements[0]
                , (android.widget.TextView) boundElements[1]
        );
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Starts with one pass pending; after that pass hasPendingBindings reports false until
        // invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(12604);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(12604);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(12605);
        synchronized (this) {
            if (dirtyFlags != 0) {
                ANRTrace.exit(12605);
                return true;
            }
        }
        ANRTrace.exit(12605);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(12606);
        ANRTrace.exit(12606);
        // Accepts any variable id but stores nothing, so setting a variable never triggers a
        // rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(12607);
        ANRTrace.exit(12607);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(12608);
        synchronized (this) {
            // The flags are cleared without being read, since no view here depends on them.
            this.dirtyFlags = 0;
        }
        ANRTrace.exit(12608);
    }
}
