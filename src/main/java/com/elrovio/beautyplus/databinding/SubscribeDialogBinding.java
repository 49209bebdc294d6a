/*
 * Binds a subscription layout of 57 slots. mapBindings fills slots 0–7 from the views' binding
 * tags and slots 8–56 from the static id table, and the private constructor casts each slot to its
 * widget type for ActivityProBinding, wrapping slot 56 in a ViewStubProxy. Eight views then have
 * their tags reset and the stub is given this binding as its container. While dirty bit 0x1 is
 * set, executeBindings gives seven views shape backgrounds with colours read from resources, then
 * runs the stub's nested binding if the stub has been inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.GradientTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class SubscribeDialogBinding extends ActivityProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(22265);
        sIncludes = null;
        // Every id here maps to a distinct slot from 8 to 56. Slots 0–7 are absent because those
        // views are found by their binding tags. A new entry needs a slot below the count passed
        // to mapBindings and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_root, 8);
        sViewsWithIds.put(ResID.iv_default, 9);
        sViewsWithIds.put(ResID.iv_bg, 10);
        sViewsWithIds.put(ResID.rl_subscribed, 11);
        sViewsWithIds.put(ResID.tv_congratulations, 12);
        sViewsWithIds.put(ResID.rl_content, 13);
        sViewsWithIds.put(ResID.ivSubscribed, 14);
        sViewsWithIds.put(ResID.ll_sub_feature, 15);
        sViewsWithIds.put(ResID.iv_close, 16);
        sViewsWithIds.put(ResID.rv_banner, 17);
        sViewsWithIds.put(ResID.space, 18);
        sViewsWithIds.put(ResID.ll_content, 19);
        sViewsWithIds.put(ResID.iv_diamond, 20);
        sViewsWithIds.put(ResID.tv_title, 21);
        sViewsWithIds.put(ResID.tv_subtitle, 22);
        sViewsWithIds.put(ResID.iv_title, 23);
        sViewsWithIds.put(ResID.vIvClockIc, 24);
        sViewsWithIds.put(ResID.tv_left_time, 25);
        sViewsWithIds.put(ResID.cl_operator, 26);
        sViewsWithIds.put(ResID.tv_join, 27);
        sViewsWithIds.put(ResID.ll_item, 28);
        sViewsWithIds.put(ResID.fl_month, 29);
        sViewsWithIds.put(ResID.rl_month_item, 30);
        sViewsWithIds.put(ResID.v_month_select, 31);
        sViewsWithIds.put(ResID.tv_month, 32);
        sViewsWithIds.put(ResID.tv_month_price, 33);
        sViewsWithIds.put(ResID.tv_month_ori_price, 34);
        sViewsWithIds.put(ResID.cd_month_off, 35);
        sViewsWithIds.put(ResID.rl_year_content, 36);
        sViewsWithIds.put(ResID.v_year_gradient, 37);
        sViewsWithIds.put(ResID.tv_bottom_year_save, 38);
        sViewsWithIds.put(ResID.fl_year, 39);
        sViewsWithIds.put(ResID.rl_year_item, 40);
        sViewsWithIds.put(ResID.v_year_select, 41);
        sViewsWithIds.put(ResID.tv_year, 42);
        sViewsWithIds.put(ResID.tv_year_price, 43);
        sViewsWithIds.put(ResID.tv_year_ori_price, 44);
        sViewsWithIds.put(ResID.cd_save, 45);
        sViewsWithIds.put(ResID.tv_per_month, 46);
        sViewsWithIds.put(ResID.tv_one_year_price, 47);
        sViewsWithIds.put(ResID.tv_tip, 48);
        sViewsWithIds.put(ResID.tv_subscribe, 49);
        sViewsWithIds.put(ResID.rl_bottom, 50);
        sViewsWithIds.put(ResID.tv_restore, 51);
        sViewsWithIds.put(ResID.tv_left_line_divider, 52);
        sViewsWithIds.put(ResID.tv_terms_of_service, 53);
        sViewsWithIds.put(ResID.tv_right_line_divider, 54);
        sViewsWithIds.put(ResID.tv_privacy_policy, 55);
        sViewsWithIds.put(ResID.vsGracePeriod, 56);
        ANRTrace.a(22265);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Starts at -1, which has bit 0x1 set, so the binding counts as pending from construction
     * onward.
     */
    private long mDirtyFlags = -1L;

    public SubscribeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 57 must exceed the highest slot used, which is 56 for vsGracePeriod. Array
        // slots run from 0 to 56.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private SubscribeDialogBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order must match ActivityProBinding's constructor parameters. A cast throws
        // ClassCastException at runtime if the view in that slot has a different type.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[45]
            , (ConstraintLayout) bindings[26]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[39]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[10]
            , (PressImageView) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[20]
            , (ImageView) bindings[14]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[50]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[40]
            , (RecyclerView) bindings[17]
            , (Space) bindings[18]
            , (BoldTextView) bindings[38]
            , (BoldTextView) bindings[12]
            , (AutoFitTextView) bindings[27]
            , (TextView) bindings[52]
            , (AutoFitTextView) bindings[25]
            , (AutoFitTextView) bindings[32]
            , (BoldTextView) bindings[2]
            , (TextView) bindings[34]
            , (BoldTextView) bindings[33]
            , (AutoFitTextView) bindings[47]
            , (AutoFitTextView) bindings[46]
            , (GradientTextView) bindings[4]
            , (TextView) bindings[55]
            , (TextView) bindings[51]
            , (TextView) bindings[54]
            , (BoldTextView) bindings[5]
            , (PressTextView) bindings[49]
            , (BoldTextView) bindings[22]
            , (TextView) bindings[53]
            , (TextView) bindings[48]
            , (AutoFitTextView) bindings[21]
            , (AutoFitTextView) bindings[42]
            , (TextView) bindings[44]
            , (BoldTextView) bindings[43]
            , (BoldTextView) bindings[6]
            , (ImageView) bindings[24]
            , (RoundFrameLayout) bindings[31]
            , (RelativeLayout) bindings[1]
            , (View) bindings[37]
            , (RoundFrameLayout) bindings[41]
            , new ViewStubProxy((ViewStub) bindings[56])
            );
        // These views, like rootFrame from slot 0 below, have their tags reset to null once
        // mapBindings has located them.
        this.frameFooter.setTag(null);
        this.frameExtra.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.textValue1.setTag(null);
        this.textGradient.setTag(null);
        this.textValue3.setTag(null);
        this.textValue6.setTag(null);
        this.layoutContent.setTag(null);
        // Registering this binding as the container lets the stub's binding, once the stub
        // inflates, be reached through stubPanel.getBinding() in executeBindings.
        this.stubPanel.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(22264);
        // The flags are copied and reset in one locked step. An invalidateAll racing with this
        // pass is then either picked up now or left set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and all seven backgrounds
        // are set. A later pass with no invalidation in between reads 0 and skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
            FrameLayout view = this.frameFooter;
            // Each call passes the view, a colour resolved for that view by getColorFromResource,
            // and a fixed run of numeric arguments that differs between views. The six calls below
            // follow the same pattern.
            ViewBindingAdapters.setShapeBackground(view, 0,  getColorFromResource(view, ResCOLOR.color_222222), 0, 0, 6, 0, 0, 0, 0);
            view = this.frameExtra;
            ViewBindingAdapters.setShapeBackground(view, 0,  getColorFromResource(view, ResCOLOR.color_222222), 0, 0, 6, 0, 0, 0, 0);
            BoldTextView boldTextView = this.textValue1;
            ViewBindingAdapters.setShapeBackground(boldTextView, 0,  getColorFromResource(boldTextView, ResCOLOR.color_AFF3C0), 0, 0, 0, 4, 4, 4, 0);
            GradientTextView gradientTextView = this.textGradient;
            ViewBindingAdapters.setShapeBackground(gradientTextView, 0,  getColorFromResource(gradientTextView, ResCOLOR.color_222222), 0, 0, 0, 4, 0, 4, 4);
            BoldTextView boldTextView1 = this.textValue3;
            ViewBindingAdapters.setShapeBackground(boldTextView1, 0,  getColorFromResource(boldTextView1, ResCOLOR.color_AFF3C0), 0, 0, 0, 4, 4, 4, 0);
            BoldTextView boldTextView2 = this.textValue6;
            ViewBindingAdapters.setShapeBackground(boldTextView2, 0,  getColorFromResource(boldTextView2, ResCOLOR.color_333333), 0, 0, 4, 0, 0, 0, 0);
            RelativeLayout relativeLayout = this.layoutContent;
            ViewBindingAdapters.setShapeBackground(relativeLayout, 0,  getColorFromResource(relativeLayout, ResCOLOR.Primary_A), 0, 0, 12, 0, 0, 0, 0);
        }
        // getBinding stays null until the stub is inflated, so the nested binding only runs after
        // that.
        if (stubPanel.getBinding() != null) {
            executeBindingsOn(stubPanel.getBinding());
        }
        ANRTrace.a(22264);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(22261);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(22261);
                return true;
            }
        }
        ANRTrace.a(22261);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(22260);
        synchronized(this) {
                // Assigning 0x1 replaces any other bits. requestRebind is called outside the lock
                // and schedules executeBindings rather than running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(22260);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(22263);
        ANRTrace.a(22263);
        // No observable fields are registered anywhere in this binding, so every call returns
        // false and nothing is marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(22262);
        ANRTrace.a(22262);
        // Returns true for any variable id and keeps nothing, since executeBindings reads no
        // variables.
        return true;
    }

}
