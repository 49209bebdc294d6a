package com.elrovio.camera.animation;

import android.view.View;

/**
 * One view of an AnimationTransition: made before the transition's content changes the view, it
 * keeps the view's start state (alpha, translation, scale, rotation); finish keeps the state the
 * content left, and update puts the view between the two at the given progress (0 start, 1 end).
 */
public class AnimatedView {

    /**
     * The index constants give the slot of each property in start and end; read and between share
     * this layout.
     */
    private static final int ALPHA = 0;
    private static final int TRANSLATION_X = 1;
    private static final int TRANSLATION_Y = 2;
    private static final int SCALE_X = 3;
    private static final int SCALE_Y = 4;
    private static final int ROTATION = 5;

    private final View view;
    private final float[] start = new float[6];
    private final float[] end = new float[6];

    public AnimatedView(View view) {
        this.view = view;
        read(start);
        // Until finish is called, end equals start, so update leaves the view as it was at any
        // progress.
        System.arraycopy(start, 0, end, 0, start.length);
    }

    /** Takes the view's present state as the end of the transition. */
    public void finish() {
        read(end);
    }

    public void update(float progress) {
        view.setAlpha(between(ALPHA, progress));
        view.setTranslationX(between(TRANSLATION_X, progress));
        view.setTranslationY(between(TRANSLATION_Y, progress));
        view.setScaleX(between(SCALE_X, progress));
        view.setScaleY(between(SCALE_Y, progress));
        view.setRotation(between(ROTATION, progress));
    }


    private float between(int index, float progress) {
        // Linear and not clamped: scale 1 to 2 at progress 0.25 gives 1.25, and progress 1.5 gives
        // 2.5.
        return start[index] + (end[index] - start[index]) * progress;
    }

    private void read(float[] state) {
        state[ALPHA] = view.getAlpha();
        state[TRANSLATION_X] = view.getTranslationX();
        state[TRANSLATION_Y] = view.getTranslationY();
        state[SCALE_X] = view.getScaleX();
        state[SCALE_Y] = view.getScaleY();
        state[ROTATION] = view.getRotation();
    }
}
