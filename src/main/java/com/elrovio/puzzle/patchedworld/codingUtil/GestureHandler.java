/*
 * Abstract base for a tree of touch handlers that all act on the same MatrixTransform instances.
 * handleTouchWithDuration routes each MotionEvent action to a hook, and each hook first forwards
 * the event to the child handlers from last to first. On touch down, items are snapshotted when
 * commitOnUp is true. On a move, the handler first restores that snapshot if needsReset is set. On
 * up or cancel, each item's scale and translation are pulled back within their limits, animated
 * through per-item ScaleAnimator and InertiaAnimator instances when possible. Child handlers have
 * commitOnUp switched off, so only the handler they were added to snapshots and restores.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GestureHandler {
    private static final String TAG = "r";
    private static final boolean DEBUG_FLAG = false;
    private static final boolean DEBUG_FLAG_2 = false;
    private static final long DEFAULT_DURATION = 150L;

    /**
     * The same item references are added to this handler and its children, so a change made by any
     * handler is seen by all of them.
     */
    protected List<MatrixTransform> items = new ArrayList<>();
    protected List<GestureHandler> childHandlers;
    /**
     * Both animator maps are filled only in addItemInternal. An item without an entry is corrected
     * instantly in finishTouch.
     */
    protected Map<MatrixTransform, InertiaAnimator> translateAnimators = new HashMap<>(4);
    protected Map<MatrixTransform, ScaleAnimator> scaleAnimators = new HashMap<>(4);
    /**
     * The view is held weakly, so get() may return null later. A null view disables animation in
     * finishTouch.
     */
    private WeakReference<View> viewRef;
    /**
     * When true, onTouchDown saves snapshots and onTouchMove may restore them. addChildHandler
     * sets it to false on children.
     */
    private boolean commitOnUp = true;

    protected boolean dragEnabled = false;
    protected boolean scaleEnabled = false;
    protected boolean rotateEnabled = false;
    protected boolean multiTouchEnabled = false;
    private boolean needsReset = false;
    private boolean animationEnabled = true;
    /**
     * Set from the first pointer on touch down. Subclasses compare later events against it to
     * follow only the pointer that started the gesture.
     */
    protected int activePointerId = -1;

    public GestureHandler() {
        this(null);
    }

    public GestureHandler(@Nullable final View view) {
        childHandlers = new ArrayList<>();
        // The reference itself is never null, only its referent. This is why finishTouch can call
        // viewRef.get() without a null check.
        viewRef = view != null ? new WeakReference<>(view) : new WeakReference<>(null);
    }

    /**
     * Existing items are copied into the child first. Items added later reach it through addItem.
     * Flags are not copied, so configureFlagsRecursive must run after children are added.
     */
    public GestureHandler addChildHandler(final GestureHandler handler) {
        for (MatrixTransform item : items) {
            handler.addItemInternal(item);
        }
        childHandlers.add(handler);
        handler.setCommitOnUp(false);
        return this;
    }

    /**
     * Adds the item to this handler and to all child handlers.
     *
     * @param item the item
     * @return this handler
     */
    public GestureHandler addItem(@NonNull final MatrixTransform item) {
        addItemInternal(item);
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    child.addItemInternal(item);
                }
            }
        }
        return this;
    }

    /**
     * Duplicates are ignored through List.contains. Animators are created only if animation is
     * enabled and the view is alive at the moment of adding; enabling animation later does not
     * create them for items already added.
     */
    void addItemInternal(@NonNull MatrixTransform item) {
        if (!containsItem(item)) {
            items.add(item);
            View view = viewRef != null ? viewRef.get() : null;
            if (animationEnabled && view != null) {
                // A ScaleAnimator is created when isCanTranslate() is true. These are the same
                // conditions finishTouch uses to choose which clamp to apply.
                if (item.target.isCanTranslate()) {
                    scaleAnimators.put(item, new ScaleAnimator(item, view));
                }
                if (item.target.isClampOnScaleFlag()) {
                    translateAnimators.put(item, new InertiaAnimator(item, view));
                }
            }
        }
    }

    /**
     * This only forwards to children; handleTouchWithDuration never calls it.
     */
    @CallSuper protected void notifyTouchDown(@NonNull MotionEvent event, @NonNull TouchHandler.TouchState state) {
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    child.notifyTouchDown(event, state);
                }
            }
        }
    }

    protected abstract boolean canHandle(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state);

    /**
     * Matches this handler first, then only the first direct child of the requested class. It does
     * not search deeper levels and returns false when nothing matches.
     */
    public boolean dispatchToHandler(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state,
                                     Class<? extends GestureHandler> handlerClass) {
        if (handlerClass.isInstance(this)) {
            return canHandle(e, state);
        } else {
            for (GestureHandler childHandler : childHandlers) {
                if (handlerClass.isInstance(childHandler)) {
                    return childHandler.canHandle(e, state);
                }
            }
        }
        return false;
    }

    public boolean containsItem(MatrixTransform item) {
        return items.contains(item);
    }

    @CallSuper protected boolean onTouchDown(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state) {
        boolean consumed = false;
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    // The child call comes before the || so that every child runs, even after an
                    // earlier child has already consumed the event.
                    consumed = child.onTouchDown(e, state) || consumed;
                }
            }
        }
        activePointerId = e.getPointerId(0);
        if (commitOnUp) {
            // Saves the snapshot that onTouchMove restores for the rest of this gesture.
            commitItems();
        }
        return consumed;
    }

    /**
     * Unlike the other hooks, this does not forward to children; it works on this handler's items
     * only. The result is null when animation is disabled, and otherwise holds only the
     * AnimatorSets actually started, which may be none.
     */
    @CallSuper protected final List<AnimatorSet> finishTouch(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state,
                                                             @IntRange(from = 0) long duration) {
        List<AnimatorSet> animators = animationEnabled ? new ArrayList<AnimatorSet>() : null;
        for (MatrixTransform item : items) {
            MatrixTransform.ZoomState objectPosition = item.target;
            // Animation needs all of the following: animation enabled, a live view, a positive
            // duration, and bounds enabled on the item's state.
            boolean animatable = animationEnabled && viewRef.get() != null && duration > 0;
            animatable &= objectPosition.isBoundsEnabled();
            AnimatorSet playTogether = animatable ? new AnimatorSet().setDuration(duration) : null;

            float currScale = MatrixUtils.getScale(item.matrix);
            float targetScale = currScale;
            if (objectPosition.isCanTranslate()) {
                float maxScale = objectPosition.getMaxScaleLimit();
                float minScale = objectPosition.getMinScaleLimit();
                // For example, a current scale of 3 with a maximum of 2 targets 2. Without an
                // animator, the item is scaled by 2 / 3 at once.
                if (currScale > maxScale) {
                    targetScale = maxScale;
                } else if (currScale < minScale) {
                    targetScale = minScale;
                }
            }
            ValueAnimator scaleAnimation = null;
            if (targetScale != currScale) {
                ScaleAnimator animator;
                if (animatable && (animator = scaleAnimators.get(item)) != null) {
                    scaleAnimation = animator.setTargetScale(targetScale).createAnimator(null);
                }
                if (scaleAnimation == null) {
                    float mDeltaScale = targetScale / currScale;
                    item.scaleBy(mDeltaScale);
                }
                // This runs right after the scale step, whether that step was applied instantly or
                // only set up as an animation.
                item.refreshBounds();
            }

            ValueAnimator translateAnimation = null;
            if (objectPosition.isClampOnScaleFlag()) {
                float[] xy = new float[2];
                // The limit mapping for a zero move writes its correction into xy. A nonzero
                // component means the item must shift by that amount.
                objectPosition.mapTranslationToLimit(0, 0, xy);
                if (xy[0] != 0 || xy[1] != 0) {
                    InertiaAnimator animator;
                    if (animatable && (animator = translateAnimators.get(item)) != null) {
                        translateAnimation = animator.setTarget(xy[0], xy[1]).createAnimator(null);
                    }
                    if (translateAnimation == null) {
                        item.translateBy(xy[0], xy[1]);
                    }
                }
            }

            // Scale and translation animations share one AnimatorSet, so they run with the same
            // duration.
            if (animators != null && playTogether != null
                    && (scaleAnimation != null || translateAnimation != null)) { // We have to animate
                animators.add(playTogether);
                if (scaleAnimation != null && translateAnimation != null) {
                    playTogether.playTogether(scaleAnimation, translateAnimation);
                } else if (scaleAnimation == null) {
                    playTogether.play(translateAnimation);
                } else {
                    playTogether.play(scaleAnimation);
                }
                playTogether.start();
            }
        }
        return animators;
    }

    @CallSuper protected boolean onTouchMove(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state) {
        // Only the handler with commitOnUp true restores, and it does so before its children act,
        // so the items are reset once per move event.
        if (needsReset && commitOnUp) {
            // restore the committed state of the items before applying this move
            resetItems(multiTouchEnabled);
        }
        boolean consumed = false;
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    consumed = child.onTouchMove(e, state) || consumed;
                }
            }
        }
        return consumed;
    }

    @CallSuper protected void onPointerDown(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state) {
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    child.onPointerDown(e, state);
                }
            }
        }
    }

    @CallSuper protected void onPointerUp(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state) {
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    child.onPointerUp(e, state);
                }
            }
        }
    }

    /**
     * Handles the touch event, animated if animation is enabled.
     *
     * @param e     the touch event
     * @param state the tracked gesture state
     * @return the started animators on up or cancel, otherwise null
     */
    public List<AnimatorSet> handleTouch(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state) {
        // The default duration is 150 ms when animation is enabled and 0 otherwise.
        long duration = animationEnabled ? DEFAULT_DURATION : 0L;
        return handleTouchWithDuration(e, state, duration);
    }

    @Nullable
    public List<AnimatorSet> handleTouchWithDuration(@NonNull MotionEvent e, @NonNull TouchHandler.TouchState state, long duration) {
        // Masking removes the pointer-index bits, so pointer down and up events match for any
        // pointer.
        final int action = e.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(e, state);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(e, state);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(e, state);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cancel is treated exactly like up. This is the only action that can return a
                // non-null list.
                return finishTouch(e, state, animationEnabled ? duration : 0);
            case MotionEvent.ACTION_MOVE:
                onTouchMove(e, state);
                break;
        }
        return null;
    }

    /**
     * 恢复操作
     *
     * @param wasCommited 未使用
     */
    public void resetItems(boolean wasCommited) {
        for (MatrixTransform item : items) {
            if (item != null) {
                item.restoreSnapshot();
            }
        }
    }

    public void commitItems() {
        for (MatrixTransform item : items) {
            if (item != null) {
                item.saveSnapshot();
            }
        }
    }

    public void setCommitOnUp(boolean value) {
        commitOnUp = value;
    }

    /**
     * Changing this does not add or remove animators for items already added. finishTouch still
     * checks the flag before animating.
     */
    public GestureHandler setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    /**
     * Because multi-touch and rotate are passed as false, needsReset becomes true whenever drag or
     * scale is on.
     */
    public void configureFlags(boolean drag, boolean scale) {
        configureFlagsRecursive(drag, false, scale, false);
    }

    public void configureFlagsRecursive(boolean drag, boolean multi, boolean scale, boolean rotate) {
        dragEnabled = drag;
        multiTouchEnabled = multi;
        scaleEnabled = scale;
        rotateEnabled = rotate;
        // For example, drag true with multi-touch false gives true. Drag false with scale and
        // rotate both true gives false.
        needsReset = (!multiTouchEnabled && dragEnabled) || (!rotateEnabled && scaleEnabled);
        if (childHandlers != null && !childHandlers.isEmpty()) {
            for (int i = childHandlers.size() - 1; i >= 0; i--) {
                GestureHandler child = childHandlers.get(i);
                if (child != null) {
                    child.configureFlagsRecursive(dragEnabled, multiTouchEnabled, scaleEnabled, rotateEnabled);
                }
            }
        }
    }
}
