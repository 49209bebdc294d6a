package com.elrovio.studio.function

import com.res.ANRTrace

/**
 * Factory that builds a new SubPipelineRenderer on the renderer's engine each time it is invoked.
 */
internal class SubPipelineProvider(private val fragment: BaseSubFragment) :
    Function0<SubPipelineRenderer> {
    override fun invoke(): SubPipelineRenderer {
        ANRTrace.enter(28150)

        return SubPipelineRenderer(this, fragment.studioViewModel.renderer.engine).apply {
            ANRTrace.exit(28150)
        }
    }
}
