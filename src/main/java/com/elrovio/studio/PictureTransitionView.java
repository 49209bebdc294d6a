/*
 * Draws one picture layer as it moves from a start matrix to an end matrix, with a float animator
 * driving the redraws. startPictureAnimation builds a PictureAnimationWrapper from layer info and
 * face state, seeding it from startMatrixBox and the continue sizes. startTransition copies
 * endMatrixBox into that wrapper, restarts the animator and tells the wrapper to animate toward
 * its end. Each animator update invalidates the view, and onDraw draws the wrapper and fires the
 * pending start action once. The animator's end fires the pending end action once. A static flag,
 * shared by all instances and reachable through Companion, records whether transitions are
 * enabled.
 */
package com.elrovio.studio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.studio.bean.FaceDetectState;
import com.elrovio.studio.bean.PictureLayerInfo;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * A Transition View for picture layers.
 */
public final class PictureTransitionView extends View {
    /**
     * Created on first use; it maps a view id to the view found for it, and
     * _$_clearFindViewByIdCache empties it.
     */
    private HashMap _$_findViewCache;
    public static final PictureTransitionView.Companion Companion;
    /**
     * Static, so one value is shared by every instance of this view; the Companion methods only
     * forward to it.
     */
    private static boolean transitionEnabled;
    @NonNull
    public StudioCanvasContainer canvasContainer;
    /**
     * Runs from 0 to 1 over 300 ms with acceleration and deceleration. Its value is not read in
     * this class; each update only triggers a redraw.
     */
    private FloatAnimator changeAnimator;
    /**
     * -1 means no recorded size. It is the starting value and what resetContinueSize restores, and
     * both sizes go unchanged to updateLayout when a wrapper is built.
     */
    private float continueStartHeight;
    private float continueStartWidth;
    /**
     * Called once when the animator ends and then cleared, so it has to be set again before each
     * transition that needs it.
     */
    @Nullable
    private Function0<Unit> endAction;
    /**
     * The boxes are final; only their contents change. The start box is read when a wrapper is
     * built and the end box each time applyEndMatrix runs, so each needs its matrix in place
     * before those calls.
     */
    @NonNull
    private final MatrixBox endMatrixBox;
    private final Paint paint;
    @Nullable
    private PictureAnimationWrapper pictureAnimationWrapper;
    @NonNull
    public ImageStudioViewModel studioViewModel;
    /**
     * Invoked on the first onDraw that has a wrapper, then cleared; while no wrapper is set, it
     * stays pending.
     */
    @Nullable
    private Function0<Unit> startAction;
    @NonNull
    private final MatrixBox startMatrixBox;

    static {
        ANRTrace.enter(38814);
        Companion = new PictureTransitionView.Companion((DefaultConstructorMarker)null);
        ANRTrace.exit(38814);
    }

    @JvmOverloads
    public PictureTransitionView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the five-argument constructor passes null attrs and
        // defStyle 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    @JvmOverloads
    public PictureTransitionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyle to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    @JvmOverloads
    public PictureTransitionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint(3);
        this.startMatrixBox = new MatrixBox();
        this.endMatrixBox = new MatrixBox();
        this.changeAnimator = FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new FloatAnimator.FloatAnimatorListener() {
            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.enter(12661);
                super.onAnimationEnd(animator);
                // The end action is read through the getter at the moment the animation ends, so
                // whichever action was set last is the one that runs.
                Function0 endAction = PictureTransitionView.this.getEndAction();
                if (endAction != null) {
                    Unit result = (Unit)endAction.invoke();
                }

                // Cleared even when it was null, so one end action never runs for two animations.
                PictureTransitionView.this.setEndAction(null);
                ANRTrace.exit(12661);
            }

