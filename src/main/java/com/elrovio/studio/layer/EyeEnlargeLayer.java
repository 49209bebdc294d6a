/*
 * Shows a circular helper while the brush-size slider is adjusted and turns a finished tap into
 * eye-enlarge parameters. initOwners wires the view models: the seeking flag recenters and toggles
 * the helper, the slider value sets its radius, and the stored PaintSelectViewModel is read again
 * when a finger lifts. On a first tap's release, the helper's center, normalized to the viewport,
 * plus a slider-derived ratio go to the function listener. The separate EyeListener gets raw down,
 * up and drag notifications. initOwners must run before any finger-up, since that path reads
 * paintSelectViewModel.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.studio.CanvasDrawable;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.PaintSelectComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EyeEnlargeLayer extends GestureDispatchLayer implements CanvasDrawable, GestureDispatchLayer.GestureListener {
    @NonNull
    private final CrosshairLayer eyeHelper;
    @NonNull
    public PaintSelectComponent.PaintSelectViewModel paintSelectViewModel;
    @Nullable
    private Function1<? super EyeEnlargeParams, Unit> eyeListener;

    public EyeEnlargeLayer(@NonNull Context context) {
        super(context);
        // Starts disabled; only the seeking observer turns it on.
        eyeHelper = new CrosshairLayer(this);
        eyeHelper.setEnabled(false);
        addScrollListener(this, 0);
    }

    @NonNull
    @Override
    public View createLayerView() {
        return new DrawPathView(getContext());
    }

    /**
     * Takes the middle of the layer view, maps it into viewport coordinates and moves the helper
     * there.
     */
    private void updateEyeCenter() {
        float[] center = new float[2];
        center[0] = getLayerView().getWidth() / 2f;
        center[1] = getLayerView().getHeight() / 2f;
        invertPointToViewPort(center);
        eyeHelper.getCenter().set(center[0], center[1]);
        getLayerView().invalidate();
    }

    public final class DrawPathView extends View {
        public DrawPathView(Context context) {
            super(context);
        }
        @Override
        protected void onDraw(@Nullable Canvas canvas) {
            if(canvas != null) {
                // Shifts to the viewport origin and clips to it, so the helper draws in the same
                // viewport coordinates its center is stored in.
                canvas.translate(getViewPortLeft(), getViewPortTop());
                canvas.clipRect(0, 0, getViewPortWidth(), getViewPortHeight());
                EyeEnlargeLayer.this.draw(canvas);
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        eyeHelper.dispatchDraw(canvas);
    }

    @Override
    public void onFingerDown(float viewX, float viewY, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, viewX, viewY, motionEvent);
        if (touchListener != null) {
            touchListener.onEyeDown();
        }
    }

    @Override
    public void onFingerUp(float viewX, float viewY, boolean hasMove, boolean isFirstTap, @Nullable MotionEvent motionEvent) {
        if (touchListener != null) {
            // A drag closes with onEyeLongUp before onEyeUp, pairing the onEyeLongDown sent from
            // onFingerScroll.
            if (hasMove) {
                touchListener.onEyeLongUp();
            }
            touchListener.onEyeUp();
        }
        // Only the release of a first tap inside the viewport produces parameters; other releases
        // just notify the touch listener.
        if(!isFirstTap) return;
        if(!isPointInViewPort(eyeHelper.getCenter().x, eyeHelper.getCenter().y)) return;
        PointF pointF = new PointF();
        // Normalized center: x 270 in a viewport 540 wide gives 0.5.
        pointF.x = (eyeHelper.getCenter().x / getViewPortWidth());
        pointF.y = (eyeHelper.getCenter().y / getViewPortHeight());
        //取得圆的半径,传递过去的ratio代表的是getViewPortWidth()的比例
        float ratio = (paintSelectViewModel.getSliderValue() / getTotalScale() / getViewPortWidth());
        // With slider 100, total scale 2 and viewport width 500, ratio = 100 / 2 / 500 = 0.1; the
        // radius argument is always 50.
        if(eyeListener != null) {
            eyeListener.invoke(new EyeEnlargeParams(pointF, ratio, 50));
        }
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerScroll(this, x, y, motionEvent);
        if (touchListener != null) {
            touchListener.onEyeLongDown();
        }
    }

    @Override
    public void onFingerMove(float viewX, float viewY, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerMove(this, viewX, viewY, motionEvent);
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        super.initOwners(storeOwner, lifecycleOwner);
        // Registers this layer as a draw listener of the magnify view model, which can then call
        // draw with its own canvas.
        obtainViewModel(MagnifyComponent.MagnifyViewModel.class).addDrawListener(this);
        PaintSelectComponent.PaintSelectViewModel paintSelectViewModel =
                obtainViewModel(PaintSelectComponent.PaintSelectViewModel.class);
        // Recentering first means the helper appears at the current center as soon as it is
        // enabled.
        paintSelectViewModel.getSeekingLiveData().observe(lifecycleOwner, (enable) -> {
            updateEyeCenter();
            eyeHelper.setEnabled(enable);
        });
        paintSelectViewModel.getSliderValueLiveData().observe(lifecycleOwner, (value) -> {
            // The slider value is used directly as the helper's radius, and the layer redraws to
            // show it.
            eyeHelper.setRadius(value);
            getLayerView().invalidate();
        });
        // Kept for onFingerUp, which reads the slider value to compute the ratio.
        this.paintSelectViewModel = paintSelectViewModel;
    }

    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
    }

    @Nullable
    public final Function1<EyeEnlargeParams, Unit> getEyeListener() {
        // Unchecked cast from the wildcard type; it holds because the stored function accepts any
        // EyeEnlargeParams.
        return (Function1<EyeEnlargeParams, Unit>) this.eyeListener;
    }

    public final void setEyeListener(@Nullable Function1<? super EyeEnlargeParams, Unit> func) {
        this.eyeListener = func;
    }

    @NonNull
    public final PaintSelectComponent.PaintSelectViewModel getPaintSelectViewModel() {
        return this.paintSelectViewModel;
    }

    public final void setPaintSelectViewModel(@NonNull PaintSelectComponent.PaintSelectViewModel viewModel) {
        this.paintSelectViewModel = viewModel;
    }

    @NonNull
    public final CrosshairLayer getEyeHelper() {
        return this.eyeHelper;
    }

    /**
     * Result of one tap: eye center as fractions of viewport width and height, circle radius as a
     * fraction of viewport width, and a fixed radius value.
     */
    public static final class EyeEnlargeParams {

        @NonNull
        private final PointF eyesRatio;

        private final float ratio;

        private final int radius;

        public EyeEnlargeParams(@NonNull PointF eyesRatio, float ratio, int radius) {
            this.eyesRatio = eyesRatio;
            this.ratio = ratio;
            this.radius = radius;
        }

        @NonNull
        public final PointF getEyesRatio() {
            return this.eyesRatio;
        }

        public final int getRadius() {
            return this.radius;
        }

        public final float getRatio() {
            return this.ratio;
        }
    }

    /** The finger on the layer: down, up, and a drag's start and end (the page hides its top while dragging). */
    public interface EyeListener {
        void onEyeDown();

        void onEyeUp();

        void onEyeLongDown();

        void onEyeLongUp();
    }

    @Nullable
    private EyeListener touchListener;

    /**
     * Overloads the function-typed setEyeListener; a bare null argument needs a cast to pick one
     * of the two.
     */
    public final void setEyeListener(@Nullable EyeListener listener) {
        this.touchListener = listener;
    }
}
