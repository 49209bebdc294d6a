/*
 * Static helpers that open ProActivity from the given activity, each putting the caller's source
 * string in the "SubSource" extra and applying the push-up transition right after the start call.
 * startPro starts it plainly, startProWithDeepLink also attaches a RouterEntity under "DEEP_LINK",
 * and startProForResult starts it for a result. startProWithDefaultResult delegates to
 * startProForResult with REQUEST_CODE.
 */
package com.elrovio.billing.activity;

import android.app.Activity;
import android.content.Intent;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.TransitionUtils;
import com.res.ANRTrace;

public class ProActivityLauncher {
    public static final String SOURCE_ONE_THING = "one_thing_in_the_end";
    public static final String EFFECT_IMAGE_KEY = "KEY_EFFECT_IMAGE";
    /**
     * Request code used by startProWithDefaultResult, so that flow's result reaches the caller's
     * onActivityResult with code 35.
     */
    public static final int REQUEST_CODE = 35;

    public static void startPro(Activity activity, String from) {
        ANRTrace.enter(25420);
        Intent intent = new Intent(activity, ProActivity.class);
        intent.putExtra("SubSource", from);
        activity.startActivity(intent);
        TransitionUtils.pushUpTransition(activity);
        ANRTrace.exit(25420);
    }

    public static void startProWithDeepLink(Activity activity, String from, RouterEntity deepLink) {
        ANRTrace.enter(25421);
        Intent intent = new Intent(activity, ProActivity.class);
        intent.putExtra("SubSource", from);
        intent.putExtra("DEEP_LINK", deepLink);
        activity.startActivity(intent);
        TransitionUtils.pushUpTransition(activity);
        ANRTrace.exit(25421);
    }

    public static void startProWithDefaultResult(Activity activity, String from) {
        ANRTrace.enter(25422);
        startProForResult(activity, REQUEST_CODE, from);
        ANRTrace.exit(25422);
    }

    public static void startProForResult(Activity activity, int requestCode, String from) {
        ANRTrace.enter(25423);
        Intent intent = new Intent(activity, ProActivity.class);
        intent.putExtra("SubSource", from);
        activity.startActivityForResult(intent, requestCode);
        TransitionUtils.pushUpTransition(activity);
        ANRTrace.exit(25423);
    }
}
