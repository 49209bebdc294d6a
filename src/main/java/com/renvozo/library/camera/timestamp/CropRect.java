/*
 * Remaps timestamps, taken as nanoseconds, that fall within the first duration through an
 * interpolator, so speed varies along its curve. Later timestamps pass unchanged, as do all
 * timestamps when no interpolator is set.
 */
package com.renvozo.library.camera.timestamp;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.res.ANRTrace;

/**
 * Crop倍速裁剪逻辑
 */

public class CropRect extends TimeStamper {

    private final long NANOS_PER_MILLI = 1000 * 1000;
    /**
     * Kept in nanoseconds as a float, so adjust divides without integer truncation.
     */
    private float durationNanos;
    private Interpolator interpolator;

    public CropRect(long durationMilli) {
        this.durationNanos = durationMilli * NANOS_PER_MILLI;
    }

    /**
     * 插值
     */
    @Override
    public long adjust(long timestamp) {
        ANRTrace.e(44015);
        if (interpolator == null || timestamp > durationNanos) {
            ANRTrace.a(44015);
            return timestamp;
        }
        // The fraction of the duration goes through the curve and is scaled back: 1000 ms gives
        // 1e9 ns, timestamp 5e8 gives fraction 0.5, and a curve value of 0.25 returns 2.5e8.
        long result = (long)(interpolator.getInterpolation(timestamp / durationNanos) * durationNanos);
        ANRTrace.a(44015);
        return result;
    }

    /**
     * Takes effect on the next adjust call.
     */
    public void setDuration(long durationMilli) {
        ANRTrace.e(44017);
        this.durationNanos = durationMilli * NANOS_PER_MILLI;
        ANRTrace.a(44017);
    }

    /**
     * 设置三次贝塞尔插值参数{@link PathInterpolatorCompat}
     */
    public void setCubicBezier(float x1, float y1, float x2, float y2) {
        ANRTrace.e(44016);
        interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2);
        ANRTrace.a(44016);
    }

    /**
     * 设置插值器
     */
    public void setInterpolator(Interpolator interpolator) {
        ANRTrace.e(44018);
        this.interpolator = interpolator;
        ANRTrace.a(44018);
    }

}
