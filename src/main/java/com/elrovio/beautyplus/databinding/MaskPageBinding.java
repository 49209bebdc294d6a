/*
 * Provides a concrete binding for a screen with a title bar, mask container, recycler list, pager,
 * view stub and detail container, built on ActivityFilterShopBinding. The public constructor maps
 * the root tree into seven slots: slot zero is the root frame and slots one to six come from the
 * id table. The private constructor then casts those slots into the parent's view arguments. Dirty
 * flags are guarded by synchronized(this). invalidateAll marks the binding dirty, and
 * executeBindings clears the flags and forwards pending work to the stub's binding once the stub
 * has been inflated. Each method body is bracketed by paired ANRTrace begin and end calls that use
 * the same number.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class MaskPageBinding extends com.elrovio.beautyplus.databinding.ActivityFilterShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots one through six. Slot zero is left for the root, which is why
     * mapBindings is asked for seven entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(9353);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.xtb, 1);
        sViewsWithIds.put(ResID.mask, 2);
        sViewsWithIds.put(ResID.rv_group, 3);
        sViewsWithIds.put(ResID.vp, 4);
        sViewsWithIds.put(ResID.searchPromptLayout, 5);
        sViewsWithIds.put(ResID.detailContainer, 6);
        ANRTrace.end(9353);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the root tree and fills a seven-element array using sViewsWithIds. The
     * private constructor then reads the views out of that array.
     */
    public MaskPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MaskPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 6 is passed first as the detail frame and slot 1 last as the title bar. The
        // ViewStub in slot 5 is wrapped in a ViewStubProxy so it can be inflated later.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.elrovio.widget.mask.MaskContainer) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.elrovio.widget.title.XTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has been read into a slot.
        this.mboundView0.setTag(null);
        // Linking the stub proxy to this binding lets a binding created when the stub inflates be
        // associated with this parent.
        this.searchPromptLayout.setContainingBinding(this);

        // setRootTag stores this binding on the root view so later lookups of the root's binding
        // find it. invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(9348);
        synchronized(this) {
                // Dirty bit 0x1 is the only flag set here. Replacing the whole value also
                // overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(9348);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(9349);
        synchronized(this) {
            // The end trace call must happen on both return paths, so it is repeated inside this
            // branch.
            if (mDirtyFlags != 0) {
                ANRTrace.end(9349);
                return true;
            }
        }
        ANRTrace.end(9349);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(9350);
        // No variables are stored. Every id is reported as accepted by returning true.
        boolean variableSet = true;
        ANRTrace.end(9350);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(9351);
        ANRTrace.end(9351);
        // Always returns false, since no observed field changes require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(9352);
        synchronized(this) {
            // Flags are cleared under the lock before any work runs, so a later invalidateAll
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // The stub's binding exists only after it has been inflated. Until then this step is
        // skipped.
        if (searchPromptLayout.getBinding() != null) {
            executeBindingsOn(searchPromptLayout.getBinding());
        }
        ANRTrace.end(9352);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
