/*
 * Shows a guide overlay that masks the screen around an anchor view and places a tip text from
 * where the mask's pointer line ends. initView anchors the GuideMaskView to the dialog window and
 * registers a clip listener that positions and reveals the tip. It also picks the highlight
 * offsets and schedules dismissRunnable on the main thread after 5000 ms. Tapping the mask cancels
 * that pending post and runs the same runnable at once. A small id-to-view cache serves
 * findCachedView and is emptied in onDestroyView.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import android.app.Dialog;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import framework.dialog.BaseDialog;

import com.elrovio.beautyplus.databinding.DialogFilterShopBinding;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.GuideMaskView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FilterShopGuideDialog extends BaseDialog<DialogFilterShopBinding> {
    /**
     * The view the mask highlights; it is null when the no-argument constructor is used.
     */
    @Nullable
    private final View anchorView;
    /**
     * Chooses between two offset setups for the mask in initView; the no-argument constructor
     * makes it true.
     */
    private final boolean ovalHighlight;

    @NonNull
    private final Runnable dismissRunnable;

    /**
     * Maps view ids to views for findCachedView; it is created lazily and cleared when the view is
     * destroyed.
     */
    private HashMap viewCache;

    public FilterShopGuideDialog() {
        // The mask value 3 sets both default bits, giving a null anchor and ovalHighlight true.
        this(null, false, 3, null);
    }

    public FilterShopGuideDialog(@Nullable View view, boolean z) {
        this.anchorView = view;
        this.ovalHighlight = z;
        this.dismissRunnable = new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(20330);
                FilterShopGuideDialog.this.dismissAllowingStateLoss();
                ANRTrace.a(20330);
            }
        };
    }

    /**
     * Static accessors that let the anonymous listeners below read this dialog's binding.
     */
    public static final DialogFilterShopBinding getBinding(FilterShopGuideDialog filterShopGuideDialog) {
        ANRTrace.e(9091);
        DialogFilterShopBinding dialogFilterShopBinding = filterShopGuideDialog.mBinding;
        ANRTrace.a(9091);
        return dialogFilterShopBinding;
    }

    public static final void setBinding(FilterShopGuideDialog filterShopGuideDialog, DialogFilterShopBinding dialogFilterShopBinding) {
        ANRTrace.e(9092);
        filterShopGuideDialog.mBinding = dialogFilterShopBinding;
        ANRTrace.a(9092);
    }

    @Override
    protected void initView() {
        ANRTrace.e(9087);
        TextView textView = ((DialogFilterShopBinding) mBinding).tvTips;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTips");
        textView.setText(getString(ResSTRING.search_online_filter));
        GuideMaskView guideMaskView = ((DialogFilterShopBinding) mBinding).guideMaskView;
        View view = anchorView;
        // The dialog must exist at this point, because the check throws if getDialog returns null.
        Dialog dialog = getDialog();
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        guideMaskView.anchorToView(view, dialog.getWindow());
        ((DialogFilterShopBinding) mBinding).guideMaskView.setOnClipListener(new GuideMaskView.OnClipListener() {
            @Override
            public void onClipChanged(@NonNull RectF rectF, @NonNull PointF pointF) {
                ANRTrace.e(15923);
                Intrinsics.checkNotNullParameter(rectF, "clipRect");
                Intrinsics.checkNotNullParameter(pointF, "lineEndPoint");
                // The tip's bottom margin is the distance from the line end point to the screen's
                // longest side, so the tip's bottom edge sits at the line end when that side is
                // the window height. For example, a 2340px side and a line end at y = 1900 give a
                // 440px margin. The tip is then made visible.
                float maxScreenSide = DeviceUtils.getMaxScreenSide();
                float f = pointF.y;
                ViewUtils2.setBottomMargin(FilterShopGuideDialog.getBinding(FilterShopGuideDialog.this).tvTips, (int) (maxScreenSide - f));
                TextView textView = FilterShopGuideDialog.getBinding(FilterShopGuideDialog.this).tvTips;
                Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTips");
                ViewUtils.visible(textView);
                ANRTrace.a(15923);
            }
        });
        // When true, oval drawing is switched off and the highlight shifts 35dp horizontally; when
        // false, it shifts 25dp on both axes.
        if (ovalHighlight) {
            ((DialogFilterShopBinding) mBinding).guideMaskView.setOval(false);
            ((DialogFilterShopBinding) this.mBinding).guideMaskView.setOffsetX(DeviceUtils.dpToPx(35f));
        } else {
            ((DialogFilterShopBinding) mBinding).guideMaskView.setOffsetX(DeviceUtils.dpToPx(25f));
            ((DialogFilterShopBinding) this.mBinding).guideMaskView.setOffsetY(DeviceUtils.dpToPx(25f));
        }
        ((DialogFilterShopBinding) mBinding).guideMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(6471);
                // The pending timed post is removed first so the timer does not run the runnable
                // again after this tap.
                MainThread2.removeFromMain(FilterShopGuideDialog.this.getDismissRunnable());
                FilterShopGuideDialog.this.getDismissRunnable().run();
                ANRTrace.a(6471);
            }
        });
        // Dismisses the dialog automatically after 5 seconds if the mask is not tapped.
        MainThread2.postToMainDelayed(this.dismissRunnable, 5000L);
        ANRTrace.a(9087);
    }

    @Override
    protected int getAnimationStyle() {
        ANRTrace.e(9086);
        ANRTrace.a(9086);
        return ResSTYLE.guideDialogAnimations;
    }

    @Override
    public int getDialogStyle() {
        ANRTrace.e(9085);
        ANRTrace.a(9085);
        return ResSTYLE.guideDialog;
    }

    @Override
    protected int getLayoutId() {
        ANRTrace.e(9084);
        ANRTrace.a(9084);
        return ResLAYOUT.dialog_filter_shop;
    }

    public void clearViewCache() {
        ANRTrace.e(9094);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(9094);
    }

    /**
     * Returns the cached view for the id, or finds it under the fragment's root view and caches
     * it. With no root view it returns null without caching. A null result from findViewById is
     * stored, but since get then returns null, the search repeats on later calls.
     */
    public View findCachedView(int i) {
        ANRTrace.e(9093);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        View view2 = view;
        if (view == null) {
            View view3 = getView();
            if (view3 == null) {
                ANRTrace.a(9093);
                return null;
            }
            view2 = view3.findViewById(i);
            this.viewCache.put(i, view2);
        }
        ANRTrace.a(9093);
        return view2;
    }

    public FilterShopGuideDialog(View view, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces view with null and bit 2 replaces z with true; the marker argument
        // is not used.
        this((i & 1) != 0 ? null : view, (i & 2) != 0 ? true : z);
    }

    @NonNull
    public final Runnable getDismissRunnable() {
        ANRTrace.e(9088);
        Runnable runnable = this.dismissRunnable;
        ANRTrace.a(9088);
        return runnable;
    }

    @Nullable
    public final View getAnchorView() {
        ANRTrace.e(9089);
        View view = this.anchorView;
        ANRTrace.a(9089);
        return view;
    }

    public final boolean getOvalHighlight() {
        ANRTrace.e(9090);
        boolean z = this.ovalHighlight;
        ANRTrace.a(9090);
        return z;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(9095);
        super.onDestroyView();
        // Clears cached views so that a later view never receives references from the destroyed
        // one.
        clearViewCache();
        ANRTrace.a(9095);
    }
}
