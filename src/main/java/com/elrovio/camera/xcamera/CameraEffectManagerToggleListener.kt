/*
 * Forwards a boolean mode flag to the effect manager's render proxy, turning rendering on when
 * true and off when false.
 */
package com.elrovio.camera.xcamera

class CameraEffectManagerToggleListener(private val cameraEffectManager: CameraEffectManager) : (Boolean) -> Unit {
    override fun invoke(realTimeMode: Boolean) {
        if(realTimeMode){
            cameraEffectManager.arRenderProxy.renderEnabled = true
        }else {
            cameraEffectManager.arRenderProxy.renderEnabled = false
        }
    }

}
