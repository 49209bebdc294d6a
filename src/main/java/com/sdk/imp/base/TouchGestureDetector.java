package com.sdk.imp.base;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.network.DigestMethod;

/**
 * Gesture detector for an ad view that reports user clicks.
 */
public class TouchGestureDetector extends GestureDetector {
	/**
	 * Receives the click state detected by the gesture detector.
	 */
	public interface ViewStateListener {
		void resetClicked();

		boolean isClicked();

		void setClicked();

	}

	private final View targetView;
	private ViewStateListener listener;
	private AdAlertGestureListener alertListener;

	public TouchGestureDetector(@NonNull final Context ctx, @NonNull final View adView) {
		this(ctx, adView,
				new AdAlertGestureListener(adView)
		);
	}


	/**
	 * Long press is turned off, so a held finger produces no long-press callback and only the
	 * down, move and up handling below applies.
	 */
	private TouchGestureDetector(final Context ctx, final View adView, final AdAlertGestureListener alertListener) {
		super(ctx, alertListener);
		this.alertListener = alertListener;
		targetView = adView;
		this.setIsLongpressEnabled(false);
	}

	/**
	 * is ad view touched in the area(return true).
	 * @param event motion event.
	 * @param view ad views.
	 * @return true is in the ad view; false is out the ad view.
	 */
	private boolean isInside(final MotionEvent event, final View view) {
		boolean result = false;
		if (event != null && view != null) {
			final float x = event.getX();
			final float y = event.getY();

			// The bounds are inclusive and in view-local coordinates, so on a 320-pixel-wide view
			// x = 320 counts as inside and x = -1 does not.
			if (x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight()) {
				result = true;
			}
		}
		return result;
	}




	/**
	 * handle alert.
	 */
	void dismissAlert() {
		alertListener.reset();
	}

	/**
	 * Set the ViewStateListener. After a click is detected will notify the view
	 * state.
	 *
	 * @param listener
	 *            view state listener.
	 */
	public void setListener(final ViewStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Handle touch event. Sets the clicked state of the listener when the
	 * touch is released.
	 *
	 * @param event
	 *            MotionEvent.
	 */
	public void handleTouch(final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move that leaves the view bounds resets the alert listener rather than feeding the
			// gesture detector, so a drag out of the ad never completes inside it.
			if (isInside(event, targetView)) {
				this.onTouchEvent(event);
			} else {
				dismissAlert();
			}
			break;
		case MotionEvent.ACTION_UP:

			// Every ACTION_UP marks a click, wherever the finger lifts, even after a drag that
			// left the view.
			if(listener!=null)
			{
				listener.setClicked();
			}
			else
			{
				DigestMethod.log("View's onUserClick() is not registered.");
			}

			// This runs after the click state is set, whether or not a listener exists.
			alertListener.onTouchUp();
			break;
		}
	}
}
