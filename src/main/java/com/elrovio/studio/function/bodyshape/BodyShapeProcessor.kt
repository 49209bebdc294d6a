/*
 * Renders body reshaping by running two stages, an AR kernel proxy carrying a body module and a
 * mesh deformer, over the source frame through renderChain each time onRenderFinished fires. init
 * builds both stages and must run first, since until then the deformer and proxy are null and
 * applyShape does nothing. applyShape sends three shape ids to the deformer and every other id to
 * the proxy's event module, while dispatchMaskData hands the same component data to both stages.
 */
package com.elrovio.studio.function.bodyshape

import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.data.GlTextureHolder
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase
import com.elrovio.camera.newrender.renderproxy.ar.BodyRenderProxy
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextStyles
import com.elrovio.studio.effect.bodyshape.BodyShapeEnum
import com.elrovio.studio.processor.BaseEffectProcessor
import java.util.LinkedList

class BodyShapeProcessor : BaseEffectProcessor() {
    var deformer: TextStyles? = null
    var renderProxy: ARKernelRenderProxy? = null
    var autoApply: Boolean
    var bodyMaskEnabled: Boolean
    /**
     * Stages in the order handed to renderChain: init adds the proxy before the deformer.
     */
    private val pipelines: LinkedList<RenderProxyBase> = LinkedList<RenderProxyBase>()
    private fun setupRenderProxy() {
        val bodyModule = BodyRenderProxy()
        renderProxy = ARKernelRenderProxy().addModule(bodyModule)
        val params = HashMap<Int, MakeupParam>(8)
        // 148：身体美型参数
        params[148] = ArMaterialUtils.createBodyMakeupParam()
        // With the safe calls, a null request skips the parameters without any error.
        renderProxy!!.newApplyRequest()
                ?.setParams(params)?.finish()
    }

    private fun initDeformer() {
        deformer = TextStyles().also {
            // Sized from srcFBOEntity as it is at init time, after super.init() has run.
            it.setSize(srcFBOEntity.width, srcFBOEntity.height)
        }
    }

    val meshVertices: IntArray?
        get() = deformer?.meshVertices

    fun <T> dispatchMaskData(data: T, c: Class<T>?) {
        for (proxy in pipelines) {
            // The old component is read before it is replaced, or its texture could no longer be
            // released.
            val clone: Any? = proxy.getComponent(c)
            proxy.setComponent(data, c)
            if (clone is GlTextureHolder) {
                clone.release()
            }
        }
    }

    fun applyShape(bodyShapeEnum: BodyShapeEnum, value: Float) {

        when (bodyShapeEnum.id) {
            BodyShapeEnum.Breast.id -> {
                deformer?.setBreast(value)
            }
            BodyShapeEnum.Waist.id -> {
                deformer?.setWaist(value)
            }
            BodyShapeEnum.Shoulder.id -> {
                deformer?.setShoulder(value)
            }
            else -> {
                renderProxy?.eventModule?.setBodyParam(bodyShapeEnum.id, value)
            }
        }
    }

    override fun init() {
        super.init()
        initDeformer()
        setupRenderProxy()
        // The !! relies on the two setup calls above; calling init twice would add each stage
        // again.
        pipelines.add(renderProxy!!)
        pipelines.add(deformer!!)
        for (proxy in pipelines) {
            proxy.initRender()
        }
    }

    override fun release() {
        super.release()
        // Stages stay in the list and the fields keep their references after release.
        for (proxy in pipelines) {
            proxy.releaseRender()
        }
    }

    override fun onRenderFinished(disFBO: FboEntity) {
        renderChain(srcFBOEntity, disFBO, pipelines)
    }
    init {
        autoApply = true
        bodyMaskEnabled = true
    }
}
