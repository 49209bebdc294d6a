/*
 * Animates a bitmap from one matrix placement to another and draws it in a custom view over a
 * background fill. Callers fill the base and target boxes and set a bitmap before calling
 * startAnimate. startAnimate shows the view, copies the base box into the current box and hands
 * the target, the bitmap size, a 300 ms duration and two callbacks to the current box's
 * animateToMatrix. The view draws the bitmap through the current box's matrix. The stored end
 * action runs on the main thread after a frame that had a bitmap is drawn, and is then cleared.
 */
package com.elrovio.studio.layer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.MatrixBox;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PictureAnimateLayer extends OwnerBoundLayer {
    @NonNull
    private final MatrixBox baseBox;
    @NonNull
    private final MatrixBox targetBox;
    @NonNull
    private final MatrixBox currentBox;
    /**
     * Copied from baseBox at each start and then driven toward targetBox; onDraw reads its matrix,
     * so it holds whatever state the animation last left.
     */
    @Nullable
    private Bitmap bitmap;
    @NonNull
    private final ValueAnimator animator;
    /**
     * Passed as the alpha argument when the background colour is built in onDraw; starts at 1 and
     * is changed only through setScale.
     */
    private float scale = 1;
    /**
     * Runs at most once after a drawn frame; startAnimate replaces it, and the posted runnable
     * clears it after running it.
     */
    @Nullable
    private Function0<Unit> endAction;

    @Override
    @NonNull
    public View createLayerView() {
        ANRTrace.enter(38978);
        View view = new View(getContext2()) {
            @NonNull
            private final Paint paint;

            {
                // The view starts gone and stays invisible until startAnimate makes it visible.
                ViewUtils.gone(this);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            }

            @NonNull
            public final Paint getPaint() {
                ANRTrace.enter(40291);
                Paint value = paint;
                ANRTrace.exit(40291);
                return value;
            }

            @Override
            protected void onDraw(@NonNull Canvas canvas) {
                ANRTrace.enter(40292);
                Bitmap bitmap = getBitmap();
                // With no bitmap, nothing is drawn, not even the background, and no end-action
                // runnable is posted.
                if (bitmap != null) {
                    canvas.drawColor(ViewUtils.withAlpha(0xF4F4F4, getScale2()));
                    // The bitmap is drawn through the current box's matrix, so each invalidate
                    // during the animation shows the latest interpolated placement.
                    canvas.drawBitmap(bitmap, getCurrentBox().getMatrix(), paint);
                    // Runs the pending end action once, after the frame has been drawn
                    MainThread2.postToMain(new Runnable() {
                        @Override
                        public final void run() {
                            ANRTrace.enter(5424);
                            // Each drawn frame posts one runnable, but clearing the field after
                            // the first invocation makes every later runnable do nothing until a
                            // new action is set.
                            if (getEndAction() != null) {
                                Function0<Unit> action = getEndAction();
                                if (action != null) {
                                    action.invoke();
                                }
                                setEndAction(null);
                            }
                            ANRTrace.exit(5424);
                        }
                    });
                }
                ANRTrace.exit(40292);
            }
        };
        ANRTrace.exit(38978);
        return view;
    }

    public PictureAnimateLayer(@NonNull Context context) {
        super(context);
        baseBox = new MatrixBox();
        targetBox = new MatrixBox();
        currentBox = new MatrixBox();
        animator = new ValueAnimator();
    }

    @NonNull
    public final ValueAnimator getAnimator() {
        ANRTrace.enter(38971);
        ValueAnimator value = animator;
        ANRTrace.exit(38971);
        return value;
    }

    @Nullable
    public final Function0<Unit> getEndAction() {
        ANRTrace.enter(38974);
        Function0<Unit> value = endAction;
        ANRTrace.exit(38974);
        return value;
    }

    public final float getScale2() {
        ANRTrace.enter(38972);
        float value = scale;
        ANRTrace.exit(38972);
        return value;
    }

    @Nullable
    public final Bitmap getBitmap() {
        ANRTrace.enter(38969);
        Bitmap value = bitmap;
        ANRTrace.exit(38969);
        return value;
    }

    @NonNull
    public final MatrixBox getCurrentBox() {
        ANRTrace.enter(38968);
        MatrixBox value = currentBox;
        ANRTrace.exit(38968);
        return value;
    }

    @NonNull
    public final MatrixBox getBaseBox() {
        ANRTrace.enter(38966);
        MatrixBox value = baseBox;
        ANRTrace.exit(38966);
        return value;
    }

    @NonNull
    public final MatrixBox getTargetBox() {
        ANRTrace.enter(38967);
        MatrixBox value = targetBox;
        ANRTrace.exit(38967);
        return value;
    }

    public final void setEndAction(@Nullable Function0<Unit> function0) {
        ANRTrace.enter(38975);
        this.endAction = function0;
        ANRTrace.exit(38975);
    }

    public final void setScale(float value) {
        ANRTrace.enter(38973);
        this.scale = value;
        ANRTrace.exit(38973);
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        ANRTrace.enter(38970);
        this.bitmap = bitmap;
        ANRTrace.exit(38970);
    }

    // Fills in the default arguments selected by the bit mask, then starts the animation
    public static void startAnimateWithDefaults(PictureAnimateLayer layer, boolean smooth, Function0 endAction, Function0 finalAction, int mask, Object marker) {
        ANRTrace.enter(38977);
        // Each set bit replaces one argument with its default. For example, mask 3 forces smooth
        // to true and endAction to null, while finalAction keeps the value passed in.
        if ((mask & 1) != 0) {
            smooth = true;
        }

        if ((mask & 2) != 0) {
            endAction = (Function0) null;
        }

        if ((mask & 4) != 0) {
            finalAction = (Function0) null;
        }

        layer.startAnimate(smooth, endAction, finalAction);
        ANRTrace.exit(38977);
    }

    /**
     * The bitmap must be set first, because its width and height are read here to build the size
     * point for the animation.
     */
    public final void startAnimate(boolean smooth, @Nullable Function0<Unit> endAction, @Nullable Function0<Unit> finalAction) {
        ANRTrace.enter(38976);
        ViewUtils.visible(getLayerView());
        // Resetting to the base box makes every run start from the same placement, whatever an
        // earlier run left in the current box.
        currentBox.set(baseBox);
        currentBox.animateToMatrix(targetBox, new PointF((float) (bitmap.getWidth()), (float) (bitmap.getHeight())), 300L, new InvalidateAction(this), new EndAnimateAction(this, finalAction));
        // The action is stored after the animation is set up; the posted runnable reads the field
        // only when it runs, not when it is posted.
        this.endAction = endAction;
        ANRTrace.exit(38976);
    }

    /**
     * Passed to animateToMatrix as the progress callback. It only invalidates the layer view, so
     * onDraw repaints with the current box as it stands.
     */
    final class InvalidateAction extends Lambda<Unit> implements Function0<Unit> {
        final PictureAnimateLayer layer;

        InvalidateAction(PictureAnimateLayer layer) {
            super(0);
            this.layer = layer;
        }

        public final void invokeAction() {
            ANRTrace.enter(25189);
            layer.getLayerView().invalidate();
            ANRTrace.exit(25189);
        }

        @Override
        public Unit invoke() {
            ANRTrace.enter(25188);
            this.invokeAction();
            Unit result = Unit.INSTANCE;
            ANRTrace.exit(25188);
            return result;
        }
    }

    /**
     * Passed to animateToMatrix as the completion callback. Its endAction field holds the
     * finalAction given to startAnimate, not the layer's own endAction.
     */
    final class EndAnimateAction extends Lambda<Unit> implements Function0<Unit> {
        final Function0<Unit> endAction;
        final PictureAnimateLayer layer;

        EndAnimateAction(PictureAnimateLayer layer, Function0<Unit> endAction) {
            super(0);
            this.layer = layer;
            this.endAction = endAction;
        }

        public final void invokeAction() {
            ANRTrace.enter(14597);
            // The invalidate comes before the callback, so a final frame is requested even if the
            // callback changes the layer.
            layer.getLayerView().invalidate();
            Function0<Unit> action = endAction;
            if (action != null) {
                action.invoke();
            }
            ANRTrace.exit(14597);
        }

        @Override
        public Unit invoke() {
            ANRTrace.enter(14596);
            this.invokeAction();
            Unit result = Unit.INSTANCE;
            ANRTrace.exit(14596);
            return result;
        }
    }
}
