/*
 * Shows a floating text tip over the camera preview whenever the tips view model emits a non-empty
 * string. onAttach observes that signal, and each value goes through showFloatingTip$default into
 * showFloatingTip. showFloatingTip inflates the lazy layout, puts the text in place and runs two
 * chained animations: a horizontal slide with fade-in, then a slide further on with fade-out.
 * onFocusAreaChanged and onPreviewRectChanged both pass the camera viewport to
 * updateFloatingPosition, which sets the vertical offset of the same container. The view model is
 * resolved on first use and then reused.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverConfirmTipsBinding;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTipsCover extends AbsLazyCover<CoverConfirmTipsBinding> {

    /**
     * getViewModel runs only on the first getValue call; later calls return the same instance.
     */
    private final Lazy tipsViewModel$delegate = LazyKt.lazy(() -> {
        ANRTrace.e(20774);
        TipsViewModel viewModel = getViewModel(TipsViewModel.class);
        ANRTrace.a(20774);
        return viewModel;
    });

    @NonNull
    private FloatValuer floatingParams = new FloatValuer(0F, DeviceUtils.dpToPx(50));

    /**
     * Keeps the tip at least 62 dp from the top: the translation is the larger of 62 dp and
     * viewport.top. For example, if 62 dp is 186 px, a viewport top of 100 gives 186 and a top of
     * 300 gives 300. Before inflation the binding is null and nothing moves, so the position only
     * takes effect on the next viewport change after inflating.
     */
    private final void updateFloatingPosition(Rect viewPort) {
        ANRTrace.e(7809);
        int minTop = DeviceUtils.dpToPxInt(62);

        if (viewPort.top <= minTop) {
            CoverConfirmTipsBinding lazyBinding = getLazyBinding();
            if (lazyBinding != null) {
                RelativeLayout rlFloating = lazyBinding.rlFloating;
                if (rlFloating != null) {
                    rlFloating.setTranslationY(minTop);
                }
            }
        } else {
            CoverConfirmTipsBinding lazyBinding = getLazyBinding();
            if (lazyBinding != null) {
                RelativeLayout rlFloating = lazyBinding.rlFloating;
                if (rlFloating != null) {
                    rlFloating.setTranslationY(viewPort.top);
                }
            }
        }
        ANRTrace.a(7809);
    }

    private final TipsViewModel getTipsViewModel() {
        ANRTrace.e(7802);
        TipsViewModel value = (TipsViewModel) tipsViewModel$delegate.getValue();
        ANRTrace.a(7802);
        return value;
    }

    /**
     * A null title only inflates the layout and changes nothing visible. A new tip interrupts any
     * running animation of an earlier one and restarts from its own starting state.
     */
    private final void showFloatingTip(final String title, String ignore, final boolean pullOffset, String group) {
        ANRTrace.e(7810);
        // Inflating first means getLazyBinding is expected to be non-null below; the throwNpe
        // checks fail fast if it is not.
        inflateLazily();

        if (title != null) {
            CoverConfirmTipsBinding lazyBinding = getLazyBinding();
            if (lazyBinding == null) {
                Intrinsics.throwNpe();
            }
            // The listener is cleared before cancel because cancelling a ViewPropertyAnimator
            // fires its end callback. Otherwise a previous tip's fade-out phase would start on top
            // of the new one.
            lazyBinding.rlFloating.animate().setStartDelay(0).setListener(null).cancel();

            CoverConfirmTipsBinding lazyBinding2 = getLazyBinding();
            if (lazyBinding2 == null) {
                Intrinsics.throwNpe();
            }
            RelativeLayout relativeLayout = lazyBinding2.rlFloating;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding!!.rlFloating");

            ViewUtils.resetView(relativeLayout);

            CoverConfirmTipsBinding lazyBinding3 = getLazyBinding();
            if (lazyBinding3 == null) {
                Intrinsics.throwNpe();
            }
            RelativeLayout relativeLayout2 = lazyBinding3.rlFloating;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "mViewBinding!!.rlFloating");

            // The tip starts invisible so the first phase fades it in from zero.
            relativeLayout2.setAlpha(0F);

            CoverConfirmTipsBinding lazyBinding4 = getLazyBinding();
            if (lazyBinding4 == null) {
                Intrinsics.throwNpe();
            }
            TextView textView = lazyBinding4.tvFloating;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding!!.tvFloating");

            textView.setText(title);

            CoverConfirmTipsBinding lazyBinding5 = getLazyBinding();
            if (lazyBinding5 == null) {
                Intrinsics.throwNpe();
            }
            RelativeLayout relativeLayout3 = lazyBinding5.rlFloating;
            Intrinsics.checkNotNullExpressionValue(relativeLayout3, "mViewBinding!!.rlFloating");

            // Starting offset: 30 dp to the right, or 30 dp to the left when pullOffset is true.
            // The first phase then moves the tip to 0.
            int dpToPxInt = DeviceUtils.dpToPxInt(30);

            if (pullOffset) {
                dpToPxInt = -dpToPxInt;
            }

            relativeLayout3.setTranslationX((float) dpToPxInt);
            CoverConfirmTipsBinding lazyBinding6 = getLazyBinding();
            if (lazyBinding6 == null) {
                Intrinsics.throwNpe();
            }
            // Slide the tip in, then slide it out further in the same direction while fading.
            lazyBinding6.rlFloating.animate().alpha(1.0F).setStartDelay(0L).translationX(0.0F)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(1000L)
                    .setListener(new AnimatorListenerAdapter() {
                // Second phase, about one second after the first started. It accelerates the tip
                // 30 dp further in the direction it was already moving while fading to alpha 0.
                // For example, with pullOffset true it goes -30 dp, then 0, then +30 dp. Clearing
                // the listener keeps this phase from chaining again.
                @Override
                public void onAnimationEnd(@Nullable Animator animation) {
                    ANRTrace.e(24403);
                    super.onAnimationEnd(animation);
                    CoverConfirmTipsBinding lazyBinding = ConfirmTipsCover.this.getLazyBinding();
                    if (lazyBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    ViewPropertyAnimator fadeOut = lazyBinding.rlFloating.animate().setListener(null).alpha(0.0F);
                    int offsetDp;
                    if (pullOffset) {
                        offsetDp = 30;
                    } else {
                        offsetDp = -30;
                    }
                    fadeOut.translationX(ViewUtils.dpToPx(offsetDp)).setInterpolator(new AccelerateInterpolator()).setDuration(1000L)
                            .start();
                    ANRTrace.a(24403);
                }
            }).start();
        }
        ANRTrace.a(7810);
    }

    // Applies the default argument values selected by the mask bits.
    static void showFloatingTip$default(ConfirmTipsCover cover, String title, String ignore, boolean pullOffset, String group, int mask, Object marker) {
        ANRTrace.e(7811);
        // Bit 4 forces pullOffset to true, overriding the passed value. Bit 8 forces group to
        // null. Any other bits change nothing.
        if ((mask & 4) != 0) {
            pullOffset = true;
        }

        if ((mask & 8) != 0) {
            group = null;
        }

        cover.showFloatingTip(title, ignore, pullOffset, group);
        ANRTrace.a(7811);
    }

    @NonNull
    public final FloatValuer getFloatingParams() {
        ANRTrace.e(7812);
        FloatValuer floatingParams = this.floatingParams;
        ANRTrace.a(7812);
        return floatingParams;
    }

    public final void setFloatingParams(@NonNull FloatValuer floatingParams) {
        ANRTrace.e(7813);
        Intrinsics.checkNotNullParameter(floatingParams, "<set-?>");
        this.floatingParams = floatingParams;
        ANRTrace.a(7813);
    }

    @Override
    public void onPreviewScaleChanged(float ignore, float just) {
        ANRTrace.e(7814);
        super.onPreviewScaleChanged(ignore, just);
        ANRTrace.a(7814);
    }

    @Override
    public void onAttach() {
        ANRTrace.e(7804);
        ((LiveData) this.getTipsViewModel().getTipsSignal()).observe(this.getCoverGroup().getMActivity(), new Observer<String>() {
            public final void onTipsChanged(String it) {
                ANRTrace.e(19257);
                if (!TextUtils.isEmpty(it)) {
                    ConfirmTipsCover cover = ConfirmTipsCover.this;
                    // Mask 8 leaves pullOffset alone, so the direction comes from isFromLeft, read
                    // when each value is delivered.
                    showFloatingTip$default(cover, it, null, cover.getTipsViewModel().getTipsSignal().isFromLeft(), null, 8, null);
                }
                ANRTrace.a(19257);
            }

            @Override
            public void onChanged(String text) {
                ANRTrace.e(19256);
                onTipsChanged(text);
                ANRTrace.a(19256);
            }
        });
        ANRTrace.a(7804);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(7803);
        ANRTrace.a(7803);
        return ResLAYOUT.cover_confirm_tips;
    }

    @Override
    public void initView() {
        ANRTrace.e(7805);
        ANRTrace.a(7805);
    }

    @Override
    public void initData() {
        ANRTrace.e(7806);
        ANRTrace.a(7806);
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        ANRTrace.e(7807);
        Intrinsics.checkNotNullParameter(fullRect, "fullRect");
        Intrinsics.checkNotNullParameter(cameraViewPort, "cameraViewPort");
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        // Runs after the base class has handled the change, so the tip follows each new viewport
        // top.
        this.updateFloatingPosition(cameraViewPort);
        ANRTrace.a(7807);
    }

    @Override
    public void onPreviewRectChanged(@NonNull Rect cameraViewPort, float topY) {
        ANRTrace.e(7808);
        Intrinsics.checkNotNullParameter(cameraViewPort, "cameraViewPort");
        super.onPreviewRectChanged(cameraViewPort, topY);
        // Same path as onFocusAreaChanged; topY is not used for positioning here.
        this.updateFloatingPosition(cameraViewPort);
        ANRTrace.a(7808);
    }
}
