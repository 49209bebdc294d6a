/*
 * Feeds device orientation into AR render data. A rotation-vector listener converts each reading
 * to a quaternion and caches it, and each onDataReady passes the latest value to
 * renderProxy.arData. The listener is registered in onStart and unregistered in release, so the
 * two must pair. On a device without the sensor, neither call registers anything and no quaternion
 * is ever sent.
 */
package com.elrovio.camera.newrender.renderproxy.ar

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult
import com.res.ANRTrace
import app.core.context.AppContext

class GyroscopeProxy : RenderProxyBase() {
    //缓存设备陀螺仪数据
    private val sensorManager = AppContext.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * This is null when the device has no rotation vector sensor, and every use is guarded by
     * sensor?.let.
     */
    private val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    /**
     * This stays null until the first successful reading, so onDataReady sends nothing before
     * then.
     */
    private var rotationQuaternion: FloatArray? = null
    private val sensorListener = object : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            ANRTrace.e(29612)
            ANRTrace.a(29612)
        }

        override fun onSensorChanged(event: SensorEvent) {
            ANRTrace.e(29611)
            event.values?.let { eventValue ->
                val reDim = FloatArray(4)
                try {
                    SensorManager.getQuaternionFromVector(reDim, eventValue)
                } catch (e: Exception) {
                    ANRTrace.a(29611)
                    return
                }
                rotationQuaternion = reDim
            }
            ANRTrace.a(29611)
        }

    }

    override fun onStart() {
        ANRTrace.e(30399)
        super.onStart()
        sensor?.let { it ->
            sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
        }
        ANRTrace.a(30399)
    }

    override fun onDataReady(dataResult: RenderDataResult?) {
        ANRTrace.e(30401)
        super.onDataReady(dataResult)
        rotationQuaternion?.let {
            // getQuaternionFromVector fills the array as w, x, y, z, and that order is passed on
            // unchanged.
            renderProxy.arData.setGyroscopeQuaternionData(it[0], it[1], it[2], it[3])
        }
        ANRTrace.a(30401)
    }

    override fun release() {
        ANRTrace.e(30400)
        super.release()
        sensor?.let { it ->
            sensorManager.unregisterListener(sensorListener, it)
        }
        ANRTrace.a(30400)
    }
}
