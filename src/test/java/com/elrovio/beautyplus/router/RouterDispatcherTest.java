/*
 * Tests the app's router under a plain Application instead of the manifest's. The first test
 * registers the routes, routes link strings through RouterDispatcher from a bare activity, and
 * reads each page it starts from that activity's shadow. The second test calls RouterUriConverter
 * directly on RouterEntity values and needs no registered routes.
 */
package com.elrovio.beautyplus.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.core.context.AppContext;

import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.setting.about.AboutActivity;
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterDispatcherTest {

    @Test
    public void aLinkOfTheAppsSchemeOpensItsPageAndAnotherSchemeOpensNothing() {
        // With the plain Application, the shared context is set by hand before any route is
        // registered or any link is routed.
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        // Routes are registered before the first routeString call below.
        RouterUriConverter.INSTANCE.registerRoutes();
        // A bare activity starts the pages; its shadow queues every intent it starts, and
        // getNextStartedActivity takes them off the queue one at a time.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An old numeric host of the app's scheme still routes: it opens settings, and the
        // RouterEntity sent in the DEEP_LINK extra has already been converted to the host
        // p_settings.
        assertTrue(RouterDispatcher.INSTANCE.routeString(activity, "beautyplus://5"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("p_settings", ((RouterEntity) settings.getSerializableExtra("DEEP_LINK")).getHost());

        // Both a named host and an old numeric one open their page; each assertion reads only the
        // intent that its own link started.
        assertTrue(RouterDispatcher.INSTANCE.routeString(activity, "beautyplus://p_about"));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(RouterDispatcher.INSTANCE.routeString(activity, "beautyplus://14"));
        assertEquals(ImageQualitySettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A link of another scheme returns false and starts nothing, so the queue of started
        // intents is empty and gives null.
        assertFalse(RouterDispatcher.INSTANCE.routeString(activity, "https://example.com/p_settings"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anOldLinkIsConvertedToTheNewRoute() {
        // An old link's numeric host and query are expected to become the new host, a path segment
        // and renamed parameters that keep their values.
        RouterEntity camera = RouterUriConverter.INSTANCE.convertRouterEntity(
                new RouterEntity("beautyplus://1?mode=101&effect=114&rightId=MK07&id=3100001&theme=daily"));
        assertEquals("p_camera", camera.getHost());
        assertEquals("m_selfie", camera.getLastPathSegment());
        assertEquals("makeup", camera.getParameter("type"));
        assertEquals("MK07", camera.getParameter("style"));
        assertEquals("3100001", camera.getParameter("content"));
        assertEquals("daily", camera.getParameter("category"));

        // The percent-encoded url parameter comes back decoded under the new web host.
        RouterEntity web = RouterUriConverter.INSTANCE.convertRouterEntity(
                new RouterEntity("beautyplus://16?url=https%3A%2F%2Fexample.com%2Fhelp"));
        assertEquals("p_webview", web.getHost());
        assertEquals("https://example.com/help", web.getParameter("url"));

        // A link already in the new form comes back unchanged, so converting it is harmless.
        RouterEntity newer = new RouterEntity("beautyplus://p_edit/f_filter");
        assertEquals(newer, RouterUriConverter.INSTANCE.convertRouterEntity(newer));
    }
}
