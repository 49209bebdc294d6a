package com.renvozo.hwbusinesskit.core.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a server-to-server interstitial ad: the page at the "URL" extra, full screen. When it
 * closes it posts AdBrowerActivityDestroyedEvent with its "AD_SLOT_ID", which the slot's manager
 * takes as the ad being closed.
 */
public class AdBrowserActivity extends Activity {

    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_AD_SLOT_ID = "AD_SLOT_ID";

    private WebView mWebView;
    private String mAdSlotId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdSlotId = getIntent().getStringExtra(EXTRA_AD_SLOT_ID);
        mWebView = new WebView(this);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser app.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no page to show, the activity finishes at once. onDestroy still posts the closed
        // event, so the slot is not left waiting.
        if (url == null) {
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // destroy releases the WebView. The field is nulled so that onBackPressed does not
            // touch it afterwards.
            mWebView.destroy();
            mWebView = null;
        }
        EventBus.getDefault().post(new AdBrowerActivityDestroyedEvent(mAdSlotId));
        super.onDestroy();
    }

    /** Posted when the ad page of a slot is closed. */
    public static class AdBrowerActivityDestroyedEvent {
        private final String mAdSlotId;

        public AdBrowerActivityDestroyedEvent(String adSlotId) {
            mAdSlotId = adSlotId;
        }

        public String getAdSlotId() {
            return mAdSlotId;
        }
    }
}
