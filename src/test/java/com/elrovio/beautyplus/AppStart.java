package com.elrovio.beautyplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.home.NewHomeActivity;

import org.robolectric.Robolectric;

import app.settings.AppSettings;

/** The program's start for the job tests: the launcher, and the pages that follow it as each one starts the next. */
public final class AppStart {

    private AppStart() {
    }

    /** The launcher page, built and left by its skip button while it shows (with no ad to show it has gone on by itself). */
    public static StartUpAdvertActivity launchAndSkip() {
        StartUpAdvertActivity launcher = Robolectric.buildActivity(StartUpAdvertActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!launcher.isFinishing()) {
            launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        }
        return launcher;
    }

    /** A returning user's start (the onboarding was seen on an earlier run): the launcher, then the home page. */
    public static NewHomeActivity toHome() {
        AppSettings.setShowOnBoardingNew(false);
        return (NewHomeActivity) next(launchAndSkip());
    }

    /** Runs the main looper, its clock going with the real one, until {@code done} holds (the app's background work posts back to it), at most 10 s. */
    public static void idleUntil(Callable<Boolean> done) {
        try {
            for (long end = System.currentTimeMillis() + 10_000; !done.call(); Thread.sleep(20)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out a view on a 1080x1920 screen, as the window does on a device (Robolectric's window is smaller). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The page that {@code from} started last, built with the intent it was started with. */
    public static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no page");
        }
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
