/*
 * Shows on-canvas controls inside a viewport, namely a centre cursor, a dashed line and a dashed
 * circle. It ties the cursor and circle radii to a slider value from a view model, and on finger
 * up turns the line's endpoints and the cursor radius into viewport-relative ratios that go to the
 * onSlimChange callback. initOwners must run before getPaintSelectViewModel is read, because it
 * attaches the view model observers and assigns that field. DrawPathView does the rendering and
 * calls back into draw for the cursor.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.studio.CanvasDrawable;
import com.elrovio.studio.MagnifyComponent.MagnifyViewModel;
import com.elrovio.studio.component.PaintSelectComponent.PaintSelectViewModel;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SlimLayer extends GestureDispatchLayer implements CanvasDrawable, GestureDispatchLayer.GestureListener {

	/**
	 * Drawn last, above the line and circle; its centre is reset to the viewport-mapped middle of
	 * the view whenever the seeking state changes.
	 */
	@NonNull
	private final CircleCursorLayer centerLayer = new CircleCursorLayer(this);

	/**
	 * Nothing in this class writes its endpoints; they are only read in onFingerUp to build the
	 * reported parameters.
	 */
	@NonNull
	private final DashedLineLayer lineLayer = new DashedLineLayer(this);

	@NonNull
	private final DashedCircleLayer strengthLayer = new DashedCircleLayer(this);


	/**
	 * When null, onFingerUp still computes the parameters but delivers them nowhere.
	 */
	@Nullable
	private Function1<? super SlimParams, Unit> onSlimChange;

	/**
	 * Assigned at the end of initOwners; the getter throws an uninitialized-property error if it
	 * is read before that.
	 */
	@NonNull
	public PaintSelectViewModel paintSelectViewModel;

	public SlimLayer(@NonNull Context context) {
        super(context);
		// All three child layers start hidden; the cursor is shown only while the slider reports
		// seeking.
		this.centerLayer.setEnabled(false);
		this.lineLayer.setEnabled(false);
		this.strengthLayer.setEnabled(false);
		// Index 0 puts this layer at the head of the listener list, so it is notified before
		// listeners appended later with index -1, such as the view model registered in
		// GestureDispatchLayer.initOwners.
		addScrollListener(this, 0);
    }

	@NonNull
	public final CircleCursorLayer getCenterLayer() {
		ANRTrace.begin(36991);
		CircleCursorLayer circleCursorLayer = this.centerLayer;
		ANRTrace.end(36991);
		return circleCursorLayer;
	}

	@NonNull
	public final DashedLineLayer getLineLayer() {
		ANRTrace.begin(36992);
		DashedLineLayer dashedLineLayer = this.lineLayer;
		ANRTrace.end(36992);
		return dashedLineLayer;
	}

	@NonNull
	public final DashedCircleLayer getStrengthLayer() {
		ANRTrace.begin(36993);
		DashedCircleLayer dashedCircleLayer = this.strengthLayer;
		ANRTrace.end(36993);
		return dashedCircleLayer;
	}

	@Nullable
	public final Function1<SlimParams, Unit> getOnSlimChange() {
		ANRTrace.begin(36994);
		Function1 function1 = this.onSlimChange;
		ANRTrace.end(36994);
		return function1;
	}

	public final void setOnSlimChange(@Nullable Function1<? super SlimParams, Unit> function1) {
		ANRTrace.begin(36995);
		this.onSlimChange = function1;
		ANRTrace.end(36995);
	}

	@NonNull
	public final PaintSelectViewModel getPaintSelectViewModel() {
		ANRTrace.begin(36996);
		PaintSelectViewModel paintSelectViewModel = this.paintSelectViewModel;
		if (paintSelectViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("paintSelectViewModel");
		}
		ANRTrace.end(36996);
		return paintSelectViewModel;
	}

	public final void setPaintSelectViewModel(@NonNull PaintSelectViewModel paintSelectViewModel) {
		ANRTrace.begin(36997);
		Intrinsics.checkNotNullParameter(paintSelectViewModel, "<set-?>");
		this.paintSelectViewModel = paintSelectViewModel;
		ANRTrace.end(36997);
	}

	@Override
	public void initOwners(@NonNull ViewModelStoreOwner viewModelStoreOwner, @NonNull LifecycleOwner lifecycleOwner) {
		ANRTrace.begin(36998);
		Intrinsics.checkNotNullParameter(viewModelStoreOwner, "storeOwner");
		Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
		super.initOwners(viewModelStoreOwner, lifecycleOwner);
		MagnifyViewModel magnifyViewModel = (MagnifyViewModel) obtainViewModel(MagnifyViewModel.class);
		// Registers this layer as a CanvasDrawable, whose draw(Canvas) renders only the centre
		// cursor.
		magnifyViewModel.addDrawListener((CanvasDrawable) this);
		PaintSelectViewModel paintSelectViewModel = (PaintSelectViewModel) obtainViewModel(PaintSelectViewModel.class);
		paintSelectViewModel.getSeekingLiveData().observe(lifecycleOwner, new Observer<Boolean>() {
			final void onSeekingChanged(Boolean bool) {
				ANRTrace.begin(22184);
				// Each seeking change re-centres the cursor first, then shows it while seeking is
				// true and hides it when it is false.
				SlimLayer.refreshCenter(SlimLayer.this);
				CircleCursorLayer circleCursorLayer = SlimLayer.this.getCenterLayer();
				// Throws if the live data delivers null instead of a Boolean.
				Intrinsics.checkNotNullExpressionValue(bool, "it");
				circleCursorLayer.setEnabled(bool.booleanValue());
				ANRTrace.end(22184);
			}

			public void onChanged(Boolean o) {
				ANRTrace.begin(22183);
				onSeekingChanged(o);
				ANRTrace.end(22183);
			}
		});
		paintSelectViewModel.getSliderValueLiveData().observe(lifecycleOwner, new Observer<Float>() {
			final void onSliderValueChanged(Float f) {
				ANRTrace.begin(27631);
				CircleCursorLayer circleCursorLayer = SlimLayer.this.getCenterLayer();
				Intrinsics.checkNotNullExpressionValue(f, "it");
				// The slider value is used directly as the unscaled radius of both the cursor and
				// the dashed circle, so the two always match; invalidate then requests a redraw.
				circleCursorLayer.setRadius(f.floatValue());
				SlimLayer.this.getStrengthLayer().setRadius(f.floatValue());
				SlimLayer.this.getLayerView().invalidate();
				ANRTrace.end(27631);
			}

			public void onChanged(Float f) {
				ANRTrace.begin(27630);
				onSliderValueChanged(f);
				ANRTrace.end(27630);
			}
		});
		this.paintSelectViewModel = paintSelectViewModel;
		ANRTrace.end(36998);
	}

	/**
	 * Static bridge that lets the anonymous seeking observer reach the private updateCenter.
	 */
	public static final void refreshCenter(com.elrovio.studio.layer.SlimLayer slimLayer) {
		ANRTrace.begin(37007);
		slimLayer.updateCenter();
		ANRTrace.end(37007);
	}

	private final void updateCenter() {
		ANRTrace.begin(36999);
		// Starts from the middle of the layer view in view pixels, e.g. (540, 960) for a 1080 by
		// 1920 view; invertPointToViewPort then rewrites the array in place, and the result
		// becomes the cursor centre.
		float[] fArr = new float[]{((float) getLayerView().getWidth()) / ((float) 2), ((float) getLayerView().getHeight()) / ((float) 2)};
		invertPointToViewPort(fArr);
		this.centerLayer.getCenter().set(fArr[0], fArr[1]);
		getLayerView().invalidate();
		ANRTrace.end(36999);
	}

	@Override
	@NonNull
	public View createLayerView() {
		ANRTrace.begin(37000);
		DrawPathView drawPathView = new DrawPathView(getContext());
		ANRTrace.end(37000);
		return drawPathView;
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		ANRTrace.begin(37001);
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		// Only the cursor is drawn here; DrawPathView.onDraw draws the dashed circle and line
		// before calling this.
		this.centerLayer.draw(canvas);
		ANRTrace.end(37001);
	}

	@Override
	public void onFingerUp(float f, float f2, boolean z, boolean z2, @Nullable MotionEvent motionEvent) {
		ANRTrace.begin(37002);
		// Reports only when both flags are true and at least one end of the line lies inside the
		// viewport; otherwise the gesture ends without a callback.
		if (z && z2) {
			if (isPointInViewPort(this.lineLayer.getStartPoint().x, this.lineLayer.getStartPoint().y) || isPointInViewPort(this.lineLayer.getEndPoint().x, this.lineLayer.getEndPoint().y)) {
				PointF pointF = new PointF();
				// Endpoints become fractions of the viewport size; e.g. a start of (300, 600) in a
				// 1200 by 2400 viewport gives (0.25, 0.25).
				pointF.x = this.lineLayer.getStartPoint().x / getViewPortWidth();
				pointF.y = this.lineLayer.getStartPoint().y / getViewPortHeight();
				PointF pointF2 = new PointF();
				pointF2.x = this.lineLayer.getEndPoint().x / getViewPortWidth();
				pointF2.y = this.lineLayer.getEndPoint().y / getViewPortHeight();
				// The radius ratio is taken against the viewport width and also divided by the
				// total scale: radius 60, width 1200 and scale 2 give 0.025. The last argument is
				// a fixed 10.
				SlimParams slimParams = new SlimParams(pointF, pointF2, (this.centerLayer.getRadius() / getViewPortWidth()) / getTotalScale(), 10.0f);
				Function1 onSlimChange = this.onSlimChange;
				if (onSlimChange != null) {
					Unit unit = (Unit) onSlimChange.invoke(slimParams);
				}
			}
		}
		ANRTrace.end(37002);
	}

	@Override
	public void onFingerDown(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(37003);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		// Delegates to GestureListener's default implementation; onFingerUp is the only gesture
		// this class handles itself.
		GestureListener.DefaultImpls.onFingerDown(this, f, f2, motionEvent);
		ANRTrace.end(37003);
	}

	@Override
	public void onFingerScroll(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(37004);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		GestureListener.DefaultImpls.onFingerScroll(this, f, f2, motionEvent);
		ANRTrace.end(37004);
	}

	@Override
	public void onFingerMove(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(37005);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		GestureListener.DefaultImpls.onFingerMove(this, f, f2, motionEvent);
		ANRTrace.end(37005);
	}

	@Override
	public void onTap(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(37006);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		GestureListener.DefaultImpls.onTap(this, f, f2, motionEvent);
		ANRTrace.end(37006);
	}


	public final class DrawPathView extends View {


		/**
		 * Created on the first lookup, so clearViews does nothing until findCachedView has run.
		 */
		private HashMap viewCache;

		public DrawPathView(Context context) {
			super(context);
		}

		public void clearViews() {
			ANRTrace.begin(13757);
			HashMap hashMap = this.viewCache;
			if (hashMap != null) {
				hashMap.clear();
			}
			ANRTrace.end(13757);
		}

		public View findCachedView(int i) {
			ANRTrace.begin(13756);
			if (this.viewCache == null) {
				this.viewCache = new HashMap();
			}
			HashMap hashMap = this.viewCache;
			View view = (View) hashMap.get(Integer.valueOf(i));
			View view2 = view;
			// On a miss it falls back to findViewById and stores the result under the id; a stored
			// null reads as a miss, so that id is searched again next time.
			if (view == null) {
				view2 = findViewById(i);
				hashMap.put(Integer.valueOf(i), view2);
			}
			ANRTrace.end(13756);
			return view2;
		}

		@Override
		protected void onDraw(@Nullable Canvas canvas) {
			ANRTrace.begin(13755);
			if (canvas != null) {
				// Translating to the viewport's top-left and clipping to its width and height
				// makes every child draw in viewport-local coordinates and stay inside the
				// viewport. Draw order is the dashed circle, then the line, then the cursor on
				// top.
				canvas.translate(getViewPortLeft(), getViewPortTop());
				canvas.clipRect(0.0f, 0.0f, getViewPortWidth(), getViewPortHeight());
				getStrengthLayer().draw(canvas);
				getLineLayer().draw(canvas);
				SlimLayer.this.draw(canvas);
			}
			ANRTrace.end(13755);
		}
	}

	/**
	 * Result passed to onSlimChange: line endpoints as fractions of viewport width and height, a
	 * radius ratio and a factor. The PointF objects are stored as given rather than copied, so
	 * later changes to them show through the getters.
	 */
	public static final class SlimParams {
		@NonNull
		private final PointF startRatio;

		@NonNull
		private final PointF endRatio;

		private final float radiusRatio;

		private final float factor;

		public SlimParams(@NonNull PointF pointF, @NonNull PointF pointF2, float f, float f2) {
			Intrinsics.checkNotNullParameter(pointF, "startRatio");
			Intrinsics.checkNotNullParameter(pointF2, "endRatio");
			this.startRatio = pointF;
			this.endRatio = pointF2;
			this.radiusRatio = f;
			this.factor = f2;
		}

		@NonNull
		public final PointF getStartRatio() {
			ANRTrace.begin(17470);
			PointF pointF = this.startRatio;
			ANRTrace.end(17470);
			return pointF;
		}

		@NonNull
		public final PointF getEndRatio() {
			ANRTrace.begin(17471);
			PointF pointF = this.endRatio;
			ANRTrace.end(17471);
			return pointF;
		}

		public final float getRadiusRatio() {
			ANRTrace.begin(17472);
			float f = this.radiusRatio;
			ANRTrace.end(17472);
			return f;
		}

		public final float getFactor() {
			ANRTrace.begin(17473);
			float f = this.factor;
			ANRTrace.end(17473);
			return f;
		}
	}
}
