/*
 * Shows a square magnifier loupe over the editing canvas while a finger is down. Gesture callbacks
 * feed layer-space touch points into updateMagnify, which clamps a focus point, rebuilds the
 * shared MatrixBox, and positions, shows or fades the loupe views. The loupe is two stacked
 * children of the same size: an optional GL view added later by createMagnifyTextureView, and the
 * inner MagnifyDecorateView, which draws magnifyBitmap and the registered CanvasDrawables through
 * that matrix and then a border. initOwners must run before the loupe is drawn, because it obtains
 * the StudioLayerViewModel that onDraw reads the viewport size from.
 */
package com.elrovio.studio;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.component.ComponentView;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.library.device2.DeviceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * <p>
 * Description:  放大镜
 */
public final class MagnifyComponent extends ComponentView {
    @NonNull
    public  StudioLayerViewModel layerScrollViewModel;
    @NonNull
    public final StudioLayerViewModel getLayerScrollViewModel(){
        StudioLayerViewModel studioLayerViewModel = layerScrollViewModel;
        return studioLayerViewModel;
    }
    public final void setLayerScrollViewModel(@NonNull StudioLayerViewModel s){
        layerScrollViewModel = s;
    }

    /**
     * Side length of the square loupe in pixels. Both child views use it, and updateMagnify maps
     * the magnified region onto exactly this size.
     */
    private final int MAGNIFY_SIZE = DeviceUtils.dpToPxInt(100);

    public final int getMAGNIFY_SIZE() {
        return this.MAGNIFY_SIZE;
    }

    /**
     * Gap from whichever side edge updateDecoratePosition picks. It also widens the top-left touch
     * zone that pushes the loupe to the right.
     */
    private final int MAGNIFY_MAGIN_HORIZON = DeviceUtils.dpToPxInt(20);

    public final int getMAGNIFY_MAGIN_HORIZON() {
        return this.MAGNIFY_MAGIN_HORIZON;
    }

    /**
     * Top margin of both loupe views, and the height part of the touch zone tested in
     * updateDecoratePosition.
     */
    private final int MAGNIFY_MAGIN_VERTICAL = DeviceUtils.dpToPxInt(20);

    public final int getMAGNIFY_MAGIN_VERTICAL() {
        return this.MAGNIFY_MAGIN_VERTICAL;
    }

    @Nullable
    private MagnifyGLView magnifyTextureView;

    @Nullable
    public final MagnifyGLView getMagnifyTextureView() {
        return this.magnifyTextureView;
    }

    public final void setMagnifyTextureView(@Nullable MagnifyGLView magnifyGLView) {
        this.magnifyTextureView = magnifyGLView;
    }

    @NonNull
    private final MagnifyDecorateView magnifyDecorateView;

    @NonNull
    public final MagnifyDecorateView getMagnifyDecorateView() {
        return this.magnifyDecorateView;
    }

