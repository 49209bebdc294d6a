/*
 * Turns touch gestures into pan, zoom and rotation values and reports each change to an optional
 * listener. The gesture listener it creates multiplies scale and adds rotation on two-finger
 * moves, and shifts translation on one-finger scrolls. After each change, refresh clamps scale to
 * [0.6, 1.6] and each translation axis to [-1, 1], then passes translation, scale and rotation to
 * changeListener. The multiTouch flag is set when a second finger goes down and cleared when a
 * first finger goes down. While it is set, single-finger scroll and release are not handled.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.GestureDetectorPro;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleRotateLayer extends ViewModelLayer {

    private float scale;
    private int rotation;
    /**
     * Holds x then y, each kept within [-1, 1] by clampTranslation; getTranslation returns this
     * same array, and scroll handling edits it in place.
     */
    @NonNull
    private float[] translation;
    /**
     * True from a minor-finger down until the next major-finger down.
     */
    private boolean multiTouch;
    /**
     * Called after clamping with the translation array itself, then scale and rotation.
     */
    @Nullable
    private Function3<? super float[], ? super Float, ? super Integer, Unit> changeListener;

    public ScaleRotateLayer(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.scale = 1.0f;
        float[] initial = new float[2];
        initial[0] = 0.0f;
        initial[1] = 0.0f;
        this.translation = initial;
    }

    @NonNull
    public final float[] getTranslation() {
        ANRTrace.enter(4450);
        float[] values = this.translation;
        ANRTrace.exit(4450);
        return values;
    }

    public final void setTranslation(@NonNull float[] translation) {
        ANRTrace.enter(4451);
        // A null argument throws NullPointerException before the assignment, so the field is never
        // set to null.
        Intrinsics.checkNotNullParameter(translation, "<set-?>");
        this.translation = translation;
        ANRTrace.exit(4451);
    }

    public final int getRotation() {
        ANRTrace.enter(4448);
        int degrees = this.rotation;
        ANRTrace.exit(4448);
        return degrees;
    }

    public final void setRotation(int degrees) {
        ANRTrace.enter(4449);
        this.rotation = degrees;
        ANRTrace.exit(4449);
    }

    public final float getScale3() {
        ANRTrace.enter(4446);
        float value = this.scale;
        ANRTrace.exit(4446);
        return value;
    }

    public final void setScale(float value) {
        ANRTrace.enter(4447);
        this.scale = value;
        ANRTrace.exit(4447);
    }

    public final boolean isMultiTouch() {
        ANRTrace.enter(4452);
        boolean value = this.multiTouch;
        ANRTrace.exit(4452);
        return value;
    }

    public final void setMultiTouch(boolean value) {
        ANRTrace.enter(4453);
        this.multiTouch = value;
        ANRTrace.exit(4453);
    }

    @Nullable
    public final Function3<float[], Float, Integer, Unit> getChangeListener() {
        ANRTrace.enter(4444);
        Function3 listener = this.changeListener;
        ANRTrace.exit(4444);
        return listener;
    }

    public final void setChangeListener(@Nullable Function3<? super float[], ? super Float, ? super Integer, Unit> listener) {
        ANRTrace.enter(4445);
        this.changeListener = listener;
        ANRTrace.exit(4445);
    }

    @Override
    @NonNull
    public GestureDetectorPro.GestureListenerGroup createGestureListener() {
        ANRTrace.enter(4454);
        GestureDetectorPro.GestureListenerGroup listener = new GestureDetectorPro.GestureListenerGroup() {
            @Override
            public boolean onDoubleGestureMove(float scaleFactor, float rotationDelta, @NonNull PointF focus) {
                ANRTrace.enter(7518);
                Intrinsics.checkNotNullParameter(focus, "focus");
                ScaleRotateLayer layer = ScaleRotateLayer.this;
                layer.setScale(layer.getScale3() * scaleFactor);
                // The delta is multiplied by 10 and truncated toward zero, so 0.35 adds 3, and any
                // delta strictly between -0.1 and 0.1 adds nothing.
                int rotationStep = (int) (rotationDelta * 10);
                ScaleRotateLayer rotated = ScaleRotateLayer.this;
                rotated.setRotation(rotated.getRotation() + rotationStep);
                // Rotation is clamped to [-360, 360] only here, not in refresh, so a value passed
                // to setRotation stays unclamped until the next two-finger move.
                if (ScaleRotateLayer.this.getRotation() < -360) {
                    ScaleRotateLayer.this.setRotation(-360);
                } else if (ScaleRotateLayer.this.getRotation() > 360) {
                    ScaleRotateLayer.this.setRotation(360);
                }
                // The multiply above can push scale out of range; refresh pulls it back before the
                // listener sees it, so 1.5 times 1.2 = 1.8 is reported as 1.6.
                ScaleRotateLayer.refresh(ScaleRotateLayer.this);
                ANRTrace.exit(7518);
                return true;
            }

            @Override
            public boolean onDoubleGestureStart(@NonNull PointF firstDown, @NonNull PointF secondDown, @NonNull PointF focus) {
                ANRTrace.enter(7517);
                Intrinsics.checkNotNullParameter(firstDown, "firstDownEvent");
                Intrinsics.checkNotNullParameter(secondDown, "secondDownEvent");
                Intrinsics.checkNotNullParameter(focus, "focus");
                ANRTrace.exit(7517);
                return true;
            }

            @Override
            public boolean onMajorFingerDown(@NonNull MotionEvent downEvent) {
                ANRTrace.enter(7519);
                Intrinsics.checkNotNullParameter(downEvent, "downEvent");
                // A new first finger starts a fresh gesture, which turns single-finger handling
                // back on.
                ScaleRotateLayer.this.setMultiTouch(false);
                ANRTrace.exit(7519);
                return true;
            }

            @Override
            public boolean onMajorFingerUp(@Nullable MotionEvent upEvent) {
                ANRTrace.enter(7521);
                // Returning false while multiTouch is set leaves a release that ends a two-finger
                // gesture unhandled.
                if (ScaleRotateLayer.this.isMultiTouch()) {
                    ANRTrace.exit(7521);
                    return false;
                }
                ANRTrace.exit(7521);
                return true;
            }

            @Override
            public boolean onMajorScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent moveEvent, float distanceX, float distanceY) {
                ANRTrace.enter(7520);
                Intrinsics.checkNotNullParameter(downEvent, "downEvent");
                Intrinsics.checkNotNullParameter(moveEvent, "moveEvent");
                // Skipped during a two-finger gesture, so translation changes only through
                // single-finger scrolls.
                if (ScaleRotateLayer.this.isMultiTouch()) {
                    ANRTrace.exit(7520);
                    return false;
                }
                float x = moveEvent.getX();
                float y = moveEvent.getY();
                ScaleRotateLayer.this.updateTouchPoint(new float[]{x, y});
                // Translation is kept in normalized units, so the scroll distance is scaled by the layer size
                float[] values = ScaleRotateLayer.this.getTranslation();
                float current = values[0];
                float deltaX = distanceX / ScaleRotateLayer.this.getLayerWidth();
                float factor = 2;
                // Example: distanceX 54 on a view 1080 pixels wide subtracts 54 / 1080 * 2 = 0.1
                // from translation[0], before refresh clamps it.
                values[0] = current - deltaX * factor;
                // Same conversion on y, using the view height as the divisor.
                ScaleRotateLayer.this.getTranslation()[1] -= distanceY / ScaleRotateLayer.this.getLayerHeight() * factor;
                ScaleRotateLayer.refresh(ScaleRotateLayer.this);
                ANRTrace.exit(7520);
                return true;
            }

            @Override
            public boolean onMinorFingerDown(@Nullable MotionEvent downEvent) {
                ANRTrace.enter(7522);
                ScaleRotateLayer.this.setMultiTouch(true);
                // The result comes from the group's own handler, which runs after multiTouch is
                // set.
                boolean handled = super.onMinorFingerDown(downEvent);
                ANRTrace.exit(7522);
                return handled;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent downEvent, @Nullable MotionEvent moveEvent, float distanceX, float distanceY) {
                ANRTrace.enter(7516);
                ANRTrace.exit(7516);
                // Consumes generic scroll events without acting on them; panning happens in
                // onMajorScroll.
                return true;
            }
        };
        ANRTrace.exit(4454);
        return listener;
    }

    @Override
    @NonNull
    public View createLayerView() {
        ANRTrace.enter(4458);
        Context context = getContext2();
        // A plain View that draws nothing; its width and height serve as divisors for
        // scroll-to-translation conversion.
        View view = new View(context);
        ANRTrace.exit(4458);
        return view;
    }

    private final void applyAndNotify() {
        ANRTrace.enter(4455);
        // Clamping runs before the listener call, so the listener always gets scale and
        // translation within range.
        clampScale();
        clampTranslation();
        Function3 listener = this.changeListener;
        if (listener != null) {
            // The listener gets the live array, so if it keeps a reference, it will see later
            // in-place changes.
            listener.invoke(this.translation, this.scale, this.rotation);
        }
        ANRTrace.exit(4455);
    }

    private final void clampScale() {
        ANRTrace.enter(4456);
        float value = this.scale;
        // Example: 0.5 becomes 0.6 and 2.0 becomes 1.6; values inside the range are left
        // unchanged.
        if (value < 0.6f) {
            this.scale = 0.6f;
        } else if (value > 1.6f) {
            this.scale = 1.6f;
        }
        ANRTrace.exit(4456);
    }

    private final void clampTranslation() {
        ANRTrace.enter(4457);
        float[] values = this.translation;
        float min = -1;
        // Each axis is clamped on its own, so (-1.3, 0.4) becomes (-1, 0.4).
        if (values[0] < min) {
            values[0] = min;
        } else if (values[0] > 1.0f) {
            values[0] = 1.0f;
        }
        if (values[1] < min) {
            values[1] = min;
        } else if (values[1] > 1.0f) {
            values[1] = 1.0f;
        }
        ANRTrace.exit(4457);
    }

    /**
     * Static entry point the gesture listener uses to run the clamp-and-notify step.
     */
    public static final void refresh(ScaleRotateLayer scaleRotateLayer) {
        ANRTrace.enter(4459);
        scaleRotateLayer.applyAndNotify();
        ANRTrace.exit(4459);
    }

    /** The last point the major finger scrolled through, in view coordinates. */
    private final float[] touchPoint = new float[2];

    /**
     * Copies the first two entries, so the caller may reuse its array; the array needs at least
     * two entries.
     */
    public final void updateTouchPoint(@NonNull float[] point) {
        touchPoint[0] = point[0];
        touchPoint[1] = point[1];
    }

    /** Width of the layer's view in pixels: a drag across it moves the translation by 2. */
    public final float getLayerWidth() {
        return getLayerView().getWidth();
    }

    /**
     * Height of the layer's view in pixels, the divisor for vertical scroll distance.
     */
    public final float getLayerHeight() {
        return getLayerView().getHeight();
    }
}
