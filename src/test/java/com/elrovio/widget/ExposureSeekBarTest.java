package com.elrovio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.time.Duration;

/** The camera's exposure slider fades in fully when shown and takes a finger, fades out a while later, and shows again when asked. */
@RunWith(AppTestRunner.class)
public class ExposureSeekBarTest {

    @Test
    public void theSliderShowsTakesAFingerFadesOutAndShowsAgain() {
        ExposureSeekBar bar = new ExposureSeekBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 120, 900);
        final List<Integer> moves = new ArrayList<>();
        bar.setOnProgressChangeListener(new ExposureSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int current, boolean fromUser) {
                if (fromUser) {
                    moves.add(current);
                }
            }

            @Override
            public void onDefaultProgress(int progress) {
            }
        });

        bar.startShowAnimation();
        pass(500); // the 300 ms fade-in
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(Arrays.asList(255, 255), barAlphas(bar)); // both bars drawn fully opaque
        touch(bar, 100f); // near the top: more exposure
        assertEquals(1, moves.size());
        assertTrue(moves.get(0) > 50);

        pass(4000); // the hide, 2.5 s after the finger lifts, and its fade
        assertEquals(Collections.<Integer>emptyList(), barAlphas(bar)); // alpha 0: nothing drawn

        bar.startShowAnimation();
        pass(500);
        assertEquals(Arrays.asList(255, 255), barAlphas(bar));
        touch(bar, 800f); // near the bottom: less exposure
        assertEquals(2, moves.size());
        assertTrue(moves.get(1) < 50);
    }

    /** Lets ms pass on the main looper one frame at a time, as on a device, so each animation frame sees its own time. */
    private static void pass(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        for (Duration next = looper.getNextScheduledTaskTime(); !next.isZero() && next.toMillis() <= end;
                next = looper.getNextScheduledTaskTime()) {
            looper.runOneTask();
        }
    }

    /** A finger put down and lifted on the slider at height y. */
    private static void touch(View view, float y) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The alpha of each bar the slider paints (the two rounded bars above and below the thumb). */
    private static List<Integer> barAlphas(View view) {
        final List<Integer> alphas = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                alphas.add(paint.getAlpha());
            }
        });
        return alphas;
    }
}
