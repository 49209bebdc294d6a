/*
 * Shows the camera screen's transient tips: a floating title/description card that slides in and
 * out, and a single text line that fades in, waits, then fades out. The tips view model's LiveData
 * streams (observed from onAttach) feed showFloatingTip and showTipWithDelay, which inflate the
 * layout on demand and run the view animations. The capture view model's mode event shifts the
 * text line's top margin, and preview or focus rect callbacks move the card vertically so it stays
 * below the camera viewport's top edge. Both view models are looked up lazily on first use.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverTipsBinding;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.NotchUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TipsCover extends AbsLazyCover<CoverTipsBinding> {
    /**
     * FloatValuer built from 0 and 50dp, exposed through getLayoutOffset/setLayoutOffset; the
     * shown code reads it nowhere else.
     */
    @NonNull
    private FloatValuer layoutOffset = new FloatValuer(0, DeviceUtils.dpToPx(50));

    /**
     * Resolved on first getValue() through TipsViewModelProvider, so the view model is fetched
     * only when an observer or callback first needs it.
     */
    private final Lazy tipsViewModel = LazyKt.lazy(new TipsViewModelProvider(this));

    private final Lazy cameraCaptureViewModel = LazyKt.lazy(new CameraCaptureViewModelProvider(this));

    private final TipsViewModel getTipsViewModel() {
        return (TipsViewModel) tipsViewModel.getValue();
    }

    private final CameraCaptureViewModel getCameraCaptureViewModel() {
        return (CameraCaptureViewModel) cameraCaptureViewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_tips;
    }

    @Override
    public void initView() {
        // The binding may be null if the layout has not been inflated yet, so the view is passed
        // as null rather than dereferenced.
        CoverTipsBinding viewBinding = getLazyBinding();
        // On notched devices the status bar height is added to the 190dp margin, e.g. a 24dp
        // status bar gives 214dp worth of pixels.
        ViewUtils2.setTopMargin(
            viewBinding != null ? viewBinding.textThird : null,
            NotchUtils.hasNotch() ? ViewUtils.dpToPx(190) + DeviceUtils.getStatusBarHeight() : ViewUtils.dpToPx(190)
        );
    }

    @Override
    public void initData() {

        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(
            getCoverGroup().getMActivity(),
            new Observer<Integer>() {
                @Override
                public void onChanged(Integer mode) {
                    CoverTipsBinding viewBinding = getLazyBinding();
                    // The null check comes first because the comparison unboxes the Integer. Mode
                    // 0 gets the 190dp margin; every other mode, and a null value, gets the
                    // smaller 140dp margin.
                    if (mode == null || mode != 0) {
                        ViewUtils2.setTopMargin(
                            viewBinding != null ? viewBinding.textThird : null,
                            NotchUtils.hasNotch() ? ViewUtils.dpToPx(140) + DeviceUtils.getStatusBarHeight() : ViewUtils.dpToPx(140)
                        );
                    } else {
                        ViewUtils2.setTopMargin(
                            viewBinding != null ? viewBinding.textThird : null,
                            NotchUtils.hasNotch() ? ViewUtils.dpToPx(190) + DeviceUtils.getStatusBarHeight() : ViewUtils.dpToPx(190)
                        );
                    }
                }
            }
        );
    }

    @Override
    public void onAttach() {
        getTipsViewModel().getDurationTips().observe(
            getCoverGroup().getMActivity(),
            new Observer<Pair<? extends String, ? extends Long>>() {
                @Override
                public void onChanged(Pair<? extends String, ? extends Long> pair) {
                    // Empty or null text is ignored, so no fade runs for a blank message. The Long
                    // in the pair is the hold time before fade-out.
                    if (!TextUtils.isEmpty(pair.getFirst())) {
                        showTipWithDelay(pair.getFirst(), pair.getSecond().longValue());
                    }
                }
            }
        );

        getTipsViewModel().getTipsData().observe(
            getCoverGroup().getMActivity(),
            new Observer<String>() {
                @Override
                public void onChanged(String text) {
                    // Mask 8 makes showFloatingTipDefaults drop the background color, so plain
                    // text tips never show frameRoot.
                    if (!TextUtils.isEmpty(text))
                        showFloatingTipDefaults(TipsCover.this, text, null, getTipsViewModel().getTipsData().isFromLeft(), null, 8, null);
                }
            }
        );

        getTipsViewModel().getMultiTipsData().observe(
            getCoverGroup().getMActivity(),
            new Observer<Pair<? extends String, ? extends String>>() {
                @Override
                public void onChanged(Pair<? extends String, ? extends String> pair) {
                    if (pair != null)
                        showFloatingTipDefaults(TipsCover.this, pair.getFirst(), pair.getSecond(), getTipsViewModel().getMultiTipsData().isFromLeft(), null, 8, null);
                }
            }
        );

        getTipsViewModel().getPairTipsData().observe(
            getCoverGroup().getMActivity(),
            new Observer<Pair<? extends String, ? extends String>>() {
                @Override
                public void onChanged(Pair<? extends String, ? extends String> pair) {
                    // Only this stream passes a background color: the second element becomes
                    // frameRoot's color via Color.parseColor, and no description line is shown.
                    if (pair != null)
                        showFloatingTip(pair.getFirst(), null, getTipsViewModel().getPairTipsData().isFromLeft(), pair.getSecond());
                }
            }
        );

        getTipsViewModel().getFilterTipsData().observe(
            getCoverGroup().getMActivity(),
            new Observer<Pair<? extends Filter, ? extends String>>() {
                @Override
                public void onChanged(Pair<? extends Filter, ? extends String> pair) {
                    // The filter's name (getFilterName(false)) becomes the title and the second
                    // element the description line.
                    if (pair != null)
                        showFloatingTipDefaults(TipsCover.this, pair.getFirst().getFilterName(false), pair.getSecond(), getTipsViewModel().getFilterTipsData().isFromLeft(), null, 8, null);
                }
            }
        );
    }

    /**
     * inflateLazily runs first so every getLazyBinding() below returns an inflated binding; a null
     * title leaves the card unchanged.
     */
    private final void showFloatingTip(String title, String desc, boolean from_left, String backgroundColor) {
        inflateLazily();
        if (title != null) {
            if (TextUtils.isEmpty(backgroundColor)) {
                CoverTipsBinding viewBinding = getLazyBinding();
                ViewUtils.gone(viewBinding.frameRoot);
            } else {
                CoverTipsBinding viewBinding = getLazyBinding();
                ViewUtils.visible(viewBinding.frameRoot);

                CoverTipsBinding viewBinding2 = getLazyBinding();
                viewBinding2.frameRoot.getDelegate().setBackgroundColor(Color.parseColor(backgroundColor));
            }

            CoverTipsBinding viewBinding3 = getLazyBinding();
            // The listener is cleared before cancel so the previous tip's end callback cannot
            // start its fade-out on top of this new tip.
            ViewPropertyAnimator listener = viewBinding3.layoutBody.animate().setStartDelay(0).setListener(null);
            listener.cancel();
            CoverTipsBinding viewBinding4 = getLazyBinding();
            ViewUtils.visible(viewBinding4.layoutBody);
            CoverTipsBinding viewBinding5 = getLazyBinding();
            // Alpha is reset to 0 so the card always fades in from invisible, even if an earlier
            // tip was cut off mid-animation.
            viewBinding5.layoutBody.setAlpha(0.0f);

            CoverTipsBinding viewBinding6 = getLazyBinding();
            viewBinding6.textFirst.setText(title);
            CoverTipsBinding viewBinding7 = getLazyBinding();
            TextView textView = viewBinding7.textSecond;
            boolean isEmpty = desc == null || desc.length() == 0;
            if (isEmpty) {
                ViewUtils.gone(textView);
            } else {
                ViewUtils.visible(textView);
                textView.setText(desc);
            }

            CoverTipsBinding viewBinding8 = getLazyBinding();
            // The card starts 30dp off its rest position, to the left when from_left is true and
            // to the right otherwise, then slides back to 0.
            viewBinding8.layoutBody.setTranslationX(from_left ? (-DeviceUtils.dpToPxInt(30.0f)) : DeviceUtils.dpToPxInt(30.0f));

            CoverTipsBinding viewBinding9 = getLazyBinding();
            // Fades in over 1000ms with deceleration. When that ends, the listener chains a 1000ms
            // accelerating fade-out that keeps moving the card in the same direction, e.g.
            // from_left goes -30dp → 0 → +30dp, about 2 seconds in all.
            viewBinding9.layoutBody.animate().alpha(1.0f).setStartDelay(0).translationX(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(@Nullable Animator animation) {
                            super.onAnimationEnd(animation);
                            CoverTipsBinding viewBinding = getLazyBinding();
                            // setListener(null) is needed because the view keeps its animator
                            // listener; without it, the fade-out's own end would call this
                            // callback again and loop.
                            viewBinding.layoutBody.animate().setListener(null).alpha(0.0f).translationX(ViewUtils.dpToPxF(from_left ? 30 : -30)).setInterpolator(new AccelerateInterpolator()).setDuration(1000).start();
                        }
                    }).start();
        }
    }

    /**
     * Fills in defaults by bit: bit 4 forces from_left to true and bit 8 forces backgroundColor to
     * null. With mask 8, 8 & 4 is 0, so from_left is kept, and 8 & 8 is nonzero, so the color is
     * dropped. obj is not read.
     */
    static void showFloatingTipDefaults(TipsCover cover, String title, String desc, boolean from_left, String backgroundColor, int mask, Object obj) {
        if ((mask & 4) != 0) {
            from_left = true;
        }
        if ((mask & 8) != 0) {
            backgroundColor = null;
        }
        cover.showFloatingTip(title, desc, from_left, backgroundColor);
    }

    private final void showTipWithDelay(String tips, long delay) {
        inflateLazily();
        CoverTipsBinding viewBinding = getLazyBinding();
        // Cancelling and zeroing the start delay is needed because the previous fade-out left
        // startDelay set to its hold time on this view's animator. Without it, the new fade-in
        // would wait that long.
        ViewPropertyAnimator listener = viewBinding.textThird.animate().setStartDelay(0).setListener(null);
        listener.cancel();
        CoverTipsBinding viewBinding2 = getLazyBinding();
        ViewUtils.visible(viewBinding2.textThird);
        CoverTipsBinding viewBinding3 = getLazyBinding();
        viewBinding3.textThird.setText(tips);
        CoverTipsBinding viewBinding4 = getLazyBinding();
        // Fades in over 200ms; on end it holds for delay ms, then fades out over 200ms. For
        // example, delay 2000 keeps the text up for about 2.4s in all.
        viewBinding4.textThird.animate().alpha(1.0f).setStartDelay(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                super.onAnimationEnd(animation);
                CoverTipsBinding viewBinding = getLazyBinding();
                viewBinding.textThird.animate().setListener(null).alpha(0.0f).setStartDelay(delay).setDuration(200).start();
            }
        }).start();
    }

    /**
     * Sets the card's translationY to the larger of the viewport top and 62dp. For example, at
     * density 2 (124px), a top of 0 gives 124px and a top of 300px gives 300px. The null checks
     * cover calls that arrive before lazy inflation.
     */
    private final void updateFloatingPosition(Rect cameraViewPort) {
        int ty = DeviceUtils.dpToPxInt(62.0f);
        if (cameraViewPort.top <= ty) {
            CoverTipsBinding viewBinding = getLazyBinding();
            if (viewBinding != null) {
                RelativeLayout relativeLayout = viewBinding.layoutBody;
                if (relativeLayout != null) {
                    relativeLayout.setTranslationY(ty);
                }
            }
        } else {
            CoverTipsBinding viewBinding2 = getLazyBinding();
            if (viewBinding2 != null) {
                RelativeLayout relativeLayout2 = viewBinding2.layoutBody;
                if (relativeLayout2 != null) {
                    relativeLayout2.setTranslationY(cameraViewPort.top);
                }
            }
        }
    }

    @Override
    public void onPreviewScaleChanged(float scaleX, float scaleY) {
        super.onPreviewScaleChanged(scaleX, scaleY);
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        // Focus-area and preview-rect changes both reposition the card, so it follows whichever
        // callback reports the viewport last.
        updateFloatingPosition(cameraViewPort);

    }

    @Override
    public void onPreviewRectChanged(@NonNull Rect cameraViewPort, float previewScale) {
        super.onPreviewRectChanged(cameraViewPort, previewScale);
        updateFloatingPosition(cameraViewPort);
    }

    /**
     * Kotlin lazy initializer returning the owner cover's CameraCaptureViewModel.
     */
    static final class CameraCaptureViewModelProvider extends Lambda<CameraCaptureViewModel> implements Function0<CameraCaptureViewModel> {

        final TipsCover owner;

        public CameraCaptureViewModelProvider(TipsCover cover) {
            super(0);
            this.owner = cover;
        }

        @NonNull
        @Override
        public final CameraCaptureViewModel invoke() {
            ANRTrace.e(4374);
            // The try/finally makes the closing ANRTrace call run even if getViewModel throws.
            try {
                CameraCaptureViewModel cameraCaptureViewModel = owner.getViewModel(CameraCaptureViewModel.class);
                return cameraCaptureViewModel;
            }finally {
                ANRTrace.a(4374);
            }
        }
    }

    static final class TipsViewModelProvider extends Lambda<TipsViewModel> implements Function0<TipsViewModel> {

        final TipsCover owner;

        public TipsViewModelProvider(TipsCover cover) {
            super(0);
            this.owner = cover;
        }

        @NonNull
        @Override
        public final TipsViewModel invoke() {
            ANRTrace.e(19980);
            try {
                TipsViewModel tipsViewModel = owner.getViewModel(TipsViewModel.class);
                return tipsViewModel;
            }finally {
                ANRTrace.a(19980);
            }
        }
    }

    @NonNull
    public final FloatValuer getLayoutOffset() {
        return layoutOffset;
    }

    public final void setLayoutOffset(@NonNull FloatValuer floatValuer) {
        layoutOffset = floatValuer;
    }
}
