/*
 * Applies one RGBA makeup colour to a single face in the AR render kernel when run. The intensity
 * is held in a shared mutable reference and read only at run time, so a change made after the task
 * was built still takes effect.
 */
package com.elrovio.camera.xcamera

import com.elrovio.camera.newrender.renderproxy.ARKernelUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.RgbaColor
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI
import kotlin.jvm.internal.Ref

class MakeupApplyTask(private val makeupEffect: RgbaColor,
                      private val plistData: ARKernelPlistDataInterfaceJNI,
                      private val intensityRef: Ref.ObjectRef<Int>,
                      private val viewModel: BpCameraViewModel,
                      private val faceIndex: Int,
                      private val makeupMaterial: MakeupMaterial) : java.lang.Runnable {
    override fun run() {
        ARKernelUtils.applyMakeupColor(viewModel.getCameraEffectManager().arRenderProxy.kernel,
                plistData,
                faceIndex,
                makeupEffect.redFloat,
                makeupEffect.greenFloat,
                makeupEffect.blueFloat,
                intensityRef.element!!/100f)
    }

}
