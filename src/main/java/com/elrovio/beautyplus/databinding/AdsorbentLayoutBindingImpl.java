/*
 * Binds a layout whose only computed value is the overlayFrame shape background. The constructor
 * maps 18 slots, passes 18 views to the parent class, clears the two tags and calls invalidateAll.
 * invalidateAll sets bit 0x1 under the lock and requests a rebind. executeBindings takes and
 * clears the mask, then paints the overlay when that bit was set. Variables and field changes are
 * ignored, so only invalidateAll and the initial -1 ever make the mask nonzero.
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

/**
 * Binding for a layout where only overlayFrame gets a value from a binding expression. The other views
 * are looked up once and exposed through the base class fields.
 */
public class AdsorbentLayoutBindingImpl extends AdsorbentLayoutBinding {

    /**
     * Left null because the layout has no includes. mapBindings then places no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Read only by mapBindings while the constructor runs. The slot numbers it holds are the
     * indices the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        ANRTrace.e(40178);
        includedLayouts = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent because rlIcons
        // and overlayFrame are found by their layout tags, not by id.
        sparseIds = new SparseIntArray();
        sparseIds.put(ResID.mGradientView, 2);
        sparseIds.put(ResID.iv_diamond, 3);
        sparseIds.put(ResID.vRoundCornerContainer, 4);
        sparseIds.put(ResID.vIvOnlineBg, 5);
        sparseIds.put(ResID.rl_content, 6);
        sparseIds.put(ResID.tv_count_down, 7);
        sparseIds.put(ResID.rl_subs_no_off, 8);
        sparseIds.put(ResID.tv_no_off_title, 9);
        sparseIds.put(ResID.tv_no_off_free_try, 10);
        sparseIds.put(ResID.tv_no_off_free_try_subtitle, 11);
        sparseIds.put(ResID.ll_subs_off, 12);
        sparseIds.put(ResID.tv_subs_off, 13);
        sparseIds.put(ResID.tv_subs_off_bottom, 14);
        sparseIds.put(ResID.vRcPicTitleContainer, 15);
        sparseIds.put(ResID.vIvPicTitle, 16);
        sparseIds.put(ResID.ivMask, 17);
        ANRTrace.a(40178);
    }

    // bit 0x1 set: the whole layout needs rebinding
    private long mDirtyFlags = -1L;

    public AdsorbentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 must stay above the highest slot used, 17. Adding an id means
        // raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, sparseIds));
    }

    /**
     * The argument order follows the parent constructor, not the slot numbers. For example, slot 3
     * comes first and slot 0 sits sixth, so reordering the casts means checking each slot's type.
     */
    private AdsorbentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to handle. Each cast
        // throws ClassCastException if the view at that slot changes type in the layout.
        super(bindingComponent, root,
                0,
                // ivDiamond
                (android.widget.ImageView) bindings[3],
                // ivMask
                (android.view.View) bindings[17],
                // llSubsOff
                (android.widget.LinearLayout) bindings[12],
                // mGradientView
                (com.elrovio.widget.LinearGradient) bindings[2],
                // rlContent
                (android.widget.RelativeLayout) bindings[6],
                // rlIcons
                (android.widget.FrameLayout) bindings[0],
                // rlSubsNoOff
                (android.widget.RelativeLayout) bindings[8],
                // tvCountDown
                (android.widget.TextView) bindings[7],
                // tvNoOffFreeTry
                (com.elrovio.widget.BoldTextView) bindings[10],
                // tvNoOffFreeTrySubtitle
                (android.widget.TextView) bindings[11],
                // tvNoOffTitle
                (com.elrovio.widget.GradientTextView) bindings[9],
                // tvSubsOff
                (com.elrovio.widget.GradientTextView) bindings[13],
                // tvSubsOffBottom
                (com.elrovio.widget.AutoFitTextView) bindings[14],
                // overlayFrame
                (android.widget.FrameLayout) bindings[1],
                // vIvOnlineBg
                (android.widget.ImageView) bindings[5],
                // vIvPicTitle
                (android.widget.ImageView) bindings[16],
                // vRcPicTitleContainer
                (com.elrovio.beautymain.widget.RoundCornerFrameLayout) bindings[15],
                // vRoundCornerContainer
                (com.elrovio.beautymain.widget.RoundCornerFrameLayout) bindings[4]);
        // Clears the tags mapBindings used to find these two views. This must come after mapping,
        // which reads them.
        this.rlIcons.setTag(null);
        this.overlayFrame.setTag(null);
        // Done last among the tag changes, so the root carries this binding's tag only after
        // mapping has finished.
        setRootTag(root);
        // Flags start at -1, so hasPendingBindings is already true before this narrows them to
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(40173);
        // Plain assignment rather than OR, since 0x1 is the only bit the mask uses.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so repeated calls before the pass result in a single
        // background update.
        requestRebind();
        ANRTrace.a(40173);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(40174);
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                ANRTrace.a(40174);
                return true;
            }
        }
        ANRTrace.a(40174);
        return false;
    }

    /**
     * No variables are declared. The value is dropped for any id and true is still returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable argument is never read, so passing null or an object of any type has no
        // effect.
        ANRTrace.e(40175);
        ANRTrace.a(40175);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no field change is routed here, and false would
        // request no rebind in any case.
        ANRTrace.e(40176);
        ANRTrace.a(40176);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(40177);
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, then bind outside it. An invalidateAll during
        // binding then sets a flag for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set for the first pass and after each invalidateAll. A pass that finds the
        // mask already 0 leaves the background as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            // The colour is resolved through the view's own context on every full rebind.
            app.toast.ViewBindingAdapters.setShapeBackground(this.overlayFrame, 0, getColorFromResource(this.overlayFrame, ResCOLOR.color_33ffffff), 0f, 0, 6f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(40177);
    }
}
