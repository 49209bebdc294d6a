/*
 * Drives two overlay animations on a filter sub-tab binding: a collect tip that slides up while
 * the adjust layout fades out, and a floating name label that fades and slides in, then out.
 * setCollectTipsVisible points three FloatValuer ranges at the tip and layout, and the shared
 * progressAnimator plays them; a delayed runnable hides the tip again. updateCollectButton picks
 * the label text from the filter's collected state and shows or hides the collect icon.
 */
package com.elrovio.studio.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.FragmentFilterSubTabBinding;
import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏、文字提示。
 */
public final class CollectTipsHelper {

    @NonNull
    private final FragmentFilterSubTabBinding binding;

    /**
     * One 300 ms animator from 0 to 1 serves both showing and hiding; each update maps progress
     * through the three tweeners, so whatever ranges were set last decide the direction.
     */
    private final FloatAnimator progressAnimator = FloatAnimator
            .ofFloat(0f, 1f)
            .setDuration(300)
            .setListener(new FloatAnimator.AnimationListener() {
                @Override
                public void onAnimationStart(@Nullable FloatAnimator animator) {
                    ANRTrace.enter(12268);
                    ANRTrace.exit(12268);
                }

                @Override
                public void onAnimationEnd(@Nullable FloatAnimator animator) {
                    ANRTrace.enter(12269);
                    ANRTrace.exit(12269);
                }

                @Override
                public void onAnimationCancel(FloatAnimator animator) {
                    AnimatorCallbacks.onAnimationCancel(this, animator);
                }

                @Override
                public void onAnimationRepeat(@Nullable FloatAnimator animator) {
                    ANRTrace.enter(12267);
                    ANRTrace.exit(12267);
                }

                @Override
                public void onAnimationUpdate(float progress, float animatedValue) {
                    ANRTrace.enter(12270);
                    // The tweener fields are declared below but are only read here at runtime,
                    // after every field has been initialised.
                    binding.collectTips.setTranslationY(translationTweener.getValue(progress));
                    binding.collectTips.setAlpha(tipsAlphaTweener.getValue(progress));
                    binding.adjustLayout.setAlpha(layoutAlphaTweener.getValue(progress));
                    ANRTrace.exit(12270);
                }
            });
    private FloatValuer translationTweener = new FloatValuer();
    private FloatValuer tipsAlphaTweener = new FloatValuer();
    private FloatValuer layoutAlphaTweener = new FloatValuer();

    /**
     * Last requested tip state, so repeated calls with the same value do nothing.
     */
    private boolean tipsShown;

    public CollectTipsHelper(@NonNull FragmentFilterSubTabBinding mViewBinding) {
        binding = mViewBinding;
    }

    /**
     * Bit 4 of defaultsMask forces fromLeft to true whatever was passed; the marker argument is
     * not read.
     */
    public static /* synthetic */ void showNameTipsWithDefaults(CollectTipsHelper collectTipsHelper, String title, String subtitle, boolean fromLeft, int defaultsMask, Object marker) {
        ANRTrace.enter(5300);
        if ((defaultsMask & 4) != 0) {
            fromLeft = true;
        }
        collectTipsHelper.showNameTips(title, subtitle, fromLeft);
        ANRTrace.exit(5300);
    }

    @NonNull
    public final FragmentFilterSubTabBinding getBinding() {
        ANRTrace.enter(5303);
        FragmentFilterSubTabBinding viewBinding = this.binding;
        ANRTrace.exit(5303);
        return viewBinding;
    }

    /**
     * Each range starts from the view's current translation and alpha, so reversing mid-animation
     * carries on from where the views are instead of jumping. Showing moves the tip to -50 dp
     * (upward) at full alpha and fades the adjust layout to 0; hiding returns both. Showing also
     * posts hideTipsRunnable for 2000 ms, and hiding removes it, so an early hide leaves no stale
     * auto-hide.
     */
    public final void setCollectTipsVisible(boolean visible) {
        ANRTrace.enter(5301);
        if (tipsShown == visible) {
            ANRTrace.exit(5301);
            return;
        }
        tipsShown = visible;
        // Stops any run in progress before the tweeners get new ranges, so start() begins the new
        // direction from progress 0.
        progressAnimator.cancel();
        if (tipsShown) {
            translationTweener.setRange(binding.collectTips.getTranslationY(), -DeviceUtils.dpToPxFloat(50f));
            tipsAlphaTweener.setRange(binding.collectTips.getAlpha(), 1f);
            layoutAlphaTweener.setRange(binding.adjustLayout.getAlpha(), 0f);
            binding.collectTips.postDelayed(hideTipsRunnable, 2000);
        } else {
            binding.collectTips.removeCallbacks(hideTipsRunnable);
            translationTweener.setRange(binding.collectTips.getTranslationY(), 0f);
            tipsAlphaTweener.setRange(binding.collectTips.getAlpha(), 0f);
            layoutAlphaTweener.setRange(binding.adjustLayout.getAlpha(), 1f);
        }
        progressAnimator.start();
        ANRTrace.exit(5301);
    }

