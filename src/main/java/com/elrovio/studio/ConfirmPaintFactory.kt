/*
 * Each call builds a new anti-aliased Paint colored white.
 */
package com.elrovio.studio

import android.graphics.Color
import android.graphics.Paint

internal val ConfirmPaintFactory: () -> Paint = {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
}