            @Override
            public void onAnimationUpdate(float value, float fraction) {
                ANRTrace.enter(12660);
                super.onAnimationUpdate(value, fraction);
                PictureTransitionView.this.invalidate();
                ANRTrace.exit(12660);
            }
        });
        this.continueStartHeight = -1.0F;
        this.continueStartWidth = -1.0F;
    }

    // Fills in the default values for the arguments flagged in mask.
    public PictureTransitionView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 drops attrs to null but keeps defStyle; arguments whose bits are
        // clear pass through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public static final boolean isTransitionEnabled() {
        ANRTrace.enter(38815);
        boolean enabled = transitionEnabled;
        ANRTrace.exit(38815);
        return enabled;
    }

    public static final void setTransitionEnabled(boolean enabled) {
        ANRTrace.enter(38816);
        transitionEnabled = enabled;
        ANRTrace.exit(38816);
    }

    public void _$_clearFindViewByIdCache() {
        ANRTrace.enter(38818);
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.exit(38818);
    }

    public View _$_findCachedViewById(int id) {
        ANRTrace.enter(38817);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        ANRTrace.exit(38817);
        return view;
    }

    /**
     * Stops and resets the animator, then tells any current wrapper to animate to its end; with no
     * wrapper, only the animator is affected.
     */
    public final void cancelAnimation() {
        ANRTrace.enter(38811);
        this.changeAnimator.cancel();
        this.changeAnimator.reset();
        PictureAnimationWrapper wrapper = this.pictureAnimationWrapper;
        if (wrapper != null) {
            wrapper.animateToEnd();
        }

        ANRTrace.exit(38811);
    }

    /**
     * Dropping the wrapper makes onDraw draw nothing. It also holds back the pending start action
     * until a new wrapper is set.
     */
    public final void clearPictureAnimation() {
        ANRTrace.enter(38812);
        this.pictureAnimationWrapper = null;
        this.invalidate();
        ANRTrace.exit(38812);
    }

    @NonNull
    public final StudioCanvasContainer getCanvasContainer() {
        ANRTrace.enter(38790);
        StudioCanvasContainer container = this.canvasContainer;
        // canvasContainer has no value until setCanvasContainer runs, so reading it earlier
        // throws.
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvasContainer");
        }

        ANRTrace.exit(38790);
        return container;
    }

    public final FloatAnimator getChangeAnimator() {
        ANRTrace.enter(38800);
        FloatAnimator animator = this.changeAnimator;
        ANRTrace.exit(38800);
        return animator;
    }

    public final float getContinueStartHeight() {
        ANRTrace.enter(38804);
        float height = this.continueStartHeight;
        ANRTrace.exit(38804);
        return height;
    }

    public final float getContinueStartWidth() {
        ANRTrace.enter(38806);
        float width = this.continueStartWidth;
        ANRTrace.exit(38806);
        return width;
    }

    @Nullable
    public final Function0<Unit> getEndAction() {
        ANRTrace.enter(38798);
        Function0 action = this.endAction;
        ANRTrace.exit(38798);
        return action;
    }

    @NonNull
    public final MatrixBox getEndMatrixBox() {
        ANRTrace.enter(38803);
        MatrixBox box = this.endMatrixBox;
        ANRTrace.exit(38803);
        return box;
    }

    @Nullable
    public final PictureAnimationWrapper getPictureAnimationWrapper() {
        ANRTrace.enter(38794);
        PictureAnimationWrapper wrapper = this.pictureAnimationWrapper;
        ANRTrace.exit(38794);
        return wrapper;
    }

    @Nullable
    public final Function0<Unit> getStartAction() {
        ANRTrace.enter(38796);
        Function0 action = this.startAction;
        ANRTrace.exit(38796);
        return action;
    }

    @NonNull
    public final MatrixBox getStartMatrixBox() {
        ANRTrace.enter(38802);
        MatrixBox box = this.startMatrixBox;
        ANRTrace.exit(38802);
        return box;
    }

    @NonNull
    public final ImageStudioViewModel getStudioViewModel() {
        ANRTrace.enter(38792);
        ImageStudioViewModel viewModel = this.studioViewModel;
        // studioViewModel has no value until setStudioViewModel runs, so reading it earlier
        // throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studioViewModel");
        }

        ANRTrace.exit(38792);
        return viewModel;
    }

    /**
     * With no wrapper this does nothing, so the end box only reaches a wrapper that
     * startPictureAnimation built earlier.
     */
    public final void applyEndMatrix() {
        ANRTrace.enter(38810);
        PictureAnimationWrapper wrapper = this.pictureAnimationWrapper;
        if (wrapper != null) {
            wrapper.getEndMatrix().set(this.endMatrixBox);
        }

        ANRTrace.exit(38810);
    }

    /** Before a new transition's matrices are set: a running one stops and the continue size is forgotten. */
    public final void prepareTransition() {
        this.changeAnimator.cancel();
        // The reset sizes take effect only on the next startPictureAnimation, which reads them
        // when it builds a wrapper.
        resetContinueSize();
    }

    /** The end matrix set on this view is handed to the picture being animated. */
    public final void updateTransition() {
        applyEndMatrix();
    }

    /** Moves the picture from its start to its end matrix; the start and end actions run around it. */
    public final void startTransition() {
        // The end matrix is copied before the animator restarts, so the wrapper has its target
        // before the first update redraws it.
        applyEndMatrix();
        this.changeAnimator.cancel();
        this.changeAnimator.start();
        PictureAnimationWrapper wrapper = this.pictureAnimationWrapper;
        if (wrapper != null) {
            wrapper.animateToEnd();
        }
        this.invalidate();
    }

    public final void resetContinueSize() {
        ANRTrace.enter(38813);
        this.continueStartWidth = (float)-1;
        this.continueStartHeight = (float)-1;
        ANRTrace.exit(38813);
    }

    public final void setCanvasContainer(@NonNull StudioCanvasContainer container) {
        ANRTrace.enter(38791);
        Intrinsics.checkNotNullParameter(container, "<set-?>");
        this.canvasContainer = container;
        ANRTrace.exit(38791);
    }

    public final void setChangeAnimator(FloatAnimator animator) {
        ANRTrace.enter(38801);
        this.changeAnimator = animator;
        ANRTrace.exit(38801);
    }

    public final void setContinueStartHeight(float height) {
        ANRTrace.enter(38805);
        this.continueStartHeight = height;
        ANRTrace.exit(38805);
    }

    public final void setContinueStartWidth(float width) {
        ANRTrace.enter(38807);
        this.continueStartWidth = width;
        ANRTrace.exit(38807);
    }

    public final void setEndAction(@Nullable Function0<Unit> action) {
        ANRTrace.enter(38799);
        this.endAction = action;
        ANRTrace.exit(38799);
    }

    public final void setPictureAnimationWrapper(@Nullable PictureAnimationWrapper wrapper) {
        ANRTrace.enter(38795);
        this.pictureAnimationWrapper = wrapper;
        ANRTrace.exit(38795);
    }

    public final void setStartAction(@Nullable Function0<Unit> action) {
        ANRTrace.enter(38797);
        this.startAction = action;
        ANRTrace.exit(38797);
    }

    public final void setStudioViewModel(@NonNull ImageStudioViewModel viewModel) {
        ANRTrace.enter(38793);
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.studioViewModel = viewModel;
        ANRTrace.exit(38793);
    }

    public final void startPictureAnimation(@Nullable PictureLayerInfo info, @Nullable FaceDetectState state) {
        ANRTrace.enter(38809);
        // If either argument is null, the current wrapper and the view stay unchanged.
        if (info == null || state == null) {
            ANRTrace.exit(38809);
            return;
        }

        PictureAnimationWrapper wrapper = new PictureAnimationWrapper(info, state);
        wrapper.updateLayout(this.continueStartWidth, this.continueStartHeight);
        // The start and current matrices both take the start box, so the first draw shows the
        // picture at its start matrix before any transition runs.
        wrapper.getStartMatrix().set(this.startMatrixBox);
        wrapper.getCurrentMatrix().set(wrapper.getStartMatrix());
        // Replaces any earlier wrapper, which is then no longer drawn.
        this.pictureAnimationWrapper = wrapper;
        this.invalidate();
        ANRTrace.exit(38809);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.enter(38808);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The start action fires after the wrapper's first draw, so it runs with the picture
        // already drawn at its current matrix.
        PictureAnimationWrapper wrapper = this.pictureAnimationWrapper;
        if (wrapper != null) {
            PictureAnimationWrapper current = wrapper;
            if (wrapper != null) {
                current.draw(canvas, this.paint, null);
            }

            Function0 action = this.startAction;
            if (action != null) {
                action.invoke();
                this.startAction = null;
            }
        }

        ANRTrace.exit(38808);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Forwards to the shared static flag, so a change made here is seen by every instance.
         */
        public final boolean isTransitionEnabled() {
            ANRTrace.enter(27055);
            boolean enabled = PictureTransitionView.isTransitionEnabled();
            ANRTrace.exit(27055);
            return enabled;
        }

        public final void setTransitionEnabled(boolean enabled) {
            ANRTrace.enter(27056);
            PictureTransitionView.setTransitionEnabled(enabled);
            ANRTrace.exit(27056);
        }
    }
}
