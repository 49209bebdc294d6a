package com.sdk.imp.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view ads are shown in: no scroll bars, and never saving form data or passwords.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        // Runs after super so the settings exist; a subclass overriding init runs before its own
        // fields are set.
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Applies the ad settings; called by the constructors and again by hosts after they changed
     * the settings, so the ad restrictions always win.
     */
    @SuppressWarnings("deprecation")
    public void init() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Both setters are deprecated, hence the suppression on init.
        getSettings().setSaveFormData(false);
        getSettings().setSavePassword(false);
    }
}
