/*
 * Singleton Function0 that builds a new FilterIndicatorDecoration on each invoke, so it can be
 * passed wherever a () -> FilterIndicatorDecoration factory is expected.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.res.ANRTrace

/**
 * 初始化滤镜列表的ItemDecoration
 */
internal object FilterItemDecorationInitializer : Function0<FilterIndicatorDecoration> {
    override fun invoke(): FilterIndicatorDecoration {
        ANRTrace.e(16732)

        val decoration = FilterIndicatorDecoration()
        ANRTrace.a(16732)
        return decoration

    }
}