    /**
     * Auto-hide posted by setCollectTipsVisible(true).
     */
    private final Runnable hideTipsRunnable = new Runnable() {
        @Override
        public final void run() {
            ANRTrace.enter(29214);
            setCollectTipsVisible(false);
            ANRTrace.exit(29214);
        }
    };

    /**
     * A null title leaves the label untouched. Fade-in takes 1000 ms with deceleration, then the
     * end listener starts a 1000 ms accelerating fade-out, about 2000 ms in all. With fromLeft the
     * label starts at -30 dp, slides to 0, then leaves toward +30 dp; otherwise the signs flip, so
     * it keeps moving the same way.
     */
    public final void showNameTips(@Nullable String title, @Nullable String subtitle, final boolean fromLeft) {
        ANRTrace.enter(5299);
        if (title != null) {
            // The listener is cleared before cancel, so a cancelled earlier fade-in cannot fire
            // its end listener and start a fade-out over the new label.
            binding.nameTips.rlFloating.animate().setStartDelay(0).setListener((Animator.AnimatorListener) null).cancel();
            LinearLayout floatingLayout = binding.nameTips.rlFloating;
            Intrinsics.checkNotNullExpressionValue(floatingLayout, "mViewBinding.nameTips.rlFloating");
            ViewUtils.visible(floatingLayout);
            LinearLayout fadingLayout = binding.nameTips.rlFloating;
            Intrinsics.checkNotNullExpressionValue(fadingLayout, "mViewBinding.nameTips.rlFloating");
            fadingLayout.setAlpha(0f);
            TextView titleView = binding.nameTips.tvFloating;
            Intrinsics.checkNotNullExpressionValue(titleView, "mViewBinding.nameTips.tvFloating");
            titleView.setText(title);
            TextView subtitleView = binding.nameTips.tvFloating2;
            Intrinsics.checkNotNullExpressionValue(subtitleView, "mViewBinding.nameTips.tvFloating2");
            // A null subtitle is shown as empty text.
            subtitleView.setText(ViewUtils.orDefault(subtitle, ""));
            LinearLayout shiftedLayout = binding.nameTips.rlFloating;
            Intrinsics.checkNotNullExpressionValue(shiftedLayout, "mViewBinding.nameTips.rlFloating");
            int offset = DeviceUtils.dpToPxInt(30f);
            if (fromLeft) {
                offset = -offset;
            }
            shiftedLayout.setTranslationX(offset);
            binding.nameTips.rlFloating.animate().alpha(1.0f).setStartDelay(0L).translationX(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(1000L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@Nullable Animator animation) {
                    ANRTrace.enter(16904);
                    super.onAnimationEnd(animation);
                    // Clearing the listener first keeps the fade-out's own end from starting yet
                    // another fade-out.
                    binding.nameTips.rlFloating.animate().setListener((Animator.AnimatorListener) null).alpha(0.0f).translationX((float) (fromLeft ? DeviceUtils.dpToPx(30.0f) : -DeviceUtils.dpToPx(30.0f))).setInterpolator(new AccelerateInterpolator()).setDuration(1000L).start();
                    ANRTrace.exit(16904);
                }
            }).start();
        }
        ANRTrace.exit(5299);
    }

    /**
     * A collected state of 1 shows the cancel text and hides the collect icon. Any other value
     * shows the add text and the icon, and hides the icon again after 2000 ms. Both calls pass
     * mask 4, so the label always enters from the left.
     */
    public final void updateCollectButton(@NonNull final Filter filter) {
        ANRTrace.enter(5302);
        Intrinsics.checkNotNullParameter(filter, "filter");
        if (filter.getCollectedState() == 1) {
            showNameTipsWithDefaults(this, ResourceUtil.getString3(ResSTRING.cancle_collect), null, false, 4, null);
            ImageView collectIcon = binding.ivLeftCollect;
            Intrinsics.checkNotNullExpressionValue(collectIcon, "mViewBinding.ivLeftCollect");
            ViewUtils.gone(collectIcon);
        } else {
            showNameTipsWithDefaults(this, ResourceUtil.getString3(ResSTRING.add_collect), null, false, 4, null);
            ImageView collectIcon = binding.ivLeftCollect;
            Intrinsics.checkNotNullExpressionValue(collectIcon, "mViewBinding.ivLeftCollect");
            ViewUtils.visible(collectIcon);
            binding.ivLeftCollect.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.enter(18335);
                    ImageView delayedIcon = binding.ivLeftCollect;
                    Intrinsics.checkNotNullExpressionValue(delayedIcon, "mViewBinding.ivLeftCollect");
                    ViewUtils.gone(delayedIcon);
                    ANRTrace.exit(18335);
                }
            }, 2000L);
        }
        ANRTrace.exit(5302);
    }
}
