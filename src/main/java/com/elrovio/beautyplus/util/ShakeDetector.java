/*
 * Listens to the device accelerometer and treats a strong swing along the x axis as a shake, which
 * opens a test screen or a help page in the current activity. One shared instance comes from
 * getInstance; register starts the sensor callbacks and release stops them and clears the instance
 * so the next getInstance builds a new one. onSensorChanged keeps the last event time and the last
 * shake's x value between calls and uses them to space out readings and to require a change of
 * direction.
 */
package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.setting.test.TestFuncActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;

public class ShakeDetector implements SensorEventListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    private static volatile ShakeDetector instance;

    /**
     * In the accelerometer's units of m/s²; above gravity's pull of about 9.8, so tilting a phone
     * at rest does not reach it.
     */
    private static final float threshold = 15;
    private final int interval = 5000;
    private final int minGap = 50;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * x value of the last accepted shake; starts at 0, so the first strong reading in either
     * direction counts.
     */
    private float lastValue;
    private long lastTimestamp;

    /**
     * The context given on the first call is used only to fetch the SensorManager; contexts on
     * later calls are ignored until release clears the instance.
     */
    public static ShakeDetector getInstance(Context context) {
        ANRTrace.e(8646);
        if (instance == null) {
            synchronized (ShakeDetector.class) {
                if (instance == null) {
                    instance = new ShakeDetector(context);
                }
            }
        }
        ShakeDetector detector = instance;
        ANRTrace.a(8646);
        return detector;
    }

    /**
     * A null context leaves sensorManager null, and register then does nothing.
     */
    private ShakeDetector(Context context) {
        if (context != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    /**
     * Fetches the default accelerometer on every call and registers this listener at UI rate; a
     * device without one gets no callbacks.
     */
    public void register() {
        ANRTrace.e(8647);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        ANRTrace.a(8647);
    }

    private void unregister() {
        ANRTrace.e(8648);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        ANRTrace.a(8648);
    }

    /**
     * After this, getInstance builds a fresh detector, and register must be called on it again to
     * resume detection.
     */
    public void release() {
        ANRTrace.e(8649);
        unregister();
        sensorManager = null;
        accelerometer = null;
        instance = null;
        ANRTrace.a(8649);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        ANRTrace.e(8650);
        ANRTrace.a(8650);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ANRTrace.e(8651);
        // Shakes are ignored unless AppTools reports an active base activity.
        if (!AppTools.hasActiveBaseActivity()) {
            ANRTrace.a(8651);
            return;
        }
        long timestamp = event.timestamp;
        // Events closer than minGap to the previous accepted one are dropped before x is read.
        if (timestamp - lastTimestamp < minGap) {
            ANRTrace.a(8651);
            return;
        }
        float x = event.values[0];
        lastTimestamp = timestamp;
        // a shake: strong x-axis acceleration in the opposite direction of the last recorded one
        if (Math.abs(x) > threshold && (lastValue * x) <= 0) {
            // This branch returns early, so lastValue is not updated when the test screen opens.
            if (AppTools.isTestFeatureDisabled()) {
                Activity activity = ActivityStackTracker.getInstance().getCurrentActivity();
                if (!AppTools.isActivityDestroyed(activity)) {
                    activity.startActivity(new Intent(activity, TestFuncActivity.class));
                    ANRTrace.a(8651);
                    return;
                }
            }

            // The help page opens only when privacy restrictions are off and the user protocol has
            // been accepted.
            if (AppTools.isFeatureDisabled() && !PrivacyUtil.isRestricted(BaseApplication.getApplication())
                    && AppSettings.isAgreeUserProtocol(BaseApplication.getApplication())) {
                Activity activity = ActivityStackTracker.getInstance().getCurrentActivity();
                if (!AppTools.isActivityDestroyed(activity)) {
                    GoFunctionUtils.openZendeskFaqFromShake(activity);
                }
            }


            lastValue = x;
        }
        ANRTrace.a(8651);
    }

    /**
     * Builds a single-top WebActivity intent marked as coming from a shake, with the help feedback
     * url read from resources.
     */
    private void openFeedback(Activity activity) {
        ANRTrace.e(8652);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("PARAMETER_FROM_SHAKE", true);
        intent.putExtra("to", "help_feedback");
        intent.putExtra("url", ResourceUtil.getString3(ResSTRING.help_feedback_web_url));
        activity.startActivity(intent);
        ANRTrace.a(8652);
    }
}
