/*
 * Shows looping videos in a card with 30 dp side margins and animates the switch from one video to
 * the next. showVideoView is the visible card; startPlayVideoWithAnim moves it into
 * previousVideoView, adds a fresh card at alpha 0 and starts playback. When the new player renders
 * its first frame, StartPlayVideoWithAnim springs the old card left and the new one in from the
 * right, then starts videoAnimation, whose updates shrink and fade the old card while growing and
 * showing the new one. Its end releases the old player and removes that card. dismissVideo
 * shrinks, fades and hides the whole view, and getCachedView memoises child lookups.
 */
package com.elrovio.beautyplus.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.elrovio.beautyplus.databinding.CardVideoLayoutBinding;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.VideoPlayComponent;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class VideoTransformView extends FrameLayout {
    /**
     * These are value pairs read by onAnimationUpdate at the animator's current value. The binding
     * pairs (alpha 1 to 0, scale 1 to 0.9) drive previousVideoView, and the show pairs (alpha 0 to
     * 1, scale 0.9 to 1) drive showVideoView.
     */
    private final FloatValuer bindingAlphaRange;
    private final FloatValuer bindingScaleRange;
    private final FloatValuer showAlphaRange;
    private final FloatValuer showScaleRange;
    /**
     * One 0-to-1 animator of 500 ms is reused for every transition. Only the first-render callback
     * starts it.
     */
    private final FloatAnimator videoAnimation;

    /**
     * Created lazily by getCachedView and emptied, not dropped, by clearCache.
     */
    private HashMap viewCache;


    /**
     * showVideoView is assigned in the constructor and replaced in startPlayVideoWithAnim, so it
     * is never null. previousVideoView is set by startPlayVideoWithAnim and cleared by
     * onAnimationEnd.
     */
    private CardVideoLayoutBinding showVideoView;
    private CardVideoLayoutBinding previousVideoView;

    /**
     * This is handed to a player only when playVideo or startPlayVideoWithAnim runs.
     */
    @Nullable
    private VideoPlayComponent.OnPlayListener onPlayChangeListener;

    public VideoTransformView(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTransformView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The first card is looped and attached with the same margins as later cards, but shows
        // nothing until playVideo is called.
        showVideoView = CardVideoLayoutBinding.inflate(LayoutInflater.from(context));
        showVideoView.videoPlayer.setVideoLoop(true);
        addView(showVideoView.getRoot(), createLayoutParams());
        bindingAlphaRange = new FloatValuer(1f, 0f);
        bindingScaleRange = new FloatValuer(1f, 0.9f);
        showAlphaRange = new FloatValuer(0f, 1f);
        showScaleRange = new FloatValuer(0.9f, 1f);
        videoAnimation = FloatAnimator.ofFloat(0, 1).setDuration(500).setListener(new FloatAnimator.AnimationListener() {
            @Override
            public void onAnimationCancel(@Nullable FloatAnimator animator) {
                ANRTrace.e(7880);
                ANRTrace.a(7880);
            }

            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.e(7878);
                ANRTrace.a(7878);
            }

            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.e(7879);
                // Releasing the outgoing player and detaching its card ends the transition.
                // Nulling the field stops later updates from touching the removed view.
                CardVideoLayoutBinding binding = previousVideoView;
                if (binding != null)
                    if (binding.videoPlayer != null) {
                        binding.videoPlayer.release();
                    }
                removeView(previousVideoView == null ? null : previousVideoView.getRoot());
                previousVideoView = null;
                ANRTrace.a(7879);
            }

            // Scales and fades the previous video out while the new one grows and fades in
            @Override
            public void onAnimationUpdate(float animVal, float animFraction) {
                ANRTrace.e(7877);
                ViewDataBinding previousBinding = previousVideoView;
                if (previousBinding != null) {
                    View root = previousBinding.getRoot();
                    if (root != null) {
                        root.setScaleX(bindingScaleRange.evaluate(animVal));
                    }

                }
                ViewDataBinding previousBinding1 = previousVideoView;
                if (previousBinding1 != null) {
                    View root = previousBinding1.getRoot();
                    if (root != null) {
                        root.setScaleY(bindingScaleRange.evaluate(animVal));
                    }
                }
                previousBinding = previousVideoView;
                if (previousBinding != null) {
                    View root = previousBinding.getRoot();
                    if (root != null) {
                        root.setAlpha(bindingAlphaRange.evaluate(animVal));
                    }
                }
                // The incoming card always exists, so its root is updated without the null guards
                // used for the outgoing card.
                previousBinding = showVideoView;
                View root = previousBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "showVideoView.root");
                root.setScaleX(showScaleRange.evaluate(animVal));
                root = showVideoView.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "showVideoView.root");
                root.setScaleY(showScaleRange.evaluate(animVal));
                root = showVideoView.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "showVideoView.root");
                root.setAlpha(showAlphaRange.evaluate(animVal));
                ANRTrace.a(7877);
            }

        });
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        ANRTrace.e(36862);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // These 30 dp on each side are the 60 dp that dismissVideo subtracts from the screen
        // width.
        params.leftMargin = ViewUtils.dpToPx(30);
        params.rightMargin = ViewUtils.dpToPx(30);
        ANRTrace.a(36862);
        return params;
    }

    public final void dismissVideo() {
        ANRTrace.e(36867);
        //缩小动画
        float getScale = (float) ViewUtils.dpToPxF(250) / (DeviceUtils.getScreenWidth() - ViewUtils.dpToPx(60));
        SpringAnimation scaleXAnimation = new SpringAnimation(showVideoView.getRoot(), DynamicAnimation.SCALE_X, getScale);
        // A damping ratio below 1 gives an underdamped spring, so the shrink settles with a slight
        // overshoot.
        scaleXAnimation.getSpring().setStiffness(140f).setDampingRatio(0.85f);
        scaleXAnimation.start();
        SpringAnimation scaleYAnimation = new SpringAnimation(showVideoView.getRoot(), DynamicAnimation.SCALE_Y, getScale);
        scaleYAnimation.getSpring().setStiffness(140f).setDampingRatio(0.85f);
        scaleYAnimation.start();

        // The fade begins 300 ms in and lasts 500 ms. The end action runs only if the fade
        // finishes normally; it hides this whole view and releases the current player.
        showVideoView.getRoot().animate()
                .setDuration(500)
                .alpha(0f)
                .withEndAction(
                        () -> {
                            ANRTrace.e(8865);
                            ViewUtils.gone(VideoTransformView.this);
                            showVideoView.videoPlayer.release();
                            ANRTrace.a(8865);
                        }
                ).setStartDelay(300).start();
        ANRTrace.a(36867);
    }

    public final boolean isAnimationFinished() {
        ANRTrace.e(36863);
        // Returns true while a transition runs or while the current player reports state 0.
        boolean finished = videoAnimation.isRunning() || showVideoView.videoPlayer.getCurrentState() == 0;
        ANRTrace.a(36863);
        return finished;
    }

    public final void pauseVideo() {
        ANRTrace.e(36868);
        // Both players are released, but the cards stay attached and previousVideoView keeps its
        // value, so a running transition still removes the outgoing card when it ends.
        if (previousVideoView != null)
            if (previousVideoView.videoPlayer != null) {
                previousVideoView.videoPlayer.release();
            }
        if (showVideoView.videoPlayer != null) {
            showVideoView.videoPlayer.release();
        }
        ANRTrace.a(36868);
    }

    public final void playVideo(@NonNull String videoPath) {
        ANRTrace.e(36864);
        // Plays in the current card with no transition. The listener is attached before play so
        // this playback's callbacks reach it.
        showVideoView.videoPlayer.setOnPlayListener(onPlayChangeListener);
        showVideoView.videoPlayer.play(videoPath);
        ANRTrace.a(36864);
    }

    /**
     * The new card is added at alpha 0 on top of the old one, and the transition waits until its
     * first frame renders, so no blank card is shown. A second call before the transition ends
     * releases and removes the earlier outgoing card before replacing previousVideoView.
     */
    public final void startPlayVideoWithAnim(@NonNull String videoPath, @Nullable final Function0<Unit> onStartRenderCallback) {
        ANRTrace.e(36865);
        if (previousVideoView != null) {
            if (previousVideoView.videoPlayer != null) {
                previousVideoView.videoPlayer.release();
            }
            removeView(previousVideoView.getRoot());
        }
        // The old card becomes the outgoing one. The new card is added after it and so draws above
        // it in the FrameLayout.
        previousVideoView = showVideoView;
        showVideoView = CardVideoLayoutBinding.inflate(LayoutInflater.from(getContext()));
        showVideoView.videoPlayer.setVideoLoop(true);
        View root = showVideoView.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "showVideoView.root");
        root.setAlpha(0f);
        addView(showVideoView.getRoot(), createLayoutParams());

        // Clearing both hooks on the outgoing player stops it from reporting play changes or
        // firing the transition again.
        if (previousVideoView != null && previousVideoView.videoPlayer != null) {
            previousVideoView.videoPlayer.setOnPlayListener(null);
        }
        if (previousVideoView != null && previousVideoView.videoPlayer != null) {
            previousVideoView.videoPlayer.setOnStartRenderCallback(null);
        }
        showVideoView.videoPlayer.setOnPlayListener(onPlayChangeListener);
        // The transition is deferred to the new player's first rendered frame; until then the new
        // card stays at alpha 0.
        showVideoView.videoPlayer.setOnStartRenderCallback(new StartPlayVideoWithAnim(this, onStartRenderCallback));
        showVideoView.videoPlayer.play(videoPath);
        ANRTrace.a(36865);
    }

    /**
     * This is the bridge for a Kotlin default argument: bit 2 of the mask means the caller omitted
     * the callback, so null is used. The last argument is not read.
     */
    public static void startPlayVideoWithAnimDefault(VideoTransformView view, String videoPath, Function0 onStartRenderCallback, int i, Object object) {
        ANRTrace.e(36866);
        if ((i & 2) != 0) {
            onStartRenderCallback = null;
        }
        view.startPlayVideoWithAnim(videoPath, onStartRenderCallback);
        ANRTrace.a(36866);
    }


    public void clearCache() {
        ANRTrace.e(36879);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(36879);
    }


    /**
     * Each id is looked up once and then served from the map. A null result is stored but looked
     * up again on the next call. Entries remain until clearCache, including views from cards a
     * transition has since removed.
     */
    public View getCachedView(int resId) {
        ANRTrace.e(36878);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object o = this.viewCache.get(Integer.valueOf(resId));
        if (o == null) {
            o = findViewById(resId);
            this.viewCache.put(Integer.valueOf(resId), o);
        }
        ANRTrace.a(36878);
        return (View) o;
    }


    @Nullable
    public final VideoPlayComponent.OnPlayListener getOnPlayChangeListener() {
        ANRTrace.e(36860);
        VideoPlayComponent.OnPlayListener listener = this.onPlayChangeListener;
        ANRTrace.a(36860);
        return listener;
    }

    /**
     * Players already playing keep the listener they were given; the new one applies from the next
     * play call.
     */
    public final void setOnPlayChangeListener(@Nullable VideoPlayComponent.OnPlayListener onPlayChangeListener) {
        ANRTrace.e(36861);
        this.onPlayChangeListener = onPlayChangeListener;
        ANRTrace.a(36861);
    }

    /**
     * This runs as the new player's first-render callback. It starts the slide and scale/fade
     * transition, then notifies the caller.
     */
    private static final class StartPlayVideoWithAnim extends Lambda<Unit> implements Function0<Unit> {
        public final void invokeVoid() {
            ANRTrace.e(28547);
            if (transformView.previousVideoView != null) {
                if (transformView.previousVideoView.getRoot() != null) {
                    // The outgoing card springs from its current offset to 100 dp left, starting
                    // at rest.
                    SpringAnimation previousExitAnimation = new SpringAnimation(transformView.previousVideoView.getRoot(), DynamicAnimation.TRANSLATION_X, ViewUtils.dpToPxF(-100));
                    previousExitAnimation.getSpring().setStiffness(140f).setDampingRatio(0.85f);
                    previousExitAnimation.setStartVelocity(0);
                    previousExitAnimation.start();
                }
            }

            View root = transformView.showVideoView.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "showVideoView.root");
            // The incoming card is placed 150 dp right before the spring starts. Setting both the
            // translation and the start value keeps the first frame and the spring in agreement.
            root.setTranslationX((float) ViewUtils.dpToPxF(150));
            SpringAnimation curEnterAnimation = new SpringAnimation(transformView.showVideoView.getRoot(), DynamicAnimation.TRANSLATION_X, 0);
            curEnterAnimation.getSpring().setStiffness(140f).setDampingRatio(0.85f);
            curEnterAnimation.setStartVelocity(0);
            curEnterAnimation.setStartValue(ViewUtils.dpToPxF(150));
            curEnterAnimation.start();

            // Starts the scale and alpha change in step with the springs; its end releases the
            // outgoing player.
            transformView.videoAnimation.start();

            // The caller's callback runs after every animation has been started, and is skipped
            // when none was given.
            if (onStartRenderCallback != null) {
                onStartRenderCallback.invoke();
            }
            ANRTrace.a(28547);
        }

        @Override
        public Unit invoke() {
            ANRTrace.e(28546);
            invokeVoid();
            Unit unit = Unit.INSTANCE;
            ANRTrace.a(28546);
            return unit;
        }

        private final VideoTransformView transformView;
        private final Function0 onStartRenderCallback;

        StartPlayVideoWithAnim(VideoTransformView transformView, Function0 onStartRenderCallback) {
            // Arity 0 matches Function0.
            super(0);
            this.transformView = transformView;
            this.onStartRenderCallback = onStartRenderCallback;
        }
    }
}
