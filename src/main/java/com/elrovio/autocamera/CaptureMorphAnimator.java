/*
 * Drives two capture animations on the auto-camera screen's bound views. The constructor records
 * the preview container's size on the first pre-draw. animateFromRect rotates a normalized region
 * by the stored orientation, scales it to that size, places and blinks the capture icon over it,
 * then hands off to CaptureReturnListener, which flies the icon to the top container.
 * startSegmentAnimation separately flashes the bottom panel and shakes an icon while running is
 * true. setOrientation and the first layout pass must both come before animateFromRect, since both
 * feed the mapping.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding;
import com.elrovio.material.ImageSegmentExecutor;

public class CaptureMorphAnimator {

    private ActivityAutoCameraBinding binding;

    /**
     * Scratch rects reused on every call: the untouched input region, and that region in preview
     * pixels.
     */
    private RectF sourceBounds = new RectF();
    private RectF targetBounds = new RectF();
    /**
     * Preview container size in pixels; zero until the first pre-draw, so an earlier
     * animateFromRect maps every region to a zero-size rect.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Only 90 and -90 change the mapping; any other value leaves the region unrotated.
     */
    private int orientation;
    @AutoCameraActivity.DelayMode
    private int mode;
    private boolean running;

    public boolean isRunning() {
        return running;
    }

    public CaptureMorphAnimator(ActivityAutoCameraBinding binding) {
        this.binding = binding;
        binding.cameraLayout.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (CaptureMorphAnimator.this.binding != null) {
                            // Removing itself first makes the measurement one-shot, and returning
                            // false skips that first draw pass.
                            binding.cameraLayout.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            imageWidth = CaptureMorphAnimator.this.binding.previewContainer.getWidth();
                            imageHeight = CaptureMorphAnimator.this.binding.previewContainer.getHeight();
                        }
                        return false;
                    }
                });
    }

    static ActivityAutoCameraBinding getBinding(CaptureMorphAnimator animator) {
        return animator.binding;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Runs only when mode is not -1 and the human segmenter reports ready; otherwise nothing
     * changes and running stays false.
     */
    public void startSegmentAnimation() {
        if (mode != -1 && ImageSegmentExecutor.isHumanReady()) {
            running = true;
            binding.topContainer.setAlpha(0f);
            binding.hintText.setVisibility(View.VISIBLE);
            // Twelve keyframes over 2500 ms give eleven steps of about 227 ms: fade in over the
            // first step, hold fully visible, fade out over the last.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.bottomPanel,
                    "alpha",
                    0f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    0f);
            alphaAnim.setDuration(2500);
            // Clearing running only here keeps isRunning true for the whole flash; the top
            // container, hidden at the start, then fades back in over 200 ms.
            alphaAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    running = false;
                    binding.topContainer.setVisibility(View.VISIBLE);
                    binding.topContainer.animate().alpha(1f).setDuration(200).start();
                }
            });
            alphaAnim.start();
            // Seven keyframes over 1300 ms give six swings of about 217 ms, shrinking from 20 to
            // 10 degrees and settling at 0.
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(binding.shakeIcon,
                    "Rotation",
                    -20f,
                    20f,
                    -20f,
                    20f,
                    -10f,
                    10f,
                    0f);
            rotateAnim.setDuration(1300);
            rotateAnim.start();
        }
    }

    /**
     * The caller's rect is normalized to 0..1 and is overwritten in place with the rotated region;
     * adapter receives the end of the final fly-back. Null bounds do nothing.
     */
    public void animateFromRect(RectF bounds, final AnimatorListenerAdapter adapter) {
        if (bounds == null) {
            return;
        }
        // The copy is needed because the rotations below write into bounds while still reading the
        // original edges. E.g. at 90, (0.1, 0.2, 0.5, 0.6) becomes (0.2, 0.5, 0.6, 0.9).
        sourceBounds.set(bounds);

        //按屏幕方向旋转归一化区域
        if (orientation == 90) {
            bounds.set(sourceBounds.top,
                    1 - sourceBounds.right,
                    sourceBounds.bottom,
                    1 - sourceBounds.left);
        } else if (orientation == -90) {
            bounds.set(1 - sourceBounds.bottom,
                    sourceBounds.left,
                    1 - sourceBounds.top,
                    sourceBounds.right);
        }
        //换算成预览上的像素区域
        targetBounds.set(bounds.left * imageWidth,
                bounds.top * imageHeight,
                bounds.right * imageWidth,
                bounds.bottom * imageHeight);

        // Centres come from getLeft/getTop, which are relative to each view's parent; the icon's
        // layout centre is the origin for every translation below.
        int startCenterX =
                binding.captureIcon.getLeft() + binding.captureIcon.getWidth() / 2;
        int startCenterY = binding.captureIcon.getTop() + binding.captureIcon.getHeight() / 2;
        int endCenterX = binding.topContainer.getLeft() + binding.topContainer.getWidth() / 2;
        int endCenterY = binding.topContainer.getTop() + binding.topContainer.getHeight() / 2;

        // With a 1000x1500 preview, (0.2, 0.5, 0.6, 0.9) maps to (200, 750, 600, 1350), so the
        // larger side, 600, sets the size and the centre is (400, 1050).
        int width = (int) Math.max(targetBounds.width(), targetBounds.height());
        float targetCenterX = targetBounds.centerX();
        float targetCenterY = targetBounds.centerY();

        // Translating by target centre minus icon centre puts the icon's centre over the region,
        // e.g. an icon centred at (540, 1800) is moved by (-140, -750).
        float startX = targetCenterX - startCenterX;
        float startY = targetCenterY - startCenterY;
        binding.captureIcon.setTranslationX(startX);
        binding.captureIcon.setTranslationY(startY);
        // With a 120 px icon and a 600 px side, scale is 5, so the icon is drawn 2.5 times wide
        // and 0.945 of that tall, half the region's larger side.
        float scale = (float) width / binding.captureIcon.getWidth();
        binding.captureIcon.setScaleX(scale / 2);
        binding.captureIcon.setScaleY(0.945f * scale / 2);

        // Blinks twice over 500 ms; the listener then moves the icon to the top container's
        // centre, passed as an offset from the icon's layout centre.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.captureIcon, "alpha", 0f, 1f, 0f, 1f);
        alpha.setDuration(500);
        alpha.addListener(new CaptureReturnListener(this,
                (endCenterX - startCenterX),
                (endCenterY - startCenterY),
                adapter));
        alpha.start();
    }

}
