package com.elrovio.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.core.context.AppContext;

/**
 * Short haptic feedback for shutter, seek bar stops and script requests.
 */
public class VibratorUtil {

    /** Length of the long press feedback, in ms. */
    public static final long LONG_DURATION = 50L;
    /** Length of a tick (a seek bar passing a mark), in ms. */
    public static final long TICK_DURATION = 5L;

    /**
     * Vibrates once for the given time, in ms. Nothing happens without a vibrator or a context.
     */
    public static void vibrate(long milliseconds) {
        Context context = AppContext.getContext();
        // Zero or negative durations do nothing; createOneShot would throw for them.
        if (context == null || milliseconds <= 0) {
            return;
        }
        // getSystemService may return null, hence the check below.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            // VibrationEffect exists from Android 8; older devices take the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (SecurityException e) {
            // The VIBRATE permission is missing: feedback is optional.
        }
    }

    public static void vibrateLong() {
        vibrate(LONG_DURATION);
    }

    public static void vibrateTick() {
        vibrate(TICK_DURATION);
    }
}
