/*
 * Plays 300 ms transitions of position, scale and rotation one at a time and reports each
 * interpolated frame to a single AnimatorCallback. animate builds an AnimationTask; it starts the
 * task at once through the queue, or hands it to replaceCurrent while another task runs. Each
 * task's end or cancel listener calls playNext on its owner, so the queue drains itself. onEnd is
 * reported only when a task finishes with nothing left queued.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class OrientationAnimator {
    AnimatorCallback listener;
    AnimationTask current;
    private Queue<AnimationTask> queue = new LinkedBlockingQueue<>();
    /**
     * A static accessor the task listeners use to reach the private queue.
     */
    static Queue getQueue(OrientationAnimator ref) {
        return ref.queue;
    }

    /**
     * An empty queue takes the task. Otherwise the task replaces the head when its width or height
     * unit differs from the head's, and it is dropped when both match.
     */
    private void enqueue(AnimationTask task) {
        if (queue.isEmpty()) {
            queue.add(task);
        } else {
            AnimationTask current = queue.peek();
            if (current.widthUnit != task.widthUnit || current.heightUnit != task.heightUnit) {
                queue.remove();
                queue.add(task);
            }

        }
    }

    /**
     * When the new task's units are the running task's units swapped (width 3, height 4 against
     * width 4, height 3), the new task starts from the running task's current values so the motion
     * does not jump. Any other task goes through enqueue.
     */
    private void replaceCurrent(AnimationTask task) {
        if (current.widthUnit != task.heightUnit || current.heightUnit != task.widthUnit) {
            enqueue(task);
            return;
        }
        task.startRotation = current.currentRotation;
        task.startX = current.currentX;
        task.startY = current.currentY;
        task.startScale = current.currentScale;
        task.alpha = current.alpha;
        queue.add(task);
        // Cancelling fires onAnimationCancel, which calls playNext and starts the head of the
        // queue.
        current.animator.cancel(); // next will be started automatically;
    }

    public void setListener(AnimatorCallback listener) {
        this.listener = listener;
    }

    public interface AnimatorCallback {
        void onStart();

        void onUpdate(float x, float rotation, float y, float scale);

        void onEnd();

        void onCancel();
    }

    /**
     * Removes the head of the queue and starts it; with an empty queue it does nothing.
     */
    public void playNext() {
        if (queue != null && !queue.isEmpty()) {
            current = queue.remove();
            if (current != null) {
                current.start();
            }
        }
    }

    public void animate(int widthUnit, int heightUnit, float currentX,
                        float x, float rotation, float northDegree, float currentY,
                        float y, float currentScale, float scale) {
        AnimationTask task = new AnimationTask(widthUnit, heightUnit, currentX, x,
                rotation, northDegree,
                currentY, y, currentScale, scale);

        // isRunning is false before start and after end or cancel, so only a task in progress
        // takes the replace path.
        if (current != null && current.animator.isRunning()) {
            replaceCurrent(task);
            return;
        }

        queue.add(task);
        playNext();
    }

    /**
     * An inner class so its listeners can read the owner's listener. replaceCurrent may overwrite
     * its start values before it is started.
     */
    public class AnimationTask {
        int widthUnit;
        int heightUnit;
        float startX;
        float endX;
        float startY;
        float endY;
        float startScale;
        float endScale;
        float startRotation;
        float endRotation;
        float currentX;
        float currentY;
        float currentRotation;
        float currentScale;
        float alpha = 0;
        boolean cancelled;
        final OrientationAnimator owner = OrientationAnimator.this;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

        public AnimationTask(int widthUnit, int heightUnit, float startX,
                             float endX, float startRotation, float endRotation,
                             float startY, float endY, float startScale, float endScale) {
            this.widthUnit = widthUnit;
            this.heightUnit = heightUnit;
            this.startX = startX;
            this.endX = endX;
            this.startRotation = startRotation;
            this.endRotation = endRotation;
            this.startY = startY;
            this.endY = endY;
            this.startScale = startScale;
            this.endScale = endScale;

            configure();
        }

        public void configure() {
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    currentX = startX + (endX - startX) * fraction;
                    currentY = startY + (endY - startY) * fraction;
                    currentScale = startScale + (endScale - startScale) * fraction;
                    // Rotation stays 0 for any end angle other than 90, 0, -90 or 180.
                    currentRotation = 0;

                    if (endRotation == 90 || endRotation == 0) {
                        currentRotation = startRotation + (endRotation - startRotation) * fraction;
                    } else if (endRotation == -90) {
                        if (startRotation == 180) {
                            // Going from 180 to -90 turns on through 270 instead of back through
                            // 0. At fraction 0.5 the rotation is 225, and it ends at 270, the same
                            // orientation as -90.
                            currentRotation = 180 + 90 * (fraction);
                        } else {
                            currentRotation = startRotation + (endRotation - startRotation) * fraction;
                        }

                    } else if (endRotation == 180) {
                        if (startRotation == -90) {
                            // Likewise, -90 to 180 turns on to -180; fraction 0.5 gives -135.
                            currentRotation = -90 - 90 * (fraction);
                        } else {
                            currentRotation = startRotation + (endRotation - startRotation) * fraction;
                        }
                    }
                    alpha *= fraction;
                    if (listener != null) {
                        listener.onUpdate(currentX, currentRotation, currentY, currentScale);
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android calls onAnimationEnd after onAnimationCancel too. This flag stops a
                    // cancelled task from starting a second task or reporting onEnd.
                    if (cancelled) {
                        return;
                    }
                    if (owner.listener != null) {
                        // This is checked before playNext removes the next task, so onEnd fires
                        // only when this task was the last one.
                        if (getQueue(owner) == null || getQueue(owner).isEmpty()) {
                            owner.listener.onEnd();
                        }

                    }
                    owner.playNext();


                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Set first so that the onAnimationEnd following the cancel returns early.
                    cancelled = true;
                    owner.playNext();
                    if (owner.listener != null) {
                        owner.listener.onCancel();
                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }

        public void start() {
            if (animator != null) {
                animator.start();
            }
        }
    }
}
