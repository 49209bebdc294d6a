/*
 * Each call builds a new anti-aliased white stroke Paint, px(2) wide.
 */
package com.elrovio.studio

import android.graphics.Color
import android.graphics.Paint
import com.elrovio.util.px

internal val SelectPaintFactory: () -> Paint = {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = px(2)
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
}
