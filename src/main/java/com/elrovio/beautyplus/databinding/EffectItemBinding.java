package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

/**
 * Binding for the camera effect item. Its only expression is the vNewTag background, applied once
 * per invalidateAll.
 */
public class EffectItemBinding extends ItemCameraEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // state, dirtyFlag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        ANRTrace.begin(3282);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids, while slots 0 (the root) and 1 (the vNewTag) come from
        // binding tags. The constructor's casts depend on this numbering.
        sViewsWithIds.put(ResID.fl_background, 2);
        sViewsWithIds.put(ResID.ll_content, 3);
        sViewsWithIds.put(ResID.iv, 4);
        sViewsWithIds.put(ResID.tv, 5);
        ANRTrace.end(3282);
    }

    public EffectItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 gives slots 0 to 5, matching the highest index 5 used by the tv entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EffectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView) bindings[5]
            , (android.view.View) bindings[1]
        );
        this.relativeRoot.setTag(null);
        this.vNewTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(3281);
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1 is set only by invalidateAll, so the vNewTag background is rebuilt only after a full
        // invalidate. Its color is resolved against the vNewTag's own context at that time.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.vNewTag, 1,
                    ViewDataBinding.getColorFromResource(this.vNewTag, ResCOLOR.color_fb5986),
                    0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        ANRTrace.end(3281);
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(3278);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(3278);
                return true;
            }
        }
        ANRTrace.end(3278);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(3277);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(3277);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(3280);
        ANRTrace.end(3280);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted without being stored.
        ANRTrace.begin(3279);
        boolean variableSet = true;
        ANRTrace.end(3279);
        return variableSet;
    }
}
