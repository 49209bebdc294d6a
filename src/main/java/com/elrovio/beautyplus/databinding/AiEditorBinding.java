/*
 * Binds a ratio-constrained root layout and thirteen child views of an AI editor screen through
 * data binding, with no variables or binding expressions. A static table maps each view's resource
 * ID to a slot index; mapBindings fills a 14-slot array from it, and the private constructor casts
 * those slots into the superclass's view fields. The only state is one dirty-flag word guarded by
 * the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class AiEditorBinding extends ActivityAiEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(29591);
        sIncludes = null;
        // Slot numbering starts at 1 because slot 0 holds the root layout, and each index must
        // match a cast in the private constructor, for example try_button at 8 becomes the
        // PressTextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.ai_editor_back, 1);
        sViewsWithIds.put(ResID.fun_logo, 2);
        sViewsWithIds.put(ResID.fun_title, 3);
        sViewsWithIds.put(ResID.fun_description, 4);
        sViewsWithIds.put(ResID.ai_editor_effect, 5);
        sViewsWithIds.put(ResID.v_line, 6);
        sViewsWithIds.put(ResID.try_btn_shadow, 7);
        sViewsWithIds.put(ResID.try_button, 8);
        sViewsWithIds.put(ResID.ad_editor_time_limit, 9);
        sViewsWithIds.put(ResID.container, 10);
        sViewsWithIds.put(ResID.loading, 11);
        sViewsWithIds.put(ResID.iv_loading_image_error, 12);
        sViewsWithIds.put(ResID.no_network_container, 13);
        ANRTrace.a(29591);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout;

    public AiEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root plus the thirteen mapped IDs, and a null sIncludes means no
        // included layouts are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AiEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.elrovio.widget.PressImageView) bindings[1]
            , (com.elrovio.aieditor.AiEditorEffectView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.elrovio.widget.AutoFitTextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[7]
            , (com.elrovio.widget.PressTextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks the root view as belonging to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(29586);
        synchronized(this) {
                // The flag is overwritten rather than combined, and the lock keeps it consistent
                // with executeBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(29586);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(29587);
        try {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(29587);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(29588);
        // Any variable ID reports success, and the value is not stored.
        boolean variableSet = true;
        ANRTrace.a(29588);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(29589);
        ANRTrace.a(29589);
        return false;
    }
    // dirty flag, 0x1L: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        ANRTrace.e(29590);
        synchronized(this) {
            // Clearing the flag is the entire rebind; hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
        ANRTrace.a(29590);
    }
}
