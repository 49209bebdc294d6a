/*
 * An abstract layer that owns an ordered list of GestureListeners and builds, in
 * createGestureListener, a listener group for the gesture detector. The group maps major-finger
 * down, scroll and up, and taps, into viewport coordinates with invertPointToViewPort, calls each
 * listener in list order and then invalidates the layer view. Two flags shared between the group
 * and the layer track the gesture: moving chooses onFingerScroll or onFingerMove, and fingerDown
 * blocks the rest of a gesture after a second finger lands. initOwners registers the layer's view
 * model as a listener, so it must run before that view model can receive events.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.GestureDetectorPro.GestureListenerGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Layer that turns raw touch callbacks into viewport-space events and fans them out, in list
 * order, to its GestureListeners.
 */
public abstract class GestureDispatchLayer extends ViewModelLayer {

	/**
	 * Obtained in initOwners and appended as a listener there; it stays null until then.
	 */
	private StudioLayerViewModel layerScrollViewModel;

	/**
	 * Every event is delivered in list order. Nothing checks for duplicates, so a listener added
	 * twice receives each event twice.
	 */
	private final LinkedList<GestureListener> scrollListeners = new LinkedList();

	/**
	 * Returned by the double-gesture and general scroll callbacks, so it decides whether those
	 * count as handled; it does not gate the single-finger dispatch.
	 */
	private boolean scrollEnabled;

	/**
	 * Set once a second finger has landed. Later major-finger scroll and up events are then
	 * ignored until the next major down clears it.
	 */
	private boolean fingerDown;

	/**
	 * False until the first scroll of a gesture. That first scroll is sent as onFingerScroll with
	 * the down position, and later ones as onFingerMove.
	 */
	private boolean moving;

	/**
	 * Default-argument bridge. Bit 2 in the mask means the index was omitted, so it becomes -1,
	 * which appends. A non-null last argument always throws.
	 */
	public static void addScrollListenerDefault(@NonNull GestureDispatchLayer gestureDispatchLayer, @NonNull GestureListener gestureListener, int i, int i2, Object obj) {
		// Example: mask 2 with i=0 turns i into -1 and the listener is appended; mask 0 with i=0
		// keeps 0 and the listener goes to the head.
		if (obj == null) {
			if ((i2 & 2) != 0) {
				i = -1;
			}
			gestureDispatchLayer.addScrollListener(gestureListener, i);
			return;
		}
		throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addScrollListener");
	}

	@NonNull
	public static final /* synthetic */ LinkedList access$getScrollListeners$p(@NonNull GestureDispatchLayer gestureDispatchLayer) {
		return gestureDispatchLayer.scrollListeners;
	}

	public GestureDispatchLayer(@NonNull Context context) {
		super(context);
	}

	public boolean isScrollEnabled() {
		return this.scrollEnabled;
	}

	public void setScrollEnabled(boolean z) {
		this.scrollEnabled = z;
	}

	public final boolean isFingerDown() {
		return this.fingerDown;
	}

	public final void setFingerDown(boolean z) {
		this.fingerDown = z;
	}

	public final boolean isMoving() {
		return this.moving;
	}

	public final void setMoving(boolean z) {
		this.moving = z;
	}

	@Override
	public void initOwners(@NonNull ViewModelStoreOwner viewModelStoreOwner, @NonNull LifecycleOwner lifecycleOwner) {
		Intrinsics.checkNotNullParameter(viewModelStoreOwner, "storeOwner");
		Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
		StudioLayerViewModel studioLayerViewModel = (StudioLayerViewModel) obtainViewModel(StudioLayerViewModel.class);
		this.layerScrollViewModel = studioLayerViewModel;
		StudioLayerViewModel studioLayerViewModel2 = this.layerScrollViewModel;
		if (studioLayerViewModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("layerScrollViewModel");
		}
		// The view model is told its layer and then registered as a listener, so it receives the
		// same viewport-space events as the other listeners.
		studioLayerViewModel.setLayer(this);
		GestureDispatchLayer gestureDispatchLayer = this;
		StudioLayerViewModel studioLayerViewModel3 = this.layerScrollViewModel;
		if (studioLayerViewModel3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("layerScrollViewModel");
		}
		// Mask 2 makes the index -1, so the view model is appended after listeners already added
		// at index 0.
		addScrollListenerDefault(gestureDispatchLayer, studioLayerViewModel3, 0, 2, null);
	}

	/** Same as {@link #addScrollListener}. */
	public final void setGestureListener(@NonNull GestureListener gestureListener, int i) {
		addScrollListener(gestureListener, i);
	}

