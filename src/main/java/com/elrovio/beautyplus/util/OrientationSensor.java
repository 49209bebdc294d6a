/*
 * Turns accelerometer readings into a device rotation angle and publishes it to Observers.
 * getInstance hands out the shared instance; start looks up the sensor manager and accelerometer
 * if needed and registers for UI-rate updates, and stop unregisters. Each accepted reading reaches
 * observers as a FloatQuad of x, y, z and the angle in degrees within [0, 360).
 */
package com.elrovio.beautyplus.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.elrovio.beautyplus.util.bean.FloatQuad;
import com.res.ANRTrace;

import java.util.Observable;

public class OrientationSensor extends Observable implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;

    /**
     * Degrees per radian, 180 divided by pi.
     */
    private static float radToDeg;

    private static OrientationSensor instance;

    static {
        ANRTrace.e(6435);
        radToDeg = 57.29578F;
        instance = null;
        ANRTrace.a(6435);
    }

    public static OrientationSensor getInstance() {
        ANRTrace.e(6428);
        try {
            if(instance == null) {
                synchronized (OrientationSensor.class){
                    instance = new OrientationSensor();
                }
            }

            return instance;
        } finally {
            ANRTrace.a(6428);
        }
    }

    /**
     * Only drops the references and does not unregister; after release, stop finds no manager and
     * returns, so stop has to come first.
     */
    public void release() {
        ANRTrace.e(6434);
        if (sensorManager != null) {
            sensorManager = null;
        }
        if (accelerometer != null) {
            accelerometer = null;
        }
        ANRTrace.a(6434);
    }

    public void initSensors(Context context) {
        ANRTrace.e(6429);
        if(context == null) {
            ANRTrace.a(6429);
            return;
        }

        // If the service is unavailable, sensorManager stays null and the accelerometer is left
        // unchanged.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        ANRTrace.a(6429);
    }

    public void start(Context context) {
        ANRTrace.e(6432);
        // The first start initializes lazily; if the service still cannot be obtained, nothing is
        // registered.
        if (sensorManager == null) {
            initSensors(context);
        }
        if (sensorManager == null) {
            ANRTrace.a(6432);
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        ANRTrace.a(6432);
    }

    public void stop() {
        ANRTrace.e(6433);
        if (sensorManager == null) {
            ANRTrace.a(6433);
            return;
        }
        sensorManager.unregisterListener(this);
        ANRTrace.a(6433);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        ANRTrace.e(6431);
        ANRTrace.a(6431);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ANRTrace.e(6430);
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float orientation = 0;
        // Readings are used only when 4(x² + y²) ≥ z², meaning the x-y part is at least half of
        // |z|; readings from a device lying nearly flat are dropped with no notification. Example:
        // x 0, y 9.8, z 0.5 gives 384.16 ≥ 0.25, so it is accepted.
        float sqrt = 4 * (x * x + y * y);
        float square = z * z;
        if (sqrt >= square) {
            // atan2(x, y) is measured from the +y axis: x 0 and y 9.8 give 0, x 9.8 and y 0 give
            // 90. Results lie in (-180, 180], so the loops shift them into [0, 360), turning -90
            // into 270.
            orientation = (float) Math.atan2(x, y) * radToDeg;
            while (orientation < 0) {
                orientation += 360;
            }
            while (orientation >= 360) {
                orientation -= 360;
            }
        } else {
            ANRTrace.a(6430);
            return;
        }

        FloatQuad data = new FloatQuad();
        data.setFirst(x);
        data.setSecond(y);
        data.setThird(z);
        data.setFourth(orientation);

        // java.util.Observable sends nothing unless setChanged is called before notifyObservers.
        setChanged();
        notifyObservers(data);
        ANRTrace.a(6430);
    }

}
