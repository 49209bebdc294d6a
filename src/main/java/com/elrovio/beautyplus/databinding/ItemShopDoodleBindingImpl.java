/*
 * Binds a doodle shop item made of a ConstraintLayout root, backgroundView and four views found by
 * id. The constructors map six slots, pass five of them to the superclass in its parameter order,
 * keep the root, and clear the tags of the root and backgroundView. Bit 0x1 of dirtyFlags is the
 * only state: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it and repaints backgroundView. setVariable accepts any id, and
 * onFieldChange never reacts.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds the shop doodle item. Its only binding paints backgroundView's shape background with a
 * color read from resources.
 */
public class ItemShopDoodleBindingImpl extends ItemShopDoodleBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created when the class loads and filled in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ANRTrace.e(1752);
        // Each id maps to a slot in the bindings array. Slot 0 is the root, and slot 1 holds
        // backgroundView, which has no entry here.
        sViewsWithIds.put(ResID.group_image, 2);
        sViewsWithIds.put(ResID.xdb, 3);
        sViewsWithIds.put(ResID.premiumIcon, 4);
        sViewsWithIds.put(ResID.ivColorRing, 5);
        ANRTrace.a(1752);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemShopDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 6, must stay above the largest slot, 5, or mapBindings has no room for
        // ivColorRing.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemShopDoodleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so slot 5 is passed
        // before slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.elrovio.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.elrovio.store.XDownloadButton) bindings[3]
            );
        // backgroundView is slot 1 and has no id entry, so it is found through its layout tag,
        // which is cleared once it has been mapped.
        this.backgroundView.setTag(null);
        // The root stays on this class, and the superclass gets only the five child views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after the tags are cleared, so the root's tag points at this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(1747);
        synchronized(this) {
                // Assigning 0x1 also replaces the all-ones initial value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(1747);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(1748);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(1748);
                return true;
            }
        }
        ANRTrace.a(1748);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(1749);
        // Every id reports success and the value is dropped, because there are no variables.
        boolean variableSet = true;
        ANRTrace.a(1749);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing triggers a rebind from here.
        ANRTrace.e(1750);
        ANRTrace.a(1750);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(1751);
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a flag set during this pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only flag. invalidateAll sets it, so this runs after construction and after
        // each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // The colour is looked up through backgroundView, so it comes from that view's
            // resources. Following the thumb binding's argument order, color_f2f1f1 is the fill
            // and 10 the radius.
            ViewBindingAdapters.setShapeBackground(this.backgroundView, 0, getColorFromResource(this.backgroundView, ResCOLOR.color_f2f1f1), 0f, 0, 10f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(1751);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
