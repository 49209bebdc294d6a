/*
 * Binds the sticker manager screen, whose root ConstraintLayout includes one child layout bound as
 * a nested LayoutManagerPromptBinding. A change reported on local field 0 reaches
 * onTitleModelChanged through onFieldChange and sets bit 0x1 here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child as well. The
 * pair is therefore invalidated, checked, given a lifecycle owner and rebound together.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public class StickerTitleBinding extends FragmentStickerManagerBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // values
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        ANRTrace.e(18485);
        // The included layout named "layout_manager_prompt" sits inside slot 0, the root, and its
        // binding goes into slot 1. The array size 8 matches the count later passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"layout_manager_prompt"}
                , new int[]{1}
                , new int[]{ResLAYOUT.layout_manager_prompt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.stickerGroupRv, 2);
        sViewsWithIds.put(ResID.title_cover, 3);
        sViewsWithIds.put(ResID.back, 4);
        sViewsWithIds.put(ResID.title, 5);
        sViewsWithIds.put(ResID.divider, 6);
        sViewsWithIds.put(ResID.barrier, 7);
        ANRTrace.a(18485);
    }

    public StickerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StickerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observed field, which onFieldChange handles as id 0;
        // setContainedBinding below makes this binding the container of the prompt binding.
        super(bindingComponent, root, 1
                , (IconFrontView) bindings[4]
                , (View) bindings[7]
                , (View) bindings[6]
                , (LayoutManagerPromptBinding) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[3]
        );
        setContainedBinding(this.managerPromptLayout);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(18478);
        synchronized (this) {
            // Sets 0x2 here and also invalidates the included binding, so both rebind on the next
            // pass.
            mDirtyFlags = 0x2L;
        }
        managerPromptLayout.invalidateAll();
        requestRebind();
        ANRTrace.a(18478);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(18479);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(18479);
                return true;
            }
        }
        // Pending work in the child also counts, so the pair reports pending until both have
        // bound.
        if (managerPromptLayout.hasPendingBindings()) {
            ANRTrace.a(18479);
            return true;
        }
        ANRTrace.a(18479);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(18480);
        ANRTrace.a(18480);
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        ANRTrace.e(18481);
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so both bindings follow one lifecycle.
        managerPromptLayout.setLifecycleOwner(lifecycleOwner);
        ANRTrace.a(18481);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(18482);
        // Local field 0 is the only one handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                boolean flag = onTitleModelChanged((LayoutManagerPromptBinding) object, fieldId);
                ANRTrace.a(18482);
                return flag;
        }
        ANRTrace.a(18482);
        return false;
    }

    private boolean onTitleModelChanged(LayoutManagerPromptBinding managerPromptLayout, int fieldId) {
        ANRTrace.e(18483);
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which makes the superclass request a
            // rebind; other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                ANRTrace.a(18483);
                return true;
            }
        }
        ANRTrace.a(18483);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(18484);
        synchronized (this) {
            // Both bits are cleared without being read, since this binding has no expressions of
            // its own; executeBindingsOn then runs the prompt binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(managerPromptLayout);
        ANRTrace.a(18484);
    }
}
