package com.renvozo.library.camera.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.AnyThread;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

/**
 * Base listener for a single sensor type, registered through the system sensor manager.
 */
public abstract class BaseSensorListener implements SensorEventListener {

    /**
     * Obtained once from the application context in the constructor, so holding it does not keep a
     * shorter-lived context alive.
     */
    private SensorManager sensorManager;
    private Sensor sensor;

    private Context context;

    BaseSensorListener(@NonNull Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getApplicationContext()
            .getSystemService(Context.SENSOR_SERVICE);
    }

    abstract int getSensorType();

    /**
     * Registers this listener for the sensor; if it is already registered, it is unregistered instead.
     */
    @AnyThread
    @CallSuper
    public void start() {
        // A non-null sensor marks an active registration, so calling start() twice acts as a
        // toggle and leaves the listener unregistered.
        if (sensor != null) {
            stop();
            return;
        }
        // May be null on a device without this sensor type; stop() skips unregistering while the
        // field is null.
        sensor = sensorManager.getDefaultSensor(getSensorType());
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Unregisters this listener from the sensor.
     */
    @AnyThread
    @CallSuper
    public void stop() {
        if (sensor != null && sensorManager != null) {
            sensorManager.unregisterListener(this, sensor);
        }
        // Cleared even when nothing was unregistered, so the next start() always registers again.
        sensor = null;
    }
}
