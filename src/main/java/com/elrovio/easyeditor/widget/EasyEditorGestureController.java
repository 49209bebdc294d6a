package com.elrovio.easyeditor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch handler of the easy editor's surface: one finger drags the picture, two fingers zoom it,
 * a long press hides the controls and a tap is handed to the tap listener (the face hit test).
 * The picture transform is a GL 4x4 matrix (column-major): index 0 and 5 hold the zoom, index 12
 * and 13 the shift in clip space; the same array is handed out and changed in place.
 */
public class EasyEditorGestureController implements View.OnTouchListener {

    /** Space above the picture that its rest position leaves free; the picture rests centred. */
    public static float topOffset = 0f;

    /**
     * The rest scale. Pinching may go down to half of it until the fingers lift.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 8f;
    private static final long ANIMATION_DURATION = 300;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * getCurrentMatrix hands out this array and listeners receive it; setTransform rewrites it in
     * place.
     */
    private final float[] currentMatrix = new float[16];
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MatrixListener matrixListener;
    private GestureCallback gestureListener;
    private TapListener listener;

    private int viewWidth;
    private int viewHeight;
    /** Half extents of the fitted picture in clip space (x at index 6, y at index 7 of the quad). */
    private float halfWidth = 1f;
    private float halfHeight = 1f;

    private float scale = 1f;
    private float translateX;
    private float translateY;

    private int mode = MODE_NONE;
    private boolean pressed;
    private float downX, downY, lastX, lastY;
    private float startDistance, startScale;
    private ValueAnimator animator;

