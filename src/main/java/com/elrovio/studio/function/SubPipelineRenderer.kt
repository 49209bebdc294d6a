package com.elrovio.studio.function

import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.editengine.EditEngine
import com.elrovio.editengine.LayerPipeline
import com.res.ANRTrace

/**
 * Layer pipeline whose render step draws nothing.
 */
class SubPipelineRenderer internal constructor(
    private val owner: SubPipelineProvider,
    engine: EditEngine
) : LayerPipeline(engine) {
    // 子 pipeline 渲染时直接返回当前输出 FBO
    override fun render(): FboEntity? {
        ANRTrace.enter(4944)

        // Returns the inherited output FBO unchanged, possibly null; apply only adds the trace
        // exit.
        return outputFbo.apply {
            ANRTrace.exit(4944)
        }
    }

}
