/*
 * Broadcasts each drawing, sizing, image and gesture callback to every layer held in a
 * string-keyed, insertion-ordered map. Layers are registered, looked up, removed and enabled or
 * disabled by key, and all layers see the same arguments in the same order. Callbacks that return
 * a boolean combine the results of all layers, so the group reports true if any layer does. The
 * map is the only shared state, and every method brackets its work with a matching ANRTrace begin
 * and end pair.
 */
package com.renvozo.widget.layeredimageview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.renvozo.widget.layeredimageview.layer.Layer;
import com.res.ANRTrace;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements LayerHost by delegation only: no callback does its own work beyond walking the layer
 * map, so what a gesture or draw actually does lives entirely in the layers.
 */
public class LayerGroup implements LayerHost {
	private static final String TAG;
	/**
	 * LinkedHashMap keeps insertion order, which fixes both the draw order and the order in which
	 * layers receive events; a HashMap here would make the stacking order unpredictable.
	 */
	private LinkedHashMap<String, Layer> layers = new LinkedHashMap<String, Layer>();

	static {
		ANRTrace.begin(42536);
		// Holds the fully qualified class name, set once when the class is initialised.
		TAG = LayerGroup.class.getName();
		ANRTrace.end(42536);
	}

	@Override
	public void dispatchUpdate(LayerEvent event) {
		ANRTrace.begin(42532);
		// Every layer gets the same event object in map order; nothing stops the walk early.
		for (Map.Entry mapEntry : layers.entrySet()) {
			((Layer) mapEntry.getValue()).dispatchUpdate(event);
		}
		ANRTrace.end(42532);
	}

