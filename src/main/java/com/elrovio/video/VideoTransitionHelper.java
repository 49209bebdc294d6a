/*
 * Expands a video from its place in the layout to fill the window's content area, and shrinks it
 * back. An overlay XVideoContainer is added to the content root over the original container, and
 * the player is moved into it with XPlayer.switchContainer. A 350 ms animator then drives the
 * overlay's margins, size, rotation and horizontal translation through six FloatValuers. animateIn
 * must run before animateOut, which reads the overlay's layout params and, when it ends, moves the
 * player back and removes the overlay.
 */
package com.elrovio.video;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ViewUtils2;
import com.elrovio.video.decoder.AbstractVideoPlayer;
import com.elrovio.video.view.XVideoContainer;
import com.elrovio.video.view.XVideoRenderView;
import com.res.ANRTrace;

public final class VideoTransitionHelper {
    @NonNull
    private final XVideoContainer originContainer;
    private final XVideoContainer overlayContainer;
    private final ViewGroup contentRoot;
    /**
     * Window-space bounds of the original container; set in the constructor and refreshed at the
     * start of animateOut.
     */
    private final Rect originRect;
    /**
     * Bounds of the content root, read once in the constructor; the expanded size comes from it.
     */
    private final Rect contentRect;
    private final FloatValuer originTop;
    private final FloatValuer originLeft;
    private final FloatValuer originWidth;

    private final FloatValuer originHeight;
    private final FloatValuer rotationValue;
    private final FloatValuer translationXValue;
    /**
     * True when the video is wider than tall, decided once in the constructor from the player's
     * video size.
     */
    private boolean rotated;

    /**
     * The running animation, if any; kept so that a new transition can cancel it first.
     */
    private FloatAnimator animator;

    @NonNull
    public final XVideoContainer getOriginContainer() {
        ANRTrace.begin(31525);
        XVideoContainer container = originContainer;
        ANRTrace.end(31525);
        return container;
    }

