/*
 * Render config callback that copies the label reported by the AR kernel proxy onto the current
 * filter bean; it does nothing when filterBean is null, and a null label is stored as is.
 */
package com.elrovio.camera.xcamera.cover.confirm

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy
import com.elrovio.camera.xcamera.CameraSettings
import com.res.ANRTrace

class ConfirmTemplateNameListener(private val controller: CameraSettings) : ARKernelRenderProxy.ConfigCallback {
    override fun onConfig(label: String?) {
        ANRTrace.e(17012)
        controller.filterBean?.label = label
        ANRTrace.a(17012)
    }
}
