/*
 * Builds the binding for a RelativeLayout root with a color picker, three seek bars with titles, a
 * style bar and prompt views, passing 18 views to ItemStylePageBinding. mapBindings fills 19
 * slots: the root in 0, four IconFrontView icons in 1 to 4 and the ids in 5 to 18. The constructor
 * clears the icons' tags, ties the binding to the root and calls invalidateAll, which sets bit 0x1
 * and requests a rebind. executeBindings then sees that bit and draws a shape background using the
 * color resource color_f5f5f5 on each of the four icons.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class TextStyleBinding extends ItemStylePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(41760);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 5 because slots 1 to 4 have no id entry; mapBindings finds those
        // views by their binding tags.
        sViewsWithIds.put(ResID.otherAttrContainer, 5);
        sViewsWithIds.put(ResID.colorPicker, 6);
        sViewsWithIds.put(ResID.seek_bar_1_title, 7);
        sViewsWithIds.put(ResID.seek_bar_1, 8);
        sViewsWithIds.put(ResID.seek_bar_2_title, 9);
        sViewsWithIds.put(ResID.seek_bar_2, 10);
        sViewsWithIds.put(ResID.seek_bar_3_title, 11);
        sViewsWithIds.put(ResID.bottomSpace, 12);
        sViewsWithIds.put(ResID.seek_bar_3, 13);
        sViewsWithIds.put(ResID.text_style_bar, 14);
        sViewsWithIds.put(ResID.style_title, 15);
        sViewsWithIds.put(ResID.disable_panel_prompt, 16);
        sViewsWithIds.put(ResID.disable_prompt, 17);
        sViewsWithIds.put(ResID.cancel_template, 18);
        ANRTrace.a(41760);
    }
    @NonNull
    private final android.widget.RelativeLayout mRootView;

    private long mDirtyFlags = -1L;

    public TextStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot, cancel_template in 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TextStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; for example slot 12 (bottomSpace) is
        // second and slot 18 (cancel_template) third.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[1]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (com.elrovio.studio.text.HorizontalColorPicker) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (com.elrovio.widget.IconFrontView) bindings[2]
                , (com.elrovio.studio.text.CustomScrollView) bindings[5]
                , (com.elrovio.widget.XSeekBar) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (com.elrovio.widget.XSeekBar) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (com.elrovio.widget.XSeekBar) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (com.elrovio.widget.IconFrontView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.elrovio.widget.IconFrontView) bindings[3]
                );
        // The icons' binding tags are cleared once mapBindings has used them to fill slots 1 to 4.
        this.actionIcon.setTag(null);
        this.firstIcon.setTag(null);
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.secondIcon.setTag(null);
        this.leadIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(41755);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(41755);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41756);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(41756);
                return true;
            }
        }
        ANRTrace.a(41756);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(41757);
        // No variable is stored; true is returned for any id.
        boolean variableSet = true;
        ANRTrace.a(41757);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(41758);
        ANRTrace.a(41758);
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41759);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so flags set by a concurrent invalidateAll after this
            // point trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is ever set, by invalidateAll or the initial -1, so the backgrounds are
        // redrawn on every full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // The same color and numeric arguments are applied to all four icons; changing one
            // icon's shape means editing its line alone.
            app.toast.ViewBindingAdapters.setShapeBackground(this.actionIcon, 0, ViewDataBinding.getColorFromResource(this.actionIcon, ResCOLOR.color_f5f5f5), 0.0f, 0, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.firstIcon, 0, ViewDataBinding.getColorFromResource(this.firstIcon, ResCOLOR.color_f5f5f5), 0.0f, 0, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.secondIcon, 0, ViewDataBinding.getColorFromResource(this.secondIcon, ResCOLOR.color_f5f5f5), 0.0f, 0, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.leadIcon, 0, ViewDataBinding.getColorFromResource(this.leadIcon, ResCOLOR.color_f5f5f5), 0.0f, 0, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.a(41759);
    }
}