    /**
     * Makes the next animation start from where the overlay is right now, so a reversal
     * mid-expansion carries on from its current margins, size, rotation and translation. Requires
     * the overlay to have layout params, which it gets when animateIn adds it to the content root.
     */
    private void syncStartValues() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) overlayContainer.getLayoutParams();
        originTop.setStartValue(lp.topMargin);
        originLeft.setStartValue(lp.leftMargin);
        originWidth.setStartValue(lp.width);
        originHeight.setStartValue(lp.height);
        rotationValue.setStartValue(overlayContainer.getRotation());
        translationXValue.setStartValue(overlayContainer.getTranslationX());
    }

    public final void animateIn() {
        ANRTrace.begin(31523);

        // The overlay starts at the original container's size, positioned by margins taken from
        // its global visible rect.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                originContainer.getWidth(),
                originContainer.getHeight()
        );
        params.topMargin = originRect.top;
        params.leftMargin = originRect.left;
        contentRoot.addView(overlayContainer, params);

        // The overlay is attached before the player is moved into it.
        XPlayer.INSTANCE.switchContainer(originContainer, overlayContainer, null);


        if (animator != null) {
            animator.cancel();
        }

        // Start values are whatever the valuers hold: those set in the constructor, or the ones
        // last captured by syncStartValues.
        originLeft.setEndValue(0f);
        originTop.setEndValue(0f);
        // With the pivot at the top-left, a 90 degree turn swings the view to the left of its
        // origin, and shifting it right by the content width brings it back. For a 1080 by 1920
        // content area the overlay becomes 1920 wide and 1080 tall, and after turning and shifting
        // it covers exactly 1080 by 1920.
        rotationValue.setEndValue(rotated ? 90f : 0f);
        originWidth.setEndValue(rotated ? contentRect.height() : contentRect.width());
        originHeight.setEndValue(rotated ? contentRect.width() : contentRect.height());
        translationXValue.setEndValue(rotated ? contentRect.width() : 0f);

        animator = FloatAnimator.ofFloat(0f, 1f)
                .setDuration(350L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new FloatAnimator.FloatAnimatorListener() {
                    @Override
                    public void onAnimationUpdate(float valuer, float defaultValue) {
                        ANRTrace.begin(22709);
                        super.onAnimationUpdate(valuer, defaultValue);
                        // The animator runs from 0 to 1 and each valuer is read at that point; the
                        // int casts truncate margins and sizes.
                        ViewUtils2.setTopMargin(overlayContainer, (int) originTop.getValue(valuer));
                        ViewUtils2.setLeftMargin(overlayContainer, (int) originLeft.getValue(valuer));
                        ViewUtils2.setViewHeight(overlayContainer, (int) originHeight.getValue(valuer));
                        ViewUtils2.setViewWidth(overlayContainer, (int) originWidth.getValue(valuer));
                        overlayContainer.setTranslationX(translationXValue.getValue(valuer));
                        overlayContainer.setRotation(rotationValue.getValue(valuer));
                        ANRTrace.end(22709);
                    }
                });
        if (animator != null) {
            animator.start();
        }

        ANRTrace.end(31523);
    }


    public final void animateOut() {
        ANRTrace.begin(31524);

        // Re-reads the original container's bounds so the overlay lands on its current position
        // rather than where it was at construction.
        originContainer.getGlobalVisibleRect(originRect);


        if (animator != null) {
            animator.cancel();
        }
        syncStartValues();
        originLeft.setEndValue(originRect.left);
        originTop.setEndValue(originRect.top);
        originWidth.setEndValue(originContainer.getWidth());
        originHeight.setEndValue(originContainer.getHeight());
        rotationValue.setEndValue(0f);
        translationXValue.setEndValue(0f);

        animator = FloatAnimator.ofFloat(0f, 1f)
                .setDuration(350L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new FloatAnimator.FloatAnimatorListener() {

                    @Override
                    public void onAnimationUpdate(float valuer, float defaultValue) {
                        ANRTrace.begin(17013);
                        super.onAnimationUpdate(valuer, defaultValue);
                        ViewUtils2.setTopMargin(overlayContainer, (int) originTop.getValue(valuer));
                        ViewUtils2.setLeftMargin(overlayContainer, (int) originLeft.getValue(valuer));
                        ViewUtils2.setViewHeight(overlayContainer, (int) originHeight.getValue(valuer));
                        ViewUtils2.setViewWidth(overlayContainer, (int) originWidth.getValue(valuer));
                        overlayContainer.setTranslationX(translationXValue.getValue(valuer));
                        overlayContainer.setRotation(rotationValue.getValue(valuer));
                        ANRTrace.end(17013);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animation) {
                        ANRTrace.begin(17014);
                        super.onAnimationEnd(animation);

                        // The player is handed back to the original container before the overlay
                        // is detached from the content root.
                        XPlayer.INSTANCE.switchContainer(overlayContainer, getOriginContainer(), null);

                        contentRoot.removeView(overlayContainer);
                        ANRTrace.end(17014);
                    }
                });
        if (animator != null) {
            animator.start();
        }

        ANRTrace.end(31524);
    }

    public VideoTransitionHelper(@NonNull XVideoContainer originContainer) {
        super();

        this.originContainer = originContainer;

        // The content root is the window's content frame, found from the origin container's root
        // view; the overlay is created with its context.
        contentRoot = (ViewGroup) originContainer.getRootView().findViewById(Window.ID_ANDROID_CONTENT);
        Context context = contentRoot.getContext();
        overlayContainer = new XVideoContainer(context, null);
        originRect = new Rect();
        contentRect = new Rect();

        originTop = new FloatValuer(0f);
        originLeft = new FloatValuer(0f);
        originWidth = new FloatValuer(0f);
        originHeight = new FloatValuer(0f);
        rotationValue = new FloatValuer(0f);
        translationXValue = new FloatValuer(0f);

        contentRoot.getGlobalVisibleRect(contentRect);
        originContainer.getGlobalVisibleRect(originRect);

        // Rotation turns about the overlay's top-left corner, and the translation end value in
        // animateIn depends on this.
        overlayContainer.setPivotX(0f);
        overlayContainer.setPivotY(0f);

        // Videos wider than tall are turned by 90 degrees when expanded.
        XVideoRenderView renderView = originContainer.getVideoRenderView();
        AbstractVideoPlayer player;
        // Without a render view or player both sizes are 0, so the video counts as not rotated.
        int videoWidth = renderView != null && (player = renderView.getPlayer()) != null ? player.getVideoWidth() : 0;
        renderView = originContainer.getVideoRenderView();
        int videoHeight = renderView != null && (player = renderView.getPlayer()) != null ? player.getVideoHeight() : 0;
        rotated = videoWidth > videoHeight;

        if (rotated) {
            rotationValue.setStartValue(0f);
        }
        originTop.setStartValue(originRect.top);
        originLeft.setStartValue(originRect.left);
        originWidth.setStartValue(originContainer.getWidth());
        originHeight.setStartValue(originContainer.getHeight());
        translationXValue.setStartValue(0f);


    }
}
