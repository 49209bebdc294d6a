package com.elrovio.studio.function.background

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 背景颜色数据
 */
@Keep
data class BackgroundColor(var id: String, val icon: String, val type: Int, val isPaid: Boolean, val startPoint: String,
                           val endPoint: String, val colors: Array<String>, val locations: FloatArray) : Serializable