    /**
     * Acts only if no drag or zoom has started by the end of the long-press timeout.
     */
    private final Runnable pressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mode == MODE_NONE) {
                pressed = true;
                if (gestureListener != null) gestureListener.onPressStart();
            }
        }
    };

    public EasyEditorGestureController() {
        android.opengl.Matrix.setIdentityM(currentMatrix, 0);
    }

    public void setMatrixListener(MatrixListener matrixListener) {
        this.matrixListener = matrixListener;
    }

    public void setGestureListener(GestureCallback gestureListener) {
        this.gestureListener = gestureListener;
    }

    /** Receives taps on the picture, in view coordinates; null stops taps from being handed on. */
    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    public float[] getCurrentMatrix() {
        return currentMatrix;
    }

    /**
     * The surface size and the fitted picture quad (x, y pairs, bottom left to top right). A new
     * surface starts from the rest position, as the renderer resets its transform then. It is
     * called on the render thread: an animation running on the main thread (an undo's return to
     * the rest position, whose end applies the record) is left to end there.
     */
    public void setViewport(int width, int height, float[] vertex) {
        viewWidth = width;
        viewHeight = height;
        if (vertex != null && vertex.length >= 8) {
            halfWidth = Math.abs(vertex[6]);
            halfHeight = Math.abs(vertex[7]);
        }
        if (animator == null) {
            setTransform(1f, 0f, 0f);
        }
    }

    /** Animates to the picture back at its rest position, then runs the end action. */
    public void resetMatrix(Runnable end) {
        animateTransform(1f, 0f, 0f, end);
    }

    /**
     * Animates to a view-space matrix (as the face transformer computes it: zoom then shift, in
     * view pixels), then runs the end action.
     */
    public void animateTo(Matrix matrix, Runnable end) {
        float[] values = new float[9];
        matrix.getValues(values);
        float targetScale = values[Matrix.MSCALE_X];
        // Without a view size the shift can't be turned into clip units, so only the zoom is
        // animated.
        if (viewWidth == 0 || viewHeight == 0) {
            animateTransform(targetScale, 0f, 0f, end);
            return;
        }
        // view point p goes to s * p + m; the GL transform zooms about the view centre c and then
        // shifts by (W / 2 * tx, -H / 2 * ty), that is s * p + (1 - s) * c + shift.
        float shiftX = values[Matrix.MTRANS_X] - (1f - targetScale) * viewWidth / 2f;
        float shiftY = values[Matrix.MTRANS_Y] - (1f - targetScale) * viewHeight / 2f;
        // Pixels to clip units: half the view is 1. The y sign flips because view y grows
        // downward.
        animateTransform(targetScale, shiftX * 2f / viewWidth, -shiftY * 2f / viewHeight, end);
    }

    private void animateTransform(final float toScale, final float toX, final float toY, final Runnable end) {
        // ValueAnimator needs a Looper thread. Calls from the render thread are re-posted to the
        // main thread, which also keeps the animator field on one thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> animateTransform(toScale, toX, toY, end));
            return;
        }
        // A cancelled animation jumps to its own target, because its end listener runs on cancel,
        // so this one starts from there.
        cancelAnimation();
        // Read after the cancel, so these already hold the previous target.
        final float fromScale = scale, fromX = translateX, fromY = translateY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            setTransform(fromScale + (toScale - fromScale) * f,
                    fromX + (toX - fromX) * f, fromY + (toY - fromY) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only clears the field when no newer animation has replaced it.
                if (animator == animation) animator = null;
                // Runs on cancel too, so the transform always lands on the target; only the end
                // action is skipped.
                setTransform(toScale, toX, toY);
                if (!cancelled && end != null) end.run();
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void setTransform(float newScale, float newX, float newY) {
        scale = newScale;
        translateX = newX;
        translateY = newY;
        // Every other entry goes back to identity, so only zoom and shift ever reach the renderer.
        android.opengl.Matrix.setIdentityM(currentMatrix, 0);
        currentMatrix[0] = scale;
        currentMatrix[5] = scale;
        currentMatrix[12] = translateX;
        currentMatrix[13] = translateY;
        if (matrixListener != null) matrixListener.onMatrixChanged(currentMatrix);
        if (gestureListener != null) gestureListener.onMatrixChanged(currentMatrix);
    }

    /** Keeps a zoomed picture covering the view it is larger than, and inside the one it fits. */
    private float clampShift(float shift, float halfExtent, float newScale) {
        // Example: half extent 0.8 at scale 2 gives limit 0.6, so the edge at 1.6 - 0.6 = 1 still
        // covers the view. Half extent 0.4 at scale 1 gives 0.6, and the edge stops at 1 from
        // inside.
        float limit = Math.abs(newScale * halfExtent - 1f);
        return Math.max(-limit, Math.min(limit, shift));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // setViewport may not have run yet, so the view's own size stands in.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = v.getWidth();
            viewHeight = v.getHeight();
            // The event is not consumed while the view has no size, since the pixel-to-clip
            // conversions divide by it.
            if (viewWidth == 0 || viewHeight == 0) return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running animation, which then skips its end action.
                cancelAnimation();
                mode = MODE_NONE;
                pressed = false;
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                if (gestureListener != null) gestureListener.onTouchStart();
                // Removed again on a drag, zoom or lift, so only a finger held still becomes a
                // press.
                v.postDelayed(pressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom, and never once a long press has begun.
                if (event.getPointerCount() == 2 && !pressed) {
                    v.removeCallbacks(pressRunnable);
                    startDistance = distance(event);
                    startScale = scale;
                    // A zero distance leaves the mode unchanged; zoom also ignores it.
                    if (mode != MODE_ZOOM && startDistance > 0) {
                        mode = MODE_ZOOM;
                        if (gestureListener != null) gestureListener.onZoomStart();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // With one finger left the mode is already drag; the count check keeps getX(1)
                // valid.
                if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    zoom(event);
                } else if (mode == MODE_DRAG) {
                    drag(event.getX() - lastX, event.getY() - lastY);
                } else if (mode == MODE_NONE && !pressed) {
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Movement inside the slop is never applied: lastX follows every move, so the
                    // drag starts from where the slop is passed.
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                        v.removeCallbacks(pressRunnable);
                        mode = MODE_DRAG;
                        if (gestureListener != null) gestureListener.onDragStart();
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM && event.getPointerCount() == 2) {
                    // the finger left on the picture goes on dragging from where it is
                    int index = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                    mode = MODE_DRAG;
                }
                break;
            case MotionEvent.ACTION_UP:
                v.removeCallbacks(pressRunnable);
                // A tap is a touch with no drag, zoom or long press.
                if (mode == MODE_NONE && !pressed) {
                    if (listener != null) listener.onTap(new float[]{event.getX(), event.getY()});
                } else {
                    // A picture shrunk below rest is animated back. At or above rest it stays
                    // where it is.
                    if (scale < MIN_SCALE) resetMatrix(null);
                    if (gestureListener != null) gestureListener.onGestureEnd();
                }
                mode = MODE_NONE;
                pressed = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(pressRunnable);
                mode = MODE_NONE;
                pressed = false;
                if (gestureListener != null) gestureListener.onGestureCancel();
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this listener.
        return true;
    }

    private void drag(float dx, float dy) {
        // Pixels to clip units: 540 px on a 1080-wide view moves 1. y is subtracted because view y
        // grows downward.
        float newX = clampShift(translateX + dx * 2f / viewWidth, halfWidth, scale);
        float newY = clampShift(translateY - dy * 2f / viewHeight, halfHeight, scale);
        setTransform(scale, newX, newY);
    }

    private void zoom(MotionEvent event) {
        float distance = distance(event);
        if (startDistance <= 0 || distance <= 0) return;
        // Example: fingers going from 200 to 50 px apart at scale 1 give 0.25, which is held at
        // 0.5; the upper bound is 8.
        float newScale = Math.max(MIN_SCALE / 2f, Math.min(MAX_SCALE, startScale * distance / startDistance));
        // the point between the fingers stays under them
        float focusX = (event.getX(0) + event.getX(1)) / viewWidth - 1f;
        float focusY = 1f - (event.getY(0) + event.getY(1)) / viewHeight;
        // A picture point p under the focus f sits at scale * p + t. Keeping it at f gives t' = f
        // - (f - t) * newScale / scale.
        float newX = focusX - (focusX - translateX) * newScale / scale;
        float newY = focusY - (focusY - translateY) * newScale / scale;
        // Below rest the shift is left free, so the shrinking picture follows the fingers.
        if (newScale >= MIN_SCALE) {
            newX = clampShift(newX, halfWidth, newScale);
            newY = clampShift(newY, halfHeight, newScale);
        }
        setTransform(newScale, newX, newY);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** The picture transform changed (the same array each time). */
    public interface MatrixListener {
        void onMatrixChanged(float[] matrix);
    }

    /** A tap on the picture, at a view point (x, y). */
    public interface TapListener {
        boolean onTap(float[] point);
    }

    /** The stages of a touch gesture, for the screen to hide and show its controls. */
    public interface GestureCallback {
        void onTouchStart();

        void onPressStart();

        void onMatrixChanged(float[] matrix);

        void onGestureEnd();

        void onGestureCancel();

        void onDragStart();

        void onZoomStart();
    }
}
