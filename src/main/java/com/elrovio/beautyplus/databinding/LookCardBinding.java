/*
 * Binds the look guide dialog layout to DialogLookGuideBinding's views and gives its confirm text
 * a shaped background. The constructor maps the tree into an 8-slot array, passes the slots to the
 * parent in its parameter order and marks everything dirty. executeBindings then reads and clears
 * the dirty flags under the lock and applies the background only when bit 0x1 was set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.widget.IndicatorView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class LookCardBinding extends DialogLookGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final RatioRelativeLayout layoutRoot;

    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(40084);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id maps to slot 1: mapBindings fills it from the tag the layout gives the confirm
        // text, the view with the one binding expression.
        sViewsWithIds.put(ResID.iv_close, 2);
        sViewsWithIds.put(ResID.cv, 3);
        sViewsWithIds.put(ResID.rv, 4);
        sViewsWithIds.put(ResID.indicator, 5);
        sViewsWithIds.put(ResID.tv_look, 6);
        sViewsWithIds.put(ResID.tv_look_content, 7);
        ANRTrace.a(40084);
    }

    public LookCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LookCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[3], (IndicatorView) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1]);
        this.layoutRoot = (RatioRelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Both views carried layout tags used only for mapping; clearing them leaves the root free
        // for the tag that setRootTag stores.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(40079);
            synchronized (this) {
                mDirtyFlags = 0x1L;
            }
        } catch (Throwable th) {
            ANRTrace.a(40079);
            throw th;
        }
        requestRebind();
        ANRTrace.a(40079);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(40080);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(40080);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.e(40081);
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.a(40081);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(40082);
            return false;
        } finally {
            ANRTrace.a(40082);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        try {
            ANRTrace.e(40083);
            synchronized (this) {
                // Copying and zeroing the field under the lock lets an invalidateAll that arrives
                // during the pass set the bit again and schedule a new pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        } catch (Throwable th) {
            ANRTrace.a(40083);
            throw th;
        }
        // Example: after construction the copy is 0x1, so the background is applied; a second pass
        // with no invalidateAll in between copies 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The colour resource is resolved through the confirm view's context each time this
            // branch runs, and is passed together with fixed numeric arguments.
            ViewBindingAdapters.setShapeBackground(this.tvConfirm, 0, getColorFromResource(this.tvConfirm, ResCOLOR.color_fb5986), 0.0F, 0, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        ANRTrace.a(40083);
    }
}
