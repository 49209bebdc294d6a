/*
 * Hosts HTML ad markup in a transparent WebView with JavaScript on and scroll bars and zoom off,
 * and records whether the user has tapped it. Touches reach TouchGestureDetector only after
 * enableTouchHandling installs the listener. On a touch release the detector calls setClicked, so
 * isClicked reports true until resetClicked clears it. loadUrl lets only javascript: URLs through
 * to the page.
 */
package com.sdk.imp.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import app.network.DigestMethod;
import com.sdk.imp.webview.BaseWebView;

@SuppressLint({ "SetJavaScriptEnabled" })
public class BaseHtmlWebView extends BaseWebView implements TouchGestureDetector.ViewStateListener {
	private final TouchGestureDetector gestureDetector;
	private boolean pressed;



	public BaseHtmlWebView(final Context context) {
		super(context);

		disableScrollBars();

		getSettings().setJavaScriptEnabled(true);

		gestureDetector = new TouchGestureDetector(context, this);
		// The constructor above takes this view only as its hit-test target; without registering
		// it here as the state listener, a release would just log and never set pressed.
		gestureDetector.setListener(this);

		// Browser plugins (Flash) are gone since Android 4.3, so nothing is enabled for them.
		setBackgroundColor(0);
	}

	
	@Override
	public void resetClicked() {
		pressed = false;
	}

	@Override
	public boolean isClicked() {
		return pressed;
	}

	@Override
	public void setClicked() {
		pressed = true;
	}

	
	// Not called by the constructor, so until this runs, touches never reach the gesture detector
	// and pressed stays false.
	public void enableTouchHandling () {
		installTouchListener();
		
	}
	/**
	 * install touch listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	void installTouchListener() {
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gestureDetector.handleTouch(event);
				// Consuming only moves keeps the WebView from scrolling the ad, while down and up
				// events still reach the WebView so links and scripts see taps.
				return (event.getAction() == MotionEvent.ACTION_MOVE);
			}
		});
	}

	public void loadHtml(final String html) {
		// Markup is loaded against a fixed base URL so relative references resolve, with no
		// history URL.
		loadDataWithBaseURL("http://adhost.example", html, "text/html", "utf-8", null);
	}


	/**
	 * disable scroll bars at the ad view.
	 */
	private void disableScrollBars() {
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalScrollbarOverlay(false);
		this.setVerticalScrollBarEnabled(false);
		this.setVerticalScrollbarOverlay(false);
		this.getSettings().setSupportZoom(false);
	}

	@Override
	public void loadUrl(String url) {
		if (url == null) {
			return;
		}

		DigestMethod.log("Loading url: " + url);

		// Any other non-null URL is logged but never loaded.
		if (url.startsWith("javascript:")) {
			super.loadUrl(url);
		}
	}


}
