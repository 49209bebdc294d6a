/*
 * Binds the share dialog layout, which embeds two copies of the share link layout as firstOption
 * and secondOption. Invalidation, pending checks, the lifecycle owner and execution are all passed
 * on to both includes, while this binding's own work is two fixed shape backgrounds under bit 0x4.
 * Change notices from the includes arrive through onFieldChange by local id, 0 for the first and 1
 * for the second, and set bits 0x1 and 0x2. Those two bits keep hasPendingBindings true but select
 * no work in executeBindings, which runs both includes on every pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public class ShareDialogBindingImpl extends ShareNewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    static {
        ANRTrace.enter(26515);
        // The 22 slots work out as follows: 0 to 4 are the root and four tagged views, 5 and 6 are
        // the two includes placed under parents 1 and 2, and the fifteen id views take 7 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 is the parent view that holds the first include, and that include's binding goes
        // to slot 5. The second entry does the same for parent 2 and slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"view_process_share_link"},
            new int[] {5},
            new int[] {ResLAYOUT.view_process_share_link});
        sIncludes.setIncludes(2, 
            new String[] {"view_process_share_link"},
            new int[] {6},
            new int[] {ResLAYOUT.view_process_share_link});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_dismiss, 7);
        sViewsWithIds.put(ResID.tv_title, 8);
        sViewsWithIds.put(ResID.rv_share_platform, 9);
        sViewsWithIds.put(ResID.ll_button_container, 10);
        sViewsWithIds.put(ResID.pv_next, 11);
        sViewsWithIds.put(ResID.pv_home, 12);
        sViewsWithIds.put(ResID.fl_ad, 13);
        sViewsWithIds.put(ResID.rl_ad_container, 14);
        sViewsWithIds.put(ResID.ll_ad_container, 15);
        sViewsWithIds.put(ResID.csav_ad_view, 16);
        sViewsWithIds.put(ResID.piv_report_enter, 17);
        sViewsWithIds.put(ResID.rl_default_ad, 18);
        sViewsWithIds.put(ResID.iv_default_ad, 19);
        sViewsWithIds.put(ResID.btn_dismiss, 20);
        sViewsWithIds.put(ResID.tv_shortcut_enter, 21);
        ANRTrace.exit(26515);
    }
    public ShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange maps to firstOption and
        // secondOption.
        super(bindingComponent, root, 2
, (android.view.View) bindings[20], (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[16], (android.widget.FrameLayout) bindings[13], (android.widget.FrameLayout) bindings[3], (android.widget.ImageView) bindings[19], (com.elrovio.widget.PressImageView) bindings[7], (android.widget.ImageView) bindings[4], (android.widget.RelativeLayout) bindings[15], (android.widget.LinearLayout) bindings[10], (com.elrovio.widget.PressImageView) bindings[17], (com.elrovio.widget.PressTextView) bindings[12], (com.elrovio.widget.PressTextView) bindings[11], (android.widget.RelativeLayout) bindings[14], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[18], (androidx.recyclerview.widget.RecyclerView) bindings[9], (com.elrovio.beautyplus.databinding.ViewProcessShareLinkBinding) bindings[5], (com.elrovio.beautyplus.databinding.ViewProcessShareLinkBinding) bindings[6], (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[8]);
        this.frameTwo.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftPanel.setTag(null);
        // Registering each include as contained ties it to this binding, so its rebinding is
        // driven from here.
        setContainedBinding(this.firstOption);
        setContainedBinding(this.secondOption);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(26507);
        synchronized(this) {
            // Setting only 0x4 clears any 0x1 or 0x2 left over from the includes. The two calls
            // below reset the includes' own state.
            mDirtyFlags = 0x4L;
        }
        firstOption.invalidateAll();
        secondOption.invalidateAll();
        requestRebind();
        ANRTrace.exit(26507);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(26508);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(26508);
                return true;
            }
        }
        // The includes are checked only when this binding's own flags are clear, since any set bit
        // already answers true.
        if (firstOption.hasPendingBindings()) {
            ANRTrace.exit(26508);
            return true;
        }
        if (secondOption.hasPendingBindings()) {
            ANRTrace.exit(26508);
            return true;
        }

        ANRTrace.exit(26508);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, because this binding keeps no variable
        // fields.
        boolean variableSet = true;
        ANRTrace.enter(26509);
        ANRTrace.exit(26509);
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        ANRTrace.enter(26510);
        // Passing the same owner to both includes ties their observation to the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstOption.setLifecycleOwner(lifecycleOwner);
        secondOption.setLifecycleOwner(lifecycleOwner);
        ANRTrace.exit(26510);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(26511);
        // Ids above 1 fall through to false, since the constructor reserved only two local fields.
        if (localFieldId == 0) {
            boolean result = onChangeShareLinkFirst((ViewProcessShareLinkBinding) object, fieldId);
            ANRTrace.exit(26511);
            return result;
        }
        if (localFieldId == 1) {
            boolean result = onChangeShareLinkSecond((ViewProcessShareLinkBinding) object, fieldId);
            ANRTrace.exit(26511);
            return result;
        }
        ANRTrace.exit(26511);
        return false;
    }

    // Marks the first included share link as dirty when all of its fields changed.
    private boolean onChangeShareLinkFirst(ViewProcessShareLinkBinding binding, int fieldId) {
        ANRTrace.enter(26512);
        // Only field id 0 marks the include dirty. A change reported under any other field id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            ANRTrace.exit(26512);
            return true;
        }
        ANRTrace.exit(26512);
        return false;
    }

    // Marks the second included share link as dirty when all of its fields changed.
    private boolean onChangeShareLinkSecond(ViewProcessShareLinkBinding binding, int fieldId) {
        ANRTrace.enter(26513);
        // Same rule as for the first include, recorded in bit 0x2 instead of 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            ANRTrace.exit(26513);
            return true;
        }
        ANRTrace.exit(26513);
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ANRTrace.enter(26514);
        // Taking and clearing the flags in one locked step means changes that arrive during the
        // pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // Only invalidateAll sets bit 0x4, so these backgrounds are redrawn once per full
        // invalidation and not when an include reports a change.
        if ((dirtyFlags & 0x4L) != 0) {
            // `frameTwo` takes both of its colours from resources looked up against itself.
            ViewBindingAdapters.setShapeBackground(this.frameTwo, 
                0,
                getColorFromResource(frameTwo, ResCOLOR.white),
                0.5f,
                getColorFromResource(frameTwo, ResCOLOR.color_cccccc),
                0f,
                18f,
                18f,
                0f,
                0f
            );

            // badgeImage gets fixed values with no resource colours, so it needs no lookup
            // against the view.
            ViewBindingAdapters.setShapeBackground(this.badgeImage, 
                1,
                0,
                0f,
                0,
                0f,
                0f,
                0f,
                0f,
                0f
            );
        }
        // The includes run after this binding's own backgrounds on every pass, whichever bits were
        // set.
        ViewDataBinding.executeBindingsOn(firstOption);
        ViewDataBinding.executeBindingsOn(secondOption);
        ANRTrace.exit(26514);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
