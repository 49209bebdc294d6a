package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.ProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A web page: it opens its URL, and a command of the page's script reaches the app's scheme handler. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {

    @Test
    public void theWebPageOpensItsUrlAndItsScriptOpensTheProPageThroughTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "License").putExtra("url", "https://www.example.com/licenses.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = page.findViewById(R.id.advert_web);
        assertEquals("https://www.example.com/licenses.html", shadowOf(webView).getLastLoadedUrl());

        // The page's script navigates to the app's mtcommand scheme, as its subscribe button does.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mtcommand://openSubscribe?source=h5_banner"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("h5_banner", next.getStringExtra("SubSource"));
    }
}