    @NonNull
    public final MagnifyViewModel getViewModel() {
        return (MagnifyViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Reused buffer holding the clamped focus point in layer coordinates, x then y, which is
     * handed to the GL view on each update.
     */
    private final float[] focusPoint = new float[2];
    @NonNull
    private final MatrixBox matrixBox = new MatrixBox();

    @NonNull
    public final MatrixBox getMatrixBox() {
        return this.matrixBox;
    }

    @Nullable
    private Bitmap magnifyBitmap;

    @Nullable
    public final Bitmap getMagnifyBitmap() {
        return this.magnifyBitmap;
    }

    public final void setMagnifyBitmap(@Nullable Bitmap bitmap) {
        this.magnifyBitmap = bitmap;
    }

    private boolean showOnStartEvent;

    public final boolean isShowOnStartEvent() {
        return this.showOnStartEvent;
    }

    public final void setShowOnStartEvent(boolean z) {
        this.showOnStartEvent = z;
    }

    /**
     * True between a fade-in and the next fade-out, so alphaShow and fadeOut run only when the
     * state changes rather than on every move. The gesture handler also clears it on finger up.
     */
    private boolean showingMagnify;

    public final boolean isShowingMagnify() {
        return this.showingMagnify;
    }

    public final void setShowingMagnify(boolean z) {
        this.showingMagnify = z;
    }

    /**
     * Resolved on the first getViewModel call rather than at construction. The inner view's onDraw
     * is one such caller.
     */
    @NonNull
    private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<MagnifyViewModel>() {
        @NonNull
        @Override
        public final MagnifyViewModel invoke() {
            return MagnifyComponent.this.obtainViewModel(MagnifyViewModel.class);
        }
    });

    public MagnifyComponent(@NonNull Context context) {
        this(context, null);
    }

    public MagnifyComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MagnifyComponent(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The decorate view starts gone and is revealed only by updateMagnify, once a touch falls
        // inside the viewport.
        MagnifyDecorateView magnifyDecorateView = new MagnifyDecorateView(getContext());
        ViewUtils.gone(magnifyDecorateView);
        this.magnifyDecorateView = magnifyDecorateView;

        addView(magnifyDecorateView, MAGNIFY_SIZE, MAGNIFY_SIZE);
        ViewUtils2.setTopMargin(magnifyDecorateView, MAGNIFY_MAGIN_VERTICAL);
    }

    /**
     * The canvas is transformed by the owner's matrix so that magnifyBitmap and the listener
     * drawings can work in layer coordinates. The border is then drawn untransformed on top.
     */
    public final class MagnifyDecorateView extends View {
        final MagnifyComponent owner;
        private final Rect borderRect = new Rect();
        private final Paint borderPaint;
        private final RectF bitmapRect = new RectF();
        private HashMap viewCache;

        public MagnifyDecorateView(Context context) {
            this(context, null);
        }

        public MagnifyDecorateView(@Nullable Context context, AttributeSet attributeSet) {
            this(context, attributeSet, 0);
        }

        public MagnifyDecorateView(@Nullable Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
            this.owner = MagnifyComponent.this;
            // Flag 1 turns on anti-aliasing, and -1 is the packed ARGB int for opaque white.
            Paint paint = new Paint(1);
            paint.setColor(-1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DeviceUtils.dpToPx(2.0f));
            this.borderPaint = paint;
        }

        public void clearViewCache() {
            if (this.viewCache != null) {
                this.viewCache.clear();
            }
        }

        /**
         * A lookup that returns null is stored as null, so a missing id is searched again on every
         * call.
         */
        public View findCachedView(int i) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            if (view == null) {
                view = findViewById(i);
                this.viewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }

        @Override
        protected void onSizeChanged(int w, int i2, int oldw, int i3) {
            super.onSizeChanged(w, i2, oldw, i3);
            // The cast happens before the division: a 6px stroke insets 3px on each side, and a
            // 5px stroke insets 2px.
            this.borderRect.set(0, 0, getWidth(), getHeight());
            // Keep the whole stroke inside the view bounds
            this.borderRect.inset((int) this.borderPaint.getStrokeWidth() / 2, (int) this.borderPaint.getStrokeWidth() / 2);
         }

        @Override
        protected void onDraw(@Nullable Canvas canvas) {
            if (canvas != null) {
                canvas.save();
            }
            // The viewport size is the destination rectangle, so the bitmap is scaled to it
            // whatever its own pixel size. The matrix then picks out and enlarges the focused
            // part.
            this.bitmapRect.set(0.0f, 0.0f, owner.getLayerScrollViewModel().getLayer().getViewPortWidth(),
                    owner.getLayerScrollViewModel().getLayer().getViewPortHeight());
            if (canvas != null) {
                // Concatenated after save, so only the bitmap and listener drawing are
                // transformed. The restore below brings back the plain canvas for the border.
                canvas.concat(owner.getMatrixBox().getMatrix());
            }
            Bitmap magnifyBitmap = owner.getMagnifyBitmap();
            if (magnifyBitmap != null) {
                if (canvas != null) {
                    canvas.drawBitmap(magnifyBitmap, null, this.bitmapRect, null);
                }
            }
            // Listeners run in insertion order and receive the canvas as given, null included.
            for (CanvasDrawable draw:owner.getViewModel().getDrawListeners()) {
                draw.draw(canvas);
            }
            if (canvas != null) {
                canvas.restore();
            }
            // Drawn after restore, so the border stays fixed to the view edges whatever the matrix
            // does.
            if (canvas != null) {
                canvas.drawRect(this.borderRect, this.borderPaint);
            }
        }

    }

    /**
     * List of extra drawings for the loupe. addDrawListener appends without checking, so a
     * drawable added twice also draws twice.
     */
    public static final class MagnifyViewModel extends AndroidViewModel {
        @NonNull
        private final LinkedList<CanvasDrawable> drawListeners = new LinkedList<>();
  @NonNull
        public final LinkedList<CanvasDrawable> getDrawListeners() {
            return this.drawListeners;
        }

        public MagnifyViewModel(@NonNull Application application) {
            super(application);
        }

        public final void addDrawListener(@NonNull CanvasDrawable canvasDrawable) {
            this.drawListeners.add(canvasDrawable);
        }
    }

    /**
     * Posted to the main thread because it adds a child view. The new GL view is given the
     * caller's EGL context and FBO before it is attached.
     */
    public final void createMagnifyTextureView( @NonNull EGLContext eGLContext,  @NonNull FboEntity fboEntity) {
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MagnifyComponent magnifyComponent = MagnifyComponent.this;
                MagnifyGLView magnifyGLView = new MagnifyGLView(MagnifyComponent.this.getContext());
                magnifyGLView.setShareContext(eGLContext);
                magnifyGLView.setImageFBO(fboEntity);
                magnifyComponent.setMagnifyTextureView(magnifyGLView);
                // Index 0 places the GL view before the decorate view in child order, so the
                // decorate view's drawing and border sit above it.
                MagnifyComponent.this.addView(MagnifyComponent.this.getMagnifyTextureView(), 0, new FrameLayout.LayoutParams(MagnifyComponent.this.getMAGNIFY_SIZE(), MagnifyComponent.this.getMAGNIFY_SIZE()));
                MagnifyGLView magnifyTextureView = MagnifyComponent.this.getMagnifyTextureView();
                if(magnifyTextureView!=null){
                    // Kept gone, like the decorate view, until the first touch inside the
                    // viewport.
                    ViewUtils.gone(magnifyTextureView);
                }
                ViewUtils2.setTopMargin(MagnifyComponent.this.getMagnifyTextureView(), MagnifyComponent.this.getMAGNIFY_MAGIN_VERTICAL());
            }
        });
    }

    @Override
    public void initOwners( @NonNull ViewModelStoreOwner viewModelStoreOwner,  @NonNull LifecycleOwner lifecycleOwner) {
        super.initOwners(viewModelStoreOwner, lifecycleOwner);
        // The handler makes finger events drive updateMagnify. The same view model is kept for
        // onDraw's viewport size.
        StudioLayerViewModel scrollViewModel = obtainViewModel(StudioLayerViewModel.class);
        scrollViewModel.addScrollListener(new MagnifyGestureHandler(scrollViewModel,MagnifyComponent.this));
        this.setLayerScrollViewModel(scrollViewModel);
    }

    private HashMap viewCache;

    @Nullable
    @Override
    public View findViewByIdCached(int i) {
        // Same caching as the inner view's findCachedView, but held per component.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Static entry point that lets MagnifyGestureHandler reach the private updateMagnify.
     */
    public static final void dispatchTouch(MagnifyComponent magnifyComponent, float f, float f2, MotionEvent motionEvent, BaseLayer baseLayer) {
        magnifyComponent.updateMagnify(f, f2, motionEvent, baseLayer);
    }

    // Moves the magnifier to the right side when the touch point lies under its default top-left spot
    private final void updateDecoratePosition(MotionEvent motionEvent) {
        // Tests the MotionEvent's own coordinates, not the layer point. Example with a 300px
        // loupe, 60px margins and a 1080px wide component: a touch at (100, 200) lies inside the
        // 360 by 360 zone, so both views get a left margin of 1080 - 360 = 720. A touch at (400,
        // 200) keeps the 60px margin.
        if (motionEvent.getX() < ((float) (this.MAGNIFY_SIZE + this.MAGNIFY_MAGIN_HORIZON)) && motionEvent.getY() < ((float) (this.MAGNIFY_SIZE + this.MAGNIFY_MAGIN_VERTICAL))) {
            ViewUtils2.setLeftMargin(getMagnifyTextureView(), getWidth() - (this.MAGNIFY_SIZE + this.MAGNIFY_MAGIN_HORIZON));
            ViewUtils2.setLeftMargin(this.magnifyDecorateView, getWidth() - (this.MAGNIFY_SIZE + this.MAGNIFY_MAGIN_HORIZON));
        } else {
            ViewUtils2.setLeftMargin(getMagnifyTextureView(), this.MAGNIFY_MAGIN_HORIZON);
            ViewUtils2.setLeftMargin(this.magnifyDecorateView, this.MAGNIFY_MAGIN_HORIZON);
        }
        // Redraws with the matrix that updateMagnify rebuilt just before this call.
        this.magnifyDecorateView.invalidate();
    }

    private final void updateMagnify(float f, float f2, MotionEvent motionEvent, BaseLayer baseLayer) {
        // Half the magnifier size in layer coordinates; the focus point is clamped so the magnified area stays in the viewport
        float f4 = this.MAGNIFY_SIZE / 2 / baseLayer.getTotalScale();
        // With a 300px loupe and a total scale of 2, f4 is 75, so on a 1000-wide viewport x is
        // kept within 75..925. A touch at x 10 becomes 75, and the loupe stops sliding at the
        // edge.
        this.focusPoint[0] = GeometryUtils.clampFloat(f, f4, baseLayer.getViewPortWidth() - f4);
        this.focusPoint[1] = GeometryUtils.clampFloat(f2, f4, baseLayer.getViewPortHeight() - f4);
        this.matrixBox.reset();
        MatrixBox matrixBox2 = this.matrixBox;
        float[] fArr = this.focusPoint;
        // Translating moves the top-left of the 2*f4 wide region to the origin, and the scale
        // about the origin stretches it to MAGNIFY_SIZE pixels (one less when that size is odd,
        // because of the integer halving). With focus 75 and f4 75, layer range 0..150 maps to
        // 0..300.
        matrixBox2.postTranslate(-(fArr[0] - f4), -(fArr[1] - f4));
        this.matrixBox.postScale(baseLayer.getTotalScale(), 0.0f, 0.0f);
        MagnifyGLView magnifyGLView = this.magnifyTextureView;
        if (magnifyGLView != null) {
            magnifyGLView.updateMagnifyRect(this.focusPoint, baseLayer.getViewPortWidth(), baseLayer.getViewPortHeight(), baseLayer.getTotalScale());
        }
        // Visibility follows the raw point, not the clamped one. The matrix and GL view update
        // either way, but the loupe shows only while the touch is inside the viewport and fades
        // once it leaves.
        if (baseLayer.isPointInViewPort(f, f2)) {
            updateDecoratePosition(motionEvent);
            if (!this.showingMagnify) {
                ViewUtils.alphaShow(this.magnifyDecorateView);
                MagnifyGLView magnifyGLView2 = this.magnifyTextureView;
                if (magnifyGLView2 != null) {
                    ViewUtils.alphaShow(magnifyGLView2);
                }
                this.showingMagnify = true;
            }
        } else if (this.showingMagnify) {
            MagnifyGLView magnifyGLView3 = this.magnifyTextureView;
            if (magnifyGLView3 != null) {
                ViewUtils.fadeOut(magnifyGLView3);
            }
            ViewUtils.fadeOut(this.magnifyDecorateView);
            this.showingMagnify = false;
        }
    }
}