	@Override
	public boolean dispatchInterceptTouch(LayerEvent event) {
		ANRTrace.begin(42530);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			// The non-short-circuit |= still calls every later layer after one returns true. For
			// example, with layers answering false, true, false, all three run and the result is
			// true; an empty map gives false.
			handled |= ((Layer) mapEntry.getValue()).dispatchInterceptTouch(event);
		}
		ANRTrace.end(42530);
		return handled;
	}

	@Override
	public void draw(Canvas canvas) {
		ANRTrace.begin(42511);
		// Layers are painted in insertion order, so the first one added is drawn first and ends up
		// underneath the later ones.
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			// A key mapped to null is skipped here rather than drawn.
			if (layer != null)
				layer.draw(canvas);
		}
		ANRTrace.end(42511);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		ANRTrace.begin(42534);
		boolean canScroll = false;
		Layer layer;
		// Scrolling is allowed in a direction if at least one layer can scroll that way; every
		// layer is still asked.
		for (Map.Entry mapEntry : layers.entrySet()) {
			layer = ((Layer) mapEntry.getValue());
			canScroll |= layer.canScrollHorizontally(direction);
		}
		ANRTrace.end(42534);
		return canScroll;
	}

	@Override
	public boolean canScrollVertically(int direction) {
		ANRTrace.begin(42535);
		boolean canScroll = false;
		Layer layer;
		for (Map.Entry mapEntry : layers.entrySet()) {
			layer = ((Layer) mapEntry.getValue());
			canScroll |= layer.canScrollVertically(direction);
		}
		ANRTrace.end(42535);
		return canScroll;
	}

	@Override
	public boolean dispatchTouchEvent(LayerEvent event) {
		ANRTrace.begin(42531);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			// Same any-layer rule as the intercept pass: all layers see the touch, and the result
			// is true if any of them consumed it.
			handled |= ((Layer) mapEntry.getValue()).dispatchTouchEvent(event);
		}
		ANRTrace.end(42531);
		return handled;
	}

	public void addLayer(String key, Layer layer) {
		ANRTrace.begin(42498);
		// Putting an existing key replaces its layer but keeps the key's original position, so a
		// replaced layer keeps the old draw and dispatch slot. A new key goes to the end and is
		// drawn on top.
		layers.put(key, layer);
		ANRTrace.end(42498);
	}

	public void clear() {
		ANRTrace.begin(42500);
		// After this, every dispatch loop does nothing and the boolean callbacks all return false
		// until layers are added again.
		layers.clear();
		ANRTrace.end(42500);
	}

	public void disableLayers() {
		ANRTrace.begin(42504);
		// Flips the flag on every non-null layer; how a disabled layer reacts to later callbacks
		// is left to the layer itself.
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.setEnabled(false);
		}
		ANRTrace.end(42504);
	}

	public void enableLayers() {
		ANRTrace.begin(42505);
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.setEnabled(true);
		}
		ANRTrace.end(42505);
	}

	public <T extends Layer> T getLayer(Class<T> type, String key) {
		ANRTrace.begin(42501);
		Layer layer = (Layer) layers.get(key);
		// The isInstance check means a wrong type gives null instead of a ClassCastException, so
		// null means either an unknown key or a layer of another type.
		if (layer != null && type.isInstance(layer)) {
			T result = type.cast(layer);
			// end is called on both branches before returning, so the begin and end calls stay
			// paired whichever path is taken.
			ANRTrace.end(42501);
			return result;
		} else {
			ANRTrace.end(42501);
			return null;
		}
	}

	public boolean isLayerEnabled(String key) {
		ANRTrace.begin(42503);
		Layer layer = (Layer) layers.get(key);
		boolean enabled;
		// An unknown key reads as disabled, the same as a layer that exists but is turned off.
		if (layer != null && layer.isEnabled()) {
			enabled = true;
		} else {
			enabled = false;
		}
		ANRTrace.end(42503);
		return enabled;
	}

	public Layer removeLayer(String key) {
		ANRTrace.begin(42499);
		// Returns the removed layer, or null if the key was absent; the remaining layers keep
		// their relative order.
		Layer removed = (Layer) layers.remove(key);
		ANRTrace.end(42499);
		return removed;
	}

	public void setLayerEnabled(String key, boolean enabled) {
		ANRTrace.begin(42502);
		Layer layer = (Layer) layers.get(key);
		// An unknown key is ignored silently, so this call cannot add a layer.
		if (layer != null)
			layer.setEnabled(enabled);
		ANRTrace.end(42502);
	}

	@Override
	public void onCancel(PointF point, MotionEvent event) {
		ANRTrace.begin(42533);
		// Cancellation reaches every layer so each can drop any gesture state it holds.
		for (Map.Entry mapEntry : layers.entrySet()) {
			((Layer) mapEntry.getValue()).onCancel(point, event);
		}
		ANRTrace.end(42533);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
		ANRTrace.begin(42520);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			// All three events are passed unchanged; the result is true if any layer handled the
			// double tap.
			handled |= ((Layer) mapEntry.getValue()).onDoubleTap(e1, e2, e3);
		}
		ANRTrace.end(42520);
		return handled;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		ANRTrace.begin(42512);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onDown(event);
		}
		ANRTrace.end(42512);
		return handled;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		ANRTrace.begin(42525);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			// The four directional fling callbacks below follow this pattern: every layer is asked
			// and the results are OR-ed.
			handled |= ((Layer) mapEntry.getValue()).onFling(e1, e2, velocityX, velocityY);
		}
		ANRTrace.end(42525);
		return handled;
	}

	@Override
	public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		ANRTrace.begin(42529);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
		}
		ANRTrace.end(42529);
		return handled;
	}

	@Override
	public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		ANRTrace.begin(42526);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
		}
		ANRTrace.end(42526);
		return handled;
	}

	@Override
	public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		ANRTrace.begin(42527);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
		}
		ANRTrace.end(42527);
		return handled;
	}

	@Override
	public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		ANRTrace.begin(42528);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
		}
		ANRTrace.end(42528);
		return handled;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		ANRTrace.begin(42521);
		// This callback returns nothing, so there is no handled result to combine; each layer
		// simply gets the event.
		for (Map.Entry mapEntry : layers.entrySet()) {
			((Layer) mapEntry.getValue()).onLongPress(event);
		}
		ANRTrace.end(42521);
	}

	@Override
	public boolean onLongPressUp(MotionEvent event) {
		ANRTrace.begin(42522);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onLongPressUp(event);
		}
		ANRTrace.end(42522);
		return handled;
	}

	@Override
	public boolean onMajorFingerDown(MotionEvent event) {
		ANRTrace.begin(42515);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			// Finger-down and finger-up callbacks each poll every layer and return true if any
			// layer claimed the event.
			handled |= ((Layer) mapEntry.getValue()).onMajorFingerDown(event);
		}
		ANRTrace.end(42515);
		return handled;
	}

	@Override
	public boolean onMajorFingerUp(MotionEvent event) {
		ANRTrace.begin(42516);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onMajorFingerUp(event);
		}
		ANRTrace.end(42516);
		return handled;
	}

	@Override
	public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		ANRTrace.begin(42524);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			// Scroll distances go to each layer unchanged; layers do not see one another's
			// reaction.
			handled |= ((Layer) mapEntry.getValue()).onMajorScroll(e1, e2, distanceX, distanceY);
		}
		ANRTrace.end(42524);
		return handled;
	}

	@Override
	public void onMeasure(int width, int height) {
		ANRTrace.begin(42509);
		// Each non-null layer gets the same measured size, so all layers share the host's
		// dimensions.
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.onMeasure(width, height);
		}
		ANRTrace.end(42509);
	}

	@Override
	public boolean onMinorFingerDown(MotionEvent event) {
		ANRTrace.begin(42517);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onMinorFingerDown(event);
		}
		ANRTrace.end(42517);
		return handled;
	}

	@Override
	public boolean onMinorFingerUp(MotionEvent event) {
		ANRTrace.begin(42518);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onMinorFingerUp(event);
		}
		ANRTrace.end(42518);
		return handled;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		ANRTrace.begin(42523);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onScroll(e1, e2, distanceX, distanceY);
		}
		ANRTrace.end(42523);
		return handled;
	}

	@Override
	public void onShowPress(MotionEvent event) {
		ANRTrace.begin(42514);
		for (Map.Entry mapEntry : layers.entrySet()) {
			((Layer) mapEntry.getValue()).onShowPress(event);
		}
		ANRTrace.end(42514);
	}

	@Override
	public void onSingleTap(MotionEvent e1, MotionEvent e2) {
		ANRTrace.begin(42519);
		for (Map.Entry mapEntry : layers.entrySet()) {
			((Layer) mapEntry.getValue()).onSingleTap(e1, e2);
		}
		ANRTrace.end(42519);
	}

	@Override
	public void onSizeChanged(int width, int height, int oldw, int oldh) {
		ANRTrace.begin(42510);
		// Old and new sizes are passed through so each layer can rescale relative to its previous
		// size.
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.onSizeChanged(width, height, oldw, oldh);
		}
		ANRTrace.end(42510);
	}

	@Override
	public boolean onTap(MotionEvent e1, MotionEvent e2) {
		ANRTrace.begin(42513);
		boolean handled = false;
		for (Map.Entry mapEntry : layers.entrySet()) {
			handled |= ((Layer) mapEntry.getValue()).onTap(e1, e2);
		}
		ANRTrace.end(42513);
		return handled;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		ANRTrace.begin(42506);
		// The same bitmap instance goes to every non-null layer, so all layers work from one
		// source image.
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.setImageBitmap(bitmap);
		}
		ANRTrace.end(42506);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		ANRTrace.begin(42507);
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.setImageDrawable(drawable);
		}
		ANRTrace.end(42507);
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		ANRTrace.begin(42508);
		// The same matrix reference goes to every layer, so a layer that changes it would affect
		// the layers after it.
		for (Map.Entry mapEntry : layers.entrySet()) {
			Layer layer = (Layer) mapEntry.getValue();
			if (layer != null)
				layer.setImageMatrix(matrix);
		}
		ANRTrace.end(42508);
	}
}
