/*
 * Watches the accelerometer and reports whether the device is moving. Each sample's vector
 * magnitude is compared with the previous sample's magnitude, and a change above the threshold
 * counts as motion, which fires onMotion with that change and records the time. Once samples have
 * stayed within the threshold for more than stillTimeoutMs after motion, onStill fires once and
 * the moving flag resets. Registering and unregistering go through the base start and stop;
 * calling start while already registered unregisters instead.
 */
package com.renvozo.library.camera.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * To detect the motion state: moving or still.
 *
 */
public class MotionDetector extends BaseSensorListener {

    /**
     * Threshold: low
     */
    public static final float THRESHOLD_LOW = 0.299f;

    /**
     * Threshold: medium
     */
    public static final float THRESHOLD_MEDIUM = 0.599f;

    /**
     * Threshold: high
     */
    public static final float THRESHOLD_HIGH = 0.799f;

    private boolean moving = false;
    /**
     * Starts at construction time, so the still timeout is measured from creation until the first
     * motion.
     */
    private long lastMotionTime = System.currentTimeMillis();
    /**
     * The first sample is compared against standard gravity, so a device at rest does not report
     * motion on its first reading.
     */
    private float gravity = SensorManager.GRAVITY_EARTH;

    /**
     * Motion state listener.
     */
    @AnyThread
    public interface MotionCallback {

        /**
         * The onMotion() would be called frequently while device moving.
         */
        void onMotion(float gravityDiff);

        /**
         * The onStill() would be called once when the device becomes still after moving.
         */
        void onStill();
    }

    /**
     * Compared against the change in acceleration magnitude between consecutive samples, in the
     * sensor's m/s² units.
     */
    private float threshold = THRESHOLD_LOW;

    private final long stillTimeoutMs = 2000L;

    private MotionCallback callback;
    private final long motionHoldMs = 2000L;

    public MotionDetector(@NonNull Context context, @Nullable MotionCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    int getSensorType() {
        ANRTrace.begin(44326);
        ANRTrace.end(44326);
        return Sensor.TYPE_ACCELEROMETER;
    }

    /**
     * Set the threshold of motion detection.
     */
    public void setThreshold(float threshold) {
        ANRTrace.begin(44325);
        this.threshold = threshold;
        ANRTrace.end(44325);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        ANRTrace.begin(44328);
        //Not used.
        ANRTrace.end(44328);
    }

    @MainThread
    @Override
    public void onSensorChanged(SensorEvent eventSource) {
        ANRTrace.begin(44327);
        float x = eventSource.values[0];
        float y = eventSource.values[1];
        float z = eventSource.values[2];
        float gravityLast = gravity;
        // Example: a sample of (0, 0, 9.8) gives 9.8, and a next sample of (3, 0, 9.8) gives
        // sqrt(105.04) ≈ 10.249, a change of about 0.449.
        gravity = (float) Math.sqrt(x * x + y * y + z * z);


        // The absolute value makes a drop in magnitude count the same as a rise. The 0.449 example
        // passes THRESHOLD_LOW but not THRESHOLD_MEDIUM.
        float diff = Math.abs(gravity - gravityLast);
        if (diff > threshold) {
            //moving
            lastMotionTime = System.currentTimeMillis();
            moving = true;
            if (callback != null) {
                callback.onMotion(diff);
            }
        } else {
            //Still, if nearly stillTimeoutMs no motion, call onStill
            if (System.currentTimeMillis() - lastMotionTime > stillTimeoutMs) {
                //still
                if (moving) {
                    // Clearing the flag limits onStill to one call per motion period; further
                    // quiet samples skip it until motion sets the flag again.
                    moving = false;
                    if (callback != null) {
                        callback.onStill();
                    }
                }
            }
        }
        ANRTrace.end(44327);
    }
}
