/*
 * Binds a text template item from seven slots filled by mapBindings. The superclass takes the five
 * views in slots 2 to 6, while the CardView root (slot 0) and the inner FrameLayout (slot 1) stay
 * in this class. The constructor clears the two tags, attaches the binding and calls
 * invalidateAll, which sets dirtyFlags to 0x1 and asks for a rebind. executeBindings reads and
 * clears the flags under the lock. Only when bit 0x1 is set does it paint frameLayout with a shape
 * background in the Gray_Background color.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds the text template item. The root card and the inner frame are kept so the frame's
 * background can be painted.
 */
public class ItemTextTemplateLayoutBindingImpl extends ItemTextTemplateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ANRTrace.e(22954);
        // Slots 0 and 1 belong to cardView and frameLayout, which are not listed here, so the ids
        // start at 2.
        sViewsWithIds.put(ResID.ivThumb, 2);
        sViewsWithIds.put(ResID.ivNew, 3);
        sViewsWithIds.put(ResID.ivPayMark, 4);
        sViewsWithIds.put(ResID.ivDownload, 5);
        sViewsWithIds.put(ResID.rlv, 6);
        ANRTrace.a(22954);
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ItemTextTemplateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 7, must stay one more than the largest slot, 6, which is rlv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTextTemplateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. ivDownload in slot 5 comes first, and
        // ivThumb in slot 2 is fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.elrovio.widget.CircleImageView) bindings[2]
            , (com.elrovio.widget.RotateLoadingView) bindings[6]
            );
        this.cardView = (CardView) bindings[0];
        // The card was located by its layout tag, so the tag is cleared once the view is held.
        this.cardView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        // The frame is kept in a field because executeBindings paints its background.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Runs after frameLayout is assigned, because the pass it schedules paints that view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(22949);
        synchronized(this) {
                // The field declared at the bottom of the class is already -1 here, because
                // instance initializers run right after super returns. This assignment narrows it
                // to 0x1.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, so the later pass can take it.
        requestRebind();
        ANRTrace.a(22949);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(22950);
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports pending work.
            if (dirtyFlags != 0) {
                ANRTrace.a(22950);
                return true;
            }
        }
        ANRTrace.a(22950);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(22951);
        boolean variableSet = true;
        ANRTrace.a(22951);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(22952);
        ANRTrace.a(22952);
        // Always false: 0 local fields were passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(22953);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a concurrent invalidateAll is
            // not lost between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The background is applied only when bit 0 is set, which happens at construction and on
        // each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is resolved from frameLayout's context on each pass that runs this branch,
            // so it follows that context's resources.
            ViewBindingAdapters.setShapeBackground(this.frameLayout, 0, getColorFromResource(this.frameLayout, ResCOLOR.Gray_Background), 0f, 0, 0f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(22953);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
