/*
 * Runs under AppTestRunner, so the real application class starts first. Then the launcher activity
 * is built and its skip button is clicked. The main looper is drained after each step, and the
 * page it starts is read from the launcher's shadow.
 */
package com.elrovio.beautyplus.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.onboarding.NewOnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

/** The program's start: the application, then the launcher's splash page, which a skip leaves for the next page. */
@RunWith(AppTestRunner.class)
public class StartUpAdvertActivityTest {

    @Test
    public void theLauncherStartsAndASkipOpensTheFirstLaunchPage() {
        // The runner builds the app's own application class, not a plain Application.
        assertEquals(BeautyPlusApplication.class, RuntimeEnvironment.getApplication().getClass());
        StartUpAdvertActivity activity = Robolectric.buildActivity(StartUpAdvertActivity.class).setup().get();
        // Idling runs the tasks that the launcher posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        // The skip's start of the next page may be posted, so the looper is drained again before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity gives null if nothing was started, which the next assertion rules
        // out.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewOnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
