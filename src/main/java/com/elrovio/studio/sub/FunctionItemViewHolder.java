/*
 * Shows one SubModuleEnum in the sub-function item layout and runs the small tips bubble in it.
 * onBindViewHolder sets the icon, the VIP badge, a label with an optional new-marker span, and the
 * subtitle text. Only three modules keep a subtitle; for every other module the bubble is made
 * gone. showTips fades, widens and raises the bubble into place, and setTipsVisible runs the
 * reverse, ending gone through TipsAnimatorListener. Both animations cancel any earlier one on the
 * same view first and share the static tipsOffset.
 */
package com.elrovio.studio.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioSubFunctionBinding;
import com.elrovio.util.IconSpanHelper;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.settings.BeautySettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FunctionItemViewHolder extends BaseViewHolder<SubModuleEnum> {

    /**
     * Static holder object that gives outside access to tipsOffset; it is created in the static
     * block together with the offset.
     */
    public static final Companion Companion;

    static {
        ANRTrace.e(10739);
        Companion = new Companion(null);
        // Assigned here, before its declaration below, which Java allows for a static final set in
        // a static block. Every bubble animation uses it as the vertical travel.
        tipsOffset = DeviceUtils.dpToPx(5F);
        ANRTrace.a(10739);
    }

    private static final float tipsOffset;

    @NonNull
    private final ItemStudioSubFunctionBinding binding;

    public FunctionItemViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_studio_sub_function);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemStudioSubFunctionBinding bind = ItemStudioSubFunctionBinding.bindFrom(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemStudioSubFunctionBinding.bind(itemView)");
        this.binding = bind;
    }
    
    @NonNull
    public final ItemStudioSubFunctionBinding getBinding() {
        ANRTrace.e(10734);
        ItemStudioSubFunctionBinding binding = this.binding;
        ANRTrace.a(10734);
        return binding;
    }

    // mask 第 1 位为 1 时，visible 取默认值 true
    public static void setTipsVisibleDefault(FunctionItemViewHolder functionItemViewHolder, boolean visible, int mask, Object marker) {
        ANRTrace.e(10738);
        // Only bit 0 of mask matters: a mask of 1 or 3 forces true, while 0 or 2 keeps the
        // caller's value. The marker is never read.
        if ((mask & 1) != 0) {
            visible = true;
        }
        functionItemViewHolder.setTipsVisible(visible);
        ANRTrace.a(10738);
    }

    // 隐藏可见的提示，参数为 true 时以动画隐藏，否则直接隐藏
    public final void setTipsVisible(boolean visible) {
        ANRTrace.e(10737);
        LinearLayout it = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(it, "viewBinding.llTips");
        // Returns early when the bubble is not visible or already at alpha 0, so a hide never
        // restarts on a bubble that is gone or fully faded. The assignment inside the condition
        // rereads the same container view.
        if (!ViewUtils.isVisible(it) || (it = this.binding.container).getAlpha() == 0.0f) {
            ANRTrace.a(10737);
            return;
        }
        if (visible) {
            LinearLayout it2 = it;
            // Resets to the fully shown pose so the fade always starts from alpha 1, full width
            // and no offset, even if a show animation was halfway through.
            it2.setAlpha(1.0f);
            it2.setScaleX(1.0f);
            it2.setTranslationY(0.0f);
            ViewUtils.visible(it2);
            ViewPropertyAnimator viewPropertyAnimator = it2.animate();
            // The listener is cleared before cancel because cancelling an Animator also delivers
            // onAnimationEnd. Without this, a pending TipsAnimatorListener would make the bubble
            // gone at that moment.
            viewPropertyAnimator.setListener(null).cancel();
            viewPropertyAnimator.alpha(0.0f);
            viewPropertyAnimator.scaleX(0.6f);
            viewPropertyAnimator.translationY(tipsOffset);
            // Attached after the cancel, so only this fade-out's end makes the bubble gone. After
            // 200 ms the bubble is at alpha 0, width 0.6 and tipsOffset lower.
            viewPropertyAnimator.setListener(new TipsAnimatorListener((LinearLayout)it2));
            viewPropertyAnimator.setDuration(200L);
            viewPropertyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            viewPropertyAnimator.start();
            Intrinsics.checkNotNullExpressionValue(it2, "viewBinding.llTips.apply\u2026          }\n            }");
        } else {
            LinearLayout linearLayout = it;
            // Without animation the bubble is made gone at once, and its alpha and scale are left
            // as they were.
            ViewUtils.gone(linearLayout);
        }
        ANRTrace.a(10737);
    }

    public final void showTips() {
        ANRTrace.e(10736);
        LinearLayout it = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(it, "viewBinding.llTips");
        // Any visible bubble returns here, including one in the middle of a fade-out, so that fade
        // still finishes and hides it.
        if (ViewUtils.isVisible(it)) {
            ANRTrace.a(10736);
            return;
        }
        it = this.binding.container;
        // Starts from the fade-out's end pose (alpha 0, width 0.6, tipsOffset lower) and animates
        // back to rest in 200 ms. No end listener is set, so the bubble stays visible afterwards.
        it.setAlpha(0.0f);
        it.setScaleX(0.6f);
        it.setTranslationY(tipsOffset);
        ViewUtils.visible(it);
        ViewPropertyAnimator viewPropertyAnimator = it.animate();
        viewPropertyAnimator.setListener(null).cancel();
        viewPropertyAnimator.alpha(1.0f);
        viewPropertyAnimator.scaleX(1.0f);
        viewPropertyAnimator.translationY(0.0f);
        viewPropertyAnimator.setDuration(200L);
        viewPropertyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        viewPropertyAnimator.start();
        ANRTrace.a(10736);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<SubModuleEnum> item, @Nullable List<Object> payloads) {
        ANRTrace.e(10735);
        Intrinsics.checkNotNullParameter(item, "item");
        super.onBindViewHolder(position, item, payloads);
        // The icon font is used first, otherwise the drawable, and each clears the other. If both
        // resources are 0, the icon views keep what they showed before.
        if (item.getData().getIconFontRes() != 0) {
            ((TextView)this.binding.iconFront).setText(item.getData().getIconFontRes());
            this.binding.leftIcon.setImageResource(0);
        } else if (item.getData().getDrawableRes() != 0) {
            TextView textView = this.binding.iconFront;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.ifvIcon");
            textView.setText(null);
            this.binding.leftIcon.setImageResource(item.getData().getDrawableRes());
        }
        // The VIP badge uses invisible rather than gone, so it keeps its space whether or not the
        // module has the badge.
        if (SubModuleEnum.Companion.getVipModules().contains(item.getData())) {
            ImageView imageView = this.binding.rightIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivVip");
            ViewUtils.visible(imageView);
        } else {
            ImageView imageView = this.binding.rightIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivVip");
            ViewUtils.invisible(imageView);
        }
        // Modules flagged as new get a label built by IconSpanHelper from a red-point drawable,
        // the name and 4f. The fragment clears this flag when a module is chosen and then rebinds.
        if (BeautySettings.isSubModuleNew(item.getData())) {
            TextView textView = this.binding.labelText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvName");
            textView.setText(IconSpanHelper.instance.createIconText(ResDRAWABLE.red_point_radius_3, ViewUtils.getString(item.getData().getModuleName()), 4f));
        } else {
            TextView textView = this.binding.labelText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvName");
            textView.setText(ViewUtils.getString(item.getData().getModuleName()));
        }
        // For Tones, BodyShape and Makeup only the subtitle text is set, and the bubble's
        // visibility is left to showTips and setTipsVisible. Every other module has the bubble
        // gone and the subtitle cleared, which also resets a holder recycled from one of those
        // three.
        if (SubModuleEnum.Tones == item.getData() || SubModuleEnum.BodyShape == item.getData() || SubModuleEnum.Makeup == item.getData()) {
            // 新升级提示
            this.binding.subtitleText.setText(ResSTRING.newly_upgraded_height_function);
        } else {
            LinearLayout linearLayout = this.binding.container;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.llTips");
            ViewUtils.gone(linearLayout);
            TextView textView = this.binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvTips");
            textView.setText(null);
        }
        ANRTrace.a(10735);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Called with null from the static block; the marker is not used.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final float getTipsOffset() {
            ANRTrace.e(8141);
            float offset = tipsOffset;
            ANRTrace.a(8141);
            return offset;
        }
    }

    /**
     * Makes the given layout gone when the fade-out ends. A cancelled animation also reaches
     * onAnimationEnd, so this listener must be detached before any cancel that should leave the
     * bubble shown.
     */
    public static final class TipsAnimatorListener extends AnimatorListenerAdapter {

        TipsAnimatorListener(LinearLayout linearLayout) {
            super();
            this.layout = linearLayout;
        }

        @Override
        public void onAnimationEnd(@Nullable Animator animation) {
            ANRTrace.e(37580);
            ViewUtils.gone(this.layout);
            ANRTrace.a(37580);
        }

        final LinearLayout layout;
    }

}
