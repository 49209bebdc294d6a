package com.elrovio.video.decoder;

import static org.junit.Assert.assertEquals;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A repeating timer that is cancelled in its own tick ticks that once and then stops. */
@RunWith(AppTestRunner.class)
public class PeriodicTimerHandlerTest {

    @Test
    public void aTimerCancelledInItsTickTicksOnceThenStops() {
        final int[] ticks = {0};
        PeriodicTimer timer = new PeriodicTimer(100L) {
            @Override
            public void onTick() {
                ticks[0]++;
                cancel();
            }
        };
        timer.restart();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS); // ten intervals
        assertEquals(1, ticks[0]);
    }
}