	/** Appends the listener, as {@link #addScrollListener} with -1. */
	public final void setGestureListener(@NonNull GestureListener gestureListener) {
		addScrollListener(gestureListener, -1);
	}

	/**
	 * Example: with the list [A], addScrollListener(B, 5) gives [B, A], and addScrollListener(C,
	 * -1) then gives [B, A, C].
	 */
	public final void addScrollListener(@NonNull GestureListener gestureListener, int i) {
		Intrinsics.checkNotNullParameter(gestureListener, "scrollListener");
		// -1 appends to the tail. Any other value inserts at the head rather than at that
		// position.
		if (i == -1) {
			this.scrollListeners.add(gestureListener);
		} else {
			this.scrollListeners.add(0, gestureListener);
		}
	}

	@Override
	@NonNull
	public GestureListenerGroup createGestureListener() {
		// The returned group closes over this layer; apart from majorGesture, all gesture state it
		// uses lives in the layer's fields.
		return new GestureListenerGroup() {
			// true while the current gesture is driven by a single (major) finger
			private boolean majorGesture;

			public final boolean isMajorGesture() {
				ANRTrace.begin(3535);
				boolean result = this.majorGesture;
				ANRTrace.end(3535);
				return result;
			}

			public final void setMajorGesture(boolean z) {
				ANRTrace.begin(3536);
				this.majorGesture = z;
				ANRTrace.end(3536);
			}

			@Override
			public boolean onDoubleGestureMove(float f, float f2, @NonNull PointF focus) {
				ANRTrace.begin(3540);
				Intrinsics.checkNotNullParameter(focus, "focus");
				boolean scrollEnabled = GestureDispatchLayer.this.isScrollEnabled();
				ANRTrace.end(3540);
				return scrollEnabled;
			}

			@Override
			public boolean onDoubleGestureStart(@NonNull PointF firstDown, @NonNull PointF secondDown, @NonNull PointF focus) {
				ANRTrace.begin(3541);
				Intrinsics.checkNotNullParameter(firstDown, "firstDownEvent");
				Intrinsics.checkNotNullParameter(secondDown, "secondDownEvent");
				Intrinsics.checkNotNullParameter(focus, "focus");
				boolean scrollEnabled = GestureDispatchLayer.this.isScrollEnabled();
				ANRTrace.end(3541);
				return scrollEnabled;
			}

			@Override
			public boolean onGestureEnd(@NonNull MotionEvent motionEvent) {
				ANRTrace.begin(3543);
				Intrinsics.checkNotNullParameter(motionEvent, "touchEvent");
				ANRTrace.end(3543);
				return true;
			}

			@Override
			public boolean onLongPress(@NonNull MotionEvent motionEvent) {
				ANRTrace.begin(3537);
				Intrinsics.checkNotNullParameter(motionEvent, "downEvent");
				ANRTrace.end(3537);
				return true;
			}

			@Override
			public boolean onLongPressUp(@NonNull MotionEvent motionEvent) {
				ANRTrace.begin(3538);
				Intrinsics.checkNotNullParameter(motionEvent, "upEvent");
				ANRTrace.end(3538);
				return true;
			}

			@Override
			public boolean onMajorFingerDown(@NonNull MotionEvent motionEvent) {
				ANRTrace.begin(3546);
				Intrinsics.checkNotNullParameter(motionEvent, "downEvent");
				// When isEnable is false the down is declined and nothing changes, so the flags
				// from the previous gesture remain.
				if (!isEnable()) {
					ANRTrace.end(3546);
					return false;
				}
				// A fresh major down clears the second-finger block left over from a previous
				// gesture.
				GestureDispatchLayer.this.setFingerDown(false);
				// majorGesture is later passed as the fourth argument of onFingerUp.
				this.majorGesture = true;
				// Example: a down at view point (100, 200) is converted inside this array, and
				// each listener gets the converted pair together with the raw event.
				float[] fArr = new float[2];
				fArr[0] = motionEvent.getX();
				fArr[1] = motionEvent.getY();
				// Touch coordinates are mapped in place from view space into viewport space before
				// listeners see them.
				GestureDispatchLayer.this.invertPointToViewPort(fArr);
				Iterator iterator = GestureDispatchLayer.access$getScrollListeners$p(GestureDispatchLayer.this).iterator();
				while (iterator.hasNext()) {
					((GestureListener) iterator.next()).onFingerDown(fArr[0], fArr[1], motionEvent);
				}
				GestureDispatchLayer.this.getLayerView().invalidate();
				ANRTrace.end(3546);
				return true;
			}

			@Override
			public boolean onMajorFingerUp(@Nullable MotionEvent motionEvent) {
				ANRTrace.begin(3544);
				if (!isEnable()) {
					ANRTrace.end(3544);
					return false;
				}
				// The base class handles the up first, even when the listeners will not hear of
				// it.
				super.onMajorFingerUp(motionEvent);
				// After a second finger has touched, listeners already received a synthetic up, so
				// the real up is swallowed and moving is left as it is.
				if (GestureDispatchLayer.this.isFingerDown()) {
					ANRTrace.end(3544);
					return false;
				}
				// A null up event skips the listeners but still clears moving and invalidates the
				// view.
				if (motionEvent != null) {
					float[] fArr = new float[2];
					fArr[0] = motionEvent.getX();
					fArr[1] = motionEvent.getY();
					GestureDispatchLayer.this.invertPointToViewPort(fArr);
					Iterator iterator = GestureDispatchLayer.access$getScrollListeners$p(GestureDispatchLayer.this).iterator();
					while (iterator.hasNext()) {
						((GestureListener) iterator.next()).onFingerUp(fArr[0], fArr[1], GestureDispatchLayer.this.isMoving(), this.majorGesture, motionEvent);
					}
				}
				// Reset so the first scroll of the next gesture is reported as onFingerScroll.
				GestureDispatchLayer.this.setMoving(false);
				GestureDispatchLayer.this.getLayerView().invalidate();
				ANRTrace.end(3544);
				return true;
			}

			@Override
			public boolean onMajorScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent moveEvent, float f, float f2) {
				ANRTrace.begin(3545);
				Intrinsics.checkNotNullParameter(downEvent, "downEvent");
				Intrinsics.checkNotNullParameter(moveEvent, "moveEvent");
				if (!isEnable()) {
					ANRTrace.end(3545);
					return false;
				}
				// The base handler is called before the second-finger check, so it sees every
				// scroll even when listeners are skipped.
				super.onMajorScroll(downEvent, moveEvent, f, f2);
				if (GestureDispatchLayer.this.isFingerDown()) {
					ANRTrace.end(3545);
					return false;
				}
				this.majorGesture = true;
				// Example sequence: down, then scrolls S1, S2 and S3 give listeners onFingerDown,
				// onFingerScroll at the down point, onFingerMove at S2, onFingerMove at S3, and
				// finally onFingerUp with moved true. The position of S1 itself is not sent.
				if (!GestureDispatchLayer.this.isMoving()) {
					float[] fArr = new float[2];
					fArr[0] = downEvent.getX();
					fArr[1] = downEvent.getY();
					// The first scroll event reports the original down position, so listeners get
					// the drag start point rather than the current one.
					GestureDispatchLayer.this.invertPointToViewPort(fArr);
					Iterator iterator = GestureDispatchLayer.access$getScrollListeners$p(GestureDispatchLayer.this).iterator();
					while (iterator.hasNext()) {
						((GestureListener) iterator.next()).onFingerScroll(fArr[0], fArr[1], downEvent);
					}
					GestureDispatchLayer.this.setMoving(true);
				} else {
					float[] fArr = new float[2];
					fArr[0] = moveEvent.getX();
					fArr[1] = moveEvent.getY();
					GestureDispatchLayer.this.invertPointToViewPort(fArr);
					Iterator iterator = GestureDispatchLayer.access$getScrollListeners$p(GestureDispatchLayer.this).iterator();
					while (iterator.hasNext()) {
						((GestureListener) iterator.next()).onFingerMove(fArr[0], fArr[1], moveEvent);
					}
				}
				GestureDispatchLayer.this.getLayerView().invalidate();
				ANRTrace.end(3545);
				return true;
			}

			@Override
			public boolean onMinorFingerDown(@Nullable MotionEvent motionEvent) {
				ANRTrace.begin(3547);
				if (!isEnable()) {
					ANRTrace.end(3547);
					return false;
				}
				// Listeners get onFingerUp with (0,0), the current moving flag, major=false and a
				// null event, so they end their drag without acting on it.
				GestureDispatchLayer.this.setFingerDown(true);
				this.majorGesture = false;
				Iterator iterator = GestureDispatchLayer.access$getScrollListeners$p(GestureDispatchLayer.this).iterator();
				while (iterator.hasNext()) {
					((GestureListener) iterator.next()).onFingerUp(0.0f, 0.0f, GestureDispatchLayer.this.isMoving(), false, null);
				}
				// Clearing moving means that, if the gesture later resumes, the next scroll begins
				// with onFingerScroll.
				GestureDispatchLayer.this.setMoving(false);
				GestureDispatchLayer.this.getLayerView().invalidate();
				// The base handler runs last, after the listeners have been released and the view
				// invalidated, and its result is returned.
				boolean result = super.onMinorFingerDown(motionEvent);
				ANRTrace.end(3547);
				return result;
			}

			@Override
			public boolean onScroll(@Nullable MotionEvent downEvent, @Nullable MotionEvent moveEvent, float f, float f2) {
				ANRTrace.begin(3542);
				// Returns scrollEnabled without notifying any listener; single-finger dispatch
				// happens in onMajorScroll.
				boolean scrollEnabled = GestureDispatchLayer.this.isScrollEnabled();
				ANRTrace.end(3542);
				return scrollEnabled;
			}

			@Override
			public boolean onTap(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent) {
				ANRTrace.begin(3539);
				Intrinsics.checkNotNullParameter(downEvent, "downEvent");
				Intrinsics.checkNotNullParameter(upEvent, "upEvent");
				// A tap reports the down position, not the up position, in viewport space. It is
				// not gated on isEnable.
				float[] fArr = new float[2];
				fArr[0] = downEvent.getX();
				fArr[1] = downEvent.getY();
				// Example: the point comes from downEvent, so a tap whose finger slid a little
				// before lifting is placed where it started.
				GestureDispatchLayer.this.invertPointToViewPort(fArr);
				Iterator iterator = GestureDispatchLayer.access$getScrollListeners$p(GestureDispatchLayer.this).iterator();
				while (iterator.hasNext()) {
					((GestureListener) iterator.next()).onTap(fArr[0], fArr[1], downEvent);
				}
				ANRTrace.end(3539);
				// The tap is reported as handled even when the listener list is empty.
				return true;
			}
		};
	}


	public interface GestureListener {
		/**
		 * Each default delegates to the matching DefaultImpls method, which only checks any
		 * non-null event argument and returns.
		 */
		default void onFingerDown(float f, float f2, @NonNull MotionEvent motionEvent) {
			DefaultImpls.onFingerDown(this, f, f2, motionEvent);
		}

		default void onFingerMove(float f, float f2, @NonNull MotionEvent motionEvent) {
			DefaultImpls.onFingerMove(this, f, f2, motionEvent);
		}

		default void onFingerScroll(float f, float f2, @NonNull MotionEvent motionEvent) {
			DefaultImpls.onFingerScroll(this, f, f2, motionEvent);
		}

		default void onTap(float f, float f2, @NonNull MotionEvent motionEvent) {
			DefaultImpls.onTap(this, f, f2, motionEvent);
		}

		/**
		 * This is the only callback whose event may be null: onMinorFingerDown sends it with a
		 * null event and (0, 0) coordinates.
		 */
		default void onFingerUp(float f, float f2, boolean z, boolean z2, @Nullable MotionEvent motionEvent) {
			DefaultImpls.onFingerUp(this, f, f2, z, z2, motionEvent);
		}

		default void onLongPress(float f, float f2, @NonNull MotionEvent motionEvent) {
			DefaultImpls.onLongPress(this, f, f2, motionEvent);
		}

		/**
		 * No-op default bodies that implementers can delegate to for callbacks they do not use
		 * (the interface's default methods run them too, for Kotlin implementers).
		 */
		final class DefaultImpls {
			public static void onFingerDown(GestureListener gestureListener, float f, float f2, @NonNull MotionEvent motionEvent) {
				ANRTrace.begin(6878);
				Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
				ANRTrace.end(6878);
			}

			public static void onFingerMove(GestureListener gestureListener, float f, float f2, @NonNull MotionEvent motionEvent) {
				ANRTrace.begin(6881);
				Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
				ANRTrace.end(6881);
			}

			public static void onFingerScroll(GestureListener gestureListener, float f, float f2, @NonNull MotionEvent motionEvent) {
				ANRTrace.begin(6879);
				Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
				ANRTrace.end(6879);
			}

			/**
			 * No null check here, because the event argument of onFingerUp is nullable.
			 */
			public static void onFingerUp(GestureListener gestureListener, float f, float f2, boolean z, boolean z2, @Nullable MotionEvent motionEvent) {
				ANRTrace.begin(6880);
				ANRTrace.end(6880);
			}

			public static void onTap(GestureListener gestureListener, float f, float f2, @NonNull MotionEvent motionEvent) {
				ANRTrace.begin(6882);
				Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
				ANRTrace.end(6882);
			}

			public static void onLongPress(GestureListener gestureListener, float f, float f2, @NonNull MotionEvent motionEvent) {
				Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
			}
		}
	}
}
