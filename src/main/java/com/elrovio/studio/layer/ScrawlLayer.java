/*
 * Shows a brush cursor over the picture's viewport and also draws it for the magnifier. initOwners
 * must run first: it connects paint-slider, seeking and boolean-flag live data to the cursor
 * radius, its enabled state and the two draw flags, and registers this layer as a draw listener
 * with the magnify view model. Both the layer's own view and the magnifier go through draw, which
 * paints the cursor only while drawing is enabled or the slider is being dragged. DrawPathView
 * moves its canvas into viewport coordinates and clips it to the viewport before delegating to
 * draw.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.studio.CanvasDrawable;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.BooleanStateViewModel;
import com.elrovio.studio.component.PaintSelectComponent;
import com.res.ANRTrace;

import java.util.HashMap;

public final class ScrawlLayer extends GestureDispatchLayer implements CanvasDrawable {
    private final BrushCursorLayer drawer;
    private boolean drawEnabled;
    private boolean magnifying;

    public ScrawlLayer(@NonNull Context context) {
        super(context);

        // The cursor is built against this layer and stays disabled until the seeking live data
        // enables it.
        drawer = new BrushCursorLayer(this);
        drawer.setEnabled(false);
    }

    @Override
    @NonNull
    public View createLayerView() {
        ANRTrace.enter(785);
        View result = new ScrawlLayer.DrawPathView(getContext2());
        ANRTrace.exit(785);
        return result;
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.enter(786);
        super.initOwners(storeOwner, lifecycleOwner);

        PaintSelectComponent.PaintSelectViewModel paintViewModel = obtainViewModel(PaintSelectComponent.PaintSelectViewModel.class);
        paintViewModel.getSliderValueLiveData().observe(lifecycleOwner, new Observer<Float>() {
            @Override
            public void onChanged(Float value) {
                ANRTrace.enter(11742);
                drawer.setRadius(value);
                getLayerView().invalidate();
                ANRTrace.exit(11742);
            }
        });
        // While the slider is being dragged, the cursor is enabled and moved to the centre of the
        // viewport, so the radius preview is shown at a visible spot.
        paintViewModel.getSeekingLiveData().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ANRTrace.enter(31035);
                drawer.setEnabled(value);
                magnifying = value;
                ScrawlLayer.this.recenter();
                getLayerView().invalidate();
                ANRTrace.exit(31035);
            }
        });


        BooleanStateViewModel booleanViewModel = obtainViewModel(BooleanStateViewModel.class);
        // This flag only gates drawing in draw; it does not change the cursor's enabled state or
        // position.
        booleanViewModel.getFlagLiveData().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ANRTrace.enter(40318);
                drawEnabled = value;
                ANRTrace.exit(40318);
            }
        });

        MagnifyComponent.MagnifyViewModel magnifyViewModel = obtainViewModel(MagnifyComponent.MagnifyViewModel.class);
        // The magnifier gets this layer as a draw listener, so it can call draw with its own
        // canvas.
        magnifyViewModel.addDrawListener(this);
        ANRTrace.exit(786);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(787);

        // The cursor is drawn if either flag is set, so it stays visible while the slider is
        // dragged even when drawing is off.
        if (drawEnabled || magnifying) {
            drawer.draw(canvas);
        }
        ANRTrace.exit(787);
    }

    // Moves the cursor to the centre of the visible view port
    private void recenter() {
        ANRTrace.enter(788);
        // For example, a 1080x1920 view gives (540, 960) before the point is mapped into viewport
        // coordinates in place; the cursor position then takes the mapped values.
        float[] center = new float[2];
        center[0] = this.getLayerView().getWidth() / 2.0F;
        center[1] = this.getLayerView().getHeight() / 2.0F;
        this.invertPointToViewPort(center);

        drawer.getPosition().set(center[0], center[1]);
        getLayerView().invalidate();
        ANRTrace.exit(788);
    }

    public final class DrawPathView extends View {
        private HashMap viewCache;

        public DrawPathView(Context context) {
            super(context);
        }

        public void clearCache() {
            ANRTrace.enter(14797);
            HashMap cache = viewCache;
            if (cache != null) {
                cache.clear();
            }
            ANRTrace.exit(14797);
        }

        /**
         * Looks up views by id once and keeps each result in a lazily created map; clearCache
         * empties that map.
         */
        public View findCachedView(int id) {
            ANRTrace.enter(14796);
            if (viewCache == null) {
                viewCache = new HashMap();
            }

            View result = (View) viewCache.get(id);
            if (result == null) {
                result = DrawPathView.this.findViewById(id);
                viewCache.put(id, result);
            }

            ANRTrace.exit(14796);
            return result;
        }

        @Override
        protected void onDraw(@Nullable Canvas canvas) {
            ANRTrace.enter(14795);
            if (canvas != null) {
                // The translate and clip let draw work in viewport coordinates, and keep anything
                // drawn outside the viewport from showing.
                canvas.translate(getViewPortLeft(), getViewPortTop());
            }
            if (canvas != null)
                canvas.clipRect(0.0F, 0.0F, getViewPortWidth(), getViewPortHeight());
            layer.draw(canvas);
            ANRTrace.exit(14795);
        }

        /**
         * Holds the enclosing layer, which onDraw uses to reach draw.
         */
        final ScrawlLayer layer = ScrawlLayer.this;
    }
}
